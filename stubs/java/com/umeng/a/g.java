/* Stand-in for the Umeng analytics SDK's internal agent (obfuscated as com.umeng.a.g), which no registry serves: it keeps and logs the signed-in user, and has no online config to give. */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * The analytics agent behind MobclickAgent; the obfuscated names are the ones callers use.
 * Nothing is sent anywhere: each call is logged under the tag "MobclickAgent".
 */
public class g {

    private static final String TAG = "MobclickAgent";

    private static String signedInUser;

    /**
     * Signs userId in, so following analytics belong to that user (called after a login).
     */
    public static synchronized void c(String userId) {
        signedInUser = userId;
        Log.i(TAG, "sign in " + userId);
    }

    /**
     * Signs the current user off (called on logout).
     */
    public static synchronized void b() {
        Log.i(TAG, "sign off " + signedInUser);
        signedInUser = null;
    }

    /**
     * The online config parameter named key. No online config is reachable here, so this is
     * always "", which is also what an unset parameter gives.
     */
    public static String e(Context context, String key) {
        Log.i(TAG, "config param " + key + " = \"\" (no online config)");
        return "";
    }
}
