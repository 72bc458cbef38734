/*
 * Checks the card tab of 我的申请, built on that tab and shown in separate steps so a test can change
 * the fragment before its first load. cardTab only creates the activity. show then moves it to
 * visible, advances the main looper by the 300 ms load delay and settles for the reply. The paging
 * test first applies for six more cards so the user has seven, then calls the list's own scroll
 * listener to fetch the later pages.
 */
package com.iot.glb.ui.mine.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.iot.glb.AppTestCase;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.net.HttpRequestUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The card tab of 我的申请 (MineLoanActivity): the user's card applications, a page at a time. */
public class MineCreditCardFragmentTest extends AppTestCase {

    /** MineLoanActivity opened on its card tab, as the card zone's 查询 opens it; not yet shown. */
    private static ActivityController<MineLoanActivity> cardTab() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineLoanActivity.class);
        // Category 1 selects the card tab, which is index 1 in the pager adapter that cards reads.
        open.putExtra("category", 1);
        return Robolectric.buildActivity(MineLoanActivity.class, open).create();
    }

    private static MineCreditCardFragment cards(MineLoanActivity mine) {
        // The tests reach straight into this fragment's listView and pageSize fields, so it is
        // fetched from the adapter rather than found by view id.
        return (MineCreditCardFragment) ((AppCenterViewPagerAdapter) mine.viewPager.getAdapter()).getItem(1);
    }

    /** The tab loads 300 ms after it is shown. */
    private static void show(ActivityController<MineLoanActivity> mine) throws Exception {
        mine.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(1000);
    }

    @Test
    public void cardTabListsTheApplicationsAndOpensOne() throws Exception {
        logIn();
        ActivityController<MineLoanActivity> mine = cardTab();
        show(mine);
        ListView list = cards(mine.get()).listView;
        assertEquals("the one application, no more pages", 1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Activity page = follow(mine.get());
        assertEquals(CreditCardSearchActivity.class, page.getClass());
        // A volume key sent to onKeyDown shows that keys other than back leave the page open.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("only back leaves", page.isFinishing());
    }

    @Test
    public void scrollingToTheEndBringsTheNextPageUntilTheLast() throws Exception {
        logIn();
        for (int card = 2; card <= 7; card++) {
            // Each call applies for one of cards 2 to 7 through the test handler, and nextReply
            // waits for that answer before the next request, so with the existing application the
            // user has seven.
            HttpRequestUtils.loadJumpCreditCarddData("" + card, "", RuntimeEnvironment.getApplication(), handler, "test", 1);
            nextReply();
        }
        ActivityController<MineLoanActivity> mine = cardTab();
        MineCreditCardFragment tab = cards(mine.get());
        // This must be set before show, because the first page loads when the tab is shown: seven
        // at three a page gives pages of 3, 3 and 1.
        tab.pageSize = 3; // three a page, so the seven applications take three pages
        show(mine);
        ListView list = tab.listView;
        // The listener is read from the private mOnScrollListener field so the test can call it
        // directly instead of scrolling a real list.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        assertEquals("page 1 and the footer", 4, list.getAdapter().getCount());

        // A fling followed by idle is treated as reaching the end: 3 rows plus the footer made 4,
        // and after page 2 there are 6 rows plus the footer, so 7.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(1000);
        assertEquals("pages 1-2 (page 2 once) and the footer", 7, list.getAdapter().getCount());
        assertEquals(1, list.getFooterViewsCount());

        // Another idle brings page 3 with its single row, so 6 rows plus 1 new row and no footer
        // still count 7.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(1000);
        assertEquals("all seven; the last page takes the footer away", 7, list.getAdapter().getCount());
        assertEquals(0, list.getFooterViewsCount());
    }
}
