package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.Header;

/**
 * The report's personal information: owner, id number, report number and query time. It shows
 * the report ReportViewFragment loaded when that report has the given id, else that there is no
 * data. The title bar's back button acts as the back key.
 */
public class ReportInfoFragment extends Fragment {

	private static final String ARG_REPORT_ID = "reportId";

	public static ReportInfoFragment newInstance(String reportId) {
		ReportInfoFragment fragment = new ReportInfoFragment();
		Bundle args = new Bundle();
		args.putString(ARG_REPORT_ID, reportId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.LayoutRes.kc_pcr_fragment_report_info,
				container, false);
		Header header = (Header) view.findViewById(AppResources.IdRes.kc_pcr_header);
		header.setLeftOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		JSONObject report = ReportViewFragment.getReport();
		TextView text = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_page_text);
		if (report == null
				|| !report.optString("reportId").equals(getArguments().getString(ARG_REPORT_ID))) {
			text.setText(AppResources.StringRes.kc_pcr_no_data);
		} else {
			text.setText(format(report));
		}
		return view;
	}

	private String format(JSONObject report) {
		return getString(AppResources.StringRes.kc_pcr_info_format, report.optString("name"),
				report.optString("idNumber"), report.optString("reportId"),
				report.optString("queryTime"));
	}
}
