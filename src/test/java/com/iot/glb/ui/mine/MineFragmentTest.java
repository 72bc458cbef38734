/*
 * Tests the Mine tab of MainActivity. openMineTab logs in, builds MainActivity and clicks the tab
 * button, and mine finds MineFragment by the tag FragmentPagerAdapter gives the view pager's third
 * page. One test clicks each row of the mine list and checks the screen it starts. Another starts
 * MessageService and checks the unread counts it writes to UserInfoPref, the badge drawn on the
 * tab and the notice marker. The last test checks that preset counts stay when the server gives no
 * answer.
 */
package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.ui.mine.loan.MineLoanActivity;
import com.iot.glb.ui.mine.personmessage.MineMessagePersonActivity;
import com.iot.glb.ui.mine.xiaoxi.MyNoticeActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.service.MessageService;

public class MineFragmentTest extends AppTestCase {

    private Activity openMineTab() throws Exception {
        logIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(500);
        // The first settle lets the Home page load; the click on rb_pic then switches to the Mine
        // page, and the second settle waits for its user info.
        main.findViewById(R.id.rb_pic).performClick();
        settle(1500);
        return main;
    }

    public static MineFragment mine(Activity main) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so ":2" is the third page; the lookup gives null if that page was never created.
        return (MineFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.appcenter_viewpager + ":2");
    }

    @Test
    public void mineTabShowsNameAndPhoneAndItsRowsOpenTheirScreens() throws Exception {
        Activity main = openMineTab();
        assertEquals("张伟", ((TextView) main.findViewById(R.id.mine_info_name)).getText().toString());
        assertEquals(KNOWN_PHONE, ((TextView) main.findViewById(R.id.mine_info_phone)).getText().toString());

        ListView rows = (ListView) mine(main).getView().findViewById(R.id.mine_list);
        Class<?>[] screens = {MineLoanActivity.class, BrowseActivity.class, MineMessagePersonActivity.class,
                MyNoticeActivityNew.class, MySettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows start at index 1, so child i + 1 matches screens[i] and row 0 is skipped.
            rows.performItemClick(rows.getChildAt(i + 1), i + 1, 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The profile screen also receives the loaded user as a Serializable UserBorrower
            // under usermessage.
            if (screens[i] == MineMessagePersonActivity.class) {
                assertEquals("张伟", ((UserBorrower) next.getSerializableExtra("usermessage")).getName());
            }
        }
    }

    @Test
    public void messageServiceKeepsTheUnreadCountsAndTheMineTabShowsThem() throws Exception {
        Activity main = openMineTab();
        // Opening the Mine tab has bound at least one service connection; the service is then
        // built directly so its onCreate runs inside the test.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        Robolectric.buildService(MessageService.class).create();
        settle(1500);

        // unread: news 2 and 3, activities 5 and 6
        assertEquals(2, UserInfoPref.getInstance().getMessageCount());
        assertEquals(2, UserInfoPref.getInstance().getActivityCount());
        View tab = main.findViewById(R.id.rb_pic);
        // The tab is measured and laid out by hand at 160 by 100 so it has a size, and drawing
        // onto a bitmap canvas lets ShadowCanvas record each text drawn.
        tab.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 160, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888));
        tab.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The badge is the last text drawn: 2 unread news + 2 unread activities = 4.
        assertEquals("the badge on the Mine tab", "4", drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);
        ListView rows = (ListView) mine(main).getView().findViewById(R.id.mine_list);
        // Adapter row 4 is the notice row, whose yt_mine_item_notice marker shows while items are
        // unread.
        View noticeRow = rows.getAdapter().getView(4, null, rows);
        assertEquals(View.VISIBLE, noticeRow.findViewById(R.id.yt_mine_item_notice).getVisibility());
    }

    @Test
    public void theServiceKeepsTheCountsWithoutAnAnswer() throws Exception {
        // Counts are preset to 3 and 4, and the first service start runs before logIn.
        UserInfoPref.getInstance().setMessageCount(3).setActivityCount(4);
        Robolectric.buildService(MessageService.class).create();
        settle(500);
        logIn();
        server.stop();
        // With the server stopped, this service start gets no reply, and the counts must stay at 3
        // and 4.
        Robolectric.buildService(MessageService.class).create();
        settle(1500);
        assertEquals(3, UserInfoPref.getInstance().getMessageCount());
        assertEquals(4, UserInfoPref.getInstance().getActivityCount());
    }
}
