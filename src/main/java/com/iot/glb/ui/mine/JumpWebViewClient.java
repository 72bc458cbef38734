/*
 * Sends every link load in MyNoticeJumpActivity's WebView through BridgeLinks.openOutside.
 */
package com.iot.glb.ui.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iot.glb.ui.creditcard.BridgeLinks;

/**
 * Keeps the links of MyNoticeJumpActivity's page on its host inside its WebView; others go to the
 * browser (BridgeLinks).
 */
class JumpWebViewClient extends WebViewClient {

    /**
     * The screen is taken like the other Jump* helpers take it; links need nothing from it.
     */
    JumpWebViewClient(MyNoticeJumpActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The result is returned as it is: true tells the WebView not to load the link itself, and
        // false lets it load in place.
        return BridgeLinks.openOutside(view, url);
    }
}
