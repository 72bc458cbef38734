/*
 * format turns a report's JSON into the page's text. Each credit card and then each loan fills one
 * line from its format string. The lines are joined, and a report with neither gives the no-data
 * text.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The report's credit detail: one line for each credit card account, then each loan. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class CreditDetailFragment extends ReportPartFragment {

	public static CreditDetailFragment newInstance(String reportId) {
		return withReportId(new CreditDetailFragment(), reportId);
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_credit_detail;
	}

	@Override
	protected String format(JSONObject report) {
		StringBuilder text = new StringBuilder();
		// A missing array reads as null, which the loop condition checks, so a report without
		// cards goes straight on to the loans.
		JSONArray cards = report.optJSONArray("creditCards");
		for (int i = 0; cards != null && i < cards.length(); i++) {
			JSONObject card = cards.optJSONObject(i);
			// Missing numbers read as 0, so {"bank":"X","limit":5000} gives a line with 5000
			// limit, 0 used and 0 overdue.
			text.append(getString(AppResources.StringRes.kc_pcr_card_format,
					card.optString("bank"), card.optLong("limit"), card.optLong("used"),
					card.optInt("overdue"))).append('\n');
		}
		JSONArray loans = report.optJSONArray("loans");
		for (int i = 0; loans != null && i < loans.length(); i++) {
			JSONObject loan = loans.optJSONObject(i);
			text.append(getString(AppResources.StringRes.kc_pcr_loan_format,
					loan.optString("type"), loan.optLong("amount"), loan.optLong("balance"),
					loan.optInt("overdue"))).append('\n');
		}
		// Every line ends in '\n', which trim removes from the last one. An empty builder means no
		// cards and no loans, so kc_pcr_none is shown instead.
		return text.length() == 0 ? getString(AppResources.StringRes.kc_pcr_none) : text
				.toString().trim();
	}
}
