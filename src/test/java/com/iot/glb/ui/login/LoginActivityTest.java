/*
 * Tests SMS-code login on LoginActivity against the inherited test server. logInOn requests a
 * code, reads that code back from server.lastCode, submits it and returns the login toast. The
 * login_from extra decides how the screen leaves after login. nextToast and settleUntil run the
 * main looper until a condition holds or 10 s pass, and the other screen tests reuse them. Each
 * reply toast is consumed, so the next wait sees a fresh one.
 */
package com.iot.glb.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.config.AppConfig;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.ui.mine.xiaoxi.MyNoticeActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Logging in by SMS code on LoginActivity, and a screen that sends the user there first. */
public class LoginActivityTest extends AppTestCase {

    /** Waits (up to 10 s) for the next toast, which every reply of these screens shows, and takes it. */
    static String nextToast() throws InterruptedException {
        // Waits for any toast shown since the last reset, then resets, so the next call cannot
        // return the same text again. If 10 s pass without a toast, the latest text is still read,
        // and the caller's equality assertion fails.
        settleUntil(() -> ShadowToast.shownToastCount() > 0);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Runs the main looper until done holds, up to 10 s. */
    static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each 20 ms settle, so a condition that already holds
        // returns without running the looper. When the deadline passes, the loop ends silently and
        // the caller's next assertion reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(20);
        }
    }

    /**
     * As the tests below show, "1" ends with RESULT_OK, "2" starts MyNoticeActivityNew, and "3"
     * only finishes.
     */
    private static LoginActivity open(String loginFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("login_from", loginFrom);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The SMS code goes into the login_pass field.
     */
    private static void type(Activity screen, String phone, String code) {
        ((EditText) screen.findViewById(R.id.login_name)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_pass)).setText(code);
    }

    /** Asks for a code for phone, then logs in with the code the server sent; the login's toast. */
    private String logInOn(Activity screen, String phone) throws InterruptedException {
        // Clears older toasts so that one cannot be taken for the reply to the code request.
        ShadowToast.reset();
        type(screen, phone, "");
        screen.findViewById(R.id.login_getMessage).performClick();
        // The code request's toast is awaited and dropped, so the server has recorded a code
        // before lastCode reads it.
        nextToast();
        type(screen, phone, server.lastCode(phone));
        screen.findViewById(R.id.login).performClick();
        return nextToast();
    }

    @Test
    public void getCodeStartsTheCountdownAndTheServerSendsACode() throws Exception {
        LoginActivity login = open("3");
        type(login, KNOWN_PHONE, "");
        Button getCode = (Button) login.findViewById(R.id.login_getMessage);
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        // The countdown starts on the click itself, before any reply arrives.
        assertEquals("60s", getCode.getText().toString());
        assertEquals("验证码已经发送到" + KNOWN_PHONE + ",请注意查收!", nextToast());
        assertNotNull(server.lastCode(KNOWN_PHONE));
        assertFalse("the countdown goes on", getCode.isEnabled());
    }

    @Test
    public void logInStoresTheTokenAndLeavesAsLoginFromSays() throws Exception {
        LoginActivity forResult = open("1");
        assertEquals("登录成功", logInOn(forResult, KNOWN_PHONE));
        assertFalse(UserInfoPref.getInstance().getToken().isEmpty());
        assertEquals(KNOWN_PHONE, UserInfoPref.getInstance().getPhone());
        List<ShadowLog.LogItem> push = ShadowLog.getLogsForTag("JPush");
        // The trailing space in the prefix makes sure the alias is exactly the phone number; a
        // longer number that merely starts with these digits would fail.
        assertTrue(push.get(push.size() - 1).msg.startsWith("setAliasAndTags alias=" + KNOWN_PHONE + " "));
        assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
        assertTrue(forResult.isFinishing());

        LoginActivity fromNotices = open("2");
        // A second number shows that a later login replaces the stored phone.
        assertEquals("登录成功", logInOn(fromNotices, "13800000001"));
        assertEquals("13800000001", UserInfoPref.getInstance().getPhone());
        assertEquals(MyNoticeActivityNew.class, activityClass(shadowOf(fromNotices).getNextStartedActivity()));
        assertTrue(fromNotices.isFinishing());

        LoginActivity fromMine = open("3");
        assertEquals("登录成功", logInOn(fromMine, KNOWN_PHONE));
        assertNull(shadowOf(fromMine).getNextStartedActivity());
        // With "3", nothing is started and no result is set, so the Activity default,
        // RESULT_CANCELED, remains.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromMine).getResultCode());
        assertTrue(fromMine.isFinishing());

        // The intent has extras, but login_from is absent.
        Intent noSource = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("other", "");
        LoginActivity unnamed = Robolectric.buildActivity(LoginActivity.class, noSource).setup().get();
        assertEquals("登录成功", logInOn(unnamed, KNOWN_PHONE));
        assertTrue("extras without login_from leave as from Mine", unnamed.isFinishing());
    }

    @Test
    public void inputChecksShowTheirToastAndSendNothing() throws Exception {
        LoginActivity login = open("3");
        // Each row holds a phone, a code and the expected toast. "1390000000" has 10 digits, and
        // "123" is one digit short. None of these sends a request, so one screen serves every
        // case.
        String[][] cases = {
                {"", "1234", "手机号不能为空"},
                {"1390000000", "1234", "手机号应为11位"},
                {KNOWN_PHONE, "", "验证码不能为空"},
                {KNOWN_PHONE, "123", "短信验证码为4位"}};
        for (String[] c : cases) {
            type(login, c[0], c[1]);
            login.findViewById(R.id.login).performClick();
            assertEquals(c[2], nextToast());
        }
        for (String[] c : new String[][] {{"", "手机号不能为空"}, {"1390000000", "手机号应为11位"}}) {
            type(login, c[0], "");
            login.findViewById(R.id.login_getMessage).performClick();
            assertEquals(c[1], nextToast());
            // A rejected phone leaves the button enabled, which means the countdown never started.
            assertTrue(login.findViewById(R.id.login_getMessage).isEnabled());
        }
        // Every nextToast above reset the count, so after 500 ms a count of zero means no request
        // got a reply.
        settle(500);
        assertEquals("no reply toast: nothing was sent", 0, ShadowToast.shownToastCount());
        assertNull(server.lastCode(KNOWN_PHONE));
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndTheScreenStays() throws Exception {
        LoginActivity login = open("3");
        type(login, KNOWN_PHONE, "");
        login.findViewById(R.id.login_getMessage).performClick();
        nextToast();
        // Picks a code that is sure to differ from the one sent: "1001" if the server sent "1000",
        // and "1000" otherwise.
        String wrong = server.lastCode(KNOWN_PHONE).equals("1000") ? "1001" : "1000";
        type(login, KNOWN_PHONE, wrong);
        login.findViewById(R.id.login).performClick();
        assertEquals("验证码错误", nextToast());
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRefusedOrFailedCodeRequestStopsTheCountdown() throws Exception {
        LoginActivity login = open("3");
        Button getCode = (Button) login.findViewById(R.id.login_getMessage);
        String label = getCode.getText().toString();
        // Eleven digits pass the screen's own checks, so this request is sent and refused. The
        // button must then return, enabled, with its original label.
        type(login, "12000000000", "");
        getCode.performClick();
        assertEquals("手机号格式不正确", nextToast());
        assertTrue(getCode.isEnabled());
        assertEquals(label, getCode.getText().toString());

        // Port 0 binds a free port. Closing the socket leaves that port with no listener, so the
        // connection fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        type(login, KNOWN_PHONE, "");
        getCode.performClick();
        assertEquals("加载失败", nextToast());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void mineTabWithoutATokenLogsInFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.appcenter_viewpager);
        // With no token, the tab click leaves the pager on page 0 and starts LoginActivity.
        main.findViewById(R.id.rb_pic).performClick();
        assertEquals("still on Home", 0, pages.getCurrentItem());
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, activityClass(toLogin));
        assertEquals("3", toLogin.getStringExtra("login_from"));

        // Built from the same intent, so login_from "3" carries over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        logInOn(login, KNOWN_PHONE);
        assertTrue(login.isFinishing());

        main.findViewById(R.id.rb_pic).performClick();
        // With a token stored, the same click now moves to page 2.
        assertEquals(2, pages.getCurrentItem());
        TextView phone = (TextView) main.findViewById(R.id.mine_info_phone);
        // The phone is filled once the profile reply arrives.
        settleUntil(() -> phone.getText().length() > 0);
        assertEquals(KNOWN_PHONE, phone.getText().toString());
    }
}
