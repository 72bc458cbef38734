package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Logging out from the settings reached from the Mine tab. */
public class MySettingActivityTest extends AppTestCase {

    @Test
    public void exitLogsOutOpensLoginAndSendsMainBackHome() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.appcenter_viewpager);
        main.findViewById(R.id.rb_pic).performClick();
        settle(300);
        assertEquals(2, pages.getCurrentItem());
        Fragment minePage = ((AppCenterViewPagerAdapter) pages.getAdapter()).getItem(2);
        ListView mine = (ListView) minePage.getView().findViewById(R.id.mine_list);
        mine.performItemClick(null, 5, 5);
        Activity setting = follow(main);
        assertEquals(MySettingActivity.class, setting.getClass());

        setting.findViewById(R.id.exit).performClick();
        settle(100);
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertEquals("", UserInfoPref.getInstance().getPhone());
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("MobclickAgent");
        assertTrue(analytics.get(analytics.size() - 1).msg.startsWith("sign off"));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class, activityClass(login));
        assertEquals("3", login.getStringExtra("login_from"));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MainActivity.EXIT_MESSAGE_ACTION, broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(setting.isFinishing());
        assertEquals("MainActivity back on Home", 0, pages.getCurrentItem());
    }
}
