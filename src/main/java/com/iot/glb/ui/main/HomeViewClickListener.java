/*
 * Closes HomeActivity's sliding menu when the content cover is tapped; MenuOpenListener shows that
 * cover only while the menu is open.
 */
package com.iot.glb.ui.main;

import android.view.View;

/**
 * The cover over HomeActivity's content while the side menu is open: a tap on it closes the menu.
 */
class HomeViewClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeViewClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingMenu.closeMenu();
    }
}
