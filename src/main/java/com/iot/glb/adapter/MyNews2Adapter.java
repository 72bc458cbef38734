/*
 * Binds each News record to a row with a time, a title from its remark field, detail text, a type
 * icon and a text colour. The icon and the colour are picked from string codes on the record. Both
 * branches of each choice set the value, so a reused row never keeps the look of an earlier
 * record.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.News;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyNews2Adapter extends CommonBaseAdapter<News> {
    public MyNews2Adapter(List<News> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils) {
        super(items, context, layoutResourceId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView item_my_news_pic = ViewHolder.findView(convertView, R.id.item_my_news_pic);
        TextView item_my_news_title = ViewHolder.findView(convertView, R.id.item_my_news_title);
        TextView item_my_news_time = ViewHolder.findView(convertView, R.id.item_my_news_time);
        TextView item_my_news_detail = ViewHolder.findView(convertView, R.id.item_my_news_detail);


        News item = items.get(position);
        item_my_news_time.setText(item.getCreatetime());
        item_my_news_title.setText(item.getReamrk());
        item_my_news_detail.setText(item.getDetail());

        // A type of "1" uses xiaoxi_icon_tongzhi. Any other value, null included, uses
        // xiaoxi_icon_tuijian.
        if("1".equals(item.getType())){
            item_my_news_pic.setImageResource(R.drawable.xiaoxi_icon_tongzhi);
        }else{
            item_my_news_pic.setImageResource(R.drawable.xiaoxi_icon_tuijian);
        }

        // An isread value of "0" colours the title and the detail with two_text_color. Any other
        // value, null included, uses input_text_hint_color.
        if ("0".equals(item.getIsread())) {
            item_my_news_title.setTextColor(context.getResources().getColor(R.color.two_text_color));
            item_my_news_detail.setTextColor(context.getResources().getColor(R.color.two_text_color));
        } else {
            item_my_news_title.setTextColor(context.getResources().getColor(R.color.input_text_hint_color));
            item_my_news_detail.setTextColor(context.getResources().getColor(R.color.input_text_hint_color));
        }
    }
}
