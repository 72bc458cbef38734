/*
 * Verifies the phone and code typed on ForgetPassActivity by logging in with them; the activity's
 * handler moves on when the reply arrives under 1.
 */
package com.iot.glb.ui.login;

import android.view.View;

import com.iot.glb.net.HttpRequestUtils;

/**
 * "Next" (title bar) of ForgetPassActivity: checks phone and code, then logs in with them
 * (VerifyMessage) so that step two runs with a token. The reply comes back under requestType 1.
 */
class ForgetPassNextClickListener implements View.OnClickListener {
    
    final ForgetPassActivity activity;
    
    ForgetPassNextClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Phone and code are not trimmed here, so a trailing space makes the 11- or 4-character
        // length check fail.
        String phone = activity.phoneEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();
        if(AccountInputChecks.checkPhoneAndCode(activity, phone, code)){
            // The loading dialog stays up until the reply reaches the activity's handler.
            activity.showLoadingDialog();
            HttpRequestUtils.loadLogin(phone, code, activity.context, activity.mUiHandler, activity.tag, 1);
        }
    }
}
