/*
 * Binds an array of MyFunctionItem to item_mine_item2 rows, each showing the item's icon resource
 * and title.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.utils.ViewHolder;

/**
 * Rows of the older home screen's side menu: each MyFunctionItem's icon and title
 * (item_mine_item2).
 */
public class MenuAdapter extends CommonBaseAdapter<MyFunctionItem> {

    public MenuAdapter(Context context, MyFunctionItem[] items) {
        // The row layout is fixed here, so the ids looked up in bindView always come from
        // item_mine_item2 and callers supply only the items.
        super(items, context, R.layout.item_mine_item2);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView iconImage = ViewHolder.get(convertView, R.id.yt_mine_item_image);
        TextView titleText = ViewHolder.get(convertView, R.id.yt_mine_item_name);

        MyFunctionItem item = items.get(position);
        // getIcon is used as a drawable resource id; setImageResource decodes it on the main
        // thread as each row binds.
        iconImage.setImageResource(item.getIcon());
        titleText.setText(item.getTitle());
    }
}
