/*
 * Logs the user out from the side menu by clearing the stored user data and then notifying the
 * other screens through a broadcast.
 */
package com.iot.glb.ui.main;

import android.content.Intent;
import android.view.View;

import com.iot.glb.pref.UserInfoPref;
import com.umeng.analytics.MobclickAgent;

/**
 * The logout row of HomeActivity's side menu: forgets the user (token, phone, profile), signs
 * analytics off and broadcasts HomeActivity.EXIT_ACTION, on which the home screens close the menu
 * and clear the shown user.
 */
class ExitClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The data is cleared before the broadcast is sent, so screens reacting to EXIT_ACTION
        // already find no token.
        UserInfoPref.getInstance().clear();
        MobclickAgent.b();
        activity.sendBroadcast(new Intent(HomeActivity.EXIT_ACTION));
    }
}
