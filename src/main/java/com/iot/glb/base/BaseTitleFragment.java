/*
 * A title fragment reads its bar views out of rootView instead of inflating anything itself.
 * createView hands control to initView, so rootView must already be inflated when the super
 * initView runs, or the first findViewById throws NullPointerException. Each time the fragment
 * becomes visible, lazyLoad is called at once with no delay. That can happen before createView, so
 * a subclass's lazyLoad has to check that its views exist.
 */
package com.iot.glb.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * A fragment with the common title bar (all_ui_base_titlebar) inside rootView. Subclasses inflate
 * rootView in initView (or createView) and then call the super method, which finds the title
 * views. lazyLoad is called whenever the fragment becomes visible to the user (userVisible).
 */
public abstract class BaseTitleFragment extends BaseFragment {

    /**
     * Title text view; null if rootView has no title_text.
     */
    protected TextView titleText;
    /** The back button; leftView is the same view. */
    protected View titleLeft;
    protected View leftView;
    /** The right-hand button, shown with text or with an icon. */
    protected TitleRightView titleRight;
    /** Last value given to setUserVisibleHint (the same as isVisibleToUser). */
    protected boolean userVisible;

    @Override
    protected View createView(LayoutInflater inflater) {
        return initView(inflater);
    }

    /**
     * Finds the title bar views in rootView and returns rootView.
     */
    public View initView(LayoutInflater inflater) {
        // rootView is dereferenced without a null check, so a subclass must set it before calling
        // this method.
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        titleLeft = rootView.findViewById(R.id.back_button);
        leftView = titleLeft;
        // The right_text view in rootView must be a TitleRightView, or this cast throws
        // ClassCastException.
        titleRight = (TitleRightView) rootView.findViewById(R.id.right_text);
        return rootView;
    }

    @Override
    protected void setListeners() {
        initListener();
    }

    /**
     * Attaches the listeners; called from setListeners. Does nothing here.
     */
    protected void initListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // lazyLoad runs on every change to visible, not only the first, so a subclass that should
        // load once must track that itself.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Called each time the fragment becomes visible; subclasses load their data here once their
     * views are ready. Does nothing here.
     */
    protected void lazyLoad() {
    }

    /**
     * Another name for hideLoading.
     */
    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * Footer state while a page is being loaded.
     */
    public void setFooterLoading(View footer) {
        setFooterText(footer, R.string.load);
    }

    /**
     * Footer state when a page has arrived and more may follow.
     */
    public void setFooterNormal(View footer) {
        setFooterText(footer, R.string.load_more);
    }

    /**
     * Footer state when loading a page failed.
     */
    public void setFooterFailed(View footer) {
        setFooterText(footer, R.string.load_fail);
    }
}
