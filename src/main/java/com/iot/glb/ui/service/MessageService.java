package com.iot.glb.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.News;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.main.MainActivity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Type;

/**
 * Bound by the home screens. When it starts with a logged-in token it asks the server for the
 * unread news (type "1") and activities (type "2"), keeps their numbers in UserInfoPref as the
 * message and activity counts, and broadcasts MainActivity.MESSAGE_ACTION so the badges update;
 * its "has_message" extra, for HomeActivity's red dot, is their sum as a string.
 */
public class MessageService extends Service {

    private static final String TAG = "MessageService";

    /** arg1 of the replies: unread news and unread activities. */
    private static final int NEWS = 1;
    private static final int ACTIVITIES = 2;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 2 (a failure) leaves the saved counts as they were.
            if (msg.what != 1) {
                return;
            }
            BaseResultList<String, News> result = (BaseResultList<String, News>) msg.obj;
            if (result == null || !"0000".equals(result.getResponseCode())) {
                return;
            }
            ResultList<News> list = result.getResultList();
            int count = list != null && list.getRows() != null ? list.getRows().size() : 0;
            if (msg.arg1 == NEWS) {
                UserInfoPref.getInstance().setMessageCount(count);
            } else {
                UserInfoPref.getInstance().setActivityCount(count);
            }
            int unread = UserInfoPref.getInstance().getMessageCount() + UserInfoPref.getInstance().getActivityCount();
            sendBroadcast(new Intent(MainActivity.MESSAGE_ACTION).putExtra("has_message", String.valueOf(unread)));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
            loadUnread("1", NEWS);
            loadUnread("2", ACTIVITIES);
        }
    }

    /**
     * Asks for all unread messages of type (status "0", no paging, so every row comes at once).
     */
    private void loadUnread(String type, int requestType) {
        String json = HttpDataMsgUtil.getMessagelDataMasg("0", type);
        RequestParams params = HttpDataMsgUtil.getBasicRequestData(
                SerCodeAndNo.QueryUnReadMessage.getNo(), json, null, null, null);
        Type getType = new TypeToken<BaseResultList<String, News>>() {
        }.getType();
        RequestController<BaseResultList<String, News>> requestController = new RequestController<BaseResultList<String, News>>(
                this, getType, handler, requestType);
        requestController.loadData(HttpMethod.POST, "", params, TAG);
    }

    /**
     * The binders only keep the service alive; they call nothing on it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
