/*
 * Opens the URL of a message passed in the launching intent in a WebView that runs JavaScript and
 * can call four native bridge objects. setUpViews finds the WebView and progress bar, setUpDatas
 * configures the WebView and starts loading, and setListenner attaches the page, chrome and
 * back-button handlers. The back key steps through the WebView history before the activity closes.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.iot.glb.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.News;
import com.iot.glb.ui.creditcard.JSGoCreditCard;
import com.iot.glb.ui.creditcard.JSGoHtml;
import com.iot.glb.ui.creditcard.JSGoOrganization;
import com.iot.glb.ui.creditcard.JSGoSpeedList;

/**
 *消息详情 消息的 详情跳转 activity
 */
public class MyNoticeJumpActivity extends BaseTitleActivity implements View.OnClickListener {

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
        // The launching intent must carry extras; if it has none, getExtras returns null and this
        // line throws.
        news = (News) getIntent().getExtras().getSerializable("news");
        WebSettings webSettings = webView.getSettings();
        // Page scripts can reach the bridge objects registered below only while JavaScript is
        // enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        //这两个显示放大缩小
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);

        // Page script sees these objects as the globals organization, speed, creditcard and
        // gohtml.
        webView.addJavascriptInterface(new JSGoOrganization(this), "organization");
        webView.addJavascriptInterface(new JSGoSpeedList(this), "speed");
        webView.addJavascriptInterface(new JSGoCreditCard(this), "creditcard");
        webView.addJavascriptInterface(new JSGoHtml(this), "gohtml");

        // If the message or its URL is missing, nothing is loaded and the page stays blank.
        if (news != null) {
            String url = news.getUrl();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        mTitle.setText("消息详情");
    }

    @Override
    protected void setListenner() {
        webView.setWebViewClient(new JumpWebViewClient(this));

        webView.setWebChromeClient(new JumpChromeClient(this));
        back.setOnClickListener(new JumpBackClickListener(this));
    }

    /**
     * 初始化控件
     */
    @Override
    protected void setUpViews() {
        super.setUpViews();
        webView = (WebView) findViewById(R.id.little_loan_jump);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
    }

    @Override
    public void onClick(View v) {
        // Closes the base class dialog if one is open, then closes the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        context.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // only the back key navigates back or closes the page
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            // Every other key keeps the default handling.
            return super.onKeyDown(keyCode, event);
        }
        // Back moves one page back in the WebView history and closes the activity only once there
        // is no history left; returning true stops the default back handling from also running.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            webView.goBack();
        } else {
            context.finish();
        }
        return true;
    }
}
