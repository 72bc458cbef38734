/*
 * Exercises each row of the settings list and its exit button. Rows 0 to 4 open about us,
 * feedback, the hotline dialog, the business dialog and the market page. The tests share the
 * settings field: tapRow logs in and builds the screen only on its first call in a test, so later
 * taps, dialogs and started intents all belong to that one activity. The last test reaches the
 * screen through the Mine tab of MainActivity instead, so it can also check what exiting does to
 * that page.
 */
package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings screen: logging out, about us, feedback, hotline, business, rate. */
public class MySettingActivityTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test method, so this is null at the start of every test
     * and is set by the first tapRow.
     */
    private Activity settings;

    /** Opens 设置 and taps its row at position. */
    private void tapRow(int position) throws Exception {
        // Building the screen lazily keeps one activity, so getNextStartedActivity and
        // ShadowDialog later read what the earlier taps on this same screen produced.
        if (settings == null) {
            logIn();
            settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        }
        ((ListView) settings.findViewById(R.id.mine_list)).performItemClick(null, position, 0);
    }

    @Test
    public void aboutUsShowsTheVersionAndTheUpdateCheckAnswer() throws Exception {
        tapRow(0);
        Activity about = follow(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals("v2.2.3", ((TextView) about.findViewById(R.id.publish_metting_show)).getText().toString());
        // The update check answers after the version is shown, so the toast is read only after
        // settling.
        settle(200);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackSendsTheTextWithTheChosenTopics() throws Exception {
        tapRow(1);
        Activity suggestion = follow(settings);
        assertEquals(SuggestionActivity.class, suggestion.getClass());
        // Topic labels act as toggles: one tap leaves suggest_tv2 selected for the send that
        // follows.
        suggestion.findViewById(R.id.suggest_tv2).performClick();
        assertTrue(suggestion.findViewById(R.id.suggest_tv2).isSelected());
        EditText text = (EditText) suggestion.findViewById(R.id.suggestion);
        text.setText("希望增加更多产品");
        suggestion.findViewById(R.id.send).performClick();
        settle(1500);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The emptied field shows that the success path ran after the reply, not just that the
        // toast appeared.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void hotlineDialogOpensTheDialer() throws Exception {
        tapRow(2);
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertTrue(hotline.isShowing());
        // Confirming both dismisses the dialog and starts the dial intent from the settings
        // activity, which is why that intent is read from settings.
        hotline.findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(hotline.isShowing());
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void businessDialogShowsAndCloses() throws Exception {
        tapRow(3);
        Dialog business = ShadowDialog.getLatestDialog();
        assertTrue(business.isShowing());
        business.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(business.isShowing());

        tapRow(5); // the exit button's row, past the five items
        // Tapping past the last item is expected to do nothing: the screen stays open and no
        // activity starts.
        assertFalse(settings.isFinishing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheAppsPageInAMarket() throws Exception {
        tapRow(4);
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calvovo.jielema", market.getDataString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndRatingWithoutAMarketSaysSo() throws Exception {
        tapRow(1);
        Activity suggestion = follow(settings);
        suggestion.findViewById(R.id.suggest_tv1).performClick();
        suggestion.findViewById(R.id.send).performClick();
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be null, hence the guard; no showing dialog means an empty text
        // never reached the sending step.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // checkActivities(true) makes startActivity throw for intents that no installed activity
        // resolves, so the market intent fails and the screen falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(4);
        assertEquals("请先安装个应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitLogsOutOpensLoginAndSendsMainBackHome() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.appcenter_viewpager);
        // The rb_pic button switches the pager to page 2, the Mine page, as asserted next.
        main.findViewById(R.id.rb_pic).performClick();
        settle(300);
        assertEquals(2, pages.getCurrentItem());
        Fragment minePage = ((AppCenterViewPagerAdapter) pages.getAdapter()).getItem(2);
        ListView mine = (ListView) minePage.getView().findViewById(R.id.mine_list);
        // Row 5 of the Mine list opens the settings screen, which follow then returns.
        mine.performItemClick(null, 5, 5);
        Activity setting = follow(main);
        assertEquals(MySettingActivity.class, setting.getClass());

        // One exit tap clears the token and phone, logs a sign-off event, starts login with
        // login_from "3", sends EXIT_MESSAGE_ACTION and finishes, and MainActivity answers that
        // broadcast by going back to page 0.
        setting.findViewById(R.id.exit).performClick();
        settle(100);
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertEquals("", UserInfoPref.getInstance().getPhone());
        // Only the newest MobclickAgent entry is checked, since earlier steps may already have
        // logged others under that tag.
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("MobclickAgent");
        assertTrue(analytics.get(analytics.size() - 1).msg.startsWith("sign off"));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class, activityClass(login));
        assertEquals("3", login.getStringExtra("login_from"));
        // The last broadcast is taken because others may have been sent before the exit.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MainActivity.EXIT_MESSAGE_ACTION, broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(setting.isFinishing());
        assertEquals("MainActivity back on Home", 0, pages.getCurrentItem());
    }
}
