package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for an account the credit centre holds no credit information for
 * (LOGGED_NONE_CREDIT_INFO). The title bar's back button acts as the back key.
 */
public class NoCreditInfoFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_no_credit_info;
	}
}
