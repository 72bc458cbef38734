/*
 * format fills one format string with the report's name, id number, report number and query time.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The report's personal information: owner, id number, report number and query time. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class ReportInfoFragment extends ReportPartFragment {

	public static ReportInfoFragment newInstance(String reportId) {
		return withReportId(new ReportInfoFragment(), reportId);
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_info;
	}

	@Override
	protected String format(JSONObject report) {
		// Unlike the other report parts, this never falls back to kc_pcr_none; missing keys fill
		// the format with empty strings.
		return getString(AppResources.StringRes.kc_pcr_info_format, report.optString("name"),
				report.optString("idNumber"), report.optString("reportId"),
				report.optString("queryTime"));
	}
}
