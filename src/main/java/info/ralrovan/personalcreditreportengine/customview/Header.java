package info.ralrovan.personalcreditreportengine.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;

/**
 * title bar for application.
 */

public class Header extends RelativeLayout {
    /**
     * Inner layout that takes the session theme colour, not this RelativeLayout itself.
     */
    private RelativeLayout headerLayout;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView midTextView;
    private TextView rightTextView;
    /**
     * title bar constructor.
     * @param context Context
     */

    public Header(final Context context) {
        super(context);
        initViews(context, null);
    }

    /**
     * title bar constructor.
     * @param context Context
     * @param attrs AttributeSets
     */
    public Header(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * title bar constructor.
     * @param context Context
     * @param attrs AttributeSets
     * @param defStyle defaultStyle
     */
    public Header(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Inflates with this as root, so the views become children of Header. Every setter below
     * dereferences the views found here.
     */
    private void initViews(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(
                AppResources.LayoutRes.kc_pcr_header,
                this);
        headerLayout = (RelativeLayout) findViewById(AppResources.IdRes.kc_pcr_relativeLayout1);
        leftImage = (ImageView) findViewById(AppResources.IdRes.kc_pcr_header_iv_left);
        rightImage = (ImageView) findViewById(AppResources.IdRes.kc_pcr_header_iv_right);
        midTextView = (TextView) findViewById(AppResources.IdRes.kc_pcr_header_tv_mid);
        rightTextView = (TextView) findViewById(AppResources.IdRes.kc_pcr_header_tv_right);
        String colorCode = AppSession.getInstance().getThemeColor();
        // An empty theme colour keeps the layout's own background. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (!TextUtils.isEmpty(colorCode)) {
            headerLayout.setBackgroundColor(Color.parseColor(colorCode));
        }
        // attrs is null when built from code. The XML texts and backgrounds are then skipped and
        // the views keep their layout defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    AppResources.StyleableRes.kc_pcr_Header);
            String midText = typedArray
                    .getString(AppResources.StyleableRes.kc_pcr_Header_kc_pcr_mid_text);
            // An absent attribute yields null, which leaves the layout's own text in place.
            if (midText != null) {
                midTextView.setText(midText);
            }
            String rightText = typedArray
                    .getString(AppResources.StyleableRes.kc_pcr_Header_kc_pcr_right_text);
            if (rightText != null) {
                rightTextView.setText(rightText);
            }

            int leftImageResId = typedArray
                    .getResourceId(
                            AppResources.StyleableRes.kc_pcr_Header_kc_pcr_left_background,
                            -1);
            // -1 is the default returned when the attribute is not set, so only a given resource
            // replaces the background.
            if (-1 != leftImageResId) {
                leftImage.setBackgroundResource(leftImageResId);
            }
            int rightImageResId = typedArray
                    .getResourceId(
                            AppResources.StyleableRes.kc_pcr_Header_kc_pcr_right_background,
                            -1);
            if (-1 != rightImageResId) {
                rightImage.setBackgroundResource(rightImageResId);
            }
            // Returns the TypedArray to the shared pool. It must come after the last read.
            typedArray.recycle();
        }
    }
    /**
     * Set listener for left icon button.
     * @param l OnClickListener
     */
    public void setLeftOnClickListener(final OnClickListener l) {
        leftImage.setOnClickListener(l);
    }

    /**
     * Set listener for right icon button.
     * @param l OnClickListener
     */
    public void setRightOnClickListener(final OnClickListener l) {
        rightImage.setOnClickListener(l);
    }

    /**
     * Set listener for right label text.
     * @param l OnClickListener
     */
    public void setRightTextOnClickListener(final OnClickListener l) {
        rightTextView.setOnClickListener(l);
    }

    /**
     * Set text to the right label text view.
     * @param text String
     */
    public void setRightText(final CharSequence text) {
        rightTextView.setText(text);
    }
    /**
     * set text to the right label text view.
     * @param res int
     */
    public void setRightText(final int res) {
        rightTextView.setText(res);
    }

    /**
     * Set text to title text view.
     * @param text String
     */
    public void setMidText(final CharSequence text) {
        midTextView.setText(text);
    }
    /**
     * Set text to title text view.
     * @param resource int
     */
    public void setMidText(final int resource) {
        midTextView.setText(resource);
    }

    /**
     * Set background for left button.
     * @param res int
     */

    public void setLeftBackgroundResource(final int res) {
        // A resource of zero or less hides the image rather than clearing it. A later positive
        // resource sets the background but does not make it visible again.
        if (res > 0) {
            leftImage.setBackgroundResource(res);
        } else {
            leftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Set background for right button.
     * @param res int
     */
    public void setRightBackgroundResource(final int res) {
        // Same rule as the left image: zero or less hides it, and a later positive resource leaves
        // it hidden.
        if (res > 0) {
            rightImage.setBackgroundResource(res);
        } else {
            rightImage.setVisibility(View.GONE);
        }

    }
}
