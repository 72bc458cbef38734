/* Stand-in for xUtils' BitmapUtils, which no registry serves as a jar: it downloads images over HttpURLConnection on a small thread pool, keeps them in a memory LRU cache and (when turned on) a disk cache folder, and shows them on the main thread. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images from their addresses into views. display must be called on the main thread; the
 * configured loading drawable is shown at once, the download and decoding run on background
 * threads, and the result reaches the view (or the given callback) on the main thread. When a
 * view is given a new address before an older load ends, the older result is dropped, so a
 * recycled list row never shows another row's image.
 * The config methods return this BitmapUtils so they can be chained; d and e keep the obfuscated
 * names the callers use.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final Context context;
    private final File diskCacheDir;
    private final long diskCacheSize;
    private final LruCache<String, Bitmap> memoryCache;
    private final BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The address each view is waiting for; touched on the main thread only. */
    private final Map<View, String> pendingUris = new WeakHashMap<View, String>();
    /**
     * Starts false, so nothing is read from or written to disk until d(true) is called. xUtils'
     * BitmapUtils has its disk cache on by default.
     */
    private boolean diskCacheEnabled;
    private int threadPoolSize = 1;
    private ExecutorService executor;

    /**
     * @param diskCachePath folder of the disk cache, created when first written
     * @param memoryCacheSize bytes of decoded bitmaps kept in memory
     * @param diskCacheSize bytes of downloaded files kept in diskCachePath; the oldest go first
     */
    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = new File(diskCachePath);
        this.diskCacheSize = diskCacheSize;
        this.memoryCache = new LruCache<String, Bitmap>(Math.max(1, memoryCacheSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Turns the disk cache on or off (off until called).
     */
    public BitmapUtils d(boolean diskCacheEnabled) {
        this.diskCacheEnabled = diskCacheEnabled;
        return this;
    }

    /**
     * Sets how many images download at once (1 until called). Takes effect if called before the
     * first display.
     */
    public BitmapUtils e(int threadPoolSize) {
        this.threadPoolSize = Math.max(1, threadPoolSize);
        return this;
    }

    /**
     * Sets the drawable resource shown while an image loads and when it fails.
     */
    public BitmapUtils a(int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        defaultDisplayConfig.setLoadingDrawable(drawable);
        defaultDisplayConfig.setLoadFailedDrawable(drawable);
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        defaultDisplayConfig.setBitmapConfig(config);
        return this;
    }

    /**
     * Images larger than this are decoded at a power-of-two reduction that still covers it.
     */
    public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        defaultDisplayConfig.setBitmapMaxSize(maxWidth, maxHeight);
        return this;
    }

    /**
     * Shows the image at uri as the ImageView's image (the background of any other view).
     */
    public <T extends View> void display(T container, String uri) {
        display(container, uri, new DefaultBitmapLoadCallBack<T>());
    }

    /**
     * Loads the image at uri and reports it to callBack, which shows it.
     */
    public <T extends View> void display(final T container, final String uri,
            final DefaultBitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig config = defaultDisplayConfig;
        pendingUris.remove(container);
        if (TextUtils.isEmpty(uri)) {
            callBack.onLoadFailed(container, uri, copyOf(config.getLoadFailedDrawable()));
            return;
        }
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        Drawable loading = copyOf(config.getLoadingDrawable());
        if (loading != null) {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageDrawable(loading);
            } else {
                container.setBackgroundDrawable(loading);
            }
        }
        pendingUris.put(container, uri);
        executor().execute(new Runnable() {
            @Override
            public void run() {
                BitmapLoadFrom from = BitmapLoadFrom.DISK_CACHE;
                byte[] data = readDiskCache(uri);
                if (data == null) {
                    from = BitmapLoadFrom.URI;
                    data = download(uri);
                    if (data != null) {
                        writeDiskCache(uri, data);
                    }
                }
                final Bitmap bitmap = data == null ? null : decode(data, config);
                final long total = data == null ? 0 : data.length;
                final BitmapLoadFrom loadedFrom = from;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            memoryCache.put(uri, bitmap);
                        }
                        if (!uri.equals(pendingUris.get(container))) {
                            return;
                        }
                        pendingUris.remove(container);
                        if (bitmap == null) {
                            callBack.onLoadFailed(container, uri, copyOf(config.getLoadFailedDrawable()));
                        } else {
                            // Progress is reported once, only after the whole image is in and
                            // decoded, with both values equal to the byte count. xUtils reports
                            // progress as the bytes arrive.
                            callBack.onLoading(container, uri, config, total, total);
                            callBack.onLoadCompleted(container, uri, bitmap, config, loadedFrom);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same as display(imageView, uri).
     */
    public void displayImage(ImageView imageView, String uri) {
        display(imageView, uri);
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, TAG);
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }

    /**
     * Each view gets its own copy, since one Drawable can only be attached to one view.
     */
    private Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable(context.getResources());
    }

    private static byte[] download(String uri) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(uri).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "HTTP " + ((HttpURLConnection) connection).getResponseCode() + " for " + uri);
                return null;
            }
            in = connection.getInputStream();
            return readAll(in);
        } catch (IOException e) {
            Log.w(TAG, "cannot load " + uri + ": " + e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static Bitmap decode(byte[] data, BitmapDisplayConfig config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int maxWidth = config.getBitmapMaxWidth();
        int maxHeight = config.getBitmapMaxHeight();
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config.getBitmapConfig();
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private byte[] readDiskCache(String uri) {
        if (!diskCacheEnabled) {
            return null;
        }
        File file = cacheFile(uri);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = readAll(in);
            file.setLastModified(System.currentTimeMillis());
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes the download into the cache folder, then deletes the least recently used files
     * while the folder holds more than diskCacheSize bytes.
     */
    private synchronized void writeDiskCache(String uri, byte[] data) {
        if (!diskCacheEnabled || (!diskCacheDir.isDirectory() && !diskCacheDir.mkdirs())) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(cacheFile(uri));
            out.write(data);
        } catch (IOException e) {
            Log.w(TAG, "cannot cache " + uri + ": " + e);
        } finally {
            closeQuietly(out);
        }
        File[] files = diskCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > diskCacheSize; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }

    private File cacheFile(String uri) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
            return new File(diskCacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
