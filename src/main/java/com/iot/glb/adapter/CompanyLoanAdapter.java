/*
 * Binds loan products into rows showing the name, the participant count, the total interest, the
 * monthly payment and a rounded logo. The image is loaded through BitmapUtils with the RoundImage
 * callback, which crops the downloaded bitmap to a round shape before it is shown. The rating bar
 * is switched off so users can only view it.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Product;
import com.iot.glb.utils.BitmapUtil;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.util.List;

/**
 * Company的Adapter
 *
 */
public class CompanyLoanAdapter extends CommonBaseAdapter<Product> {

    public CompanyLoanAdapter(List<Product> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        super(items, context, layoutId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {

        ImageView imageview = ViewHolder.get(convertView, R.id.compay_item_image);
        TextView nameTxt = ViewHolder.get(convertView, R.id.compay_item_name);
        TextView peopleTxt = ViewHolder.get(convertView, R.id.compay_item_people);
        TextView moneyTxt = ViewHolder.get(convertView, R.id.compay_item_money);
        TextView moneyTxt2 = ViewHolder.get(convertView, R.id.compay_item_money2);
        RatingBar starBar = ViewHolder.get(convertView, R.id.compay_item_rating);

        Product p = items.get(position);
        nameTxt.setText(p.getName());
        peopleTxt.setText(p.getJoincount() + "人");
        moneyTxt.setText(p.getTotalinterest() + "元");
        moneyTxt2.setText(p.getMonthmoney() + "元");
        // Passing RoundImage makes the loader hand the bitmap to onLoadCompleted instead of
        // showing it directly.
        bitmapUtils.display(imageview, p.getImagepath(), new RoundImage());
        // Disabling the bar blocks touch input on it.
        starBar.setEnabled(false);

    }

    /**
     * 圆角的图片
     */
    public static class RoundImage extends DefaultBitmapLoadCallBack<ImageView> {

        /**
         * Empty overrides mean failure and progress events do nothing here.
         */
        @Override
        public void onLoadFailed(ImageView container, String uri, Drawable drawable) {

        }

        /**
         * Each completed load is rounded through BitmapUtil.toRoundBitmap, so cached images are
         * rounded again on every display.
         */
        @Override
        public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap,
                      BitmapDisplayConfig config, BitmapLoadFrom from) {
            //赋值成Round图片
            imageView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
        }

        @Override
        public void onLoading(ImageView container, String uri,
                      BitmapDisplayConfig displayConfig, long total, long current) {

        }
    }


}
