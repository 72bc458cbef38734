/*
 * Collects a big-loan application and sends it. setUpDatas fills the amount and term from the
 * extras first, then from CreditApplication, then from the product's defaults, and fills name and
 * ID card from the saved borrower. The next button runs checkForm, then either submitApply
 * directly or a login round trip that ends in submitApply from onActivityResult. BaseApplyActivity
 * handles the reply and calls jumpProduct when the lender's page is needed. product is read once
 * in setUpDatas and used by every later step, and loanLimit holds the term both shown and sent.
 */
package com.iot.glb.ui.loan.big;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大额贷款申请: the application of a big-loan product (one with a template other than "5"):
 * amount, term, name and ID card, then the Apply service.
 * <p>
 * The product and the amount/term chosen before come through CreditApplication ("product",
 * "loan_money", "loan_limit", "module"); the extras "loan_money", "loan_limit" and "interest"
 * (an InterestList), when given, take precedence. Applying needs a login: without a token the
 * login screen opens first (login_from "1") and the application goes on when it returns OK. An
 * accepted application goes to LoanStep4Activity, one the lender wants finished on its own page
 * ("0004" with a url) to LittleLoanJumpActivity.
 */
public class LoanStep1Activity extends BaseApplyActivity {

	/**
	 * Request code of the login screen, matched in onActivityResult.
	 */
	public final int loginRequest = 1;

	EditText moneyInput;
	TextView unitText;
	TextView limitTimeText;
	EditText nameInput;
	EditText idInput;
	Button nextButton;

	Product product;
	/** The product's terms, from its interest list. */
	ArrayList<InterestList> interests;
	/** The chosen term (months, or days for a daily-rate product). */
	String loanLimit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_step1);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		moneyInput = (EditText) findViewById(R.id.loan_money);
		unitText = (TextView) findViewById(R.id.loan_danwei);
		limitTimeText = (TextView) findViewById(R.id.loan_limitTime);
		nameInput = (EditText) findViewById(R.id.loan_name);
		idInput = (EditText) findViewById(R.id.loan_id);
		nextButton = (Button) findViewById(R.id.loan_next);
	}

	@Override
	protected void setUpDatas() {
		product = (Product) CreditApplication.getValue("product");
		if (product == null) {
			showToastShort("产品为空");
			context.finish();
			return;
		}
		mTitle.setText(TextUtils.isEmpty(product.getName()) ? "大额贷款" : product.getName());
		// Target "2" shows amounts in 万 and anything else in 元. The same unit text ends the range
		// toast in checkForm.
		unitText.setText("2".equals(product.getTarget()) ? "万" : "元");
		interests = product.getInterest();

		Bundle extras = getIntent().getExtras();
		// Example: with no "loan_money" extra and "5" under CreditApplication's "loan_money", the
		// field shows 5. With neither, it shows the product's defaultmoney.
		String money = extras == null ? null : extras.getString("loan_money");
		if (TextUtils.isEmpty(money)) {
			money = (String) CreditApplication.getValue("loan_money");
		}
		if (TextUtils.isEmpty(money)) {
			money = product.getDefaultmoney();
		}
		moneyInput.setText(money);

		InterestList interest = extras == null ? null : (InterestList) extras.getParcelable("interest");
		// An "interest" extra wins over a "loan_limit" extra. Either one, when set, skips the
		// CreditApplication and product fallbacks below.
		loanLimit = interest != null ? interest.getCreditdate() : (extras == null ? null : extras.getString("loan_limit"));
		if (TextUtils.isEmpty(loanLimit)) {
			loanLimit = (String) CreditApplication.getValue("loan_limit");
		}
		if (TextUtils.isEmpty(loanLimit)) {
			loanLimit = product.getDefalutcreditdate();
		}
		// If every source is empty, the term label stays as the layout left it, and checkForm
		// refuses the form until a term is picked.
		if (!TextUtils.isEmpty(loanLimit)) {
			limitTimeText.setText(termLabel(loanLimit));
		}

		// The borrower saved by an earlier application or the profile fills in name and ID card.
		String borrowerJson = UserInfoPref.getInstance().getBorrowerJson();
		if (!TextUtils.isEmpty(borrowerJson)) {
			// Only name and ID card are restored; the amount and term come from the sources above.
			UserBorrower borrower = GsonUtils.getInstance().getGson().fromJson(borrowerJson, UserBorrower.class);
			nameInput.setText(borrower.getName());
			idInput.setText(borrower.getIdcard());
		}
	}

	@Override
	protected void setListenner() {
		limitTimeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A product without interest entries offers no term list, so the tap does nothing
				// and the term stays as resolved in setUpDatas.
				if (interests == null || interests.isEmpty()) {
					return;
				}
				String[] labels = new String[interests.size()];
				for (int i = 0; i < labels.length; i++) {
					// labels[i] is built from interests[i], so which in the dialog indexes
					// interests directly.
					labels[i] = termLabel(interests.get(i).getCreditdate());
				}
				new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						loanLimit = interests.get(which).getCreditdate();
						limitTimeText.setText(termLabel(loanLimit));
					}
				}).show();
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form is checked before the login step, so a user sent to log in comes back
				// to a form that has already passed.
				if (!checkForm()) {
					return;
				}
				if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
					Bundle bundle = new Bundle();
					bundle.putString("login_from", "1");
					startActivityNeedResult(LoginActivity.class, bundle, loginRequest);
				} else {
					submitApply();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the login returns a different result code, so nothing is sent and the form
		// stays filled.
		if (requestCode == loginRequest && resultCode == Activity.RESULT_OK) {
			submitApply();
		}
	}

	@Override
	protected Product jumpProduct(HashMap map) {
		// The lender's url travels to LittleLoanJumpActivity in the product's company field.
		product.setCompany((String) map.get("url"));
		return product;
	}

	/**
	 * Checks the form, showing what is wrong: an amount within the product's range, a term, a
	 * name of two or more characters and an 18-character ID card of someone 18 to 65 years old.
	 */
	final boolean checkForm() {
		String money = moneyInput.getText().toString().trim();
		double amount;
		try {
			// An empty or non-numeric amount fails here, for example "" or "3w".
			amount = Double.parseDouble(money);
		} catch (NumberFormatException e) {
			showToastShort("请输入贷款金额");
			return false;
		}
		// The range applies only when the product has a positive maximum. With a range of 1 to 50,
		// 60 is refused and 50 passes, since both ends are inclusive.
		if (product.getCreditmaxamount() > 0
				&& (amount < product.getCreditminamount() || amount > product.getCreditmaxamount())) {
			showToastShort("贷款金额应在" + product.getCreditminamount() + "-" + product.getCreditmaxamount()
					+ unitText.getText() + "之间");
			return false;
		}
		if (TextUtils.isEmpty(loanLimit)) {
			showToastShort("请选择贷款期限");
			return false;
		}
		if (nameInput.getText().toString().trim().length() < 2) {
			showToastShort("请输入真实姓名");
			return false;
		}
		String identity = idInput.getText().toString().trim();
		if (identity.length() != 18) {
			showToastShort("身份证长度为18");
			return false;
		}
		if (!FileUtil.isAgeInRange(identity)) {
			showToastShort("身份证年龄应在18-65岁之间");
			return false;
		}
		return true;
	}

	/**
	 * Sends the application of the logged-in user for the product.
	 */
	final void submitApply() {
		UserBorrower borrower = new UserBorrower();
		borrower.setName(nameInput.getText().toString().trim());
		borrower.setIdcard(idInput.getText().toString().trim());
		// The mobile number sent is the logged-in phone from UserInfoPref, not a form field.
		borrower.setMobile(UserInfoPref.getInstance().getPhone());

		LoanForm loanForm = new LoanForm();
		// The amount is sent as typed, in the unit shown (万 or 元), with no conversion.
		loanForm.setLoanamount(moneyInput.getText().toString().trim());
		loanForm.setLoanlong(loanLimit);
		loanForm.setProductId(product.getId());
		loanForm.setProducttypeId(product.getProducttypeid());
		String module = (String) CreditApplication.getValue("module");
		// With no module stored, an empty string is sent.
		loanForm.setModule(module == null ? "" : module);

		Apply apply = new Apply();
		apply.setLoanForm(loanForm);
		apply.setUserBorrower(borrower);
		// BaseApplyActivity.handleUiMessage closes this dialog on any reply.
		showLoadingDialog();
		// applyCode tags the reply so that BaseApplyActivity routes it.
		HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, applyCode);
	}

	/**
	 * "12" gives "12个月", or "12天" for a daily-rate product.
	 */
	final String termLabel(String term) {
		// Any ratetype other than "2", including null, gives months.
		return term + ("2".equals(product.getRatetype()) ? "天" : "个月");
	}
}
