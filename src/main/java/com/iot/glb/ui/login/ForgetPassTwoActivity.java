/*
 * Runs the second step of password recovery: the user enters a new password and taps the title
 * bar's "完成" text. A successful reply with arg1 1 shows a toast, sets RESULT_OK and finishes,
 * which ForgetPassActivity takes as the sign to close as well. A load failure only shows a toast
 * and keeps the screen open.
 */
package com.iot.glb.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;

public class ForgetPassTwoActivity extends BaseTitleActivity {
    
    EditText passwordEdit;
    
    public final int resetRequest = 0x01;
    
    public final int secondRequest = 0x02;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_two);
        setUpViews();
        setUpDatas();
        setListenner();
    }
    
    @Override
    protected void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        // Hidden for every reply, so a failed save still frees the screen.
        hideLoadingDialog();
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    case 1:
                        BaseResult result = (BaseResult)msg.obj;
                        // Only a success sets a result and closes the screen; any other reply
                        // leaves it open for another try.
                        if(isSuccess(result)){
                            showToastShort("设置密码成功");
                            setResult(RESULT_OK);
                            context.finish();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:                
                showToastShort("加载失败");
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void setListenner() {
        rightText.setOnClickListener(new ResetPasswordClickListener(this));
    }
    
    @Override
    protected void setUpViews() {
        super.setUpViews();
        passwordEdit = (EditText)findViewById(R.id.login_name);        
    }
    
    @Override
    protected void setUpDatas() {
        mTitle.setText("忘记密码");
        rightText.setVisibility(View.VISIBLE);
        // The right text doubles as the submit button, wired in setListenner.
        rightText.setText("完成");
    }    
}
