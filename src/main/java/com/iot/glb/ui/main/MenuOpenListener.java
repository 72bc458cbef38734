/*
 * Ties the visibility of the content cover to the side menu's open state; HomeViewClickListener
 * closes the menu when that cover is tapped.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.widght.SlidingMenu;

/**
 * Shows the dimming cover (homeView) over HomeActivity's content while the side menu is open,
 * and hides it when the menu closes.
 */
class MenuOpenListener implements SlidingMenu.OnOpenListenner {
    final HomeActivity activity;

    MenuOpenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenChanged(boolean open) {
        activity.homeView.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
