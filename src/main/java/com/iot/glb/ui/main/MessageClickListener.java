/*
 * Opens MyNoticeActivity with no extras from HomeActivity's title-bar message button; the listener
 * keeps only the activity it was built with.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.ui.mine.MyNoticeActivity;

/**
 * Title-bar message button of HomeActivity: opens the message list, which also marks the
 * messages read (so the red dot is gone on return).
 */
class MessageClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MessageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivitywithnoBundle(MyNoticeActivity.class);
    }
}
