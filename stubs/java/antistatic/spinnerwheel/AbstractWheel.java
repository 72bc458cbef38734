/* Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel), which no registry serves: a plain vertical wheel that shows the rows around its current item; it has no scrolling gesture or animation, and it is not abstract, so a layout can name it. */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel holding a current item. It shows the given number of rows from its adapter, equally
 * tall, with the current item in the middle (blank space past either end). setCurrentItem tells
 * the changing listeners when the item really changes.
 */
public class AbstractWheel extends LinearLayout {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 1;
    private int currentItem;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = clamp(currentItem);
        showRows();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        showRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item, kept within the adapter's rows once there is an adapter,
     * and tells the changing listeners if it differs from the old one.
     */
    public void setCurrentItem(int index) {
        // Here an index past either end is moved to the nearest row. The library's wheel ignores
        // such an index unless it is cyclic, and does nothing while it has no adapter or no rows.
        int newItem = clamp(index);
        if (newItem == currentItem) {
            return;
        }
        int oldItem = currentItem;
        currentItem = newItem;
        showRows();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldItem, newItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int clamp(int index) {
        if (viewAdapter == null) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
    }

    private void showRows() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View row = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, this) : new View(getContext());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
