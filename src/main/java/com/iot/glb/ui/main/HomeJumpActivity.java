/*
 * Shows a titled web page passed in the launching intent under "home_lianjie", adding the stored
 * user token as a query parameter, inside a WebView that exposes four JavaScript bridge objects.
 * onCreate calls setUpViews, setUpDatas and setListenner in that order, because the other two use
 * webView and progressBar, which setUpViews looks up. Link clicks go through
 * BridgeLinks.openOutside, and the chrome client drives the progress bar. The title-bar back
 * button and the hardware back key both step back through the WebView history before closing the
 * screen.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.HomeLianjie;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.creditcard.BridgeLinks;
import com.iot.glb.ui.creditcard.JSGoCreditCard;
import com.iot.glb.ui.creditcard.JSGoOrganization;
import com.iot.glb.ui.creditcard.JSGoShare;
import com.iot.glb.ui.creditcard.JSGoSpeedList;

public class HomeJumpActivity extends BaseTitleActivity implements View.OnClickListener {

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

        WebSettings webSettings = webView.getSettings();
        // 设置能够解析Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off, so every load fetches from the network; wide viewport together with
        // overview mode fits the page to the screen width.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setAllowContentAccess(true);

        // Page script reaches each object by the given name, such as window.share; all four are
        // built with this activity.
        webView.addJavascriptInterface(new JSGoOrganization(this), "organization");
        webView.addJavascriptInterface(new JSGoSpeedList(this), "speed");
        webView.addJavascriptInterface(new JSGoCreditCard(this), "creditcard");
        webView.addJavascriptInterface(new JSGoShare(this), "share");

        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle or a missing "home_lianjie" entry leaves the title unchanged and
        // loads nothing.
        if (bundle != null) {
            HomeLianjie homeLianjie = (HomeLianjie) bundle
                    .getSerializable("home_lianjie");

            if (homeLianjie != null) {
                mTitle.setText(homeLianjie.getTitle());
                String token = UserInfoPref.getInstance().getToken();
                // The token is joined with a literal "?token=", e.g. url page and token t load
                // page?token=t.
                webView.loadUrl(homeLianjie.getUrl() + "?token=" + token);
            }
        }
    }

    @Override
    protected void setListenner() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true cancels the navigation in this WebView and false lets it load
                // here, so BridgeLinks.openOutside alone decides which links stay inside.
                return BridgeLinks.openOutside(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar hides, and the next load's first event below 100 shows it again,
                // so one bar serves every navigation.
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
        // Replaces the base back action so the button steps back through page history first, the
        // same as onKeyDown.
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
        // Closes the base class dialog, if there is one, before finishing the screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        context.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling; back is always consumed by returning
        // true, either going back one page or finishing.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else {
            context.finish();
        }
        return true;
    }
}
