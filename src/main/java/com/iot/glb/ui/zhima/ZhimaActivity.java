package com.iot.glb.ui.zhima;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;

import java.util.HashMap;

/**
 * 芝麻信用分: asks the server (Zhengxin) for the logged-in user's name and ID number, the identity
 * the Sesame credit query is made for, and shows them. A user without them gets the server's
 * message as a toast.
 */
public class ZhimaActivity extends BaseTitleActivity {

	private TextView nameText;
	private TextView idcardText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhima);

		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		nameText = (TextView) findViewById(R.id.zhima_name);
		idcardText = (TextView) findViewById(R.id.zhima_idcard);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("芝麻信用分");
		showLoadingDialog();
		// The login token is the session the query is made in.
		HttpRequestUtils.loadZhengxinData(UserInfoPref.getInstance().getToken(), context,
				mUiHandler, tag, 0);
	}

	@Override
	protected void setListenner() {
	}

	@Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		case 1: {
			@SuppressWarnings("unchecked")
			BaseResult<HashMap<String, String>> result = (BaseResult<HashMap<String, String>>) msg.obj;
			if (isSuccess(result) && result.getResult() != null) {
				nameText.setText(result.getResult().get("name"));
				idcardText.setText(result.getResult().get("idcard"));
			}
		}
			break;
		case 2:
			showToastShort("加载失败");
			break;
		}
	}
}
