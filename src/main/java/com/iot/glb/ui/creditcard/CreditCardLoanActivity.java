/*
 * Offers three loan entry tiles on a single screen. The first two store a module statistics code,
 * record a category and request suggested products. The reply opens the search result page with
 * the products as JSON, or shows a toast when there are none. The third tile only logs a statistic
 * and opens the credit card home page.
 */
package com.iot.glb.ui.creditcard;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.loan.suggest.LoanSearchResultActivity;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.StatisticsCode;

/**
 *信用卡贷款首页
 */
public class CreditCardLoanActivity extends BaseTitleActivity {
	private LinearLayout firstLayout;
	private LinearLayout secondLayout;
	private LinearLayout thirdLayout;
	/**
	 * Holds the last product reply; it is used only to build the bundle for the result page.
	 */
	private ResultList<Product> productList;
	public final int firstCode = 1;
	public final int secondCode = 2;
	/**
	 * Set by a tile click before its request goes out and read when the reply arrives, so a later
	 * tap overwrites it for the next reply.
	 */
	String category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditcard_loanloan);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		case firstCode:
			switch (msg.arg1) {
			case 0:
				BaseResultList baseResult = (BaseResultList) msg.obj;
				// Only case 0 is handled, which matches the code 0 both tiles pass to
				// loadSuggestProductData.
				if (isSuccessList(baseResult)) {
					productList = baseResult.getResultList();
					if (null != productList && null != productList.getRows() && productList.getRows().size() > 0) {
						Bundle bundle = new Bundle();
						// The products travel as a JSON string, since the bundle has no direct
						// slot for the result list.
						bundle.putString("product", GsonUtils.getInstance().getGson().toJson(productList));
						bundle.putString("category", category);
						startActivity(LoanSearchResultActivity.class, bundle);
					} else {
						showToastShort( "搜索结果为空");
					}
				}
				break;
			}
			break;
		case secondCode:
			showToastShort("加载失败");
			break;
		}
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("大额信用贷");
		back.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		firstLayout = (LinearLayout) findViewById(R.id.linear1);
		secondLayout = (LinearLayout) findViewById(R.id.linear2);
		thirdLayout = (LinearLayout) findViewById(R.id.linear3);
	}

	@Override
	protected void setListenner() {
		firstLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tile uses 2 both for the request and for the result page category.
				category = "2";
				showLoadingDialog();
				CreditApplication.putParam("module", StatisticsCode.CreditCardLoan.getNo());
				HttpRequestUtils.loadSuggestProductData("2", context, mUiHandler, tag, 0);
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.CreditCardLoan.getNo(), context, mUiHandler, tag, 9);
			}
		});
		secondLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				category = "7";// 接口请求用"6"，结果页的category用"7"
				showLoadingDialog();
				CreditApplication.putParam("module", StatisticsCode.GoRepayCredit.getNo());
				HttpRequestUtils.loadSuggestProductData("6", context, mUiHandler, tag, 0);
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.GoRepayCredit.getNo(), context, mUiHandler, tag, 9);
			}
		});
		thirdLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the home page right away without waiting for the statistics reply.
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HomeCreditCard.getNo(), context, mUiHandler, tag, 9);
				startActivitywithnoBundle(CreditCardHomeActivity.class);
			}
		});
	}
}
