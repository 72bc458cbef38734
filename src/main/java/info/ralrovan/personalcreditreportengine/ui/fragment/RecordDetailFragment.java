/*
 * format turns a report's records array into one line per record, filled from date, institution
 * and reason. It gives the no-data text when there are none.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The report's query records: one line for each time an institution looked the report up. It
 * shows the report ReportViewFragment loaded when that report has the given id, else that there
 * is no data. The title bar's back button acts as the back key.
 */
public class RecordDetailFragment extends ReportPartFragment {

	public static RecordDetailFragment newInstance(String reportId) {
		return withReportId(new RecordDetailFragment(), reportId);
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_record_detail;
	}

	@Override
	protected String format(JSONObject report) {
		StringBuilder text = new StringBuilder();
		JSONArray records = report.optJSONArray("records");
		// A missing array reads as null and the loop is skipped, so the text stays empty.
		for (int i = 0; records != null && i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			// Missing fields read as empty strings from optString, so a record without a reason
			// still gives a line.
			text.append(getString(AppResources.StringRes.kc_pcr_record_format,
					record.optString("date"), record.optString("org"),
					record.optString("reason"))).append('\n');
		}
		// The trailing '\n' of the last line is trimmed. An empty builder, for no records, shows
		// kc_pcr_none instead.
		return text.length() == 0 ? getString(AppResources.StringRes.kc_pcr_none) : text
				.toString().trim();
	}
}
