/*
 * Title-bar page for an account whose report exists: it names its layout, turns the options entry
 * on through hasOptions, and in onPageButton sends the activity to its report-input page.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for an account whose report has been created (LOGGED_REPORT_CREATED): its 查看信用报告
 * button leads to the identity code page, and the title bar's 更多 to the options. The title
 * bar's back button acts as the back key.
 */
public class ReportReadyFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_ready;
	}

	@Override
	protected boolean hasOptions() {
		return true;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		activity.showReportInputFragment();
	}
}
