package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page of further options: view the report, apply again, settings. The title bar's back
 * button acts as the back key.
 */
public class OptionsFragment extends HeaderFragment {

	public static OptionsFragment newInstance() {
		return new OptionsFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_options;
	}
}
