/*
 * Drives the notice screen against the known user's messages. openNotices logs in, lets
 * MessageService fetch the unread counts, then opens MyNoticeActivityNew. tab() reaches a page's
 * list through its fragment tag, and item() reads one row's News. The tests tap tabs and rows,
 * then check the lists, the page or product that opens, and the counts kept in UserInfoPref. Each
 * click is followed by a wait, so the request and the list refresh have landed before the
 * assertions read them.
 */
package com.iot.glb.ui.mine.xiaoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.News;
import com.iot.glb.bean.Product;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.service.MessageService;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The known user's news (type 1): 系统升级通知 (read), 闪电借额度提升 (product 1), 借款攻略 (a page);
 * activities (type 2): 新用户专享福利 (read, a page), 用钱宝首借免息 (product 8), 邀请好友赢话费 (a page).
 */
public class MyNoticeActivityNewTest extends AppTestCase {

    private Activity openNotices() throws Exception {
        logIn();
        // Creating the service runs its fetch of unread counts, and the 1 s wait lets that finish
        // before the screen opens.
        Robolectric.buildService(MessageService.class).create();
        settle(1000);
        Activity notices = Robolectric.buildActivity(MyNoticeActivityNew.class).setup().get();
        settle(1500);
        return notices;
    }

    private static ListView tab(Activity notices, int index) {
        // The tag has the FragmentPagerAdapter form "android:switcher:<pager id>:<position>", so
        // index is the page position: 0 holds activities and 1 holds news.
        return (ListView) ((MyNoticeActivityNew) notices).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.person_viewpager + ":" + index)
                .getView().findViewById(R.id.my_news_listView);
    }

    private static News item(ListView list, int position) {
        return (News) list.getItemAtPosition(position);
    }

    @Test
    public void bothTabsListTheirMessages() throws Exception {
        Activity notices = openNotices();
        // The activities tab is selected on open, so the news page is only read after tapping
        // mine_message.
        assertTrue(notices.findViewById(R.id.mine_activity).isSelected());
        ListView activities = tab(notices, 0);
        assertEquals(3, activities.getAdapter().getCount());
        assertEquals("新用户专享福利", item(activities, 0).getReamrk());

        notices.findViewById(R.id.mine_message).performClick();
        settle(1500);
        assertTrue(notices.findViewById(R.id.mine_message).isSelected());
        ListView news = tab(notices, 1);
        assertEquals(3, news.getAdapter().getCount());
        assertEquals("借款攻略：如何提高通过率", item(news, 2).getReamrk());
    }

    @Test
    public void tappingUnreadNewsMarksItReadAndOpensIt() throws Exception {
        Activity notices = openNotices();
        notices.findViewById(R.id.mine_message).performClick();
        settle(1500);
        ListView news = tab(notices, 1);
        // "0" marks the third news row unread; the same row must read "1" once the click's request
        // has returned.
        assertEquals("0", item(news, 2).getIsread());
        // The view is null and the id is 0, so only the position reaches the list's click
        // listener.
        news.performItemClick(null, 2, 0);
        Activity page = follow(notices);
        assertEquals(MyNoticeJumpActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.little_loan_jump);
        assertEquals("https://h5.glb.example/news/3.html", shadowOf(web).getLastLoadedUrl());
        // the page's script bridges stay with its host: a link elsewhere goes to the browser
        WebViewClient links = shadowOf(web).getWebViewClient();
        // false means the WebView loads a link on its own host itself; true means a link elsewhere
        // is handed off as the ACTION_VIEW intent checked next.
        assertFalse(links.shouldOverrideUrlLoading(web, "https://h5.glb.example/news/4.html"));
        assertTrue(links.shouldOverrideUrlLoading(web, "https://other.example/page"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());
        // A key other than back must leave the page open.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("only back leaves", page.isFinishing());

        settle(1500);
        assertEquals("1", item(news, 2).getIsread());
        Robolectric.buildService(MessageService.class).create();
        settle(1000);
        // Building the service again refetches the counts: 3 news, of which 1 was read, gave 2
        // unread, and reading the third leaves 1.
        assertEquals("the server keeps it read", 1, UserInfoPref.getInstance().getMessageCount());
    }

    @Test
    public void unreadCountsFollowWhatIsSeenAndReadAndNeverGoNegative() throws Exception {
        Activity notices = openNotices();
        ListView activities = tab(notices, 0);
        // Activities start with 2 unread (the second and third rows). Opening the unread page row
        // at position 2 brings the count to 1 and starts MyNoticeJumpActivity.
        activities.performItemClick(null, 2, 0);
        settle(1500);
        assertEquals(1, UserInfoPref.getInstance().getActivityCount());
        assertEquals(MyNoticeJumpActivity.class.getName(),
                shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        // The product row brings the count to 0 and opens LittleLoanDetailActivity with product 8
        // parcelled as the "product" extra.
        activities.performItemClick(null, 1, 0);
        settle(1500);
        assertEquals(0, UserInfoPref.getInstance().getActivityCount());
        Intent product = shadowOf(notices).getNextStartedActivity();
        assertEquals(LittleLoanDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("8", ((Product) product.getParcelableExtra("product")).getId());

        notices.findViewById(R.id.mine_message).performClick();
        settle(1500);
        // Opening the news tab counts its items as seen, so the count drops to 0 before anything
        // is read.
        assertEquals("seen", 0, UserInfoPref.getInstance().getMessageCount());
        tab(notices, 1).performItemClick(null, 2, 0);
        settle(1500);
        // Reading an unread item after the count is already 0 must keep it at 0, not -1.
        assertEquals(0, UserInfoPref.getInstance().getMessageCount());
    }
}
