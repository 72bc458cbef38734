/*
 * Static helpers, each opening the private preferences file through prefs and reading or writing
 * one key. Writes use commit, so they are on disk when the call returns, and they block the
 * calling thread meanwhile. The login state is stored as the enum constant's name and read back
 * with valueOf, so renaming a constant makes a stored old name read as LOGOUT.
 */
package info.ralrovan.personalcreditreportengine.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's saved state, in the SharedPreferences file "kc_pcr_account": login state
 * ("login_state", a LoginState name), token ("account_token"), app channel ("channel"), the time
 * of the pending report alarm ("alarm_time", ms) and the automation flag ("automation_enabled").
 */
public class AccountStore {

	/**
	 * Where the account stands with the credit centre; each state has its own page.
	 */
	public enum LoginState {
		LOGOUT,
		LOGGED_NONE_REPORT,
		LOGGED_REPORT_CREATED,
		LOGGED_REPORT_CREATING,
		LOGGED_REPORT_OLD,
		LOGGED_NONE_CREDIT_INFO
	}

	private static final String PREF_NAME = "kc_pcr_account";

	private static final String KEY_LOGIN_STATE = "login_state";
	private static final String KEY_ACCOUNT_TOKEN = "account_token";
	private static final String KEY_CHANNEL = "channel";
	private static final String KEY_ALARM_TIME = "alarm_time";
	private static final String KEY_AUTOMATION = "automation_enabled";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return the stored state; LOGOUT when none (or an unknown one) is stored
	 */
	public static LoginState getLoginState(Context context) {
		// The default is LOGOUT's own name, so an empty file gives LOGOUT without reaching the
		// catch.
		String name = prefs(context).getString(KEY_LOGIN_STATE, LoginState.LOGOUT.name());
		try {
			// valueOf throws IllegalArgumentException for a name that no constant has, such as the
			// name of a renamed constant.
			return LoginState.valueOf(name);
		} catch (IllegalArgumentException e) {
			return LoginState.LOGOUT;
		}
	}

	public static void setLoginState(Context context, LoginState state) {
		// state must not be null, because its name() is called.
		prefs(context).edit().putString(KEY_LOGIN_STATE, state.name()).commit();
	}

	/**
	 * @return the account's token, "" when none is stored
	 */
	public static String getAccountToken(Context context) {
		return prefs(context).getString(KEY_ACCOUNT_TOKEN, "");
	}

	public static void setAccountToken(Context context, String token) {
		// A null token removes the key, so the next getAccountToken returns "".
		prefs(context).edit().putString(KEY_ACCOUNT_TOKEN, token).commit();
	}

	public static void setChannel(Context context, String channel) {
		prefs(context).edit().putString(KEY_CHANNEL, channel).commit();
	}

	/**
	 * @return when the report alarm goes off (ms since the epoch); 0 when no alarm is pending
	 */
	public static long getAlarmTime(Context context) {
		// 0 is the "none" value; ReportResponseListener only sets an alarm for a time above 0.
		return prefs(context).getLong(KEY_ALARM_TIME, 0);
	}

	public static void setAlarmTime(Context context, long triggerAtMillis) {
		prefs(context).edit().putLong(KEY_ALARM_TIME, triggerAtMillis).commit();
	}

	public static void setAutomationEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(KEY_AUTOMATION, enabled).commit();
	}
}
