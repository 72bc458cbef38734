/*
 * Drives the notice list screen after a logged-in start with the unread flag set and a count of
 * two stored in UserInfoPref. It checks what the screen lists and that opening it clears that
 * unread state. The helper open seeds the preference before it builds the activity, so every test
 * starts from a screen that has messages pending.
 */
package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.iot.glb.AppTestCase;
import com.iot.glb.R;
import com.iot.glb.bean.News;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.service.MessageService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyNoticeActivityTest extends AppTestCase {

    private Activity open() throws Exception {
        logIn();
        // Seeding the flag and a count of two first gives the screen something to clear, so
        // reading zero and false afterwards proves the screen reset them.
        UserInfoPref.getInstance().setHasMessage(true).setMessageCount(2);
        Activity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        settle(1500);
        return notices;
    }

    @Test
    public void listsTheNewsAndMarksThemRead() throws Exception {
        Activity notices = open();
        assertEquals("我的消息", ((TextView) notices.findViewById(R.id.title_text)).getText().toString());
        ListView list = (ListView) notices.findViewById(R.id.my_news_listView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("系统升级通知", ((News) list.getItemAtPosition(0)).getReamrk());
        assertEquals(0, UserInfoPref.getInstance().getMessageCount());
        assertFalse(UserInfoPref.getInstance().hasMessage());

        // Running MessageService after the list was read checks that the count stays at zero once
        // the service has also asked the server.
        Robolectric.buildService(MessageService.class).create();
        settle(1000);
        assertEquals("no unread news left on the server", 0, UserInfoPref.getInstance().getMessageCount());
    }

    @Test
    public void tappingNewsWithAPageOpensIt() throws Exception {
        Activity notices = open();
        ListView list = (ListView) notices.findViewById(R.id.my_news_listView);
        // Position 2 is the last of the three listed items, and it is the one whose tap leads to
        // the detail page checked below.
        list.performItemClick(null, 2, 0);
        Activity page = follow(notices);
        assertEquals(MyNoticeJumpActivity.class, page.getClass());
        assertEquals("消息详情", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.little_loan_jump);
        assertEquals("https://h5.glb.example/news/3.html", shadowOf(web).getLastLoadedUrl());
    }
}
