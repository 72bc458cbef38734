/*
 * Turns the status answer into the module's next step. It reads from and writes to MainActivity's
 * progress bar and methods, and to AppSession's shared theme colour and token. Every path first
 * checks that the activity is still alive. Each then ends by handing control back to MainActivity
 * or by showing a MessageDialog whose confirm goes to ErrorConfirmListener.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.ui.fragment.MessageDialog;

/**
 * Gets MainActivity's status request. On success the theme colour is kept; with a stored account
 * token the session takes it and the account's report is asked for (MainActivity.loadReport),
 * otherwise the stored login state's page is shown. A failure, or a non-zero code, shows the error
 * dialog.
 */
public class ReportStatusResponseListener implements ReportRequest.ResponseListener {

	/**
	 * Used both for its progress bar and methods and as the host of the error dialog.
	 */
	private final MainActivity activity;
	/**
	 * Used here only to read the stored account token.
	 */
	private final Context context;

	public ReportStatusResponseListener(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The answer can arrive after the user has left, so nothing is shown or changed once the
		// activity is finishing.
		if (activity.isFinishing()) {
			return;
		}
		// A missing code reads as -1, so an answer without one counts as a failure; for example
		// {"message":"busy"} shows "message:busy".
		if (response.optInt("code", -1) != 0) {
			showError(response.optString("message"));
			return;
		}
		// Stored before the branch, so the colour is set whichever page follows.
		AppSession.getInstance().setThemeColor(response.optString("themeColor"));
		String token = AccountStore.getAccountToken(context);
		// TextUtils.isEmpty treats null and "" alike, both meaning no stored account.
		if (TextUtils.isEmpty(token)) {
			// Only this branch hides the progress bar; with a token it stays visible while
			// loadReport runs.
			activity.progressBar.setVisibility(View.GONE);
			activity.restoreReportState();
		} else {
			AppSession.getInstance().setToken(token);
			activity.loadReport();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.isFinishing()) {
			return;
		}
		showError(error.toString());
	}

	private void showError(String message) {
		activity.progressBar.setVisibility(View.GONE);
		MessageDialog dialog = MessageDialog.newInstance("error", "message:" + message);
		dialog.setOnConfirmListener(new ErrorConfirmListener(activity));
		dialog.show(activity.getSupportFragmentManager(), null);
	}
}
