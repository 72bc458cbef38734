/*
 * Opens the web page carried by a MineCreditCard passed in the intent under "creditcard" and shows
 * it in a WebView with a progress bar. setUpViews must run before setUpDatas, which configures and
 * loads the WebView that setUpViews finds. setListenner then attaches the clients that keep
 * followed links inside the WebView and drive the progress bar. The Back key steps through page
 * history before closing, while the title bar's back button closes at once.
 */
package com.iot.glb.ui.mine.loan;

import android.annotation.SuppressLint;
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
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.utils.LogUtil;

import java.util.ArrayList;

public class CreditCardSearchActivity extends BaseTitleActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_little_loan_jump);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	private WebView webView;
	private MineCreditCard creditCard;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void setUpDatas() {
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			creditCard = (MineCreditCard) extra.getSerializable("creditcard");
		}

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true); // 可以执行JS
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不用缓存
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		settings.setUseWideViewPort(true); // 适应屏幕的做法
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAllowContentAccess(true);

		// Without a card nothing loads and no title is set here. With a card, the remark becomes
		// the title, or 进度查询 when the remark is empty.
		if (creditCard != null) {
			String jumpurl = creditCard.getJumpurl();
			if (!TextUtils.isEmpty(jumpurl)) {
				webView.loadUrl(jumpurl);
				loadedUrls.add(jumpurl);
			}
			String remark = creditCard.getRemark();
			if(!TextUtils.isEmpty(remark)){
				mTitle.setText(remark);
			}else {
				mTitle.setText("进度查询");
			}
		}
	}

	@Override
	protected void setListenner() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.Log.info("新增后=" + tag, loadedUrls.toString());
				return false;
			};
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides. Any lower value shows the bar again if it is hidden, so
				// the next page load brings it back.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				}else{
					if (View.GONE == progressBar.getVisibility()) {   
	                    progressBar.setVisibility(View.VISIBLE);   
	                }   
					progressBar.setProgress(newProgress);// 设置进度值
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					context.finish();
			}
		});
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		webView = (WebView) findViewById(R.id.little_loan_jump);
		progressBar = (ProgressBar)findViewById(R.id.myProgressBar);
	}

	ProgressBar progressBar;
	ArrayList<String> loadedUrls = new ArrayList<String>();

	@Override
	public void onClick(View v) {
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the Back key, WebView history is stepped back while possible before the screen
		// closes. Other keys get the system's handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// For example, after following two links, Back twice returns to the first page and a third
		// press finishes the activity.
		if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
		} else {
			context.finish();
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
