/*
 * Shows the app version under a fixed title and starts an update check through UmengUpdateAgent,
 * replying with a toast when it reports status 1. The listener is registered before the check call
 * so it is in place to receive the result, and onDestroy clears it.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.utils.AppUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutUsActivity extends BaseTitleActivity {

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		versionText = (TextView) findViewById(R.id.publish_metting_show);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("关于我们");
		// Puts "v" before the version name, e.g. 1.2.0 is shown as v1.2.0.
		versionText.setText("v" + AppUtil.getVersionName(context));
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
				// Every status hides the loading dialog; only status 1 also shows a toast.
				hideLoadingDialog();
				switch (updateStatus) {
				
				case 1: // 没有新版本
					showToastShort("已是最新版本");
	                break;
				default:
					break;
				}
			}
		});
		UmengUpdateAgent.c(context);
	}

	@Override
	protected void setListenner() {

	}

	@Override
	protected void onDestroy() {
		// The update agent holds its listener statically; it must not outlive this screen.
		UmengUpdateAgent.setUpdateListener(null);
		super.onDestroy();
	}
}
