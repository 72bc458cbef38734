/*
 * Collects the second page of the big-loan form and submits the whole Apply. onCreate finds the
 * views, then setUpDatas reads the Apply and shows either the work rows or the business rows, then
 * setListenner wires the city picker and the next button. That order matters because setUpDatas
 * touches the rows and fields that setUpViews builds. The next button runs checkForm, which stops
 * at the first empty row shown, and only then submitApply, which copies every shown value into the
 * Apply's borrower and posts it under applyCode. jumpProduct turns a map holding name and url into
 * the Product for the lender page, and all Choice rows share one ChooseDialog.
 */
package com.iot.glb.ui.loan.big;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.Country;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.widght.ChooseDialog;

import java.util.HashMap;

/**
 * 大额贷款第二步: work, income and assets of the big-loan application begun in
 * TemplateSixActivity, which passes the filled Apply as the extra "apply".
 * <p>
 * The rows shown follow the job chosen there (the borrower's usertype, an index of job_type4):
 * 上班族 and 自由职业 ("0", "3") get the work rows, 个体户 and 企业主 ("1", "2") the business rows;
 * the asset rows are for everyone. Every row shown must be filled. Choices go into the borrower as
 * their index in text form, the city as its name. Submitting sends the Apply service; an accepted
 * application goes to LoanStep4Activity, one the lender wants finished on its own page ("0004"
 * with a url) to LittleLoanJumpActivity.
 */
public class LoanStep2Activity extends BaseApplyActivity {

	/**
	 * Request code for CountryChooseActivity; onActivityResult matches it before reading the
	 * "country" extra.
	 */
	public final int cityRequest = 1;

	/**
	 * setUpDatas shows exactly one of these two row sets and hides the other, depending on
	 * business.
	 */
	View[] workRows;
	View[] businessRows;
	/**
	 * Each Choice keeps its own picked index, -1 until the user picks, which is what checkForm
	 * tests.
	 */
	Choice incomeType, companyType, workTime;
	Choice businessYears, licenseTime, registPlace;
	Choice socialSecurity, providentFund, house, car, married, education;
	/**
	 * Read and checked only for work applicants (business false).
	 */
	EditText incomeInput;
	/**
	 * Read and checked only for business applicants (business true).
	 */
	EditText flowTimeInput;
	/**
	 * Empty until a city comes back from CountryChooseActivity; checkForm treats empty text as not
	 * chosen and submitApply sends the text itself.
	 */
	TextView cityText;
	Button nextButton;
	/**
	 * Created by the first Choice tapped and then shared by all; each tap replaces its adapter and
	 * item listener, so a pick reaches only the Choice last tapped.
	 */
	ChooseDialog chooseDialog;

	/**
	 * Taken from the "apply" extra; submitApply fills its borrower in place and sends this same
	 * object.
	 */
	Apply apply;
	/** True for 个体户 and 企业主, who fill in the business rows instead of the work rows. */
	boolean business;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_step2);
		// setUpViews must run before setUpDatas, which loops over workRows and businessRows.
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		workRows = new View[] { findViewById(R.id.shangban_linear1), findViewById(R.id.shangban_linear2),
				findViewById(R.id.shangban_linear3), findViewById(R.id.shangban_linear4) };
		businessRows = new View[] { findViewById(R.id.qiye_linear1), findViewById(R.id.qiye_linear2),
				findViewById(R.id.qiye_linear3), findViewById(R.id.qiye_linear4) };
		// Each Choice finds its TextView, loads its option array and registers itself as the click
		// listener, so this needs setContentView to have run already.
		incomeType = new Choice(R.id.loan_souruxingshi, R.array.souru_type, "收入形式");
		incomeInput = (EditText) findViewById(R.id.loan_yuesouru);
		companyType = new Choice(R.id.loan_companyType, R.array.company_type, "公司类型");
		workTime = new Choice(R.id.loan_workTime, R.array.work_time, "工作时长");
		businessYears = new Choice(R.id.loan_jingyingTime, R.array.yinye_nianxian, "经营年限");
		licenseTime = new Choice(R.id.loan_zhizhaoTime, R.array.yinye_time, "营业执照时长");
		flowTimeInput = (EditText) findViewById(R.id.loan_liushuiTime);
		registPlace = new Choice(R.id.loan_place, R.array.yinye_place, "注册地点");
		socialSecurity = new Choice(R.id.loan_jiola_shebao, R.array.base_spinner_boolean, "社保");
		providentFund = new Choice(R.id.loan_jiaolagongjijing, R.array.base_spinner_boolean, "公积金");
		cityText = (TextView) findViewById(R.id.loan_workCity);
		house = new Choice(R.id.loan_hasHouse, R.array.house, "房产");
		car = new Choice(R.id.loan_hasCar, R.array.car, "车辆");
		married = new Choice(R.id.loan_maried, R.array.married_status, "婚姻状况");
		education = new Choice(R.id.loan_wenhua, R.array.wenhua_status, "文化程度");
		nextButton = (Button) findViewById(R.id.loan_next);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("大额贷款");
		// The Apply extra is required: the next line dereferences it and its borrower.
		apply = (Apply) getIntent().getSerializableExtra("apply");
		String userType = apply.getUserBorrower().getUsertype();
		// Any usertype other than "1" or "2", null included, counts as a work applicant; e.g. "3"
		// shows the work rows.
		business = "1".equals(userType) || "2".equals(userType);
		for (View row : workRows) {
			row.setVisibility(business ? View.GONE : View.VISIBLE);
		}
		for (View row : businessRows) {
			row.setVisibility(business ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void setListenner() {
		cityText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chooser gets no arguments; its result comes back to onActivityResult with
				// cityRequest.
				startActivityNeedResult(CountryChooseActivity.class, null, cityRequest);
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkForm()) {
					submitApply();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without data or without a country, leaves the previous
		// city text unchanged.
		if (requestCode == cityRequest && resultCode == Activity.RESULT_OK && data != null) {
			Country country = (Country) data.getSerializableExtra("country");
			if (country != null) {
				cityText.setText(country.getName());
			}
		}
	}

	/**
	 * Builds the lender-page Product from the map: the id comes from the application's loan form,
	 * the name from "name", and the URL goes into company because LittleLoanJumpActivity loads
	 * product.getCompany().
	 */
	@Override
	protected Product jumpProduct(HashMap map) {
		Product product = new Product();
		product.setId(apply.getLoanForm().getProductId());
		product.setName((String) map.get("name"));
		product.setCompany((String) map.get("url"));
		return product;
	}

	/**
	 * Checks that every row shown is filled, showing the first one that is not.
	 */
	final boolean checkForm() {
		// Rows are checked in screen order, so the toast names the first empty one; e.g. a
		// business user with years picked but no licence time is told 请选择营业执照时长, even if the flow
		// time is also empty.
		Choice[] choices = business ? new Choice[] { businessYears, licenseTime, registPlace }
				: new Choice[] { incomeType, companyType, workTime };
		for (Choice choice : choices) {
			if (!choice.isChosen()) {
				return false;
			}
		}
		// Because of trim, input of spaces only counts as empty.
		if (business && TextUtils.isEmpty(flowTimeInput.getText().toString().trim())) {
			showToastShort("请输入流水时长");
			return false;
		}
		if (!business && TextUtils.isEmpty(incomeInput.getText().toString().trim())) {
			showToastShort("请输入月收入");
			return false;
		}
		for (Choice choice : new Choice[] { socialSecurity, providentFund }) {
			if (!choice.isChosen()) {
				return false;
			}
		}
		if (TextUtils.isEmpty(cityText.getText())) {
			showToastShort("请选择所在城市");
			return false;
		}
		for (Choice choice : new Choice[] { house, car, married, education }) {
			if (!choice.isChosen()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds the rows shown to the borrower of the Apply and sends it.
	 */
	final void submitApply() {
		// The borrower is changed in place; the fields of the hidden row set are not touched here
		// and keep whatever step one left in them.
		UserBorrower borrower = apply.getUserBorrower();
		if (business) {
			borrower.setBusinesslong(businessYears.value());
			borrower.setLicenselong(licenseTime.value());
			borrower.setEnterjour(flowTimeInput.getText().toString().trim());
			borrower.setRegistaddress(registPlace.value());
		} else {
			borrower.setIncomepatton(incomeType.value());
			borrower.setIncome(incomeInput.getText().toString().trim());
			borrower.setCompanytype(companyType.value());
			borrower.setCurrentlong(workTime.value());
		}
		borrower.setHavaresersecur(socialSecurity.value());
		borrower.setHavareserfund(providentFund.value());
		borrower.setCitycode(cityText.getText().toString());
		borrower.setHavahouse(house.value());
		borrower.setHavacar(car.value());
		borrower.setIsmarry(married.value());
		borrower.setEducation(education.value());
		// The loading dialog stays up until the reply to loadApply reaches mUiHandler under
		// applyCode.
		showLoadingDialog();
		HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, applyCode);
	}

	/**
	 * A row picked from a list: tapping its text lists the options in the choice dialog, and the
	 * pick shows the option and keeps its index.
	 */
	final class Choice implements View.OnClickListener, AdapterView.OnItemClickListener {
		final TextView text;
		final String[] options;
		final String name;
		/**
		 * -1 means nothing picked; an unpicked Choice would give "-1" from value, which checkForm
		 * prevents by stopping first.
		 */
		int index = -1;

		Choice(int textId, int optionsId, String name) {
			text = (TextView) findViewById(textId);
			options = getResources().getStringArray(optionsId);
			this.name = name;
			text.setOnClickListener(this);
		}

		/**
		 * Shows the shared dialog, then hands it this row's options and this row as the item
		 * listener, so the pick lands on the Choice that opened it.
		 */
		@Override
		public void onClick(View v) {
			if (chooseDialog == null) {
				chooseDialog = new ChooseDialog(context);
			}
			chooseDialog.show();
			chooseDialog.setListAdapter(new ArrayAdapter<String>(context, R.layout.simple_spinner_item, options));
			chooseDialog.setItemClickListener(this);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			chooseDialog.dismiss();
			// position indexes options directly because the adapter was built from this same
			// array.
			index = position;
			text.setText(options[position]);
		}

		/** True once an option is picked; otherwise asks for it and gives false. */
		boolean isChosen() {
			if (index == -1) {
				showToastShort("请选择" + name);
				return false;
			}
			return true;
		}

		/** The picked index in text form, as the server takes choices. */
		String value() {
			// e.g. the third option of the list gives "2".
			return index + "";
		}
	}
}
