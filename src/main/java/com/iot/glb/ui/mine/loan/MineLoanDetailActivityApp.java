/*
 * Shows the detail of one loan application: it requests the detail by the id of the list item
 * passed in, then sets the status title, button labels and visible rows from the product type and
 * user state. Each button handler picks its action by comparing its own current label with fixed
 * strings, so the labels set in bindDetail and in the feedback replies act as the screen's state.
 * Network replies come back through handleUiMessage, keyed by arg1: 0 detail, 1 urge, 2 message, 3
 * not-received feedback, 4 received feedback. The feedback and contact dialogs report confirm taps
 * to onClick, which dispatches on the view id and reads data from the view's tag. An urge
 * countdown started in bindDetail is cancelled when the loan is confirmed received or when the
 * screen is destroyed.
 */
package com.iot.glb.ui.mine.loan;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.LoanDetail;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.Product;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.creditcard.CreditGuideActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.TemplateSixActivity;
import com.iot.glb.ui.loan.suggest.LoanSuggestNewActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.MyCountDownTimer;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.utils.TimeUtils;
import com.iot.glb.widght.HotPhoneDialog;
import com.iot.glb.widght.ReceivedLoanDialog;
import com.iot.glb.widght.WeixinDialog;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Implements View.OnClickListener so that the dialogs can pass their confirm clicks back through
 * setConfirmListener(this).
 */
public class MineLoanDetailActivityApp extends BaseTitleActivity implements View.OnClickListener {
	private ImageView creditLoanImage;// 图片
	private TextView nameText;// 名字
	private TextView timeText;// 时间
	private TextView introduceText;// 简介
	private TextView titleText;// 状态标题

	private LinearLayout jingduLinear;
	/**
	 * The text of this and the other button fields is compared by the click handlers, so changing
	 * a label string changes what the button does.
	 */
	TextView jingduText;// 按钮
	private LinearLayout phoneLinear;
	TextView phoneText;// 按钮
	private LinearLayout shenqinLinear;
	TextView shenqinText;// 按钮
	private LinearLayout jiajiLinear;
	TextView jiajiText;// 按钮
	private LinearLayout qingsuLinear;
	EditText qingsuEdit;// 倾诉输入框
	private TextView qingsuText;// 按钮

	private LinearLayout huankuanNoticeLinear;//
	private TextView noticeText;// 按钮
	private LinearLayout huankuanUpLinear;//
	private TextView huankuanText;// 按钮
	private TextView helpText;// 按钮

	private LinearLayout bottomLinear;//
	private TextView weiTongguoText;// 按钮
	private TextView yiTongguoText;// 按钮

	/**
	 * Created only in bindDetail while urging is still inside its 24-hour wait, so it may be null
	 * and each use checks for that.
	 */
	private MyCountDownTimer countDownTimer;
	/**
	 * Comes from the "loan_list" intent extra and supplies the id for every request and the
	 * contact data for the dialogs; it stays null when that extra is absent.
	 */
	LoanList loanList;// 贷款列表
	/**
	 * Set only by a successful detail reply, so it is null until then.
	 */
	LoanDetail loanDetail;// 贷款详情
	/**
	 * Created lazily and shared by both feedback buttons; the confirm tag set on it tells onClick
	 * which answer was chosen.
	 */
	ReceivedLoanDialog receivedLoanDialog;// 成功or失败 dialog

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditloan_detail_app);

		// Views must be bound first, because setUpDatas and setListenner both use the fields set
		// here.
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void handleUiMessage(Message msg) {
		// The loading dialog is closed for every reply, including failures and statistics replies.
		hideLoadingDialog();
		super.handleUiMessage(msg);
		// what 1 means the request completed and 2 that it failed; arg1 is the request code passed
		// when the request was sent.
		switch (msg.what) {
		case 1:// 成功
			switch (msg.arg1) {
			case 0:// 贷款详情
				BaseResult baseResult = (BaseResult) msg.obj;
				if (isSuccess(baseResult) && baseResult.getResult() != null) {
					// bindDetail reads the loanDetail field as well as its argument, so the field
					// is assigned before the call.
					loanDetail = (LoanDetail) baseResult.getResult();
					bindDetail(loanDetail);// 设置view
					// 图片
					ImageLoaderUtil.getInstance().getLargeImageUtils(context).displayImage(creditLoanImage,
							loanDetail.getImagepath());
				}
				break;
			case 1:// 加急
				BaseResult urgeResult = (BaseResult) msg.obj;
				// Disabling and relabelling the button stops a second urge; bindDetail gives the
				// same state when userpress is not "0".
				if (isSuccess(urgeResult)) {// 催审成功
					showToastShort("催审成功");
					jiajiText.setSelected(true);
					jiajiText.setEnabled(false);
					jiajiText.setText("已催审");
				}
				break;
			case 2:// 留言
				BaseResultList messageResult = (BaseResultList) msg.obj;
				if (isSuccessList(messageResult)) {
					showToastShort("倾诉成功");
					qingsuEdit.setText("");
				}
				break;
			case 3:// 点击失败
				// Rewrites the screen into the same state bindDetail shows for userbstate "4", so
				// the existing handlers now send taps to other products and to the hotline; hiding
				// bottomLinear removes both feedback buttons so the answer cannot be given again.
				BaseResult fail = (BaseResult) msg.obj;
				if (isSuccess(fail)) {
					if (receivedLoanDialog != null) {
						receivedLoanDialog.dismiss();
					}
					bottomLinear.setVisibility(View.GONE);
					jiajiLinear.setVisibility(View.GONE);
					phoneText.setText("请申请其他极速贷款产品");
					shenqinText.setText("客服咨询热线");
					// This relies on loanDetail from the detail response. String.split always
					// returns at least one element, so nameParts[0] is the name before the first "-", or
					// the whole name. For example, "A-B" gives "快速进入A".
					String[] nameParts = loanDetail.getLoanpurpose().split("-");
					if (nameParts != null && nameParts.length >= 1) {
						jingduText.setText("快速进入" + nameParts[0]);
					}
					titleText.setText("审核\n失败");
					introduceText.setText("本次申请审核失败，请换个产品申请");
				}
				break;
			case 4:// 点击成功
				// Mirrors the userbstate "6" branch of bindDetail and also re-enables the urge
				// button, which from here on serves as the hotline button.
				BaseResult success = (BaseResult) msg.obj;
				if (isSuccess(success)) {
					if (receivedLoanDialog != null) {
						receivedLoanDialog.dismiss();
					}
					bottomLinear.setVisibility(View.GONE);
					jiajiLinear.setVisibility(View.VISIBLE);
					qingsuLinear.setVisibility(View.GONE);
					phoneText.setText("设置还款提醒");
					jiajiText.setText("客服咨询热线");
					jiajiText.setEnabled(true);
					jiajiText.setSelected(false);
					// The countdown was given jiajiText, so it is stopped before that button takes
					// the hotline label.
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}
					String[] nameParts = loanDetail.getLoanpurpose().split("-");
					if (nameParts != null && nameParts.length >= 1) {
						shenqinText.setText("快速进入" + nameParts[0]);
					}
					jingduText.setText("申请其他产品,获取更高额度");

					// Unlike bindDetail, the not-set case also gets its own suffix here.
					if ("1".equals(loanDetail.getIsprompt())) {
						phoneText.setText("设置还款提醒(已设置)");
					} else {
						phoneText.setText("设置还款提醒(未设置)");
					}

					titleText.setText("放款\n成功");
					introduceText.setText("恭喜您贷款成功，要记得按时还款哦");
				}
				break;

			default:
				break;
			}
			break;
		case 2:// 失败
			showToastShort("加载失败");
			break;
		default:
			break;
		}
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("贷款详情");

		// Without the "loan_list" extra no detail is requested and loanList stays null; the
		// handlers then skip their work or show a toast.
		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey("loan_list")) {
			loanList = (LoanList) getIntent().getExtras().getSerializable("loan_list");
			if (loanList == null) {
				// An extra that is present but holds null is treated as a caller error and stops
				// the activity with an exception.
				throw new IllegalArgumentException("贷款list不能为空");
			}
			// The dialog is hidden again in handleUiMessage when the reply arrives.
			showLoadingDialog();
			// 获取贷款详情
			HttpRequestUtils.loadLoanDetailData(loanList.getId(), context, mUiHandler, tag);
		}

		// 催审初始值
		jiajiLinear.setSelected(false);
	}

	@Override
	protected void setListenner() {
		// 进入
		jingduText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After a confirmed loan this label offers other products; any other label opens a
				// progress screen for the application.
				if ("申请其他产品,获取更高额度".equals(jingduText.getText().toString())) {
					jumpToLoanProduct();
				} else {
					// Statistics requests use request code 9, which the inner switch of
					// handleUiMessage passes to its default case.
					HttpRequestUtils.loadStaticsParamsData(StatisticsCode.JinduSearch.getNo(), context, mUiHandler, tag,
							9);
					// Jumptype "3" opens the local progress screen with the whole list item;
					// otherwise a jump URL is carried to the web screen in the product's company
					// field. With neither, only the statistic is sent.
					if (loanList != null && "3".equals(loanList.getJumptype())) {
						// 无任何字段跳转，跳本地进度查询界面
						Bundle b = new Bundle();
						b.putSerializable("loan_list", loanList);
						startActivity(ScheduleActivity.class, b);
					} else if (loanList != null && loanList.getJumpurl() != null) {
						// 直接展示进度查询
						Bundle b = new Bundle();
						Product product = new Product();
						product.setName(loanList.getLoanpurpose());
						product.setCompany(loanList.getJumpurl());
						b.putParcelable("product", product);
						startActivity(ScheduleJumpActivity.class, b);
					}
				}
				// Losing focus triggers the focus listener below, which hides the soft keyboard.
				qingsuEdit.clearFocus();
			}
		});
		// 手机通知
		phoneText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				qingsuEdit.clearFocus();

				// The failure label leads to other products, and any label starting with "设置还款提醒",
				// with or without the set or not-set suffix, opens repayment settings; all other
				// labels open the contact dialog.
				if ("请申请其他极速贷款产品".equals(phoneText.getText().toString())) {
					jumpToLoanProduct();
				} else if (phoneText.getText().toString().startsWith("设置还款提醒")) {
					HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Repay.getNo(), context, mUiHandler, tag, 9);
					// 无任何字段跳转，跳本地还款设置界面
					if (loanList != null) {
						Bundle b = new Bundle();
						b.putSerializable("loan_list", loanList);
						startActivity(SetRepaymentActivity.class, b);
					} else {
						showToastShort("加载失败");
					}
				} else {
					// 拨号
					showContactDialog();
				}
			}
		});
		// 申请其他
		shenqinText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				qingsuEdit.clearFocus();

				// startsWith matches the "快速进入" + name labels written by bindDetail and the
				// feedback reply; the hotline label opens the contact dialog, and any other text,
				// such as othercomment from the detail, leads to other products.
				if (shenqinText.getText().toString().startsWith("快速进入")) {
					HttpRequestUtils.loadStaticsParamsData(StatisticsCode.JinduSearch.getNo(), context, mUiHandler, tag,
							9);
					if (loanList != null && "3".equals(loanList.getJumptype())) {
						// 无任何字段跳转，跳本地进度查询界面
						Bundle b = new Bundle();
						b.putSerializable("loan_list", loanList);
						startActivity(ScheduleActivity.class, b);
					} else if (loanList != null && loanList.getJumpurl() != null) {
						// 直接展示进度查询
						Bundle b = new Bundle();
						Product product = new Product();
						product.setName(loanList.getLoanpurpose());
						product.setCompany(loanList.getJumpurl());
						b.putParcelable("product", product);
						startActivity(ScheduleJumpActivity.class, b);
					}
				} else if ("客服咨询热线".equals(shenqinText.getText().toString())) {
					// 拨号
					showContactDialog();
				} else {
					jumpToLoanProduct();
				}
			}
		});
		// 加急
		jiajiText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Once the button carries the hotline label it no longer urges.
				if ("客服咨询热线".equals(jiajiText.getText().toString())) {
					// 拨号
					showContactDialog();
				} else {
					// 点击加急
					HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Jiaji.getNo(), context, mUiHandler, tag, 9);
					if (loanList != null) {
						showLoadingDialog();
						// The urge reply returns with arg1 1, where the button is disabled on
						// success.
						HttpRequestUtils.loadLoanChuiData(loanList.getId(), context, mUiHandler, tag, 1);
					}
				}
				qingsuEdit.clearFocus();
			}
		});
		// 倾诉
		qingsuText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Liuyan.getNo(), context, mUiHandler, tag, 9);
				// The statistic above is sent even when the input is empty; a non-empty message is
				// sent with request code 2 and the input is cleared only when that succeeds.
				String val = qingsuEdit.getText().toString();
				if (TextUtils.isEmpty(val)) {
					showToastShort("请输入倾诉内容");
				} else if (loanList != null) {
					// 倾诉
					HttpRequestUtils.loadUserExit(loanList.getId(), val, "1", "", context, mUiHandler, tag, 2);
				}
				qingsuEdit.clearFocus();
			}
		});

		// 还款提醒
		noticeText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Repay.getNo(), context, mUiHandler, tag, 9);
				// 无任何字段跳转，跳本地还款设置界面
				if (loanList != null) {
					Bundle b = new Bundle();
					b.putSerializable("loan_list", loanList);
					startActivity(SetRepaymentActivity.class, b);
				} else {
					showToastShort("加载失败");
				}
				qingsuEdit.clearFocus();
			}
		});
		// 去还款
		huankuanText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 去还款
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.GoRepay.getNo(), context, mUiHandler, tag, 9);
				qingsuEdit.clearFocus();
				// Before the detail has loaded, or with no payment URL, the tap only records the
				// statistic.
				if (loanDetail != null && !TextUtils.isEmpty(loanDetail.getAndroidpaymenturl())) {
					// The payment URL travels in the product's company field, the same slot the
					// progress jump uses for its URL.
					Product product = new Product();
					product.setName("去还款");
					product.setCompany(loanDetail.getAndroidpaymenturl());
					Bundle b = new Bundle();
					b.putParcelable("product", product);
					startActivity(ScheduleJumpActivity.class, b);
				}
			}
		});
		// 键盘
		qingsuEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clearFocus calls in the click handlers rely on this to close the keyboard.
				if (!hasFocus) {
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}

			}
		});
		// 失败button
		weiTongguoText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (receivedLoanDialog == null) {
					receivedLoanDialog = new ReceivedLoanDialog(context);
				}
				receivedLoanDialog.show();
				// failInfo is split on a literal "|", escaped because split takes a regex; exactly
				// two parts give the title and the content, so "A|B" gives title A and content B,
				// while "A|B|C" or text without a bar falls back to the built-in wording.
				String[] titleAndContent = failInfo.split("\\|");
				if (titleAndContent.length == 2) {
					receivedLoanDialog.setTitleText(titleAndContent[0]);
					receivedLoanDialog.setContentText(titleAndContent[1]);
				} else {
					receivedLoanDialog.setTitleText("请确认您的贷款是否未通过审核");
					receivedLoanDialog.setContentText("根据您的选择改变当前申请状态且无法再次更改");
				}
				receivedLoanDialog.setConfirmListener(MineLoanDetailActivityApp.this);
				// Tag "0" marks the not-received answer, which onClick sends with request code 3.
				receivedLoanDialog.setConfirmTag("0");
			}
		});
		// 成功button
		yiTongguoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (receivedLoanDialog == null) {
					receivedLoanDialog = new ReceivedLoanDialog(context);
				}
				receivedLoanDialog.show();
				String[] titleAndContent = successInfo.split("\\|");
				if (titleAndContent.length == 2) {
					receivedLoanDialog.setTitleText(titleAndContent[0]);
					receivedLoanDialog.setContentText(titleAndContent[1]);
				} else {
					receivedLoanDialog.setTitleText("请确认您是否成功收到贷款");
					receivedLoanDialog.setContentText("根据您的选择改变当前申请状态且无法再次更改");
				}
				receivedLoanDialog.setConfirmListener(MineLoanDetailActivityApp.this);
				// Tag "1" marks the received answer, which onClick sends with request code 4.
				receivedLoanDialog.setConfirmTag("1");
			}
		});
		// 帮助中心
		helpText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				qingsuEdit.clearFocus();
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HelpCenter.getNo(), context, mUiHandler, tag, 9);
				// Without a loaded detail or a strategy URL, the tap only records the statistic.
				if (loanDetail != null && !TextUtils.isEmpty(loanDetail.getStrategyurl())) {
					Bundle b = new Bundle();
					b.putString("category", "4");
					b.putString("url", loanDetail.getStrategyurl());
					startActivity(CreditGuideActivity.class, b);
				}

			}
		});
	}

	/**
	 * Both are filled by bindDetail, so before the detail arrives the feedback dialogs use their
	 * default texts.
	 */
	String failInfo = "";
	String successInfo = "";

	private void bindDetail(LoanDetail item) {
		failInfo = item.getFailinfo();
		successInfo = item.getSuccessinfo();
		// 图片
		ImageLoaderUtil.getInstance().getLargeImageUtils(context).displayImage(creditLoanImage, item.getImagepath());

		timeText.setText(item.getCreatetime());
		nameText.setText(item.getLoanpurpose());
		// othercomment is only the starting label; the state branches below may overwrite it.
		shenqinText.setText(loanDetail.getOthercomment());

		String productType = item.getProducttype();
		// Only product types "1" and "2" get state-specific layouts; for other types only the
		// texts set above change.
		if ("1".equals(productType) || "2".equals(productType)) {
			introduceText.setText(item.getInstruction());
			if (item.getUserbstate() != null) {
				// Urging starts disabled here; the userpress check further down may then enable it
				// or start a countdown.
				if ("2".equals(item.getUserbstate())) {
					// 审核中
					titleText.setText("审核中");
					bottomLinear.setVisibility(View.VISIBLE);
					// This branch uses the full loanpurpose, while the failure and success
					// branches keep only the part before the first "-".
					jingduText.setText("快速进入" + item.getLoanpurpose());
					// 催审
					jiajiText.setEnabled(false);
					jiajiText.setSelected(true);
				} else if ("4".equals(item.getUserbstate())) {
					// 审核失败
					titleText.setText("审核\n失败");
					// With this row gone, the urge check at the end of the method is skipped.
					jiajiLinear.setVisibility(View.GONE);
					phoneText.setText("请申请其他极速贷款产品");
					shenqinText.setText("客服咨询热线");
					String[] nameParts = loanDetail.getLoanpurpose().split("-");
					if (nameParts != null && nameParts.length >= 1) {
						jingduText.setText("快速进入" + nameParts[0]);
					}
				} else if ("6".equals(item.getUserbstate())) {
					// 成功放款
					titleText.setText("放款\n成功");
					bottomLinear.setVisibility(View.GONE);
					jiajiLinear.setVisibility(View.VISIBLE);
					qingsuLinear.setVisibility(View.GONE);
					// The hotline label set just below also makes the urge check skip this button.
					phoneText.setText("设置还款提醒");
					jiajiText.setText("客服咨询热线");
					String[] nameParts = loanDetail.getLoanpurpose().split("-");
					if (nameParts != null && nameParts.length >= 1) {
						shenqinText.setText("快速进入" + nameParts[0]);
					}
					jingduText.setText("申请其他产品,获取更高额度");
					// Only the set case gets a suffix; the plain label still matches the phone
					// handler's startsWith test.
					if ("1".equals(item.getIsprompt())) {
						phoneText.setText("设置还款提醒(已设置)");
					}
				}
			}
		}
		// 催审可用状态
		if (jiajiLinear.getVisibility() == View.GONE) {// 无加急区域
		} else {
			// 显示催审按钮
			if ("客服咨询热线".equals(jiajiText.getText().toString())) {
				// 客服热线，不处理催审
			} else {
				// The urge check runs only while the urge row is visible and the button does not
				// carry the hotline label; any userpress other than "0", null included, counts as
				// already urged.
				if (!"0".equals(item.getUserpress())) {
					jiajiText.setSelected(true);
					jiajiText.setEnabled(false);
					jiajiText.setText("已催审");
				} else if ("0".equals(item.getUserpress())) {
					try {
						int year = Calendar.getInstance().get(Calendar.YEAR);
						// The current year is put in front of createtime and ":00" after it, so
						// the result is parsed as a full date and time.
						long hours = TimeUtils.hoursSince(year + "-" + item.getCreatetime() + ":00");
						// Once more than 24 hours have passed since the application, urging is
						// enabled.
						if (hours > 24) {// 已过
							jiajiText.setSelected(false);
							jiajiText.setEnabled(true);
						} else {
							// 申请时间到当前时刻
							try {
								long future = TimeUtils.parseDateTime(year + "-" + item.getCreatetime() + ":00")
										.getTime();
								// The remaining wait is 24 hours minus the time already elapsed:
								// an application made 10 hours ago gives 86,400,000 − 36,000,000 =
								// 50,400,000 ms, a 14-hour countdown ticking once a second.
								long millis = (24 * 60 * 60 * 1000L) - (System.currentTimeMillis() - future);
								// 倒计时
								countDownTimer = new MyCountDownTimer(millis, 1000L, jiajiText, tag, false);
								countDownTimer.start();
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						// On any failure the button keeps the state the branches above gave it.
						e.printStackTrace();
					}
				}
			}
		}

	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		// Ids come from activity_creditloan_detail_app, the layout set in onCreate.
		creditLoanImage = (ImageView) findViewById(R.id.creditloan_image);
		nameText = (TextView) findViewById(R.id.credit_name);
		timeText = (TextView) findViewById(R.id.credit_time);
		introduceText = (TextView) findViewById(R.id.credit_introduce1);
		titleText = (TextView) findViewById(R.id.credit_title1);
		jingduLinear = (LinearLayout) findViewById(R.id.jingdu_linear);
		jingduText = (TextView) findViewById(R.id.credit_jingdu);
		phoneLinear = (LinearLayout) findViewById(R.id.phone_linear);
		phoneText = (TextView) findViewById(R.id.credit_phone);
		shenqinLinear = (LinearLayout) findViewById(R.id.shenqin_linear);
		shenqinText = (TextView) findViewById(R.id.credit_shenqin);
		jiajiLinear = (LinearLayout) findViewById(R.id.jiaji_linear);
		jiajiText = (TextView) findViewById(R.id.credit_jiaji);
		qingsuLinear = (LinearLayout) findViewById(R.id.qingsu_linear);
		qingsuEdit = (EditText) findViewById(R.id.credit_qingsutext);
		qingsuText = (TextView) findViewById(R.id.credit_qingsu);
		huankuanNoticeLinear = (LinearLayout) findViewById(R.id.huankuannotice_linear);
		noticeText = (TextView) findViewById(R.id.credit_notice2);
		huankuanUpLinear = (LinearLayout) findViewById(R.id.huankuanup_linear);
		huankuanText = (TextView) findViewById(R.id.credit_huankuan2);

		helpText = (TextView) findViewById(R.id.credit_help);

		bottomLinear = (LinearLayout) findViewById(R.id.bottom_linear);
		weiTongguoText = (TextView) findViewById(R.id.wei_tongguo);
		yiTongguoText = (TextView) findViewById(R.id.yi_tongguo);
	}

	public final int typeDetail = 1;
	public final int typeAction = 2;

	/**
	 * Both contact dialogs are created on first use and then reused.
	 */
	private HotPhoneDialog hotPhoneDialog;

	private WeixinDialog weixinDialog;

	@Override
	public void onClick(View v) {
		// Handles confirm taps from the phone, feedback and WeChat dialogs, each told apart by the
		// id of the tapped view.
		switch (v.getId()) {
		case R.id.dialog_confirm_btn:// 拨号按钮
			if (hotPhoneDialog != null) {
				hotPhoneDialog.dismiss();
			}
			// The tag is read as the LoanList whose phone number is dialled; with no tag or no
			// number nothing happens after the dialog closes.
			LoanList productInfo = (LoanList) v.getTag();
			if (null != productInfo) {
				String creditorphone = productInfo.getCreditorphone();
				if (!TextUtils.isEmpty(creditorphone)) {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// places the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + creditorphone));
					startActivity(intent);
				}
			}

			break;
		case R.id.dialog_loan_confirm:

			// 提交是否收到贷款
			String confirmTag = (String) v.getTag();
			// The tag is the "0" or "1" set by the feedback buttons; any value other than "1" is
			// sent as not received with request code 3.
			if ("1".equals(confirmTag)) {// 成功
				showLoadingDialog();
				HttpRequestUtils.loadLoanFeedBackParamsData(loanList.getProductid(), loanList.getId(), confirmTag,
						context, mUiHandler, tag, 4);
			} else {
				showLoadingDialog();
				HttpRequestUtils.loadLoanFeedBackParamsData(loanList.getProductid(), loanList.getId(), confirmTag,
						context, mUiHandler, tag, 3);
			}
			break;
		case R.id.dialog_confirm_weixin:
			// 复制
			if (weixinDialog != null) {
				weixinDialog.dismiss();
			}
			// The tag is read as the LoanList whose WeChat account name is copied.
			LoanList weixinLoan = (LoanList) v.getTag();
			if (weixinLoan != null) {
				String weixinno = weixinLoan.getWeixinno();
				if (TextUtils.isEmpty(weixinno)) {
					showToastShort("公众号为空");
				} else {
					// Copies the account name as plain text to the system clipboard.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
					clipboard.setText(weixinno);
					showToastShort("复制到剪切板成功");
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 跳申请其他产品界面
	 */
	final void jumpToLoanProduct() {
		// The statistic is sent before the screen is chosen, even when the detail has not loaded.
		HttpRequestUtils.loadStaticsParamsData(StatisticsCode.ApplyOther.getNo(), context, mUiHandler, tag, 9);
		qingsuEdit.clearFocus();

		// Largeloan "1", "2" and "3" each open a different product screen. Any other value,
		// including null, and a detail not yet loaded open the suggestion list.
		if (loanDetail != null && "1".equals(loanDetail.getLargeloan())) {
			Bundle b = new Bundle();
			b.putSerializable("detail", loanDetail);
			startActivity(TemplateSixActivity.class, b);
		} else if (loanDetail != null && "2".equals(loanDetail.getLargeloan())) {
			Bundle b = new Bundle();
			Product product = new Product();
			product.setId(loanDetail.getRefproductid());
			// The type "2" screen opens with fixed values: 5000 as the default money and
			// loan_money, "12" as loan_limit and "0" as product_id.
			product.setDefaultmoney("5000");
			b.putParcelable("product", product);
			b.putString("loan_money", "5000");
			b.putString("loan_limit", "12");
			b.putString("product_id", "0");
			b.putString("templet ", "1");
			startActivity(LittleLoanDetailActivity.class, b);
		} else if (loanDetail != null && "3".equals(loanDetail.getLargeloan())) {
			Product product = new Product();
			product.setId(loanDetail.getRefproductid());
			// otherurl travels in the company field, like the other URLs passed between screens
			// here.
			product.setCompany(loanDetail.getOtherurl());
			Bundle b = new Bundle();
			b.putParcelable("product", product);
			// 小额跳转
			startActivity(LittleLoanJumpActivity.class, b);
		} else {
			startActivitywithnoBundle(LoanSuggestNewActivity.class);
		}
	}

	/**
	 * 弹出微信公众号或客服热线对话框
	 */
	final void showContactDialog() {
		HttpRequestUtils.loadStaticsParamsData(StatisticsCode.ApplyPhone.getNo(), context, mUiHandler, tag, 9);
		// A WeChat account wins over a phone number. With neither, no dialog appears and only the
		// statistic is sent, as it is without loanList.
		if (loanList != null && !TextUtils.isEmpty(loanList.getWeixinno())) {
			if (weixinDialog == null) {
				weixinDialog = new WeixinDialog(context);
			}
			weixinDialog.show();
			weixinDialog.setConfirmListener(this);
			weixinDialog.setLoanList(loanList);
			// Both method texts name the product by its full loanpurpose.
			weixinDialog.setFirstMethodText("方法1:打开" + loanList.getLoanpurpose() + "APP直接查询");
			weixinDialog.setSecondMethodText("方法2:复制" + loanList.getLoanpurpose() + "微信公众号,关注后向客服咨询");
		} else if (loanList != null && !TextUtils.isEmpty(loanList.getCreditorphone())) {
			if (hotPhoneDialog == null) {
				hotPhoneDialog = new HotPhoneDialog(context);
			}
			hotPhoneDialog.show();
			hotPhoneDialog.setMessage("咨询热线:" + loanList.getCreditorphone());
			hotPhoneDialog.setConfirmListener(this);
			hotPhoneDialog.setLoanList(loanList);
			qingsuEdit.clearFocus();

		}
	}

	@Override
	protected void onDestroy() {
		// The urge countdown can run for hours; it ends with the screen.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The timer is cancelled before the base class finishes destruction.
		super.onDestroy();
	}
}
