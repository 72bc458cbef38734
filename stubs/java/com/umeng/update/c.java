/* Stand-in for the Umeng update SDK's obfuscated class com.umeng.update.c, which no registry serves: the same calls as UmengUpdateAgent. */
package com.umeng.update;

import android.content.Context;

/**
 * Obfuscated twin of UmengUpdateAgent used by some callers; each call goes to UmengUpdateAgent.
 */
public class c {

    /**
     * Whether checks run only on Wi-Fi.
     */
    public static void c(boolean onlyWifi) {
        UmengUpdateAgent.c(onlyWifi);
    }

    /**
     * Checks for a new version (none is ever found here).
     */
    public static void c(Context context) {
        UmengUpdateAgent.c(context);
    }
}
