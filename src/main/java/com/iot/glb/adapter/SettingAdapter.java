/*
 * Binds an array of MyFunctionItem to item_mine_item rows that show only the title.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.utils.ViewHolder;

/**
 * The settings rows: the title of each MyFunctionItem, in array order (the settings screen
 * handles clicks by position).
 */
public class SettingAdapter extends CommonBaseAdapter<MyFunctionItem> {
    public SettingAdapter(Context context, MyFunctionItem[] items) {
        super(items, context, R.layout.item_mine_item);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        TextView titleText = ViewHolder.findView(convertView, R.id.yt_mine_item_name);
        // Row positions follow the array order, so reordering the array changes which setting a
        // given click position means.
        titleText.setText(items.get(position).getTitle());
    }
}
