/*
 * Runs a loan application form for the product kept in application-wide storage. It pre-fills
 * fields from the saved borrower record, from values stored earlier (amount, term, rate list,
 * product) and from intent extras, checks the input on submit, and then either logs in with an SMS
 * code or, when a token already exists, submits straight away. Network replies come back through
 * handleUiMessage, keyed by msg.arg1: 0 is the SMS code request, 1 is login, 2 is the application
 * and 3 is the personal data refresh. A successful login therefore chains into the application,
 * and each application reply chains into a refresh. One ChooseDialog serves three pickers, and
 * pickerMode records which picker opened it so onItemClick knows which field to fill.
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

import com.calvovo.jielema.R;
import com.google.gson.reflect.TypeToken;
import com.iot.glb.adapter.IntestListAdapter;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.IDCardUtils;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.widght.ChooseDialog;
import com.iot.glb.widght.GetMessageButton;
import com.iot.glb.widght.ProductNoticeDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 5号模板界面
 */
public class TemplateFiveActivity extends BaseTitleActivity implements View.OnClickListener , AdapterView.OnItemClickListener{
    EditText phoneInput;
    EditText codeInput;
    GetMessageButton messageButton;
    EditText nameInput;
    EditText idInput;
    TextView jobText;
    TextView userTypeText;
    LinearLayout messageLayout;
    private TextView limitTimeText;//期限
    private Button nextButton;
    /**
     * Created lazily by whichever picker opens first, then reused by all three; its list adapter
     * and item listener are replaced each time it opens.
     */
    ChooseDialog chooseDialog;
    EditText moneyInput;
    String[] jobTypes;//职业
    String[] loanUses;//贷款用途
    ArrayAdapter arrayAdapter;
    /**
     * Full rate list read from application storage; only its filtered form is shown to the user.
     */
    private ArrayList<InterestList> interestList;//所有的利率
    /**
     * Source list for the term picker; onItemClick case 3 indexes into this same list, so the two
     * must stay in step.
     */
    ArrayList<InterestList> filteredInterests; //过滤后的利率
    /**
     * Starts as the "interest" intent extra and is replaced when a term is picked; the submit
     * handler reads its type, credit date and rate, so it has to be set before submit.
     */
    InterestList selectedInterest;
    IntestListAdapter interestAdapter;
    /**
     * Built by the submit handler and kept in this field so a later successful login (arg1 1) can
     * send the same application.
     */
    Apply apply;
    ProductNoticeDialog noticeDialog;
    ProductDialogAdapter productDialogAdapter;
    /**
     * 产品
     */
    Product product;
    String repaymentAmount;//还款金额
    String loanMonthMoney;//月还款金额
    private TextView unitText;//单位显示

    /**
     * Views must be bound before setUpDatas, because the fill methods write into them; listeners
     * are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_template5);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    /**
     * Every reply clears the loading dialog first; what 1 means the data loaded, and what 2 means
     * the request failed.
     */
    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        hideLoadingDialog();
        switch (msg.what) {
            case 1:
                //加载成功
                switch (msg.arg1) {
                    case 0:
                        //请求验证码
                        BaseResult result = (BaseResult) msg.obj;
                        // Only response code "0000" counts as success here; if a phone is already
                        // stored and differs from the typed one, a notice dialog is also shown.
                        if (result != null && result.getResponseCode() != null && result.getResponseCode().equals("0000")) {
                            showToastShort("验证码已经发送到" + phoneInput.getText().toString() + ",请注意查收!");
                            if(!TextUtils.isEmpty(UserInfoPref.getInstance().getPhone()) && !UserInfoPref.getInstance().getPhone().equals(phoneInput.getText().toString())) {
                                noticeDialog = new ProductNoticeDialog(context);
                                noticeDialog.show();
                            }
                        }else{
                            // On any other reply, the result map may hold "hasuncompletloan". Any
                            // value other than "0" stops the countdown so the button can be used
                            // again, and tells the user to finish the earlier loan first.
                            if (result != null && result.getResult() != null && ((HashMap) result.getResult()).containsKey("hasuncompletloan")) {
                                if (!((String) ((HashMap) result.getResult()).get("hasuncompletloan")).equals("0")) {
                                    messageButton.stopCountDown();
                                    showToastLong("您有未完成的贷款，请完成后再申请");
                                }
                            }
                        }
                        break;
                    case 1:
                        //登陆
                        BaseResult baseResult = (BaseResult) msg.obj;
                        if (isSuccess(baseResult)) {
                            // A token is required to go on. The token and phone are stored, the
                            // "mine_need_update" flag is set, and the phone is registered as the
                            // push alias and as its only tag. The stored apply is then submitted
                            // with arg1 2.
                            if (((HashMap) baseResult.getResult()).containsKey("token")) {
                                String token = (String) ((HashMap) baseResult.getResult()).get("token");
                                UserInfoPref.getInstance().setToken(token).setPhone(phoneInput.getText().toString());
                                MobclickAgent.c(phoneInput.getText().toString());
                                CreditApplication.getInstance().putValue("mine_need_update", true);
                                //通知极光推送设置别名，并且关联用户和设备
                                Set<String> tags = new LinkedHashSet();
                                tags.add(phoneInput.getText().toString());
                                JPushInterface.setAliasAndTags(getApplicationContext(), phoneInput.getText().toString(),
                                        tags, mTagsCallback);
                                showLoadingDialog();
                                // Depends on the apply field that the submit handler filled before
                                // it started the login.
                                HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, 2);
                            }
                        }

                        break;
                    case 2:
                        //贷款申请
                        BaseResultList listResult = (BaseResultList) msg.obj;
                        boolean success = isSuccessList(listResult);
                        // The personal data reload is sent whether or not the application
                        // succeeded, so the saved borrower record is refreshed in both cases.
                        HttpRequestUtils.loadPersonData(context, mUiHandler, tag, 3);
                        if (success) {
                            showToastShort("申请成功");
                            startActivitywithnoBundle(LoanStep4Activity.class);
                        } else if (listResult != null && listResult.getResponseCode() != null && listResult.getResponseCode().equals("0004")) {
                            // 返回的跳转链接地址
                            HashMap resultMap = (HashMap) listResult.getResult();
                            if(resultMap.containsKey("url") && resultMap.get("url")!=null){
                                Bundle bundle = new Bundle();
                                product.setCompany((String) resultMap.get("url"));
                                product.setName((String) resultMap.get("name"));
                                product.setId(this.product.getId());
                                bundle.putParcelable("product", product);
                                startActivity(LittleLoanJumpActivity.class, bundle);
                            }
                        }else if(listResult != null && listResult.getResponseCode() != null && listResult.getResponseCode().equals("0005")
                                && listResult.getResultList() != null){
                            //无匹配，显示推荐产品
                            List<ProductDialogBean> productList = (List<ProductDialogBean>) listResult.getResultList().getRows();
                            if(productList != null ){
                                if (noticeDialog == null) {
                                    noticeDialog = new ProductNoticeDialog(context);
                                }
                                noticeDialog.show();
                                // The dialog's button calls this activity's onClick, which opens
                                // LittleLoanActivity.
                                noticeDialog.setButtonClickListener(this);
                                noticeDialog.setMessage("机构未受理您的订单\n推荐您选择以下产品");
                                productDialogAdapter = new ProductDialogAdapter(productList, context, R.layout.item_product_dialog, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
                                noticeDialog.setAdapter(productDialogAdapter);
                                noticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if(noticeDialog != null){
                                            noticeDialog.dismiss();
                                        }
                                        // The picked recommendation's name and company are copied
                                        // onto the shared product, which keeps its id, and the
                                        // product is then handed to the jump screen.
                                        ProductDialogBean productDialogBean = (ProductDialogBean) productDialogAdapter.getItem(position);
                                        product.setName(productDialogBean.getName());
                                        product.setCompany(productDialogBean.getCompany());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("product", product);
                                        startActivity(LittleLoanJumpActivity.class, bundle);
                                    }
                                });
                            }
                        }
                        break;
                    case 3:
                        //个人信息
                        BaseResult personResult = (BaseResult) msg.obj;
                        // The returned borrower is saved as JSON in preferences; fillBorrowerInfo
                        // reads it back the next time this screen opens.
                        if (isSuccess(personResult) && personResult.getResult() != null) {
                            UserBorrower userBorrower = (UserBorrower) personResult.getResult();
                            if (userBorrower != null) {
                                UserInfoPref.getInstance().setBorrowerJson(GsonUtils.getInstance().getGson().toJson(userBorrower));
                            }
                        }
                        break;

                }
                break;
            case 2:
                //加载失败
                messageButton.stopCountDown();
                showToastShort("加载失败");
                break;
        }


    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        phoneInput = (EditText) findViewById(R.id.loan_phone);
        codeInput = (EditText) findViewById(R.id.loan_code);
        messageButton = (GetMessageButton) findViewById(R.id.loan_getMessage);
        nameInput = (EditText) findViewById(R.id.loan_name);
        idInput = (EditText) findViewById(R.id.loan_id);
        moneyInput = (EditText) findViewById(R.id.loan_money);
        jobText = (TextView) findViewById(R.id.loan_zhiye);
        unitText = (TextView) findViewById(R.id.loan_danwei);
        userTypeText = (TextView) findViewById(R.id.loan_userType);
        limitTimeText = (TextView) findViewById(R.id.loan_limitTime);
        nextButton = (Button) findViewById(R.id.loan_next);
        messageLayout = (LinearLayout) findViewById(R.id.message_linear);
    }

    @Override
    protected void setUpDatas() {
        loanUses = getResources().getStringArray(R.array.loan_use);
        jobTypes = getResources().getStringArray(R.array.job_type);
        product = (Product) CreditApplication.getInstance().getValue("product");
        fillBorrowerInfo();
        //查询首页保存的职业信息,先判断之前是用户首页选择的职业是 个体 企业还是上班族
        fillProductInfo();
        // Hiding the code row when a token exists also turns off the code check on submit, since
        // that check tests the row's visibility.
        if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
            messageLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setListenner() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order; the first one that fails shows a toast and ends the
                // click without sending anything.
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                String name = nameInput.getText().toString().trim();
                String identity = idInput.getText().toString().trim();
                String job = jobText.getText().toString().trim();
                String userType = userTypeText.getText().toString().trim();
                String loanMoney = moneyInput.getText().toString().trim();
                //验证手机号
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("电话不能为空");
                    return;
                }

                // Only the length is checked, so any 11-character string passes this step.
                if (phone.length() != 11) {
                    showToastShort("电话号码应为11位");
                    return;
                }
                //验证码 如果已登陆，不需要验证
                if (messageLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
                    showToastShort("验证码不能为空");
                    return;
                }

                //姓名
                if (TextUtils.isEmpty(name)) {
                    showToastShort("姓名不能为空");
                    return;
                }

                if(name.length()<2){
                    showToastShort("姓名长度不能小于2");
                    return;
                }
                // 身份证
                if (TextUtils.isEmpty(identity)) {
                    showToastShort("身份证不能为空");
                    return;
                }

                // The length check runs first, so IDCardUtils.isValid only ever sees 18-character
                // input.
                if (identity.length() != 18) {
                    showToastShort("身份证长度为18");
                    return;
                }

                if (!IDCardUtils.isValid(identity)) {
                    showToastShort("身份证无效,不是合法的身份证号码");
                    return;
                }


                //职业
                if (TextUtils.isEmpty(job)) {
                    showToastShort("职业不能为空");
                    return;
                }

                //贷款用途
                if (TextUtils.isEmpty(userType)) {
                    showToastShort("贷款用途不能为空");
                    return;
                }

                // 验证金额
                if (TextUtils.isEmpty(loanMoney)) {
                    showToastShort("贷款金额不能为空");
                    return;
                }

                // 验证年龄是否合法
                if (FileUtil.getAge(identity) < 18) {
                    showToastShort("您年龄小于18岁，请移步小额贷款申请");
                    return;
                }
                // 验证年龄是否合法
                if (!FileUtil.isAgeInRange(identity)) {
                    showToastShort("身份证年龄应在18-65岁之间");
                    return;
                }


                //提交申请
                // 贷款表单
                UserBorrower userBorrower = new UserBorrower();
                userBorrower.setName(name);
                userBorrower.setMobile(phone);
                userBorrower.setIdcard(identity);
                // The job picker index is sent as decimal text in both fields; for example,
                // position 2 becomes "2", and -1 stays "-1" if no job was matched or chosen.
                userBorrower.setUsertype(jobTypeIndex + "");
                userBorrower.setZhiyePosition(jobTypeIndex + "");
                double interest;
                // Type "1" means the rate is a daily rate, anything else a monthly one. The credit
                // date is the term in months. The interest amount is added to the principal.
                if ("1".equals(selectedInterest.getType())) {
                    // 日利率
                    interest = FileUtil.calculateDayInterest(Double.parseDouble(loanMoney), Integer.parseInt(selectedInterest.getCreditdate()),
                            selectedInterest.getMonthinterest());

                } else {
                    interest = FileUtil.calculateMonthInterest(Double.parseDouble(loanMoney), Integer.parseInt(selectedInterest.getCreditdate()),
                            selectedInterest.getMonthinterest());
                }
                // 还款金额
                repaymentAmount = String.format("%.1f", Double.parseDouble(loanMoney) + interest);
                // The monthly repayment is in yuan: a product lending in 万 (target "2") has its
                // amount and interest turned into yuan first.
                int unit = product != null && "2".equals(product.getTarget()) ? 10000 : 1;
                // With target "2", an amount of 3 and interest of 0.18 are passed on as 30000 and
                // 1800 yuan, spread over the credit date in months.
                loanMonthMoney = String.format("%.1f",
                        FileUtil.calculateMonthlyRepayment(Double.parseDouble(loanMoney) * unit, interest * unit, Integer.parseInt(selectedInterest.getCreditdate())));

                // 贷款
                LoanForm loanForm = new LoanForm();

                // The loan purpose picker index is sent as text; it stays "-1" if no purpose was
                // ever picked.
                loanForm.setLoanpurpose(loanPurposeIndex + "");
                loanForm.setLoanamount(loanMoney);
                loanForm.setLoanlong(selectedInterest.getCreditdate());
                loanForm.setRepaymentmonth(loanMonthMoney);
                loanForm.setRepaymentamount(repaymentAmount);
                // The module comes from application storage when present; otherwise an empty
                // string is sent.
                loanForm.setModule(CreditApplication.getInstance().hasValue("module") ? (String) CreditApplication.getInstance().getValue("module") : "");
                loanForm.setProducttypeId("5");
                // A fixed id is used when no product was found in storage.
                loanForm.setProductId(product == null ? "39" : product.getId());

                apply = new Apply();
                apply.setLoanForm(loanForm);
                apply.setUserBorrower(userBorrower);
                // 提交申请
                apply = new Apply();
                apply.setLoanForm(loanForm);
                apply.setUserBorrower(userBorrower);

                // Age and sex are taken from the ID number and saved only for a user without a
                // token.
                if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
                    // 保存用户数据
                    FileUtil.saveUserInfo(TemplateFiveActivity.this, FileUtil.getAge(identity), FileUtil.getSex(identity));
                }
                // 判断是否登录
                if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
                    showLoadingDialog();
                    // 开始提交申请
                    HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, 2);
                } else {
                    // 登陆
                    HttpRequestUtils.loadLogin(phone, code, context, mUiHandler, tag, 1);
                }
            }
        });

        // This check runs when the field loses focus and only warns; it blocks nothing, since the
        // full checks run again on submit.
        idInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String id = idInput.getText().toString().trim();
                    if (id.length() != 18) {
                        showToastShort("身份证为18位");
                    } else {
                        if (!FileUtil.isAgeInRange(id)) {
                            showToastShort("身份证年龄应在18-65岁之间");
                        }
                    }
                }
            }
        });
        //验证码
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("手机号不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    showToastShort("手机号应为11位");
                    return;
                }
                // The countdown starts before the request is sent. handleUiMessage stops it on a
                // failed load or on an unfinished-loan reply. The product is read fresh from
                // application storage for its id.
                messageButton.startCountDown();
                Product product = (Product) CreditApplication.getInstance().getValue("product");
                requestValidateCode(phone, "3", product.getId());
            }
        });
        //职业
        jobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context);
                }
                // pickerMode is set before the dialog opens so that onItemClick fills the job
                // field.
                pickerMode = typeJob;
                chooseDialog.show();
                arrayAdapter = new ArrayAdapter(context, R.layout.simple_spinner_item, jobTypes);
                chooseDialog.setListAdapter(arrayAdapter);
                chooseDialog.setItemClickListener(TemplateFiveActivity.this);
            }
        });
        //贷款用途
        userTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context);
                }
                pickerMode = typeLoanUse;
                chooseDialog.show();
                arrayAdapter = new ArrayAdapter(context, R.layout.simple_spinner_item, loanUses);
                chooseDialog.setListAdapter(arrayAdapter);
                chooseDialog.setItemClickListener(TemplateFiveActivity.this);
            }
        });

        limitTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 marks the term picker; it has no named constant, unlike the other two
                // modes.
                pickerMode = 3;
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context);
                }
                chooseDialog.show();
                // The adapter wraps filteredInterests directly, so a clicked position is also an
                // index into that list.
                interestAdapter = new IntestListAdapter(filteredInterests, context, R.layout.simple_spinner_item);
                chooseDialog.setListAdapter(interestAdapter);
                chooseDialog.setItemClickListener(TemplateFiveActivity.this);
                // A list of more than 5 terms switches the dialog to medium height.
                if (filteredInterests != null && filteredInterests.size() > 5) {
                    chooseDialog.setMediumHeight();
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed first. The position then indexes the same array or list the
        // current adapter was built from, chosen by pickerMode.
        chooseDialog.dismiss();
        switch (pickerMode) {
            case typeJob:
                jobText.setText(jobTypes[position]);
                jobTypeIndex = position;
                break;
            case typeLoanUse:
                userTypeText.setText(loanUses[position]);
                loanPurposeIndex = position;
                break;
            case 3:
                // Shows the term as months and replaces selectedInterest, which the submit handler
                // uses for its interest and repayment figures.
                limitTimeText.setText(filteredInterests.get(position).getCreditdate() + "个月");
                selectedInterest = filteredInterests.get(position);
                break;
        }

    }


    /**
     * Set from the "total_interest" intent extra in fillProductInfo.
     */
    private String totalInterest;

    /**
     * 将贷款首页填写和申请的数据填入
     */
    private void fillProductInfo() {
        // Runs after fillBorrowerInfo, so it overrides the saved job. Product id "0" sets 上班族 with
        // index 0, "1" sets 企业主 with index 2, and any other value leaves the job as it was.
        String product_id = (String) CreditApplication.getInstance().getValue("product_id");
        if (!TextUtils.isEmpty(product_id)) {
            switch (product_id) {
                case "0":
                    jobText.setText("上班族");
                    jobTypeIndex = 0;
                    break;
                case "1":
                    jobText.setText("企业主");
                    jobTypeIndex = 2;
                    break;
            }
        }
        // The title falls back to a fixed text when the product has no name.
        if (TextUtils.isEmpty(product.getName())) {
            mTitle.setText("极速贷款");
        } else {
            mTitle.setText(product.getName());
        }

        // 填充贷款首页用户填写的数据
        //贷款金额
        String loanMoneyFirst = (String) CreditApplication.getInstance().getValue("loan_money");
        // The amount comes from the value kept in application storage by the loan home screen.
        moneyInput.setText(loanMoneyFirst);
        //如果登陆过，直接加入手机
        if(!TextUtils.isEmpty(UserInfoPref.getInstance().getPhone())){
            phoneInput.setText(UserInfoPref.getInstance().getPhone());
            phoneInput.setSelection(phoneInput.getText().toString().length());
            phoneInput.requestFocus();
            phoneInput.setEnabled(false);
        }

        //获取所有贷款时间
        interestList = (ArrayList<InterestList>) CreditApplication.getInstance().getValue("interestList");
        //过滤后的利率
        filteredInterests = FileUtil.filterInterestList(interestList);
        //期限
        limitTimeText.setText((String) CreditApplication.getInstance().getValue("loan_limit") + "个月");
        //利率
        selectedInterest = getIntent().getExtras().getParcelable("interest");
        //月还款金额
        loanMonthMoney = getIntent().getExtras().getString("loan_month_money");
        // 总利息
        totalInterest = getIntent().getExtras().getString("total_interest");
        //单位
        if(product != null && product.getTarget() != null && product.getTarget().equals("2")){
            unitText.setText("万");
        }else{
            unitText.setText("元");
        }
    }

    /**
     * 填写用户已经输入过的信息
     */
    private void fillBorrowerInfo() {
        // Does nothing when no borrower JSON has been saved yet.
        String borrowerInfoStr = UserInfoPref.getInstance().getBorrowerJson();
        if (!TextUtils.isEmpty(borrowerInfoStr)) {
            UserBorrower userBorrower = GsonUtils.getInstance().getGson().fromJson(
                    borrowerInfoStr, UserBorrower.class);

            phoneInput.setText(userBorrower.getMobile());
            if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                phoneInput.setSelection(phoneInput.getText().toString().length());
            }
            nameInput.setText(userBorrower.getName());
            idInput.setText(userBorrower.getIdcard());
            jobText.setText(userBorrower.getUsertype());

            // A saved job that is not in the current job list gives -1, and the text is then
            // cleared, so the empty-job check on submit makes the user pick one.
            jobTypeIndex = FileUtil.indexOf(jobTypes, userBorrower.getUsertype());
            if (jobTypeIndex == -1) {
                jobText.setText("");
            }

        }
    }


    /**
     * 验证码
     *
     * @param phone
     */
    final void requestValidateCode(String phone, String type, String productId) {

        String phoneMsgData = HttpDataMsgUtil.getPhoneMassageDataMasg(phone, type, productId);

        RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.ValidateCode.getNo(),
                phoneMsgData, null, null, null);

        Type resultType = new TypeToken<BaseResult<HashMap<String, String>>>() {
        }.getType();
        RequestController<BaseResult<HashMap<String, String>>> controller = new RequestController<BaseResult<HashMap<String, String>>>(
                context, resultType, mUiHandler, 0);
        controller.loadData(HttpRequest.HttpMethod.POST, "", params, tag);
    }

    /**
     * A value of -1 means nothing has been picked yet; the index is sent as text on submit.
     */
    int loanPurposeIndex = -1;// 贷款用途 选中下标
    int jobTypeIndex = -1;// 职业的下标
    /**
     * Both constants are final and set from constant values, which lets onItemClick use them as
     * case labels.
     */
    public final int typeJob = 1;
    public final int typeLoanUse = 2;
    /**
     * Holds 1, 2 or 3 depending on which picker opened the shared dialog; it is -1 before any
     * picker opens.
     */
    int pickerMode = -1;//显示piker的模式/类型

    /**
     * 重新申请
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        startActivitywithnoBundle(LittleLoanActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
