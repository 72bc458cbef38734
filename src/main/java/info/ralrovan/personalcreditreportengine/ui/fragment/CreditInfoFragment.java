/*
 * Supplies only its layout; the title bar and back handling come from HeaderFragment, and with
 * hasOptions left false the title bar offers no options.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page about the account's credit information: credit cards, loans and query records. The
 * title bar's back button acts as the back key.
 */
public class CreditInfoFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_credit_info;
	}
}
