/*
 * Reads the way last stored by ChooseFragment twice: once when the view is built, to set the two
 * fields' hints, and again on submit, to name the answers. The entered values go with the session
 * token and the way into the apply request. A successful answer moves MainActivity to the summary
 * page.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for applying for a report: the two fields the way chosen on ChooseFragment needs (name
 * and id number, or bank card and the phone the bank holds) and 提交, which hands the application
 * to the report server and then shows the summary page. The title bar's back button acts as the
 * back key.
 */
public class ReportFormFragment extends HeaderFragment {

	/** Proving one's identity by answering questions: name and id number. */
	public static final String WAY_QUESTION = "question";
	/** Proving one's identity by bank card: card number and the phone the bank holds. */
	public static final String WAY_BANK_CARD = "bankCard";

	/** The way chosen on ChooseFragment. */
	private static String way = WAY_QUESTION;

	private ClearEditText firstField;
	private ClearEditText secondField;

	/**
	 * Static, so ChooseFragment can set it before the page exists. It is not kept in the
	 * fragment's arguments, so it holds the last choice made while the process lives.
	 */
	public static void setWay(String chosen) {
		way = chosen;
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_form;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Any value other than WAY_BANK_CARD, null included, counts as the question way.
		boolean bankCard = WAY_BANK_CARD.equals(way);
		firstField = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_field_first);
		secondField = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_field_second);
		// The hints also serve as the messages required shows for an empty field.
		firstField.setHint(bankCard ? AppResources.StringRes.kc_pcr_hint_bank_card
				: AppResources.StringRes.kc_pcr_hint_name);
		secondField.setHint(bankCard ? AppResources.StringRes.kc_pcr_hint_phone
				: AppResources.StringRes.kc_pcr_hint_id_number);
		return view;
	}

	@Override
	protected void onPageButton(final MainActivity activity) {
		String first = required(firstField);
		// The second field is checked only when the first is filled, so one empty field gives one
		// shake and one message.
		String second = first == null ? null : required(secondField);
		if (second == null) {
			return;
		}
		boolean bankCard = WAY_BANK_CARD.equals(way);
		Map<String, String> answers = new HashMap<String, String>();
		// For the bank card way, "A" and "B" give {bankCard=A, phone=B}; for the question way they
		// give {name=A, idNumber=B}.
		answers.put(bankCard ? "bankCard" : "name", first);
		answers.put(bankCard ? "phone" : "idNumber", second);
		// The token is read from AppSession at tap time, where the login or the status answer put
		// it.
		RequestExecutor.getInstance().getRequestQueue().add(
				ReportRequestFactory.createApplyRequest(new PageListener() {

					@Override
					protected void onSuccess(JSONObject response) {
						activity.showReportSummaryFragment();
					}
				}, AppSession.getInstance().getToken(), way, answers));
	}
}
