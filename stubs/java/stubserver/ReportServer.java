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
import java.util.Random;

/**
 * The stub of the report server. Requests are form fields POSTed (or sent as a query) to
 * url() + "/status", "/login", "/report", "/apply", "/report/code", "/report/view" and
 * "/password"; each answer is a JSON object with "code" (0 on success) and "message". Each
 * request's path and code are logged on System.out, and so is each text "sent" to a phone.
 * <p>
 * Seeded accounts (token, login name, status), each with the password 123456: tk-zhangsan
 * zhangsan REPORT_CREATED (report R1001, identity code a1b2c3), tk-lisi lisi REPORT_OLD (report
 * R1002, identity code d4e5f6), tk-wangwu wangwu REPORT_CREATING (ready 24 hours after the server
 * started), tk-zhaoliu zhaoliu NONE_REPORT, tk-sunqi sunqi NONE_CREDIT_INFO. Reports R1001 and
 * R1002 can be viewed. An application is checked against the account's name and id number (way
 * "question") or its bank card and phone (way "bankCard").
 */
public class ReportServer extends LocalServer {

	private static final String DEFAULT_THEME_COLOR = "#1E88E5";
	private static final long DAY = 24L * 60 * 60 * 1000;

	/** An account of the credit centre. */
	private static final class Account {
		final String loginName;
		final String phone;
		final String name;
		final String idNumber;
		final String bankCard;
		String password = "123456";
		String status;
		String reportId;
		long readyTime;
		/** the identity code that shows the account's report */
		String identityCode;

		Account(String loginName, String phone, String status, String reportId, String name,
				String idNumber, String bankCard) {
			this.loginName = loginName;
			this.phone = phone;
			this.status = status;
			this.reportId = reportId;
			this.name = name;
			this.idNumber = idNumber;
			this.bankCard = bankCard;
		}
	}

	private final long startTime = System.currentTimeMillis();
	/** token to account */
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	/** report id to report, as kept: summary and masking are done when it is asked for */
	private final Map<String, JsonObject> reports = new HashMap<String, JsonObject>();
	/** channel to title bar colour; other channels get DEFAULT_THEME_COLOR */
	private final Map<String, String> themeColors = new HashMap<String, String>();
	/** login name to the last text sent to its phone */
	private final Map<String, String> sent = new HashMap<String, String>();
	private final Random random = new Random();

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

	/** The last text sent to the phone of loginName's account, null when none was. */
	public synchronized String lastSent(String loginName) {
		return sent.get(loginName);
	}

	private void seed() {
		accounts.put("tk-zhangsan", new Account("zhangsan", "13800000001", "REPORT_CREATED", "R1001",
				"张三", "110101199001011234", "6225880000000001"));
		accounts.put("tk-lisi", new Account("lisi", "13800000002", "REPORT_OLD", "R1002", "李四",
				"320102198505052345", "6227000000000002"));
		accounts.put("tk-wangwu", new Account("wangwu", "13800000003", "REPORT_CREATING", null, "王五",
				"440103199203033456", "6222000000000003"));
		accounts.put("tk-zhaoliu", new Account("zhaoliu", "13800000004", "NONE_REPORT", null, "赵六",
				"510104198807074567", "6228480000000004"));
		accounts.put("tk-sunqi", new Account("sunqi", "13800000005", "NONE_CREDIT_INFO", null, "孙七",
				"330106199512125678", "6217000000000005"));
		accounts.get("tk-zhangsan").identityCode = "a1b2c3";
		accounts.get("tk-lisi").identityCode = "d4e5f6";
		accounts.get("tk-wangwu").readyTime = startTime + DAY;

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

	private synchronized void service(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange);
		String path = exchange.getRequestURI().getPath().substring("/pcr".length());
		JsonObject reply;
		if ("/status".equals(path)) {
			reply = status(value(form, "channel"));
		} else if ("/login".equals(path)) {
			reply = login(value(form, "loginName"), value(form, "password"));
		} else if ("/report".equals(path)) {
			reply = accountStatus(value(form, "token"));
		} else if ("/apply".equals(path)) {
			reply = apply(form);
		} else if ("/report/code".equals(path)) {
			reply = reportByCode(value(form, "token"), value(form, "identityCode"));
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

	/** The account's token when the password is the account's; code 5 when not. */
	private JsonObject login(String loginName, String password) {
		for (Map.Entry<String, Account> entry : accounts.entrySet()) {
			Account account = entry.getValue();
			if (account.loginName.equals(loginName) && account.password.equals(password)) {
				JsonObject reply = reply(0, "ok");
				reply.addProperty("token", entry.getKey());
				return reply;
			}
		}
		return reply(5, "登录名或密码错误");
	}

	/**
	 * Checks the answers of the way chosen against the token's account; when they match, its
	 * report is being created, ready in 24 hours, and the identity code that will show it is sent
	 * to its phone. Code 2 for an unknown token, 6 for answers that do not match.
	 */
	private JsonObject apply(Map<String, String> form) {
		Account account = accounts.get(value(form, "token"));
		if (account == null) {
			return tokenUnknown();
		}
		boolean match = "bankCard".equals(value(form, "way"))
				? account.bankCard.equals(value(form, "bankCard")) && account.phone.equals(value(form, "phone"))
				: account.name.equals(value(form, "name")) && account.idNumber.equals(value(form, "idNumber"));
		if (!match) {
			return reply(6, "验证信息不正确");
		}
		account.status = "REPORT_CREATING";
		account.readyTime = System.currentTimeMillis() + DAY;
		account.identityCode = sixDigits();
		sendText(account, "身份验证码 " + account.identityCode);
		return reply(0, "申请已提交");
	}

	/** The id of the token's report when the identity code is the one sent; code 2, 3 or 7 when not. */
	private JsonObject reportByCode(String token, String identityCode) {
		Account account = accounts.get(token);
		if (account == null) {
			return tokenUnknown();
		}
		if (account.reportId == null) {
			return reply(3, "暂无可查看的信用报告");
		}
		if (!identityCode.equalsIgnoreCase(account.identityCode)) {
			return reply(7, "身份验证码错误");
		}
		JsonObject reply = reply(0, "ok");
		reply.addProperty("reportId", account.reportId);
		return reply;
	}

	/** Where the token's account stands; code 2 for an empty or unknown token. */
	private JsonObject accountStatus(String token) {
		Account account = accounts.get(token);
		if (account == null) {
			return tokenUnknown();
		}
		JsonObject reply = reply(0, "ok");
		reply.addProperty("loginName", account.loginName);
		reply.addProperty("status", account.status);
		if (account.reportId != null) {
			reply.addProperty("reportId", account.reportId);
		}
		if ("REPORT_CREATING".equals(account.status)) {
			reply.addProperty("readyTime", account.readyTime);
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

	/**
	 * Resets the login name's password and sends the new one to its phone (masked in the
	 * message); code 1 or 4 when not.
	 */
	private JsonObject findPassword(String loginName) {
		if (loginName.isEmpty()) {
			return reply(1, "请输入登录名");
		}
		for (Account account : accounts.values()) {
			if (account.loginName.equals(loginName)) {
				String phone = account.phone.substring(0, 3) + "****"
						+ account.phone.substring(account.phone.length() - 4);
				account.password = sixDigits();
				sendText(account, "新密码 " + account.password);
				return reply(0, "新密码已通过短信发送至 " + phone);
			}
		}
		return reply(4, "登录名不存在: " + loginName);
	}

	private String sixDigits() {
		return Integer.toString(100000 + random.nextInt(900000));
	}

	private void sendText(Account account, String text) {
		sent.put(account.loginName, text);
		System.out.println("report server: sent to " + account.phone + ": " + text);
	}

	/** The answer to an empty or unknown token. */
	private static JsonObject tokenUnknown() {
		return reply(2, "登录已失效，请重新登录");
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
