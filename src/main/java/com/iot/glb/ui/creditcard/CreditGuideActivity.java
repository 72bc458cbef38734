/*
 * Shows a web page from the url extra inside a WebView, titled by the category extra, with a
 * progress bar and JavaScript bridges the page can call. setUpViews runs first, then setUpDatas
 * configures the WebView, registers the bridges and loads the page, and setListenner routes links,
 * progress and back presses. Both the title back button and the device back key step back through
 * the WebView's history first and close the activity only when none is left.
 */
package com.iot.glb.ui.creditcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.pref.UserInfoPref;

public class CreditGuideActivity extends BaseTitleActivity implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_loan_jump);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void setUpDatas() {
        WebSettings settings = webView.getSettings();
        //支持JS
        settings.setJavaScriptEnabled(true);
        // DOM storage is on and the cache is off, so each visit fetches the page from the network.
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setUseWideViewPort(true);  //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        //创建所需要的接口对象
        webView.addJavascriptInterface(new JSGoOrganization(this), "organization");
        //跳转速贷清单页面
        webView.addJavascriptInterface(new JSGoSpeedList(this), "speed");
        // Each object is reachable from page scripts as a global under the given name, such as
        // creditcard.goCreditCardOnAndroid; they are added before loadUrl so the first page
        // already sees them.
        webView.addJavascriptInterface(new JSGoCreditCard(this), "creditcard");

        webView.addJavascriptInterface(new JSGoHtml(this), "gohtml");

        webView.addJavascriptInterface(new JSGoShare(this), "share");

        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        String category = bundle.getString("category");

        // Categories 1 and 4 both title the page 攻略, but only 1 appends the app name and the
        // stored user token as query parameters.
        if (!TextUtils.isEmpty(category) && "1".equals(category)) { //攻略
            mTitle.setText("攻略");
            url += ("?appname=借了吗android&token=" + UserInfoPref.getInstance().getToken());
            webView.loadUrl(url);
        } else if ("2".equals(category)) { //办卡送礼
            mTitle.setText("办卡送礼");
            webView.loadUrl(url);
        } else if ("3".equals(category)) { //申请信用卡
            mTitle.setText("申请信用卡");
            webView.loadUrl(url);
        } else if ("4".equals(category)) {
            mTitle.setText("攻略");
            webView.loadUrl(url);
        } else {
            // Any other non-empty category is shown as the title itself; a missing category gives
            // the default title.
            if (!TextUtils.isEmpty(category)) {
                mTitle.setText(category);
                webView.loadUrl(url);
            } else {
                mTitle.setText("我能贷多少");
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void setListenner() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself;
                // BridgeLinks.openOutside decides this for each URL.
                return BridgeLinks.openOutside(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears when a later load reports less, such as a new
                // page starting at 10.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    context.finish();
                }
            }
        });
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        webView = (WebView) findViewById(R.id.little_loan_jump);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog when one exists, then finishes the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        context.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 只处理返回键，其余按键交给系统
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else {
            context.finish();
        }
        // Returning true consumes the back key, so the default handling doesn't also finish the
        // activity.
        return true;
    }
}
