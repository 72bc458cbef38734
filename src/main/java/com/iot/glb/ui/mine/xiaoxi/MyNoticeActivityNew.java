/*
 * Hosts the two message lists as tabs: a ViewPager with MyActivityFragment at position 0 and
 * MyNewsFragment at position 1, and two tab buttons kept in step with the page. A tap or a swipe
 * calls selectTab and moves the pager, and selecting a page clears that tab's stored unread count.
 * Badge numbers are read from the stored counts when the screen opens and again whenever an
 * ACTION_MY_MESSAGE broadcast arrives from the fragments. The receiver is registered in setUpDatas
 * and unregistered in onDestroy.
 */
package com.iot.glb.ui.mine.xiaoxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.widght.CustomRadioButtonNew;

import java.util.ArrayList;

public class MyNoticeActivityNew extends BaseTitleActivity {

    ViewPager viewPager;
    private AppCenterViewPagerAdapter pagerAdapter;
    private CustomRadioButtonNew activityTab;
    private CustomRadioButtonNew messageTab;
    private MyMessageBroadCastReceiver messageReceiver;
    /**
     * The fragments send this action after a successful read reply; setUpDatas registers for it.
     */
    public static final String ACTION_MY_MESSAGE = "com.iot.glb.my_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_notice_new);
        // setUpViews must run first, since the later steps use the views it finds.
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("我的消息");
        activityTab.setSelected(true);
        // ViewPager raises limits below 1 to 1, so the neighbouring fragment is still created;
        // each fragment waits until it is visible before its first load.
        viewPager.setOffscreenPageLimit(0);

        ArrayList<Fragment> fragList = new ArrayList<>();
        // List order sets the positions used by selectTab and by the "category" extra.
        fragList.add(new MyActivityFragment());
        fragList.add(new MyNewsFragment());

        pagerAdapter = new AppCenterViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragList);
        viewPager.setAdapter(pagerAdapter);
        Bundle bundle = getIntent().getExtras();
        // A "category" extra opens that tab. Values other than 0 and 1 leave the buttons
        // unchanged, and setCurrentItem keeps the page within range.
        if (bundle != null && bundle.containsKey("category")) {
            int category = bundle.getInt("category");
            selectTab(category);
            viewPager.setCurrentItem(category);
        }

        messageReceiver = new MyMessageBroadCastReceiver();
        registerReceiver(messageReceiver, new IntentFilter(ACTION_MY_MESSAGE));
        int messageCount = UserInfoPref.getInstance().getMessageCount();
        int activityCount=UserInfoPref.getInstance().getActivityCount();
        // Badges start from the saved counts; later changes arrive through the receiver.
        activityTab.setNeedUpdateCount(activityCount);
        messageTab.setNeedUpdateCount(messageCount);
    }

    @Override
    protected void setListenner() {
        activityTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                viewPager.setCurrentItem(0);
            }
        });

        messageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                viewPager.setCurrentItem(1);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Viewing a page zeroes its stored count, but the badges are redrawn only on the
                // next broadcast.
                selectTab(position);
                switch (position)
                {
                    case 0:
                        UserInfoPref.getInstance().setActivityCount(0);
                        break;
                    case 1:
                        UserInfoPref.getInstance().setMessageCount(0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        activityTab = (CustomRadioButtonNew) findViewById(R.id.mine_activity);
        messageTab = (CustomRadioButtonNew) findViewById(R.id.mine_message);
        viewPager = (ViewPager) findViewById(R.id.person_viewpager);
    }


    /**
     * Positions other than 0 and 1 leave both buttons as they are.
     */
    final void selectTab(int position) {
        switch (position) {
            case 0:
                activityTab.setSelected(true);
                messageTab.setSelected(false);
                break;
            case 1:
                activityTab.setSelected(false);
                messageTab.setSelected(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in setUpDatas, so the receiver does not outlive the activity.
        unregisterReceiver(messageReceiver);
    }

    class MyMessageBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both counts are read from preferences, so the broadcast itself carries no data.
            int messageCount = UserInfoPref.getInstance().getMessageCount();
            int activityCount = UserInfoPref.getInstance().getActivityCount();
            activityTab.setNeedUpdateCount(activityCount);
            messageTab.setNeedUpdateCount(messageCount);
        }
    }
}
