/*
 * Hosts three tabs (home, loan, mine) in a ViewPager driven by radio-style buttons, keeping the
 * selected button and the pager position in step in both directions. onCreate binds MessageService
 * and registers two broadcast receivers, and onDestroy releases them. One receiver refreshes a
 * badge from stored message and task counts; the other sends the pager back to the first tab. The
 * mine tab opens only when a token is stored, otherwise the login screen starts, and back must be
 * pressed twice within two seconds to finish.
 */
package com.iot.glb.ui.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.LoanFragment;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.mine.MineFragment;
import com.iot.glb.ui.service.MessageService;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.CustomRadioButton;
import com.iot.glb.widght.ParentViewPager;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

	public CustomRadioButton homeButton;
	public CustomRadioButton loanButton;
	public CustomRadioButton mineButton;

	/**
	 * Uses the same view id as mineButton, so the badge count is drawn on the mine tab.
	 */
	private CustomRadioButton badgeButton;// 用于角标的按钮

	private ViewPager viewPager;// 页面

	private AppCenterViewPagerAdapter pagerAdapter;// 适配器
	private MyBroadCastReceiver messageReceiver;
	private MyExitBroadCastReceiver exitReceiver;

	private ArrayList<Fragment> fragments;// 碎片

	/**
	 * Starts at zero, so the first back press always falls into the toast branch.
	 */
	private long lastBackPressTime;// 上次点击返回键的时间

	public static final String MESSAGE_ACTION = "com.iot.glb.message";
	public static final String EXIT_MESSAGE_ACTION = "com.iot.glb.exit_message";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// initViews must run first, because initData and initListeners use the buttons and pager
		// it looks up.
		initViews();
		initData();
		initListeners();
		messageReceiver = new MyBroadCastReceiver();
		registerReceiver(messageReceiver, new IntentFilter(MESSAGE_ACTION));
		exitReceiver = new MyExitBroadCastReceiver();
		registerReceiver(exitReceiver,new IntentFilter(EXIT_MESSAGE_ACTION));
		Intent service = new Intent(MainActivity.this, MessageService.class);
		bindService(service, messageConnection, Context.BIND_AUTO_CREATE);
		switchPage(0);
		
		UmengUpdateAgent.c(false);
		UmengUpdateAgent.c(this);

	}

	protected void initViews() {
		homeButton = (CustomRadioButton) findViewById(R.id.rb_map);
		loanButton = (CustomRadioButton) findViewById(R.id.rb_site);
		mineButton = (CustomRadioButton) findViewById(R.id.rb_pic);
		viewPager = (ParentViewPager) findViewById(R.id.appcenter_viewpager);

		badgeButton = (CustomRadioButton) findViewById(R.id.rb_pic);
	}

	protected void initData() {
		// Home is preselected to match page 0 before any page-change event has fired.
		homeButton.setSelected(true);
		Intent service = new Intent(MainActivity.this, MessageService.class);
		bindService(service, messageConnection, Context.BIND_AUTO_CREATE);

		// The order of this list fixes the page indices 0, 1 and 2 that switchPage and
		// highlightTab use.
		fragments = new ArrayList<Fragment>();
		fragments.add(MainFragment.newInstance()); // 首页
		fragments.add(LoanFragment.newInstance()); // 贷款
		fragments.add(MineFragment.newInstance()); // 我的

		viewPager.setOffscreenPageLimit(0);
		pagerAdapter = new AppCenterViewPagerAdapter(
				getSupportFragmentManager());
		pagerAdapter.setFragments(fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	protected void initListeners() {
		// 翻页的时候，改变按钮选中状态
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						highlightTab(position); // 改变按钮选中状态
					}
				});
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchPage(0);
			}
		});
		loanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports a statistics event with the loan menu code before switching pages.
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.loanmenu.getNo(), MainActivity.this,
						new Handler(), "MainActivity", 9);
				switchPage(1);
			}
		});
		mineButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.MineMenu.getNo(), MainActivity.this,
						new Handler(), "MainActivity", 9);
				// Without a token the pager stays on its current page, and LoginActivity opens
				// with login_from set to "3".
				if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
					switchPage(2);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("login_from", "3"); // 从我的登录
					
					Intent intent = new Intent(MainActivity.this,
							LoginActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 切换ViewPager的页面
	 */
	public void switchPage(int position) {
		// Animates to the page; the page-change listener then calls highlightTab, so callers never
		// set button state themselves.
		viewPager.setCurrentItem(position, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the binding and both receivers that onCreate set up, so the activity does not
		// leak them after it is destroyed.
		unbindService(messageConnection);
		unregisterReceiver(messageReceiver);
		unregisterReceiver(exitReceiver);
	}

	/**
	 * 处理物理键事件：返回2次退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 判断时间间隔是否超过2秒
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast toast = Toast.makeText(this, "再按一次退出程序",Toast.LENGTH_SHORT);
				toast.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				//退出程序发送的通知
				Intent intent = new Intent();
				// This action differs from EXIT_MESSAGE_ACTION, so MyExitBroadCastReceiver does
				// not react to it.
				intent.setAction("com.example.scoolmate.exit");
				sendBroadcast(intent);
				
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 改变按钮选中状态
	 */
	final void highlightTab(int index) {
		// Any index outside 0 to 2 leaves every button unchanged.
		switch (index) {
		case 0:
			homeButton.setSelected(true);
			loanButton.setSelected(false);
			mineButton.setSelected(false);
			break;
		case 1:
			homeButton.setSelected(false);
			loanButton.setSelected(true);
			mineButton.setSelected(false);
			break;
		case 2:
			homeButton.setSelected(false);
			loanButton.setSelected(false);
			mineButton.setSelected(true);
			break;
		}
	}

	/**
	 * Both callbacks are empty: binding with BIND_AUTO_CREATE only keeps MessageService alive
	 * while this activity is bound, and the binder is never used.
	 */
	private ServiceConnection messageConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	class MyBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			int message = UserInfoPref.getInstance().getMessageCount();
			int task = UserInfoPref.getInstance().getTaskCount();
			// The badge shows the sum of the two stored counts read when the broadcast arrives,
			// e.g. 2 messages and 3 tasks show 5; the intent's contents are ignored.
			badgeButton.setNeedUpdateCount(message + task);
		}
	}
	
	class MyExitBroadCastReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only moves the pager back to the home tab; the activity stays open.
			switchPage(0);
		}
	}
}
