/*
 * Registers the phone typed on RegisterActivity by logging in with phone and SMS code once all
 * three inputs pass their checks; the activity's handler takes the reply under 1.
 */
package com.iot.glb.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.iot.glb.net.HttpRequestUtils;

/**
 * "Register" of RegisterActivity: checks phone, code and password, then registers by phone and
 * SMS code (VerifyMessage, which creates the user and gives a token). The reply comes back under
 * requestType 1. The server keeps no password, so the password is only checked, not sent.
 */
class RegisterClickListener implements View.OnClickListener {
    
    final RegisterActivity activity;
    
    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        // Phone and code are checked first, so an empty password is reported only after those
        // pass.
        if(!AccountInputChecks.checkPhoneAndCode(activity, phone, code)){
            return;
        }
        // Only emptiness is checked; a password of any length passes.
        if(TextUtils.isEmpty(password)){
            activity.showToastShort("密码不能为空");
        }else{
            activity.showLoadingDialog();
            // This is the same call as the forget-password next step; only the activity handling
            // the reply differs.
            HttpRequestUtils.loadLogin(phone, code, activity.context, activity.mUiHandler, activity.tag, 1);
        }
    }
}
