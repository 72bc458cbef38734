package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for an account whose report is out of date (LOGGED_REPORT_OLD). The title bar's
 * back button acts as the back key.
 */
public class ReportExpiredFragment extends HeaderFragment {

	public static ReportExpiredFragment newInstance() {
		return new ReportExpiredFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_expired;
	}
}
