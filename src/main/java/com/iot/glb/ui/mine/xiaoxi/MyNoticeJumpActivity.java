/*
 * Shows the page behind a tapped message in a WebView, with a progress bar and title. The News
 * item arrives as a Serializable extra under "news", its url is loaded, and four Java objects are
 * exposed to the page's JavaScript as organization, speed, creditcard and gohtml. Link loads go
 * through BridgeLinks.openOutside. The title back button and the back key both step back through
 * the WebView history before closing the activity.
 */
package com.iot.glb.ui.mine.xiaoxi;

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
import com.iot.glb.bean.News;
import com.iot.glb.ui.creditcard.BridgeLinks;
import com.iot.glb.ui.creditcard.JSGoCreditCard;
import com.iot.glb.ui.creditcard.JSGoHtml;
import com.iot.glb.ui.creditcard.JSGoOrganization;
import com.iot.glb.ui.creditcard.JSGoSpeedList;

public class MyNoticeJumpActivity extends BaseTitleActivity implements View.OnClickListener
{

    WebView webView;
    ProgressBar progressBar;
    private News news;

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
        // The intent must carry extras, as the list fragments' start does; if "news" is absent,
        // nothing is loaded.
        news = (News) getIntent().getExtras().getSerializable("news");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源
        /* js调用接口 */
        webView.addJavascriptInterface(new JSGoOrganization(this), "organization");
        webView.addJavascriptInterface(new JSGoSpeedList(this), "speed");// 跳转借款列表接口
        webView.addJavascriptInterface(new JSGoCreditCard(this), "creditcard");// 跳转信用卡接口
        webView.addJavascriptInterface(new JSGoHtml(this), "gohtml");// 跳转页面接口

        // With no news or an empty url, only the title is set.
        if(news != null) {
            String url = news.getUrl();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        mTitle.setText("消息详情");
    }

    @Override
    protected void setListenner() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The returned boolean decides whether the WebView loads the link itself: false
                // lets it load, true leaves it to the call.
                return BridgeLinks.openOutside(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears for any lower value, so a new navigation
                // shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps through the page history first and closes the activity only when
                // there is nothing to go back to.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    context.finish();
                }
            }
        });
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        webView=(WebView)findViewById(R.id.little_loan_jump);
        progressBar=(ProgressBar) findViewById(R.id.myProgressBar);
    }


    @Override
    public void onClick(View view) {
        // Dismisses the base dialog if one is showing, then closes.
        if (dialog != null) {
            dialog.dismiss();
        }
        context.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling; back is always consumed here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else {
            context.finish();
        }
        return true;
    }
}
