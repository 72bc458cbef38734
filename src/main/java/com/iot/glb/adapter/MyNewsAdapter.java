/*
 * Binds each News record to a row whose body is either a picture or text, along with a title, a
 * creation time and an activity period. The detail field decides the body: a URL is loaded as a
 * picture, and anything else is shown as text. The two views are toggled so only one is visible at
 * a time.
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

public class MyNewsAdapter extends CommonBaseAdapter<News> {
    public MyNewsAdapter(List<News> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils) {
        super(items, context, layoutResourceId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        TextView xiaoxi_time = ViewHolder.findView(convertView, R.id.item_my_news_time);
        TextView ac_time = ViewHolder.findView(convertView, R.id.item_my_news_time2);
        TextView title = ViewHolder.findView(convertView, R.id.item_my_news_title);
        ImageView pic = ViewHolder.findView(convertView, R.id.item_my_news_pic);
        TextView detail = ViewHolder.findView(convertView, R.id.item_my_news_detail);


        News item = items.get(position);
        xiaoxi_time.setText(item.getCreatetime());
        title.setText(item.getReamrk());

        if (item.getDetail() != null && item.getDetail().startsWith("http://")) {
            //活动时,换成图片
            bitmapUtils.display(pic, item.getDetail());
            pic.setVisibility(View.VISIBLE);
            detail.setVisibility(View.GONE);
        } else {
            //文字消息时
            pic.setVisibility(View.GONE);
            detail.setVisibility(View.VISIBLE);
            detail.setText(item.getDetail());
        }
        // This is set for every record, whatever the body kind. The start and end values are
        // joined as 活动时间:start至end.
        ac_time.setText("活动时间:" + item.getStartdate() + "至" + item.getEnddate());
        // Only the title colour depends on isread. The detail keeps the colour from its layout.
        if ("0".equals(item.getIsread())) {
            title.setTextColor(context.getResources().getColor(R.color.two_text_color));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.input_text_hint_color));
        }
    }
}
