/*
 * Lists products another screen fetched and opens the one tapped after recording the tap.
 * setUpDatas titles the screen by category and parses the JSON extra into products. A tap stores
 * selectedProduct and calls recordClick; the reply in handleUiMessage goes to openRecordedProduct
 * and then to openProduct. The three static methods take any BaseActivity so other lists can run
 * the same record-then-open sequence from their own handleUiMessage. selectedProduct is the only
 * state kept between tap and reply, so with two taps before a reply, the product tapped last is
 * the one opened.
 */
package com.iot.glb.ui.loan.suggest;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.iot.glb.R;
import com.iot.glb.adapter.LoanAdapter;
import com.iot.glb.base.BaseActivity;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐结果: the suggested products a caller has already fetched. Extras: "product", the whole
 * ResultList of Product as Gson JSON, and "category", the kind asked for, which names the screen
 * ("0" 快速贷款, "1" 热门贷款, "3" 学生贷款, "2" 信用卡贷款, "7" 代还信用卡).
 * <p>
 * Tapping a product records the click (ProductTime, with the statistics module the caller stored
 * as "module") and then opens it (openProduct).
 */
public class LoanSearchResultActivity extends BaseTitleActivity {

	/**
	 * Request code of recordClick's reply; handleUiMessage opens the product only under it.
	 */
	public final int clickCode = 1;

	ListView listView;
	LoanAdapter loanAdapter;
	/**
	 * Filled once from the extra; the adapter is built on this same list.
	 */
	List<Product> products = new ArrayList<Product>();
	/**
	 * The product of the last tap, read when the click reply arrives.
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
		Bundle extras = getIntent().getExtras();
		String category = extras.getString("category");
		// An unknown or missing category titles the screen 推荐结果.
		if ("0".equals(category)) {
			mTitle.setText("快速贷款");
		} else if ("1".equals(category)) {
			mTitle.setText("热门贷款");
		} else if ("3".equals(category)) {
			mTitle.setText("学生贷款");
		} else if ("2".equals(category)) {
			mTitle.setText("信用卡贷款");
		} else if ("7".equals(category)) {
			mTitle.setText("代还信用卡");
		} else {
			mTitle.setText("推荐结果");
		}
		// A missing extra, or one without rows, leaves the list empty.
		ResultList<Product> result = GsonUtils.getInstance().getGson().fromJson(extras.getString("product"),
				new TypeToken<ResultList<Product>>() {
				}.getType());
		if (result != null && result.getRows() != null) {
			products.addAll(result.getRows());
		}
		loanAdapter = new LoanAdapter(context, products);
		listView.setAdapter(loanAdapter);
	}

	@Override
	protected void setListenner() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the adapter at the tapped position.
				selectedProduct = (Product) loanAdapter.getItem(position);
				String module = (String) CreditApplication.getValue("module");
				recordClick(LoanSearchResultActivity.this, selectedProduct, position,
						module == null ? "" : module, clickCode);
			}
		});
	}

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		hideLoadingDialog();
		switch (msg.what) {
		case 1:
			if (msg.arg1 == clickCode) {
				// Failed replies only toast, so the product is not opened.
				openRecordedProduct(this, selectedProduct, (BaseResult) msg.obj);
			}
			break;
		case 2:
			showToastShort("加载失败");
			break;
		}
	}

	/**
	 * Records the click on the product at position of a list (ProductTime, under the statistics
	 * module), with the loading dialog; the reply comes back under requestType.
	 */
	public static void recordClick(BaseActivity activity, Product product, int position, String module,
			int requestType) {
		// keepingtime is empty and type is "1"; the list position goes in the slot where
		// LittleLoanJumpActivity sends its page count, e.g. the third row sends "2".
		activity.showLoadingDialog();
		HttpRequestUtils.loadJumpJigou("", "1", product.getId(), "", position + "", module, activity.context,
				activity.mUiHandler, activity.tag, requestType);
	}

	/**
	 * The reply of recordClick: once the click is recorded, the product keeps the click's id and is
	 * opened (openProduct).
	 */
	public static void openRecordedProduct(BaseActivity activity, Product product, BaseResult result) {
		// Nothing opens when the reply fails or carries no result map.
		if (activity.isSuccess(result) && result.getResult() != null) {
			// The click id rides along in the product so LittleLoanJumpActivity can send it as
			// imageclickid with its stay record.
			product.setImageclickid((String) ((HashMap) result.getResult()).get("id"));
			openProduct(activity, product);
		}
	}

	/**
	 * Opens a product picked from a list, at its default amount and term: jump type "99" the
	 * lender's page, an empty template the small-loan detail, any other template the speed-loan
	 * detail. LoanHomeSuggestActivity opens its products the same way.
	 */
	public static void openProduct(BaseActivity activity, Product product) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("product", product);
		// A "99" product opens with only the product extra; the amount and term extras below are
		// skipped.
		if ("99".equals(product.getJumptype())) {
			activity.startActivity(LittleLoanJumpActivity.class, bundle);
			return;
		}
		bundle.putString("loan_money", product.getDefaultmoney());
		bundle.putString("loan_limit", product.getDefalutcreditdate());
		bundle.putString("product_id", "0");
		// A null or empty templet picks the small-loan detail.
		if (TextUtils.isEmpty(product.getTemplet())) {
			activity.startActivity(LittleLoanDetailActivity.class, bundle);
		} else {
			activity.startActivity(SpeedLoanDetailActivity.class, bundle);
		}
	}
}
