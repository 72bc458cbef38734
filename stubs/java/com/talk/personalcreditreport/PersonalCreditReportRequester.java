/* Stand-in for the personal credit report SDK (com.talk.personalcreditreport), which no registry serves: it only logs the calls it gets. */
package com.talk.personalcreditreport;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the credit report SDK. Each call is logged under the tag
 * "PersonalCreditReport".
 */
public class PersonalCreditReportRequester {

    private static final String TAG = "PersonalCreditReport";
    private static final PersonalCreditReportRequester INSTANCE = new PersonalCreditReportRequester();

    private PersonalCreditReportRequester() {
    }

    public static PersonalCreditReportRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Called when the report screen is created, with that screen.
     */
    public void loadClass(Context context) {
        Log.i(TAG, "loadClass " + context.getClass().getName());
    }
}
