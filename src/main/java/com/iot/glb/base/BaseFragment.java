/*
 * Gives each fragment a main-thread Handler routing to handleMessage, a root view built once that
 * survives re-attachment, visibility tracking, and the loading, toast, reply and start helpers it
 * shares with BaseActivity's statics. It also owns one list footer and remembers which string the
 * footer last showed; BaseListFragment reads that string to decide when paging may run.
 */
package com.iot.glb.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calvovo.jielema.R;
import com.iot.glb.bean.BaseResult;

/**
 * Base of the app's fragments. The view is built once: createView, then initData, then
 * setListeners; later onCreateView calls (for example when a ViewPager re-attaches the page)
 * return the same view. Replies of HttpRequestUtils are posted to handler, which hands every
 * Message to handleMessage on the main thread. isVisibleToUser follows setUserVisibleHint.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity, set in onAttach. */
    public Activity context;

    /**
     * Built once in onCreateView and reused for the fragment's whole life, so views found in
     * createView stay valid across re-attachments.
     */
    protected View rootView;

    /** Handler on the main looper; every message goes to handleMessage. */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseFragment.this.handleMessage(msg);
        }
    };

    /** Request tag of this fragment (its simple class name); tag holds the same value. */
    public String requestTag = getClass().getSimpleName();
    public String tag = requestTag;

    /** Last value given to setUserVisibleHint. */
    protected boolean isVisibleToUser;

    /** The list footer returned by getFooterView, null until it is first asked for. */
    protected View loadingView;
    /** The string last shown in a footer by setFooterText (0 before any). */
    int footerTextId;

    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context stays null until onAttach, so the toast, dialog and start helpers must not run
        // before the fragment is attached.
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call createView, initData and setListeners run in that order, so initData
        // may use the views. A kept rootView may still sit in its last container; it is taken out
        // first, because addView throws IllegalStateException for a view that already has a
        // parent.
        if (rootView == null) {
            rootView = createView(inflater);
            initData(savedInstanceState);
            setListeners();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment goes, so it does not outlive its screen's
        // window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Inflates the layout into rootView and returns it.
     */
    protected abstract View createView(LayoutInflater inflater);

    /**
     * Fills the views and sends the first requests.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Attaches the listeners.
     */
    protected abstract void setListeners();

    /**
     * Receives every message sent to handler, on the main thread. Does nothing here.
     */
    protected void handleMessage(Message msg) {
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the (cancelable) loading dialog unless it is already showing.
     */
    public void showLoading() {
        // The returned dialog is kept, so repeated calls reuse one instance and hideLoading
        // dismisses that same one.
        loadingDialog = BaseActivity.showLoading(context, loadingDialog);
    }

    public void hideLoading() {
        BaseActivity.hideLoading(loadingDialog);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    /**
     * True when the reply's responseCode is "0000". Any other reply shows its responseDesc as a
     * toast (when it has one) and gives false; a null reply gives false without a toast. List
     * replies (BaseResultList) are checked the same way.
     */
    public boolean isSuccess(BaseResult<?> result) {
        return BaseActivity.checkSuccess(context, result);
    }

    /**
     * The same check as isSuccess.
     */
    public boolean isResultOk(BaseResult<?> result) {
        return isSuccess(result);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Starts cls with bundle as the extras; a null bundle starts it without extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Both startActivity methods here take a Class rather than an Intent, so they add to
     * Fragment.startActivity instead of replacing it, and both route to openActivity.
     */
    public void startActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    /**
     * The list footer (layout_footer_loading), inflated once; adding and removing it must use
     * this same view.
     */
    public View getFooterView() {
        // The footer is inflated with no parent, so layout_ attributes on its root are ignored and
        // the list gives it its own layout params.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(context).inflate(R.layout.layout_footer_loading, null);
        }
        return loadingView;
    }

    void setFooterText(View footer, int textId) {
        // footerTextId is stored so the paging checks see the new state; BaseListFragment compares
        // it with load and load_fail to block or allow the next request. The footer passed in must
        // contain loading_tips.
        footerTextId = textId;
        ((TextView) footer.findViewById(R.id.loading_tips)).setText(textId);
    }
}
