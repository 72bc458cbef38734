package info.ralrovan.personalcreditreportengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.ReportTestCase;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.account.AccountStore.LoginState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The credit-report module's MainActivity: the page for where the account stands. */
public class MainActivityTest extends ReportTestCase {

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
        Object[][] pages = {
                {LoginState.LOGGED_NONE_REPORT, "tk-zhaoliu", "暂无信用报告"},
                {LoginState.LOGGED_REPORT_CREATED, "tk-zhangsan", "报告已生成"},
                {LoginState.LOGGED_REPORT_CREATING, "tk-wangwu", "报告生成中"},
                {LoginState.LOGGED_REPORT_OLD, "tk-lisi", "报告已过期"},
                {LoginState.LOGGED_NONE_CREDIT_INFO, "tk-sunqi", "暂无信用记录"},
        };
        for (Object[] page : pages) {
            AccountStore.setAccountToken(app, "");
            AccountStore.setLoginState(app, (LoginState) page[0]);
            assertEquals(page[0] + " stored", page[2], title(openLoaded()));

            AccountStore.setLoginState(app, LoginState.LOGOUT);
            AccountStore.setAccountToken(app, (String) page[1]);
            MainActivity main = openLoaded();
            assertEquals(page[1] + " at the server", page[2], title(main));
            assertEquals(page[0], AccountStore.getLoginState(app));
            if (page[0] == LoginState.LOGGED_REPORT_CREATING) {
                assertTrue(((TextView) shown(main).getView().findViewById(R.id.kc_pcr_ready_time))
                        .getText().toString().startsWith("预计生成时间："));
            }
        }
    }

    @Test
    public void failedStatusRequestShowsTheErrorDialogWhichClosesTheModule() throws Exception {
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
        AccountStore.setLoginState(app, LoginState.LOGGED_REPORT_OLD);
        AccountStore.setAccountToken(app, "tk-unknown");
        MainActivity main = openLoaded();
        assertEquals("个人信用报告", title(main));
        assertEquals("", AccountStore.getAccountToken(app));
        assertEquals(LoginState.LOGOUT, AccountStore.getLoginState(app));
        assertEquals("", AppSession.getInstance().getToken());

        AccountStore.setAccountToken(app, "tk-zhangsan");
        final MainActivity failing = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        tap(main, shown(main).getView().findViewById(R.id.kc_pcr_header_iv_left));
        assertFalse(main.isFinishing());
        settleUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("报告已生成", title(main));
        tap(main, shown(main).getView().findViewById(R.id.kc_pcr_header_iv_left));
        assertTrue(main.isFinishing());
    }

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
        // No page of the module pushes one yet: the test pushes as they would.
        MainActivity out = openLoaded();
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
        tapBack(in);
        assertEquals("报告已生成", title(in));
        in.setBackPressDefault(false);
        in.showCreditInfoFragment();
        settle(100);
        tapBack(in);
        assertTrue(in.isFinishing());
    }
}
