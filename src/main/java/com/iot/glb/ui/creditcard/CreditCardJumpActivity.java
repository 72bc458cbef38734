/*
 * Hosts a credit-card application page in a WebView and handles leaving it. The card comes in
 * through the intent extras, and its url loads when the activity is created. Both the title-bar
 * back button and the hardware back key check how many seconds the user has spent on the page.
 * Leaving quickly just finishes; leaving later opens an exit dialog whose choices are reported
 * through loadUserExit, and the replies come back through handleUiMessage. Each onPause reports
 * the elapsed seconds and the page-load count against the card's remark value.
 */
package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.LogUtil;
import com.iot.glb.widght.ExitLoanDialog;
import com.iot.glb.widght.ProductNoticeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡跳转
 */
public class CreditCardJumpActivity extends BaseTitleActivity implements View.OnClickListener {

	private WebView webView;
	CreditCard creditCard;
	/**
	 * Set in onCreate; the back handlers and onPause subtract it from the current time to get the
	 * time spent on this page.
	 */
	long startTime;
	ExitLoanDialog exitLoanDialog;
	ProductNoticeDialog productNoticeDialog;
	/**
	 * Compared with msg.what in handleUiMessage and passed as the request code to loadUserExit.
	 */
	public final int firstCode = 1;
	public final int secondCode = 2;
	ProductDialogAdapter productDialogAdapter;
	ProgressBar progressBar;
	private ArrayList<String> urlHistory = new ArrayList<>();
	/**
	 * Goes up on each finished page load and down on each back step inside the WebView; onPause
	 * sends it as a string with the time report.
	 */
	int pageLoadCount = 0;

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
		hideLoadingDialog();
		switch (msg.what) {
		case firstCode:
			switch (msg.arg1) {
			case 3:// 推荐列表
				BaseResultList result = (BaseResultList) msg.obj;
				// The recommendation dialog opens only for response code 0005 with non-null rows;
				// any other reply to this case is ignored.
				if (null != result && null != result.getResponseCode() && result.getResponseCode().equals("0005") && null != result.getResultList()
						&& null != result.getResultList().getRows()) {
					List rows = result.getResultList().getRows();
					// The dialog is created once and reused if the reply arrives again.
					if (null == productNoticeDialog) {
						productNoticeDialog = new ProductNoticeDialog(context);
					}
					productNoticeDialog.show();
					productNoticeDialog.initView();
					productNoticeDialog.setNoticeTitle("推荐您选择以下产品");
					productDialogAdapter = new ProductDialogAdapter(rows, context, R.layout.item_product_dialog,
							ImageLoaderUtil.getInstance().getLargeImageUtils(context));
					productNoticeDialog.setAdapter(productDialogAdapter);
					productNoticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							if (null != productNoticeDialog) {
								productNoticeDialog.dismiss();
							}
							ProductDialogBean bean = (ProductDialogBean) productDialogAdapter.getItem(position);
							// Builds a new card from the picked product, carrying its company
							// value in the url field, then opens another jump page with it and
							// finishes this one.
							CreditCard creditCard = new CreditCard();
							creditCard.setName(bean.getName());
							creditCard.setUrl(bean.getCompany());
							creditCard.setId(bean.getId());
							creditCard.setPhone(bean.getPhone());
							Bundle bundle = new Bundle();
							bundle.putSerializable("creditcard", creditCard);
							startActivity(CreditCardJumpActivity.class, bundle);
							context.finish();
						}
					});
				}
				break;
			case 1:// 反馈
				BaseResultList feedbackResult = (BaseResultList) msg.obj;
				// Feedback reply: on success the user is thanked and the page closes, which
				// completes option 4 of the exit dialog.
				if (isSuccessList(feedbackResult)) {
					showToastShort("倾诉成功");
					context.finish();
				}
				break;
			}
			break;
		case 2:
			showToastShort("加载失败");
			break;
		}
	}

	@Override
	protected void setUpDatas() {
		// The starting intent must carry extras; if no card is stored under creditcard, nothing
		// loads and the title is left unset.
		Bundle bundle = getIntent().getExtras();
		creditCard = (CreditCard) bundle.getSerializable("creditcard");

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowContentAccess(true);
		if (creditCard != null) {

			String url = creditCard.getUrl();
			if (!TextUtils.isEmpty(url)) {
				webView.loadUrl(url);
				urlHistory.add(url);
			}

			String name = creditCard.getName();
			if (!TextUtils.isEmpty(name)) {
				mTitle.setText(name);
			} else {
				mTitle.setText("信用卡申请");
			}
		}
	}

	@Override
	protected void setListenner() {
		// Returning false lets the WebView load every link itself, so navigation stays in this
		// view and builds the history that onKeyDown walks back through.
		webView.setWebViewClient(new WebViewClient() {
			// 监听所有 链接跳转 url
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			// 页面加载完成时触发啊
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pageLoadCount++;
				LogUtil.Log.info(tag, "count数量==="+pageLoadCount);
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides; any lower value re-shows a hidden bar, so a new page load
				// brings it back.
				if(newProgress==100){
					progressBar.setVisibility(View.GONE);//加载完网页进度条消失
				}else{
					if(View.GONE==progressBar.getVisibility()){
						progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
					}
					progressBar.setProgress(newProgress);//设置进度值
				}
				super.onProgressChanged(view, newProgress);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whole seconds, e.g. 90,500 ms gives 90; with a use time of 120 the page just
				// finishes, and at 120 or more the exit dialog opens instead.
				long usedSeconds = (System.currentTimeMillis() - startTime) / 1000;
				if (usedSeconds < creditCard.getUsetime()) {// 如果使用时间小于 限制的时间 直接返回
					context.finish();
				} else {
					if (null == exitLoanDialog) {
						exitLoanDialog = new ExitLoanDialog(context);
					}
					exitLoanDialog.show();
					exitLoanDialog.initView();
					exitLoanDialog.initData();
					exitLoanDialog.setConfirmClickListener(CreditCardJumpActivity.this);
					exitLoanDialog.setContinueClickListener(CreditCardJumpActivity.this);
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
		switch (v.getId()) {
		case R.id.dialog_loan_confirm_btn:// 确认
			int position = exitLoanDialog.getSelectedPosition();
			if (position == -1) {
				showToastShort("请选择一个选项");
			} else if (position == 0) {// 直接退出
				if (null != exitLoanDialog) {
					exitLoanDialog.dismiss();
				}
				context.finish();
				// Option 0 reports reason 0 and closes; option 1 closes without any report.
				HttpRequestUtils.loadUserExit(creditCard.getId(), "" + position, "2", "", context, mUiHandler, tag, secondCode);
			} else if (position == 1) {
				if (null != exitLoanDialog) {
					exitLoanDialog.dismiss();
				}
				context.finish();
			} else if (position == 2) {// 申请电话咨询
				if (null != exitLoanDialog) {
					exitLoanDialog.dismiss();
				}
				HttpRequestUtils.loadUserExit(creditCard.getId(), "" + position, "2", "", context, mUiHandler, tag, secondCode);
				try {
					// An empty card phone falls back to a fixed number; the dial intent only fills
					// in the dialer, and a failure to start it is printed so the page still
					// finishes.
					String phone = TextUtils.isEmpty(creditCard.getPhone())?"400-8398-687":creditCard.getPhone();
					Intent phoneIntent = new Intent(
							Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					startActivity(phoneIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				context.finish();
			} else if (position == 3) {
				if (null != exitLoanDialog) {
					exitLoanDialog.dismiss();
				}
				// Option 3 is reported as 5 (3 + 2), not as its own index.
				HttpRequestUtils.loadUserExit(creditCard.getId(), "" + (position + 2), "2", "", context, mUiHandler, tag, secondCode);
				context.finish();
			} else if (position == 4) {// 发送建议
				String content = exitLoanDialog.getInputContent();
				if (TextUtils.isEmpty(content)) {
					showToastShort("请输入倾诉内容");
					return;
				}
				// Option 4 sends the typed text instead of an index and does not finish; the
				// feedback reply in handleUiMessage closes the page.
				HttpRequestUtils.loadUserExit(creditCard.getId(), content, "2", "", context, mUiHandler, tag, firstCode);
			}
			break;
		case R.id.dialog_continue_btn:// 继续
			if (null != exitLoanDialog) {
				exitLoanDialog.dismiss();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back go to the default handling; back is always consumed by returning
		// true.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back steps through the WebView history first, and the exit check runs only once no
		// earlier page is left.
		if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			pageLoadCount--;
			webView.goBack();
		} else {
			long usedSeconds = (System.currentTimeMillis() - startTime) / 1000;
			// Same time check as the title-bar back button, so both exit paths behave alike.
			if (usedSeconds < creditCard.getUsetime()) {// 如果使用时间小于 限制的时间 直接退出
				context.finish();
			} else {
				if (null == exitLoanDialog) {
					exitLoanDialog = new ExitLoanDialog(context);
				}
				exitLoanDialog.show();
				exitLoanDialog.initView();
				exitLoanDialog.initData();
				exitLoanDialog.setConfirmClickListener(this);
				exitLoanDialog.setContinueClickListener(this);
			}
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPause also runs when another screen covers this one, so the report can be sent several
		// times with growing totals; the seconds are whole, e.g. 75,900 ms sends 75.
		long usedMillis = System.currentTimeMillis() - startTime;
		HttpRequestUtils.loadJumpCreditCardTimeData(creditCard.getRemark(), (usedMillis/1000)+"", pageLoadCount+"", context, mUiHandler, tag, 0);
	}
}
