/*
 * Binds browsed loan products into list rows that are grouped by creation date. Each row shows the
 * name, the credit date, a description, an amount range whose unit depends on the target, and a
 * rate with its type label, plus an image loaded through BitmapUtils. Whether the date header and
 * the divider appear depends only on the neighbouring items. Items that share a date must
 * therefore sit next to each other in the list.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Product;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 已浏览的适配器
 */
public class BrowseAdapter extends CommonBaseAdapter<Product> {

    public BrowseAdapter(List<Product> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        // bitmapUtils must be non-null, because bindView calls display on it for every row.
        super(items, context, layoutId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        TextView titleTxt = ViewHolder.get(convertView, R.id.compay_item_title);
        TextView nameTxt = ViewHolder.get(convertView, R.id.compay_item_name);
        TextView timeTxt = ViewHolder.get(convertView, R.id.item_credit_time);
        TextView desTxt = ViewHolder.get(convertView, R.id.item_credit_introduce);
        TextView peopleTxt = ViewHolder.get(convertView, R.id.compay_item_people);
        TextView lilvTypeTxt = ViewHolder.get(convertView, R.id.compay_item_rateType);
        TextView lilvTxt = ViewHolder.get(convertView, R.id.compay_item_lilv);
        ImageView imageview = ViewHolder.get(convertView, R.id.compay_item_image);
        View diverlineV = ViewHolder.get(convertView, R.id.compay_item_divider);

        Product p = items.get(position);
        nameTxt.setText(p.getName());
        timeTxt.setText(p.getCreditdate());
        desTxt.setText(p.getWeixindetail());
        // A target of "2" shows the range in 万 and anything else, null included, shows it in 元.
        // For example, min 1, max 5 and target "2" give "1-5万".
        if (p.getTarget() != null && "2".equals(p.getTarget())) {
            peopleTxt.setText(p.getCreditminamount() + "-" + p.getCreditmaxamount() + "万");
        } else peopleTxt.setText(p.getCreditminamount() + "-" + p.getCreditmaxamount() + "元");
        lilvTxt.setText(p.getRate() + "%");
        bitmapUtils.display(imageview, p.getImagepath());
        // A rate type of "2" is labelled as a daily rate, and any other value, null included, as a
        // monthly rate.
        if (p.getRatetype() != null && "2".equals(p.getRatetype())) {
            lilvTypeTxt.setText("日利率");
        } else lilvTypeTxt.setText("月利率");
        // Rows are recycled, so each branch sets the header's visibility explicitly. The first row
        // always starts a date group.
        if (position == 0) {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(p.getCreatedate());
        } else {
            Product prevItem = items.get(position - 1);
            // A header appears only when the previous row's date is non-null and differs from this
            // row's date. With dates A, A, B, headers show at rows 0 and 2. If the previous date
            // is null, the header stays hidden.
            if (prevItem != null && prevItem.getCreatedate() != null && !prevItem.getCreatedate().equals(p.getCreatedate())) {//date不同，要显示titleTxt
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText(p.getCreatedate());
            } else
                titleTxt.setVisibility(View.GONE);
        }
        //获取下一个数据的创建时间
        if (position + 1 < items.size()) {
            Product nextItem = items.get(position + 1);
            // The divider shows only when the next row shares this date. With dates A, A, B, only
            // row 0 gets a divider. The last row of each group and the last row of the list hide
            // it.
            if (p.getCreatedate() != null && p.getCreatedate().equals(nextItem.getCreatedate())) {//日期相同显示分割线
                diverlineV.setVisibility(View.VISIBLE);
            } else
                diverlineV.setVisibility(View.GONE);
        } else diverlineV.setVisibility(View.GONE);

    }


}
