/* Stand-in for xUtils' bitmap module, which no registry serves as a jar: the display settings BitmapUtils loads with and hands to its callbacks. */
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * How BitmapUtils decodes and shows an image: the largest size to decode to (0 for no limit),
 * the pixel format, and the drawable shown while loading and after a failure (null for none).
 */
public class BitmapDisplayConfig {

    private int bitmapMaxWidth;
    private int bitmapMaxHeight;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;

    public int getBitmapMaxWidth() {
        return bitmapMaxWidth;
    }

    public int getBitmapMaxHeight() {
        return bitmapMaxHeight;
    }

    public void setBitmapMaxSize(int width, int height) {
        this.bitmapMaxWidth = width;
        this.bitmapMaxHeight = height;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }
}
