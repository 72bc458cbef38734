/*
 * Shared tap handling for TemplateSixActivity's picker rows. A subclass supplies options();
 * onClick then stores the row's picker type on the activity, wraps the options in a new
 * ArrayAdapter and shows a new OptionsPopupWindow with the activity as its listener.
 */
package com.iot.glb.ui.loan;

import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.widght.OptionsPopupWindow;

import java.util.List;

/**
 * A picker row of TemplateSixActivity: tapping it lists the row's options in the options popup at
 * the bottom; the pick comes to the activity's onItemClick as the row's picker type.
 */
abstract class OptionsClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;
	private final int pickerType;

	OptionsClickListener(TemplateSixActivity activity, int pickerType) {
		this.activity = activity;
		this.pickerType = pickerType;
	}

	/**
	 * The options to list now; null while there are none yet, and then nothing opens.
	 */
	abstract List<String> options();

	@Override
	public void onClick(View v) {
		List<String> options = options();
		if (options == null) {
			return;
		}
		// Set before the popup shows, because the activity's onItemClick reads pickerType to tell
		// which row the pick belongs to.
		activity.pickerType = pickerType;
		activity.optionsAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, options);
		activity.optionsPopup = new OptionsPopupWindow(activity, activity.optionsAdapter, activity);
		activity.optionsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
