/*
 * Settings page whose page button logs out through MainActivity and then clears the back stack, so
 * no page reached while logged in is left to go back to.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The settings page: 退出登录, which forgets the account's token, stores the state LOGOUT and
 * brings back the home page. The title bar's back button acts as the back key.
 */
public class SettingsFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_settings;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		activity.logOut();
		activity.clearBackStack();
	}
}
