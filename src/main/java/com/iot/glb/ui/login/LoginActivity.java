/*
 * Logs a user in by phone number and SMS code, then stores the returned token and leaves the
 * screen in a way chosen by the caller. Two buttons start requests on the shared UI handler: one
 * asks for a code and starts a countdown, the other validates both inputs and sends the login.
 * handleUiMessage tells the two replies apart by arg1 and stops the countdown when a code request
 * fails. The "login_from" extra, read in setUpDatas, decides whether a successful login returns
 * RESULT_OK, opens the notice screen or simply finishes.
 */
package com.iot.glb.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.mine.xiaoxi.MyNoticeActivityNew;
import com.iot.glb.widght.GetMessageButton;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    private LinearLayout parentLayout;
    private LinearLayout loginLayout;
    EditText phoneInput;
    EditText codeInput;
    GetMessageButton messageButton;
    private Button loginButton;

    public final int successMessage = 1;
    public final int loadFailedMessage = 2;
    /**
     * Stays "-1" when there are no extras, which sends a successful login down the plain finish
     * branch.
     */
    private String loginFrom = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // The dialog is hidden after the base class has handled the message, for every message
        // type.
        hideLoadingDialog();
        switch (msg.what) {
            case successMessage:
                // arg1 tells the two replies apart: 0 is the code request and 1 is the login.
                switch (msg.arg1) {
                    case 0:// 发送验证码
                        BaseResult sendResult = (BaseResult) msg.obj;
                        if (isSuccess(sendResult)) {
                            showToastShort("验证码已经发送到" + phoneInput.getText().toString() + ",请注意查收!");
                        } else {
                            // Stopping the countdown on a failed send lets the user ask for
                            // another code at once.
                            messageButton.stopCountdown();
                        }
                        break;
                    case 1:// 登录
                        BaseResult loginResult = (BaseResult) msg.obj;
                        if (isSuccess(loginResult)) {
                            showToastShort("登录成功");
                            if (loginResult.getResult() != null) {
                                // The result is cast to a HashMap. If it has no "token" key, the
                                // success toast still shows, but nothing is stored and the screen
                                // stays open.
                                if (((HashMap<Object, Object>) loginResult.getResult()).containsKey("token")) {
                                    String token = null;
                                    if (((HashMap<Object, Object>) loginResult.getResult()).containsKey("token")) {
                                        token = (String) ((HashMap<Object, Object>) loginResult.getResult()).get("token");
                                    }
                                    // The phone number is read again from the input at this point,
                                    // so it has to be the same number that was used for the login.
                                    MobclickAgent.c(phoneInput.getText().toString());
                                    JPushInterface.setAliasAndTags(getApplicationContext(), phoneInput.getText().toString(), null, mTagsCallback);
                                    // The token and phone are saved together through the chained
                                    // setters before the screen is left.
                                    UserInfoPref.getInstance().setToken(token).setPhone(phoneInput.getText().toString());
                                    // "1" returns RESULT_OK to the caller; "2" flags the mine
                                    // screen for refresh and opens MyNoticeActivityNew; any other
                                    // value, including null, flags the refresh and finishes.
                                    if ("1".equals(loginFrom)) {
                                        setResult(RESULT_OK);
                                        context.finish();
                                    } else if ("2".equals(loginFrom)) {
                                        CreditApplication.putValue("mine_need_update", true);
                                        startActivitywithnoBundle(MyNoticeActivityNew.class);
                                        context.finish();
                                    } else {
                                        CreditApplication.putValue("mine_need_update", true);
                                        context.finish();
                                    }
                                }
                            }
                        }
                        break;

                }
                break;
            case loadFailedMessage:
                // A failed load may belong to a code request, so the countdown is reset here too.
                messageButton.stopCountdown();
                showToastShort("加载失败");
                break;
        }
    }

    @Override
    protected void setListenner() {
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString();
                String code = codeInput.getText().toString();
                // The checks run in order and stop at the first failure: phone empty, phone not 11
                // characters, code empty, code not 4 characters. For example, phone "13800000000"
                // with code "123" is rejected with the 4-digit message.
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("手机号不能为空");
                } else {
                    if (phone.length() != 11) {
                        showToastShort("手机号应为11位");
                    } else {
                        if (TextUtils.isEmpty(code)) {
                            showToastShort("验证码不能为空");
                        } else {
                            if (code.length() != 4) {
                                showToastShort("短信验证码为4位");
                            } else {
                                showLoadingDialog();
                                // The login is sent only after all four checks pass; its reply
                                // comes back through handleUiMessage.
                                HttpRequestUtils.loadLogin(phone, code, context, mUiHandler, tag, successMessage);
                            }
                        }
                    }
                }
            }
        });

        messageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The phone is trimmed here before the length check, so surrounding spaces do not
                // count toward the 11 characters.
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("手机号不能为空");
                } else {
                    if (phone.length() != 11) {
                        showToastShort("手机号应为11位");
                    } else {
                        // The countdown starts before the request is sent; a failed reply resets
                        // it through stopCountdown in handleUiMessage.
                        messageButton.startCountdown();
                        HttpRequestUtils.loadGetMessage(phone, "1", "", context, mUiHandler, tag);
                    }
                }
            }
        });
    }

    @Override
    protected void setUpViews() {
        parentLayout = (LinearLayout) findViewById(R.id.parent_layout);
        loginLayout = (LinearLayout) findViewById(R.id.login_loginlayout);
        phoneInput = (EditText) findViewById(R.id.login_name);
        codeInput = (EditText) findViewById(R.id.login_pass);
        messageButton = (GetMessageButton) findViewById(R.id.login_getMessage);
        loginButton = (Button) findViewById(R.id.login);
    }

    @Override
    protected void setUpDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack "login_from", getString returns null, and the login reply
            // then takes the default finish branch.
            loginFrom = extras.getString("login_from");
        }

    }

}
