/*
 * Banner pager that builds one ImageView per entry, either from server HomeImage items (setImages)
 * or from local drawable ids (setImageResources). It places them in a PagerAdapter that adds or
 * removes the prebuilt view for each position. startAutoScroll runs a Timer that, after 2 s and
 * then every 4 s, posts a message to a Handler; the Handler moves to the next page and wraps to 0
 * after the last. A tap on a page goes to the optional ImageOnCllick listener, which receives the
 * HomeImage, or null for local drawables.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvovo.jielema.R;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.utils.ImageLoaderUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollViewPager extends CustomViewPager {

    private Context context;
    /**
     * The list that the adapter's getCount reads; updateImages swaps it when the length stays the
     * same.
     */
    List<HomeImage> images;
    private PagerAdapter adapter;
    /** The scale type and the number of the ImageViews that setImages last built. */
    private int scaleType, viewCount;
    private boolean isActive = true;
    private boolean scrollPending = false;
    private boolean autoScrollEnabled = true;
    BitmapUtils bitmapUtils;
    /**
     * A scaleType of 1 gives FIT_XY; any other value gives FIT_CENTER.
     */
    private static final int SCALE_FIT_XY = 1;
    /**
     * Non-null only while auto-scroll runs. startAutoScroll checks it, so repeated calls never
     * start a second timer.
     */
    private Timer timer;
    Handler handler;
    int[] imageResIds;
    ImageOnCllick imageClickListener;

    public AutoScrollViewPager(Context context) {
        super(context);
        initialize(context);
    }

    public AutoScrollViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(final Context context) {
        this.context = context;
        // ImageLoaderUtil's shared BitmapUtils for large images.
        bitmapUtils = ImageLoaderUtil.getInstance().getLargeImageUtils(context);
        // A no-argument Handler binds to the looper of the thread that builds the view, so page
        // changes happen there and not on the Timer thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Wraps from the last page back to page 0: with 3 pages, 0→1→2→0. The pages are
                // the adapter's, from setImages or setImageResources.
                int nextImage = getCurrentItem() + 1;
                if (nextImage == getAdapter().getCount()) {
                    nextImage = 0; //重新播放第一张图片
                }
                setCurrentItem(nextImage);
            }
        };
    }

    /**
     * 设置从服务器获取的图片
     * @param images
     */
    public void setImages(List<HomeImage> images,int scaleType){
        this.images = images;
        this.scaleType = scaleType;
        // Saved so that updateImages can tell whether the existing ImageViews still match the new
        // list's length.
        this.viewCount = images.size();
        final List<ImageView> views = new ArrayList<ImageView>();
        for (int i = 0; i < images.size(); i ++){
            // Views are created with the application context, not the pager's own context.
            ImageView imageView = new ImageView(CreditApplication.getInstance().getApplicationContext());
            if (scaleType == SCALE_FIT_XY)
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            else
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            views.add(imageView);
        }
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return AutoScrollViewPager.this.images.size();
            }
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Views are reused by position: the same ImageView is removed here and added back
                // when the page is instantiated again.
                container.removeView(views.get(position));
            }
            @Override
            public Object instantiateItem(final View v, final int position) {
                ((ViewPager) v).addView(views.get(position));
                final HomeImage image = images.get(position);
                //若图片为空，加载默认图片，不为空，加载返回链接中的图片
                if (TextUtils.isEmpty(image.getImagepath())){
                    views.get(position).setImageResource(R.drawable.home_pic_banner01);
                }else {
                    bitmapUtils.display(views.get(position),image.getImagepath());
                }
                final ImageView imageView = views.get(position);
                // The listener is set again each time the page is instantiated, capturing this
                // position and this HomeImage.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null){
                            imageClickListener.onImageClick(imageView,image,position);
                        }
                    }
                });
                return views.get(position);
            }
        };
        setAdapter(adapter);
        // Auto-scroll starts only if it is enabled at the moment of this call; a timer that is
        // already running is kept.
        if (autoScrollEnabled)
            startAutoScroll();
    }

    /**
     * 更新view
     * @param images
     */
    public void updateImages(List<HomeImage> images){
        // Only replaces the list and notifies. The ImageViews built in setImages stay as they are,
        // so a list of another length gets its own from setImages.
        if (images.size() != viewCount) {
            setImages(images, scaleType);
            return;
        }
        this.images = images;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置本地图片资源
     * @param imageResIds
     */
    public void setImageResources(int[] imageResIds,int scaleType){
        this.imageResIds = imageResIds;
        final List<ImageView> views = new ArrayList<ImageView>();
        for (int i = 0; i < imageResIds.length; i ++){
            ImageView imageView = new ImageView(CreditApplication.getInstance().getApplicationContext());
            if (scaleType == SCALE_FIT_XY)
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            else
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Drawables are set once, here, so instantiateItem below only attaches the view and
            // its click listener.
            imageView.setImageResource(imageResIds[i]);
            views.add(imageView);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return AutoScrollViewPager.this.imageResIds.length;
            }
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }
            @Override
            public Object instantiateItem(final View v, final int position) {
                ((ViewPager) v).addView(views.get(position));

                final ImageView imageView = views.get(position);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null){
                            imageClickListener.onImageClick(imageView,null,position);
                        }
                    }
                });
                return views.get(position);
            }
        });
        if (autoScrollEnabled)
            startAutoScroll();
    }

    /** 设置图片点击事件 **/
    public void setOnClick(ImageOnCllick imageClickListener){
        this.imageClickListener = imageClickListener;
    }

    /** 是否自动滚动 */
    public boolean isAutoScroll(){
        return autoScrollEnabled;
    }
    /**
     * Only changes whether later setImages or setImageResources calls start scrolling. A running
     * timer goes on until stopAutoScroll is called.
     */
    public void setScroll(boolean enabled){
        autoScrollEnabled = enabled;
    }

    /** 释放资源 */
    private void release() {
        isActive = false;
        bitmapUtils = null;
        handler = null;
        System.gc();
    }

    /** 开启自动滚动线程 **/
    public void startAutoScroll(){
        if (timer == null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask only posts message 0; the page change happens in the Handler.
                    handler.sendEmptyMessage(0);
                }
            },2000,4000);
        }
    }
    public void stopAutoScroll(){
        if (timer != null){
            // A cancelled Timer cannot be scheduled again, so the field is cleared to let
            // startAutoScroll make a new one.
            timer.cancel();
            timer = null;
        }
    }
    /** 接口，设置图片点击事件 **/
    public static interface ImageOnCllick{
        void onImageClick(ImageView imageView,HomeImage image,int position);
    }
}
