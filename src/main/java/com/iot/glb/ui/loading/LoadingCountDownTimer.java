/*
 * Picks the screen that follows the splash once the timer finishes: the guide on first launch,
 * otherwise MainActivity. Either way, the loading screen is finished.
 */
package com.iot.glb.ui.loading;

import android.os.CountDownTimer;

import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.main.MainActivity;

class LoadingCountDownTimer extends CountDownTimer {
    final LoadingActivity activity;

    public LoadingCountDownTimer(LoadingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
    @Override
    public void onFinish() {
        // 首次启动进入引导页
        if (UserInfoPref.getInstance().isFirstLaunch()){
            // The flag is cleared before leaving, so the guide shows only once.
            UserInfoPref.getInstance().setFirstLaunch(false);
            activity.startActivitywithnoBundle(GuideActivity.class);
            activity.context.finish();
        }else{
            activity.startActivitywithnoBundle(MainActivity.class);
            activity.context.finish();
        }

    }
}
