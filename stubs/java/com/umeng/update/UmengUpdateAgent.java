/* Stand-in for the Umeng update SDK, which no registry serves: no update server is reachable here, so every check answers "no new version" to the listener and is logged. */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Checks for a new version of the app; the obfuscated names are the ones callers use.
 */
public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdateAgent";
    /** The status of an answer without a new version. */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static boolean updateOnlyWifi = true;

    /**
     * The listener told the outcome of every later check, until replaced.
     */
    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Whether checks run only on Wi-Fi (true until called).
     */
    public static void c(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /**
     * Checks for a new version and tells the listener, on the main thread, that there is none.
     */
    public static void c(Context context) {
        Log.i(TAG, "update check from " + context.getClass().getName() + " (only on Wi-Fi: "
                + updateOnlyWifi + "): no new version");
        final UmengUpdateListener listener = updateListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always status 1, whatever the Wi-Fi setting; the Umeng agent asks its server
                    // and can answer 0 for a new version, or 2 when checks are limited to Wi-Fi
                    // and there is none.
                    listener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse());
                }
            });
        }
    }
}
