/*
 * Registers itself as the click listener for its three rows and sends each tap to a MainActivity
 * page. The rows lead to the identity code page, the choice of way and the settings. The title bar
 * comes from HeaderFragment.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page of further options, opened from the logged-in state pages' title bar: 查看信用报告
 * (the identity code page), 申请信用报告 (the choice of way, to apply again) and 设置. The
 * title bar's back button acts as the back key.
 */
public class OptionsFragment extends HeaderFragment implements View.OnClickListener {

	public static OptionsFragment newInstance() {
		return new OptionsFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_options;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(AppResources.IdRes.kc_pcr_option_view).setOnClickListener(this);
		view.findViewById(AppResources.IdRes.kc_pcr_option_apply).setOnClickListener(this);
		view.findViewById(AppResources.IdRes.kc_pcr_option_settings).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes this page is hosted by MainActivity and is made at tap time.
		MainActivity activity = (MainActivity) getActivity();
		// Taps are told apart by view id. Anything that is neither the view row nor the apply row
		// falls to settings, so any other view given this listener would open settings too.
		if (v.getId() == AppResources.IdRes.kc_pcr_option_view) {
			activity.showReportInputFragment();
		} else if (v.getId() == AppResources.IdRes.kc_pcr_option_apply) {
			activity.showChooseFragment();
		} else {
			activity.showSettingsFragment(true);
		}
	}
}
