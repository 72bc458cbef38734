/* Stand-in for the JPush Android SDK, which no registry serves (Maven Central's io.github.jpush:jiguang-sdk is the server-side API): it only keeps and logs the alias and tags it is given, as there is no push service here. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The device's push alias and tags. Nothing is registered with a push server; the values are
 * kept for this process and logged under the tag "JPush".
 */
public class JPushInterface {

    private static final String TAG = "JPush";

    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    /**
     * Replaces the alias unless alias is null, and the tags unless tags is null, then reports
     * success (code 0) with the resulting alias and tags to callback, when one is given.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
            TagAliasCallback callback) {
        String resultAlias;
        Set<String> resultTags;
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
            if (tags != null) {
                JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
            }
            resultAlias = JPushInterface.alias;
            resultTags = JPushInterface.tags;
        }
        Log.i(TAG, "setAliasAndTags alias=" + alias + " tags=" + tags
                + " -> alias=" + resultAlias + " tags=" + resultTags);
        if (callback != null) {
            // The callback runs on the caller's thread before setAliasAndTags returns, and always
            // with code 0. The JPush SDK answers later, after contacting its server, and can
            // report failure codes.
            callback.gotResult(0, resultAlias, resultTags);
        }
    }
}
