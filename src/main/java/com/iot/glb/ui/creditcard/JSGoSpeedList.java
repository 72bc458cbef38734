/*
 * Exposes goSpeedListOnAndroid to page script. The call is posted through handler to the
 * constructing thread, which then opens LittleLoanActivity from context.
 */
package com.iot.glb.ui.creditcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.iot.glb.ui.loan.speed.LittleLoanActivity;

/**
 * Bridge "speed": the page's link to the speed loan list (LittleLoanActivity).
 */
public class JSGoSpeedList {
    Context context;
    private Handler handler;

    public JSGoSpeedList(Context context) {
        this.context = context;
        // Binds to the constructing thread's looper, so bridge calls are posted there.
        handler = new Handler();
    }

    @JavascriptInterface
    public void goSpeedListOnAndroid() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // No extras are put on the intent.
                context.startActivity(new Intent(context, LittleLoanActivity.class));
            }
        });
    }
}
