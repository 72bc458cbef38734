/*
 * Opens a lender's page for one application in a WebView. setUpDatas reads the Product extra,
 * configures the WebView and loads the address, and setListenner wires up the progress display and
 * back handling. The title-bar button and the hardware back key both go through goBack, so either
 * one walks the page history before the screen closes.
 */
package com.iot.glb.ui.mine.loan;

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
import com.iot.glb.bean.Product;

/**
 * A lender's own page for an application: its progress page, or its repayment page. The
 * "product" extra carries the title as name and the address as company. Links stay inside the
 * page, and back steps back through the page history before leaving.
 */
public class ScheduleJumpActivity extends BaseTitleActivity {
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Received as a Parcelable under "product", unlike the Serializable extras of the other
	 * screens; name and company are read from it.
	 */
	Product product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_little_loan_jump);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		webView = (WebView) findViewById(R.id.little_loan_jump);
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
	}

	@Override
	protected void setUpDatas() {
		product = getIntent().getExtras().getParcelable("product");

		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage let the lender's page run its scripts and keep local data.
		// Wide viewport with overview mode fits the page to the screen width, and zoom is allowed.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowContentAccess(true);

		if (!TextUtils.isEmpty(product.getName())) {
			mTitle.setText(product.getName());
		} else {
			// An empty name falls back to the progress-page title.
			mTitle.setText("进度查询");
		}
		// An empty address leaves the WebView blank.
		if (!TextUtils.isEmpty(product.getCompany())) {
			webView.loadUrl(product.getCompany());
		}
	}

	@Override
	protected void setListenner() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// false lets the WebView load the link itself instead of handing it to another app.
				return false;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hidden at 100; the next load below 100 shows it again.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					if (View.GONE == progressBar.getVisibility()) {
						progressBar.setVisibility(View.VISIBLE);
					}
					// For example, 40 shows a hidden bar at 40, and a later 100 hides it.
					progressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so the default handling never closes the screen
		// directly; goBack decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * One page back in the history, or closes the screen when there is none.
	 */
	private void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
}
