package com.iot.glb.ui.loan;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Money;
import com.iot.glb.widght.OptionsPopupWindow;

import java.util.ArrayList;

/**
 * Amount of TemplateSixActivity: lists the amount labels (filteredMoneyList, e.g. "3万") in the
 * options popup; the pick comes to the activity's onItemClick as picker type 4. Nothing opens
 * before the amounts have arrived.
 */
class LoanMoneyClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	LoanMoneyClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.filteredMoneyList == null || activity.filteredMoneyList.isEmpty()) {
			return;
		}
		ArrayList<String> labels = new ArrayList<String>();
		for (Money money : activity.filteredMoneyList) {
			labels.add(money.getMoney());
		}
		activity.pickerType = 4;
		activity.optionsAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, labels);
		activity.optionsPopup = new OptionsPopupWindow(activity, activity.optionsAdapter, activity);
		activity.optionsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
