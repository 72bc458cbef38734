/*
 * Shows a settings screen: a list of five fixed entries with a logout button in its footer.
 * onCreate runs setUpViews, setUpDatas and setListenner in that order, since each step uses fields
 * the step before it fills. The hotline and cooperation entries create their dialog on the first
 * tap, keep it in a field for reuse and register the activity as its listener, so the dialog's
 * confirm button lands in onClick.
 */
package com.iot.glb.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.SettingAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.widght.HotPhoneDialogSetting;
import com.iot.glb.widght.TeamWorkDialog;
import com.umeng.analytics.MobclickAgent;

public class MySettingActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView listView;
	private SettingAdapter settingAdapter;
	MyFunctionItem[] functionItems;
	HotPhoneDialogSetting phoneDialog;
	TeamWorkDialog teamWorkDialog;
	private LinearLayout footerView; 

	private Button exitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);

		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		listView = (ListView) findViewById(R.id.mine_list);
		// Inflated with no parent, the footer stays detached until setUpDatas adds it to the list.
		footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.footerview_setting, null);
		exitButton = (Button) footerView.findViewById(R.id.exit);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("设置");
		functionItems = createFunctionItems();

		listView.addFooterView(footerView);
		// The adapter shows the same array the click listener indexes, so rows 0 to 4 match array
		// indices and the footer sits at position 5.
		settingAdapter = new SettingAdapter(context, functionItems);
		listView.setAdapter(settingAdapter);
	}

	@Override
	protected void setListenner() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in createFunctionItems: 2 is the hotline, 3 business
                // cooperation and 4 the rating entry. Positions 0 and 1 open the activity class
                // stored on their item; the footer's row, past the items, does nothing.
                if (position == 4) {
                    try {
                        // If no app can open a market: URI, startActivity throws
                        // ActivityNotFoundException, and the catch turns that into a toast asking
                        // the user to install an app market.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastShort("请先安装个应用市场");
                    }
                }else if(position == 2){
                    if (phoneDialog == null) {
                        phoneDialog = new HotPhoneDialogSetting(context);
                    }
                    phoneDialog.show();
                    phoneDialog.setListener(MySettingActivity.this);
                }else if(position == 3){
                    if (teamWorkDialog == null) {
                        teamWorkDialog = new TeamWorkDialog(context);
                    }
                    teamWorkDialog.show();
                    teamWorkDialog.setListener(MySettingActivity.this);
                }else if(position < functionItems.length){
                    if(functionItems[position].getTitle() != null){
                        MyFunctionItem functionItem = functionItems[position];
                        if(functionItem.getCla() !=null && !functionItem.getCla().getName().equals("Object")){
                            startActivitywithnoBundle(functionItem.getCla());
                        }
                    }
                }
            }
        });

		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored user data is cleared before the login screen starts with login_from "3".
				// Only then is the exit broadcast sent and this screen finished.
				UserInfoPref.getInstance().clear();
				MobclickAgent.b();
				
				Bundle bundle = new Bundle();
				bundle.putString("login_from", "3");  //from mine setting
				
				startActivity(LoginActivity.class,bundle);

				// 发送一个退出的广播
				Intent intent = new Intent();
				intent.setAction("com.iot.glb.exit_message");
				sendBroadcast(intent);
				context.finish();
			}
		});

	}

	/**
	 * The click listener relies on this order, so moving or inserting an entry shifts the
	 * hardcoded positions 2, 3 and 4. Only the first two entries carry an activity class; the rest
	 * pass null and are handled by position.
	 */
	private MyFunctionItem[] createFunctionItems() {
		MyFunctionItem aboutItem = new MyFunctionItem("关于我们", -1,
				AboutUsActivity.class);
		MyFunctionItem suggestionItem = new MyFunctionItem("意见反馈", -1,
				SuggestionActivity.class);
		MyFunctionItem hotlineItem = new MyFunctionItem("客服热线", -1,null);
		MyFunctionItem cooperationItem = new MyFunctionItem("商务合作", -1,null);
		MyFunctionItem ratingItem = new MyFunctionItem("给个好评吧", -1,null);
		MyFunctionItem[] functionItems = { aboutItem, suggestionItem,
				hotlineItem, cooperationItem,ratingItem };
		return functionItems;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Gets the confirm clicks of both dialogs. The hotline confirm closes its dialog and opens the
	 * dialer with the number filled in, since ACTION_DIAL does not place the call. The cooperation
	 * confirm only closes its dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm_btn:
			if (phoneDialog != null) {
				phoneDialog.dismiss();
			}
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
			break;
		case R.id.dialog_confirm:
			if (teamWorkDialog != null) {
				teamWorkDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
