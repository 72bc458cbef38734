/*
 * Binds each InterestList to a one-TextView row and appends 个月 to its creditdate, so 12 shows as
 * 12个月.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.glb.bean.InterestList;

import java.util.List;

/**
 * Term options of a product's interest list: each row shows the term followed by "个月", e.g.
 * "12个月", the same text the screen shows once a row is picked. The row layout must be a
 * TextView itself, like simple_spinner_item.
 */
public class IntestListAdapter extends CommonBaseAdapter<InterestList> {
    public IntestListAdapter(List<InterestList> items, Context context, int layoutId) {
        super(items, context, layoutId);
    }

    /**
     * The row view is cast to TextView directly, so a layout with any other root fails with a
     * ClassCastException.
     */
    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ((TextView) convertView).setText(items.get(position).getCreditdate() + "个月");
    }
}
