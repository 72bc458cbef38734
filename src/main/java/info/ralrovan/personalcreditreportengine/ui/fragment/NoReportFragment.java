/*
 * Turns on the title bar's options and sends the page button to MainActivity.showChooseFragment;
 * the rest comes from HeaderFragment.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for an account that has no report yet (LOGGED_NONE_REPORT): its 申请信用报告 button
 * leads to the choice of way to prove one's identity, and the title bar's 更多 to the options. The
 * title bar's back button acts as the back key.
 */
public class NoReportFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_no_report;
	}

	@Override
	protected boolean hasOptions() {
		// HeaderFragment reads this while building the view and adds the options text.
		return true;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		activity.showChooseFragment();
	}
}
