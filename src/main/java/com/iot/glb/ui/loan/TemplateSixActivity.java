/*
 * Runs a loan application form. On creation it binds the views, fills the borrower and product
 * fields from stored preferences, the app-wide store and the intent, wires the listeners, then
 * requests the loan amounts and terms on offer. Every reply comes back through handleUiMessage:
 * msg.what 1 carries a result whose arg1 names the request (0 code send, 1 login, 2 amounts and
 * terms), and msg.what 2 marks a load failure. Picker choices arrive in onItemClick, keyed by
 * pickerType. submitLoanApply packs the fields into an Apply. It goes straight to
 * LoanStep2Activity when a token is stored, or logs in first and moves on once the login reply
 * holds a token.
 */
package com.iot.glb.ui.loan;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.iot.glb.R;
import com.iot.glb.data.InterestCalculator;
import com.iot.glb.data.LoanDataLoader;
import com.iot.glb.data.LoanDataRepository;
import com.iot.glb.data.LoanUseOptions;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.DefaultDate;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.LoanDetail;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Money;
import com.iot.glb.bean.MoneyResult;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.loan.big.LoanStep2Activity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.widght.GetMessageButton;
import com.iot.glb.widght.OptionsPopupWindow;
import com.iot.glb.widght.PhoneChangeDialog;
import com.iot.glb.widght.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TemplateSixActivity extends BaseTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
                        
	EditText phoneEdit;

	EditText codeEdit;

	GetMessageButton getMessageButton;
	
	EditText nameEdit;

	EditText idCardEdit;

	TextView loanMoneyText;

	TextView occupationText;
	
	TextView userTypeText;

	LinearLayout messageLinear;
	
	private TextView limitTimeText;
	
	private Button nextButton;
	
	/**
	 * Popup the pickers appear in; onItemClick dismisses it before it applies the pick.
	 */
	OptionsPopupWindow optionsPopup;

	String[] jobTypes;

	String[] loanUses;

	private LoanDataRepository loanDataRepository;
	
	private LoanDetail loanDetail;
	
	ArrayAdapter optionsAdapter;
	
	/***
	 * 利息列表
	 */
	private ArrayList<InterestList> interestList;
	
	/***
	 * 过滤后的利息列表
	 */
	private ArrayList<InterestList> filteredInterestList;
	
	private InterestList selectedInterest;
	
	private InterestCalculator interestCalculator;
	
	private ProgressHelper progressHelper;
	
	/**
	 * Built by submitLoanApply and handed to LoanStep2Activity, either at once or later from the
	 * login branch of handleUiMessage.
	 */
	private Apply apply;
	
	/**
	 * 还款月数
	 */
	private String repaymentMonth;
	
	/**
	 * 还款额
	 */
	private String repaymentAmount;

	private PhoneChangeDialog phoneChangeDialog;

	public final int REQUEST_SEND_CODE = 0x01;

	public final int REQUEST_LOGIN = 0x02;
	
	/**
	 * 贷款用途索引
	 */
	private int loanUseIndex = -1;
	
	/**
	 * 职业索引
	 */
	private int occupationIndex = -1;
	
	LoanDataLoader loanDataLoader;
	
	/**
	 * 选择器类别
	 */
	int pickerType = -1;

	private LoanUseOptions loanUseOptions;

	/**
	 * Raw amounts from the server; the first entry seeds the amount label, while the amount picker
	 * reads filteredMoneyList.
	 */
	ArrayList<Money> moneyList = new ArrayList<Money>();

	ArrayList<Money> filteredMoneyList = new ArrayList<Money>();

	/**
	 * Raw terms from the server; submitLoanApply reads the sent term from this list by
	 * creditDateIndex, while the term picker lists filteredCreditDateList.
	 */
	private ArrayList<DefaultDate> creditDateList = new ArrayList<DefaultDate>();

	ArrayList<DefaultDate> filteredCreditDateList = new ArrayList<DefaultDate>();
	
	int moneyIndex = 0;
	
	/**
	 * Position picked in the term picker; it stays 0 until a pick, so the first term is the
	 * default.
	 */
	private int creditDateIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_template6);
		setUpViews();
		setUpDatas();
		setListenner();
		// The dialog is hidden at the top of handleUiMessage whichever reply arrives, and the
		// trailing 2 is the arg1 value its amounts-and-terms branch matches.
		showLoadingDialog();
		HttpRequestUtils.loadLoanMoneyAndTimeData("3", context, mUiHandler, tag, 2);
	}
	
	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		// Hidden first, so that every reply, failures included, closes the dialog opened before
		// the request.
		hideLoadingDialog();
		switch (msg.what) {
			case 1:
				switch (msg.arg1) {
					case 0:
						BaseResult result = (BaseResult)msg.obj;
						if(result != null && result.getResponseCode()!= null && result.getResponseCode().equals("0000")){
							showToastShort("验证码已经发送到"+phoneEdit.getText().toString()+",请注意查收!");
							// If a phone is stored and the typed one differs, PhoneChangeDialog
							// opens with this activity as its button listener, so its taps land in
							// onClick.
							if(!TextUtils.isEmpty(UserInfoPref.getInstance().getPhone()) && ! UserInfoPref.getInstance().getPhone().equals(phoneEdit.getText().toString())){
								phoneChangeDialog = new PhoneChangeDialog(context);
								phoneChangeDialog.show();
								phoneChangeDialog.setButtonClickListener(TemplateSixActivity.this);
							}
						}else if(result != null &&result.getResult() != null&& ((HashMap)result.getResult()).containsKey("hasuncompletloan")){
							if(!"0".equals(((HashMap)result.getResult()).get("hasuncompletloan"))){
								getMessageButton.reset();
								showToastLong("您有未完成的贷款，请完成后再申请");
							}
						}
						break;
					case 1:
						BaseResult loginResult = (BaseResult)msg.obj;
						if(isSuccess(loginResult)){
							if(((HashMap)loginResult.getResult()).containsKey("token")){
								String token = (String)((HashMap)loginResult.getResult()).get("token");
								UserInfoPref.getInstance().setToken(token).setPhone(phoneEdit.getText().toString());
								com.umeng.a.g.c(phoneEdit.getText().toString());
								CreditApplication.getInstance().put("mine_need_update", true); //登录成功需要更新"我"页面
								
								Set<String> tagSet = new LinkedHashSet<String>();
								tagSet.add(phoneEdit.getText().toString());
								// The push tag is the phone number; the token, a credential, is
								// not given to the push service.
								JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
								
								// This apply is the one submitLoanApply built just before it sent
								// the login request.
								Bundle bundle = new Bundle();
								bundle.putSerializable("apply", apply);
								startActivity(LoanStep2Activity.class,bundle);
							}
						}
						break;
					case 2:
						MoneyResult moneyResult = (MoneyResult) msg.obj;
						if (moneyResult != null && moneyResult.getResponseCode() != null
								&& moneyResult.getResponseCode().equals("0000") && moneyResult.getResult() != null) {
							// The raw lists seed the labels with their first entries, e.g. a first
							// amount of 5 shows "5万" and a first term of 12 shows "12个月". The
							// filtered copies feed the pickers.
							moneyList = moneyResult.getResult().getProductmoney();
							filteredMoneyList = FileUtil.formatMoneyList(moneyList, 1);
							creditDateList = moneyResult.getResult().getProductcreditdate();
							filteredCreditDateList = FileUtil.formatDateList(creditDateList);
							// Each label is set only when its list came back non-empty; otherwise
							// it keeps the layout's text.
							if (moneyList != null && moneyList.size() > 0)
								loanMoneyText.setText(moneyList.get(0).getMoney() + "万");
							if (creditDateList != null && creditDateList.size() > 0)
								limitTimeText.setText(creditDateList.get(0).getCreditdate() + "个月");
						}
						break;
					default:
						break;
				}
				break;
			case 2:
				// Any failed request resets the code button, not just a failed code send.
				getMessageButton.reset();
				showToastShort("加载失败");
				break;
			default:
				break;
		}
	}

	@Override
	protected void setUpDatas() {
		// The arrays load before setUpBorrowerInfo, which looks the stored occupation up in
		// jobTypes. setUpProductInfo runs after it and can overwrite that occupation by product.
		loanUses = getResources().getStringArray(R.array.loan_use);
		jobTypes = getResources().getStringArray(R.array.job_type4);
		setUpBorrowerInfo();
		setUpProductInfo();
		// With a stored token, submitLoanApply skips the login, so the verification-code row is
		// hidden.
		if(!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())){
			messageLinear.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void setListenner() {
		nextButton.setOnClickListener(new NextStepClickListener(this));
		codeEdit.setOnFocusChangeListener(new MessageFocusChangeListener(this));
		getMessageButton.setOnClickListener(new GetMessageClickListener(this));
		occupationText.setOnClickListener(new OccupationClickListener(this));
		userTypeText.setOnClickListener(new UserTypeClickListener(this));
		limitTimeText.setOnClickListener(new LimitTimeClickListener(this));
		loanMoneyText.setOnClickListener(new LoanMoneyClickListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//单击关闭菜单
		optionsPopup.dismiss();
		// pickerType, not the adapter, decides which field gets the pick, so it must match the
		// list the popup is showing.
		switch (pickerType) {
		case 1:
			// 职业
			occupationText.setText(jobTypes[position]);
			occupationIndex = position;
			break;
		case 2:
			// 贷款用途
			userTypeText.setText(loanUses[position]);
			loanUseIndex = position;
			break;
		case 3:
			// 贷款期限
			if (filteredCreditDateList != null && filteredCreditDateList.size() > position) {
				// Picked labels show the bare value, without the 个月 or 万 suffix the server-seeded
				// labels carry.
				limitTimeText.setText(filteredCreditDateList.get(position).getCreditdate());
			}
			creditDateIndex = position;
			break;
		case 4:
			// 贷款金额
			if (filteredMoneyList != null && filteredMoneyList.size() > position) {
				loanMoneyText.setText(filteredMoneyList.get(position).getMoney());
			}
			moneyIndex = position;
			break;
		default:
			break;
		}
	}

	/***
	 * 设置产品相关信息
	 */
	private void setUpProductInfo() {
		String productId = (String)CreditApplication.getInstance().get("product_id");
		if (!TextUtils.isEmpty(productId)) {
			// Product "0" presets office worker at occupation index 0 and "1" business owner at
			// index 2. Any other id leaves the title as laid out, and a missing id gives the
			// large-loan title.
			switch (productId) {
			case "0":
				mTitle.setText("极速贷款");
				occupationText.setText("上班族");
				occupationIndex = 0;

				break;
			case "1":
				mTitle.setText("大额贷款");
				occupationText.setText("企业主");
				occupationIndex = 2;
				break;
			default:
				break;
			}
		} else {
			mTitle.setText("大额贷款");
		}

		// A stored phone overrides the one from the borrower JSON and disables editing of the
		// field.
		if (!TextUtils.isEmpty(UserInfoPref.getInstance().getPhone())) {
			phoneEdit.setText(UserInfoPref.getInstance().getPhone());
			phoneEdit.setSelection(phoneEdit.getText().toString().length());
			phoneEdit.requestFocus();
			phoneEdit.setEnabled(false);
		}
		// The interest list comes from the app-wide store. loanDetail comes from the "detail"
		// extra and stays null when the intent carries no extras.
		interestList = (ArrayList<InterestList>)CreditApplication.getInstance().get("interestList");
		filteredInterestList = FileUtil.filterInterestList(interestList);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			loanDetail = (LoanDetail)bundle.getSerializable("detail");			
		}
	}

	/***
	 * 设置借款用户信息，包括电话号码，姓名，身份证号，职业等
	 */
	private void setUpBorrowerInfo() {
		// Runs only with saved borrower JSON; without it, the fields keep their layout values.
		String borrowerJson = UserInfoPref.getInstance().getBorrowerJson();
		if (!TextUtils.isEmpty(borrowerJson)) {
			UserBorrower borrower = GsonUtils.getInstance().getGson().fromJson(borrowerJson, UserBorrower.class);

			// 电话号码
			phoneEdit.setText(borrower.getMobile());
			if (!TextUtils.isEmpty(phoneEdit.getText().toString()))
				phoneEdit.setSelection(phoneEdit.getText().toString().length());

			// 姓名
			nameEdit.setText(borrower.getName());

			// 身份证号
			idCardEdit.setText(borrower.getIdcard());

			// 职业
			occupationText.setText(borrower.getUsertype());
			// A stored occupation that is not in jobTypes gives -1 and clears the label, keeping
			// label and index in step; submitLoanApply then sends "-1".
			occupationIndex = FileUtil.indexOf(jobTypes, borrower.getUsertype());
			if (occupationIndex == -1)
				occupationText.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		// Reached from the PhoneChangeDialog registered in handleUiMessage; whichever view reports
		// the click, it opens LittleLoanActivity.
		startActivitywithnoBundle(LittleLoanActivity.class);
	}
	
	@Override
	protected void setUpViews() {
		super.setUpViews();
		phoneEdit = (EditText) findViewById(R.id.loan_phone);
		codeEdit = (EditText) findViewById(R.id.loan_code);
		getMessageButton = (GetMessageButton) findViewById(R.id.loan_getMessage);
		nameEdit = (EditText) findViewById(R.id.loan_name);
		idCardEdit = (EditText) findViewById(R.id.loan_id);
		loanMoneyText = (TextView) findViewById(R.id.loan_money);
		occupationText = (TextView) findViewById(R.id.loan_zhiye);
		userTypeText = (TextView)findViewById(R.id.loan_userType);
		limitTimeText = (TextView)findViewById(R.id.loan_limitTime);
		nextButton = (Button) findViewById(R.id.loan_next);
		messageLinear = (LinearLayout)findViewById(R.id.message_linear);
	}
	
	/**
	 * The caller supplies phone, code, name, ID and amount; occupation, purpose and term come from
	 * the indices the pickers set.
	 */
	final void submitLoanApply(String phone,String code,String name,String id,String money) {
		// 用户信息
		UserBorrower borrower = new UserBorrower();
		borrower.setName(name);
		borrower.setMobile(phone);
		borrower.setIdcard(id);
		// Both occupation fields carry the index as text, not the label: index 2 sends "2", and no
		// pick sends "-1".
		borrower.setUsertype(occupationIndex + "");
		borrower.setZhiyePosition(occupationIndex + "");
		
		// 借款信息
		LoanForm loanForm = new LoanForm();
		// Purpose likewise sends its index, or "-1" when none was picked.
		loanForm.setLoanpurpose(loanUseIndex + "");
		loanForm.setLoanamount(money);
		// The picked term, else the first, which the label shows; with no term on offer, "12".
		loanForm.setLoanlong(creditDateList != null && creditDateList.size() > creditDateIndex ? creditDateList.get(creditDateIndex)
				.getCreditdate()
				+ "" : "12");
		loanForm.setRepaymentmonth(repaymentMonth);
		loanForm.setRepaymentamount(repaymentAmount);
		loanForm.setProductId(loanDetail.getRefproductid());
		
		apply = new Apply();
		apply.setLoanForm(loanForm);
		apply.setUserBorrower(borrower);
		
		// Age and sex derived from the ID number are saved only for users who are not yet logged
		// in.
		if(TextUtils.isEmpty(UserInfoPref.getInstance().getToken())){
			FileUtil.saveUserInfo(this, FileUtil.getAge(id), FileUtil.getSex(id));
		}
		// 已登录则直接进入下一步，否则先登录
		if(!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())){
			Bundle bundle = new Bundle();
			bundle.putSerializable("apply", apply);
			startActivity(LoanStep2Activity.class,bundle);
		}else{
			// The trailing 1 matches the login branch of handleUiMessage, which continues to
			// LoanStep2Activity once a token arrives.
			showLoadingDialog();
			HttpRequestUtils.loadLogin(phone,code,context,mUiHandler,tag,1);
		}
	}
	
}
