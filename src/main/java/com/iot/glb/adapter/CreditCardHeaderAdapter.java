/*
 * Binds credit cards into header rows showing a rounded card image, the card name and its
 * application text. The rounding reuses the callback nested in HomeLittleAdapter, so a change
 * there also changes these images.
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
 * Credit Card Header信用卡的适配器
 * 
 */
public class CreditCardHeaderAdapter extends CommonBaseAdapter<CreditCard> {

	public CreditCardHeaderAdapter(List<CreditCard> items, Context context,
			int layoutId, BitmapUtils bitmapUtils) {
		super(items, context, layoutId, bitmapUtils);
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup parent) {


		ImageView imageview = ViewHolder.get(convertView, R.id.credit_item_image);
		TextView nameTxt = ViewHolder.get(convertView, R.id.credit_item_name);
        ImageView labelImageview = ViewHolder.get(convertView, R.id.credit_item_label);
		TextView detailTxt = ViewHolder.get(convertView, R.id.credit_item_detail);

		
		CreditCard c = items.get(position);
		// HomeLittleAdapter.RoundImage rounds the bitmap once it has loaded.
		bitmapUtils.display(imageview, c.getImagepath(), new HomeLittleAdapter.RoundImage());
		nameTxt.setText(c.getName());
		detailTxt.setText(c.getApply());

	}

}
