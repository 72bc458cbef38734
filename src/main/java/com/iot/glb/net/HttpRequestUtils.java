/*
 * Builds and sends client requests to the server, one static method per kind of request. Most
 * methods first turn their arguments into a JSON string with an HttpDataMsgUtil builder; some send
 * null instead. The method then wraps that body with a SerCodeAndNo service number through
 * getBasicRequestData, and records the expected reply shape as a Gson TypeToken. Finally it hands
 * context, that type, the handler and a request-type number to a new RequestController and calls
 * loadData with POST. Every method returns void, so any reply must come back through the objects
 * given to RequestController. The paged methods keep no state of their own: the caller's
 * ResultList supplies the last page number, and when it reports no further page they show a toast
 * and remove the ListView footer instead of sending anything.
 */
package com.iot.glb.net;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.Dynamic;
import com.iot.glb.bean.FilterBean;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.bean.HomeLoanText;
import com.iot.glb.bean.LoanDetail;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.bean.MoneyResult;
import com.iot.glb.bean.News;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.bean.ResultList;
import com.iot.glb.bean.UserBorrower;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Declares no fields, so calls share no state through this class, and each call creates its own
 * RequestController.
 */
public class HttpRequestUtils {

	/**
	 * 登陆处理方法
	 * 
	 * @param phone    		手机号
	 * @param code 			短信验证码
	 * @param context  			上下文环境
	 * @param handler  			处理UI变化的hander
	 * @param loading_info		加载中提示信息
	 */
	public static void loadLogin(String phone, String code,
			Context context, Handler handler, String loading_info,int requestType) {
		// 处理JSON格式的数据
		String loginJson = HttpDataMsgUtil.getLoginDataMasg(phone, code);

		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.VerifyMessage.getNo(), loginJson,
				null, null, null);

		// 登陆成功，返回的值
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();

		// The controller's generic argument must match the TypeToken in getType, since getType is
		// the only description of the reply shape it receives; requestType is passed on unchanged
		// from the caller.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// Every loadData call in this class passes POST and an empty string. Requests therefore
		// differ only in params, loading_info, and the controller's type and requestType.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	/**
	 * 获取筛选条件
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadFilterShowParamsData(Context context, Handler handler, String loading_info,int requestType) {
		// No JSON body is needed here, so the second slot is null. The trailing nulls leave out
		// the paging values that the paged methods put in the third and fourth slots.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ShowFilter.getNo(), null,null, null, null);
		// An anonymous TypeToken subclass keeps the generic FilterBean argument at run time. A
		// plain BaseResult.class would lose it to erasure.
		Type getType = new TypeToken<BaseResult<FilterBean>>() {}.getType();
		// Unlike the methods that hard-code 0, 1 or 2, this one takes requestType from the caller.
		RequestController<BaseResult<FilterBean>> requestController = new RequestController<BaseResult<FilterBean>>(
				context, getType, handler, requestType);
		// Nothing is returned, so the FilterBean reply has to reach the caller through the handler
		// given to the controller.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	/**
	 * 获取姓名和身份证
	 * 
	 * @param sessionID
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadZhengxinData(String sessionID, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String json = HttpDataMsgUtil.getZhengxinDataMsg(sessionID);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Zhengxin.getNo(), json, null, null, null);
		// The reply for the name and ID lookup is read as BaseResult wrapping a string-to-string
		// map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// sessionID only shapes the JSON body; the controller itself receives just context, type,
		// handler and requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, requestType);
		// The parsed map is the only output, and nothing in this method reads it.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	/**
	 * 获取默认参数
	 * 
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadDynamicParamsData(Context context, Handler handler,
			String loading_info, int requestType) {
		// The Dynamic request has no arguments, so only the service number and nulls go into
		// params.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Dynamic.getNo(), null, null, null, null);
		// The reply is read as BaseResult wrapping a single Dynamic object, not a map.
		Type getType = new TypeToken<BaseResult<Dynamic>>() {
		}.getType();
		// Both the controller's generic type and getType name BaseResult of Dynamic; the two must
		// be changed together.
		RequestController<BaseResult<Dynamic>> requestController = new RequestController<BaseResult<Dynamic>>(
				context, getType, handler, requestType);
		// The caller picks the reply code through requestType.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	

	/**
	 * 获取验证码
	 * 
	 * @param phone
	 *            电话号码
	 * @param type
	 *            注册还是修改密码 （1表示：注册；2表示：修改密码）
	 * @param productId
	 *            申请的产品，可为空
	 * @param context
	 *            上下文环境
	 * @param handler
	 *            处理UI变化的handler
	 * @param loading_info
	 *            加载中提示信息
	 */
	public static void loadGetMessage(String phone, String type, String productId,
			Context context, Handler handler, String loading_info) {
		// 处理JSON格式的数据
		String messageJson = HttpDataMsgUtil.getPhoneMassageDataMasg(phone, type,
				productId);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ValidateCode.getNo(), messageJson, null, null, null);
		// The reply type is the same string-map BaseResult that login uses.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// requestType is hard-coded to 0 rather than taken as a parameter, so any handler
		// receiving this reply sees code 0.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, 0);
		// productId may be empty, as the Javadoc states; it reaches the server only inside
		// messageJson.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 刷新新闻数据点击过的状态 返回类型undate
	 * */
	public static void loadNewsReadData(String id, Context context,
			Handler handler, String loading_info) {
		// 处理JSON格式的数据
		String jsondata = HttpDataMsgUtil.getReadDataMasg(id);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.UpdatePromptToRead.getNo(), jsondata, null, null, null);
		// The id is sent only inside the body built by getReadDataMasg, under the
		// UpdatePromptToRead service number.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// requestType is fixed at 1 for this call.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, 1);
		// The returned map is parsed but not read here; the caller's handler gets it.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 点击顶部广告图片跳转
	 * 
	 * @param keepingtime
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadClickPictrue(String keepingtime, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String jsondata = HttpDataMsgUtil.getHomePicClickDataMasg(keepingtime);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ClickPic.getNo(), jsondata, null, null, null);
		// keepingtime is the only value sent for the picture click.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// The reply is a string map.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 点击图片跳转到机构列表 保留字段的数量
	 * 
	 * @param keepingtime
	 *            保留字段的数量
	 * @param type
	 *            机构类型的数量
	 * @param interest_rate
	 *            年利率
	 * @param max_lines
	 *            最长期限
	 * @param max_limit
	 *            最高额度
	 * @param min_lines
	 *            最短期限
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadJumpJigou(String keepingtime, String type,
			String interest_rate, String max_lines, String max_limit,
			String min_lines, Context context, Handler handler,
			String loading_info, int requestType) {

		// 处理JSON格式的数据
		String jsondata = HttpDataMsgUtil.getHomePicTimeDataMasg(keepingtime,
				type, interest_rate, max_lines, max_limit, min_lines);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ProductTime.getNo(), jsondata, null, null, null);
		// All six strings travel together in one JSON body. None of them is checked here, so empty
		// or null values go on to the builder unchanged.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The reply for the jump request is a string map.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// Posted under the ProductTime service number.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	/**
	 * 机构详情
	 * @param config_data_id
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadStaticsParamsData(String config_data_id,Context context,
			Handler handler, String loading_info, int requestType) {
		// config_data_id is the only field of the body.
		String json=HttpDataMsgUtil.getStaticsDataMsg(config_data_id);
		// Sent under the Statics service number, with no paging values.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Statics.getNo(), json,null, null, null);
		// The detail comes back as a flat string map rather than a typed bean.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	
	/**
	 * 修改个人信息
	 * @param user 用户信息
	 * @param context
	 * @param handler 
	 * @param loading_info
	 */
	public static void loadModifyPersonMessage(UserBorrower user,
			Context context, Handler handler, String loading_info) {
		// The whole UserBorrower object is turned into JSON by the builder; this method reads none
		// of its fields.
		String userJson = HttpDataMsgUtil.getUserMessageModifyDataMasg(user);

		// Sent under the ModifyUserMessage service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ModifyUserMessage.getNo(), userJson, null, null, null);
		// The reply is a plain string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// requestType is fixed at 0.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, 0);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	
	/**
	 * 贷款详情
	 * 
	 * @param orderid
	 *            订单号
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadLoanDetailData(String orderid, Context context,
			Handler handler, String loading_info) {
		// The order number is the only value in the body.
		String loanDetailJson = HttpDataMsgUtil.getLoanDetailDataMasg(orderid);

		// Sent under the SearchLoanDetail service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchLoanDetail.getNo(), loanDetailJson, null,null, null);

		// The reply is read as BaseResult wrapping one LoanDetail.
		Type getType = new TypeToken<BaseResult<LoanDetail>>() {
		}.getType();
		// requestType is fixed at 0, the same code used by loadModifyPersonMessage and
		// loadGetMessage.
		RequestController<BaseResult<LoanDetail>> requestController = new RequestController<BaseResult<LoanDetail>>(
				context, getType, handler, 0);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 点击筛选的
	 * @param borrower_pay_type_more
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadLoanChuiData(String borrower_pay_type_more, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String jsondata = HttpDataMsgUtil.getLoanChuiDataMasg(borrower_pay_type_more);
		// 加密JSON的数据+与服务器通信的Password
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ChuiOrder.getNo(), jsondata, null, null, null);
		// The reply to the filter click is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// Posted under the ChuiOrder service number.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	
	/**
	 * 根据公司名字 筛选条件（期限-》还款 ，利息 ，金额） 提交订单并获取订单号
	 * 
	 * @param company_name
	 *            公司名字
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadLoanMoneyAndTimeData(String company_name, Context context,
			Handler handler, String loading_info, int requestType) {
		// company_name is the only value in the body.
		String moneyJson = HttpDataMsgUtil.getLoanMoneyDataMasg(company_name);

		// Sent under the SearchMoneyAndTime service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchMoneyAndTime.getNo(), moneyJson, null,null, null);

		// Unlike most methods here, the reply type is MoneyResult itself, not a BaseResult
		// wrapper.
		Type getType = new TypeToken<MoneyResult>() {
		}.getType();
		// The controller's generic type must stay MoneyResult to match getType.
		RequestController<MoneyResult> requestController = new RequestController<MoneyResult>(
				context, getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 请求机构名
	 * @param country
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadHomeCreditCardData(String country, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String creditJson = HttpDataMsgUtil.getHomeDataDataMasg(country, "");

		// The body is built from country and an empty second argument by the same builder that
		// loadSpeedData and loadHomeProductData use.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchHomeCredit.getNo(), creditJson, null, null, null);
		// The reply is read as BaseResultList with a String first argument and CreditCard items.
		Type getType = new TypeToken<BaseResultList<String, CreditCard>>() {
		}.getType();

		// The caller supplies requestType.
		RequestController<BaseResultList<String, CreditCard>> requestController = new RequestController<BaseResultList<String, CreditCard>>(
				context, getType, handler, requestType);
		// The request is the same POST as every other method.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);

	}

	/**
	 * 跳转请求
	 * @param key
	 * @param config_data_id
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadJumpCreditCarddData(String key, String config_data_id,
			Context context, Handler handler, String loading_info, int requestType) {

		// key and config_data_id are combined into one body.
		String jumpCreditCardJson = HttpDataMsgUtil.getJumpCreditCardDataMsg(
				key, config_data_id);

		// Sent under the JumpCreditCard service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.JumpCreditCard.getNo(),
				jumpCreditCardJson, null, null, null);

		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();

		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 获取信用卡的申请的页面
	 * 
	 * @param key
	 * @param id
	 * @param source_url
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadJumpCreditCardTimeData(String key, String id,
			String source_url, Context context, Handler handler,
			String loading_info, int requestType) {

		// All three strings, source_url included, go into the body.
		String jsondata = HttpDataMsgUtil.getJumpCreditCardTimeDataMsg(key, id,
				source_url);
		// Sent under the ExitCreditCard service number, although the method is named for the jump
		// page.
		RequestParams params = HttpDataMsgUtil
				.getBasicRequestData(SerCodeAndNo.ExitCreditCard.getNo(), jsondata, null, null,
						null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/*
	 * 信用卡申请
	 */
	public static void loadCreditCardData(String country, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String creditJson = HttpDataMsgUtil.getCreditCardDataMsg(country);
		// Uses the same SearchHomeCredit number as loadHomeCreditCardData, but with a body built
		// by getCreditCardDataMsg.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SearchHomeCredit.getNo(),
				creditJson, null, null, null);
		// The reply's first type argument here is a string map, where loadHomeCreditCardData uses
		// String, so the two read the same service differently.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, CreditCard>>() {
		}.getType();
		// The controller type must match that map-based BaseResultList.
		RequestController<BaseResultList<HashMap<String, String>, CreditCard>> requestController = new RequestController<BaseResultList<HashMap<String, String>, CreditCard>>(
				context, getType, handler, requestType);
		// The caller supplies requestType.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);

	}

	/**
	 * 在首页获取顶部的文字内容
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadHomeTextData(Context context,Handler handler, String loading_info, int requestType) {
		// No body and no paging; only the HomeUpdate service number is sent.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.HomeUpdate.getNo(), null,null, null, null);	
		// The reply is a list of HomeLoanText items with a string-map first argument.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, HomeLoanText>>() {}.getType();
		// The caller supplies requestType.
		RequestController<BaseResultList<HashMap<String, String>, HomeLoanText>> requestController = new RequestController<BaseResultList<HashMap<String, String>, HomeLoanText>>(
				context, getType, handler, requestType);
		// Posted like every other request.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 获取个人信息
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadPersonData(Context context, Handler handler,
			String loading_info, int requestType) {
		// The user's profile is requested with no body; only the SearchUserMessage number is sent.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SearchUserMessage.getNo(),
				null, null, null, null);

		// The reply is read as BaseResult wrapping one UserBorrower.
		Type getType = new TypeToken<BaseResult<UserBorrower>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<UserBorrower>> requestController = new RequestController<BaseResult<UserBorrower>>(
				context, getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 申请订单方法
	 * 
	 * @param apply
	 *            Apply对象
	 * @param context
	 *            上下文环境
	 * @param handler
	 *            处理UI变化的handler
	 * @param loading_info
	 *            加载中提示信息
	 */
	public static void loadApply(Apply apply, Context context, Handler handler,
			String loading_info,int requestType) {

		// The Apply object is turned into JSON by the builder.
		String apply_json = HttpDataMsgUtil.getApplyDataMasg(apply);

		// Sent under the Apply service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Apply.getNo(), apply_json, null, null, null);
		// The reply is read as a list of ProductDialogBean items with a string-map first argument.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, ProductDialogBean>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResultList<HashMap<String, String>, ProductDialogBean>> requestController = new RequestController<BaseResultList<HashMap<String, String>, ProductDialogBean>>(context,
				getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 申请订单方法
	 * 
	 * @param apply
	 *            Apply对象
	 * @param context
	 *            上下文环境
	 * @param handler
	 *            处理UI变化的handler
	 * @param loading_info
	 *            加载中提示信息
	 */
	public static void loadApply2(Apply apply, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String apply_json = HttpDataMsgUtil.getApplyDataMasg(apply);

		// This builds the same Apply body and service number as loadApply.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Apply.getNo(), apply_json, null, null, null);
		// The reply type is identical to loadApply's.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, ProductDialogBean>>() {
		}.getType();
		// requestType again comes from the caller, so the only difference from loadApply is which
		// method name is called.
		RequestController<BaseResultList<HashMap<String, String>, ProductDialogBean>> requestController = new RequestController<BaseResultList<HashMap<String, String>, ProductDialogBean>>(context,
				getType, handler,requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	
	/**
	 * 发送建议方法
	 * @param msg
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadSuggest(String msg,Context context,
			Handler handler,String loading_info,int requestType)
	{
		// The feedback text is placed into the body by getFeedbackDataMsg.
		String suggest_json=HttpDataMsgUtil.getFeedbackDataMsg(msg);
		// Sent under the FeedBack service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.FeedBack.getNo(), suggest_json,null, null, null);
		
		
		// The reply is a string map.
		Type getType=new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController=new RequestController<BaseResult<HashMap<String, String>>>(context, getType, handler, requestType);
		
		// Posted with the loading text given by the caller.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 注销登陆
	 * 
	 * @param password
	 * @param email
	 * @param girist
	 * @param question
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadUserExit(String password, String email,
			String girist, String question, Context context, Handler handler,
			String loading_info, int requestType) {
		// All four strings are packed into one body for ExitUser.
		String exitJson = HttpDataMsgUtil.getUserExitDataMsg(password, email, girist,
				question);
		// No paging values are sent.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.ExitUser.getNo(), exitJson,null, null, null);
		// The reply is a BaseResultList with a string-map first argument and String items.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, String>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResultList<HashMap<String, String>, String>> requestController = new RequestController<BaseResultList<HashMap<String, String>, String>>(
				context, getType, handler,requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}



	/**
	 * 删除还款
	 * 
	 * @param orderId
	 *            订单id
	 * @param context
	 * @param handler
	 * @param loading_info
	 *            加载中提示信息
	 */
	public static void loadDeleteOrder(String orderId, Context context,
			Handler handler, String loading_info) {
		// Reuses the loan-detail body builder, so the delete request carries the order id in the
		// same form as loadLoanDetailData.
		String orderIdJson = HttpDataMsgUtil.getLoanDetailDataMasg(orderId);
		// Sent under the DeleteOrder service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.DeleteOrder.getNo(), orderIdJson,null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// requestType is fixed at 1, the same code as loadNewsReadData.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, 1);
		// Posted with the caller's loading text.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * b闪电贷列表信息
	 * 
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadSpeedData(Context context, Handler handler,
			String loading_info) {

		// The fixed arguments "1" and an empty string are passed to the home-data builder, so this
		// list has no caller-chosen filter.
		String loanListJson = HttpDataMsgUtil.getHomeDataDataMasg("1", "");

		// Sent under SearchProduct with no paging values, unlike the paged product methods that
		// send page size and number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchProduct.getNo(), loanListJson, null, null, null);

		// The reply is a list of Product items with a String first argument.
		Type getType = new TypeToken<BaseResultList<String, Product>>() {
		}.getType();
		// requestType is fixed at 1.
		RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
				context, getType, handler, 1);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 在首页显示出推荐的信息
	 * @param type
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadHomeProductData(String type, Context context,
			Handler handler, String loading_info) {

		// The first argument is fixed at "1"; only type comes from the caller.
		String loanListJson = HttpDataMsgUtil.getHomeDataDataMasg("1", type);

		// Sent under the HomeProduct service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.HomeProduct.getNo(), loanListJson, null, null, null);
		// Here the list's first argument is a string map, not String as in loadSpeedData.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, Product>>() {
		}.getType();
		// requestType is fixed at 1, the same code as loadSpeedData, so a handler serving both
		// cannot tell them apart by code.
		RequestController<BaseResultList<HashMap<String, String>, Product>> requestController = new RequestController<BaseResultList<HashMap<String, String>, Product>>(
				context, getType, handler, 1);
		// Posted like every other request.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	
	/**
	 * 按照 不同的参数 筛选条件 返回loan_company_id
	 * @param filterBean
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadFilterProductParamsData(FilterBean filterBean,
			Context context, Handler handler, String loading_info,
			int requestType) {
		// The whole FilterBean is turned into the body.
		String json=HttpDataMsgUtil.getFilterProductDataMsg(filterBean);
		// Sent under the loanfilter service number, a different constant from the LoanFilter used
		// by the paged search overloads.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.loanfilter.getNo(), json,null, null, null);
		// The reply is a list of Product items with a string-map first argument.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, Product>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResultList<HashMap<String, String>, Product>> requestController = new RequestController<BaseResultList<HashMap<String, String>, Product>>(
				context, getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}
	
	/**
	 * 首页图片请求 ，前面的为 图片的参数 后面的为每个图片超链接的
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadImageData( Context context,
			Handler handler, String loading_info) {
		
		// The picture request always passes "1" to the builder.
		String picJson = HttpDataMsgUtil.getHomePicDataMasg("1");

		// Sent under the SearchHomePic service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchHomePic.getNo(), picJson, null, null, null);

		// The reply is a list of HomeImage items with a String first argument.
		Type getType = new TypeToken<BaseResultList<String, HomeImage>>() {
		}.getType();
		// requestType is fixed at 2, the only use of that code in this class.
		RequestController<BaseResultList<String, HomeImage>> requestController = new RequestController<BaseResultList<String, HomeImage>>(
				context, getType, handler, 2);
		// Posted with the caller's loading text.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 福利二维码
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadGiftBagParamsData(Context context,
			Handler handler, String loading_info, int requestType) {
		// No body is sent; only the GiftBag service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.GiftBag.getNo(),
				null, null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 根据信用卡发卡机构推荐产品
	 * @param country
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadSuggestProductData(String country, Context context,
			Handler handler, String loading_info, int requestType) {
		// 处理JSON格式的数据
		String creditJson = HttpDataMsgUtil.getCreditCardDataMsg(country);

		// Reuses the credit-card body built from country, but sends it under SugguesProduct.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SugguesProduct.getNo(),
				creditJson, null, null, null);
		// The reply is a list of Product items.
		Type getType = new TypeToken<BaseResultList<String, Product>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
				context, getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);

	}

	/**
	 * 搜索产品列表
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadSearchProduct(
			Context context, Handler handler, String loading_info, int requestType) {

		// No body and no paging values, despite the list-like name; only the SearchOrder number is
		// sent.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchOrder.getNo(),null,null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, requestType);
		// Posted like every other request.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 请求产品详情
	 * @param jigou
	 * @param config_id
	 * @param config_data_id
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadProductDetail(String jigou, String config_id,
			String config_data_id, Context context, Handler handler,
			String loading_info, int requestType) {
		// All three identifiers go into one body.
		String json=HttpDataMsgUtil.getSearchProductDetailDataMasg(jigou,config_id,config_data_id);
		// Sent under the SearchProductDetail service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchProductDetail.getNo(), json,null, null, null);
		
		// The reply is read as BaseResult wrapping one Product.
		Type getType = new TypeToken<BaseResult<Product>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<Product>> requestController = new RequestController<BaseResult<Product>>(
				context, getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

	/**
	 * 获取下一步显示的还款方式
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadRepayShowData(
			String borrower_pay_type, String borrower_amount, Context context,
			Handler handler, String loading_info, int requestType) {
		// The repayment type and amount form the body.
		String repayJson = HttpDataMsgUtil.getRepayShowDataMsg(borrower_pay_type,
				borrower_amount);

		// Sent under the RepayShow service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.RepayShow.getNo(),
				repayJson, null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(
				context, getType, handler, requestType);
		// 开始异步加载任务
		requestController.loadData(HttpMethod.POST, "", params, loading_info);

	}
	//========================以下是上拉加载控制============================================
	/**
	 *查询产品数据接口  loadProduct,从中View 获取footerView 传递参数
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param lending_source
	 * @param financing_source
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param footerView
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadProduct(String borrower_pay_type,
			String borrower_amount, String lending_source,
			String financing_source, String interesttype,
			ResultList list, ListView listview,
			int pageSize, View footerView, Context context,
			Handler handler, String loading_info) {
		// A request goes out only when there is no list yet or list.hasNaxt() is true; a null list
		// is treated as the first load.
		if (list==null||list.hasNaxt()) {
			// Page numbers start at 1. A null list asks for page 1; a list whose getPageNumber()
			// returns 3 asks for page 4.
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// The five filters go into the JSON body, while paging travels outside it.
			String searchJson = HttpDataMsgUtil.getSearchProductDataMasg(
					borrower_pay_type, borrower_amount, lending_source,
					financing_source,interesttype);
			// pageSize and pageNum become strings by concatenation: 10 and 4 turn into "10" and
			// "4" in the third and fourth slots.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.SearchProduct.getNo(), searchJson,pageSize+"",pageNum+"", null);

			// The reply is a list of Product items with a String first argument.
			Type getType = new TypeToken<BaseResultList<String, Product>>() {
			}.getType();
			// requestType is fixed at 0 for every page.
			RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
					context, getType, handler, 0);
			// The caller must merge the new page into its list, since this method does not touch
			// list after reading it.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Last page reached, so nothing is sent. listview and footerView are only touched on
			// this branch, so they must be non-null whenever the list reports no next page.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The check looks at any footer, not footerView in particular; removeFooterView is
			// called whenever the ListView has at least one footer.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(footerView);
			}
		}
	}

	/**
	 * 根据4个参数请求
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param lending_source
	 * @param financing_source
	 * @param interesttype
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param footerView
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadProductSearchNew(String borrower_pay_type,
			String borrower_amount, String lending_source,
			String financing_source, String interesttype,
			ResultList list, ListView listview,
			int pageSize, View footerView, Context context,
			Handler handler, String loading_info) {
		// The same gate as loadProduct: a null list or hasNaxt() true sends, otherwise nothing is
		// sent.
		if (list==null||list.hasNaxt()) {
			// A null list asks for page 1; otherwise the next page after getPageNumber().
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// The same five-filter body as loadProduct.
			String searchJson = HttpDataMsgUtil.getSearchProductDataMasg(
					borrower_pay_type, borrower_amount, lending_source,
					financing_source,interesttype);
			// The same body and paging as loadProduct, but sent under LoanFilter instead of
			// SearchProduct.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.LoanFilter.getNo(), searchJson,pageSize+"",pageNum+"", null);

			// The reply is a list of Product items.
			Type getType = new TypeToken<BaseResultList<String, Product>>() {
			}.getType();
			// requestType is fixed at 0.
			RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
					context, getType, handler, 0);
			// Posted with the caller's loading text.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// The toast and footer removal work as in loadProduct, so listview must not be null
			// here either.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer is removed only if the ListView currently has one.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(footerView);
			}
		}
	}
	/**
	 * 根据5个参数请求
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param lending_source
	 * @param financing_source
	 * @param interesttype
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param footerView
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadProductSearchNew(String borrower_pay_type,
			String borrower_amount, String lending_source,
			String financing_source, String interesttype,String borrower_pay_interest,
			ResultList list, ListView listview,
			int pageSize, View footerView, Context context,
			Handler handler, String loading_info) {
		// Same paging rule as the five-filter overload. Only the extra borrower_pay_interest
		// string differs.
		if (list==null||list.hasNaxt()) {
			// A null list starts at page 1; otherwise the page after list.getPageNumber().
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// This builder overload takes six values, with borrower_pay_interest added last.
			String searchJson = HttpDataMsgUtil.getSearchProductDataMasg(
					borrower_pay_type, borrower_amount, lending_source,
					financing_source,interesttype,borrower_pay_interest);
			// Sent under LoanFilter with the same paging slots.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.LoanFilter.getNo(), searchJson,pageSize+"",pageNum+"", null);

			// The reply is a list of Product items.
			Type getType = new TypeToken<BaseResultList<String, Product>>() {
			}.getType();
			// requestType is fixed at 0.
			RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
					context, getType, handler, 0);
			// The reply goes back through the handler.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Reached when a non-null list reports no next page.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer is removed only if one is attached.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(footerView);
			}
		}
	}
	
	/**
	 * 按首页的条件查询产品列表
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param lending_source
	 * @param financing_source
	 * @param interesttype
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param footerView
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadProductSearch(String borrower_pay_type,
			String borrower_amount, String lending_source,
			String financing_source, String interesttype,
			ResultList list, ListView listview,
			int pageSize, View footerView, Context context,
			Handler handler, String loading_info, int requestType) {
		// Same request as loadProduct, but the reply comes back under the caller's requestType.
		if (list==null||list.hasNaxt()) {
			// A null list starts at page 1; otherwise the page after getPageNumber().
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// The same five-filter body as loadProduct.
			String searchJson = HttpDataMsgUtil.getSearchProductDataMasg(
					borrower_pay_type, borrower_amount, lending_source,
					financing_source,interesttype);
			// Sent under SearchProduct, with pageSize and pageNum as strings in slots three and
			// four.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.SearchProduct.getNo(), searchJson,pageSize+"",pageNum+"", null);

			// The reply is a list of Product items.
			Type getType = new TypeToken<BaseResultList<String, Product>>() {
			}.getType();
			// Only here, among the SearchProduct paged calls, is requestType taken from the
			// caller.
			RequestController<BaseResultList<String, Product>> requestController = new RequestController<BaseResultList<String, Product>>(
					context, getType, handler, requestType);
			// Posted with the caller's loading text.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Nothing is sent; the no-more-data toast is shown instead.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer is removed only if one is attached.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(footerView);
			}
		}
	}
	
	/**
	 * 刷新我的贷款订单数据
	 * 
	 * @param list
	 *            注入的装载订单的集合
	 * @param listview
	 *            订单中展示的listview
	 * @param pageSize
	 *            每页数据的显示的条数
	 * @param view
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadMineLoanData(final ResultList list,
			ListView listview, int pageSize, View view, Context context,
			Handler handler, String loading_info) {
		// 判断是否还有数据
		if (list==null||list.hasNaxt()) {
			// A null list starts at page 1; otherwise the next page after the list's current one.
			int pageNum=list!=null?list.getPageNumber()+1:1;	

			// No body is sent: the order list is chosen by the SearchLoanList number plus paging
			// alone.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.SearchLoanList.getNo(), null, pageSize+"",pageNum+"", null);

			// The reply is a list of LoanList items.
			Type getType = new TypeToken<BaseResultList<String, LoanList>>() {
			}.getType();
			// requestType is fixed at 0.
			RequestController<BaseResultList<String, LoanList>> requestController = new RequestController<BaseResultList<String, LoanList>>(
					context, getType, handler, 0);
			// The reply goes back through the handler.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Reached when a non-null list has no further page, so listview must be non-null.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer passed in as view is removed only if one is attached.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(view);
			}
		}

	}

	/**
	 * 刷新我的信用卡办卡进度
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param view
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadMineCreditData(ResultList list,
			ListView listview, int pageSize, View view, Context context,
			Handler handler, String loading_info) {
		// Same paging rule as loadMineLoanData; only paging values reach the server.
		if (list==null||list.hasNaxt()) {
			// A null list gives page 1; a list on page 2 asks for page 3.
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// Sent under SearchCreditCardOrder with null as the body.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.SearchCreditCardOrder.getNo(), null, pageSize+"",pageNum+"", null);

			// The reply is a list of MineCreditCard items.
			Type getType = new TypeToken<BaseResultList<String, MineCreditCard>>() {
			}.getType();
			// requestType is fixed at 0.
			RequestController<BaseResultList<String, MineCreditCard>> requestController = new RequestController<BaseResultList<String, MineCreditCard>>(
					context, getType, handler, 0);
			// Posted with the caller's loading text.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Nothing is sent once the list reports no next page.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer is removed only if one is attached.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(view);
			}
		}
	}

	/**
	 * 刷新我的消息（新闻类）
	 * @param list
	 * @param listview
	 * @param pageSize
	 * @param view
	 * @param context
	 * @param handler
	 * @param loading_info
	 */
	public static void loadNewsData(ResultList list,
			ListView listview, int pageSize, View view, Context context,
			Handler handler, String loading_info) {
		// Same paging rule as loadMineLoanData. Message type "1" is news, as in MyNewsFragment.
		if (list==null||list.hasNaxt()) {
			// A null list starts at page 1; otherwise the page after getPageNumber().
			int pageNum=list!=null?list.getPageNumber()+1:1;
			// Both builder arguments are fixed at "1", so every page requests the same message
			// selection.
			String newsJson = HttpDataMsgUtil.getMessagelDataMasg("1", "1");
			// Sent under QueryUnReadMessage, with the body and paging values.
			RequestParams params = HttpDataMsgUtil.getBasicRequestData(
					SerCodeAndNo.QueryUnReadMessage.getNo(), newsJson, pageSize+"",pageNum+"", null);

			// The reply is a list of News items.
			Type getType = new TypeToken<BaseResultList<String, News>>() {
			}.getType();
			// requestType is fixed at 0.
			RequestController<BaseResultList<String, News>> requestController = new RequestController<BaseResultList<String, News>>(
					context, getType, handler, 0);
			// The reply goes back through the handler.
			requestController.loadData(HttpMethod.POST, "", params, loading_info);
		}else {
			// Nothing is sent once the list reports no next page.
			Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
			// The footer is removed only if one is attached.
			if (listview.getFooterViewsCount()!=0) {
				listview.removeFooterView(view);
			}
		}
	}

	/**
	 * 我的贷款  最不靠谱的订单
	 * @param borrower_pay_type
	 * @param borrower_amount
	 * @param borrower_pay_type_more
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
	public static void loadLoanFeedBackParamsData(String borrower_pay_type,String borrower_amount,String borrower_pay_type_more,
			Context context, Handler handler, String loading_info,
			int requestType) {
		// The three repayment strings form the body.
		String json=HttpDataMsgUtil.getLoanFeedBackDataMsg(borrower_pay_type,borrower_amount,borrower_pay_type_more);
		// Sent under the LoanFeedBack service number.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.LoanFeedBack.getNo(), json,null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String, String>>> requestController = new RequestController<BaseResult<HashMap<String, String>>>(context,
				getType, handler, requestType);
		// Posted with the caller's loading text.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}


	/**
	 * 调动还款接口
	 * @param op_type
	 * @param repay_mobel
	 * @param order_no
	 * @param borrower_pay_type_more
	 * @param borrower_pay_amount_more
	 * @param borrower_pay_time_more
	 * @param id
	 * @param holder_name
	 * @param security_code
	 * @param context
	 * @param handler
	 * @param loading_info
	 * @param requestType
	 */
public static void loadRepaySetData(String op_type,String repay_mobel, 
			String order_no,String borrower_pay_type_more,
			String borrower_pay_amount_more,String borrower_pay_time_more,
			String id,String holder_name,
			String security_code,Context context, Handler handler,
			String loading_info, int requestType) {
		
		// All nine repayment fields go into one body, in the same order as the parameters; none is
		// checked here.
		String json=HttpDataMsgUtil.getRepaySetDataMsg(op_type, repay_mobel, order_no, borrower_pay_type_more, borrower_pay_amount_more, borrower_pay_time_more, id, holder_name, security_code);
		
		// Sent under the RepaySet service number, with no paging.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.RepaySet.getNo(),
				json, null, null, null);
		// The reply is a string map.
		Type getType = new TypeToken<BaseResult<HashMap<String,String>>>() {}.getType();
		// The caller supplies requestType.
		RequestController<BaseResult<HashMap<String,String>>> requestController = new RequestController<BaseResult<HashMap<String,String>>>(context,
				getType, handler, requestType);
		// The reply goes back through the handler.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}

//===================history==========================================================================
/**
 * 查询最近多少条信息
 * @param list
 * @param listview
 * @param pageSize
 * @param footerView
 * @param context
 * @param handler
 * @param loading_info
 * @param requestType
 */
public static void loadBrowseData(ResultList list,
		ListView listview, int pageSize, View footerView, Context context,
		Handler handler, String loading_info, int requestType) {	
	// A request goes out only for a null list or when hasNaxt() is true.
	if (list==null||list.hasNaxt()) {
		// A null list asks for page 1; a list on page 5 asks for page 6.
		int pageNum=list!=null?list.getPageNumber()+1:1;
		// The browse history carries no body; it uses the Browse number plus paging only.
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.Browse.getNo(), null,pageSize+"",pageNum+"", null);

		// The first type argument is a string map here, unlike the String used by the product
		// search pages.
		Type getType = new TypeToken<BaseResultList<HashMap<String, String>, Product>>() {
		}.getType();
		// Unlike most paged methods, requestType comes from the caller.
		RequestController<BaseResultList<HashMap<String, String>, Product>> requestController = new RequestController<BaseResultList<HashMap<String, String>, Product>>(
				context, getType, handler, requestType);
		// Posted with the caller's loading text.
		requestController.loadData(HttpMethod.POST, "", params, loading_info);
	}else {
		// Reached when a non-null list has no further page, so listview must be non-null.
		Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
		// footerView is removed only if the ListView has a footer.
		if (listview.getFooterViewsCount()!=0) {
			listview.removeFooterView(footerView);
		}
	}
	
}

}
