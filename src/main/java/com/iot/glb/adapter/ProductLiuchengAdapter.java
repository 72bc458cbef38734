/*
 * Lists the steps of a product's process, one ProductLiucheng per row, each with a name and an
 * image. Each image URL is built by appending the step's image to the base path held by the
 * Product given to the constructor. The last row hides its second image.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductLiucheng;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * @description: 贷款流程
 */
public class ProductLiuchengAdapter extends CommonBaseAdapter<ProductLiucheng> {
    private Product product;

    public ProductLiuchengAdapter(List<ProductLiucheng> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils, View.OnClickListener clickListener, Product product) {
        super(items, context, layoutResourceId, bitmapUtils, clickListener);
        this.product = product;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView detail_image = ViewHolder.findView(convertView, R.id.detail_image);
        ImageView detail_image2 = ViewHolder.findView(convertView, R.id.detail_image2);
        TextView detail_name = ViewHolder.findView(convertView, R.id.detail_name);
        LinearLayout detail_linear = ViewHolder.findView(convertView, R.id.detail_linear);

        // Visibility is set in both branches, so a reused row that was once the last row becomes
        // visible again.
        if (position == items.size() - 1) {
            detail_image2.setVisibility(View.GONE);
        } else {
            detail_image2.setVisibility(View.VISIBLE);
        }
        ProductLiucheng item = items.get(position);
        detail_name.setText(item.getName());
        // This is plain string concatenation. An apply image path of "base/" and a step image of
        // "s1.png" load "base/s1.png", so any separator must already be in one of the two parts.
        bitmapUtils.display(detail_image, product.getApplyimagepath() + item.getImage());
    }
}
