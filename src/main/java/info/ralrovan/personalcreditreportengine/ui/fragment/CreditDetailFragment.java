package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.Header;

/**
 * The report's credit detail: one line for each credit card account, then each loan. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class CreditDetailFragment extends Fragment {

	private static final String ARG_REPORT_ID = "reportId";

	public static CreditDetailFragment newInstance(String reportId) {
		CreditDetailFragment fragment = new CreditDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_REPORT_ID, reportId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.LayoutRes.kc_pcr_fragment_credit_detail,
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
		StringBuilder text = new StringBuilder();
		JSONArray cards = report.optJSONArray("creditCards");
		for (int i = 0; cards != null && i < cards.length(); i++) {
			JSONObject card = cards.optJSONObject(i);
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
		return text.length() == 0 ? getString(AppResources.StringRes.kc_pcr_none) : text
				.toString().trim();
	}
}
