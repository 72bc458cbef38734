/*
 * Gives each screen a main-thread Handler that routes every message to handleUiMessage, along with
 * a loading dialog, reply checking, toasts, start helpers and an exit receiver. onCreate registers
 * the receiver, and onDestroy dismisses the dialog and unregisters the receiver, so a subclass
 * overriding either must call super. showLoading, hideLoading and checkSuccess are package-level
 * statics that BaseFragment reuses, so screens and fragments behave alike.
 */
package com.iot.glb.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.utils.LogUtil;

import java.util.Set;

/**
 * Base of the app's screens. A screen sets its layout in onCreate and then calls setUpViews,
 * setUpDatas and setListenner itself. Replies of HttpRequestUtils are posted to mUiHandler, which
 * hands every Message to handleUiMessage on the main thread.
 * <p>
 * Every screen closes itself when the app-exit broadcast ("com.example.scoolmate.exit", sent by
 * the home screens on the second back press) arrives, so leaving the app closes the whole stack.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * The filter in onCreate matches only this action, so any broadcast carrying it closes every
     * live screen.
     */
    private static final String ACTION_EXIT_APP = "com.example.scoolmate.exit";

    /** This screen; helpers outside the screen use it to finish it or start others. */
    public Activity context = this;

    /** Request tag of this screen (its simple class name). */
    public String tag = getClass().getSimpleName();

    /** Handler on the main looper; every message goes to handleUiMessage. */
    public Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages arrive on the main looper whichever thread posts them, so handleUiMessage
            // may touch views directly.
            handleUiMessage(msg);
        }
    };

    /** Callback for JPushInterface.setAliasAndTags; it only logs the result. */
    public TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            LogUtil.Log.info(tag, "push alias/tags result " + responseCode + ": " + alias + " " + tags);
        }
    };

    /** The loading dialog of showLoadingDialog, null until first shown. */
    protected ProgressDialog dialog;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(exitReceiver, new IntentFilter(ACTION_EXIT_APP));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes; a dialog still showing when its activity
        // is destroyed is reported as a leaked window.
        hideLoadingDialog();
        // This must pair with the registration in onCreate, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /**
     * Finds the views of the layout.
     */
    protected abstract void setUpViews();

    /**
     * Fills the views and sends the first requests.
     */
    protected abstract void setUpDatas();

    /**
     * Attaches the listeners.
     */
    protected abstract void setListenner();

    /**
     * Receives every message sent to mUiHandler, on the main thread. Does nothing here.
     */
    protected void handleUiMessage(Message msg) {
    }

    public void showToastShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the (cancelable) loading dialog unless it is already showing.
     */
    public void showLoadingDialog() {
        // The dialog is kept in the field, so later calls reuse it and hideLoadingDialog dismisses
        // the same instance.
        dialog = showLoading(this, dialog);
    }

    public void hideLoadingDialog() {
        hideLoading(dialog);
    }

    /**
     * True when the reply's responseCode is "0000". Any other reply shows its responseDesc as a
     * short toast (when it has one) and gives false; a null reply gives false without a toast.
     */
    public boolean isSuccess(BaseResult<?> result) {
        return checkSuccess(this, result);
    }

    /**
     * isSuccess for a list reply.
     */
    public boolean isSuccessList(BaseResultList<?, ?> result) {
        // A BaseResultList goes through the same check as any BaseResult, toast included.
        return isSuccess(result);
    }

    /**
     * The loading dialog of screens and fragments: shows dialog over activity unless it is
     * already showing or the activity is finishing, creating it first (cancelable, "加载中...")
     * when null. Gives the dialog, to be kept for the next call and for hideLoading.
     */
    static ProgressDialog showLoading(Activity activity, ProgressDialog dialog) {
        // The dialog is created once per owner, and later calls only show it again with the same
        // message and settings.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            // Taps outside the box do not close it, but the back key still cancels it, because
            // cancelable is left at its default.
            dialog.setCanceledOnTouchOutside(false);
        }
        // isFinishing is checked because showing a dialog over a finishing activity can fail with
        // a BadTokenException once its window is gone.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Dismisses the dialog of showLoading when it is showing; null is ignored.
     */
    static void hideLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The reply check of screens and fragments: true when the reply's responseCode is "0000". Any
     * other reply shows its responseDesc as a short toast on context (when it has one) and gives
     * false; a null reply gives false without a toast.
     */
    static boolean checkSuccess(Context context, BaseResult<?> result) {
        if (result == null) {
            return false;
        }
        // The constant is compared first, so a null responseCode gives false instead of throwing.
        if ("0000".equals(result.getResponseCode())) {
            return true;
        }
        // For example, code "1001" with desc "x" toasts x and gives false, while the same code
        // with an empty desc gives false silently.
        if (!TextUtils.isEmpty(result.getResponseDesc())) {
            Toast.makeText(context, result.getResponseDesc(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void startActivitywithnoBundle(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts cls with bundle as the extras; a null bundle starts it without extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Like startActivity(Class, Bundle), but for a result delivered to onActivityResult with
     * requestCode.
     */
    public void startActivityNeedResult(Class<?> cls, Bundle bundle, int requestCode) {
        // requestCode comes back unchanged to this screen's onActivityResult, which tells the
        // results of different starts apart by it.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
