package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for an account whose report has been created (LOGGED_REPORT_CREATED). The title
 * bar's back button acts as the back key.
 */
public class ReportReadyFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_ready;
	}
}
