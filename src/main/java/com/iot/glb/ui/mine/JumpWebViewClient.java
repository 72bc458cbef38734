package com.iot.glb.ui.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link of MyNoticeJumpActivity's page inside its WebView.
 */
class JumpWebViewClient extends WebViewClient {

    /**
     * The screen is taken like the other Jump* helpers take it; links need nothing from it.
     */
    JumpWebViewClient(MyNoticeJumpActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets the WebView load the link itself instead of handing it to another app.
        return false;
    }
}
