/*
 * Binds each ProductDialogBean to a row with one image and one text. The name goes into
 * item_dialog_text, and the image path is loaded into item_dialog_image through the shared
 * BitmapUtils.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class ProductDialogAdapter extends CommonBaseAdapter<ProductDialogBean> {
    /**
     * No click listener is passed to the base class, so these rows set up no click handling of
     * their own.
     */
    public ProductDialogAdapter(List<ProductDialogBean> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils) {
        super(items, context, layoutResourceId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView dialogImage = ViewHolder.findView(convertView, R.id.item_dialog_image);
        TextView dialogText = ViewHolder.findView(convertView, R.id.item_dialog_text);
        ProductDialogBean item = items.get(position);
        dialogText.setText(item.getName());
        bitmapUtils.display(dialogImage, item.getImagepath());
    }
}
