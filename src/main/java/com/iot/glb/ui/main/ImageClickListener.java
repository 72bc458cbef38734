/*
 * Handles banner taps by remembering the image on HomeActivity and sending a click-record request,
 * whose reply HomeActivity tells apart by request code.
 */
package com.iot.glb.ui.main;

import android.text.TextUtils;
import android.widget.ImageView;

import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.AutoScrollViewPager;

/**
 * Banner taps of HomeActivity: keeps the tapped image as currentImage and records the click
 * (ProductTime, type "2" a banner, module HomeLab); the reply, request 3, opens the page.
 * An image without a path is sent with id "0".
 */
class ImageClickListener implements AutoScrollViewPager.ImageOnCllick {
    final HomeActivity activity;

    ImageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(ImageView imageView, HomeImage image, int position) {
        // The image is kept before the request so the reply to request 3 can find which one was
        // tapped. A null image is stored as well.
        activity.currentImage = image;
        // For example, an image with path "a.png" and id "12" sends "12", while a null image or an
        // empty path sends "0".
        String id = image == null || TextUtils.isEmpty(image.getImagepath()) ? "0" : image.getId();
        CreditApplication.putValue("module", StatisticsCode.HomeLab.getNo());
        activity.showLoadingDialog();
        HttpRequestUtils.loadJumpJigou("", "2", id, "", "", StatisticsCode.HomeLab.getNo(),
                activity.context, activity.mUiHandler, activity.tag, 3);
    }
}
