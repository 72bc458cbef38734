/*
 * Binds a mixed list of Product and CreditCard objects to one row layout and picks the fields by
 * each item's runtime type. Pictures come through the ImageCacheLoader passed in, not through a
 * BitmapUtils. setItems both replaces the list and refreshes the rows.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.Product;
import com.iot.glb.utils.ViewHolder;
import com.image.loader.ImageCacheLoader;

import java.util.List;

/**
 * The product list of the older home screen. Its rows are loan products (Product) or credit cards
 * (CreditCard), both shown in the same row: image, name, introduction and applicant count.
 */
public class HomeLoanAdapter extends CommonBaseAdapter<Object> {

    /**
     * Loads the row images; the constructor gives none to the base adapter, so this is the only
     * image loader used here.
     */
    private ImageCacheLoader imageLoader;

    public HomeLoanAdapter(List<Object> items, Context context, int layoutId,
            ImageCacheLoader imageLoader, View.OnClickListener clickListener) {
        super(items, context, layoutId, clickListener);
        this.imageLoader = imageLoader;
    }

    /**
     * Keeps the list (by reference) and refreshes the rows.
     */
    @Override
    public void setItems(List<Object> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get finds each view inside the recycled row, so these ids must exist in the
        // layoutId given to the constructor.
        ImageView imageView = ViewHolder.get(convertView, R.id.compay_item_image);
        TextView nameText = ViewHolder.get(convertView, R.id.compay_item_name);
        TextView introduceText = ViewHolder.get(convertView, R.id.home_introduce);
        TextView peopleText = ViewHolder.get(convertView, R.id.compay_item_people);

        Object item = items.get(position);
        if (item instanceof Product) {
            Product p = (Product) item;
            nameText.setText(p.getName());
            introduceText.setText(p.getWeixindetail());
            // joincount is joined with 人, so 35 shows as 35人; CreditCard rows below use the same
            // format.
            peopleText.setText(p.getJoincount() + "人");
            imageLoader.display(imageView, p.getImagepath());
        } else if (item instanceof CreditCard) {
            CreditCard c = (CreditCard) item;
            // The replaceAll below escapes the pipe because a bare | in a regex matches the empty
            // string, which would put a comma between every character.
            nameText.setText(c.getName());
            // The card's targets come as "a|b|c" and show as "a,b,c".
            introduceText.setText(c.getTarger().replaceAll("\\|", ","));
            peopleText.setText(c.getJoincount() + "人");
            imageLoader.display(imageView, c.getImagepath());
        }
    }
}
