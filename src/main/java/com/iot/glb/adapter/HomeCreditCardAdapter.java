/*
 * Binds credit cards into home page rows with the card image, the name, the participant text and a
 * tag line. The tags are stored pipe-separated and are shown comma-separated in the first label.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * Credit Card信用卡的适配器
 *
 */
public class HomeCreditCardAdapter extends CommonBaseAdapter<CreditCard> {

    public HomeCreditCardAdapter(List<CreditCard> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        super(items, context, layoutId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {

        ImageView imageview = ViewHolder.get(convertView, R.id.credit_image);
        TextView nameTxt = ViewHolder.get(convertView, R.id.credit_name);
        TextView peopleTxt = ViewHolder.get(convertView, R.id.credit_people);
        TextView label1Txt = ViewHolder.get(convertView, R.id.credit_label1);
        TextView label2Txt = ViewHolder.get(convertView, R.id.credit_label2);
        TextView label3Txt = ViewHolder.get(convertView, R.id.credit_label3);


        // The selected state is set on every bind, so recycled rows keep any selector-based
        // styling of the labels.
        label1Txt.setSelected(true);
        label2Txt.setSelected(true);
        label3Txt.setSelected(true);


        CreditCard c = items.get(position);
        bitmapUtils.display(imageview, c.getImagepath());
        nameTxt.setText(c.getName());
        peopleTxt.setText(c.getJoincount());
        // The regex "\\|" matches a literal pipe, so "a|b|c" becomes "a,b,c". getTarger must not
        // return null, because replaceAll is called on it directly.
        label1Txt.setText(c.getTarger().replaceAll("\\|", ","));

    }

}
