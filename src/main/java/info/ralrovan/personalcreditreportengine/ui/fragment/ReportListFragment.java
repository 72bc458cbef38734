/*
 * Wires the sections list so that a tap opens that section's page in ReportActivity for the report
 * ReportViewFragment last loaded. The list's row order decides which page opens.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.ReportActivity;

/**
 * The report's list of sections (kc_pcr_report_sections): personal info, credit detail, query
 * records and summary; tapping one opens its page for the report ReportViewFragment shows. The
 * title bar's back button acts as the back key.
 */
public class ReportListFragment extends HeaderFragment {

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_report_list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The cast assumes this page is hosted by ReportActivity; it is made once when the view is
		// created and kept by the listener.
		final ReportActivity activity = (ReportActivity) getActivity();
		ListView list = (ListView) view.findViewById(AppResources.IdRes.kc_pcr_report_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
				// The id is read at tap time through ReportViewFragment's static getter, so every
				// section opens for the report loaded most recently.
				String reportId = ReportViewFragment.getReportId();
				// Positions must follow the order of the list's entries: 0 info, 1 credit detail,
				// 2 records. Any other position, for example 3, opens the summary.
				switch (position) {
				case 0:
					activity.showReportInfoFragment(reportId);
					break;
				case 1:
					activity.showCreditDetailFragment(reportId);
					break;
				case 2:
					activity.showRecordDetailFragment(reportId);
					break;
				default:
					activity.showSummaryFragment(reportId);
					break;
				}
			}
		});
		return view;
	}
}
