package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page saying the report application was handed in. The title bar's back button acts as
 * the back key.
 */
public class ReportSummaryFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_summary;
	}
}
