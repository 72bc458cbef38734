/* Stand-in for the PPDai loan SDK's resource class, which no registry serves: as in an Android build, where a library's R shares the app's merged ids, its ids are the app's. */
package com.ppdai.loan;

/**
 * The PPDai SDK's resource ids that the app's code uses.
 */
public final class R {

    public static final class id {
        public static final int title = com.calvovo.jielema.R.id.title;
    }
}
