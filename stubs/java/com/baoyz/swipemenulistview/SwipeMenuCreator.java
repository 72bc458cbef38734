/* Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry serves: builds a row's menu. */
package com.baoyz.swipemenulistview;

/**
 * Adds the buttons of a row's swipe menu; SwipeMenuListView calls it once per row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
