/*
 * Main screen of the report flow: it shows a home fragment, asks for the report status at start,
 * and swaps fragments in one container as the account and report change state. restoreReportState
 * maps the stored login state to a screen. Back handling, the back stack helpers and showFragment
 * all name transactions and tags by fragment class name. Public setters fill the fields that
 * onDestroy reads to write either an exit status or an exit message into the session's exit state.
 * touchEnabled can block every touch while a request is pending.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.talk.personalcreditreport.PersonalCreditReportRequester;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.account.AccountStore.LoginState;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;
import info.ralrovan.personalcreditreportengine.ui.fragment.ChooseFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.CreditInfoFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.HomeFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.MessageDialog;
import info.ralrovan.personalcreditreportengine.ui.fragment.NoCreditInfoFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.NoReportFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.OptionsFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportCreatingFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportExpiredFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportFormFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportInputFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportReadyFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportSummaryFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.SettingsFragment;
import info.ralrovan.personalcreditreportengine.utils.DeviceInfo;

/**
 * main page for application
 */
public class MainActivity extends FragmentActivity {

	/**
	 * When false, onDestroy leaves the session exit state untouched.
	 */
	private boolean reportEnabled = true;
	private String exitMessage;
	/**
	 * Chooses what onDestroy writes: true sends exitMessage, false sends a status derived from
	 * reportStatus.
	 */
	private boolean exitWithMessage = false;
	/**
	 * Cancel is what onDestroy sends when no other status was set.
	 */
	private ReportStatus reportStatus = ReportStatus.KC_PCR_CANCEL;

	/**
	 * Read by onBackPressed only while a session token exists; false makes back finish the
	 * activity instead of popping.
	 */
	private boolean backPressDefault = true;
	/**
	 * Read by dispatchTouchEvent; while false, every touch on the window is dropped.
	 */
	boolean touchEnabled = true;
	/**
	 * 加载进度条
	 */
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(AppResources.LayoutRes.kc_pcr_activity);
		// Hands this activity to the requester singleton before any fragment is shown or any
		// request is queued.
		PersonalCreditReportRequester.getInstance().loadClass(MainActivity.this);
		HomeFragment fragment = new HomeFragment();
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Added without a back stack entry, so home is the base screen and back presses cannot pop
		// it.
		transaction.add(AppResources.IdRes.kc_pcr_container, fragment);
		transaction.commit();

		/**
		 * 开始加载数据弹出进度条
		 */
		progressBar = (ProgressBar) findViewById(AppResources.IdRes.progressbar);
		// Made visible before the status request is queued, so it covers the screen while the
		// answer is pending.
		progressBar.setVisibility(View.VISIBLE);
		preloadReport(this);
	}
	
	/**
	 * Called from loadReport's worker thread. It reads the channel, device id and stored token,
	 * blocks touches and waits 1500 ms. It then queues a report request whose answer goes to
	 * ReportResponseListener.
	 */
	final void loadReportWithDelay(){
		String channel = DeviceInfo.getAppChannel(this);
		String deviceId = DeviceInfo.getDeviceId(this);
		String accountToken = AccountStore.getAccountToken(this);
		/**
		 * 展示进度条加载页面，不允许接受用户触笔
		 */
		touchEnabled = false;
		try {
			// Sleeping here blocks only the worker thread, not the UI thread.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ReportRequest request = ReportRequestFactory.createReportRequest(
				new ReportResponseListener(this),channel, accountToken, deviceId);
		RequestExecutor.getInstance().getRequestQueue().add(request);
	}

	/**
	 * Asks for the account's report as for a stored token: the progress bar shows until the
	 * answer comes, and loadReportWithDelay runs on a thread of its own as it waits.
	 */
	public void loadReport() {
		progressBar.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				loadReportWithDelay();
			}
		}).start();
	}

	/**
	 * Reads the value under DVC_Automation through com.umeng.a.g.e and stores automation as
	 * enabled only when it equals YES, ignoring case; any other value stores it as disabled.
	 */
	private class AutomationCheckTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			String automation = com.umeng.a.g.e(MainActivity.this, "DVC_Automation");
			if (automation.equalsIgnoreCase("YES")) {
				AccountStore.setAutomationEnabled(MainActivity.this, true);
			}else{
				AccountStore.setAutomationEnabled(MainActivity.this, false);
			}
			return null;
		}

	}

	/**
	 * Stores the app channel, then queues a report status request built from the OS version,
	 * channel and device id; the listener gets both this activity and the given context.
	 */
	private void preloadReport(final Context context) {
		// The OS version string is what goes in as the uuid argument of the status request.
		String uuid = DeviceInfo.getOsVersion(context);
		String channel = DeviceInfo.getAppChannel(context);
		String deviceId = DeviceInfo.getDeviceId(context);
		AccountStore.setChannel(context, channel);
		ReportRequest request = ReportRequestFactory
				.createReportStatusRequest(new ReportStatusResponseListener(this,
						context), uuid, channel, deviceId);
		RequestExecutor.getInstance().getRequestQueue().add(request);
	}

	private void showErrorDialog(final String message) {
		// Uses error as the title and prefixes the text with message:, and confirming runs
		// ErrorConfirmListener for this activity.
		MessageDialog problemDialog = MessageDialog.newInstance("error", "message:"+message);
		problemDialog.setOnConfirmListener(new ErrorConfirmListener(this));
		problemDialog.show(this.getSupportFragmentManager(), null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		 // Logged out is judged by the session token alone, not by the stored login state. With
		 // one back stack entry or more, back pops one entry; otherwise it finishes.
		 if (isLoggedOut()) { // complete login activity
             if (getBackStackCount() > 0) {
                     popBackStackOnce();
             } else {
                     finish();
             }

     } else if (backPressDefault) {
             super.onBackPressed();
     } else {
             finish();
     }
	}

	public void setBackPressDefault(boolean backPressDefault) {
		this.backPressDefault = backPressDefault;
	}

	private int getBackStackCount() {

		return getSupportFragmentManager().getBackStackEntryCount();

	}

	public void clearBackStack() {
		// Queues pops in a loop that runs count plus one times, then shows the screen matching the
		// stored login state; with an empty stack nothing happens.
		int backStackCount = getBackStackCount();
		if (backStackCount > 0) {
			for (int i = 0; i < backStackCount + 1; i++) {
				popBackStackOnce();
			}
			restoreReportState();
		}
	}

	/**
	 * Forgets the account: its token, stored and in the session, and its status, and stores the
	 * state LOGOUT.
	 */
	public void logOut() {
		// Resetting to cancel makes a later onDestroy report cancel unless a new status is set
		// first.
		reportStatus = ReportStatus.KC_PCR_CANCEL;
		AccountStore.setAccountToken(this, "");
		AppSession.getInstance().setToken("");
		AccountStore.setLoginState(this, LoginState.LOGOUT);
	}

	public boolean isLoggedOut() {
		return TextUtils
				.isEmpty(AppSession.getInstance()
						.getToken());
	}

	final void restoreReportState() {
		LoginState loginState = AccountStore.getLoginState(this);
		// LOGOUT returns early to home. The switch below maps each logged-in state to its screen,
		// and a state not listed leaves the current screen as it is.
		if (loginState.equals(LoginState.LOGOUT)) {
			showHomeFragment();
			return;
		}

		switch (loginState) {
		case LOGGED_NONE_REPORT:
			showNoReportFragment();
			break;
		case LOGGED_REPORT_CREATED:
			showReportReadyFragment();
			break;
		case LOGGED_REPORT_CREATING:
			showReportCreatingFragment();
			break;
		case LOGGED_REPORT_OLD:
			showReportExpiredFragment();
			break;
		case LOGGED_NONE_CREDIT_INFO:
			showNoCreditInfoFragment();
			break;
		default:
			break;
		}
	}

	public void setReportEnabled(boolean enabled) {
		this.reportEnabled = enabled;
	}

	public void setExitWithMessage(boolean enable) {
		this.exitWithMessage = enable;
	}

	public void setExitMessage(String message) {
		this.exitMessage = message;
	}

	private String getExitMessage() {
		return exitMessage;
	}

	public void setReportStatus(ReportStatus status) {
		this.reportStatus = status;
	}

	@Override
	protected void onDestroy() {
		if (reportEnabled) {
			// With a message requested, only the message is written. Otherwise the five listed
			// statuses are forwarded as they are, and any other status becomes cancel.
			if (!exitWithMessage) {
				switch (reportStatus) {
				case KC_PCR_REPORT_DATA_EXCEPTION:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_REPORT_DATA_EXCEPTION);
					break;
				case KC_PCR_NONE_REPORT:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_NONE_REPORT);
					break;
				case KC_PCR_REPORT_CREATING:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_REPORT_CREATING);
					break;
				case KC_PCR_NONE_CREDIT_INFO:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_NONE_CREDIT_INFO);
					break;
				case KC_PCR_CANCEL:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_CANCEL);
					break;
				default:
					AppSession.getInstance().getExitState().setStatus(
							ReportStatus.KC_PCR_CANCEL);
					break;
				}
			} else {
					AppSession
							.getInstance()
							.getExitState()
							.setMessage(getExitMessage());
			}
		}
		super.onDestroy();
	}

	public void showHomeFragment() {
		showFragment(new HomeFragment(), false);
	}

	public boolean isShowingFragment(Fragment fragment) {
		// Prints the class name of the fragment now in the container next to that of the
		// candidate.
		System.out.println(getSupportFragmentManager().findFragmentById(
				AppResources.IdRes.kc_pcr_container).getClass().getName()
				+ "---->" + fragment.getClass().getName());
		// Compares class names, so a new instance of the fragment class already shown counts as
		// showing.
		return fragment.getClass().getName() == getSupportFragmentManager()
				.findFragmentById(AppResources.IdRes.kc_pcr_container)
				.getClass().getName();
	}

	public void showReportInputFragment() {
		showFragment(new ReportInputFragment(), true);
	}

	public void showReportFormFragment() {
		showFragment(new ReportFormFragment(), true);
	}

	public void showReportSummaryFragment() {
		showFragment(new ReportSummaryFragment(), true);
	}

	public void showReportExpiredFragment() {
		showFragment(ReportExpiredFragment.newInstance(), false);
	}

	public void showReportCreatingFragment() {
		showFragment(ReportCreatingFragment.newInstance(), false);
	}

	public void showReportReadyFragment() {
		showFragment(new ReportReadyFragment(), false);
	}

	public void showNoReportFragment() {
		showFragment(new NoReportFragment(), false);
	}

	public void showNoCreditInfoFragment() {
		showFragment(new NoCreditInfoFragment(), false);
	}

	public void showCreditInfoFragment() {
		showFragment(new CreditInfoFragment(), true);
	}

	public void showSettingsFragment(boolean addToBackStack) {
		showFragment(new SettingsFragment(), addToBackStack);
	}
	
	public void showChooseFragment() {
		showFragment(ChooseFragment.newInstance(), true);
	}

	public void showOptionsFragment(boolean hasBackStack) {
		showFragment(OptionsFragment.newInstance(), hasBackStack);
	}

	/**
	 * Replaces the container only when a different fragment class is shown, sliding it in from the
	 * right. The tag and any back stack entry use the class name, and popBackStackTo matches on
	 * that name.
	 */
	public void showFragment(Fragment fragment, boolean hasBackStack) {
		if (!isShowingFragment(fragment)) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction
					.setCustomAnimations(
							AppResources.AnimRes.kc_pcr_slide_in_right,
							AppResources.AnimRes.kc_pcr_slide_out_left,
							AppResources.AnimRes.kc_pcr_slide_in_left,
							AppResources.AnimRes.kc_pcr_slide_out_right);
			transaction.replace(AppResources.IdRes.kc_pcr_container, fragment,
					fragment.getClass().getName());
			if (hasBackStack) {
				transaction.addToBackStack(fragment.getClass().getName());
			}
			transaction.commit();
		}
	}

	public void popBackStackOnce() {
		try {
			// popBackStack only queues the pop, so several calls in a row each queue one;
			// exceptions are printed and ignored.
			getSupportFragmentManager().popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void popAllBackStack() {
		int backStackCount = getBackStackCount();
		if (backStackCount > 0) {
			// Queues one pop per entry present now, which leaves the base fragment in place.
			for (int i = 0; i < backStackCount; i++) {
				popBackStackOnce();
			}
		}
	}

	public void popBackStackTo(Class<? extends Fragment> cls) {
		// Pops down to and including the newest back stack entry named after the given class.
		getSupportFragmentManager().popBackStack(cls.getName(),
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	public void finishActivity() {
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Returning false without calling super discards the event before any view sees it.
		return touchEnabled ? super.dispatchTouchEvent(ev) : false;
	}

}
