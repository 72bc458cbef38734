/*
 * Drives the suggested-product screens as real Robolectric activities. Each test starts
 * MainActivity or LoanSuggestNewActivity, clicks views, and follows the started intents with the
 * LoanScreens helpers next, names, tap and until. fromHomeGrid finds a Home grid entry by its Menu
 * tag and returns the screen that entry starts, so a test can chain from Home to a list and on to
 * a product screen. Lists are checked by their title text and by the product names in listView, in
 * order.
 */
package com.iot.glb.ui.loan.suggest;

import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.names;
import static com.iot.glb.ui.loan.LoanScreens.tap;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.Menu;
import com.iot.glb.config.AppConfig;
import com.iot.glb.ui.loan.LoanHomeSuggestActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Suggested products: LoanSuggestNewActivity's tabs, LoanSearchResultActivity and the Home grid's entries. */
public class LoanSuggestTest extends AppTestCase {

    /**
     * Clicks every grid item whose Menu tag equals tag. If no item matches, nothing is clicked
     * before next(main) is asked for a started screen.
     */
    private static Activity fromHomeGrid(MainActivity main, String tag) throws Exception {
        GridView grid = (GridView) main.findViewById(R.id.creditcard_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (tag.equals(((Menu) grid.getAdapter().getItem(i)).getTag())) {
                grid.performItemClick(null, i, 0);
            }
        }
        return next(main);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text)).getText().toString();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    @Test
    public void eachTabShowsItsSuggestionsAndATapOpensTheProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity tabs = fromHomeGrid(main, "jsdk");
        assertEquals(LoanSuggestNewActivity.class, tabs.getClass());

        // next(tabs) is read after each tab click, so each screen is paired with the tab that
        // started it.
        tabs.findViewById(R.id.linear1).performClick();
        Activity quick = next(tabs);
        assertEquals("快速贷款", title(quick));
        assertEquals(Arrays.asList("闪电借", "现金侠", "信而富", "小额速贷", "用钱宝", "安心借"), names(list(quick)));
        tap(list(quick), "小额速贷");
        assertEquals(SpeedLoanDetailActivity.class, next(quick).getClass());

        tabs.findViewById(R.id.linear2).performClick();
        Activity hot = next(tabs);
        assertEquals("热门贷款", title(hot));
        // Products on this tab open LittleLoanJumpActivity, while the product tapped on the first
        // tab opened SpeedLoanDetailActivity.
        tap(list(hot), "快贷王");
        assertEquals(LittleLoanJumpActivity.class, next(hot).getClass());

        tabs.findViewById(R.id.linear3).performClick();
        Activity students = next(tabs);
        assertEquals("学生贷款", title(students));
        assertEquals(Arrays.asList("学生宝", "安心借"), names(list(students)));
    }

    @Test
    public void homeGridSuggestionEntriesOpenTheirLists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoanSuggestNewActivity.class, fromHomeGrid(main, "xejsd").getClass());

        Activity cards = fromHomeGrid(main, "xykdk");
        assertEquals(LoanSearchResultActivity.class, cards.getClass());
        assertEquals("信用卡贷款", title(cards));
        assertEquals(Arrays.asList("卡卡贷", "平安新一贷", "招联好期贷"), names(list(cards)));

        final Activity forMe = fromHomeGrid(main, "dktj");
        assertEquals(LoanHomeSuggestActivity.class, forMe.getClass());
        // This list is filled after a reply arrives, so the test polls until all 12 names are
        // shown; a tap made earlier could find no row.
        until(() -> names(list(forMe)).size() == 12);
        tap(list(forMe), "闪电借");
        assertEquals(LittleLoanDetailActivity.class, next(forMe).getClass());
    }

    @Test
    public void failedSuggestionRequestOpensNothing() throws Exception {
        // The tabs screen is built directly, so any started activity can only come from the tab
        // click.
        final Activity tabs = Robolectric.buildActivity(LoanSuggestNewActivity.class).setup().get();
        // The URL is set after setup, so only the click's request goes to the unreachable address.
        AppConfig.setServerUrl("http://localhost:1/glb");
        tabs.findViewById(R.id.linear1).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast, no screen may have been started.
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }
}
