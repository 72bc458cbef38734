/*
 * Tests the credit-card zone screen against the stub server. zone() builds CreditCardHomeActivity
 * and waits for its data. started reads the class of the activity it asked for. The tests check
 * what a logged-in user can open and that each entry point sends a logged-out user to
 * LoginActivity. They also check that a failing server gives a toast and an empty grid.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.config.AppConfig;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.mine.loan.MineLoanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The card zone: CreditCardHomeFragment in its host CreditCardHomeActivity. */
public class CreditCardHomeActivityTest extends AppTestCase {

    private Activity zone() throws Exception {
        Activity zone = Robolectric.buildActivity(CreditCardHomeActivity.class).setup().get();
        // A second of settle lets the zone's requests to the stub server answer before a test
        // reads the lists.
        settle(1000);
        return zone;
    }

    private static String started(Activity from) {
        // The intent is removed as it is read, so each call sees the start caused by the latest
        // click only.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerCardOpensItsPage() throws Exception {
        // logIn runs before the activity is built, so the zone starts with a stored token.
        logIn();
        Activity zone = zone();
        assertEquals("信用卡专区", CreditCardListActivityTest.title(zone));
        GridView hot = (GridView) zone.findViewById(R.id.creditcard_grid);
        assertEquals("the hot card of each bank", 4, hot.getAdapter().getCount());
        assertEquals("the header and the four newest cards", 5,
                ((ListView) zone.findViewById(R.id.home_creditcrard)).getAdapter().getCount());

        // Position 3 is the fourth hot card; the title of the page it opens is checked after
        // following it.
        hot.performItemClick(null, 3, 3);
        settle(1000);
        Activity page = follow(zone);
        assertEquals(CreditCardJumpActivity.class, page.getClass());
        assertEquals("中信i白金卡", CreditCardListActivityTest.title(page));
    }

    @Test
    public void cardsAndQueryNeedALogin() throws Exception {
        // No logIn here, so the grid, the list and the query button must each lead to
        // LoginActivity.
        Activity zone = zone();
        ((GridView) zone.findViewById(R.id.creditcard_grid)).performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), started(zone));
        ((ListView) zone.findViewById(R.id.home_creditcrard)).performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(), started(zone));
        zone.findViewById(R.id.right_text).performClick();
        assertEquals(LoginActivity.class.getName(), started(zone));
    }

    @Test
    public void bannerKindsAndQueryOpenTheirScreens() throws Exception {
        logIn();
        Activity zone = zone();
        zone.findViewById(R.id.creditcard_banner).performClick();
        Intent banner = shadowOf(zone).getNextStartedActivity();
        assertEquals(CreditGuideActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://h5.glb.example/card/activity.html", banner.getStringExtra("url"));

        // The four kind buttons are expected to send categories "2" to "5" in this order, e.g.
        // creditcard_new, at k 2, must send "4".
        int[] kinds = {com.iot.glb.R.id.creditcard_wanggou, com.iot.glb.R.id.creditcard_shangwu,
                com.iot.glb.R.id.creditcard_new, com.iot.glb.R.id.creditcard_gaoequxian};
        for (int k = 0; k < kinds.length; k++) {
            zone.findViewById(kinds[k]).performClick();
            assertEquals(String.valueOf(k + 2), shadowOf(zone).getNextStartedActivity().getStringExtra("category"));
        }

        zone.findViewById(R.id.right_text).performClick();
        // follow builds the started MineLoanActivity so its pager page and lit tab can be checked.
        Activity mine = follow(zone);
        assertEquals(MineLoanActivity.class, mine.getClass());
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.person_viewpager)).getCurrentItem());
        assertTrue("the card tab is the one lit", mine.findViewById(R.id.mine_card).isSelected());
    }

    @Test
    public void failingServerSaysSo() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Pointing AppConfig at a refusing port after the @Before start makes this test alone fail
        // its requests; stopServer resets the URL afterwards.
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        Activity zone = zone();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The grid's adapter stays empty after the failure.
        assertEquals(0, ((GridView) zone.findViewById(R.id.creditcard_grid)).getAdapter().getCount());
    }
}
