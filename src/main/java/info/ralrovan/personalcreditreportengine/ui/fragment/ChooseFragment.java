/*
 * Wires the two identity-way buttons so each one records its way in ReportFormFragment's static
 * choice and then asks MainActivity for the form page. The form reads that choice when it builds
 * its fields.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The page for choosing how to prove one's identity to the credit centre: 回答问题验证 or
 * 银行卡验证, each leading to the report form with that way's fields. The title bar's back
 * button acts as the back key.
 */
public class ChooseFragment extends HeaderFragment {

	public static ChooseFragment newInstance() {
		return new ChooseFragment();
	}

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_choose;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		bindWay(view.findViewById(AppResources.IdRes.kc_pcr_way_question),
				ReportFormFragment.WAY_QUESTION);
		bindWay(view.findViewById(AppResources.IdRes.kc_pcr_way_bank_card),
				ReportFormFragment.WAY_BANK_CARD);
		return view;
	}

	/**
	 * The way must be stored before showReportFormFragment runs, because the form reads it while
	 * creating its view. The cast assumes this page is hosted by MainActivity and is made at tap
	 * time.
	 */
	private void bindWay(View button, final String way) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReportFormFragment.setWay(way);
				((MainActivity) getActivity()).showReportFormFragment();
			}
		});
	}
}
