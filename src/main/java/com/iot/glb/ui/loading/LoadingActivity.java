/*
 * Splash screen. While a 4-second timer runs, it initialises BaiduUtil, PPDLoanAgent and JPush
 * tags and fetches dynamic parameters. The timer's finish picks the next screen. The fetched
 * Dynamic is stored in CreditApplication with a derived "student" flag.
 */
package com.iot.glb.ui.loading;

import android.os.Bundle;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.Dynamic;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.AppUtil;
import com.iot.glb.utils.BaiduUtil;
import com.ppdai.loan.PPDLoanAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public class LoadingActivity extends BaseActivity {

	public final int successMessage =1;
	public final int loadFailedMessage =2;

	/** Leaves for the next screen; cancelled when the user leaves this one first. */
	private LoadingCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		setUpDatas();
		setListenner();

		BaiduUtil baiduUtil=new BaiduUtil();
		baiduUtil.init();

		PPDLoanAgent.getInstance().onLaunchCreate(this);
		// The tag set holds only the device id, and no alias is set.
		Set<String> tags = new LinkedHashSet<String>();
		tags.add(AppUtil.getDeviceId(context));
		JPushInterface.setAliasAndTags(getApplicationContext(), null, tags, mTagsCallback);
		HttpRequestUtils.loadDynamicParamsData(context, mUiHandler, tag, 0);
	}

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		switch (msg.what){
			case successMessage:{
				// Only arg1 0 is read; it carries a BaseResult whose result is a Dynamic.
				switch (msg.arg1){
					case 0:{
						BaseResult response = (BaseResult) msg.obj;
						if (isSuccess(response)){
							if (response != null){
								Dynamic dynamic = (Dynamic) response.getResult();
								if (dynamic != null){
									CreditApplication.getInstance().putValue("dynamic", dynamic);
									// A student value of "0" stores true and any other non-null
									// value stores false; a null value leaves any earlier
									// "student" value unchanged.
									if (dynamic.getStudent()!=null){
										if ("0".equals(dynamic.getStudent())){
											CreditApplication.getInstance().putValue("student",true);
										}else{
											CreditApplication.getInstance().putValue("student",false);
										}
									}
								}
							}
						}
						break;
					}
				}
				break;
			}
			case loadFailedMessage:{
				showToastShort("加载失败");
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		PPDLoanAgent.getInstance().onLaunchResume(this);
	}

	@Override
	protected void setUpViews() {
	}

	@Override
	protected void setUpDatas() {
		
	}

	@Override
	protected void setListenner() {
		// The timer runs 4000 ms with 100 ms ticks; onTick does nothing, so only onFinish acts.
		countDownTimer = new LoadingCountDownTimer(this, 4000, 100);
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		// countDownTimer is set because setListenner runs in onCreate; cancelling it keeps
		// onFinish from opening the next screen after this one is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
