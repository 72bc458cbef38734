/* Stand-in for the app's server, which can't be had: the in-memory data of the stub server and
 * its answer to each service of com.iot.glb.net.SerCodeAndNo, computed from the request. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.iot.glb.net.SerCodeAndNo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * The stub server's store: seeded products, credit cards, banners, texts and news, plus the users,
 * their orders, browse history and card applications made through the services. Keys starting with
 * "_" are the store's own and never sent. Image paths are kept as "/img/..." and made absolute by
 * StubServer.
 */
final class Store {

	/** A user, found by phone or by any token issued to it. */
	private static final class User {
		final String phone;
		JsonObject profile = new JsonObject();
		final List<JsonObject> orders = new ArrayList<JsonObject>();
		/** product id to the day it was last looked at, oldest first */
		final LinkedHashMap<String, String> browse = new LinkedHashMap<String, String>();
		final List<JsonObject> cardOrders = new ArrayList<JsonObject>();
		final Set<String> readNews = new HashSet<String>();

		User(String phone) {
			this.phone = phone;
			profile.addProperty("mobile", phone);
		}
	}

	private static final String[] LOAN_LIST = {"id", "productid", "loanpurpose", "createtime",
			"imagepath", "loanamount", "loanlong", "rate", "ratetype", "target", "weixinno",
			"creditorphone", "jumptype", "jumpurl"};
	private static final String[] LOAN_DETAIL = {"imagepath", "createtime", "loanpurpose",
			"othercomment", "producttype", "instruction", "userbstate", "userpress", "isprompt",
			"failinfo", "successinfo", "largeloan", "refproductid", "otherurl", "androidpaymenturl",
			"strategyurl"};

	private final Random random = new Random();
	private final List<JsonObject> products = new ArrayList<JsonObject>();
	private final List<JsonObject> cards = new ArrayList<JsonObject>();
	private final List<JsonObject> banners = new ArrayList<JsonObject>();
	private final List<JsonObject> texts = new ArrayList<JsonObject>();
	private final List<JsonObject> news = new ArrayList<JsonObject>();
	private final List<JsonObject> records = new ArrayList<JsonObject>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, User> tokens = new HashMap<String, User>();
	/** the reader of news when no token is given */
	private final User anonymous = new User("");
	private int nextId = 1000;

	Store() {
		seed();
	}

	/** The last code "sent" to phone, or null. */
	synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	/** Copies of what record kept for service (id, service, phone, time, data), oldest first. */
	synchronized List<JsonObject> records(SerCodeAndNo service) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : records) {
			if (string(r, "service").equals(service.name())) {
				rows.add(r.deepCopy());
			}
		}
		return rows;
	}

	/**
	 * The answer to one request (a copy, free to change); token may be null, pageSize 0 means no
	 * paging.
	 */
	synchronized JsonObject handle(SerCodeAndNo service, JsonObject d, String token, int pageSize,
			int pageNumber) {
		return answer(service, d, token, pageSize, pageNumber).deepCopy();
	}

	private JsonObject answer(SerCodeAndNo service, JsonObject d, String token, int pageSize,
			int pageNumber) {
		User u = token == null ? null : tokens.get(token);
		switch (service) {
		case ValidateCode:
			return validateCode(string(d, "phone"), string(d, "type"), string(d, "product_id"));
		case VerifyMessage:
			return login(string(d, "phone"), string(d, "code"));
		case Dynamic:
			return ok(dynamic());
		case SearchHomePic:
			return page(null, banners, 0, 1);
		case HomeUpdate:
			return page(map("loanstrategy", "选择正规机构，谨防诈骗|按时还款，积累信用|多比较利率，量力而借",
					"glurl", "https://h5.glb.example/guide/loan.html", "rate", "0.8"), texts, 0, 1);
		case HomeProduct:
			return homeProducts(string(d, "type"));
		case SearchProduct:
		case LoanFilter:
			return page(null, wire(filter(d)), pageSize, pageNumber);
		case loanfilter: {
			List<JsonObject> rows = filter(d);
			return page(map("count", rows.size() + ""), wire(rows), pageSize, pageNumber);
		}
		case ShowFilter:
			return ok(filterOptions());
		case SugguesProduct: {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject p : products) {
				if (string(d, "country").isEmpty() || csv(p, "_suggest").contains(string(d, "country"))) {
					rows.add(p);
				}
			}
			return page(null, wire(rows), pageSize, pageNumber);
		}
		case SearchProductDetail:
			return productDetail(u, string(d, "jigou"), string(d, "config_id"), string(d, "config_data_id"));
		case SearchMoneyAndTime:
			return moneyAndTime(string(d, "company_name"));
		case RepayShow:
			return repayShow(string(d, "borrower_pay_type"), string(d, "borrower_amount"));
		case SearchHomeCredit:
			return creditCards(string(d, "country"));
		case JumpCreditCard:
			return jumpCreditCard(u, d);
		case QueryUnReadMessage:
			return news(u == null ? anonymous : u, string(d, "status"), string(d, "type"), pageSize, pageNumber);
		case UpdatePromptToRead:
			return markRead(u == null ? anonymous : u, string(d, "id"));
		case FeedBack:
			if (string(d, "msg").isEmpty()) {
				return fail("反馈内容为空");
			}
			return ok(map("id", record(service, u, d)));
		case Statics:
		case ClickPic:
		case ProductTime:
		case ExitCreditCard:
			return ok(map("id", record(service, u, d)));
		default:
			break;
		}
		if (u == null) {
			return reply("0002", "请先登录", null);
		}
		switch (service) {
		case SearchUserMessage:
			return ok(u.profile.deepCopy());
		case ModifyUserMessage:
			u.profile = new JsonObject();
			for (Map.Entry<String, JsonElement> e : d.entrySet()) {
				u.profile.add(e.getKey(), choice(e.getKey(), e.getValue()));
			}
			if (string(u.profile, "mobile").isEmpty()) {
				u.profile.addProperty("mobile", u.phone);
			}
			return ok(map("mobile", string(u.profile, "mobile")));
		case Zhengxin:
			record(service, u, d);
			if (string(u.profile, "name").isEmpty() || string(u.profile, "idcard").isEmpty()) {
				return fail("请先完善姓名和身份证");
			}
			return ok(map("name", string(u.profile, "name"), "idcard", string(u.profile, "idcard")));
		case ExitUser:
			return ok(map("id", record(service, u, d)));
		case GiftBag:
			return ok(map("center", "新用户福利：扫码关注公众号，领取50元借款免息券", "submit", "立即领取",
					"quit", "下次再说", "url", "/img/giftbag.png"));
		case Apply:
			return apply(u, object(d, "loanForm"), object(d, "userBorrower"));
		case SearchOrder:
			return ok(map("count", u.orders.size() + ""));
		case SearchLoanList: {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject o : u.orders) {
				rows.add(pick(o, LOAN_LIST));
			}
			return page(null, rows, pageSize, pageNumber);
		}
		case SearchLoanDetail:
		case DeleteOrder:
		case ChuiOrder:
		case LoanFeedBack:
		case RepaySet:
			return order(service, u, d);
		case Browse: {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (Map.Entry<String, String> e : u.browse.entrySet()) {
				JsonObject p = wire(product(e.getKey()));
				p.addProperty("createdate", e.getValue());
				rows.add(0, p);
			}
			return page(null, rows, pageSize, pageNumber);
		}
		case SearchCreditCardOrder:
			return page(null, wire(u.cardOrders), pageSize, pageNumber);
		default:
			return reply("9999", "未知的服务", null);
		}
	}

	// ---------------------------------------------------------------- users

	private JsonObject validateCode(String phone, String type, String productId) {
		if (!phone.matches("1[3-9]\\d{9}")) {
			return fail("手机号格式不正确");
		}
		User u = users.get(phone);
		if ("3".equals(type) && u != null) {
			for (JsonObject o : u.orders) {
				if (string(o, "productid").equals(productId) && "2".equals(string(o, "userbstate"))) {
					return reply("0003", "您有未完成的贷款，请完成后再申请", map("hasuncompletloan", "1"));
				}
			}
		}
		String code = String.valueOf(1000 + random.nextInt(9000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return ok(map("hasuncompletloan", "0"));
	}

	private JsonObject login(String phone, String code) {
		if (code.isEmpty() || !code.equals(codes.get(phone))) {
			return fail("验证码错误");
		}
		User u = user(phone);
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		tokens.put(token, u);
		return ok(map("token", token, "phone", phone));
	}

	/**
	 * The choice lists of the profile fields. The app sends a picked option as its position in
	 * the list and reads the option's text back, so a position is kept as that text.
	 */
	private static final Map<String, List<String>> CHOICES = new HashMap<String, List<String>>();

	static {
		List<String> yesNo = Arrays.asList("有", "无");
		CHOICES.put("ismarry", Arrays.asList("未婚", "已婚", "离异", "丧偶"));
		CHOICES.put("education", Arrays.asList("初中及以下", "高中/中专", "大专", "本科", "硕士及以上"));
		CHOICES.put("usertype", Arrays.asList("上班族", "个体户", "企业主", "自由职业", "学生"));
		CHOICES.put("incomepatton", Arrays.asList("银行代发", "现金发放", "部分代发部分现金"));
		CHOICES.put("companytype", Arrays.asList("机关/事业单位", "国有企业", "外资企业", "民营企业", "个体工商户", "其他"));
		CHOICES.put("currentlong", Arrays.asList("6个月以下", "6-12个月", "1-3年", "3年以上"));
		CHOICES.put("businesslong", Arrays.asList("1年以下", "1-3年", "3-5年", "5年以上"));
		CHOICES.put("licenselong", Arrays.asList("6个月以下", "6-12个月", "1-3年", "3年以上"));
		CHOICES.put("registaddress", Arrays.asList("本地", "外地"));
		CHOICES.put("havareserfund", yesNo);
		CHOICES.put("havaresersecur", yesNo);
		CHOICES.put("havacreditcard", yesNo);
		CHOICES.put("successloan", yesNo);
		CHOICES.put("havahouse", Arrays.asList("无房产", "有房(全款)", "有房(按揭)", "租房"));
		CHOICES.put("havacar", Arrays.asList("无车", "有车(全款)", "有车(按揭)"));
		CHOICES.put("creditsituation", Arrays.asList("信用良好", "少量逾期", "严重逾期", "无信用记录"));
		CHOICES.put("admissiontime", Arrays.asList("2010年", "2011年", "2012年", "2013年", "2014年", "2015年",
				"2016年", "2017年"));
	}

	/** value of profile field key as kept: a position in the field's choice list becomes its text. */
	private static JsonElement choice(String key, JsonElement value) {
		List<String> options = CHOICES.get(key);
		String v = value.isJsonPrimitive() ? value.getAsString() : "";
		if (options != null && v.matches("\\d+") && Integer.parseInt(v) < options.size()) {
			return new JsonPrimitive(options.get(Integer.parseInt(v)));
		}
		return value;
	}

	private User user(String phone) {
		User u = users.get(phone);
		if (u == null) {
			u = new User(phone);
			users.put(phone, u);
		}
		return u;
	}

	// ---------------------------------------------------------------- products

	/**
	 * Products matching the search fields: borrower_pay_type "0" small (元) / "1" big (万) loans,
	 * lending_source the user type (1 上班族, 2 学生, 3 个体户), financing_source an amount in 元,
	 * interesttype a term in months, borrower_pay_interest the order of the app's filter rows (0 默认排序,
	 * 1 成功率最高: most applicants first, 2 利率最低, 3 放款最快: the smallest loans, which pay out first). Empty fields
	 * do not filter.
	 */
	private List<JsonObject> filter(JsonObject d) {
		String kind = string(d, "borrower_pay_type");
		String userType = string(d, "lending_source");
		double money = num(string(d, "financing_source"), -1);
		double term = num(string(d, "interesttype"), -1);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject p : products) {
			boolean big = "2".equals(string(p, "target"));
			double unit = big ? 10000 : 1;
			if (("0".equals(kind) && big) || ("1".equals(kind) && !big)
					|| (!userType.isEmpty() && !csv(p, "_usertypes").contains(userType))
					|| (money >= 0 && (money < integer(p, "creditminamount") * unit
							|| money > integer(p, "creditmaxamount") * unit))
					|| (term >= 0 && (term < months(p, true) || term > months(p, false)))) {
				continue;
			}
			rows.add(p);
		}
		final String sort = string(d, "borrower_pay_interest");
		rows.sort(new Comparator<JsonObject>() {

			@Override
			public int compare(JsonObject a, JsonObject b) {
				if ("1".equals(sort)) {
					return Integer.compare(Integer.parseInt(string(b, "joincount")),
							Integer.parseInt(string(a, "joincount")));
				} else if ("2".equals(sort)) {
					return Double.compare(monthlyRate(a), monthlyRate(b));
				} else if ("3".equals(sort)) {
					return Double.compare(maxYuan(a), maxYuan(b));
				}
				return 0;
			}
		});
		return rows;
	}

	/** The first or last term of p in months (days rounded up to months for daily products). */
	private static double months(JsonObject p, boolean first) {
		JsonArray terms = p.getAsJsonArray("interest");
		double t = num(string(terms.get(first ? 0 : terms.size() - 1).getAsJsonObject(), "creditdate"), 0);
		return "2".equals(string(p, "ratetype")) ? Math.ceil(t / 30) : t;
	}

	private static double monthlyRate(JsonObject p) {
		return num(string(p, "rate"), 0) * ("2".equals(string(p, "ratetype")) ? 30 : 1);
	}

	private static double maxYuan(JsonObject p) {
		return integer(p, "creditmaxamount") * ("2".equals(string(p, "target")) ? 10000 : 1);
	}

	/** The hot products three at a time; type is the offset the last answer gave as loanamount. */
	private JsonObject homeProducts(String type) {
		List<JsonObject> hot = new ArrayList<JsonObject>();
		for (JsonObject p : products) {
			if ("1".equals(string(p, "_hot"))) {
				hot.add(p);
			}
		}
		int from = (int) num(type, 0);
		if (from < 0 || from >= hot.size()) {
			from = 0;
		}
		int to = Math.min(hot.size(), from + 3);
		return page(map("name", "热门推荐", "loanamount", (to >= hot.size() ? 0 : to) + "",
				"ischange", hot.size() > 3 ? "1" : "0"), wire(hot.subList(from, to)), 0, 1);
	}

	/** One product, its totals for the asked amount and term; a logged-in look is browse history. */
	private JsonObject productDetail(User u, String id, String money, String term) {
		JsonObject p = product(id);
		if (p == null) {
			return fail("产品不存在");
		}
		JsonObject w = wire(p);
		totals(w, num(money, num(string(p, "defaultmoney"), 0)), num(term, num(string(p, "defalutcreditdate"), 1)));
		if (u != null) {
			u.browse.remove(id);
			u.browse.put(id, date("yyyy-MM-dd", System.currentTimeMillis()));
		}
		return ok(w);
	}

	/** Sets totalinterest and monthmoney of p for money (元, or 万 for target "2") over term. */
	private static void totals(JsonObject p, double money, double term) {
		double principal = money * ("2".equals(string(p, "target")) ? 10000 : 1);
		double interest = principal * num(string(p, "rate"), 0) / 100 * term;
		boolean daily = "2".equals(string(p, "ratetype"));
		p.addProperty("totalinterest", String.format("%.2f", interest));
		p.addProperty("monthmoney", String.format("%.2f",
				daily ? principal + interest : (principal + interest) / Math.max(term, 1)));
	}

	/**
	 * Amount and term options: company_name "2" small loans in 元, "1" big loans in 万, "3" the big
	 * loans of the multi-step template "6" in 万; the amounts some product of the set lends and the
	 * monthly terms they offer.
	 */
	private JsonObject moneyAndTime(String set) {
		List<JsonObject> chosen = new ArrayList<JsonObject>();
		for (JsonObject p : products) {
			boolean big = "2".equals(string(p, "target"));
			if (("2".equals(set) && !big && !"2".equals(string(p, "ratetype"))) || ("1".equals(set) && big)
					|| ("3".equals(set) && big && "6".equals(string(p, "templet")))) {
				chosen.add(p);
			}
		}
		if (chosen.isEmpty()) {
			return fail("没有该类机构");
		}
		int[] amounts = "2".equals(set) ? new int[] {500, 1000, 2000, 3000, 5000, 10000, 20000, 50000}
				: new int[] {1, 2, 3, 5, 10, 20, 30, 50, 100};
		JsonArray moneys = new JsonArray();
		for (int a : amounts) {
			for (JsonObject p : chosen) {
				if (a >= integer(p, "creditminamount") && a <= integer(p, "creditmaxamount")) {
					moneys.add(map("money", a + ""));
					break;
				}
			}
		}
		TreeSet<Integer> terms = new TreeSet<Integer>();
		for (JsonObject p : chosen) {
			for (JsonElement e : p.getAsJsonArray("interest")) {
				terms.add(Integer.parseInt(string(e.getAsJsonObject(), "creditdate")));
			}
		}
		JsonArray dates = new JsonArray();
		for (int t : terms) {
			dates.add(map("creditdate", t + ""));
		}
		String money = string(moneys.get(0).getAsJsonObject(), "money");
		for (JsonElement m : moneys) {
			if (string(m.getAsJsonObject(), "money").equals("2".equals(set) ? "3000" : "1".equals(set) ? "2" : "10")) {
				money = string(m.getAsJsonObject(), "money");
			}
		}
		JsonObject options = new JsonObject();
		options.add("productmoney", moneys);
		options.add("productcreditdate", dates);
		options.addProperty("defaultmoney", money);
		options.addProperty("defaultcreditdate", terms.contains(12) ? "12" : terms.first() + "");
		return reply("0000", "成功", options);
	}

	/** Repayment of product borrower_pay_type for borrower_amount over its default term. */
	private JsonObject repayShow(String productId, String amount) {
		JsonObject p = product(productId);
		if (p == null) {
			return fail("产品不存在");
		}
		JsonObject w = wire(p);
		totals(w, num(amount, num(string(p, "defaultmoney"), 0)), num(string(p, "defalutcreditdate"), 1));
		return ok(map("repaytype", string(p, "ratearea"), "creditdate", string(p, "defalutcreditdate"),
				"totalinterest", string(w, "totalinterest"), "monthmoney", string(w, "monthmoney")));
	}

	private JsonObject filterOptions() {
		JsonObject o = new JsonObject();
		o.add("usertypes", array(map("usertype", "1", "title", "上班族"), map("usertype", "2", "title", "学生"),
				map("usertype", "3", "title", "个体户")));
		o.add("sorts", array(map("id", "0", "name", "默认排序"), map("id", "1", "name", "成功率最高"),
				map("id", "2", "name", "利率最低"), map("id", "3", "name", "放款最快")));
		o.add("small", moneyAndTime("2").get("result"));
		o.add("big", moneyAndTime("1").get("result"));
		return o;
	}

	private JsonObject dynamic() {
		JsonObject o = new JsonObject();
		o.add("searchs", array(map("usertype", "0", "title", "贷款搜索"), map("usertype", "4", "title", "学生贷款"),
				map("usertype", "1", "title", "个体户贷款")));
		o.add("smalls", array(map("tag", "kswed"), map("tag", "rmjsd"), map("tag", "dxsdk")));
		o.add("menus", array(map("name", "极速贷", "subname", "快速审批放款", "tag", "jsdk"),
				map("name", "为我推荐", "subname", "智能匹配产品", "tag", "dktj"),
				map("name", "贷款搜索", "subname", "按条件找贷款", "tag", "dkss"),
				map("name", "极速信用贷", "subname", "小额快速到账", "tag", "xejsd"),
				map("name", "信用卡贷款", "subname", "凭信用卡借款", "tag", "xykdk"),
				map("name", "信用卡申请", "subname", "热门银行办卡", "tag", "xyksq"),
				map("name", "我能贷多少", "subname", "测测你的额度", "tag", "wndds"),
				map("name", "贷款攻略", "subname", "借款必看", "tag", "dkgl")));
		o.addProperty("student", "0");
		return o;
	}

	// ---------------------------------------------------------------- orders

	/**
	 * An application: the borrower's fields go into the profile; an amount the product does not
	 * lend gives "0005" with other products; a product whose lender gives its own link gives "0004"
	 * with that link; otherwise "0000" with the new order's id.
	 */
	private JsonObject apply(User u, JsonObject form, JsonObject borrower) {
		JsonObject p = product(string(form, "productId"));
		if (p == null) {
			return fail("产品不存在");
		}
		// RealProductActivity sends havacreditcard as 1 for 有 and 0 for 无, not as a position in 有/无
		// as the profile screen does.
		String card = string(borrower, "havacreditcard");
		if (card.matches("[01]")) {
			borrower.addProperty("havacreditcard", "1".equals(card) ? "有" : "无");
		}
		for (Map.Entry<String, JsonElement> e : borrower.entrySet()) {
			if (!"mobile".equals(e.getKey()) && !string(borrower, e.getKey()).isEmpty()) {
				u.profile.add(e.getKey(), choice(e.getKey(), e.getValue()));
			}
		}
		String amount = string(form, "loanamount");
		if (!lends(p, amount)) {
			List<JsonObject> others = new ArrayList<JsonObject>();
			for (JsonObject q : products) {
				if (q != p && lends(q, amount) && others.size() < 4) {
					others.add(map("id", string(q, "id"), "name", string(q, "name"), "imagepath", string(q, "imagepath"),
							"company", string(q, "company"), "phone", string(q, "phone")));
				}
			}
			return page("0005", "机构未受理您的订单，推荐您选择以下产品", null, others, 0, 1);
		}
		JsonObject o = newOrder(u, p, amount, string(form, "loanlong"), System.currentTimeMillis());
		JsonObject r = map("id", string(o, "id"), "name", string(p, "name"));
		String link = string(p, "_applyurl");
		if (!link.isEmpty()) {
			r.addProperty("url", link + (link.contains("?") ? "&" : "?") + "orderid=" + string(o, "id")
					+ "&mobile=" + u.phone);
			return reply("0004", "请前往机构页面完成申请", r);
		}
		return reply("0000", "申请成功", r);
	}

	/** Whether p lends amount (元; 万 for target "2" unless it is 1000 or more); empty passes. */
	private static boolean lends(JsonObject p, String amount) {
		double a = num(amount, -1);
		if (a < 0) {
			return true;
		}
		if ("2".equals(string(p, "target")) && a >= 1000) {
			a /= 10000;
		}
		return a >= integer(p, "creditminamount") && a <= integer(p, "creditmaxamount");
	}

	private JsonObject newOrder(User u, JsonObject p, String amount, String term, long time) {
		String link = string(p, "company");
		JsonObject ref = product(string(p, "_ref"));
		JsonObject o = map("id", (nextId++) + "", "productid", string(p, "id"), "loanpurpose", string(p, "name"),
				"createtime", date("MM-dd HH:mm", time), "imagepath", string(p, "imagepath"),
				"loanamount", amount, "loanlong", term, "rate", string(p, "rate"), "ratetype", string(p, "ratetype"),
				"target", string(p, "target"), "weixinno", string(p, "_weixinno"), "creditorphone", string(p, "phone"),
				"jumptype", link.isEmpty() ? "3" : "1", "jumpurl", link.isEmpty() ? null : link + "?page=progress",
				"othercomment", "申请其他产品", "producttype", "2".equals(string(p, "target")) ? "2" : "1",
				"userbstate", "2", "userpress", "0", "isprompt", "0",
				"failinfo", "请确认您的贷款是否未通过审核|确认后将无法更改申请状态",
				"successinfo", "请确认您是否成功收到贷款|确认后将无法更改申请状态",
				"largeloan", string(p, "_largeloan"), "refproductid", string(p, "_ref"),
				"otherurl", ref == null ? "" : string(ref, "company"),
				"androidpaymenturl", link.isEmpty() ? "" : link + "?page=repay",
				"strategyurl", "https://h5.glb.example/help/loan.html");
		u.orders.add(0, o);
		return o;
	}

	/** The services on one of the user's orders (orderid, or the field each screen sends it in). */
	private JsonObject order(SerCodeAndNo service, User u, JsonObject d) {
		String id = service == SerCodeAndNo.ChuiOrder ? string(d, "borrower_pay_type_more")
				: service == SerCodeAndNo.LoanFeedBack ? string(d, "borrower_amount")
				: service == SerCodeAndNo.RepaySet ? string(d, "order_no") : string(d, "orderid");
		JsonObject o = null;
		for (JsonObject x : u.orders) {
			if (string(x, "id").equals(id)) {
				o = x;
			}
		}
		if (o == null) {
			return fail("订单不存在");
		}
		switch (service) {
		case SearchLoanDetail: {
			JsonObject detail = pick(o, LOAN_DETAIL);
			String state = string(o, "userbstate");
			detail.addProperty("instruction", "2".equals(state) ? "您的申请已提交至" + string(o, "loanpurpose") + "，正在审核中"
					: "4".equals(state) ? "很遗憾，本次申请未通过审核" : "恭喜您，贷款已发放至您的银行卡");
			return ok(detail);
		}
		case DeleteOrder:
			u.orders.remove(o);
			break;
		case ChuiOrder:
			if (!"0".equals(string(o, "userpress"))) {
				return fail("您已催审过该订单");
			}
			o.addProperty("userpress", "1");
			break;
		case LoanFeedBack:
			o.addProperty("userbstate", "1".equals(string(d, "borrower_pay_type_more")) ? "6" : "4");
			break;
		default:
			o.addProperty("isprompt", "0".equals(string(d, "op_type")) ? "0" : "1");
			o.add("_repay", d);
			break;
		}
		return ok(map("id", id));
	}

	// ---------------------------------------------------------------- credit cards and news

	/** Cards of a kind: "0" the hot cards of each bank, "1".."5" the themed lists, "6" the newest. */
	private JsonObject creditCards(String kind) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject c : cards) {
			if (kind.isEmpty() || csv(c, "_kinds").contains(kind)) {
				rows.add(c);
			}
		}
		JsonObject header = null;
		if ("0".equals(kind)) {
			header = map("glurl", "https://h5.glb.example/guide/card.html", "bkurl",
					"https://h5.glb.example/card/banks.html", "imageurl", "/img/cardbanner.png",
					"jumpurl", "https://h5.glb.example/card/activity.html");
		} else if (Arrays.asList("1", "2", "3", "4", "5").contains(kind)) {
			header = map("imageurl", "/img/cardkind" + kind + ".png", "jumpurl",
					"https://h5.glb.example/card/kind" + kind + ".html");
		}
		return page(header, wire(rows), 0, 1);
	}

	/** Records the click on card key; a logged-in user gets it in the card applications. */
	private JsonObject jumpCreditCard(User u, JsonObject d) {
		JsonObject card = null;
		for (JsonObject c : cards) {
			if (string(c, "id").equals(string(d, "key"))) {
				card = c;
			}
		}
		if (card == null) {
			return fail("信用卡不存在");
		}
		if (u != null) {
			for (JsonObject o : u.cardOrders) {
				if (string(o, "_card").equals(string(card, "id"))) {
					u.cardOrders.remove(o);
					break;
				}
			}
			u.cardOrders.add(0, map("remark", string(card, "name") + " 申请进度查询", "imagepath",
					string(card, "imagepath"), "jumpurl", "https://creditcard.glb.example/progress/" + string(card, "id"),
					"_card", string(card, "id")));
		}
		return ok(map("id", record(SerCodeAndNo.JumpCreditCard, u, d)));
	}

	/** News of type (1 news, 2 activities), only the unread ones for status "0". */
	private JsonObject news(User reader, String status, String type, int pageSize, int pageNumber) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject n : news) {
			boolean read = reader.readNews.contains(string(n, "id"));
			if ((type.isEmpty() || type.equals(string(n, "type"))) && !("0".equals(status) && read)) {
				JsonObject w = wire(n);
				w.addProperty("isread", read ? "1" : "0");
				rows.add(w);
			}
		}
		return page(null, rows, pageSize, pageNumber);
	}

	private JsonObject markRead(User reader, String id) {
		for (JsonObject n : news) {
			if (id.isEmpty() || string(n, "id").equals(id)) {
				reader.readNews.add(string(n, "id"));
			}
		}
		return id.isEmpty() || reader.readNews.contains(id) ? ok(map("id", id)) : fail("消息不存在");
	}

	/** Keeps what a statistics or feedback service was given; the answer is the record's id. */
	private String record(SerCodeAndNo service, User u, JsonObject d) {
		String id = (nextId++) + "";
		JsonObject r = map("id", id, "service", service.name(), "phone", u == null ? "" : u.phone,
				"time", date("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
		r.add("data", d);
		records.add(r);
		return id;
	}

	// ---------------------------------------------------------------- seed

	private void seed() {
		String[] rows = {
				// id|name|producttypeid|templet|jumptype|target|androidtarget|ratetype|min|max|rate|terms
				// |usertypes|suggest|hot|company (lender link)|applyurl (0004)|largeloan|refproductid|weixinno
				"1|闪电借|0||1|1|0|2|500|3000|0.05|7,14,30|1,2,3|0,1|1|https://m.sdj.example/apply||2|6|闪电借服务号",
				"2|现金侠|0||1|1|1|1|1000|5000|0.8|1,3,6|1,3|0|1|https://m.xjx.example/loan||3|5|",
				"3|拍拍贷|0||2|1|0|1|1000|20000|0.7|3,6,12|1,2,3|1|1|||||",
				"4|信而富|0||9|1|0|1|1000|10000|0.75|3,6,12|1,3|0||https://m.xrf.example/h5||||",
				"5|快贷王|0||99|1|0|2|500|2000|0.06|7,14|1,2,3|1||https://m.kdw.example/go||||",
				"6|小额速贷|0|5|1|1|0|1|2000|20000|0.6|3,6,12|1,3|0|1|||||",
				"7|学生宝|0||1|1|1|1|500|5000|0.9|1,3,6|2|3|||https://m.xsb.example/reg?src=glb|||学生宝官方",
				"8|用钱宝|0||1|1|0|2|500|5000|0.05|7,14,30|1,2,3|0,1|||https://m.yqb.example/apply|||",
				"9|急用钱|0||1|1|0|1|5000|50000|0.65|6,12,24|1,3|1||https://m.jyq.example/loan||||",
				"10|卡卡贷|0||1|1|0|1|3000|50000|0.55|3,6,12|1,3|2||https://m.kkd.example/card||||",
				"11|还呗|0||1|1|0|1|1000|30000|0.6|3,6,12|1,3|6||https://m.hb.example/repay||||",
				"12|安心借|0||1|1|0|1|1000|10000|0.8|3,6,12|1,2,3|0,3||||||",
				"13|平安新一贷|1|6|1|2|0|1|1|50|0.78|12,24,36|1,3|2|1|https://m.pingan.example/xyd||1|14|平安普惠",
				"14|宜信普惠|1|5|1|2|0|1|1|30|0.85|12,24,36|3|6||https://m.yxph.example/h5||||",
				"15|融360大额|1||1|2|0|1|3|100|0.7|12,24,36|1,3|||https://m.r360.example/big|https://m.r360.example/apply|||",
				"16|招联好期贷|1|6|1|2|1|1|1|20|0.75|6,12,24|1,2,3|2|1|https://m.zlhqd.example/apply||||"};
		for (String row : rows) {
			String[] c = row.split("\\|", -1);
			boolean daily = "2".equals(c[7]);
			boolean big = "2".equals(c[5]);
			int min = Integer.parseInt(c[8]);
			int max = Integer.parseInt(c[9]);
			String[] terms = c[11].split(",");
			String unit = big ? "万" : "元";
			JsonObject p = map("id", c[0], "name", c[1], "producttypeid", c[2], "templet", c[3],
					"jumptype", c[4], "target", c[5], "androidtarget", c[6], "ratetype", c[7],
					"company", c[15], "phone", "400-800-" + (1000 + Integer.parseInt(c[0])),
					"imagepath", "/img/product" + c[0] + ".png", "applyimagepath", "/img/apply" + c[0] + ".png",
					"joincount", (Integer.parseInt(c[0]) * 7919 % 90000 + 10000) + "",
					"weixindetail", (daily ? "日利率" : "月利率") + c[10] + "%，最快当天放款",
					"rate", c[10], "monthinterest", c[10], "interesttype", daily ? "1" : "2",
					"creditdate", (daily ? 1 : 30) * Integer.parseInt(terms[0]) + "-"
							+ (daily ? 1 : 30) * Integer.parseInt(terms[terms.length - 1]),
					"defaultmoney", Math.max(min, Math.min(max, big ? 5 : 3000)) + "",
					"defalutcreditdate", terms[terms.length / 2],
					"remark", c[1] + "：额度" + min + "-" + max + unit + "，审核快，到账快",
					"applycondition", "2".equals(c[12]) ? "在校大学生，年满18周岁" : "年满22-55周岁，有稳定收入",
					"applyexplain", big ? "身份证、银行流水、社保或公积金" : "身份证、银行卡、本人手机号",
					"ratearea", daily ? "到期一次还本付息" : "等额本息，按月还款", "buttonname", "立即申请",
					"_usertypes", c[12], "_suggest", c[13], "_hot", c[14], "_applyurl", c[16],
					"_largeloan", c[17], "_ref", c[18], "_weixinno", c[19]);
			p.addProperty("creditminamount", min);
			p.addProperty("creditmaxamount", max);
			p.addProperty("usetime", 10);
			JsonArray interest = new JsonArray();
			for (String t : terms) {
				JsonObject e = map("creditdate", t, "type", daily ? "1" : "2");
				e.addProperty("monthinterest", Double.parseDouble(c[10]));
				interest.add(e);
			}
			p.add("interest", interest);
			totals(p, num(string(p, "defaultmoney"), 0), num(string(p, "defalutcreditdate"), 1));
			products.add(p);
		}
		String[] cardRows = {
				// id|name|apply|targer|kinds|phone
				"1|招商银行YOUNG卡|首年免年费，刷卡6次免次年年费|免年费|高颜值|0,1,4,6|95555",
				"2|广发淘宝联名卡|淘宝购物享积分返现|网购返现|积分翻倍|0,2,6|95508",
				"3|浦发梦卡|多款主题卡面，积分兑换礼品|主题卡面|积分兑换|0,2,3|95528",
				"4|交通银行沃尔玛卡|沃尔玛购物享优惠|超市优惠|新户有礼|2,4|95559",
				"5|中信i白金卡|机场贵宾厅，取现额度高|白金卡|高额取现|0,3,5|95558",
				"6|平安由你卡|自选卡面，新户首刷有礼|学生友好|新户有礼|1,4,6|95511",
				"7|民生小黄人卡|取现免手续费|取现免费|萌系卡面|2,5,6|95568"};
		for (String row : cardRows) {
			String[] c = row.split("\\|", -1);
			JsonObject card = map("id", c[0], "name", c[1], "imagepath", "/img/card" + c[0] + ".png",
					"apply", c[2], "joincount", (Integer.parseInt(c[0]) * 37 % 90 + 10) + "万人申请",
					"targer", c[3] + "|" + c[4], "url", "https://creditcard.glb.example/apply/" + c[0],
					"phone", c[6], "remark", c[2], "_kinds", c[5]);
			card.addProperty("usetime", 20);
			cards.add(card);
		}
		banners.add(map("id", "1", "imagepath", "/img/banner1.png", "bak",
				"https://act.glb.example/newuser", "productid", ""));
		banners.add(map("id", "2", "imagepath", "/img/banner2.png", "bak", "", "productid", "6"));
		banners.add(map("id", "3", "imagepath", "/img/banner3.png", "bak", "", "productid", "1"));
		String[] lenders = {"闪电借", "现金侠", "平安新一贷", "拍拍贷", "小额速贷"};
		for (int k = 0; k < lenders.length; k++) {
			texts.add(map("name", "恭喜用户" + (135 + k) + "****" + (2345 + 1111 * k) % 10000 + "在"
					+ lenders[k] + "成功借款" + (k + 1) * 2000 + "元"));
		}
		long now = System.currentTimeMillis();
		long day = 24L * 3600 * 1000;
		String[][] newsRows = {
				// id|type|title|detail|productid|url
				{"1", "1", "系统升级通知", "平台将于本周日凌晨2点至4点进行系统升级，期间暂停服务。", "", ""},
				{"2", "1", "闪电借额度提升", "闪电借最高额度提升至3000元，快来申请吧。", "1", ""},
				{"3", "1", "借款攻略：如何提高通过率", "完善资料、保持良好信用记录，可以提高借款通过率。", "",
						"https://h5.glb.example/news/3.html"},
				{"4", "2", "新用户专享福利", "/img/activity4.png", "", "https://act.glb.example/newuser"},
				{"5", "2", "用钱宝首借免息", "活动期间首次借款7天免息。", "8", ""},
				{"6", "2", "邀请好友赢话费", "/img/activity6.png", "", "https://act.glb.example/invite"}};
		for (int k = 0; k < newsRows.length; k++) {
			String[] n = newsRows[k];
			news.add(map("id", n[0], "type", n[1], "reamrk", n[2], "detail", n[3], "productid", n[4],
					"url", n[5], "createtime", date("yyyy-MM-dd HH:mm", now - k * day),
					"startdate", date("yyyy-MM-dd", now - k * day),
					"enddate", date("yyyy-MM-dd", now + (30 - k) * day)));
		}
		// a user who has been here before: orders in each state, history, a card application
		User u = user("13900000000");
		u.profile = map("name", "张伟", "mobile", "13900000000", "idcard", "110101199003074514",
				"usertype", "上班族", "citycode", "北京", "ismarry", "已婚", "education", "本科");
		newOrder(u, product("12"), "5000", "6", now - 10 * day);
		u.orders.get(0).addProperty("userbstate", "6");
		u.orders.get(0).addProperty("isprompt", "1");
		newOrder(u, product("2"), "3000", "3", now - 5 * day);
		u.orders.get(0).addProperty("userbstate", "4");
		newOrder(u, product("13"), "10", "24", now - 2 * day);
		u.orders.get(0).addProperty("userpress", "1");
		newOrder(u, product("1"), "2000", "14", now - 2 * 3600 * 1000L);
		u.browse.put("13", date("yyyy-MM-dd", now - day));
		u.browse.put("1", date("yyyy-MM-dd", now));
		u.readNews.add("1");
		u.readNews.add("4");
		jumpCreditCard(u, map("key", "1", "config_data_id", ""));
	}

	// ---------------------------------------------------------------- helpers

	static JsonObject reply(String code, String desc, JsonElement result) {
		JsonObject o = new JsonObject();
		o.addProperty("responseCode", code);
		o.addProperty("responseDesc", desc);
		if (result != null) {
			o.add("result", result);
		}
		return o;
	}

	private static JsonObject ok(JsonElement result) {
		return reply("0000", "成功", result);
	}

	private static JsonObject fail(String desc) {
		return reply("0001", desc, null);
	}

	private static JsonObject page(JsonElement result, List<JsonObject> rows, int size, int number) {
		return page("0000", "成功", result, rows, size, number);
	}

	/** A list reply: page number of rows pageSize at a time (all at once for size 0). */
	private static JsonObject page(String code, String desc, JsonElement result, List<JsonObject> rows,
			int size, int number) {
		int n = rows.size();
		int pageNumber = size > 0 ? Math.max(number, 1) : 1;
		int from = size > 0 ? Math.min(n, (pageNumber - 1) * size) : 0;
		int to = size > 0 ? Math.min(n, from + size) : n;
		JsonObject list = new JsonObject();
		list.add("rows", array(rows.subList(from, to).toArray(new JsonObject[0])));
		list.addProperty("pageNumber", pageNumber);
		list.addProperty("totalPage", size > 0 ? (n + size - 1) / size : (n > 0 ? 1 : 0));
		JsonObject o = reply(code, desc, result);
		o.add("resultList", list);
		return o;
	}

	private JsonObject product(String id) {
		for (JsonObject p : products) {
			if (string(p, "id").equals(id)) {
				return p;
			}
		}
		return null;
	}

	/** A copy without the store's own "_" keys. */
	private static JsonObject wire(JsonObject o) {
		JsonObject w = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			if (!e.getKey().startsWith("_")) {
				w.add(e.getKey(), e.getValue().deepCopy());
			}
		}
		return w;
	}

	private static List<JsonObject> wire(List<JsonObject> list) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : list) {
			out.add(wire(o));
		}
		return out;
	}

	private static JsonObject pick(JsonObject o, String[] keys) {
		JsonObject w = new JsonObject();
		for (String k : keys) {
			if (o.has(k)) {
				w.add(k, o.get(k).deepCopy());
			}
		}
		return w;
	}

	/** A JSON object of string values from name/value pairs; null values are left out. */
	private static JsonObject map(String... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k + 1 < kv.length; k += 2) {
			if (kv[k + 1] != null) {
				o.addProperty(kv[k], kv[k + 1]);
			}
		}
		return o;
	}

	private static JsonArray array(JsonObject... items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items) {
			a.add(o);
		}
		return a;
	}

	/** The string value of key, "" when missing or not a string/number. */
	static String string(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e instanceof JsonPrimitive ? e.getAsString() : "";
	}

	private static JsonObject object(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static int integer(JsonObject o, String key) {
		return o.get(key).getAsInt();
	}

	private static List<String> csv(JsonObject o, String key) {
		return Arrays.asList(string(o, key).split(","));
	}

	private static double num(String text, double otherwise) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String date(String pattern, long time) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}
}
