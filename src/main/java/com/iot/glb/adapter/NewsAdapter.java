/*
 * Binds News items to rows of time, title and detail, with the title colour chosen from isread;
 * refreshData replaces the list through the base adapter.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.News;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The messages of MyNoticeActivity: time, title and text; an unread title is dark, a read one
 * grey.
 */
public class NewsAdapter extends CommonBaseAdapter<News> {
    public NewsAdapter(List<News> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils) {
        super(items, context, layoutResourceId, bitmapUtils);
    }

    /**
     * The same as replaceItems: shows items (kept by reference) and refreshes.
     */
    public void refreshData(List<News> items) {
        replaceItems(items);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        TextView timeText = ViewHolder.findView(convertView, R.id.item_my_news_time);
        TextView titleText = ViewHolder.findView(convertView, R.id.item_my_news_title);
        TextView detailText = ViewHolder.findView(convertView, R.id.item_my_news_detail);

        News item = items.get(position);
        timeText.setText(item.getCreatetime());
        // The title text comes from getReamrk, the item's remark, not from a title field.
        titleText.setText(item.getReamrk());
        detailText.setText(item.getDetail());
        // Only an isread of "0" counts as unread.
        if ("0".equals(item.getIsread())) {
            // Both branches set a colour, so a recycled row never keeps the colour of the message
            // it showed before. For example, isread "0" gives two_text_color, while "1", null or
            // any other value gives input_text_hint_color.
            titleText.setTextColor(context.getResources().getColor(R.color.two_text_color));
        } else {
            titleText.setTextColor(context.getResources().getColor(R.color.input_text_hint_color));
        }
    }
}
