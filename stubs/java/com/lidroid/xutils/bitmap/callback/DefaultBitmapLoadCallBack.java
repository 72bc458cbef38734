/* Stand-in for xUtils' bitmap module, which no registry serves as a jar: the callback BitmapUtils reports a load to, on the main thread. */
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * Shows the result of a load on its view: the bitmap, or the failure drawable when one is set.
 * An ImageView gets it as its image, any other view as its background. Subclasses override to
 * show it differently.
 */
public class DefaultBitmapLoadCallBack<T extends View> {

    /**
     * Download progress in bytes; BitmapUtils reports it once, when the download has been read.
     */
    public void onLoading(T container, String uri, BitmapDisplayConfig config, long total, long current) {
    }

    /**
     * config and from are not used here, so no animation is played; the xUtils callback plays the
     * config's animation, when one is set, after showing the bitmap.
     */
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
            BitmapLoadFrom from) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    /**
     * drawable is the configured failure drawable, or null when none is set (the view is then
     * left as it is).
     */
    public void onLoadFailed(T container, String uri, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackgroundDrawable(drawable);
        }
    }
}
