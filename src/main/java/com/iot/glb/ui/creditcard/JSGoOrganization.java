/*
 * Lets a web page open a loan detail screen: goOrganizationOnAndroid posts an OrganizationRunnable
 * to a Handler bound to the looper of the constructing thread.
 */
package com.iot.glb.ui.creditcard;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

public class JSGoOrganization {
    Context context;
    private Handler handler;

    public JSGoOrganization(Context context){
        super();
        this.context=context;
        handler=new Handler();
    }
    public JSGoOrganization(){

    }
    @JavascriptInterface
    public void goOrganizationOnAndroid(String productId){
        handler.post(new OrganizationRunnable(this, productId));
    }
}
