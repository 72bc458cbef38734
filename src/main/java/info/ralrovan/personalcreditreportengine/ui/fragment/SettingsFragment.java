package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The settings page: reminder and account settings. The title bar's back button acts as the
 * back key.
 */
public class SettingsFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_settings;
	}
}
