/*
 * Checks that a code was entered and sends it with the session token. A successful answer gives
 * the report's id, which is handed to a newly started ReportActivity before MainActivity is
 * closed. Failures are shown by PageListener.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;
import info.ralrovan.personalcreditreportengine.ui.ReportActivity;

/**
 * The page for entering the identity code the credit centre sent, to view the report: the code
 * and 确定. The report server gives the report's id for the right code, and ReportActivity takes
 * over showing that report, reporting the module's exit in MainActivity's place. The title bar's
 * back button acts as the back key.
 */
public class ReportInputFragment extends HeaderFragment {

	private ClearEditText codeEdit;

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_input;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		codeEdit = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_identity_code);
		return view;
	}

	@Override
	protected void onPageButton(final MainActivity activity) {
		// Only emptiness is checked; the trimmed code is sent as entered.
		String code = required(codeEdit);
		if (code == null) {
			return;
		}
		RequestExecutor.getInstance().getRequestQueue().add(
				ReportRequestFactory.createReportCodeRequest(new PageListener() {

					@Override
					protected void onSuccess(JSONObject response) {
						// Runs while MainActivity is still alive, before ReportActivity starts and
						// before MainActivity is finished.
						activity.setReportEnabled(false);
						// The report id travels under the extra key "display_report", which
						// ReportActivity must read with the same name.
						startActivity(new Intent(activity, ReportActivity.class).putExtra(
								"display_report", response.optString("reportId")));
						// Called last, after the intent has been started from the still-running
						// activity.
						activity.finishActivity();
					}
				}, AppSession.getInstance().getToken(), code));
	}
}
