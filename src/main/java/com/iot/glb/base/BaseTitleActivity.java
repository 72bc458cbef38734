/*
 * Every lookup in setUpViews uses findViewById, so any of back, mTitle, rightText and rightButton
 * is null when the layout has no view with that id. Only the bar and the back button are checked,
 * so code that uses the other fields must allow for null itself. The footer is created lazily and
 * reused. footerTextId records which of the three footer states was set last, so other code can
 * read the current state without looking at the view.
 */
package com.iot.glb.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * A screen with the common title bar (all_ui_base_titlebar): back button, title text, a text
 * button and an image button on the right. Subclasses call super.setUpViews() first. It also
 * holds the "loading more" footer used by list screens: getFooterView and the three
 * show...ProgressBar states.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /** The back button; it closes the screen unless a subclass gives it another listener. */
    protected View back;
    /**
     * Title text view; null if the layout has no title_text.
     */
    protected TextView mTitle;
    /** Text button on the right of the title bar, hidden until a screen shows it. */
    protected TextView rightText;
    /** Image button on the right of the title bar, hidden until a screen shows it. */
    protected ImageView rightButton;
    /** The footer returned by getFooterView, null until it is first asked for. */
    protected View footerView;
    /** The string last shown by a show...ProgressBar call (0 before any). */
    int footerTextId;

    /**
     * Finds the title bar views and shows the bar (a layout shared with fragments may hide it);
     * the back button closes the screen.
     */
    @Override
    protected void setUpViews() {
        // The bar is optional here, so a layout without it skips the visibility change instead of
        // failing.
        View bar = findViewById(R.id.base_titleBar);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
        // The back listener is attached only when the view exists; a subclass can replace it after
        // calling super.setUpViews().
        back = findViewById(R.id.back_button);
        // These casts fail with ClassCastException if a layout uses these ids for views of other
        // types.
        mTitle = (TextView) findViewById(R.id.title_text);
        rightText = (TextView) findViewById(R.id.right_text);
        rightButton = (ImageView) findViewById(R.id.right_button);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The list footer (layout_footer_loading), inflated once; adding and removing it must use
     * this same view.
     */
    public View getFooterView() {
        // The footer is inflated without a parent, so its root layout parameters are not applied
        // until a list adds it. Later calls return the same object.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_loading, null);
        }
        return footerView;
    }

    /**
     * Footer state while a page is being loaded.
     */
    public void showLoadingProgressBar(View footer) {
        setFooterText(footer, R.string.load);
    }

    /**
     * Footer state when a page has arrived and more may follow.
     */
    public void showLoadingMoreProgressBar(View footer) {
        setFooterText(footer, R.string.load_more);
    }

    /**
     * Footer state when loading a page failed.
     */
    public void showLoadingErrorProgressBar(View footer) {
        setFooterText(footer, R.string.load_fail);
    }

    /**
     * footerTextId is updated before the text is set. The footer must contain a TextView with id
     * loading_tips, or the chained call throws NullPointerException.
     */
    void setFooterText(View footer, int textId) {
        footerTextId = textId;
        ((TextView) footer.findViewById(R.id.loading_tips)).setText(textId);
    }
}
