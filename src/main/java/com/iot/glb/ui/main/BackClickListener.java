/*
 * Toggles HomeActivity's sliding menu from the title bar by reading its open state on each tap.
 */
package com.iot.glb.ui.main;

import android.view.View;

/**
 * Title-bar left button of HomeActivity: opens the side menu, or closes it when it is open.
 */
class BackClickListener implements View.OnClickListener {
    final HomeActivity activity;

    BackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state is read on every tap, so a menu opened by swiping is closed by the next tap.
        if (activity.slidingMenu.isOpen()) {
            activity.slidingMenu.closeMenu();
        } else {
            activity.slidingMenu.openMenu();
        }
    }
}
