/*
 * Runs the profile tab: a header with the user's name and phone sits above a five-row menu, and a
 * notice flag is driven by the stored message and notice counts. initView inflates the views.
 * initData fills the menu, registers a broadcast receiver and calls lazyLoad, which fetches the
 * profile once the fragment is both initialized and visible. The profile reply arrives in
 * handleMessage, updates the header and is saved to UserInfoPref as JSON. onResume refreshes the
 * notice flag and fetches the profile again when mine_need_update is set in CreditApplication.
 * onDestroy unregisters the receiver.
 */
package com.iot.glb.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.MineAdapter;
import com.iot.glb.base.BaseTitleFragment;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.mine.loan.MineLoanActivity;
import com.iot.glb.ui.mine.personmessage.MineMessagePersonActivity;
import com.iot.glb.ui.mine.xiaoxi.MyNoticeActivityNew;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.StatisticsCode;
import com.lidroid.xutils.BitmapUtils;

public class MineFragment extends BaseTitleFragment {

    private LinearLayout infoLayout;
    private BitmapUtils bitmapUtils;
    /**
     * Set at the end of initData. Until then lazyLoad does nothing, because the list and its
     * adapter do not exist yet.
     */
    private boolean initialized = false;
    /**
     * Set by every delivered reply (what 1), so lazyLoad fetches the profile only once. Later
     * refreshes go through the mine_need_update flag in onResume.
     */
    private boolean dataLoaded = false;
    /**
     * Row order under the header: list position n uses menuItems[n-1].
     */
    MyFunctionItem[] menuItems;
    private MineAdapter menuAdapter;//list 数据
    public final int refreshType = 1;
    public final int loadMoreType = 2;
    private MyBroadCastReceiver receiver;
    private ListView listView;
    private LinearLayout headerView;
    private TextView nameText;
    private TextView phoneText;
    private ImageView headImage;
    private Button actionButton;
    private LinearLayout orderLayout;
    /**
     * The latest profile, taken from the server reply or from the stored JSON when the profile row
     * is tapped.
     */
    UserBorrower borrower;

    @Override
    public View initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        super.initView(inflater);
        // The header is inflated separately and only added to the list in initData.
        headerView= (LinearLayout) inflater.inflate(R.layout.header_mine,null);
        listView = (ListView) rootView.findViewById(R.id.mine_list);
        headImage = (ImageView) headerView.findViewById(R.id.mine_info_head_img);
        nameText = (TextView) headerView.findViewById(R.id.mine_info_name);
        phoneText = (TextView) headerView.findViewById(R.id.mine_info_phone);
        return rootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        titleText.setText("个人中心");
        leftView.setVisibility(View.GONE);
        // The header is added before setAdapter, so list position 0 is the header and menu rows
        // start at 1.
        listView.addHeaderView(headerView);
        menuItems = createMenuItems();
        menuAdapter = new MineAdapter(context, menuItems);
        listView.setAdapter(menuAdapter);


         // This only turns the notice flag on. onResume also turns it off when both counts are
         // zero.
         if(UserInfoPref.getInstance().getMessageCount()+UserInfoPref.getInstance().getNoticeCount()!=0){
             menuAdapter.setShowNotice(true);
             menuAdapter.notifyDataSetChanged();
         }
        receiver = new MyBroadCastReceiver();
        // Listens for "com.iot.glb.message" broadcasts until onDestroy unregisters the receiver.
        getActivity().registerReceiver(receiver, new IntentFilter("com.iot.glb.message"));
        initialized = true;

        // Covers the case where the fragment is already visible when initialization finishes.
        lazyLoad();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        hideLoading();
        switch (msg.what) {
            case 1://处理UI更新
                // Set before the result is checked, so a reply without a usable profile still
                // stops lazyLoad from asking again.
                dataLoaded = true;
                BaseResult result;
                switch (msg.arg1) {
                    case 0:
                        result = (BaseResult) msg.obj;
                        if (isSuccess(result) && result.getResult() != null) {
                            //用户信息
                            borrower = (UserBorrower) result.getResult();
                            if (borrower!= null) {
                                refreshHeader();
                                // The saved JSON is what the profile row reads back when it is
                                // tapped.
                                UserInfoPref.getInstance().saveUserInfo(GsonUtils.getInstance().getGson().toJson(borrower));
                            }

                        }
                        break;

                }
                break;
            case 2://处理错误
                showToast("加载失败");
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so counts changed on other screens show up here.
        if(UserInfoPref.getInstance().getMessageCount()+UserInfoPref.getInstance().getNoticeCount()!=0){
            menuAdapter.setShowNotice(true);
            menuAdapter.notifyDataSetChanged();
        }else{
            menuAdapter.setShowNotice(false);
            menuAdapter.notifyDataSetChanged();
        }
        // Reset to false right after the request, so each setting of the flag causes one refetch.
        if (CreditApplication.hasValue("mine_need_update")) {
            if ((boolean) CreditApplication.getValue("mine_need_update")) {
                HttpRequestUtils.loadPersonData(context, handler, tag, 0);
                CreditApplication.putValue("mine_need_update", false);
            }
        }
    }


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored. Positions 1 to 5 map to menuItems[0] to
                // [4]; for example, position 3 is menuItems[2], MineMessagePersonActivity.
                if(position>0){
                    MyFunctionItem item = menuItems[position-1];
                    if (null != item.getCla() && !item.getCla().getName().equals(
                            "Object")) {
                        // The profile row passes the stored user JSON, parsed back into a
                        // UserBorrower, under "usermessage". If parsing yields null, the bundle
                        // goes out empty.
                        if (position == 3) {
                            Bundle bundle = new Bundle();
                            String userinfo = UserInfoPref.getInstance().getUserInfo();

                                borrower  = GsonUtils.getInstance().getGson()
                                        .fromJson(userinfo, UserBorrower.class);
                                if (borrower!= null) {
                                    bundle.putSerializable("usermessage",
                                            borrower);
                                }
                            startActivity(item.getCla(), bundle);
                        } else {
                            startActivity(item.getCla());
                        }
                    }
                    // Each row also reports its statistics code with request code 9. handleMessage
                    // has no arg1 9 case, so these replies only pass through its shared steps.
                    if (position == 1) {
                        HttpRequestUtils.loadStaticsParamsData(
                                StatisticsCode.MineLoan.getNo(), context, handler, tag,9);

                    }else if (position == 2) {
                        HttpRequestUtils.loadStaticsParamsData(
                                StatisticsCode.Browse.getNo(), context, handler, tag,9);

                    }else if (position == 3) {
                        HttpRequestUtils.loadStaticsParamsData(
                                StatisticsCode.PersonMessage.getNo(), context, handler, tag,9);

                    }else if (position == 4) {
                        HttpRequestUtils.loadStaticsParamsData(
                                StatisticsCode.MineMessage.getNo(), context, handler, tag,9);

                    }else if (position == 5) {
                        HttpRequestUtils.loadStaticsParamsData(
                                StatisticsCode.Setting.getNo(), context, handler, tag,9);

                    }
                }
            }
        });
    }

    /**
     * The array order decides which list position opens which screen.
     */
    private MyFunctionItem[] createMenuItems() {
        return new MyFunctionItem[] {
                new MyFunctionItem("我的申请", R.drawable.my_icon_application,
                        MineLoanActivity.class),
                new MyFunctionItem("我的浏览", R.drawable.my_icon_jilv,
                        BrowseActivity.class),
                new MyFunctionItem("我的资料", R.drawable.my_icon_myinfo,
                        MineMessagePersonActivity.class),
                new MyFunctionItem("我的消息", R.drawable.my_icon_notice,
                        MyNoticeActivityNew.class),
                new MyFunctionItem("设置", R.drawable.my_icon_set,
                        MySettingActivity.class)

        };
    }

    @Override
    protected void lazyLoad() {
        // Returns until the fragment is both visible and initialized. After that it fetches only
        // while no reply has arrived yet.
        if (!userVisible || !initialized) return;
        if (!dataLoaded) {
            showLoading();
            HttpRequestUtils.loadPersonData(context, handler, tag, 0);
        }
    }

    /**
     * Hides the name when it is empty, while the phone is always set. Callers must check that
     * borrower is non-null first.
     */
    private void refreshHeader() {
            if (TextUtils.isEmpty(borrower.getName())) {
                nameText.setVisibility(View.GONE);
            } else {
                nameText.setVisibility(View.VISIBLE);
                nameText.setText(borrower.getName());
            }
            phoneText.setText(borrower.getMobile());

    }
    /**
     * 监听消息广播，刷新提醒标记
     *
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(UserInfoPref.getInstance().getMessageCount()+UserInfoPref.getInstance().getNoticeCount()==0){
                menuAdapter.setShowNotice(false);
                menuAdapter.notifyDataSetChanged();
            }else{
                menuAdapter.setShowNotice(true);
                menuAdapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

}
