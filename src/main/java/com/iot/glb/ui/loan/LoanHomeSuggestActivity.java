/*
 * Shows the product search results for the user's saved loan choices as a paged list: reloadList
 * asks for a page, handleUiMessage appends it, and a tapped product is first recorded and then
 * opened when the record reply arrives. Both requests answer on mUiHandler and are told apart by
 * msg.arg1 (pageCode or clickCode). products keeps growing across pages.
 */
package com.iot.glb.ui.loan;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iot.glb.R;
import com.iot.glb.adapter.LoanAdapter;
import com.iot.glb.base.BaseListActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.suggest.LoanSearchResultActivity;
import com.iot.glb.utils.StatisticsCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 为我推荐 (the home grid's "dktj"): the small-loan products that match what the user last chose
 * in the loan search (identity, amount and term kept in UserInfoPref), page by page. Tapping one
 * records the click under the 为我推荐 module and opens it like LoanSearchResultActivity.
 */
public class LoanHomeSuggestActivity extends BaseListActivity {

	/** Request code of the product pages (fixed by loadProductSearchNew). */
	public final int pageCode = 0;
	/**
	 * Request code of the click record; its reply opens selectedProduct.
	 */
	public final int clickCode = 1;
	protected int pageSize = 20;

	/**
	 * The last page received. It is null before the first reply and is passed back to
	 * loadProductSearchNew with each further request.
	 */
	private ResultList<Product> resultList;
	private List<Product> products = new ArrayList<Product>();
	LoanAdapter loanAdapter;
	/**
	 * Kept from the tap until the clickCode reply arrives, because openRecordedProduct needs it
	 * then.
	 */
	Product selectedProduct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_product_list);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		listView = (ListView) findViewById(R.id.listView);
	}

	@Override
	protected void setUpDatas() {
		super.setUpDatas();
		mTitle.setText("为我推荐");
		loanAdapter = new LoanAdapter(context, products);
		listView.setAdapter(loanAdapter);
		showLoadingDialog();
		reloadList();
	}

	@Override
	protected void setListenner() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer sits after the products.
				if (position >= products.size()) {
					return;
				}
				selectedProduct = products.get(position);
				// Stored so that a later application screen, such as LoanStep1Activity, sends this
				// module with its form.
				CreditApplication.putValue("module", StatisticsCode.Weiwotuijian.getNo());
				LoanSearchResultActivity.recordClick(LoanHomeSuggestActivity.this, selectedProduct, position,
						StatisticsCode.Weiwotuijian.getNo(), clickCode);
			}
		});
	}

	/**
	 * Asks for the next page of small loans ("0") for the saved identity, amount and term.
	 */
	@Override
	protected void reloadList() {
		showLoadingProgressBar(loadingView);
		UserInfoPref pref = UserInfoPref.getInstance();
		// The type "0" and the empty second argument are fixed. Only the three saved choices and
		// resultList vary between calls.
		HttpRequestUtils.loadProductSearchNew("0", "", pref.getLoanType(), pref.getLoanMoney(), pref.getLoanLimit(),
				resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
	}

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		hideLoadingDialog();
		switch (msg.what) {
		case 1:
			if (msg.arg1 == pageCode) {
				BaseResultList result = (BaseResultList) msg.obj;
				if (isSuccessList(result) && result.getResultList() != null) {
					showLoadingMoreProgressBar(loadingView);
					resultList = result.getResultList();
					if (resultList.getRows() != null) {
						products.addAll(resultList.getRows());
					}
					loanAdapter.setProducts(products);
					// The footer is removed once the last page is in; the count check skips the
					// removal when the footer is already gone.
					if (!resultList.hasNaxt() && listView.getFooterViewsCount() != 0) {
						listView.removeFooterView(getFooterView());
					}
					// The list is swapped for news_empty only when no product has arrived at all.
					// An empty later page keeps the rows already shown.
					if (products.isEmpty()) {
						listView.setVisibility(View.GONE);
						findViewById(R.id.news_empty).setVisibility(View.VISIBLE);
					}
				} else {
					showLoadingErrorProgressBar(loadingView);
				}
			} else if (msg.arg1 == clickCode) {
				LoanSearchResultActivity.openRecordedProduct(this, selectedProduct, (BaseResult) msg.obj);
			}
			break;
		case 2:
			// A failed page request puts the footer into its error state, while a failed click
			// record shows only the toast.
			if (msg.arg1 == pageCode) {
				showLoadingErrorProgressBar(loadingView);
			}
			showToastShort("加载失败");
			break;
		}
	}
}
