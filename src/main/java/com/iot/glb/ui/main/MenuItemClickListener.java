/*
 * Handles taps on the side-menu rows of HomeActivity, treating the first row as the user header
 * and every other row as an index into menuItems.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;

/**
 * Side-menu rows of HomeActivity. Position 0 is the user header: logged out, it opens the login
 * screen for a result (LOGIN_REQUEST_CODE, which HomeActivity answers by loading the profile).
 * Positions 1 and on start the screen of menuItems[position - 1].
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    MenuItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the header while logged in does nothing.
        if (position == 0) {
            // An empty token counts as logged out.
            if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
                Bundle bundle = new Bundle();
                // "1" makes the login screen return RESULT_OK.
                bundle.putString("login_from", "1");
                activity.startActivityNeedResult(LoginActivity.class, bundle,
                        HomeActivity.LOGIN_REQUEST_CODE);
            }
        } else {
            // The header takes position 0, so the rows are shifted by one. Position 3 opens the
            // screen of menuItems[2], with no extras.
            activity.startActivitywithnoBundle(activity.menuItems[position - 1].getCla());
        }
    }
}
