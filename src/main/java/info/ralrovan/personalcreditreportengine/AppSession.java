/*
 * A lazily created singleton holds the token and theme colour for the life of the process. The
 * server address is static and is resolved on each getServerUrl call, so a change to it, or to the
 * system property, applies to requests built afterwards. The setters store null as "", so the
 * getters never return null. ExitState is one final object per session; its callback must be set
 * before the screens close, or their exit is only kept in its fields.
 */
package info.ralrovan.personalcreditreportengine;

import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;

/**
 * The module's in-memory session: the logged-in token, the theme colour the report server gives
 * the title bars, and the exit state written when the module's screens close. Also holds the
 * report server's address.
 */
public class AppSession {

	/** Used when neither setServerUrl nor the pcr.server.url system property gives an address. */
	private static final String DEFAULT_SERVER_URL = "http://localhost:8081/pcr";

	/**
	 * Created on the first getInstance call and never reset.
	 */
	private static AppSession instance;
	/**
	 * Null means unset; it is static, so getServerUrl works without an instance.
	 */
	private static String serverUrl;

	private String token = "";
	private String themeColor = "";
	private final ExitState exitState = new ExitState();

	private AppSession() {
	}

	/**
	 * synchronized, so two threads calling for the first time at once still share one instance.
	 */
	public static synchronized AppSession getInstance() {
		if (instance == null) {
			instance = new AppSession();
		}
		return instance;
	}

	/**
	 * @return the address set by setServerUrl, else the pcr.server.url system property, else
	 *         http://localhost:8081/pcr
	 */
	public static String getServerUrl() {
		String url = serverUrl;
		if (url == null) {
			// Read on every call, so the property may be set after the class loads.
			url = System.getProperty("pcr.server.url", DEFAULT_SERVER_URL);
		}
		return url;
	}

	/**
	 * Sets the report server's address; null goes back to the system property or the default.
	 */
	public static void setServerUrl(String url) {
		serverUrl = url;
	}

	/**
	 * @return the logged-in account's token, "" when logged out
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		// Keeps "" as the logged-out value even when null is passed.
		this.token = token == null ? "" : token;
	}

	/**
	 * @return the title bar colour, e.g. "#1E88E5"; "" keeps the layouts' own colour
	 */
	public String getThemeColor() {
		return themeColor;
	}

	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor == null ? "" : themeColor;
	}

	public ExitState getExitState() {
		return exitState;
	}

	/**
	 * What the module's screens leave behind when they close: a status, or a message (the shown
	 * report's id) in its place. Setting one clears the other and hands both to the host's
	 * callback.
	 */
	public static class ExitState {

		private ReportStatus status;
		private String message;
		private y.Callback callback;

		public void setCallback(y.Callback callback) {
			this.callback = callback;
		}

		public void setStatus(ReportStatus status) {
			this.status = status;
			this.message = null;
			// The callback gets the new status with a null message here; setMessage passes the
			// message with a null status.
			handOn();
		}

		public void setMessage(String message) {
			this.message = message;
			this.status = null;
			handOn();
		}

		private void handOn() {
			// With no callback the values stay in the fields, which have no getters.
			if (callback != null) {
				callback.onExit(status, message);
			}
		}
	}
}
