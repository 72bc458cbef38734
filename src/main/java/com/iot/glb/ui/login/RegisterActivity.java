/*
 * Runs sign-up with a phone number, a password and an SMS code. Replies come through
 * handleUiMessage, with arg1 0 for the code send and 1 for registration. A registration reply that
 * carries a token logs the user in: the phone becomes a push tag, the token and phone are stored,
 * and the 我 page is flagged for refresh. Where the user goes next depends on the "login_from"
 * extra: "2" opens MyNoticeActivity, and any other value returns RESULT_OK to the caller. In both
 * cases this screen then closes.
 */
package com.iot.glb.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.mine.MyNoticeActivity;
import com.iot.glb.widght.GetMessageButton;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class RegisterActivity extends BaseTitleActivity {
    
    EditText phoneEdit;
    
    EditText passwordEdit;
    
    EditText codeEdit;
    
    GetMessageButton getCodeButton;
    
    private Button registerButton;
    
    private String loginFrom;
    
    public final int sendCodeRequest = 0x01;
    
    public final int registerRequest = 0x02;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setUpViews();
        setUpDatas();
        setListenner();
    }
    
    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Hidden on every reply, failures included, so no dialog outlives a request.
        hideLoadingDialog();
        BaseResult result = null;
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    case 0:
                        result = (BaseResult)msg.obj;
                        if(isSuccess(result)){
                            showToastShort("验证码已经发送到"+phoneEdit.getText().toString()+",请注意查收!");
                        }else{
                            // A failed send resets the code button so the user can ask for a new
                            // code.
                            getCodeButton.reset();
                        }
                        break;
                    case 1:
                        result = (BaseResult)msg.obj;
                        if(isSuccess(result)){
                            // The success toast shows even when the reply carries no token, but
                            // only a token logs the user in and closes this screen.
                            showToastShort("注册成功");
                            if(result.getResult() != null && ((HashMap)result.getResult()).containsKey("token")){
                                String token = null;
                                if(((HashMap)result.getResult()).containsKey("token")){
                                    token = (String)((HashMap)result.getResult()).get("token");
                                }
                                com.umeng.a.g.c(phoneEdit.getText().toString());
                                Set<String> tagSet = new LinkedHashSet<String>();
                                // The push tag is the typed phone number, the same value stored as
                                // the user's phone just below.
                                tagSet.add(phoneEdit.getText().toString());
                                JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                                UserInfoPref.getInstance().setToken(token).setPhone(phoneEdit.getText().toString());
                                if("2".equals(loginFrom)){
                                    CreditApplication.getInstance().put("mine_need_update", true); //登录成功需要更新"我"页面
                                    startActivitywithnoBundle(MyNoticeActivity.class);
                                    context.finish();
                                }else{
                                    CreditApplication.getInstance().put("mine_need_update", true); //登录成功需要更新"我"页面
                                    setResult(RESULT_OK);
                                    context.finish();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // Any load failure resets the code button, even one from the registration request.
                getCodeButton.reset();
                showToastShort("加载失败");
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void setListenner() {
        registerButton.setOnClickListener(new RegisterClickListener(this));
        getCodeButton.setOnClickListener(new RegisterGetCodeClickListener(this));
    }
    
    @Override
    protected void setUpViews() {
        super.setUpViews();
        phoneEdit = (EditText)findViewById(R.id.login_name);
        passwordEdit = (EditText)findViewById(R.id.login_pass);
        codeEdit = (EditText)findViewById(R.id.login_code);
        getCodeButton = (GetMessageButton)findViewById(R.id.login_getMessage);
        registerButton = (Button)findViewById(R.id.login);
    }
    
    @Override
    protected void setUpDatas() {
        mTitle.setText("注册");
        // loginFrom stays null when the intent has no extras, which leads to the RESULT_OK branch
        // after sign-up.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            loginFrom = bundle.getString("login_from");
        }
    }
}
