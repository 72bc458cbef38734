/*
 * Each static method builds a new HashMap of form fields and appends a path to the server address
 * read at call time. It returns an unsent ReportRequest, which the caller still has to queue. One
 * listener gets either the answer or the error.
 */
package info.ralrovan.personalcreditreportengine.network.request;

import java.util.HashMap;
import java.util.Map;

import info.ralrovan.personalcreditreportengine.AppSession;

/**
 * Builds the requests to the report server at AppSession.getServerUrl(). Every answer has "code"
 * (0 on success) and "message".
 */
public class ReportRequestFactory {

	/**
	 * POST /status with uuid (the OS version), channel and deviceId: whether the service answers
	 * this app, and the title bar colour for its channel ("themeColor").
	 */
	public static ReportRequest createReportStatusRequest(
			ReportRequest.ResponseListener listener, String uuid, String channel, String deviceId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uuid", uuid);
		params.put("channel", channel);
		params.put("deviceId", deviceId);
		// The path is appended with no separator check, so the server address must not end in '/',
		// or the URL becomes "...//status".
		return new ReportRequest(AppSession.getServerUrl() + "/status", params, listener);
	}

	/**
	 * POST /login with loginName and password: the account's token ("token").
	 */
	public static ReportRequest createLoginRequest(ReportRequest.ResponseListener listener,
			String loginName, String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		params.put("password", password);
		// The password travels as a form field in the POST body, not in the URL.
		return new ReportRequest(AppSession.getServerUrl() + "/login", params, listener);
	}

	/**
	 * POST /apply with token, way and the way's answers: the report is applied for and the
	 * identity code that will show it is sent to the account's phone.
	 */
	public static ReportRequest createApplyRequest(ReportRequest.ResponseListener listener,
			String token, String way, Map<String, String> answers) {
		// Starts from a copy, so the caller's map is untouched; token and way are put last and
		// overwrite any answer with the same key. answers must not be null, because the HashMap
		// copy constructor throws on null.
		Map<String, String> params = new HashMap<String, String>(answers);
		params.put("token", token);
		params.put("way", way);
		return new ReportRequest(AppSession.getServerUrl() + "/apply", params, listener);
	}

	/**
	 * POST /report/code with token and identityCode: the id of the account's report ("reportId").
	 */
	public static ReportRequest createReportCodeRequest(ReportRequest.ResponseListener listener,
			String token, String identityCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("identityCode", identityCode);
		return new ReportRequest(AppSession.getServerUrl() + "/report/code", params, listener);
	}

	/**
	 * POST /report with channel, token and deviceId: where the token's account stands ("status",
	 * "loginName", and "reportId" or "readyTime" where they apply).
	 */
	public static ReportRequest createReportRequest(ReportRequest.ResponseListener listener,
			String channel, String token, String deviceId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel", channel);
		params.put("token", token);
		params.put("deviceId", deviceId);
		return new ReportRequest(AppSession.getServerUrl() + "/report", params, listener);
	}

	/**
	 * POST /report/view with reportId: the report itself ("report").
	 */
	public static ReportRequest createReportViewRequest(ReportRequest.ResponseListener listener,
			String reportId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("reportId", reportId);
		// The only request besides /password without a token; the reportId alone selects the
		// report.
		return new ReportRequest(AppSession.getServerUrl() + "/report/view", params, listener);
	}

	/**
	 * POST /password with loginName: the account's password is reset and sent to its phone; the
	 * answer's "message" says where.
	 */
	public static ReportRequest createFindPasswordRequest(ReportRequest.ResponseListener listener,
			String loginName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		// loginName alone identifies the account here.
		return new ReportRequest(AppSession.getServerUrl() + "/password", params, listener);
	}
}
