/*
 * Both callbacks first turn touches back on and hide the progress bar, then stop if the activity
 * is finishing. onResponse maps code and status to a LoginState, stores it and calls
 * restoreReportState to show the matching page. Failures go to showError, whose dialog closes
 * MainActivity through ErrorConfirmListener. The class writes MainActivity's touchEnabled and
 * progressBar fields directly, so those must stay visible to it.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.account.AccountStore.LoginState;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.ui.fragment.MessageDialog;
import info.ralrovan.personalcreditreportengine.utils.AlarmReceiver;

/**
 * Gets MainActivity's report request and lets touches through again. The server's "status"
 * becomes the stored login state (and the exit status where one fits) and its page is shown;
 * while the report is being created the alarm is set for its "readyTime". Code 2 (token not
 * known) logs the account out; any other failure shows the error dialog.
 */
public class ReportResponseListener implements ReportRequest.ResponseListener {

	/**
	 * Any other non-zero code is shown as an error.
	 */
	private static final int CODE_TOKEN_INVALID = 2;

	private final MainActivity activity;

	public ReportResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Done before the finishing check, so the flags are reset even when the screen is closing.
		activity.touchEnabled = true;
		activity.progressBar.setVisibility(View.GONE);
		if (activity.isFinishing()) {
			return;
		}
		// -1 when "code" is missing or not a number, which lands in the error branch.
		int code = response.optInt("code", -1);
		if (code == CODE_TOKEN_INVALID) {
			// restoreReportState runs after logOut, so it reads the logged-out state.
			activity.logOut();
			activity.restoreReportState();
			return;
		}
		if (code != 0) {
			showError(response.optString("message"));
			return;
		}
		// optString gives "" for a missing status, which falls to the last else.
		String status = response.optString("status");
		LoginState state;
		if ("NONE_REPORT".equals(status)) {
			state = LoginState.LOGGED_NONE_REPORT;
			activity.setReportStatus(ReportStatus.KC_PCR_NONE_REPORT);
		} else if ("REPORT_CREATING".equals(status)) {
			state = LoginState.LOGGED_REPORT_CREATING;
			activity.setReportStatus(ReportStatus.KC_PCR_REPORT_CREATING);
			// optLong gives 0 for a missing readyTime; setAlarm then stores 0 and sets no alarm.
			setAlarm(response.optLong("readyTime"), response.optString("loginName"));
		} else if ("REPORT_CREATED".equals(status)) {
			state = LoginState.LOGGED_REPORT_CREATED;
		} else if ("REPORT_OLD".equals(status)) {
			state = LoginState.LOGGED_REPORT_OLD;
		} else if ("NONE_CREDIT_INFO".equals(status)) {
			state = LoginState.LOGGED_NONE_CREDIT_INFO;
			activity.setReportStatus(ReportStatus.KC_PCR_NONE_CREDIT_INFO);
		} else {
			// An unknown status leaves the stored login state unchanged and shows no page.
			activity.setReportStatus(ReportStatus.KC_PCR_REPORT_DATA_EXCEPTION);
			showError("status " + status);
			return;
		}
		AccountStore.setLoginState(activity, state);
		activity.restoreReportState();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.touchEnabled = true;
		activity.progressBar.setVisibility(View.GONE);
		if (activity.isFinishing()) {
			return;
		}
		showError(error.toString());
	}

	/**
	 * Stores the time and sets the alarm whose notification says the report is ready.
	 */
	private void setAlarm(long triggerAtMillis, String loginName) {
		// Stored even when not positive, so a 0 clears the pending time.
		AccountStore.setAlarmTime(activity, triggerAtMillis);
		if (triggerAtMillis > 0) {
			Intent intent = new Intent(activity, AlarmReceiver.class);
			intent.putExtra("loginName", loginName);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
			// a new alarm replaces the old one and its loginName extra is updated.
			PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			// RTC_WAKEUP takes wall-clock ms and wakes the device; on newer Android versions set()
			// may deliver later than the given time.
			am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
		}
	}

	private void showError(String message) {
		// A new dialog for each error; the message is a fixed prefix followed by the text passed
		// in.
		MessageDialog dialog = MessageDialog.newInstance("error", "message:" + message);
		dialog.setOnConfirmListener(new ErrorConfirmListener(activity));
		// The null tag means nothing looks the dialog up later.
		dialog.show(activity.getSupportFragmentManager(), null);
	}
}
