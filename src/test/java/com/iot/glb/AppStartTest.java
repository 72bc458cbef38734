/*
 * An end-to-end start-up test on AppTestCase's stub server. It starts the launcher activity, moves
 * the main looper's clock past the loading delay and follows each started activity. It taps
 * through the guide and checks that the home list filled from the server. After each step it waits
 * in settle, so replies and images arrive before the screenshot.
 */
package com.iot.glb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.ui.loading.GuideActivity;
import com.iot.glb.ui.loading.LoadingActivity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The app's start, as the README's start command runs it: launches the LAUNCHER activity as
 * Android would, lets its 4 s timer run, goes through the guide of the first launch and writes a
 * PNG of each screen it reaches to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherShowsTheGuideThenTheFilledHomeTab() throws Exception {
        // The intent comes from the package manager, so whatever the manifest marks as launcher is
        // started; the test then checks that it is LoadingActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity loading = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        assertEquals(LoadingActivity.class, loading.getClass());
        settle(500);
        screenshot(loading, "1-loading");

        // idleFor moves Robolectric's paused main-looper clock on by 4000 ms, running the delayed
        // start of the next activity without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity guide = follow(loading);
        assertEquals(GuideActivity.class, guide.getClass());
        screenshot(guide, "2-guide");

        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_viewPager);
        // Index 2 is the third page, reached without animation; the test expects it to be the last
        // one.
        pages.setCurrentItem(2, false);
        settle(100);
        screenshot(guide, "3-guide-last");
        // Every child the pager holds is searched, and only a visible start button is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View start = pages.getChildAt(i).findViewById(R.id.startServer);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        Activity main = follow(guide);
        assertEquals(MainActivity.class, main.getClass());
        settle(3000);
        screenshot(main, "4-main-home");
        ListView products = (ListView) main.findViewById(R.id.home_listView);
        // More than one row is required, so an adapter holding a single item does not pass.
        assertTrue("home list filled from the server", products.getAdapter().getCount() > 1);
    }
}
