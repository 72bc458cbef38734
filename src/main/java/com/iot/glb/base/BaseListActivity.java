/*
 * Adds footer-driven paging to a title screen with one ListView. setUpDatas attaches the footer
 * and a scroll listener, and both read footerTextId to decide whether to ask for a page.
 * Subclasses override reloadList and loadMore to send the request and update the footer text.
 */
package com.iot.glb.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.CommonBaseAdapter;

/**
 * A title screen showing one paged list. The subclass finds listView in setUpViews and calls
 * super.setUpDatas() before setting the adapter; that attaches the footer and the paging:
 * scrolling to the footer calls loadMore, and tapping the footer after a failure calls
 * reloadList.
 */
public abstract class BaseListActivity extends BaseTitleActivity {

    protected ListView listView;
    protected CommonBaseAdapter listAdapter;
    /** The list footer (the same view as progressFooter and getFooterView()). */
    protected View loadingView;
    protected View progressFooter;

    /**
     * Adds the footer to listView (before any adapter is set) and starts watching the scroll.
     * A page is asked for when the footer comes into view while it is neither loading nor
     * showing a failure.
     */
    @Override
    protected void setUpDatas() {
        loadingView = getFooterView();
        progressFooter = loadingView;
        // The footer is added here, before the subclass sets its adapter, because older platform
        // versions of ListView reject footers added after an adapter.
        listView.addFooterView(loadingView);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a footer showing load_fail reacts to taps; during a load, or while more
                // pages are offered, a tap does nothing.
                if (footerTextId == R.string.load_fail) {
                    reloadList();
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // For example, 20 rows plus the footer give getCount 21. When scrolling stops with
                // last visible position 20 (the footer) and the footer shows neither load nor
                // load_fail, loadMore runs. A shown failure waits for a tap instead.
                if (scrollState == SCROLL_STATE_IDLE
                        && listView.getFooterViewsCount() != 0
                        && footerTextId != R.string.load
                        && footerTextId != R.string.load_fail
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
    }

    /**
     * Asks for the page again after a failure. Does nothing here; subclasses send the request
     * and show the loading footer.
     */
    protected void reloadList() {
    }

    /**
     * Asks for the next page; by default the same request as reloadList.
     */
    protected void loadMore() {
        reloadList();
    }
}
