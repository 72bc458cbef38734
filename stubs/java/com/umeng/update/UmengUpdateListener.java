/* Stand-in for the Umeng update SDK, which no registry serves: told the outcome of an update check. */
package com.umeng.update;

/**
 * Told the outcome of UmengUpdateAgent.c(context) on the main thread; updateStatus 1 means no
 * new version.
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
