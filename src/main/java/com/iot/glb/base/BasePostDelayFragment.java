/*
 * Connects BaseFragment's hooks to the subclass hooks: initData goes to setUpDatas, setListeners
 * to setListenner, and handleMessage to handleUiMessage after BaseFragment has handled the
 * message. Only one load is ever waiting on uiHandler, because every visibility change and
 * onDestroy removes the same loadTask before anything else happens. The three footer helpers each
 * pass one fixed string id to setFooterText.
 */
package com.iot.glb.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvovo.jielema.R;

/**
 * A fragment that loads its data a moment after it becomes visible: setUserVisibleHint(true)
 * posts tryLoadData to run LOAD_DELAY_MS later, and becoming invisible again before then cancels
 * it, so paging quickly past the fragment sends no request. The subclass builds its views in
 * createView and setUpDatas, and gets replies in handleUiMessage.
 */
public abstract class BasePostDelayFragment extends BaseFragment {

    /** How long after becoming visible tryLoadData runs. */
    private static final long LOAD_DELAY_MS = 300;

    /** The same handler as handler; its messages go to handleUiMessage. */
    protected Handler uiHandler = handler;

    /** Last value given to setUserVisibleHint (the same as isVisibleToUser). */
    protected boolean visibleToUser;

    /**
     * A single Runnable instance is kept because removeCallbacks removes posts by identity; a new
     * Runnable for each post could not be cancelled later.
     */
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            tryLoadData();
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUpDatas(savedInstanceState);
    }

    /**
     * Fills the views.
     */
    protected abstract void setUpDatas(Bundle savedInstanceState);

    @Override
    protected void setListeners() {
        setListenner();
    }

    protected abstract void setListenner();

    @Override
    protected void handleMessage(Message msg) {
        // BaseFragment sees each message before handleUiMessage does.
        super.handleMessage(msg);
        handleUiMessage(msg);
    }

    /**
     * Receives every message sent to uiHandler, on the main thread. Does nothing here.
     */
    protected void handleUiMessage(Message msg) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Any earlier pending load is cleared first. For example, visible at 0 ms and then
        // invisible at 100 ms: the second call removes the post queued for 300 ms and queues
        // nothing, so tryLoadData never runs.
        uiHandler.removeCallbacks(loadTask);
        // Before its views exist the fragment loads from setUpDatas instead.
        if (isVisibleToUser && rootView != null) {
            uiHandler.postDelayed(loadTask, LOAD_DELAY_MS);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so a load still waiting cannot reach tryLoadData after
        // the fragment is gone.
        uiHandler.removeCallbacks(loadTask);
        super.onDestroy();
    }

    /**
     * The delayed load: loads the data if the fragment is still visible and ready for it.
     */
    protected abstract void tryLoadData();

    /**
     * Another name for hideLoading.
     */
    public void hideLoadingDialog() {
        hideLoading();
    }

    /**
     * Footer state while a page is being loaded.
     */
    public void showFooterLoading(View footer) {
        setFooterText(footer, R.string.load);
    }

    /**
     * Footer state when a page has arrived and more may follow.
     */
    public void resetFooter(View footer) {
        setFooterText(footer, R.string.load_more);
    }

    /**
     * Footer state when loading a page failed.
     */
    public void showFooterFailed(View footer) {
        setFooterText(footer, R.string.load_fail);
    }
}
