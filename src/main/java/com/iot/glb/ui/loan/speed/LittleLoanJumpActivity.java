/*
 * Hosts a lender's page in a WebView and reports how the user used it. setUpDatas reads the extras
 * and loads the page, and setListenner keeps web links inside the view and counts finished pages.
 * The title-bar back and the back key both end in leave, which either closes at once or shows the
 * exit dialog, whose buttons come back to onClick here. Replies arrive in handleUiMessage, where
 * only the complaint's reply acts. The file chooser links openFileChooserCallBack to
 * onActivityResult through uploadFile, and startTime, set in onCreate, feeds both the usetime test
 * and the stay report.
 */
package com.iot.glb.ui.loan.speed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.widght.ExitLoanDialog;

/**
 * 贷款机构跳转: the lender's web page of a loan product, the loan counterpart of
 * CreditCardJumpActivity.
 * <p>
 * Extras: "product" (Product, required) whose company is the page's URL and whose name is the
 * title; "id" (optional), the loan application record the lender page belongs to; "category"
 * "3" for a page opened from a home banner rather than from a product. Leaving after the product's
 * usetime seconds asks why (ExitLoanDialog), except for banner pages; every pause reports the
 * stay time with the ProductTime service. A file input of the page opens a file chooser
 * (ReWebChomeClient), whose picked file, or none when cancelled, goes back to the page.
 */
public class LittleLoanJumpActivity extends BaseTitleActivity implements View.OnClickListener,
		ReWebChomeClient.OpenFileChooserCallBack {

	private WebView webView;
	ProgressBar progressBar;
	Product product;
	/** The application record id, null when the page was not opened by an application. */
	String applyId;
	/** "3" for a banner page. */
	String category;
	/**
	 * Set once in onCreate and never reset, so every stay report and the usetime test count from
	 * the screen's start.
	 */
	long startTime;
	/** Raised on each finished page and lowered on each WebView back step; reported on pause. */
	int pageLoadCount = 0;
	ExitLoanDialog exitLoanDialog;
	/** Request code of the typed complaint, whose reply closes the screen. */
	public final int feedbackCode = 1;
	/** Request code of the other exit reports and the stay record, whose replies are ignored. */
	public final int reportCode = 2;
	/** Request code of the file chooser. */
	public final int fileCode = 3;
	/** The page's file input waiting for the chooser: Uri[] from Android 5 on, a single Uri before. */
	ValueCallback uploadFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_little_loan_jump);
		startTime = System.currentTimeMillis();
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		// Every reply hides the loading dialog, though only the complaint shows it.
		hideLoadingDialog();
		switch (msg.what) {
		// Only the complaint's replies are acted on; replies to exit reports and stay records
		// under reportCode pass through with no effect.
		case 1:
			if (msg.arg1 == feedbackCode) {// 倾诉
				// The screen closes only once the complaint is accepted; otherwise the dialog
				// stays so the user can send again.
				if (isSuccessList((BaseResultList) msg.obj)) {
					showToastShort("倾诉成功");
					context.finish();
				}
			}
			break;
		case 2:
			if (msg.arg1 == feedbackCode) {
				showToastShort("加载失败");
			}
			break;
		}
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		webView = (WebView) findViewById(R.id.little_loan_jump);
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
	}

	@Override
	protected void setUpDatas() {
		Bundle bundle = getIntent().getExtras();
		// The product extra is required: the lines below read its company and name.
		product = bundle.getParcelable("product");
		applyId = bundle.getString("id");
		category = bundle.getString("category");

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// Without a URL nothing is loaded, but the title is still set.
		if (!TextUtils.isEmpty(product.getCompany())) {
			webView.loadUrl(product.getCompany());
		}
		// Falls back to 贷款申请 when the product has no name.
		mTitle.setText(TextUtils.isEmpty(product.getName()) ? "贷款申请" : product.getName());
	}

	@Override
	protected void setListenner() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Web links stay in this page; other schemes (tel:, app links) go to whatever
				// app handles them.
				if (url.startsWith("http:") || url.startsWith("https:")) {
					// Returning false lets the WebView load http and https itself.
					return false;
				}
				try {
					// With no app for the scheme, startActivity throws; the exception is printed
					// and the link is still consumed by returning true.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Counts every finished load, redirects and reloads included; onKeyDown lowers it
				// on each back step.
				pageLoadCount++;
			}
		});
		// ReWebChomeClient gets this activity as its file-chooser callback and the progress bar to
		// drive.
		webView.setWebChromeClient(new ReWebChomeClient(this, progressBar));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leave();
			}
		});
	}

	@Override
	public void openFileChooserCallBack(ValueCallback uploadFile, String acceptType) {
		// Kept until onActivityResult answers it.
		this.uploadFile = uploadFile;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// An empty accept type asks for files of any type.
		intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
		startActivityForResult(intent, fileCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the chooser's result is handled here, and only while a file input is still waiting.
		if (requestCode != fileCode || uploadFile == null) {
			return;
		}
		// A cancel, or a result without data, gives null so the page learns that no file was
		// picked.
		Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
		// From Android 5 the callback takes Uri[]: one picked file becomes an array of one, a
		// cancel stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			uploadFile.onReceiveValue(picked == null ? null : new Uri[] { picked });
		} else {
			uploadFile.onReceiveValue(picked);
		}
		// Cleared so a later result cannot reach a callback that was already answered.
		uploadFile = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// With web history, back steps within the page instead of leaving.
		if (webView.canGoBack()) {
			pageLoadCount--;
			webView.goBack();
		} else {
			leave();
		}
		// The back key is always consumed here, so the system never finishes the activity on its
		// own.
		return true;
	}

	/**
	 * Closes at once before the product's usetime seconds or on a banner page; otherwise asks why
	 * the user leaves.
	 */
	final void leave() {
		// Whole seconds since onCreate; e.g. 125,900 ms gives 125.
		long seconds = (System.currentTimeMillis() - startTime) / 1000;
		// e.g. with usetime 30, a stay of 12 seconds closes silently, while 30 or more opens the
		// dialog; banner pages never ask.
		if ("3".equals(category) || seconds < product.getUsetime()) {
			context.finish();
			return;
		}
		// The dialog is made once and reused; its views are set up after show each time, and this
		// activity takes both of its buttons.
		if (exitLoanDialog == null) {
			exitLoanDialog = new ExitLoanDialog(context);
		}
		exitLoanDialog.show();
		exitLoanDialog.initView();
		exitLoanDialog.initData();
		exitLoanDialog.setConfirmClickListener(this);
		exitLoanDialog.setContinueClickListener(this);
	}

	/**
	 * The exit dialog's buttons. The reasons are reported with loadUserExit (type "1", a loan)
	 * for the application record, or for the product when there is none: 0 直接退出, 2 电话咨询
	 * (then dials the product's phone), 3 reported as "5", 4 the typed complaint.
	 */
	@Override
	public void onClick(View v) {
		// Reports go for the application record when there is one; e.g. with no "id" extra they go
		// for the product's id.
		String target = TextUtils.isEmpty(applyId) ? product.getId() : applyId;
		switch (v.getId()) {
		case R.id.dialog_loan_confirm_btn:// 确认
			int position = exitLoanDialog.getSelectedPosition();
			// -1 means no reason picked; the dialog stays open.
			if (position == -1) {
				showToastShort("请选择一个选项");
			} else if (position == 4) {// 发送倾诉
				String content = exitLoanDialog.getInputContent();
				// An empty complaint keeps the dialog open for typing.
				if (TextUtils.isEmpty(content)) {
					showToastShort("请输入倾诉内容");
					return;
				}
				showLoadingDialog();
				// The dialog stays open until the reply: handleUiMessage closes the screen on
				// success under feedbackCode.
				HttpRequestUtils.loadUserExit(target, content, "1", "", context, mUiHandler, tag, feedbackCode);
			} else {
				exitLoanDialog.dismiss();
				// Position 1, and any position above 4, reports nothing but still closes the
				// screen.
				if (position == 0) {
					HttpRequestUtils.loadUserExit(target, "0", "1", "", context, mUiHandler, tag, reportCode);
				} else if (position == 2) {// 电话咨询
					HttpRequestUtils.loadUserExit(target, "2", "1", "", context, mUiHandler, tag, reportCode);
					// A product without a phone uses a fixed fallback number.
					String phone = TextUtils.isEmpty(product.getPhone()) ? "400-8398-687" : product.getPhone();
					try {
						// With no dialer app, startActivity throws; the screen still closes below.
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (position == 3) {
					HttpRequestUtils.loadUserExit(target, "5", "1", "", context, mUiHandler, tag, reportCode);
				}
				// Closes without waiting for the report's reply, which handleUiMessage ignores
				// anyway.
				context.finish();
			}
			break;
		case R.id.dialog_continue_btn:// 继续
			exitLoanDialog.dismiss();
			break;
		}
	}

	/**
	 * Reports the stay on every pause with the ProductTime service: keepingtime the seconds on the
	 * page, type "1" a product page or "2" a banner page, then the product id, the click record id
	 * (imageclickid), the number of pages loaded and the statistics module.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Reckoned from onCreate like leave, so a second pause reports the whole time again, not
		// only the part since the last pause.
		long seconds = (System.currentTimeMillis() - startTime) / 1000;
		// null when no module was stored; it is then sent as an empty string.
		String module = (String) CreditApplication.getValue("module");
		HttpRequestUtils.loadJumpJigou(seconds + "", "3".equals(category) ? "2" : "1", product.getId(),
				product.getImageclickid(), pageLoadCount + "", module == null ? "" : module, context,
				mUiHandler, tag, reportCode);
	}
}
