/*
 * Robolectric tests of AlarmReceiver, driven through AccountStore and the shadowed AlarmManager
 * and NotificationManager. The first two tests store a login state and an alarm time, send the
 * boot broadcast and check whether an alarm is set again. The third lets MainActivity schedule the
 * alarm for a logged-in account, fires it, and reads the notification that it posts.
 */
package info.ralrovan.personalcreditreportengine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.ReportTestCase;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.account.AccountStore.LoginState;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** AlarmReceiver: re-arms the report alarm after a reboot, and posts the notification on it. */
public class AlarmReceiverTest extends ReportTestCase {

    /**
     * These fields are built anew for each test, since JUnit makes one instance per test method.
     * Robolectric shadows alarms, so the tests read scheduled alarms from it instead of waiting
     * for them.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * The broadcast goes to the whole app, and settle(100) gives the receiver time to run before
     * the checks.
     */
    private void boot() throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle(100);
    }

    @Test
    public void bootReArmsTheAlarmWhileTheReportIsBeingCreated() throws Exception {
        // The time is one hour ahead, so the stored time is still in the future at boot.
        long readyTime = System.currentTimeMillis() + 3600000;
        AccountStore.setLoginState(app, LoginState.LOGGED_REPORT_CREATING);
        AccountStore.setAlarmTime(app, readyTime);
        boot();
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(readyTime, alarm.getTriggerAtMs());
        // The alarm's PendingIntent targets AlarmReceiver itself, so the same receiver handles the
        // alarm when it fires.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootLeavesNoAlarmWithoutAReportBeingCreatedOrWithoutATime() throws Exception {
        AccountStore.setLoginState(app, LoginState.LOGGED_REPORT_CREATED);
        AccountStore.setAlarmTime(app, System.currentTimeMillis() + 3600000);
        boot();
        AccountStore.setLoginState(app, LoginState.LOGGED_REPORT_CREATING);
        // Neither boot may leave an alarm, so the single null check after both covers both cases.
        AccountStore.setAlarmTime(app, 0);
        boot();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void theAlarmSetForAReportBeingCreatedPostsTheNotification() throws Exception {
        AccountStore.setAccountToken(app, "tk-wangwu");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The progress bar going away marks the end of MainActivity's loading, and the alarm it
        // set is taken after that. If there is no alarm, the next line throws.
        settleUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // send() fires the PendingIntent at once, without waiting for its trigger time.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        settle(100);
        Notification posted = shadowOf((NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("wangwu", shadowOf(posted).getContentTitle().toString());
        assertEquals("您的个人信用报告已生成，请打开查看。", shadowOf(posted).getContentText().toString());
    }
}
