/*
 * Turns on the title bar's options and sends the page button to MainActivity.showChooseFragment,
 * so an expired report can be applied for again.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for an account whose report is out of date (LOGGED_REPORT_OLD): its 申请信用报告
 * button leads to the choice of way to prove one's identity, and the title bar's 更多 to the
 * options. The title bar's back button acts as the back key.
 */
public class ReportExpiredFragment extends HeaderFragment {

	public static ReportExpiredFragment newInstance() {
		return new ReportExpiredFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_expired;
	}

	@Override
	protected boolean hasOptions() {
		return true;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		// The same page as for an account with no report yet: the choice of way to prove one's
		// identity.
		activity.showChooseFragment();
	}
}
