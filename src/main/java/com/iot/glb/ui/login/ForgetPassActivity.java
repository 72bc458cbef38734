/*
 * Runs the first step of password recovery. The user requests an SMS code for a phone number and
 * logs in with it, with the title bar's right text acting as the next button. Replies come through
 * handleUiMessage, with arg1 0 for the code send and 1 for the login. A login that returns a token
 * stores it, then opens ForgetPassTwoActivity for a result. When that screen returns RESULT_OK,
 * this one passes RESULT_OK on and closes, so both steps leave together.
 */
package com.iot.glb.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.widght.GetMessageButton;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ForgetPassActivity extends BaseTitleActivity {
    
    EditText phoneEdit;
    
    EditText codeEdit;
    
    GetMessageButton getCodeButton;
    
    public final int sendCodeRequest = 0x01;
    
	public final int loginRequest = 0x02;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_one);
        setUpViews();
        setUpDatas();
        setListenner();
    }
    
    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Hidden for every reply, failures included, so no dialog outlives a request.
        hideLoadingDialog();
        BaseResult result = null;
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    case 0:
                        result = (BaseResult)msg.obj;
                        // A failed send resets the code button so it can be pressed again, as any
                        // load failure below also does.
                        if(isSuccess(result)){
                            showToastShort("验证码已经发送到"+phoneEdit.getText().toString()+",请注意查收!");
                        }else{
                            getCodeButton.reset();
                        }
                        break;
                    case 1: //登录
                        result = (BaseResult)msg.obj;
                        // The user counts as logged in only if the reply both succeeds and carries
                        // a token; the token and the typed phone are stored before the second step
                        // opens.
                        if(isSuccess(result) && result.getResult() != null && ((HashMap)result.getResult()).containsKey("token")){
                            String token = null;
                            if(((HashMap)result.getResult()).containsKey("token")){
                                token = (String)((HashMap)result.getResult()).get("token");
                            }
                            UserInfoPref.getInstance().setToken(token).setPhone(phoneEdit.getText().toString());
                            com.umeng.a.g.c(phoneEdit.getText().toString());
                            // The push tag is the typed phone number, the same value stored as the
                            // user's phone.
                            Set<String> tagSet = new LinkedHashSet<String>();
                            tagSet.add(phoneEdit.getText().toString());
                            JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                            CreditApplication.getInstance().put("mine_need_update", true); //登录成功需要更新"我"页面
                            // Request code 1 is the one onActivityResult checks to close this
                            // screen.
                            startActivityNeedResult(ForgetPassTwoActivity.class,null,1);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                getCodeButton.reset();
                showToastShort("加载失败");
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void setListenner() {
        rightText.setOnClickListener(new ForgetPassNextClickListener(this));
        getCodeButton.setOnClickListener(new ForgetPassGetCodeClickListener(this));
    }
    
    @Override
    protected void setUpViews() {
        super.setUpViews();
        phoneEdit = (EditText)findViewById(R.id.login_name);
        codeEdit = (EditText)findViewById(R.id.login_code);
        getCodeButton = (GetMessageButton)findViewById(R.id.login_getMessage);        
    }
    
    @Override
    protected void setUpDatas() {
        // The title bar's right text becomes "下一步", and its listener drives this step.
        mTitle.setText("忘记密码");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("下一步");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1, the second step, closes this screen; leaving that step by
        // Back returns RESULT_CANCELED and keeps the user here.
        if(resultCode == RESULT_OK && requestCode == 1){
            setResult(RESULT_OK);
            context.finish();
        }
    }
}
