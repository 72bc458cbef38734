/* Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel), which no registry serves: gives a wheel its rows. */
package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The rows of an AbstractWheel: how many there are and the view of each.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of row index; convertView is an earlier row view to reuse, or null.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
