/*
 * Binds small-loan products into rows showing the name, the participant count, a description and a
 * logo loaded through BitmapUtils. The layout ids match HomeLittleAdapter's rows. The nested
 * RoundImage callback crops a loaded bitmap to a round shape before showing it, but bindView here
 * displays images without it.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 小额贷款产品的适配器
 *
 */
public class LittleLoanAdapter extends CommonBaseAdapter<Product> {

    public LittleLoanAdapter(List<Product> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        super(items, context, layoutId, bitmapUtils);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {

        ImageView imageview = ViewHolder.get(convertView, R.id.compay_item_image);
        TextView nameTxt = ViewHolder.get(convertView, R.id.compay_item_name);
        TextView instructionTxt = ViewHolder.get(convertView, R.id.home_introduce);
        TextView peopleTxt = ViewHolder.get(convertView, R.id.compay_item_people);
        ImageView imageViewLabel = ViewHolder.get(convertView, R.id.credit_item_label);

        Product p = items.get(position);
        nameTxt.setText(p.getName());
        peopleTxt.setText(p.getJoincount() + "人");
        // The image is shown as loaded, without rounding.
        bitmapUtils.display(imageview, p.getImagepath());
        instructionTxt.setText(p.getWeixindetail());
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
         * Each completed load is rounded again through BitmapUtil.toRoundBitmap, including bitmaps
         * served from the cache.
         */
        @Override
        public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap,
                      BitmapDisplayConfig config, BitmapLoadFrom from) {
            //赋值成Round图片
            imageView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
        }

        /**
         * Progress values are ignored, so no loading indicator is shown.
         */
        @Override
        public void onLoading(ImageView container, String uri,
                      BitmapDisplayConfig displayConfig, long total, long current) {

        }
    }


}
