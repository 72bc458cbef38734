/* Stand-in for the JPush Android SDK, which no registry serves (Maven Central's io.github.jpush:jiguang-sdk is the server-side API): the answer to setAliasAndTags. */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the result of JPushInterface.setAliasAndTags: responseCode 0 means success, and alias and
 * tags are the ones the device now has.
 */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
