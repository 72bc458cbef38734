/*
 * Drives the module's MainActivity against the report server stub. openLoaded builds the activity
 * and waits for the progress bar to go, and the tests compare the shown title with the stored
 * login state or with what the server knows of a token. openModule builds a host activity, opens
 * MainActivity from the intent that host starts, and records in exits every status or message
 * passed back. That lets tests walk through login, password recovery, applying, identity codes and
 * options, then check what the host got once the activity is destroyed. AccountStore keeps the
 * token, state and alarm time for all the activities a test opens.
 */
package info.ralrovan.personalcreditreportengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.ReportTestCase;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.account.AccountStore.LoginState;
import info.ralrovan.personalcreditreportengine.y;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The credit-report module's MainActivity: the page for where the account stands. */
public class MainActivityTest extends ReportTestCase {

    /**
     * The application context is the one AccountStore and the AlarmManager lookup are given.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens MainActivity and waits until the server's answers are in (the progress bar goes). */
    private MainActivity openLoaded() throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return main;
    }

    @Test
    public void noAccountShowsTheHomePage() throws Exception {
        MainActivity main = openLoaded();
        assertEquals("个人信用报告", title(main));
        assertTrue(pageText(main).startsWith("在这里查询您在中国人民银行征信中心的个人信用报告"));
    }

    @Test
    public void eachStoredStateAndEachSeededAccountShowsItsPage() throws Exception {
        // Each row holds a login state, a token the server knows, and the page title both must
        // lead to.
        Object[][] pages = {
                {LoginState.LOGGED_NONE_REPORT, "tk-zhaoliu", "暂无信用报告"},
                {LoginState.LOGGED_REPORT_CREATED, "tk-zhangsan", "报告已生成"},
                {LoginState.LOGGED_REPORT_CREATING, "tk-wangwu", "报告生成中"},
                {LoginState.LOGGED_REPORT_OLD, "tk-lisi", "报告已过期"},
                {LoginState.LOGGED_NONE_CREDIT_INFO, "tk-sunqi", "暂无信用记录"},
        };
        for (Object[] page : pages) {
            // With no token, only the stored state decides the page.
            AccountStore.setAccountToken(app, "");
            AccountStore.setLoginState(app, (LoginState) page[0]);
            assertEquals(page[0] + " stored", page[2], title(openLoaded()));

            // Logged out with a token, the page comes from the server's answer instead of the
            // store.
            AccountStore.setLoginState(app, LoginState.LOGOUT);
            AccountStore.setAccountToken(app, (String) page[1]);
            MainActivity main = openLoaded();
            assertEquals(page[1] + " at the server", page[2], title(main));
            // The state from the server must also be written back to AccountStore.
            assertEquals(page[0], AccountStore.getLoginState(app));
            if (page[0] == LoginState.LOGGED_REPORT_CREATING) {
                assertTrue(((TextView) shown(main).getView().findViewById(R.id.kc_pcr_ready_time))
                        .getText().toString().startsWith("预计生成时间："));
            }
        }
    }

    @Test
    public void failedStatusRequestShowsTheErrorDialogWhichClosesTheModule() throws Exception {
        // The status request to a closed port fails, so the module shows its error dialog;
        // confirming it finishes the activity.
        AppSession.setServerUrl(deadServerUrl());
        MainActivity main = openLoaded();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("error", ((TextView) dialog.findViewById(R.id.kc_pcr_dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.kc_pcr_dialog_message)).getText().toString()
                .startsWith("message:"));
        dialog.findViewById(R.id.kc_pcr_dialog_confirm).performClick();
        settle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void reportRequestLogsAnUnknownTokenOutAndShowsAFailureAsTheErrorDialog() throws Exception {
        // The stored state claims an old report, but the server does not know the token. The
        // report request therefore logs out, clearing the token in both AccountStore and
        // AppSession and showing the home page.
        AccountStore.setLoginState(app, LoginState.LOGGED_REPORT_OLD);
        AccountStore.setAccountToken(app, "tk-unknown");
        MainActivity main = openLoaded();
        assertEquals("个人信用报告", title(main));
        assertEquals("", AccountStore.getAccountToken(app));
        assertEquals(LoginState.LOGOUT, AccountStore.getLoginState(app));
        assertEquals("", AppSession.getInstance().getToken());

        AccountStore.setAccountToken(app, "tk-zhangsan");
        final MainActivity failing = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty session token shows the status answer is in. The server is switched off only
        // after that, so just the later report request fails.
        settleUntil(() -> !AppSession.getInstance().getToken().isEmpty());
        AppSession.setServerUrl(deadServerUrl());
        settleUntil(() -> failing.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("error", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.kc_pcr_dialog_title))
                .getText().toString());
        assertEquals("个人信用报告", title(failing));
    }

    @Test
    public void touchesAreDroppedWhileTheReportLoads() throws Exception {
        AccountStore.setAccountToken(app, "tk-zhangsan");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleUntil(() -> !AppSession.getInstance().getToken().isEmpty());
        settle(200); // the status is in; the report request goes 1.5 s later
        // The tap comes in the gap before the report request and must be dropped, so back does not
        // finish the activity yet.
        tap(main, shown(main).getView().findViewById(R.id.kc_pcr_header_iv_left));
        assertFalse(main.isFinishing());
        settleUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("报告已生成", title(main));
        // Once the report is in, the same tap is handled and finishes the activity.
        tap(main, shown(main).getView().findViewById(R.id.kc_pcr_header_iv_left));
        assertTrue(main.isFinishing());
    }

    /**
     * Touches go through the activity's dispatchTouchEvent rather than performClick, so the
     * activity's own touch handling can drop them. The point is the view's centre in window
     * coordinates.
     */
    private static void tap(MainActivity activity, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    @Test
    public void backPopsAPageWhenLoggedOutAndClosesAtOnceWhenLoggedInWithDefaultBackOff()
            throws Exception {
        MainActivity out = openLoaded();
        // With the back default off and logged out, back first pops the chosen page, and only a
        // back on the home page finishes.
        out.setBackPressDefault(false);
        out.showChooseFragment();
        settle(100);
        assertEquals("选择验证方式", title(out));
        tapBack(out);
        assertEquals("个人信用报告", title(out));
        assertFalse(out.isFinishing());
        tapBack(out);
        assertTrue(out.isFinishing());

        AccountStore.setAccountToken(app, "tk-zhangsan");
        MainActivity in = openLoaded();
        in.showCreditInfoFragment();
        settle(100);
        // Logged in with the default left as it is, back pops back to the report page.
        tapBack(in);
        assertEquals("报告已生成", title(in));
        in.setBackPressDefault(false);
        in.showCreditInfoFragment();
        settle(100);
        // Logged in with the default off, back finishes at once.
        tapBack(in);
        assertTrue(in.isFinishing());
    }

    /** What the module handed to the host's callback: the status's name, or the message. */
    private final List<String> exits = new ArrayList<String>();

    /** Opens the module as the host does, through y.a().a(), and waits for its first page. */
    private ActivityController<MainActivity> openModule() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback appends each report from the module, so a test sees every exit in order.
        y.a().a(host, "", -1, (status, message) -> exits.add(status != null ? status.name() : message));
        Intent next = shadowOf(host).getNextStartedActivity();
        // MainActivity is built from the host's intent, so whatever that intent carries reaches
        // it.
        ActivityController<MainActivity> module = Robolectric.buildActivity(MainActivity.class, next).setup();
        final MainActivity main = module.get();
        settleUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return module;
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** Taps the shown page's button and waits until what shows is the title or the message. */
    private static void tapPageButton(final MainActivity main, final String titleOrMessage)
            throws InterruptedException {
        // The reset keeps a toast from an earlier tap from matching.
        ShadowToast.reset();
        main.findViewById(R.id.kc_pcr_page_button).performClick();
        // Refused input is answered by a toast and a step that succeeds by a new page title, so
        // either one ends the wait.
        settleUntil(() -> titleOrMessage.equals(ShadowToast.getTextOfLatestToast())
                || titleOrMessage.equals(title(main)));
        // If no toast matched, the title must; this turns a timeout into a clear failure.
        if (!titleOrMessage.equals(ShadowToast.getTextOfLatestToast())) {
            assertEquals(titleOrMessage, title(main));
        }
    }

    private static void tapAndSettle(Activity activity, int view) throws InterruptedException {
        activity.findViewById(view).performClick();
        settle(100);
    }

    @Test
    public void logInShowsTheAccountsPageAndAWrongPasswordItsMessage() throws Exception {
        MainActivity main = openModule().get();
        // An empty name is refused before the password is checked, and both are refused without a
        // request; the wrong password gets the server's message.
        tapPageButton(main, "请输入登录名");
        type(main, R.id.kc_pcr_login_name, "zhaoliu");
        tapPageButton(main, "请输入密码");
        type(main, R.id.kc_pcr_password, "654321");
        tapPageButton(main, "登录名或密码错误");
        type(main, R.id.kc_pcr_password, "123456");
        tapPageButton(main, "暂无信用报告");
        // A successful login stores the token in both AccountStore and AppSession.
        assertEquals("tk-zhaoliu", AccountStore.getAccountToken(app));
        assertEquals("tk-zhaoliu", AppSession.getInstance().getToken());
    }

    @Test
    public void findPasswordOpensItsPageAndThePasswordItSentLogsIn() throws Exception {
        MainActivity main = openModule().get();
        main.findViewById(R.id.kc_pcr_forget_password).performClick();
        FindPasswordActivity find = (FindPasswordActivity) follow(main);
        type(find, R.id.kc_pcr_login_name, "lisi");
        find.findViewById(R.id.kc_pcr_find_password).performClick();
        // The wait lasts until the stub has sent a new password for this name; after that the old
        // password is refused.
        settleUntil(() -> reportServer.lastSent("lisi") != null);
        type(main, R.id.kc_pcr_login_name, "lisi");
        type(main, R.id.kc_pcr_password, "123456");
        tapPageButton(main, "登录名或密码错误");
        // The sent text is the prefix "新密码 " followed by the password, so removing the prefix
        // leaves the password.
        type(main, R.id.kc_pcr_password, reportServer.lastSent("lisi").replace("新密码 ", ""));
        tapPageButton(main, "报告已过期");
    }

    @Test
    public void applyingWithTheChosenWaysAnswersLeavesTheReportBeingCreated() throws Exception {
        AccountStore.setAccountToken(app, "tk-zhaoliu");
        ActivityController<MainActivity> module = openModule();
        MainActivity main = module.get();
        // For an account with no report, the button leads to choosing a verification way, then the
        // bank-card fields.
        tapPageButton(main, "选择验证方式");
        tapAndSettle(main, R.id.kc_pcr_way_bank_card);
        tapPageButton(main, "请输入您的银行卡号");
        type(main, R.id.kc_pcr_field_first, "6228480000000004");
        type(main, R.id.kc_pcr_field_second, "13800000009");
        // A wrong second field is refused; the right one submits, and the next tap shows the
        // report being created.
        tapPageButton(main, "验证信息不正确");
        type(main, R.id.kc_pcr_field_second, "13800000004");
        tapPageButton(main, "申请已提交");
        tapPageButton(main, "报告生成中");
        assertTrue(((TextView) main.findViewById(R.id.kc_pcr_ready_time)).getText().toString()
                .startsWith("预计生成时间："));
        assertTrue(reportServer.lastSent("zhaoliu").startsWith("身份验证码 "));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The module schedules an alarm for exactly the time it stored in AccountStore.
        assertEquals(AccountStore.getAlarmTime(app), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        main.onBackPressed();
        module.destroy();
        // After back and destroy the host has received exactly one status, the creating one.
        assertEquals(List.of("KC_PCR_REPORT_CREATING"), exits);
    }

    @Test
    public void theIdentityCodeOpensTheReportWhichHandsItsIdToTheHost() throws Exception {
        AccountStore.setAccountToken(app, "tk-zhangsan");
        ActivityController<MainActivity> module = openModule();
        MainActivity main = module.get();
        // For an account with a report, the button opens code entry. An empty code gets a toast
        // and a wrong one the server's message.
        tapPageButton(main, "输入身份验证码");
        tapPageButton(main, "请输入身份验证码");
        type(main, R.id.kc_pcr_identity_code, "000000");
        tapPageButton(main, "身份验证码错误");
        type(main, R.id.kc_pcr_identity_code, "a1b2c3");
        main.findViewById(R.id.kc_pcr_page_button).performClick();
        // The right code finishes MainActivity and starts ReportActivity, read from main's started
        // intents below.
        settleUntil(main::isFinishing);
        module.destroy();
        ActivityController<ReportActivity> reportController = Robolectric.buildActivity(
                ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ReportActivity report = reportController.get();
        settleUntil(() -> pageText(report).startsWith("报告编号：R1001"));
        shown(report).getView().findViewById(R.id.kc_pcr_header_tv_right).performClick();
        reportController.destroy();
        // The report page's right header button hands the report id to the host, which is the only
        // exit recorded.
        assertEquals(List.of("R1001"), exits);
    }

    @Test
    public void noCreditInfoLeadsToTheCreditInformation() throws Exception {
        AccountStore.setAccountToken(app, "tk-sunqi");
        // An account with no credit record is led to the credit information page.
        tapPageButton(openModule().get(), "信用信息");
    }

    @Test
    public void optionsLeadToTheirPagesAndSettingsLogOut() throws Exception {
        AccountStore.setAccountToken(app, "tk-wangwu");
        ActivityController<MainActivity> module = openModule();
        MainActivity main = module.get();
        tapAndSettle(main, R.id.kc_pcr_header_tv_right);
        assertEquals("更多选项", title(main));
        int[] options = {R.id.kc_pcr_option_view, R.id.kc_pcr_option_apply};
        String[] titles = {"输入身份验证码", "选择验证方式"};
        for (int i = 0; i < options.length; i++) {
            tapAndSettle(main, options[i]);
            assertEquals(titles[i], title(main));
            // Back returns to the options page, so the next option can be tapped.
            tapBack(main);
        }
        tapAndSettle(main, R.id.kc_pcr_option_settings);
        // Settings' button logs out: the home title returns, the token is cleared, the state is
        // LOGOUT, and the host gets the cancel status once the activity is destroyed.
        tapPageButton(main, "个人信用报告");
        assertEquals("", AccountStore.getAccountToken(app));
        assertEquals(LoginState.LOGOUT, AccountStore.getLoginState(app));
        assertTrue(main.isLoggedOut());
        module.destroy();
        assertEquals(List.of("KC_PCR_CANCEL"), exits);
    }
}
