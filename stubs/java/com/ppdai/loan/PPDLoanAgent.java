/* Stand-in for the PPDai loan SDK, which no registry serves: there is no PPDai loan screen here, so it only logs the calls it gets. */
package com.ppdai.loan;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Entry point of the PPDai loan flow. Each call is logged under the tag "PPDLoanAgent".
 */
public class PPDLoanAgent {

    private static final String TAG = "PPDLoanAgent";
    private static final PPDLoanAgent INSTANCE = new PPDLoanAgent();

    private PPDLoanAgent() {
    }

    public static PPDLoanAgent getInstance() {
        return INSTANCE;
    }

    /**
     * Called from the launch screen's onCreate.
     */
    public void onLaunchCreate(Activity activity) {
        Log.i(TAG, "onLaunchCreate " + activity.getClass().getName());
    }

    /**
     * Called from the launch screen's onResume.
     */
    public void onLaunchResume(Activity activity) {
        Log.i(TAG, "onLaunchResume " + activity.getClass().getName());
    }

    /**
     * Starts the PPDai loan flow for the user with this phone number; here it is only logged.
     */
    public void initLaunch(Context context, String phone) {
        Log.i(TAG, "initLaunch phone=" + phone);
    }
}
