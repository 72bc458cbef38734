/*
 * Base for the report's section pages: a subclass gives its layout and its format, and is built
 * through withReportId so the wanted id sits in its arguments. When the view is made, the page
 * reads the report that ReportViewFragment holds statically. It shows the subclass's text only
 * when that report's "reportId" equals the id in the arguments. When no report has arrived yet, or
 * a report for another id is held, it shows the no-data string.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * A section page of the report: it shows, in its kc_pcr_page_text, the report ReportViewFragment
 * loaded as the page formats it when that report has the given id, else that there is no data.
 * The title bar's back button acts as the back key.
 */
public abstract class ReportPartFragment extends HeaderFragment {

	private static final String ARG_REPORT_ID = "reportId";

	/**
	 * Gives fragment the id of the report it is to show.
	 */
	protected static <T extends ReportPartFragment> T withReportId(T fragment, String reportId) {
		// The id is kept in the arguments Bundle, which the framework keeps when it recreates the
		// fragment, so the page still knows which report it wants.
		Bundle args = new Bundle();
		args.putString(ARG_REPORT_ID, reportId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * @return the page's text for report
	 */
	protected abstract String format(JSONObject report);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		JSONObject report = ReportViewFragment.getReport();
		TextView text = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_page_text);
		// A held report whose "reportId" differs from this page's falls back to the no-data text.
		// So does one with no "reportId", since optString then gives "". So a report left over
		// from another report's page is never formatted here.
		if (report == null
				|| !report.optString("reportId").equals(getArguments().getString(ARG_REPORT_ID))) {
			text.setText(AppResources.StringRes.kc_pcr_no_data);
		} else {
			// format runs only on the matching report, so subclasses never need to check the id
			// themselves.
			text.setText(format(report));
		}
		return view;
	}
}
