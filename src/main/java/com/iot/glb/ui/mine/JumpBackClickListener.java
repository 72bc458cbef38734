/*
 * Drives MyNoticeJumpActivity's title-bar back button through its WebView's history, closing
 * through the activity's context only when the history is empty.
 */
package com.iot.glb.ui.mine;

import android.view.View;

/**
 * Title-bar back of MyNoticeJumpActivity: steps back in the page history, or closes the screen
 * when there is none.
 */
class JumpBackClickListener implements View.OnClickListener {
    final MyNoticeJumpActivity activity;

    JumpBackClickListener(MyNoticeJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.context.finish();
        }
    }
}
