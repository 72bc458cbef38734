/*
 * Bridges a web page's loan-application call into the app: goHtmlOnAndroid posts a
 * LoanApplyRunnable to the HtmlHandler built here, which also receives the request's reply. The
 * package-private fields hold the latest application's product and the reused dialog.
 */
package com.iot.glb.ui.creditcard;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.iot.glb.widght.ProductNoticeDialog;

public class JSGoHtml {
    public final int firstValue =1;
    public final int secondValue =2;
    Context context;
    Handler handler;

    public JSGoHtml(Context context){
        this.context=context;
        handler=new HtmlHandler(this,context);

    }
    public JSGoHtml(){

    }
    String productId;//产品id
    String companyUrl;//公司网址
    String imageClickId;
    String productName;
    String useTime;//放款时间

    /**
     * useTime in seconds: "7" gives 7; null or "" (the page gave none) gives 0.
     */
    int useTimeSeconds() {
        // A non-numeric value such as "7d" throws NumberFormatException.
        return TextUtils.isEmpty(useTime) ? 0 : Integer.parseInt(useTime);
    }

    ProductNoticeDialog noticeDialog;

    @JavascriptInterface
    public void goHtmlOnAndroid(String productId, String companyUrl, String imageClickId, String module, String productName, String useTime){
        handler.post(new LoanApplyRunnable(this, productId, companyUrl, imageClickId, module, productName, useTime));
    }
}
