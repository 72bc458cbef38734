/*
 * Exposes goShareOnAndroid to page script. The call arrives on the WebView's bridge thread and is
 * posted through handler to the thread that built the object. There it builds an ACTION_SEND text
 * intent and opens it through the chooser.
 */
package com.iot.glb.ui.creditcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

/**
 * Bridge "share": the page's share button. The text goes to the system share chooser
 * (ACTION_SEND), since no share SDK is here.
 */
public class JSGoShare {
    Context context;
    private Handler handler;

    public JSGoShare(Context context) {
        this.context = context;
        // Binds to the constructing thread's looper, so bridge calls are posted there.
        handler = new Handler();
    }

    /**
     * Shares title as the subject and content followed by url as the text; empty parts are left
     * out.
     */
    @JavascriptInterface
    public void goShareOnAndroid(final String title, final String content, final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: content "hi" and url "u" give "hi\nu"; an empty content gives just "u";
                // if both are empty, an empty text is sent.
                StringBuilder text = new StringBuilder();
                if (!TextUtils.isEmpty(content)) {
                    text.append(content);
                }
                if (!TextUtils.isEmpty(url)) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(url);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);
                }
                intent.putExtra(Intent.EXTRA_TEXT, text.toString());
                // The chooser asks the user for the target app every time instead of using a
                // default.
                context.startActivity(Intent.createChooser(intent, "分享"));
            }
        });
    }
}
