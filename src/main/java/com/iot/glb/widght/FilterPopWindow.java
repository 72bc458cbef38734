/*
 * A PopupWindow built entirely in the constructor: it inflates popwindow_filter, keeps the four
 * option views in index order, gives each a click handler and marks row 0. showAt dims the host
 * activity and drops the popup under the anchor. A click runs select, dismiss and then the
 * callback, in that order.
 */
package com.iot.glb.widght;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * Sort-order popup of the loan lists, dropped below the title bar's filter button. Its rows, by
 * index: 0 默认排序, 1 成功率最高, 2 利率最低, 3 放款最快. Choosing one marks it selected, closes the
 * popup and reports the index. While shown the activity window is dimmed; the callers' dismiss
 * listener restores it.
 */
public class FilterPopWindow extends PopupWindow {

    private final Activity activity;
    private final TextView[] options;
    private OnSelectListenner onSelectListenner;

    public FilterPopWindow(Context context) {
        super(context);
        // The context must be an Activity, because showAt changes its window; any other context
        // fails this cast.
        activity = (Activity) context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_filter, null);
        options = new TextView[]{
                (TextView) contentView.findViewById(R.id.filter_moren),
                (TextView) contentView.findViewById(R.id.filter_chenggonglv),
                (TextView) contentView.findViewById(R.id.filter_lilv),
                (TextView) contentView.findViewById(R.id.filter_sudu)};
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state, not a field, remembers the choice, so the popup reopens
                    // with the last choice marked.
                    select(index);
                    // The popup is already closed when onSelect runs.
                    dismiss();
                    if (onSelectListenner != null) {
                        onSelectListenner.onSelect(index);
                    }
                }
            });
        }
        // The lists start with the default order (filterType "0").
        select(0);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key close the popup and keeps touches from reaching the page
        // under it while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void select(int index) {
        for (int i = 0; i < options.length; i++) {
            // setSelected drives the rows' selected-state look; after any call with 0 to 3,
            // exactly one row is marked.
            options[i].setSelected(i == index);
        }
    }

    /** 在 anchor 下方弹出，并调暗页面 */
    public void showAt(View anchor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0.5 halves the opacity of the whole window, which stays that way until alpha is set back
        // to 1.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        showAsDropDown(anchor);
    }

    /** The same as showAt. */
    public void showPopup(View anchor) {
        showAt(anchor);
    }

    public void setOnSelectListener(OnSelectListenner onSelectListenner) {
        this.onSelectListenner = onSelectListenner;
    }

    /** The same as setOnSelectListener. */
    public void setOnSelectListenner(OnSelectListenner onSelectListenner) {
        setOnSelectListener(onSelectListenner);
    }

    /** 选择排序方式的回调，index 为所选行 */
    public interface OnSelectListenner {
        void onSelect(int index);
    }
}
