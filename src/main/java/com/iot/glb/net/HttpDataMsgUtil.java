/*
 * Builds the form fields of each server request: a getXxx builder turns its arguments into JSON
 * text, and the caller passes that as data to getBasicRequestData together with a service number
 * from SerCodeAndNo and optional paging. Most builders go through toJson, which keeps keys in
 * argument order and drops nulls; the object builders hand a whole bean to Gson instead. The
 * resulting RequestParams go to RequestController.loadData, which posts them.
 */
package com.iot.glb.net;

import android.text.TextUtils;

import com.calvovo.jielema.BuildConfig;
import com.google.gson.Gson;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.FilterBean;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.pref.UserInfoPref;
import com.lidroid.xutils.http.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the request data: each getXxx builder turns its arguments into the JSON text sent in the
 * data field, and getBasicRequestData wraps it with the service number, paging and token into the
 * form fields of one request.
 */
public class HttpDataMsgUtil {

	/**
	 * One Gson serves all builders; Gson instances are thread-safe, so builders called from
	 * several threads can share it.
	 */
	private static final Gson gson = new Gson();

	/**
	 * 请求的基本参数
	 * 
	 * @param serviceNo		服务编号 (SerCodeAndNo)
	 * @param data			JSON数据，可为null
	 * @param pageSize		每页条数，不分页时为null
	 * @param pageNumber	页码，不分页时为null
	 * @param password		与服务器通信的密码，可为null
	 * @return the form fields serviceNo, data, pageSize, pageNumber, password, token, version and
	 *         channel (null values are left out)
	 */
	public static RequestParams getBasicRequestData(String serviceNo, String data,
			String pageSize, String pageNumber, String password) {
		// Example: getBasicRequestData(SerCodeAndNo.VerifyMessage.getNo(), getLoginDataMasg(phone,
		// code), null, null, null) yields serviceNo 1001, data {"phone":...,"code":...}, a token
		// if one is saved, then version and channel.
		RequestParams params = new RequestParams();
		params.addBodyParameter("serviceNo", serviceNo);
		if (data != null) {
			params.addBodyParameter("data", data);
		}
		if (pageSize != null) {
			params.addBodyParameter("pageSize", pageSize);
		}
		if (pageNumber != null) {
			params.addBodyParameter("pageNumber", pageNumber);
		}
		if (password != null) {
			params.addBodyParameter("password", password);
		}
		// The token is read when the params are built, not when they are sent, so params built
		// before a login or logout carry the old state; an empty token adds no token field at all.
		String token = UserInfoPref.getInstance().getToken();
		if (!TextUtils.isEmpty(token)) {
			params.addBodyParameter("token", token);
		}
		// version and channel come from the build, so every request tells the server which app
		// version and flavor sent it.
		params.addBodyParameter("version", BuildConfig.VERSION_NAME);
		params.addBodyParameter("channel", BuildConfig.FLAVOR);
		return params;
	}

	/** 登陆：手机号和验证码 */
	public static String getLoginDataMasg(String phone, String code) {
		return toJson("phone", phone, "code", code);
	}

	/** 获取验证码：type 1 登录，3 产品申请；productId 可为空 */
	public static String getPhoneMassageDataMasg(String phone, String type, String productId) {
		// Example: getPhoneMassageDataMasg(phone, "1", null) gives {"phone":...,"type":"1"}, the
		// null product id being dropped.
		return toJson("phone", phone, "type", type, "product_id", productId);
	}

	/** 征信 */
	public static String getZhengxinDataMsg(String sessionID) {
		return toJson("session_id", sessionID);
	}

	/** 消息设为已读，id为空表示全部 */
	public static String getReadDataMasg(String id) {
		return toJson("id", id);
	}

	/** 首页广告图点击 */
	public static String getHomePicClickDataMasg(String keepingtime) {
		return toJson("keepingtime", keepingtime);
	}

	/** 跳转机构 */
	public static String getHomePicTimeDataMasg(String keepingtime, String type,
			String interest_rate, String max_lines, String max_limit, String min_lines) {
		return toJson("keepingtime", keepingtime, "type", type, "interest_rate", interest_rate,
				"max_lines", max_lines, "max_limit", max_limit, "min_lines", min_lines);
	}

	/** 统计 */
	public static String getStaticsDataMsg(String config_data_id) {
		return toJson("config_data_id", config_data_id);
	}

	/** 修改个人信息：整个UserBorrower对象 */
	public static String getUserMessageModifyDataMasg(UserBorrower user) {
		// Gson writes every non-null UserBorrower field under its own field name, including ones
		// without getters such as zhiyePosition.
		return gson.toJson(user);
	}

	/** 订单号（贷款详情、删除订单） */
	public static String getLoanDetailDataMasg(String orderid) {
		return toJson("orderid", orderid);
	}

	/** 催单 */
	public static String getLoanChuiDataMasg(String borrower_pay_type_more) {
		return toJson("borrower_pay_type_more", borrower_pay_type_more);
	}

	/** 机构的金额和期限 */
	public static String getLoanMoneyDataMasg(String company_name) {
		return toJson("company_name", company_name);
	}

	/** 首页数据 */
	public static String getHomeDataDataMasg(String country, String type) {
		return toJson("country", country, "type", type);
	}

	/** 信用卡跳转 */
	public static String getJumpCreditCardDataMsg(String key, String config_data_id) {
		return toJson("key", key, "config_data_id", config_data_id);
	}

	/** 信用卡申请页面 */
	public static String getJumpCreditCardTimeDataMsg(String key, String id, String source_url) {
		return toJson("key", key, "id", id, "source_url", source_url);
	}

	/** 信用卡 */
	public static String getCreditCardDataMsg(String country) {
		return toJson("country", country);
	}

	/** 申请订单：整个Apply对象 */
	public static String getApplyDataMasg(Apply apply) {
		// Apply is written whole by Gson, so its fields, not arguments here, decide the JSON keys.
		return gson.toJson(apply);
	}

	/** 意见反馈 */
	public static String getFeedbackDataMsg(String msg) {
		return toJson("msg", msg);
	}

	/** 注销登录 */
	public static String getUserExitDataMsg(String password, String email, String girist,
			String question) {
		return toJson("password", password, "email", email, "girist", girist, "question", question);
	}

	/** 我的贷款列表 */
	public static String getLoanListDataMasg(String type) {
		return toJson("type", type);
	}

	/** 按筛选对象查询：整个FilterBean对象 */
	public static String getFilterProductDataMsg(FilterBean filterBean) {
		return gson.toJson(filterBean);
	}

	/** 首页滚动图 */
	public static String getHomePicDataMasg(String type) {
		return toJson("type", type);
	}

	/** 产品详情 */
	public static String getSearchProductDetailDataMasg(String jigou, String config_id,
			String config_data_id) {
		return toJson("jigou", jigou, "config_id", config_id, "config_data_id", config_data_id);
	}

	/** 还款方式 */
	public static String getRepayShowDataMsg(String borrower_pay_type, String borrower_amount) {
		return toJson("borrower_pay_type", borrower_pay_type, "borrower_amount", borrower_amount);
	}

	/** 产品查询的5个条件 */
	public static String getSearchProductDataMasg(String borrower_pay_type, String borrower_amount,
			String lending_source, String financing_source, String interesttype) {
		// Same keys as the six-argument form below minus borrower_pay_interest; because toJson
		// drops nulls, calling that form with a null last argument gives the same JSON.
		return toJson("borrower_pay_type", borrower_pay_type, "borrower_amount", borrower_amount,
				"lending_source", lending_source, "financing_source", financing_source,
				"interesttype", interesttype);
	}

	/** 产品查询的6个条件 */
	public static String getSearchProductDataMasg(String borrower_pay_type, String borrower_amount,
			String lending_source, String financing_source, String interesttype,
			String borrower_pay_interest) {
		return toJson("borrower_pay_type", borrower_pay_type, "borrower_amount", borrower_amount,
				"lending_source", lending_source, "financing_source", financing_source,
				"interesttype", interesttype, "borrower_pay_interest", borrower_pay_interest);
	}

	/** 贷款反馈 */
	public static String getLoanFeedBackDataMsg(String borrower_pay_type, String borrower_amount,
			String borrower_pay_type_more) {
		return toJson("borrower_pay_type", borrower_pay_type, "borrower_amount", borrower_amount,
				"borrower_pay_type_more", borrower_pay_type_more);
	}

	/** 还款 */
	public static String getRepaySetDataMsg(String op_type, String repay_mobel, String order_no,
			String borrower_pay_type_more, String borrower_pay_amount_more,
			String borrower_pay_time_more, String id, String holder_name, String security_code) {
		// Nine pairs in this order; a null for any of them leaves that key out of the JSON.
		return toJson("op_type", op_type, "repay_mobel", repay_mobel, "order_no", order_no,
				"borrower_pay_type_more", borrower_pay_type_more,
				"borrower_pay_amount_more", borrower_pay_amount_more,
				"borrower_pay_time_more", borrower_pay_time_more, "id", id,
				"holder_name", holder_name, "security_code", security_code);
	}

	/** 消息列表：status 和 type（1 新闻，2 活动） */
	public static String getMessagelDataMasg(String status, String type) {
		return toJson("status", status, "type", type);
	}

	/**
	 * Turns name/value pairs into a JSON object, in the given order; null values are left out.
	 */
	private static String toJson(String... namesAndValues) {
		// LinkedHashMap keeps the keys in argument order in the JSON; a repeated name keeps its
		// first position but takes the last value.
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Pairs are read two at a time; with an odd count the last name has no value and is
		// skipped, e.g. ("a", "1", "b") gives {"a":"1"}.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			map.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		// Gson leaves null map values out by default, which is why optional arguments can simply
		// be passed as null.
		return gson.toJson(map);
	}
}
