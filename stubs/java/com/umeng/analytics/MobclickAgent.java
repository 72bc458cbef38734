/* Stand-in for the Umeng analytics SDK, which no registry serves (Central's com.umeng.sdk:analytics 7.5.3 jar has neither c(String) nor b()): it only records what it is given, through com.umeng.a.g. */
package com.umeng.analytics;

import com.umeng.a.g;

/**
 * Umeng analytics entry point; the obfuscated names are the ones callers use.
 */
public class MobclickAgent {

    /**
     * Signs userId in for the following analytics (called after a login).
     */
    public static void c(String userId) {
        g.c(userId);
    }

    /**
     * Signs the current user off (called on logout).
     */
    public static void b() {
        g.b();
    }
}
