/*
 * Binds MineCreditCard items to list rows. Each row's image shows the card's imagepath through the
 * shared BitmapUtils, and its text shows the remark; refreshData swaps the backing list.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The user's credit card applications (MineCreditCardActivity): the card's picture and its remark.
 */
public class CreditCardAdapter extends CommonBaseAdapter<MineCreditCard> {

    /**
     * layoutResourceId is the row layout, and it must hold credit_image and credit_name, because
     * bindView looks both up by id.
     */
    public CreditCardAdapter(List<MineCreditCard> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils) {
        super(items, context, layoutResourceId, bitmapUtils);
    }

    /**
     * Shows cards (the caller's own list, kept by reference) and refreshes the rows. Null is
     * ignored.
     */
    public void refreshData(List<MineCreditCard> cards) {
        replaceItems(cards);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.findView finds the two views inside the recycled row, so the ids must exist
        // in the layout given to the constructor.
        ImageView image = ViewHolder.findView(convertView, R.id.credit_image);
        TextView name = ViewHolder.findView(convertView, R.id.credit_name);

        // The remark, not a name field, is shown as the card name.
        MineCreditCard item = items.get(position);
        name.setText(item.getRemark());
        // bitmapUtils loads the picture into this row's ImageView, so a recycled row gets the
        // picture of its new card here.
        bitmapUtils.display(image, item.getImagepath());
    }
}
