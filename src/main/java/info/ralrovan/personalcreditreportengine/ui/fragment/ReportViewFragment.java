/*
 * Loads one report for ReportActivity and shows its overview. onCreate resets the shared static
 * state and, when an id was given, queues a report request whose listener stores the answer's
 * "report" or records a failure. The answer may come before or after the view exists, so both
 * result paths touch views only while reportText is set, and onCreateView calls showReport again
 * when the report is already in. Section pages read the same static report through getReport.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.Header;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;
import info.ralrovan.personalcreditreportengine.ui.ReportActivity;

/**
 * ReportActivity's first page: loads the report with the given id from the report server and
 * shows its number, owner and query time, with a button to its list of sections. The id, the
 * loaded report and whether loading failed are kept statically for ReportActivity and the
 * section pages. Unless only showing the report, the title bar's right text "done" closes
 * ReportActivity handing the report's id back.
 */
public class ReportViewFragment extends HeaderFragment {

	private static final String ARG_REPORT_ID = "reportId";
	private static final String ARG_ONLY_SHOW_REPORT = "onlyShowReport";

	/**
	 * True once the report could not be had: the server refused it, its answer was not a report,
	 * or the request failed.
	 */
	public static boolean dataException;

	/**
	 * Static, so every page of the module sees the same id and report; each new ReportViewFragment
	 * overwrites them in onCreate.
	 */
	private static String reportId;
	/**
	 * Set only by a successful answer, so a non-null value always holds a report whose code was 0.
	 */
	private static JSONObject report;

	/**
	 * These view references live only from onCreateView to onDestroyView; a null reportText tells
	 * the request callbacks that there is no view to write to.
	 */
	private TextView reportText;
	private View detailButton;

	public static ReportViewFragment newInstance(String reportId, boolean onlyShowReport) {
		ReportViewFragment fragment = new ReportViewFragment();
		Bundle args = new Bundle();
		args.putString(ARG_REPORT_ID, reportId);
		args.putBoolean(ARG_ONLY_SHOW_REPORT, onlyShowReport);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * @return the id of the report being shown, null when none was given
	 */
	public static String getReportId() {
		return reportId;
	}

	/**
	 * @return the loaded report ("report" of the server's answer), null until it has come
	 */
	public static JSONObject getReport() {
		return report;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The state is reset before the request goes out, so while it is pending no page takes an
		// earlier instance's report or failure for this one.
		reportId = getArguments().getString(ARG_REPORT_ID);
		report = null;
		dataException = false;
		// Without an id nothing is requested: report stays null and onCreateView shows the
		// no-report text.
		if (!TextUtils.isEmpty(reportId)) {
			ReportRequest request = ReportRequestFactory.createReportViewRequest(
					new ReportRequest.ResponseListener() {

						@Override
						public void onResponse(JSONObject response) {
							JSONObject loaded = response.optJSONObject("report");
							// Success needs "code" 0 and a "report" object together. A missing
							// "code" reads as -1, so an answer of only {"report":{...}} still goes
							// to showFailure, with the "message" text, or "" when the answer has
							// none.
							if (response.optInt("code", -1) != 0 || loaded == null) {
								showFailure(response.optString("message"));
							} else {
								report = loaded;
								showReport();
							}
						}

						@Override
						public void onErrorResponse(VolleyError error) {
							showFailure(error.toString());
						}
					}, reportId);
			// The request goes on the shared Volley queue, whose listener runs later on the main
			// thread, possibly after the view is gone; showReport and showFailure allow for that.
			RequestExecutor.getInstance().getRequestQueue().add(request);
		}
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		final ReportActivity activity = (ReportActivity) getActivity();
		// Only when the page is not just showing a report does the header get the "done" text and
		// its click handler.
		if (!getArguments().getBoolean(ARG_ONLY_SHOW_REPORT)) {
			Header header = (Header) view.findViewById(AppResources.IdRes.kc_pcr_header);
			header.setRightText(AppResources.StringRes.kc_pcr_done);
			header.setRightTextOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The flag is set before finishReport in the same click, so the activity
					// already has it while it finishes.
					activity.setShouldReportStatus(true);
					activity.finishReport();
				}
			});
		}
		reportText = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_page_text);
		detailButton = view.findViewById(AppResources.IdRes.kc_pcr_report_detail);
		detailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.showReportListFragment();
			}
		});
		// There are three cases when the view is made. Without an id, the no-report text is shown.
		// When a report has already arrived, it is shown again. Otherwise the layout's own text
		// stays until showReport or showFailure writes over it.
		if (TextUtils.isEmpty(reportId)) {
			reportText.setText(AppResources.StringRes.kc_pcr_report_none);
		} else if (report != null) {
			showReport();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the references lets a late answer see null and leave the views alone.
		reportText = null;
		detailButton = null;
	}

	private void showReport() {
		// detailButton is set and cleared together with reportText, so this one check covers both.
		if (reportText != null) {
			// The overview string takes three values in this order: the report's "reportId",
			// "name" and "queryTime", each "" when absent.
			reportText.setText(getString(AppResources.StringRes.kc_pcr_report_overview,
					report.optString("reportId"), report.optString("name"),
					report.optString("queryTime")));
			detailButton.setEnabled(true);
		}
	}

	private void showFailure(String message) {
		// The flag is set even when no view exists, so the failure is recorded even if it comes in
		// while the page is off screen.
		dataException = true;
		if (reportText != null) {
			reportText.setText(getString(AppResources.StringRes.kc_pcr_report_failed, message));
		}
	}
}
