/*
 * Shows one report. At first creation it adds a report view fragment for the id from the intent,
 * and later list, info, detail and summary screens replace it through showFragment with
 * class-named back stack entries. Back handling decides whether leaving reports a status. When it
 * does, onDestroy reads the static state of ReportViewFragment and writes a status or a message
 * into the session's exit state.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Window;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;
import info.ralrovan.personalcreditreportengine.ui.fragment.CreditDetailFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.RecordDetailFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportInfoFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportListFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.ReportViewFragment;
import info.ralrovan.personalcreditreportengine.ui.fragment.SummaryFragment;

/**
 * report entry
 */
public class ReportActivity extends FragmentActivity {

	/**
	 * Stays false unless back is pressed on the base screen with a session token, or a caller sets
	 * it; onDestroy writes nothing while it is false.
	 */
	private boolean shouldReportStatus = false;
	/**
	 * Read before the saved-state check, so it is set on recreation too and onDestroy can still
	 * use it.
	 */
	private boolean onlyShowReport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(AppResources.LayoutRes.kc_pcr_activity);
		Intent intent = getIntent();
		// Null when the extra is missing, and passed to the fragment as it is.
		String reportId = intent.getStringExtra("display_report");
		onlyShowReport = intent.getBooleanExtra("onlyShowReport",false);
		// A recreated activity gets its report fragment back from the saved state.
		if (savedInstanceState != null) {
			return;
		}
		ReportViewFragment viewFragment = ReportViewFragment.newInstance(
				reportId, onlyShowReport);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Same slide animations as showFragment; the first fragment is added without a back stack
		// entry.
		transaction
				.setCustomAnimations(AppResources.AnimRes.kc_pcr_slide_in_right,
						AppResources.AnimRes.kc_pcr_slide_out_left,
						AppResources.AnimRes.kc_pcr_slide_in_left,
						AppResources.AnimRes.kc_pcr_slide_out_right);
		transaction.add(AppResources.IdRes.kc_pcr_container, viewFragment);
		transaction.commit();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void setShouldReportStatus(boolean shouldReportStatus) {
		this.shouldReportStatus = shouldReportStatus;
	}

	@Override
	public void onBackPressed() {
		// On the base screen, leaving without a token opens MainActivity and reports no status.
		// With a token, it marks the status for onDestroy.
		if (hasNoBackStack()) {
			if (isNotLoggedIn()) {
				setShouldReportStatus(false);
				//should move to home activity
				Intent intent = new Intent(this,MainActivity.class);
				startActivity(intent);
				super.onBackPressed();
			} else {
				setShouldReportStatus(true);
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (shouldReportStatus) {
			// A data exception wins, then an empty report id gives no-credit-info. Only then is a
			// message written: empty when only showing the report, otherwise the report id.
			if (ReportViewFragment.dataException) {
				AppSession
						.getInstance()
						.getExitState()
						.setStatus(ReportStatus.KC_PCR_REPORT_DATA_EXCEPTION);
			} else if (TextUtils.isEmpty(ReportViewFragment.getReportId())) {
				AppSession
						.getInstance()
						.getExitState()
						.setStatus(ReportStatus.KC_PCR_NONE_CREDIT_INFO);
			} else {
				if(onlyShowReport){
					AppSession.getInstance().getExitState()
					.setMessage("");
				}else{
				AppSession.getInstance().getExitState()
						.setMessage(ReportViewFragment.getReportId());
				}
			}
		}
		super.onDestroy();
	}

	public boolean isShowingFragment(Fragment fragment) {
		// A new instance of the class already shown counts as showing, so showFragment then does
		// nothing.
		return fragment.getClass().getName() == getSupportFragmentManager()
				.findFragmentById(AppResources.IdRes.kc_pcr_container)
				.getClass().getName();
	}

	/**
	 * The class name serves as both tag and back stack name; entries added here are popped by back
	 * presses before the base screen's exit logic runs.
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

	public void showReportListFragment() {
		showFragment(new ReportListFragment(), true);
	}

	public void showReportInfoFragment(String reportId) {
		showFragment(ReportInfoFragment.newInstance(reportId), true);
	}

	public void showCreditDetailFragment(String reportId) {
		showFragment(CreditDetailFragment.newInstance(reportId), true);
	}

	public void showRecordDetailFragment(String reportId) {
		showFragment(RecordDetailFragment.newInstance(reportId), true);
	}

	public void showSummaryFragment(String reportId) {
		showFragment(SummaryFragment.newInstance(reportId), true);
	}

	private boolean hasNoBackStack() {
		// A count of zero means only the base report view remains.
		return getSupportFragmentManager().getBackStackEntryCount() <= 0;
	}

	private boolean isNotLoggedIn() {
		return TextUtils
				.isEmpty(AppSession.getInstance()
						.getToken());
	}

	public void popBackStackOnce() {
		getSupportFragmentManager().popBackStack();
	}

	public void finishReport() {
		finish();
	}

}
