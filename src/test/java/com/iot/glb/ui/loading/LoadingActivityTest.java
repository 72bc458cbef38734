/*
 * LoadingActivity moves on after 4 s. The test leaves it after 1 s with back, runs it to destroy,
 * and then lets the main looper run past the 4 s mark to check that nothing is started late.
 * Looper time moves only through idleFor, so the delayed task cannot run before the activity is
 * gone.
 */
package com.iot.glb.ui.loading;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iot.glb.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The loading screen, left before its 4 s are up. */
public class LoadingActivityTest extends AppTestCase {

    @Test
    public void leavingTheLoadingScreenEarlyOpensNothingLater() throws Exception {
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
        // idleFor moves the main looper's clock on 1 s and runs only the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        loading.get().onBackPressed();
        loading.pause().stop().destroy();
        // Four more seconds puts the clock 5 s after start, past the 4 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // The shadow still records starts after destroy, so a late start would show up here.
        assertNull(shadowOf(loading.get()).getNextStartedActivity());
    }
}
