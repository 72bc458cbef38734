package com.iot.glb.ui.loan;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.bean.DefaultDate;
import com.iot.glb.widght.OptionsPopupWindow;

import java.util.ArrayList;

/**
 * Term of TemplateSixActivity: lists the term labels (filteredCreditDateList, e.g. "12个月") in the
 * options popup; the pick comes to the activity's onItemClick as picker type 3. Nothing opens
 * before the terms have arrived.
 */
class LimitTimeClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	LimitTimeClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.filteredCreditDateList == null || activity.filteredCreditDateList.isEmpty()) {
			return;
		}
		ArrayList<String> labels = new ArrayList<String>();
		for (DefaultDate date : activity.filteredCreditDateList) {
			labels.add(date.getCreditdate());
		}
		activity.pickerType = 3;
		activity.optionsAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, labels);
		activity.optionsPopup = new OptionsPopupWindow(activity, activity.optionsAdapter, activity);
		activity.optionsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
