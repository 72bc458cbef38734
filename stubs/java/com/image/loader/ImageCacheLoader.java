/* Stand-in for the com.image.loader image-cache library, which no registry serves: it hands each image to the xUtils BitmapUtils stand-in, which downloads, caches and shows it. */
package com.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;

/**
 * Loads images from their addresses into ImageViews, with a 1 MB memory cache and a 5 MB disk
 * cache in the app's cache folder.
 */
public class ImageCacheLoader {

    private static final int MEMORY_CACHE_SIZE = 1024 * 1024;
    private static final int DISK_CACHE_SIZE = 5 * 1024 * 1024;

    private final BitmapUtils bitmapUtils;

    public ImageCacheLoader(Context context) {
        String cacheDir = new File(context.getCacheDir(), "image_cache").getPath();
        bitmapUtils = new BitmapUtils(context, cacheDir, MEMORY_CACHE_SIZE, DISK_CACHE_SIZE).d(true);
    }

    /**
     * Shows the image at url in imageView once loaded; must be called on the main thread.
     */
    public void display(ImageView imageView, String url) {
        bitmapUtils.display(imageView, url);
    }
}
