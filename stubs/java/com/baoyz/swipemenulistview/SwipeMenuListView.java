/* Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry serves: a ListView that keeps a menu per row and reports clicks on its buttons; there is no swipe gesture or menu drawing. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ListView;

/**
 * A ListView whose rows each have a menu of buttons, built by the menu creator the first time a
 * row's menu is needed and kept from then on. performMenuItemClick clicks one button and tells
 * the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Told which button of which row's menu was clicked: position is the row in the adapter,
     * index the button in menu. The answer is returned from performMenuItemClick.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final SparseArray<SwipeMenu> menus = new SparseArray<SwipeMenu>();
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the creator of the rows' menus; menus built by an earlier creator are dropped.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        menus.clear();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Clicks button index of the menu of the row at position. Returns the listener's answer, or
     * false when there is no menu creator or listener, or no such button.
     */
    public boolean performMenuItemClick(int position, int index) {
        if (menuCreator == null || onMenuItemClickListener == null) {
            return false;
        }
        SwipeMenu menu = menus.get(position);
        if (menu == null) {
            menu = new SwipeMenu(getContext());
            menuCreator.create(menu);
            menus.put(position, menu);
        }
        if (index < 0 || index >= menu.getMenuItems().size()) {
            return false;
        }
        // The listener's answer is only handed back here. In SwipeMenuListView a false answer
        // closes the opened menu and true leaves it open, but no menu opens or closes in this
        // stub.
        return onMenuItemClickListener.onMenuItemClick(position, menu, index);
    }
}
