/*
 * A section page that turns the report's "summary" object into one line of text.
 * ReportPartFragment decides whether the report matches and shows the no-data text otherwise.
 * newInstance stores the id the report has to match.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The report's summary: account counts, totals, overdue count and number of queries. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class SummaryFragment extends ReportPartFragment {

	public static SummaryFragment newInstance(String reportId) {
		return withReportId(new SummaryFragment(), reportId);
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_summary;
	}

	@Override
	protected String format(JSONObject report) {
		JSONObject summary = report.optJSONObject("summary");
		// A report without "summary" gets the same no-data text as a report that does not match.
		if (summary == null) {
			return getString(AppResources.StringRes.kc_pcr_no_data);
		}
		// Missing fields read as 0 through optInt and optLong, e.g. a summary of only
		// {"loanCount":2} prints 0 cards, 2 loans, 0 limit, 0 balance, 0 overdue and 0 queries.
		return getString(AppResources.StringRes.kc_pcr_summary_format,
				summary.optInt("creditCardCount"), summary.optInt("loanCount"),
				summary.optLong("totalLimit"), summary.optLong("loanBalance"),
				summary.optInt("overdueCount"), summary.optInt("recordCount"));
	}
}
