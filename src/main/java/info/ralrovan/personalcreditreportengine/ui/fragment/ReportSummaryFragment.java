/*
 * Title-bar page shown once the application is handed in; its page button empties MainActivity's
 * back stack and only then calls loadReport, so the page that follows does not sit on top of the
 * application pages.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page saying the report application was handed in; its 返回 button leaves the application's
 * pages and asks for the account's report again, so the state page that follows is the new one.
 * The title bar's back button acts as the back key.
 */
public class ReportSummaryFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_summary;
	}

	@Override
	protected void onPageButton(MainActivity activity) {
		activity.popAllBackStack();
		activity.loadReport();
	}
}
