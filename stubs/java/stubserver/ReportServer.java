/* Stand-in for the credit-report module's report server, which can't be had: an HTTP server on
 * this machine that answers the requests of
 * info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory from its own
 * in-memory accounts and reports. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stub of the report server. Requests are form fields POSTed (or sent as a query) to
 * url() + "/status", "/report", "/report/view" and "/password"; each answer is a JSON object with
 * "code" (0 on success) and "message". Each request's path and code are logged on System.out.
 * <p>
 * Seeded accounts (token, login name, status): tk-zhangsan zhangsan REPORT_CREATED (report R1001),
 * tk-lisi lisi REPORT_OLD (report R1002), tk-wangwu wangwu REPORT_CREATING (ready 24 hours after
 * the server started), tk-zhaoliu zhaoliu NONE_REPORT, tk-sunqi sunqi NONE_CREDIT_INFO. Reports
 * R1001 and R1002 can be viewed.
 */
public class ReportServer extends LocalServer {

	private static final String DEFAULT_THEME_COLOR = "#1E88E5";
	private static final long DAY = 24L * 60 * 60 * 1000;

	/** An account of the credit centre. */
	private static final class Account {
		final String loginName;
		final String phone;
		final String status;
		final String reportId;

		Account(String loginName, String phone, String status, String reportId) {
			this.loginName = loginName;
			this.phone = phone;
			this.status = status;
			this.reportId = reportId;
		}
	}

	private final long startTime = System.currentTimeMillis();
	/** token to account */
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	/** report id to report, as kept: summary and masking are done when it is asked for */
	private final Map<String, JsonObject> reports = new HashMap<String, JsonObject>();
	/** channel to title bar colour; other channels get DEFAULT_THEME_COLOR */
	private final Map<String, String> themeColors = new HashMap<String, String>();

	private ReportServer(int port) {
		super(port);
		seed();
		server.createContext("/pcr/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				service(exchange);
			}
		});
	}

	/** Starts a server on port (0 picks a free one). */
	public static ReportServer start(int port) {
		ReportServer stub = new ReportServer(port);
		stub.server.start();
		return stub;
	}

	/** The address to give AppSession.setServerUrl, e.g. http://localhost:8081/pcr. */
	public String url() {
		return address() + "/pcr";
	}

	/** Runs a server on the port in args[0] (default 8081) until killed. */
	public static void main(String[] args) {
		ReportServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println(stub.url());
	}

	private void seed() {
		accounts.put("tk-zhangsan", new Account("zhangsan", "13800000001", "REPORT_CREATED", "R1001"));
		accounts.put("tk-lisi", new Account("lisi", "13800000002", "REPORT_OLD", "R1002"));
		accounts.put("tk-wangwu", new Account("wangwu", "13800000003", "REPORT_CREATING", null));
		accounts.put("tk-zhaoliu", new Account("zhaoliu", "13800000004", "NONE_REPORT", null));
		accounts.put("tk-sunqi", new Account("sunqi", "13800000005", "NONE_CREDIT_INFO", null));

		JsonObject r1 = report("R1001", "张三", "110101199001011234", "2016-05-20 10:15:00");
		card(r1, "招商银行", 20000, 3500, 0);
		card(r1, "中国工商银行", 10000, 0, 1);
		loan(r1, "个人住房贷款", 500000, 320000, 0);
		record(r1, "2016-05-01", "招商银行", "信用卡审批");
		record(r1, "2016-03-12", "本人", "本人查询");
		reports.put("R1001", r1);

		JsonObject r2 = report("R1002", "李四", "320102198505052345", "2015-11-02 09:30:00");
		card(r2, "中国建设银行", 5000, 4800, 3);
		record(r2, "2015-10-20", "中国建设银行", "贷后管理");
		reports.put("R1002", r2);

		themeColors.put("jielema", "#FF7043");
	}

	private static JsonObject report(String id, String name, String idNumber, String queryTime) {
		JsonObject report = new JsonObject();
		report.addProperty("reportId", id);
		report.addProperty("name", name);
		report.addProperty("idNumber", idNumber);
		report.addProperty("queryTime", queryTime);
		report.add("creditCards", new JsonArray());
		report.add("loans", new JsonArray());
		report.add("records", new JsonArray());
		return report;
	}

	private static void card(JsonObject report, String bank, long limit, long used, int overdue) {
		JsonObject card = new JsonObject();
		card.addProperty("bank", bank);
		card.addProperty("limit", limit);
		card.addProperty("used", used);
		card.addProperty("overdue", overdue);
		report.getAsJsonArray("creditCards").add(card);
	}

	private static void loan(JsonObject report, String type, long amount, long balance, int overdue) {
		JsonObject loan = new JsonObject();
		loan.addProperty("type", type);
		loan.addProperty("amount", amount);
		loan.addProperty("balance", balance);
		loan.addProperty("overdue", overdue);
		report.getAsJsonArray("loans").add(loan);
	}

	private static void record(JsonObject report, String date, String org, String reason) {
		JsonObject record = new JsonObject();
		record.addProperty("date", date);
		record.addProperty("org", org);
		record.addProperty("reason", reason);
		report.getAsJsonArray("records").add(record);
	}

	private void service(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange);
		String path = exchange.getRequestURI().getPath().substring("/pcr".length());
		JsonObject reply;
		if ("/status".equals(path)) {
			reply = status(value(form, "channel"));
		} else if ("/report".equals(path)) {
			reply = accountStatus(value(form, "token"));
		} else if ("/report/view".equals(path)) {
			reply = view(value(form, "reportId"));
		} else if ("/password".equals(path)) {
			reply = findPassword(value(form, "loginName"));
		} else {
			reply = reply(404, "未知的请求: " + path);
		}
		System.out.println("report server " + path + " -> " + reply.get("code").getAsInt());
		send(exchange, reply.get("code").getAsInt() == 404 ? 404 : 200, "application/json; charset=UTF-8",
				reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The service answers every channel, with the channel's title bar colour. */
	private JsonObject status(String channel) {
		JsonObject reply = reply(0, "ok");
		reply.addProperty("channel", channel);
		String color = themeColors.get(channel);
		reply.addProperty("themeColor", color != null ? color : DEFAULT_THEME_COLOR);
		return reply;
	}

	/** Where the token's account stands; code 2 for an empty or unknown token. */
	private JsonObject accountStatus(String token) {
		Account account = accounts.get(token);
		if (account == null) {
			return reply(2, "登录已失效，请重新登录");
		}
		JsonObject reply = reply(0, "ok");
		reply.addProperty("loginName", account.loginName);
		reply.addProperty("status", account.status);
		if (account.reportId != null) {
			reply.addProperty("reportId", account.reportId);
		}
		if ("REPORT_CREATING".equals(account.status)) {
			reply.addProperty("readyTime", startTime + DAY);
		}
		return reply;
	}

	/** The report with its id number masked and its summary counted; code 1 or 3 when none. */
	private JsonObject view(String reportId) {
		if (reportId.isEmpty()) {
			return reply(1, "缺少报告编号");
		}
		JsonObject kept = reports.get(reportId);
		if (kept == null) {
			return reply(3, "报告不存在: " + reportId);
		}
		JsonObject report = kept.deepCopy();
		String idNumber = report.get("idNumber").getAsString();
		report.addProperty("idNumber", idNumber.substring(0, 6) + "********"
				+ idNumber.substring(idNumber.length() - 4));
		JsonArray cards = report.getAsJsonArray("creditCards");
		JsonArray loans = report.getAsJsonArray("loans");
		long totalLimit = 0;
		long loanBalance = 0;
		int overdue = 0;
		for (int i = 0; i < cards.size(); i++) {
			totalLimit += cards.get(i).getAsJsonObject().get("limit").getAsLong();
			overdue += cards.get(i).getAsJsonObject().get("overdue").getAsInt();
		}
		for (int i = 0; i < loans.size(); i++) {
			loanBalance += loans.get(i).getAsJsonObject().get("balance").getAsLong();
			overdue += loans.get(i).getAsJsonObject().get("overdue").getAsInt();
		}
		JsonObject summary = new JsonObject();
		summary.addProperty("creditCardCount", cards.size());
		summary.addProperty("loanCount", loans.size());
		summary.addProperty("totalLimit", totalLimit);
		summary.addProperty("loanBalance", loanBalance);
		summary.addProperty("overdueCount", overdue);
		summary.addProperty("recordCount", report.getAsJsonArray("records").size());
		report.add("summary", summary);
		JsonObject reply = reply(0, "ok");
		reply.add("report", report);
		return reply;
	}

	/** Resets the login name's password to its phone (masked in the message); code 1 or 4 when not. */
	private JsonObject findPassword(String loginName) {
		if (loginName.isEmpty()) {
			return reply(1, "请输入登录名");
		}
		for (Account account : accounts.values()) {
			if (account.loginName.equals(loginName)) {
				String phone = account.phone.substring(0, 3) + "****"
						+ account.phone.substring(account.phone.length() - 4);
				System.out.println("report server: new password of " + loginName + " sent to "
						+ account.phone);
				return reply(0, "新密码已通过短信发送至 " + phone);
			}
		}
		return reply(4, "登录名不存在: " + loginName);
	}

	private static JsonObject reply(int code, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("message", message);
		return reply;
	}

	private static String value(Map<String, String> form, String key) {
		String value = form.get(key);
		return value == null ? "" : value.trim();
	}
}
