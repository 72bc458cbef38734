/*
 * Mirrors the WebView's load progress onto MyNoticeJumpActivity's progress bar, in the same way as
 * the inline client in ScheduleJumpActivity.
 */
package com.iot.glb.ui.mine;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in MyNoticeJumpActivity's progress bar.
 */
class JumpChromeClient extends WebChromeClient {
    final MyNoticeJumpActivity activity;

    JumpChromeClient(MyNoticeJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Hidden at 100; the next load below 100 shows it again.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (View.GONE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            // For example, 40 makes a hidden bar visible and sets it to 40; a later 100 hides it.
            activity.progressBar.setProgress(newProgress);
        }
        // The base class is still called after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }
}
