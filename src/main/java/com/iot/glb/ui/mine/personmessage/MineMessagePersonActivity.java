/*
 * Edits the user's profile form. setUpViews binds every input and section, and setUpDatas loads
 * the option lists from resources and pre-fills the form from a UserBorrower passed in the launch
 * intent. setListenner then wires the pickers and the save button. Every picker opens one shared
 * ChooseDialog and records which field it serves in dialogType, so onItemClick can write the
 * chosen text and its position back into the matching view and index field. Saving checks a few
 * lengths, builds a fresh UserBorrower from the non-empty fields and posts it with
 * modifyUserMessage; handleUiMessage receives the reply and, on success, stores the borrower and
 * returns to MainActivity.
 */
package com.iot.glb.ui.mine.personmessage;

import android.app.Activity;
import android.content.Intent;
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

import com.calvovo.jielema.R;
import com.google.gson.reflect.TypeToken;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.Country;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.CountryChooseActivity;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.widght.ChooseDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Implements OnItemClickListener itself so every picker dialog shares one item callback,
 * onItemClick, which tells the pickers apart only by dialogType.
 */
public class MineMessagePersonActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

	/**
	 * Request code passed to startActivityForResult for the city picker and checked again in
	 * onActivityResult; the two uses must stay equal for a chosen city to be shown.
	 */
	public final int cityRequestCode = 1;
	public final int secondValue = 2;
	/**
	 * Free-text inputs whose text is copied as is into the borrower on save. phoneEdit is disabled
	 * in setUpDatas, so the mobile number cannot be typed here and comes only from the pre-filled
	 * profile.
	 */
	EditText nameEdit, phoneEdit, idEdit, schoolEdit, flowTimeEdit, incomeEdit;
	/**
	 * Picker-backed fields that display the chosen option text. On save the matching index field
	 * is sent instead of this text, except for cityView, whose text itself is sent as the city
	 * code.
	 */
	TextView cityView, marriedView, educationLevelView, identityView, incomeTypeView, workTimeView, providentFundView,
			socialSecurityView, businessTimeView, licenseTimeView, registPlaceView, creditCardView, houseView, carView,
			loanRecordView, creditView, educationView, schoolTimeView, companyTypeView; // 信用计划(xingyong),学校（xuexin）
	/**
	 * Section rows whose visibility follows the identity type. The work rows, the enterprise rows
	 * and the school rows are switched one group at a time, both by onItemClick case 7 and by
	 * fillForm.
	 */
	private LinearLayout workLayout1, workLayout2, workLayout3, workLayout4, enterpriseLayout1, enterpriseLayout2,
			enterpriseLayout3, enterpriseLayout4, schoolLayout1, schoolLayout2, schoolLayout3, schoolLayout4;
	private Button saveButton;
	/**
	 * The option arrays below are loaded from string-array resources in setUpDatas and indexed by
	 * dialog position. Each must be the same array handed to its picker's adapter, or onItemClick
	 * would read the wrong text.
	 */
	String[] marriedOptionsList = null;
	String[] educationLevelOptionsList = null;
	private Country selectedCountry;
	ChooseDialog chooseDialog;
	String[] incomeTypeOptions;
	String[] workTimeOptions;
	String[] reserveFundOptions, reserveSecurityOptions;
	String[] jobTypeOptions;
	String[] businessYearOptions, licenseYearOptions;
	String[] registPlaceOptions;
	String[] companyTypeOptions;
	String[] creditCardOptions;
	String[] houseOptions;
	private String[] carNoOptions;
	private String[] carUseOptions;
	private String[] carTimeOptions;
	String[] carOptions;
	String[] loanRecordOptions, creditOptions;
	String[] schoolEducationOptions;
	String[] schoolTimeOptions;
	/**
	 * Position of the chosen option in its array, -1 until the user picks or fillForm looks it up.
	 * The save sends these numbers as strings; for example, marriedIndex 1 becomes "1".
	 */
	int marriedIndex = -1;
	int educationLevelIndex = -1;
	/**
	 * Tells onItemClick which picker opened the shared dialog: 1 married, 2 education level, 3
	 * income type, 4 work time, 5 provident fund, 6 social security, 7 identity, 8 business years,
	 * 9 license years, 10 registered place, 11 company type, 12 credit card, 13 house, 14 car, 15
	 * loan record, 16 credit, 17 school education, 18 school time.
	 */
	int dialogType = -1;
	int incomeTypeIndex = -1;
	int workTimeIndex = -1;
	int reserveFundIndex = -1;
	int reserveSecurityIndex = -1;
	int jobTypeIndex = -1;
	int businessYearIndex = -1;
	int licenseYearIndex = -1;
	int registPlaceIndex = -1;
	int companyTypeIndex = -1;
	int creditCardIndex = -1;
	int houseIndex = -1;
	private int carNoIndex = -1;
	private int carUseIndex = -1;
	private int carTimeIndex = -1;
	int carIndex = -1;
	int loanRecordIndex = -1;
	int creditIndex = -1;
	int schoolEducationIndex = -1;
	int schoolTimeIndex = -1;
	/**
	 * Adapter of the picker currently on screen; replaced with a new one on each picker click.
	 */
	ArrayAdapter adapter;
	/**
	 * Holds the borrower loaded from the intent until a save replaces it with a newly built one;
	 * handleUiMessage serializes whichever object it holds at that moment.
	 */
	UserBorrower borrower;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_messge_person);
		// Views must be bound first, because setUpDatas writes into them and disables phoneEdit,
		// and setListenner attaches click listeners to them.
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("我的资料");
		// Option arrays are loaded before fillForm runs below, since fillForm looks each stored
		// value up in these arrays to recover its index.
		marriedOptionsList = getResources().getStringArray(R.array.married_status);
		educationLevelOptionsList = getResources().getStringArray(R.array.wenhua_status);

		incomeTypeOptions = getResources().getStringArray(R.array.souru_type);
		workTimeOptions = getResources().getStringArray(R.array.work_time);
		// reserveFundOptions, reserveSecurityOptions, creditCardOptions and loanRecordOptions all
		// load base_spinner_boolean, and educationLevelOptionsList and schoolEducationOptions both
		// load wenhua_status, so each group shares one set of positions.
		reserveFundOptions = getResources().getStringArray(R.array.base_spinner_boolean);
		reserveSecurityOptions = getResources().getStringArray(R.array.base_spinner_boolean);
		jobTypeOptions = getResources().getStringArray(R.array.job_type3);
		businessYearOptions = getResources().getStringArray(R.array.yinye_nianxian);
		licenseYearOptions = getResources().getStringArray(R.array.yinye_time);
		registPlaceOptions = getResources().getStringArray(R.array.yinye_place);
		companyTypeOptions = getResources().getStringArray(R.array.company_type);
		creditCardOptions = getResources().getStringArray(R.array.base_spinner_boolean);
		carNoOptions = getResources().getStringArray(R.array.car_no);
		carUseOptions = getResources().getStringArray(R.array.car_use);
		carTimeOptions = getResources().getStringArray(R.array.car_time);
		carOptions = getResources().getStringArray(R.array.car);
		houseOptions = getResources().getStringArray(R.array.house);
		loanRecordOptions = getResources().getStringArray(R.array.base_spinner_boolean);
		creditOptions = getResources().getStringArray(R.array.xingyong);
		schoolEducationOptions = getResources().getStringArray(R.array.wenhua_status);
		schoolTimeOptions = getResources().getStringArray(R.array.school_time);

		// The form is pre-filled only when the launcher put a serializable UserBorrower under
		// "usermessage"; otherwise every field starts empty and every index stays -1.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("usermessage")) {
			borrower = (UserBorrower) bundle.getSerializable("usermessage");
			fillForm(borrower);
		}
		// The phone field is disabled whether or not a profile was passed in.
		phoneEdit.setEnabled(false);
	}

	@Override
	protected void handleUiMessage(Message msg) {
		// The loading dialog shown by modifyUserMessage is hidden for every incoming message,
		// before the base class handles it.
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		// For what 1, arg1 0 is the profile-change reply, cast to the same BaseResult type that
		// modifyUserMessage gives its TypeToken.
		case 1:
			switch (msg.arg1) {
			case 0:
				BaseResult<HashMap<String, String>> baseResult = (BaseResult<HashMap<String, String>>) msg.obj;
				// On success, MainActivity is brought forward with FLAG_ACTIVITY_CLEAR_TOP and
				// "mine_need_update" is set in CreditApplication. The borrower built on save is
				// then stored as Gson JSON in UserInfoPref before this screen finishes. When
				// isSuccess is false, this method does nothing further.
				if (isSuccess(baseResult)) {
					showToastShort("修改成功");
					Intent intent = new Intent(context, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					CreditApplication.putValue("mine_need_update", true);
					UserInfoPref.getInstance().saveUserInfo(GsonUtils.getInstance().getGson().toJson(borrower));
					// Finishing comes after MainActivity is started and the profile is stored, so
					// the stored JSON reflects the saved form.
					context.finish();
				}
				break;
			default:
				break;
			}
			break;
		// what 2 only shows a load-failure toast; the loading dialog was already hidden above.
		case 2:
			showToastShort("加载失败");
			break;
		default:
			break;
		}
	}

	@Override
	protected void setListenner() {
		// The save button validates the three text inputs, then builds a new borrower from the
		// whole form and sends it.
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = nameEdit.getText().toString();
				String phone = phoneEdit.getText().toString();
				String id = idEdit.getText().toString();
				// Each check applies only to non-empty text, so an empty name, phone or ID passes.
				// Otherwise the name needs at least 2 characters, the phone exactly 11 and the ID
				// exactly 18. For example, a 17-character ID shows the ID toast and nothing is
				// sent. Only the first failing check shows a toast.
				if (!TextUtils.isEmpty(name) && name.length() < 2) {
					showToastShort("姓名长度不能小于2位");
				} else if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
					showToastShort("手机号不正确");
				} else if (!TextUtils.isEmpty(id) && id.length() != 18) {
					showToastShort("身份证号不正确");
				} else {
					// A fresh UserBorrower replaces the pre-filled one, so any field whose view is
					// empty is left unset rather than carried over from the loaded profile.
					borrower = new UserBorrower();
					if (!TextUtils.isEmpty(nameEdit.getText().toString()))
						borrower.setName(nameEdit.getText().toString());
					if (!TextUtils.isEmpty(phoneEdit.getText().toString()))
						borrower.setMobile(phoneEdit.getText().toString());
					if (!TextUtils.isEmpty(idEdit.getText().toString()))
						borrower.setIdcard(idEdit.getText().toString());
					// The city text, whether set by the city picker or by fillForm, is sent as the
					// city code.
					if (!TextUtils.isEmpty(cityView.getText().toString()))
						borrower.setCitycode(cityView.getText().toString());
					// Picker fields send their index as a string, not the shown text: with
					// marriedIndex 2, setIsmarry receives "2".
					if (!TextUtils.isEmpty(marriedView.getText().toString()))
						borrower.setIsmarry("" + marriedIndex);
					if (!TextUtils.isEmpty(educationLevelView.getText().toString()))
						borrower.setEducation("" + educationLevelIndex);
					// Identity is sent as jobTypeIndex, the same position that chose the visible
					// section in onItemClick.
					if (!TextUtils.isEmpty(identityView.getText().toString()))
						borrower.setUsertype("" + jobTypeIndex);
					if (!TextUtils.isEmpty(incomeTypeView.getText().toString()))
						borrower.setIncomepatton("" + incomeTypeIndex);
					if (!TextUtils.isEmpty(incomeEdit.getText().toString()))
						borrower.setIncome(incomeEdit.getText().toString());
					if (!TextUtils.isEmpty(companyTypeView.getText().toString()))
						borrower.setCompanytype("" + companyTypeIndex);
					// These checks look only at the view text, not at section visibility, so a
					// hidden section's fields are still sent if they hold text.
					if (!TextUtils.isEmpty(workTimeView.getText().toString()))
						borrower.setCurrentlong("" + workTimeIndex);
					if (!TextUtils.isEmpty(businessTimeView.getText().toString()))
						borrower.setBusinesslong("" + businessYearIndex);
					if (!TextUtils.isEmpty(licenseTimeView.getText().toString()))
						borrower.setLicenselong("" + licenseYearIndex);
					if (!TextUtils.isEmpty(flowTimeEdit.getText().toString()))
						borrower.setEnterjour(flowTimeEdit.getText().toString());
					if (!TextUtils.isEmpty(registPlaceView.getText().toString()))
						borrower.setRegistaddress("" + registPlaceIndex);
					if (!TextUtils.isEmpty(providentFundView.getText().toString()))
						borrower.setHavareserfund("" + reserveFundIndex);
					if (!TextUtils.isEmpty(socialSecurityView.getText().toString()))
						borrower.setHavaresersecur("" + reserveSecurityIndex);
					if (!TextUtils.isEmpty(creditCardView.getText().toString()))
						borrower.setHavacreditcard("" + creditCardIndex);
					if (!TextUtils.isEmpty(houseView.getText().toString()))
						borrower.setHavahouse("" + houseIndex);
					if (!TextUtils.isEmpty(carView.getText().toString()))
						borrower.setHavacar("" + carIndex);
					if (!TextUtils.isEmpty(loanRecordView.getText().toString()))
						borrower.setSuccessloan("" + loanRecordIndex);
					if (!TextUtils.isEmpty(creditView.getText().toString()))
						borrower.setCreditsituation("" + creditIndex);
					if (!TextUtils.isEmpty(schoolEdit.getText().toString()))
						borrower.setSchool(schoolEdit.getText().toString());
					// setEducation was already called from educationLevelView above. When both
					// views hold text, this later call decides the value, so schoolEducationIndex
					// is what gets sent.
					if (!TextUtils.isEmpty(educationView.getText().toString()))
						borrower.setEducation("" + schoolEducationIndex);
					if (!TextUtils.isEmpty(schoolTimeView.getText().toString()))
						borrower.setAdmissiontime("" + schoolTimeIndex);
					// The request runs asynchronously; its reply is handled in handleUiMessage.
					modifyUserMessage(borrower);
				}
			}
		});

		identityView.setOnClickListener(new View.OnClickListener() { // 身份--身份类型
			@Override
			public void onClick(View v) {
				// The dialog is created once and reused by every picker; each click replaces its
				// adapter and item listener.
				if (chooseDialog == null) { // 判断是否为空
					chooseDialog = new ChooseDialog(context);
				}
				// dialogType must be set before the user can pick, because onItemClick reads it to
				// route the position.
				dialogType = 7;
				// Each picker shows the dialog first and then hands it the adapter and the item
				// listener.
				chooseDialog.show();
				// This adapter's array must match the one read in case 7 of onItemClick, since the
				// clicked position indexes jobTypeOptions there.
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, jobTypeOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});

		educationLevelView.setOnClickListener(new View.OnClickListener() { // 文化
			@Override
			public void onClick(View view) {
				dialogType = 2;
				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				chooseDialog.show();
				// This picker builds a local adapter instead of replacing the adapter field; the
				// dialog gets it the same way.
				final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item,
						educationLevelOptionsList);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		// Married picker, dialogType 1; the clicked position indexes marriedOptionsList in
		// onItemClick.
		marriedView.setOnClickListener(new View.OnClickListener() { // 婚姻状况dailog
			@Override
			public void onClick(View view) {
				dialogType = 1;
				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, marriedOptionsList);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		cityView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The city comes back through onActivityResult under request code cityRequestCode.
				Intent intent = new Intent(context, CountryChooseActivity.class);
				startActivityForResult(intent, cityRequestCode);
			}
		});

		incomeTypeView.setOnClickListener(new View.OnClickListener() { // 收入形式--income
																		// type
			@Override
			public void onClick(View view) {
				if (chooseDialog == null) { // 判断是否为空
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 3;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, incomeTypeOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});
		workTimeView.setOnClickListener(new View.OnClickListener() { // 工作时长--work
																		// time
			@Override
			public void onClick(View view) {
				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 4;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, workTimeOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});
		providentFundView.setOnClickListener(new View.OnClickListener() { // 公积金--providentfund
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 5;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, reserveFundOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		socialSecurityView.setOnClickListener(new View.OnClickListener() { // 社保--socialsecurity
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 6;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, reserveSecurityOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		businessTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 8;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, businessYearOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});

		licenseTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 9;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, licenseYearOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});

		registPlaceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 10;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, registPlaceOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});

		companyTypeView.setOnClickListener(new View.OnClickListener() { // 公司类型--companytype
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 11;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, companyTypeOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);

			}
		});
		creditCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 12;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, creditCardOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});
		houseView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 13;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, houseOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		carView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 14;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, carOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});
		loanRecordView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 15;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, loanRecordOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});
		creditView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 16;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, creditOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

		educationView.setOnClickListener(new View.OnClickListener() { // 学历--Education
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 17;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, schoolEducationOptions);
				chooseDialog.setListAdapter(adapter);
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});
		schoolTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(context);
				}
				dialogType = 18;
				chooseDialog.show();
				adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, schoolTimeOptions);
				chooseDialog.setListAdapter(adapter);
				// Only the school-time picker asks the shared dialog for a medium height.
				chooseDialog.setMediumHeight();
				chooseDialog.setItemClickListener(MineMessagePersonActivity.this);
			}
		});

	}

	/**
	 * Routes a picked position to one field according to dialogType. The dialog is dismissed
	 * first, and a dialogType that matches no case only closes it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		chooseDialog.dismiss();
		switch (dialogType) {
		case 1:
			marriedView.setText(marriedOptionsList[position]);
			marriedIndex = position;
			break;
		case 2:
			educationLevelView.setText(educationLevelOptionsList[position]);
			educationLevelIndex = position;
			break;
		case 3:
			incomeTypeIndex = position;
			incomeTypeView.setText(incomeTypeOptions[position]);
			break;
		case 4:
			workTimeIndex = position;
			workTimeView.setText(workTimeOptions[position]);
			break;
		case 5:
			reserveFundIndex = position;
			providentFundView.setText(reserveFundOptions[position]);
			break;
		case 6:
			reserveSecurityIndex = position;
			socialSecurityView.setText(reserveSecurityOptions[position]);
			break;
		case 7:
			jobTypeIndex = position;
			identityView.setText(jobTypeOptions[position]);

			// The identity choice also switches sections. Positions 0 and 3 show the work rows,
			// positions 1 and 2 show the enterprise rows, and position 4 shows the school rows.
			// Any other position updates the text and index but leaves the sections as they were.
			if (position == 0 || position == 3) {
				workLayout1.setVisibility(View.VISIBLE);
				workLayout2.setVisibility(View.VISIBLE);
				workLayout3.setVisibility(View.VISIBLE);
				workLayout4.setVisibility(View.VISIBLE);
				enterpriseLayout1.setVisibility(View.GONE);
				enterpriseLayout2.setVisibility(View.GONE);
				enterpriseLayout3.setVisibility(View.GONE);
				enterpriseLayout4.setVisibility(View.GONE);
				schoolLayout1.setVisibility(View.GONE);
				schoolLayout2.setVisibility(View.GONE);
				schoolLayout3.setVisibility(View.GONE);
			} else if (position == 1 || position == 2) {
				workLayout1.setVisibility(View.GONE);
				workLayout2.setVisibility(View.GONE);
				workLayout3.setVisibility(View.GONE);
				workLayout4.setVisibility(View.GONE);
				enterpriseLayout1.setVisibility(View.VISIBLE);
				enterpriseLayout2.setVisibility(View.VISIBLE);
				enterpriseLayout3.setVisibility(View.VISIBLE);
				enterpriseLayout4.setVisibility(View.VISIBLE);
				schoolLayout1.setVisibility(View.GONE);
				schoolLayout2.setVisibility(View.GONE);
				schoolLayout3.setVisibility(View.GONE);
			} else if (position == 4) {
				workLayout1.setVisibility(View.GONE);
				workLayout2.setVisibility(View.GONE);
				workLayout3.setVisibility(View.GONE);
				workLayout4.setVisibility(View.GONE);
				enterpriseLayout1.setVisibility(View.GONE);
				enterpriseLayout2.setVisibility(View.GONE);
				enterpriseLayout3.setVisibility(View.GONE);
				enterpriseLayout4.setVisibility(View.GONE);
				schoolLayout1.setVisibility(View.VISIBLE);
				schoolLayout2.setVisibility(View.VISIBLE);
				schoolLayout3.setVisibility(View.VISIBLE);
			}
			break;
		case 8:
			businessTimeView.setText(businessYearOptions[position]);
			businessYearIndex = position;
			break;
		case 9:
			licenseTimeView.setText(licenseYearOptions[position]);
			licenseYearIndex = position;
			break;
		case 10:
			registPlaceView.setText(registPlaceOptions[position]);
			registPlaceIndex = position;
			break;
		case 11:
			companyTypeView.setText(companyTypeOptions[position]);
			companyTypeIndex = position;
			break;
		case 12:
			creditCardView.setText(creditCardOptions[position]);
			creditCardIndex = position;
			break;
		case 13:
			houseView.setText(houseOptions[position]);
			houseIndex = position;
			break;
		case 14:
			carView.setText(carOptions[position]);
			carIndex = position;
			break;
		case 15:
			loanRecordView.setText(loanRecordOptions[position]);
			loanRecordIndex = position;
			break;
		case 16:
			creditView.setText(creditOptions[position]);
			creditIndex = position;
			break;
		case 17:
			schoolEducationIndex = position;
			educationView.setText(schoolEducationOptions[position]);
			break;
		case 18:
			schoolTimeIndex = position;
			schoolTimeView.setText(schoolTimeOptions[position]);
			break;
		}
	}

	/**
	 * Accepts only the city picker's result with RESULT_OK; a cancelled pick or any other request
	 * code leaves cityView unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == cityRequestCode && resultCode == Activity.RESULT_OK) {
			// The picker returns a serializable Country under "country". Only its name is shown,
			// and a missing Country leaves the city as it was.
			selectedCountry = (Country) intent.getSerializableExtra("country");
			if (selectedCountry != null) {
				cityView.setText(selectedCountry.getName());

			}
		}
	}

	/**
	 * Copies the loaded profile into the form. Each picker view receives the stored text, and its
	 * index is recovered with FileUtil.indexOf over the same option array the picker uses, so a
	 * save without reopening a picker still sends an index.
	 */
	private void fillForm(UserBorrower borrower) {

		nameEdit.setText(borrower.getName());
		phoneEdit.setText(borrower.getMobile());
		idEdit.setText(borrower.getIdcard());
		// The stored city code is displayed as the city text, which the save later sends back as
		// the city code.
		cityView.setText(borrower.getCitycode());
		marriedView.setText(borrower.getIsmarry());
		marriedIndex = FileUtil.indexOf(marriedOptionsList, borrower.getIsmarry());
		educationLevelView.setText(borrower.getEducation());
		educationLevelIndex = FileUtil.indexOf(educationLevelOptionsList, borrower.getEducation());
		jobTypeIndex = FileUtil.indexOf(jobTypeOptions, borrower.getUsertype());
		identityView.setText(borrower.getUsertype());

		// Sections here are chosen by the stored identity text, trimmed, rather than by
		// jobTypeIndex. A null or unmatched identity leaves every section with the visibility the
		// layout gives it.
		if (borrower.getUsertype() != null && (borrower.getUsertype().trim().equals("上班族")|| borrower.getUsertype().trim().equals("自由职业"))) {
			// 显示上班族页面
			workLayout1.setVisibility(View.VISIBLE);
			workLayout2.setVisibility(View.VISIBLE);
			workLayout3.setVisibility(View.VISIBLE);
			workLayout4.setVisibility(View.VISIBLE);
			enterpriseLayout1.setVisibility(View.GONE);
			enterpriseLayout2.setVisibility(View.GONE);
			enterpriseLayout3.setVisibility(View.GONE);
			enterpriseLayout4.setVisibility(View.GONE);
			schoolLayout1.setVisibility(View.GONE);
			schoolLayout2.setVisibility(View.GONE);
			schoolLayout3.setVisibility(View.GONE);
		} else if (borrower.getUsertype() != null && (borrower.getUsertype().trim().equals("个体户") || borrower.getUsertype().trim().equals("企业主"))) {
			// 显示企业主页面
			workLayout1.setVisibility(View.GONE);
			workLayout2.setVisibility(View.GONE);
			workLayout3.setVisibility(View.GONE);
			workLayout4.setVisibility(View.GONE);
			enterpriseLayout1.setVisibility(View.VISIBLE);
			enterpriseLayout2.setVisibility(View.VISIBLE);
			enterpriseLayout3.setVisibility(View.VISIBLE);
			enterpriseLayout4.setVisibility(View.VISIBLE);
			schoolLayout1.setVisibility(View.GONE);
			schoolLayout2.setVisibility(View.GONE);
			schoolLayout3.setVisibility(View.GONE);
		} else if (borrower.getUsertype() != null && borrower.getUsertype().trim().equals("学生")) {
			workLayout1.setVisibility(View.GONE);
			workLayout2.setVisibility(View.GONE);
			workLayout3.setVisibility(View.GONE);
			workLayout4.setVisibility(View.GONE);
			enterpriseLayout1.setVisibility(View.GONE);
			enterpriseLayout2.setVisibility(View.GONE);
			enterpriseLayout3.setVisibility(View.GONE);
			enterpriseLayout4.setVisibility(View.GONE);
			schoolLayout1.setVisibility(View.VISIBLE);
			schoolLayout2.setVisibility(View.VISIBLE);
			schoolLayout3.setVisibility(View.VISIBLE);
		}

		incomeTypeView.setText(borrower.getIncomepatton());
		incomeTypeIndex = FileUtil.indexOf(incomeTypeOptions, borrower.getIncomepatton());
		incomeEdit.setText(borrower.getIncome());
		companyTypeView.setText(borrower.getCompanytype());
		companyTypeIndex = FileUtil.indexOf(companyTypeOptions, borrower.getCompanytype());
		workTimeView.setText(borrower.getCurrentlong());
		workTimeIndex = FileUtil.indexOf(workTimeOptions, borrower.getCurrentlong());
		businessTimeView.setText(borrower.getBusinesslong());
		businessYearIndex = FileUtil.indexOf(businessYearOptions, borrower.getBusinesslong());
		licenseTimeView.setText(borrower.getLicenselong());
		licenseYearIndex = FileUtil.indexOf(licenseYearOptions, borrower.getLicenselong());
		// Turnover time is free text, so it is copied without an index lookup, as are income and
		// school.
		flowTimeEdit.setText(borrower.getEnterjour());
		registPlaceView.setText(borrower.getRegistaddress());
		registPlaceIndex = FileUtil.indexOf(registPlaceOptions, borrower.getRegistaddress());
		providentFundView.setText(borrower.getHavareserfund());
		reserveFundIndex = FileUtil.indexOf(reserveFundOptions, borrower.getHavareserfund());
		socialSecurityView.setText(borrower.getHavaresersecur());
		reserveSecurityIndex = FileUtil.indexOf(reserveSecurityOptions, borrower.getHavaresersecur());
		creditCardView.setText(borrower.getHavacreditcard());
		creditCardIndex = FileUtil.indexOf(creditCardOptions, borrower.getHavacreditcard());
		houseView.setText(borrower.getHavahouse());
		houseIndex = FileUtil.indexOf(houseOptions, borrower.getHavahouse());
		carView.setText(borrower.getHavacar());
		carIndex = FileUtil.indexOf(carOptions, borrower.getHavacar());
		loanRecordView.setText(borrower.getSuccessloan());
		loanRecordIndex = FileUtil.indexOf(loanRecordOptions, borrower.getSuccessloan());
		creditView.setText(borrower.getCreditsituation());
		creditIndex = FileUtil.indexOf(creditOptions, borrower.getCreditsituation());
		schoolEdit.setText(borrower.getSchool());
		// educationView and educationLevelView both show getEducation, and their indices are
		// looked up in two arrays loaded from the same resource.
		educationView.setText(borrower.getEducation());
		schoolEducationIndex = FileUtil.indexOf(schoolEducationOptions, borrower.getEducation());
		schoolTimeView.setText(borrower.getAdmissiontime());
		schoolTimeIndex = FileUtil.indexOf(schoolTimeOptions, borrower.getAdmissiontime());
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		// The IDs must exist in activity_mine_messge_person, set in onCreate before this runs.
		// findViewById returns null for a missing ID, and the later setText or listener calls on
		// that field would then throw.
		nameEdit = (EditText) findViewById(R.id.mine_message_name);
		phoneEdit = (EditText) findViewById(R.id.mine_message_phone);
		idEdit = (EditText) findViewById(R.id.mine_message_id);
		cityView = (TextView) findViewById(R.id.mine_message_city);
		marriedView = (TextView) findViewById(R.id.mine_message_married);
		educationLevelView = (TextView) findViewById(R.id.mine_message_wenhua);
		saveButton = (Button) findViewById(R.id.mine_message_save);

		identityView = (TextView) findViewById(R.id.mine_message_shenfen);// 身份--身份类型
		workLayout1 = (LinearLayout) findViewById(R.id.shangban_linear1);
		incomeTypeView = (TextView) findViewById(R.id.loan_souruxingshi);// 收入形式
		workLayout2 = (LinearLayout) findViewById(R.id.shangban_linear2);
		incomeEdit = (EditText) findViewById(R.id.loan_yuesouru);// 月收入
		workLayout4 = (LinearLayout) findViewById(R.id.shangban_linear4);
		companyTypeView = (TextView) findViewById(R.id.loan_companyType);// 公司类型--companytype
		workLayout3 = (LinearLayout) findViewById(R.id.shangban_linear3);
		workTimeView = (TextView) findViewById(R.id.loan_workTime);// 工作时长--work
																	// time
		enterpriseLayout1 = (LinearLayout) findViewById(R.id.qiye_linear1);
		businessTimeView = (TextView) findViewById(R.id.loan_jingyingTime);
		enterpriseLayout2 = (LinearLayout) findViewById(R.id.qiye_linear2);
		licenseTimeView = (TextView) findViewById(R.id.loan_zhizhaoTime);// 营业执照--licenseTime
		enterpriseLayout3 = (LinearLayout) findViewById(R.id.qiye_linear3);
		flowTimeEdit = (EditText) findViewById(R.id.loan_liushuiTime);// 流水时长--flowTime
		enterpriseLayout4 = (LinearLayout) findViewById(R.id.qiye_linear4);
		registPlaceView = (TextView) findViewById(R.id.loan_place);// 注册地点--registPlace
		providentFundView = (TextView) findViewById(R.id.mine_message_gongjijing);// 公积金--providentfund
		socialSecurityView = (TextView) findViewById(R.id.mine_message_shebao);// 社保--socialsecurity
		creditCardView = (TextView) findViewById(R.id.loan_hasXinyogka);
		houseView = (TextView) findViewById(R.id.loan_house_type);
		carView = (TextView) findViewById(R.id.loan_car);
		loanRecordView = (TextView) findViewById(R.id.loan_hasLoanRecord);
		creditView = (TextView) findViewById(R.id.loan_xingyong);
		schoolLayout1 = (LinearLayout) findViewById(R.id.school_linear1);
		schoolEdit = (EditText) findViewById(R.id.loan_school);// 学校--school
		schoolLayout2 = (LinearLayout) findViewById(R.id.school_linear2);
		educationView = (TextView) findViewById(R.id.loan_education);// 学历--Education
		schoolLayout3 = (LinearLayout) findViewById(R.id.school_linear3);
		schoolTimeView = (TextView) findViewById(R.id.loan_schoolTime);// 入学时间--schooltime

	}

	/*
	 * 编辑个人信息
	 */
	final void modifyUserMessage(UserBorrower borrower) {
		// Shows the loading dialog that handleUiMessage hides when any message arrives.
		showLoadingDialog();
		// HttpDataMsgUtil turns the borrower into the request JSON, which is then wrapped with the
		// ModifyUserMessage service number; the last three arguments are passed as null.
		String jsonData = HttpDataMsgUtil.getUserMessageModifyDataMasg(borrower);
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.ModifyUserMessage.getNo(), jsonData,
				null, null, null);
		// The anonymous TypeToken subclass keeps the full generic type, a BaseResult of a String
		// map, that Java erasure would otherwise drop, so the reply can be parsed into the type
		// handleUiMessage casts to.
		Type type = new TypeToken<BaseResult<HashMap<String, String>>>() {
		}.getType();
		// The controller is given mUiHandler and the value 0; handleUiMessage acts on a reply only
		// when what is 1 and arg1 is 0.
		RequestController<BaseResult<HashMap<String, String>>> controller = new RequestController<BaseResult<HashMap<String, String>>>(
				context, type, mUiHandler,0);
		// Sent as a POST with an empty URL string and the activity's tag.
		controller.loadData(HttpRequest.HttpMethod.POST, "", params, tag);
	}
}
