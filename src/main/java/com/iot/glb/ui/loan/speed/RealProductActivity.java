/*
 * Collects the applicant's phone, SMS code, name, ID number, occupation and credit-card choice,
 * validates them, logs in when the user has no stored token, then submits a loan application for
 * the product passed in the intent extras. Network replies come back through handleUiMessage,
 * keyed by msg.what and msg.arg1, and the chosen branch decides where the user goes next: a notice
 * dialog, an external link, an alternative-product list or the PPDLoanAgent flow. The shared
 * fields apply, product and productId carry data from the submit click through the login reply and
 * the apply reply into onClick and onJump. onCreate must wire views before data and listeners,
 * because both dereference the view fields.
 */
package com.iot.glb.ui.loan.speed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calvovo.jielema.R;
import com.google.gson.Gson;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Country;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.utils.AppUtil;
import com.iot.glb.utils.DpPxConvertUtil;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.IDCardUtils;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.widght.GetMessageButton;
import com.iot.glb.widght.LocationfailDialog;
import com.iot.glb.widght.ProductNoticeDialog;
import com.iot.glb.widght.RealProductNoticeDialog;
import com.ppdai.loan.PPDLoanAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 完善信息
 */
public class RealProductActivity extends BaseTitleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RealProductNoticeDialog.OnJumpListener {
    /**
     * Value put in msg.arg1 to mark the login reply. Being final with a constant initializer makes
     * it a compile-time constant, which is why it can serve as a case label in handleUiMessage.
     */
    public final int loginRequestCode = 1;
    /**
     * Value in msg.arg1 that marks the loan-application reply. It is a constant for the same
     * reason as loginRequestCode and is distinct from the 0 and 3 also handled there.
     */
    public final int applyRequestCode = 2;
    /**
     * 电话
     */
    EditText phoneEdit;
    /**
     * 验证码
     */
    EditText codeEdit;
    /**
     * 获取验证码
     */
    GetMessageButton getMessageButton;
    /**
     * 姓名
     */
    EditText nameEdit;
    /**
     * 是否是学生
     */
    TextView studentView;
    /**
     * 是否是上班族
     */
    TextView workView;
    /**
     * 登录区域
     */
    LinearLayout loginLinear;
    /**
     * 有信用卡
     */
    TextView hasCreditView;
    /**
     * 无信用卡
     */
    TextView noCreditView;
    /**
     * 第二个位置的值
     */
    private TextView num2View;
    /**
     * 第三个位置的值
     */
    private TextView num3View;
    /**
     * 第四个位置的值
     */
    private TextView num4View;
    /**
     * 身份证
     */
    EditText idEdit;
    /**
     * 验证码 linear
     */
    LinearLayout messageLinear;
    /**
     * 下一步按钮
     */
    private Button nextButton;
    /**
     * 职业类型
     */
    private String[] jobTypes;
    /**
     * 城市
     */
    private Country country;
    /**
     * Set by the submit click before any request goes out, so the login reply can submit the same
     * application afterwards without re-reading the form.
     */
    Apply apply;
    /**
     * Read from the intent extras. Later replies overwrite its fields: a "0004" reply writes the
     * url into company, and a pick in the "0005" list replaces name, company, id and phone.
     */
    Product product;

    /**
     * Created lazily on the first "0005" reply and reused when later replies show the list again.
     */
    ProductNoticeDialog productNoticeDialog;
    /**
     * Replaced on every "0005" reply; the list's item click reads the tapped row from whichever
     * adapter is current.
     */
    ProductDialogAdapter dialogAdapter;
    /**
     * Copied unchanged from the "loan_money" extra into LoanForm; it stays null when the intent
     * has no extras.
     */
    String loanMoney;
    /**
     * Copied unchanged from the "loan_limit" extra into LoanForm as the loan term.
     */
    String loanLimit;
    /**
     * A new instance is built for each successful application; its confirm and jump callbacks come
     * back to onClick and onJump.
     */
    private RealProductNoticeDialog realNoticeDialog;
    /**
     * 定位失败dialog
     */
    private LocationfailDialog locationFailDialog;
    /**
     * 申请返回的id
     */
    private String productId;
    /**
     * 职业类型编号
     */
    int userType = 0;
    /**
     * 是否有信用卡 1有 0无
     */
    int hasCreditCard = 1;

    /**
     * Setup order matters: views first, then data that reads extras and login state, then
     * listeners, then saved input, so the saved values overwrite the defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_message);
        // Must run first, because setUpDatas and setListenner both dereference the view fields it
        // assigns.
        setUpViews();
        // Loads product before any listener can read product.getId().
        setUpDatas();
        setListenner();
        // 填充上次保存的信息
        fillSavedInfo();
    }

    /**
     * msg.what 1 carries a reply and 2 a failure. Within a reply, arg1 tells which request it
     * answers: 0 for the verification code, loginRequestCode, applyRequestCode, or 3 for the
     * personal data.
     */
    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Runs before the switch, so every reply or failure clears the spinner, including ones no
        // branch handles.
        hideLoadingDialog();
        switch (msg.what) {
            case 1:
                // arg1 0 is treated as the verification-code reply: its branches talk about the
                // sent code and stop the countdown.
                switch (msg.arg1) {
                    case 0:
                        BaseResult result = (BaseResult) msg.obj;
                        // Three outcomes. "0000" confirms the code was sent. "0001" shows the
                        // server's description if it has one. Otherwise a result map whose
                        // "hasuncompletloan" is not "0", for example "1", stops the countdown and
                        // warns about an unfinished loan. Any other reply changes nothing, and the
                        // countdown keeps running.
                        if (result != null && result.getResponseCode() != null
                                && result.getResponseCode().equals("0000")) {
                            showToastShort("验证码已经发送到" + phoneEdit.getText().toString() + ",请注意查收!");
                        } else if (result != null
                                && "0001".equals(result.getResponseCode())) {
                            if (result.getResponseDesc() != null) {
                                showToastShort(result.getResponseDesc());
                            }
                        } else if (result != null && result.getResult() != null
                                && ((HashMap) result.getResult()).containsKey("hasuncompletloan")
                                && !"0".equals(((HashMap) result.getResult()).get("hasuncompletloan"))) {
                            getMessageButton.stopCountDown();
                            showToastLong("您有未完成的贷款，请完成后再申请");
                        }
                        break;
                    // Login reply. State changes only when the result is a success and its map has
                    // a "token" key.
                    case loginRequestCode:
                        BaseResult loginResult = (BaseResult) msg.obj;
                        if (isSuccess(loginResult)) {
                            if (((HashMap) loginResult.getResult()).containsKey("token")) {
                                String token = (String) ((HashMap) loginResult.getResult()).get("token");
                                // Persisting the token makes setUpDatas treat the user as logged
                                // in the next time this screen opens: the code row is hidden and
                                // the phone is locked.
                                UserInfoPref.getInstance().setToken(token).setPhone(phoneEdit.getText().toString());
                                // 友盟
                                MobclickAgent.c(phoneEdit.getText().toString());
                                // Raises the app-wide "mine_need_update" flag in
                                // CreditApplication's value store.
                                CreditApplication.getInstance().putValue("mine_need_update", true);
                                // 极光推送
                                Set<String> tags = new LinkedHashSet<String>();
                                tags.add(phoneEdit.getText().toString());
                                tags.add(token);
                                // Registers the phone number as the push alias. mTagsCallback
                                // receives the outcome.
                                JPushInterface.setAliasAndTags(getApplicationContext(),
                                        phoneEdit.getText().toString(), null, mTagsCallback);
                                // Login is only started from the submit click while the code row
                                // is visible, so this check chains the application right after
                                // login, using the apply built before loadLogin was called.
                                if (messageLinear.getVisibility() == View.VISIBLE) {
                                    showLoadingDialog();
                                    HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, applyRequestCode);
                                }
                            }
                        }
                        break;
                    case applyRequestCode:
                        BaseResultList applyResult = (BaseResultList) msg.obj;
                        // Success reply to the application. Each outcome below, including the
                        // "0004" and "0005" codes, hands a jumptype "2" product to PPDLoanAgent
                        // with the stored phone instead of the normal flow.
                        if (isSuccessList(applyResult)) {
                            // 跳转类型为2时走PPDLoanAgent
                            if ("2".equals(product.getJumptype())) {
                                PPDLoanAgent.getInstance().initLaunch(context,
                                        UserInfoPref.getInstance().getPhone());
                            } else {
                                @SuppressWarnings("rawtypes")
                                HashMap map = (HashMap) applyResult.getResult();
                                if (map != null && map.containsKey("id")) {
                                    // Saved so that onClick and onJump can pass it as the "id"
                                    // extra to LittleLoanJumpActivity.
                                    productId = (String) map.get("id");
                                }
                                // Requests the personal data under arg1 3; case 3 caches it so
                                // that fillSavedInfo can prefill the form next time.
                                HttpRequestUtils.loadPersonData(context, mUiHandler, tag, 3);
                                realNoticeDialog = new RealProductNoticeDialog(context);
                                // The dialog is shown before its setters run, and it is made
                                // non-cancelable, so the user can only leave it through its
                                // confirm or jump action.
                                realNoticeDialog.show();
                                realNoticeDialog.setProductName(Html.fromHtml("<font color='#fc974a'>"
                                        + product.getName() + "</font>"));
                                realNoticeDialog.setCancelable(false);
                                // Because this activity is the listener, the dialog's confirm
                                // button arrives in onClick under R.id.dialog_confirm.
                                realNoticeDialog.setOnConfirmListener(this);
                                // 设置跳转监听
                                realNoticeDialog.setOnJumpListener(this);
                            }
                        } else if (applyResult != null && applyResult.getResponseCode() != null
                                && applyResult.getResponseCode().equals("0004")) {
                            // 跳转类型为2时走PPDLoanAgent
                            if ("2".equals(product.getJumptype())) {
                                PPDLoanAgent.getInstance().initLaunch(context,
                                        UserInfoPref.getInstance().getPhone());
                            } else {
                                @SuppressWarnings("rawtypes")
                                HashMap map = (HashMap) applyResult.getResult();
                                // The "0004" reply carries a link: a non-null "url" is stored into
                                // product.company, so the parcelled product carries it to
                                // LittleLoanJumpActivity.
                                if (map.containsKey("url")) {
                                    if (map.get("url") != null) {
                                        Bundle bundle = new Bundle();
                                        product.setCompany((String) map.get("url"));
                                        bundle.putParcelable("product", product);
                                        if (map != null && map.containsKey("id")) {
                                            bundle.putString("id",
                                                    (String) map.get("id"));
                                            productId = (String) map.get("id");
                                        }
                                        // 1表示用外部浏览器打开 否则原生页面
                                        if ("1".equals(product.getAndroidtarget())) {

                                            // An external browser opens the link; any exception
                                            // from startActivity, such as having no handler, is
                                            // printed, and the screen still closes below.
                                            Uri uri = Uri.parse(product.getCompany());
                                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                            try {
                                                startActivity(it);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            startActivity(LittleLoanJumpActivity.class, bundle);
                                        }
                                        // In this branch the screen closes for both the browser
                                        // and the native path, unlike in onClick and onJump, where
                                        // the browser path leaves it open.
                                        context.finish();
                                    }
                                }
                            }
                        } else if (applyResult != null && applyResult.getResponseCode() != null
                                && applyResult.getResponseCode().equals("0005")) {
                            // 跳转类型为2时走PPDLoanAgent
                            if ("2".equals(product.getJumptype())) {
                                PPDLoanAgent.getInstance().initLaunch(context,
                                        UserInfoPref.getInstance().getPhone());
                            } else if (applyResult.getResultList() != null
                                    && applyResult.getResultList().getRows() != null) {
                                // The "0005" reply's rows are alternative products, shown in a
                                // list dialog.
                                List<ProductDialogBean> lists = applyResult.getResultList()
                                        .getRows();
                                if (productNoticeDialog == null) {
                                    productNoticeDialog = new ProductNoticeDialog(context);
                                }
                                productNoticeDialog.show();
                                productNoticeDialog.setOnMoreClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // "More" opens LittleLoanActivity and leaves this screen
                                        // open.
                                        startActivitywithnoBundle(LittleLoanActivity.class);
                                    }
                                });
                                dialogAdapter = new ProductDialogAdapter(lists, context,
                                        R.layout.item_product_dialog, ImageLoaderUtil.getInstance()
                                                .getLargeImageUtils(context));
                                productNoticeDialog.setAdapter(dialogAdapter);
                                productNoticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long itemId) {
                                        if (productNoticeDialog != null) {
                                            productNoticeDialog.dismiss();
                                        }
                                        // The tapped row's name, company, id and phone replace the
                                        // product's own values before the jump, so the next screen
                                        // gets the chosen alternative.
                                        ProductDialogBean item = (ProductDialogBean) dialogAdapter
                                                .getItem(position);
                                        product.setName(item.getName());
                                        product.setCompany(item.getCompany());
                                        product.setId(item.getId());
                                        product.setPhone(item.getPhone());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("product", product);
                                        startActivity(LittleLoanJumpActivity.class, bundle);
                                        context.finish();
                                    }
                                });
                            }
                        }
                        break;
                    case 3:
                        // Personal-data reply (arg1 3): the UserBorrower is serialized with the
                        // shared Gson and stored as JSON; fillSavedInfo parses that string back.
                        BaseResult personResult = (BaseResult) msg.obj;
                        if (isSuccess(personResult)) {
                            if (personResult.getResult() != null) {
                                UserBorrower user = (UserBorrower) personResult.getResult();
                                if (user != null) {
                                    UserInfoPref.getInstance().setPersonData(
                                            GsonUtils.getInstance().getGson().toJson(user));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Failure for any request: the countdown stops even if the failed call was not the
            // code request, and a generic toast is shown.
            case 2:
                getMessageButton.stopCountDown();
                showToastShort("加载失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("完善信息");
        // These defaults match the field defaults userType 0 and hasCreditCard 1, so an untouched
        // form submits "working, has a card".
        workView.setSelected(true);
        hasCreditView.setSelected(true);

        // fillSavedInfo maps a saved occupation string to its index in this array.
        jobTypes = getResources().getStringArray(R.array.job_type3);
        Bundle bundle = getIntent().getExtras();
        // The extras carry "product", "loan_money" and "loan_limit"; without extras all three stay
        // null.
        if (bundle != null) {
            product = bundle.getParcelable("product");
            loanMoney = bundle.getString("loan_money");
            loanLimit = bundle.getString("loan_limit");
        }
        // A stored token means the user is logged in. With the code row gone, the submit click
        // skips login and submits the application directly. The step badges then read 1, 2, 3
        // instead of 2, 3, 4.
        if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
            messageLinear.setVisibility(View.GONE);
            phoneEdit.setText(UserInfoPref.getInstance().getPhone());
            phoneEdit.setEnabled(false);
            loginLinear.setVisibility(View.GONE);
            // 已登录时步骤编号从1开始
            num2View.setText("1");
            num3View.setText("2");
            num4View.setText("3");
        } else {
            phoneEdit.requestFocus();
            nameEdit.clearFocus();
            loginLinear.setVisibility(View.VISIBLE);
            num2View.setText("2");
            num3View.setText("3");
            num4View.setText("4");
        }
        // 检测是否打开GPS定位
        if (CreditApplication.getInstance().hasValue("BAI_DU_LOCATION")
                && CreditApplication.getInstance().getValue("BAI_DU_LOCATION") == null) {
            if (locationFailDialog == null)
                locationFailDialog = new LocationfailDialog(context);
            locationFailDialog.show();
            locationFailDialog.setOnConfirmListener(this);
        } else if (!CreditApplication.getInstance().hasValue("BAI_DU_LOCATION")) {
            if (locationFailDialog == null)
                locationFailDialog = new LocationfailDialog(context);
            locationFailDialog.show();
            locationFailDialog.setOnConfirmListener(this);
        }
        // The same "student" flag also decides whether tapping the student option gives userType 1
        // or 4.
        if (CreditApplication.getInstance().hasValue("student")
                && (Boolean) CreditApplication.getInstance().getValue("student")) {
            studentView.setBackgroundResource(R.drawable.textview_getihu_selector);
        } else {
            studentView.setBackgroundResource(R.drawable.textview_schoole_selector);
        }
    }

    @Override
    protected void setListenner() {
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Accepts only the CJK range U+4E00–U+9FA5 and a literal dot, so "张三" passes and
                // "Zhang San" fails. The empty string would match, but the earlier empty and
                // length checks reject it first.
                Pattern chineseNamePattern = Pattern.compile("^[\u4e00-\u9fa5.]*$");
                String phoneString = phoneEdit.getText().toString().trim();
                String codeString = codeEdit.getText().toString().trim();
                String nameString = nameEdit.getText().toString().trim();
                String idString = idEdit.getText().toString().trim();
                Matcher nameMatcher = chineseNamePattern.matcher(nameString);
                // The checks run in order, and the first failure shows its toast and stops. Phone
                // checks apply only while the login area is visible, and the code check only while
                // the code row is visible. For a logged-in user, "张" fails on length, and "张三"
                // with a 17-digit ID fails on the 18-character check.
                if (loginLinear.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(phoneString)) {
                    showToastShort("电话不能为空");
                } else if (loginLinear.getVisibility() == View.VISIBLE
                        && phoneString.length() != 11) {
                    showToastShort("电话号码应为11位");
                } else if (messageLinear.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(codeString)) {
                    showToastShort("验证码不能为空");
                } else if (TextUtils.isEmpty(nameString)) {
                    showToastShort("姓名不能为空");
                } else if (nameString.length() < 2) {
                    showToastShort("姓名长度不能小于2");
                } else if (!nameMatcher.find()) {
                    showToastShort("请输入正确的中文姓名");
                } else if (TextUtils.isEmpty(idString)) {
                    showToastShort("身份证不能为空");
                } else if (idString.length() != 18) {
                    showToastShort("身份证长度为18");
                } else if (!IDCardUtils.isValid(idString)) {
                    showToastShort("身份证无效,不是合法的身份证号码");
                } else {
                    // The occupation and credit codes are sent as strings, for example "0" and "1"
                    // for the defaults.
                    UserBorrower user = new UserBorrower();
                    user.setName(nameString);
                    user.setMobile(phoneString);
                    user.setUsertype(userType + "");
                    user.setHavacreditcard(hasCreditCard + "");
                    user.setIdcard(idString);
                    // 组装数据
                    LoanForm loanForm = new LoanForm();
                    loanForm.setLoanamount(loanMoney);
                    loanForm.setLoanlong(loanLimit);
                    // The product type is always sent as "0" from this screen.
                    loanForm.setProducttypeId("0");
                    loanForm.setProductId(product.getId());
                    // Falls back to an empty module when no "module" value is stored.
                    String module = "";
                    if (CreditApplication.getInstance().hasValue("module")) {
                        module = (String) CreditApplication.getInstance().getValue("module");
                    }
                    loanForm.setModule(module);
                    // Kept in a field because, when login is needed, the login reply submits this
                    // same object later.
                    apply = new Apply();
                    apply.setLoanForm(loanForm);
                    apply.setUserBorrower(user);
                    // If the code row is visible, login is done first and the application follows
                    // from the login reply; otherwise the application goes out at once.
                    if (messageLinear.getVisibility() == View.VISIBLE) {
                        showLoadingDialog();
                        HttpRequestUtils.loadLogin(phoneString, codeString, context, mUiHandler,
                                tag, loginRequestCode);
                    } else {
                        showLoadingDialog();
                        HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, applyRequestCode);
                    }
                }
            }
        });
        getMessageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phoneString = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneString)) {
                    showToastShort("手机号不能为空");
                } else if (phoneString.length() != 11) {
                    showToastShort("手机号应为11位");
                } else {
                    // The countdown starts before the request; handleUiMessage stops it on failure
                    // or when an unfinished loan is reported. The literal "3" and the product id
                    // are passed through to loadGetMessage.
                    getMessageButton.startCountDown();
                    HttpRequestUtils.loadGetMessage(phoneString, "3", product.getId(), context,
                            mUiHandler, tag);
                }
            }
        });
        studentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored "student" flag decides the code: 1 when it is true, 4 otherwise.
                if (CreditApplication.getInstance().hasValue("student")
                        && (Boolean) CreditApplication.getInstance().getValue("student")) {
                    userType = 1;
                } else {
                    userType = 4;
                }

                studentView.setSelected(true);
                workView.setSelected(false);
            }
        });
        workView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                studentView.setSelected(false);
                workView.setSelected(true);
                // Choosing "working" always resets the code to 0, whatever student code was set
                // before.
                userType = 0;
            }
        });

        hasCreditView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hasCreditView.setSelected(true);
                noCreditView.setSelected(false);
                // Sent as the card flag: 1 when a card is held, 0 when not.
                hasCreditCard = 1;
            }
        });

        noCreditView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hasCreditView.setSelected(false);
                noCreditView.setSelected(true);
                hasCreditCard = 0;
            }
        });
    }

    /**
     * 填充上次保存的信息
     */
    private void fillSavedInfo() {
        // Holds the JSON cached by the personal-data reply; it is empty before the first
        // successful application.
        String personData = UserInfoPref.getInstance().getPersonData();
        if (!TextUtils.isEmpty(personData)) {
            Gson gson = GsonUtils.getInstance().getGson();
            UserBorrower userBorrower = gson.fromJson(personData, UserBorrower.class);
            // Runs after setUpDatas, so the saved mobile number replaces the phone filled from
            // prefs, even while that field is disabled.
            phoneEdit.setText(userBorrower.getMobile());
            phoneEdit.setSelection(phoneEdit.getText().toString().length());
            idEdit.setText(userBorrower.getIdcard());
            nameEdit.setText(userBorrower.getName());
            nameEdit.setSelection(nameEdit.getText().toString().length());
            // The saved occupation text becomes its index in jobTypes. Indexes -1, 1, 2 and 3 fall
            // back to "working" with code 0. Other indexes select "working" only for the text
            // "上班族", and otherwise select student with code 4.
            userType = FileUtil.indexOf(jobTypes, userBorrower.getUsertype());

            if (userType == -1 || userType == 1 || userType == 2 || userType == 3) {
                workView.setSelected(true);
                userType = 0;
            } else {
                if (userBorrower.getUsertype() != null
                        && userBorrower.getUsertype().trim().equals("上班族")) {
                    workView.setSelected(true);
                    studentView.setSelected(false);
                    userType = 0;
                } else if (userBorrower.getUsertype() != null) {
                    workView.setSelected(false);
                    studentView.setSelected(true);
                    userType = 4;
                }
            }
        }
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        phoneEdit = (EditText) findViewById(R.id.loan_phone);
        codeEdit = (EditText) findViewById(R.id.loan_code);
        getMessageButton = (GetMessageButton) findViewById(R.id.loan_getMessage);
        nameEdit = (EditText) findViewById(R.id.loan_name);
        studentView = (TextView) findViewById(R.id.loan_student);
        workView = (TextView) findViewById(R.id.loan_work);
        messageLinear = (LinearLayout) findViewById(R.id.message_linear);
        nextButton = (Button) findViewById(R.id.loan_next);
        loginLinear = (LinearLayout) findViewById(R.id.loan_loginLinear);
        num2View = (TextView) findViewById(R.id.loan_num2);
        num3View = (TextView) findViewById(R.id.loan_num3);
        hasCreditView = (TextView) findViewById(R.id.loan_hasCredit);
        noCreditView = (TextView) findViewById(R.id.loan_noCredit);
        num4View = (TextView) findViewById(R.id.loan_num4);
        idEdit = (EditText) findViewById(R.id.loan_id);

        // Sizes are computed after the views are found, because it reads their existing layout
        // params.
        setUpLayoutSizes();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Shared click handler for dialogs that registered this activity: the location dialog's
     * confirm opens the system location settings, and the notice dialog's confirm routes the user
     * like onJump does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_confirm_btn:
                if (null != locationFailDialog) {
                    locationFailDialog.dismiss();
                }
                // 打开前往设置界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.dialog_confirm:
                if (realNoticeDialog != null) {
                    realNoticeDialog.dismiss();
                }
                realNoticeDialog.cancelCountDown();
                // 跳转类型为2时走PPDLoanAgent
                if ("2".equals(product.getJumptype())) {
                    PPDLoanAgent.getInstance().initLaunch(context,
                            UserInfoPref.getInstance().getPhone());
                } else {
                    if (!TextUtils.isEmpty(product.getCompany())) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("product", product);
                        bundle.putString("id", productId);
                        // 1表示用外部浏览器打开 否则原生页面
                        if ("1".equals(product.getAndroidtarget())) {
                            Uri uri = Uri.parse(product.getCompany());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(it);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(LittleLoanJumpActivity.class, bundle);
                            context.finish();
                        }
                    } else {
                        // The "product_id" value "0" is written to the app-wide store before
                        // LoanStep4Activity opens.
                        CreditApplication.getInstance().putValue("product_id", "0");
                        startActivitywithnoBundle(LoanStep4Activity.class);
                        context.finish();
                    }

                }
                break;
        }
    }

    /**
     * Called when the notice dialog's jump action fires. It routes the same way as the confirm
     * button in onClick: PPDLoanAgent for jumptype "2", otherwise the product link, otherwise
     * LoanStep4Activity.
     */
    @Override
    public void onJump() {
        if (realNoticeDialog != null) {
            realNoticeDialog.dismiss();
        }
        // 跳转类型为2时走PPDLoanAgent
        if ("2".equals(product.getJumptype())) {
            PPDLoanAgent.getInstance().initLaunch(context,
                    UserInfoPref.getInstance().getPhone());
        } else {
            // 不为空，走外链
            if (!TextUtils.isEmpty(product.getCompany())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("product", product);
                bundle.putString("id", productId);
                // 1表示用外部浏览器打开 否则原生页面
                if ("1".equals(product.getAndroidtarget())) {
                    Uri uri = Uri.parse(product.getCompany());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    startActivity(LittleLoanJumpActivity.class, bundle);
                    context.finish();
                }
            } else {
                CreditApplication.getInstance().putValue("product_id", "0");
                startActivitywithnoBundle(LoanStep4Activity.class);
                context.finish();
            }
        }

    }

    /**
     * 设置控件大小
     */
    private void setUpLayoutSizes() {
        // Each of the four option boxes gets half of the screen width minus 90dp, with a height at
        // a 240:84 ratio. On a 1080px screen at density 3, 90dp is 270px, so the width is
        // (1080-270)/2 = 405 and the height is 405*84/240 = 141 after integer division.
        int screenWidth = AppUtil.getScreenSize(context)[0];
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) studentView
                .getLayoutParams();
        params.width = (screenWidth - DpPxConvertUtil.dip2px(context, 90)) / 2;
        // 240:84
        params.height = params.width * 84 / 240;
        studentView.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) workView.getLayoutParams();
        params.width = (screenWidth - DpPxConvertUtil.dip2px(context, 90)) / 2;
        // 240:84
        params.height = params.width * 84 / 240;
        workView.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) hasCreditView.getLayoutParams();
        params.width = (screenWidth - DpPxConvertUtil.dip2px(context, 90)) / 2;
        // 240:84
        params.height = params.width * 84 / 240;
        hasCreditView.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) noCreditView.getLayoutParams();
        params.width = (screenWidth - DpPxConvertUtil.dip2px(context, 90)) / 2;
        // 240:84
        params.height = params.width * 84 / 240;
        noCreditView.setLayoutParams(params);
    }
}
