package com.iot.glb.ui.loan;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.widght.OptionsPopupWindow;

/**
 * Job of TemplateSixActivity: lists job_type4 in the options popup; the pick comes to the
 * activity's onItemClick as picker type 1.
 */
class OccupationClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	OccupationClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickerType = 1;
		activity.optionsAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.jobTypes);
		activity.optionsPopup = new OptionsPopupWindow(activity, activity.optionsAdapter, activity);
		activity.optionsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
