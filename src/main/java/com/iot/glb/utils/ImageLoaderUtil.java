/*
 * Gives out two lazily built, process-wide xUtils BitmapUtils loaders, one for large images and
 * one for small ones, through a single shared ImageLoaderUtil. Both loaders use the same cache
 * directory, colour format, cache sizes and placeholder drawable, and differ only in the maximum
 * decode size. getInstance only creates the holder object; the loaders themselves live in static
 * fields, so a caller can use any instance and always gets the same two loaders.
 */
package com.iot.glb.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.calvovo.jielema.R;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;

/**
 *  图片加载工具类
 */
public class ImageLoaderUtil {
    /**
     * Cache folder for both loaders, formed as GlobalConf.BASE_DIR plus the platform separator
     * plus "image". Because of this, large and small images are written to one directory.
     */
    public static final String imageCacheDir = GlobalConf.BASE_DIR+ File.separator+"image";

    /**
     * Memory cache size in bytes: 1024 * 1024 = 1,048,576, which is 1 MiB per loader.
     */
    private static final int memoryCacheSize = 1024 * 1024;
    /**
     * Disk cache size in bytes: 5 * 1024 * 1024 = 5,242,880, which is 5 MiB.
     */
    private static final int diskCacheSize = 5 * 1024 * 1024;
    private static ImageLoaderUtil instance;
    private Context context;
    private static BitmapUtils bitmapUtils;
    private static BitmapUtils smallBitmapUtils;

    private ImageLoaderUtil(){
    }

    public static ImageLoaderUtil getInstance(){
        if (instance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Each getter keeps its own static BitmapUtils: images at most 640x320 here, 150x80 in the
     * small getter. The context is only used on a getter's first call.
     */
    public BitmapUtils getLargeImageUtils(Context context){
        if (null == bitmapUtils){
            bitmapUtils = new BitmapUtils(context,imageCacheDir,memoryCacheSize,diskCacheSize).d(true)
                    .e(3).configDefaultBitmapConfig(Bitmap.Config.RGB_565).configDefaultBitmapMaxSize(640,320).a(R.drawable.default_img);
        }
        return bitmapUtils;
    }

    public BitmapUtils getSmallImageUtils(Context context){
        // Built the same way as the large loader, except that decoded bitmaps are capped at 150x80
        // instead of 640x320.
        if (null == smallBitmapUtils){
            smallBitmapUtils = new BitmapUtils(context,imageCacheDir,memoryCacheSize,diskCacheSize).d(true).
                    e(3).configDefaultBitmapConfig(Bitmap.Config.RGB_565).configDefaultBitmapMaxSize(150,80).a(R.drawable.default_img);
        }
        return smallBitmapUtils;
    }
}
