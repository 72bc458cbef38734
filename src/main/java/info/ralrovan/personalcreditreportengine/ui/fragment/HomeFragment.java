package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The home page, shown while no account is logged in: what the credit-report service offers.
 * The title bar's back button acts as the back key.
 */
public class HomeFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_home;
	}
}
