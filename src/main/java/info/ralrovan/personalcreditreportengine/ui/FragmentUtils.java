/*
 * The add is not put on the back stack, so Back leaves the activity rather than removing the
 * fragment. commit() runs later and must be called before the activity saves its state, or it
 * throws IllegalStateException.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * Fragment helpers for the module's activities, whose layout is kc_pcr_activity.
 */
public class FragmentUtils {

	/**
	 * Adds fragment to the activity's kc_pcr_container, without a back-stack entry.
	 */
	public static void addFragment(FragmentActivity activity, Fragment fragment) {
		activity.getSupportFragmentManager().beginTransaction()
				.add(AppResources.IdRes.kc_pcr_container, fragment).commit();
	}
}
