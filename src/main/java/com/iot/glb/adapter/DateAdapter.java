/*
 * Binds each DefaultDate to a one-TextView row by setting its creditdate on the row view itself.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.glb.bean.DefaultDate;

import java.util.List;

/**
 * Term options of the choice dialog: each row shows the label held in a DefaultDate's creditdate
 * (e.g. "12个月"). The row layout must be a TextView itself, like simple_spinner_item.
 */
public class DateAdapter extends CommonBaseAdapter<DefaultDate> {
    public DateAdapter(List<DefaultDate> items, Context context, int layoutId) {
        super(items, context, layoutId);
    }

    /**
     * convertView is cast straight to TextView, so a row layout whose root is any other view fails
     * here with a ClassCastException.
     */
    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ((TextView) convertView).setText(items.get(position).getCreditdate());
    }
}
