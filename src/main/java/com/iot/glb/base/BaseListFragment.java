/*
 * Adds footer-driven paging to a fragment's ListView. createView wires the footer and scroll
 * listener, setUserVisibleHint triggers loadIfReady, and startLoad, onLoadFinished and
 * onLoadFailed move the footer between load, load_more and load_fail for the request whose what
 * equals requestWhat. The scroll and tap checks read that footer state, so a subclass must call
 * these three around its page request.
 */
package com.iot.glb.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.CommonBaseAdapter;

/**
 * A fragment showing one paged list. The subclass inflates rootView, finds listView and then
 * calls super.createView, which adds the footer and the paging: scrolling to the footer, or
 * tapping it after a failure, calls lazyLoad (load the next page). loadIfReady is called whenever
 * the fragment becomes visible, for the first page. The footer follows startLoad, onLoadFinished
 * and onLoadFailed for the page request, whose message what is requestWhat.
 */
public abstract class BaseListFragment extends BaseFragment {

    protected ListView listView;
    protected CommonBaseAdapter adapter;
    /** The message what of the page request; only that request changes the footer. */
    protected int requestWhat = 1;

    @Override
    protected View createView(LayoutInflater inflater) {
        // The subclass must have found listView before super.createView runs, or adding the footer
        // fails.
        View footer = getFooterView();
        listView.addFooterView(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerTextId == R.string.load_fail) {
                    lazyLoad();
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Unlike BaseListActivity, a footer showing load_fail still pages on scroll; only
                // load blocks it. For example, 10 rows plus the footer give getCount 11, so
                // stopping with position 10 visible calls lazyLoad.
                if (scrollState == SCROLL_STATE_IDLE
                        && listView.getFooterViewsCount() != 0
                        && footerTextId != R.string.load
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    lazyLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
        // Returns the rootView the subclass inflated before calling this method, so that field
        // must already be set.
        return rootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUpAdapter(savedInstanceState);
    }

    /**
     * Sets the adapter on listView.
     */
    protected abstract void setUpAdapter(Bundle savedInstanceState);

    @Override
    protected void setListeners() {
        setListener();
    }

    protected abstract void setListener();

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The base handleMessage runs first, then onMessageReceived, which subclasses override
        // instead of handleMessage.
        onMessageReceived(msg);
    }

    /**
     * Receives every message sent to handler, on the main thread. Does nothing here.
     */
    protected void onMessageReceived(Message msg) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, so loadIfReady implementations must
        // check that the views exist.
        if (isVisibleToUser) {
            loadIfReady();
        }
    }

    /**
     * Loads the first page when the fragment is ready for it. Does nothing here.
     */
    protected void loadIfReady() {
    }

    /**
     * Loads the next page. Does nothing here.
     */
    protected void lazyLoad() {
    }

    /**
     * Footer shows loading while request what runs.
     */
    protected void startLoad(int what) {
        // Messages with any other what leave the footer alone, so side requests never mark the
        // list as loading. For example, with requestWhat 1, startLoad(2) does nothing.
        if (what == requestWhat) {
            setFooterText(getFooterView(), R.string.load);
        }
    }

    /**
     * Footer back to "more" once request what has answered.
     */
    protected void onLoadFinished(int what) {
        if (what == requestWhat) {
            setFooterText(getFooterView(), R.string.load_more);
        }
    }

    /**
     * Footer shows the failure of request what; tapping it retries.
     */
    protected void onLoadFailed(int what) {
        // With load_fail shown, a footer tap calls lazyLoad again.
        if (what == requestWhat) {
            setFooterText(getFooterView(), R.string.load_fail);
        }
    }

    /**
     * Shows an error text from the server as a long toast.
     */
    public void showError(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public void startPage(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }
}
