/*
 * Validates TemplateSixActivity's phone field and, for an 11-character entry, requests an SMS code
 * through HttpRequestUtils.loadGetMessage, which reports back on the activity's mUiHandler under
 * its tag.
 */
package com.iot.glb.ui.loan;

import android.text.TextUtils;
import android.view.View;

import com.iot.glb.bean.LoanDetail;
import com.iot.glb.net.HttpRequestUtils;

/**
 * "Get code" of TemplateSixActivity: checks the phone, starts the countdown and asks the server
 * (ValidateCode, type "3" = applying, with the product of the "detail" extra, so that it can tell
 * of an unfinished loan of that product) to send a code. The reply comes back under requestType 0.
 */
class GetMessageClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	GetMessageClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.showToastShort("手机号不能为空");
		} else if (phone.length() != 11) {
			activity.showToastShort("手机号应为11位");
		} else {
			// The countdown starts before the request is sent and does not wait for its reply.
			activity.getMessageButton.startCountdown();
			LoanDetail detail = (LoanDetail) activity.getIntent().getSerializableExtra("detail");
			HttpRequestUtils.loadGetMessage(phone, "3", detail == null ? "" : detail.getRefproductid(),
					activity.context, activity.mUiHandler, activity.tag);
		}
	}
}
