/*
 * Lists the user's credit card orders page by page. Each page is requested by POST with pageSize
 * 15 and decoded into BaseResultList<String, MineCreditCard>. tryLoadData asks for the first page
 * only when the fragment is visible, the adapter is attached and nothing has loaded; later pages
 * follow when a scroll stops or flings at the list's end. Replies reach handleUiMessage through
 * uiHandler, where rows are appended to creditCards and the footer is reset, marked failed or
 * removed. Tapping a row that has a jump URL opens CreditCardSearchActivity with that card.
 */
package com.iot.glb.ui.mine.loan;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.reflect.TypeToken;
import com.iot.glb.adapter.MyCreditCardAdapter;
import com.iot.glb.base.BasePostDelayFragment;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.utils.ImageLoaderUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MineCreditCardFragment extends BasePostDelayFragment  {
    
	ListView listView;
	
    private LinearLayout emptyView;
    private TextView tipsView;
    /**
     * Set by any reply that reaches the success case; tryLoadData checks it so the first page is
     * requested only once.
     */
    private boolean loaded;

    private MyCreditCardAdapter adapter;
    private ResultList<MineCreditCard> resultList;
    
	public final int MSG_SUCCESS = 1;
	public final int MSG_FAILURE = 2;
	protected int pageSize = 15;
	List<MineCreditCard> creditCards = new ArrayList<MineCreditCard>();

	@Override
	protected void setUpDatas(Bundle savedInstanceState) {
		// getFooterView creates the footer once and caches it, so the later removeFooterView calls
		// get the same object.
		listView.addFooterView(getFooterView());
		adapter = new MyCreditCardAdapter(creditCards,context,R.layout.item_mine_creditcard, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
		listView.setAdapter(adapter);
		adapterReady = true;
		tryLoadData();
	}
	@Override
	protected void setListenner() {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Paging runs only while the footer is attached and its tip text differs from the
				// R.string.load text. For example, 15 rows plus the footer give a count of 16, so
				// the next page is requested once position 15, the footer, is the last visible.
				if (listView.getFooterViewsCount() != 0
						&& !((TextView) footerView.findViewById(R.id.loading_tips)).getText().toString().equals(getString(R.string.load))) {

					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
							|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
						int visiblePos = view.getLastVisiblePosition();
						int totalitemcount = view.getCount();
						if (visiblePos >= totalitemcount - 1) {
							loadNextPage();
							showFooterLoading(footerView);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The size check ignores taps on the footer, whose position equals
				// creditCards.size().
				if(creditCards != null && creditCards.size() > position){
					MineCreditCard creditCard = creditCards.get(position);
					if(creditCard != null && !TextUtils.isEmpty(creditCard.getJumpurl())){
						Bundle bundle = new Bundle();
						bundle.putSerializable("creditcard", creditCard);
						startActivity(CreditCardSearchActivity.class, bundle);
					}
				}
			}
		});
		
	}
	
    @Override
    protected View createView(LayoutInflater inflater) {
    	rootView = inflater.inflate(R.layout.fragment_mine_creditcard, null);
    	listView = (ListView) rootView.findViewById(R.id.listView);
    	emptyView = (LinearLayout)rootView.findViewById(R.id.news_empty);
        return rootView;
    }

    public static MineCreditCardFragment newInstance() {
        return new MineCreditCardFragment();
    }

    @Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		case MSG_SUCCESS:
			switch (msg.arg1) {
			case 0:
				loaded = true;
				resetFooter(footerView);
				BaseResultList<String, MineCreditCard> result = (BaseResultList<String, MineCreditCard>) msg.obj;
				if (isSuccess(result)) {
					this.resultList = result.getResultList();
					if ((this.resultList.getRows()!=null)
							&&  (this.resultList.getRows().size()>0)) {
						creditCards.addAll(this.resultList.getRows());
						adapter.replaceItems(creditCards);
						// With no further page the footer is removed, which also stops the scroll
						// listener from paging.
						if ( this.resultList!=null&&!this.resultList.hasNaxt()
								&&listView.getFooterViewsCount() != 0) {
							listView.removeFooterView(getFooterView());
						}
					} else {
						// An empty first page swaps the list for the empty view, while an empty
						// later page only drops the footer.
						if (creditCards.size() == 0) {
							adapter.replaceItems(creditCards);
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						} else {
							if (listView.getFooterViewsCount() != 0) {
								listView.removeFooterView(getFooterView());
							}
						}
					}
				} else {
					showFooterFailed(footerView);
				}
				break;
			default:
				break;
			}
			break;

		case MSG_FAILURE:
			// If rows are already shown, the footer is reset so scrolling can retry; with no rows,
			// the footer is removed.
			if (msg.arg1 == 0 && creditCards.size()!=0) {
				resetFooter(footerView);
			} else {
				listView.removeFooterView(getFooterView());
			}
			showToast("加载失败");
			break;
		default:
			break;
		}
	}
    
    final void loadNextPage() {
		int page = 1;
		// The next page number comes from the last reply: after page 2 it asks for page 3, and
		// with no reply yet it asks for page 1. Once hasNaxt reports false, no request is sent.
		if (resultList != null && !resultList.hasNaxt()) {
			showToast("没有更多数据");
			if (listView.getFooterViewsCount() != 0) {
				listView.removeFooterView(getFooterView());
			}
			return;
		} else {
			if (resultList != null) {
				page = resultList.getPageNumber() + 1;
			}
		}
		RequestParams params = HttpDataMsgUtil.getBasicRequestData(
				SerCodeAndNo.SearchCreditCardOrder.getNo(), null, pageSize + "",page + "", null);
        Type type = new TypeToken<BaseResultList<String, MineCreditCard>>() {
        }.getType();
        RequestController<BaseResultList<String, MineCreditCard>> controller = new RequestController<BaseResultList<String, MineCreditCard>>(
        		context, type, uiHandler, 0);
        controller.loadData(HttpRequest.HttpMethod.POST, "", params, tag);
    }
    
    
    public View getFooterView() {
		if (footerView != null) {
			return footerView;
		} else {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			footerView = inflater.inflate(R.layout.layout_footer_loading, null);

			tipsView = (TextView) footerView.findViewById(R.id.loading_tips);
			return footerView;
		}
	}
    
    View footerView;

	@Override
	protected void tryLoadData() {
		// adapterReady is set only after setUpDatas attaches the adapter, so a call made before
		// that loads nothing.
		if (visibleToUser && adapterReady && !loaded) {
			showLoadingDialog();
			loadNextPage();
		}
	}
	
	private boolean adapterReady = false;

}
