/*
 * Checks the banner pager. pager() makes a fresh AutoScrollViewPager an activity's whole content,
 * and layOut gives it a fixed 480x200 size so its pages can be placed. The tests feed it either
 * local drawables or HomeImage lists and read back the adapter count and the current item. A last
 * test only checks that ImageLoaderUtil hands out two distinct loaders.
 */
package com.iot.glb.widght;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.view.View;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.utils.ImageLoaderUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The banner pager (AutoScrollViewPager) and the image loaders beside it. */
public class AutoScrollViewPagerTest extends AppTestCase {

    private static AutoScrollViewPager pager() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollViewPager pager = new AutoScrollViewPager(host);
        host.setContentView(pager);
        return pager;
    }

    private static void layOut(View view) {
        // Both specs are EXACTLY, so the pager is 480x200 whatever it holds; the layout pass then
        // places its pages.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 200);
    }

    @Test
    public void localPicturesTurnByThemselves() throws Exception {
        AutoScrollViewPager pager = pager();
        // With two pictures starting at item 0, the first automatic turn lands on item 1.
        pager.setImageResources(new int[] {R.drawable.home_pic_banner01, R.drawable.default_img}, 1);
        layOut(pager);
        settle(2500); // the first turn comes after 2 s
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void longerListOfImagesShowsWhole() throws Exception {
        AutoScrollViewPager pager = pager();
        pager.setImages(new ArrayList<HomeImage>(Arrays.asList(new HomeImage())), 1);
        // Going from 1 to 3 images must grow the adapter, otherwise item 2 could not be selected;
        // false makes the jump without animation.
        pager.updateImages(Arrays.asList(new HomeImage(), new HomeImage(), new HomeImage()));
        pager.setCurrentItem(2, false);
        layOut(pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void bannerAndListImagesKeepTheirOwnLoaders() {
        ImageLoaderUtil loaders = ImageLoaderUtil.getInstance();
        // assertNotSame compares identity, so the two calls must return different objects.
        assertNotSame("640x320 for banners, 150x80 for list rows",
                loaders.getSmallImageUtils(RuntimeEnvironment.getApplication()),
                loaders.getLargeImageUtils(RuntimeEnvironment.getApplication()));
    }
}
