package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.Header;

/**
 * The report's summary: account counts, totals, overdue count and number of queries. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class SummaryFragment extends Fragment {

	private static final String ARG_REPORT_ID = "reportId";

	public static SummaryFragment newInstance(String reportId) {
		SummaryFragment fragment = new SummaryFragment();
		Bundle args = new Bundle();
		args.putString(ARG_REPORT_ID, reportId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.LayoutRes.kc_pcr_fragment_summary,
				container, false);
		Header header = (Header) view.findViewById(AppResources.IdRes.kc_pcr_header);
		header.setLeftOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		JSONObject report = ReportViewFragment.getReport();
		TextView text = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_page_text);
		if (report == null
				|| !report.optString("reportId").equals(getArguments().getString(ARG_REPORT_ID))) {
			text.setText(AppResources.StringRes.kc_pcr_no_data);
		} else {
			text.setText(format(report));
		}
		return view;
	}

	private String format(JSONObject report) {
		JSONObject summary = report.optJSONObject("summary");
		if (summary == null) {
			return getString(AppResources.StringRes.kc_pcr_no_data);
		}
		return getString(AppResources.StringRes.kc_pcr_summary_format,
				summary.optInt("creditCardCount"), summary.optInt("loanCount"),
				summary.optLong("totalLimit"), summary.optLong("loanBalance"),
				summary.optInt("overdueCount"), summary.optInt("recordCount"));
	}
}
