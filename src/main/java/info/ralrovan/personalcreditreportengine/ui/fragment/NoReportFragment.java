package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for an account that has no report yet (LOGGED_NONE_REPORT). The title bar's back
 * button acts as the back key.
 */
public class NoReportFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_no_report;
	}
}
