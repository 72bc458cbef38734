/*
 * The single entry the host app calls: a() returns the one shared instance, and its a(...) stores
 * the token and theme colour, registers the callback on the session's exit state, and starts
 * MainActivity. Everything is stored before startActivity, so MainActivity finds the token, colour
 * and callback already set.
 */
package info.ralrovan.personalcreditreportengine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The module's entry point as the host app calls it, under its obfuscated name:
 * y.a().a(context, token, themeColor, callback) opens the credit-report screens. A token that is
 * not empty becomes the account's token; a theme colour of -1 keeps the module's own. The
 * callback gets how the module's screens were left, each time they close.
 */
public class y {

	/** What the host hands in with the check. */
	public interface Callback {

		/**
		 * The module's screens closed: status says how, or, when it is null, message holds the id
		 * of the report that was shown ("" when the report was only shown).
		 */
		void onExit(ReportStatus status, String message);
	}

	private static final y instance = new y();

	public static y a() {
		return instance;
	}

	public void a(Context context, String token, int themeColor, Callback callback) {
		if (!TextUtils.isEmpty(token)) {
			AccountStore.setAccountToken(context, token);
		}
		if (themeColor != -1) {
			// Only the low 24 bits are kept and printed as six upper-case hex digits without
			// alpha, e.g. 0xFF3366CC gives "#3366CC". Opaque white is -1 as an ARGB int, so it
			// cannot be passed as a colour.
			AppSession.getInstance().setThemeColor(String.format("#%06X", 0xFFFFFF & themeColor));
		}
		AppSession.getInstance().getExitState().setCallback(callback);
		// Starting an activity from a context that is not an activity may need
		// FLAG_ACTIVITY_NEW_TASK; no flag is added here.
		context.startActivity(new Intent(context, MainActivity.class));
	}
}
