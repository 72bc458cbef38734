/*
 * Handles two kinds of broadcast. After the device boots, it schedules a wakeup alarm again from
 * the time saved in AccountStore, but only while the account is in the report-creating login
 * state. Any other broadcast, including that alarm firing back to this same receiver, posts a
 * notification titled with the intent's "loginName" extra.
 */
package info.ralrovan.personalcreditreportengine.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.account.AccountStore;

public class AlarmReceiver extends BroadcastReceiver {

    private final int mode = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            //re-arm the pending alarm after a reboot
            AccountStore.LoginState loginState = AccountStore.getLoginState(context);
            if(loginState == AccountStore.LoginState.LOGGED_REPORT_CREATING) {
                long triggerAtMillis = AccountStore.getAlarmTime(context);
                // A stored time of zero or less means no alarm is pending, so nothing is
                // scheduled.
                if(triggerAtMillis > 0) {
                    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent newintent = new Intent(context, AlarmReceiver.class);
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, newintent, 0);
                    // RTC_WAKEUP reads the trigger time as wall-clock milliseconds and wakes the
                    // device when the alarm fires.
                    am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
                }
            }
        }
        else {
            //trigger a notification
            String loginName = intent.getStringExtra("loginName");
            showNotification(context, loginName);
        }
    }

    private void showNotification(Context context, String loginName) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.kc_pcr_ic_launcher)
                .setContentTitle(loginName)
                .setContentText(context.getString(R.string.kc_pcr_notification_content));

        // Tapping the notification removes it.
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(1, mBuilder.getNotification());
    }
}
