package info.ralrovan.personalcreditreportengine.ui.fragment;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * The page for entering the identity code the credit centre sent, to view the report. The
 * title bar's back button acts as the back key.
 */
public class ReportInputFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_input;
	}
}
