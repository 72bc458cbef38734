/*
 * Sends the new password typed on ForgetPassTwoActivity, which the user reaches after step one has
 * logged them in; the activity's handler takes the reply under its resetRequest code.
 */
package com.iot.glb.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.iot.glb.net.HttpRequestUtils;

/**
 * "Done" (title bar) of ForgetPassTwoActivity: checks the new password and sends it for the user
 * logged in by step one. The server has no password service of its own; the password goes as the
 * password field of ExitUser (loadUserExit), which the server records under the token's user. The
 * reply comes back under requestType 1.
 */
class ResetPasswordClickListener implements View.OnClickListener {
    
    final ForgetPassTwoActivity activity;
    
    ResetPasswordClickListener(ForgetPassTwoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The screen's only field (login_name) holds the new password.
        String password = activity.passwordEdit.getText().toString();
        // Only emptiness is checked, and the text is not trimmed, so a password of spaces passes.
        if(TextUtils.isEmpty(password)){
            activity.showToastShort("密码不能为空");
        }else{
            activity.showLoadingDialog();
            // The password fills the first argument, the slot LittleLoanJumpActivity uses for the
            // record or product id; the other three arguments are empty.
            HttpRequestUtils.loadUserExit(password, "", "", "", activity.context, activity.mUiHandler, activity.tag, activity.resetRequest);
        }
    }
}
