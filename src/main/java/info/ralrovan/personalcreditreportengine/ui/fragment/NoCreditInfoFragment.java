/*
 * Turns on the title bar's options and sends the page button to
 * MainActivity.showCreditInfoFragment; everything else comes from HeaderFragment.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for an account the credit centre holds no credit information for
 * (LOGGED_NONE_CREDIT_INFO): its 查看信用信息 button leads to the credit information page, and the
 * title bar's 更多 to the options. The title bar's back button acts as the back key.
 */
public class NoCreditInfoFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_no_credit_info;
	}

	@Override
	protected boolean hasOptions() {
		// Makes HeaderFragment add the options text, whose tap assumes the page is hosted by
		// MainActivity.
		return true;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		activity.showCreditInfoFragment();
	}
}
