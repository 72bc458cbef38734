/* Stand-in for the Umeng share SDK's WeChat callback screen, which no registry serves: WeChat is not here, so it logs the intent it was opened with and finishes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The screen WeChat opens to return a share or login result. There is no WeChat result to hand
 * on here, so the screen logs how it was opened and closes itself.
 */
public class WXCallbackActivity extends Activity {

    private static final String TAG = "WXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "opened with " + getIntent());
        finish();
    }
}
