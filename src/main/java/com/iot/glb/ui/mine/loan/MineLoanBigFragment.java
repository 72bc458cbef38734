/*
 * Lists the user's loan applications page by page. setUpDatas attaches the footer and adapter and
 * tries the first load, the scroll listener asks for later pages, and handleUiMessage appends each
 * reply to loans and sets the footer's state. resultList and loading together gate every request,
 * so at most one page is on its way. The adapter is given this fragment as its click listener,
 * which is how a row's contact line reaches onClick.
 */
package com.iot.glb.ui.mine.loan;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.iot.glb.R;
import com.iot.glb.adapter.MyCreditAdapter;
import com.iot.glb.base.BasePostDelayFragment;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "贷款申请" tab of MineLoanActivity: the user's loan applications, page by page (the first
 * page when the tab is first shown, the next ones on scrolling to the end). Tapping one opens its
 * detail (MineLoanDetailActivityApp); the contact line of a row copies the lender's WeChat account
 * or dials its phone.
 */
public class MineLoanBigFragment extends BasePostDelayFragment implements View.OnClickListener {

	/**
	 * These match the msg.what values of the load reply handled in handleUiMessage.
	 */
	public final int MSG_SUCCESS = 1;
	public final int MSG_FAILURE = 2;
	protected int pageSize = 15;

	ListView listView;
	private LinearLayout emptyView;
	private MyCreditAdapter adapter;
	/**
	 * The last page received. It is null until the first successful reply and is passed back to
	 * the request for the following page.
	 */
	private ResultList<LoanList> resultList;
	List<LoanList> loans = new ArrayList<LoanList>();
	/**
	 * This is set once the adapter is in place, so tryLoadData cannot run before the list exists.
	 */
	private boolean adapterReady;
	/** True while a page is on its way. */
	private boolean loading;

	@Override
	protected View createView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_mine_creditcard, null);
		listView = (ListView) rootView.findViewById(R.id.listView);
		emptyView = (LinearLayout) rootView.findViewById(R.id.news_empty);
		return rootView;
	}

	@Override
	protected void setUpDatas(Bundle savedInstanceState) {
		// The footer is added before setAdapter, which older ListView versions require for it to
		// show.
		listView.addFooterView(getFooterView());
		adapter = new MyCreditAdapter(loans, context, R.layout.item_mine_loan,
				ImageLoaderUtil.getInstance().getLargeImageUtils(context), this);
		listView.setAdapter(adapter);
		adapterReady = true;
		tryLoadData();
	}

	@Override
	protected void setListenner() {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Paging runs after the first page, while the footer is attached and no page is on
				// its way.
				if (resultList != null && !loading && listView.getFooterViewsCount() != 0
						&& scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() >= view.getCount() - 1) {
					showFooterLoading(getFooterView());
					loadNextPage();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < loans.size()) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("loan_list", loans.get(position));
					startActivity(MineLoanDetailActivityApp.class, bundle);
				}
			}
		});
	}

	/**
	 * The contact line of a row (its LoanList is the tag): a WeChat account is copied, otherwise
	 * the lender's phone is dialled.
	 */
	@Override
	public void onClick(View v) {
		LoanList loan = (LoanList) v.getTag();
		// A WeChat account takes priority over a phone number; a row with neither does nothing.
		if (!TextUtils.isEmpty(loan.getWeixinno())) {
			ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(loan.getWeixinno());
			showToast("公众号已复制到剪切板");
		} else if (!TextUtils.isEmpty(loan.getCreditorphone())) {
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + loan.getCreditorphone())));
		}
	}

	@Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		// loadMineLoanData always answers with arg1 0.
		switch (msg.what) {
		case MSG_SUCCESS:
			// loading is cleared in both branches, so after a failed page the next scroll or
			// tryLoadData can try again.
			loading = false;
			resetFooter(getFooterView());
			BaseResultList result = (BaseResultList) msg.obj;
			if (isSuccess(result) && result.getResultList() != null) {
				resultList = result.getResultList();
				if (resultList.getRows() != null) {
					loans.addAll(resultList.getRows());
				}
				adapter.replaceItems(loans);
				// The list can only be empty here if no rows were ever received, since loans only
				// grows; the list then gives way to the empty view.
				if (loans.isEmpty()) {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				} else if (!resultList.hasNaxt() && listView.getFooterViewsCount() != 0) {
					listView.removeFooterView(getFooterView());
				}
			} else {
				// resultList is left unchanged, so a retry starts from the same last page.
				showFooterFailed(getFooterView());
			}
			break;
		case MSG_FAILURE:
			loading = false;
			// With rows shown the footer stays, so scrolling to the end tries again.
			if (loans.isEmpty()) {
				listView.removeFooterView(getFooterView());
			} else {
				showFooterFailed(getFooterView());
			}
			showToast("加载失败");
			break;
		}
	}

	/**
	 * Asks for the page after the last one received (the first one before any).
	 */
	final void loadNextPage() {
		// loading is set before the request so the scroll listener and tryLoadData do not send a
		// second one while this one is pending.
		loading = true;
		HttpRequestUtils.loadMineLoanData(resultList, listView, pageSize, getFooterView(), context, uiHandler, tag);
	}

	/**
	 * Loads the first page once the tab is visible and the list is ready.
	 */
	@Override
	protected void tryLoadData() {
		// All four conditions must hold. For example, once the first page has arrived resultList
		// is non-null, and later calls do nothing.
		if (visibleToUser && adapterReady && resultList == null && !loading) {
			showLoadingDialog();
			loadNextPage();
		}
	}
}
