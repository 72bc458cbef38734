/*
 * Watches focus on codeEdit and shows a toast when focus leaves a non-empty code whose length is
 * not 4.
 */
package com.iot.glb.ui.loan;

import android.view.View;

/**
 * Focus of TemplateSixActivity's code input: leaving it with a code that is not 4 characters long
 * warns that SMS codes have 4 digits. It only warns; it blocks nothing.
 */
class MessageFocusChangeListener implements View.OnFocusChangeListener {

	final TemplateSixActivity activity;

	MessageFocusChangeListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String code = activity.codeEdit.getText().toString().trim();
		// An empty code is skipped, so passing the field untouched shows nothing, while "123" or
		// "12345" triggers the warning.
		if (!hasFocus && code.length() > 0 && code.length() != 4) {
			activity.showToastShort("短信验证码为4位");
		}
	}
}
