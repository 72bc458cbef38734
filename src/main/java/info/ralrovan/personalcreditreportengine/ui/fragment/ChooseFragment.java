package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for choosing how to prove one's identity to the credit centre. The title bar's back
 * button acts as the back key.
 */
public class ChooseFragment extends HeaderFragment {

	public static ChooseFragment newInstance() {
		return new ChooseFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_choose;
	}
}
