/*
 * Sends a change-password code to the phone typed on ForgetPassActivity, reading the activity's
 * fields and handler directly; that activity handles the reply.
 */
package com.iot.glb.ui.login;

import android.view.View;

import com.iot.glb.net.HttpRequestUtils;

/**
 * "Get code" of ForgetPassActivity: checks the phone, starts the countdown and asks the server
 * (ValidateCode, type "2" = change password) to send a code. The reply comes back under
 * requestType 0.
 */
class ForgetPassGetCodeClickListener implements View.OnClickListener {
    
    final ForgetPassActivity activity;
    
    ForgetPassGetCodeClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        if(AccountInputChecks.checkPhone(activity, phone)){
            // The countdown starts when the request is sent and does not wait for the reply, so it
            // runs even if the send fails.
            activity.getCodeButton.startCountdown();
            HttpRequestUtils.loadGetMessage(phone, "2", "", activity.context, activity.mUiHandler, activity.tag);
        }
    }
}
