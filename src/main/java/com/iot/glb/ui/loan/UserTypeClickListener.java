package com.iot.glb.ui.loan;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.widght.OptionsPopupWindow;

/**
 * Loan use of TemplateSixActivity: lists loan_use in the options popup; the pick comes to the
 * activity's onItemClick as picker type 2.
 */
class UserTypeClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	UserTypeClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickerType = 2;
		activity.optionsAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.loanUses);
		activity.optionsPopup = new OptionsPopupWindow(activity, activity.optionsAdapter, activity);
		activity.optionsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
