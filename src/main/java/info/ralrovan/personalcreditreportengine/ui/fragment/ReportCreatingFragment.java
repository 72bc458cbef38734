/*
 * Reads the stored alarm time when the view is built and, if one is set, writes it as a formatted
 * time into the ready-time line. With no time stored, the layout's own text stays. It also turns
 * on the title bar's options.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.account.AccountStore;

/**
 * The page for an account whose report is being created (LOGGED_REPORT_CREATING), with the time
 * the report is expected (the stored alarm time) when one is pending; the title bar's 更多 leads to
 * the options. The title bar's back button acts as the back key.
 */
public class ReportCreatingFragment extends HeaderFragment {

	public static ReportCreatingFragment newInstance() {
		return new ReportCreatingFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_creating;
	}

	@Override
	protected boolean hasOptions() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Read once per view creation, so a time stored later shows only when the view is rebuilt.
		long readyTime = AccountStore.getAlarmTime(getActivity());
		// Zero or a negative value means no pending time; for example 0 leaves kc_pcr_ready_time's
		// layout text untouched.
		if (readyTime > 0) {
			TextView readyText = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_ready_time);
			// The value is taken as milliseconds since the epoch. It is formatted in the device's
			// time zone as year-month-day and 24-hour hours:minutes, with the Locale.CHINA
			// conventions.
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(
					readyTime));
			readyText.setText(getString(AppResources.StringRes.kc_pcr_ready_time, time));
		}
		return view;
	}
}
