/*
 * Shows the user's past card applications as a paged list that grows as the user scrolls to its
 * end. onCreate finds the views, then setUpDatas attaches the footer and adapter and asks for page
 * one, then setListenner wires scrolling and clicks; each step uses views set up by the one
 * before. loadCreditCards sends a request whose reply comes back through handleUiMessage. That
 * handler appends rows to the shared cards list, keeps resultList as the latest page, and resets,
 * removes or marks the footer. Both the next page number and the end of paging are read from
 * resultList.
 */
package com.iot.glb.ui.creditcard;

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
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.ui.mine.loan.CreditCardSearchActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//查询往期办卡
public class CreditCardSearchActyivity extends BaseTitleActivity {

    ListView listView;
    private LinearLayout emptyLayout;
    private TextView tipView;
    /**
     * Latest page returned by the server; it stays null until the first successful reply and
     * decides both the next page number and whether more pages exist.
     */
    private ResultList<MineCreditCard> resultList;
    /**
     * Created once by getFooterView; handleUiMessage reads this field directly, so it relies on
     * setUpDatas having built it first.
     */
    View footerView;
    private MyCreditCardAdapter adapter;
    public final int listMsgWhat = 1;
    public final int errorMsgWhat = 2;
    /**
     * Rows asked for per page, sent to the server as a string.
     */
    protected int pageSize = 15;
    /**
     * Every card loaded so far, in page order; the adapter is refreshed from this list and item
     * clicks index into it.
     */
    List<MineCreditCard> cards = new ArrayList<MineCreditCard>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_creditcard);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void handleUiMessage(Message msg) {
        // The dialog shown for the first load is hidden on every reply, whether or not it
        // succeeded.
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case listMsgWhat: {
                switch (msg.arg1) {
                    // arg1 0 matches the 0 passed to RequestController in loadCreditCards.
                    case 0:
                        // The footer goes back to its load-more state before the result is
                        // checked; a failed result switches it to the error state below.
                        showLoadingMoreProgressBar(footerView);
                        @SuppressWarnings("unchecked")
                        BaseResultList<String, MineCreditCard> data = (BaseResultList<String, MineCreditCard>) msg.obj;
                        if (isSuccessList(data)) {
                            resultList = data.getResultList();
                            if (resultList.getRows() != null && resultList.getRows().size() > 0) {
                                // Rows are appended rather than replaced, so after two full pages
                                // cards holds 30 items.
                                cards.addAll(resultList.getRows());
                                adapter.replaceItems(cards);
                                //判断是否还有更多
                                if (resultList != null && !resultList.hasNaxt() && listView.getFooterViewsCount() != 0) {
                                    listView.removeFooterView(getFooterView());
                                }
                            } else { //没有数据且是第一次加载
                                // An empty first page swaps the list for the empty layout.
                                if (cards.size() == 0) {
                                    adapter.replaceItems(cards);
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {// 如果不是第一次加载，且没有更多数据，那么不显示footerView
                                    if (listView.getFooterViewsCount() != 0)
                                        listView.removeFooterView(getFooterView());
                                }
                            }
                        } else {
                            showLoadingErrorProgressBar(footerView);
                        }
                        break;
                }
            }
            break;
            // With cards already shown and arg1 0, the footer is reset so scrolling can retry;
            // otherwise, including a failed first load, it is removed.
            case errorMsgWhat: {
                if (msg.arg1 == 0 && cards.size() != 0)
                    showLoadingMoreProgressBar(footerView);
                else
                    listView.removeFooterView(getFooterView());
                showToastShort("加载失败");
            }
            break;
        }
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("办卡进度");
        // The footer is added before setAdapter so it becomes part of the list; this call also
        // creates the footerView field used later.
        listView.addFooterView(getFooterView());
        adapter = new MyCreditCardAdapter(cards, context, R.layout.item_mine_creditcard, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
        listView.setAdapter(adapter);
        showLoadingDialog();
        loadCreditCards();
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        listView = (ListView) this.findViewById(R.id.listView);
        emptyLayout = (LinearLayout) findViewById(R.id.news_empty);
    }

    @Override
    protected void setListenner() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                // Loads only while the footer is attached and its tip text differs from
                // R.string.load, so no request goes out while the footer shows that text.
                if (listView.getFooterViewsCount() != 0 && !((TextView) (footerView.findViewById(R.id.loading_tips))).getText().toString().equals(getString(R.string.load))) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                        // The count includes the footer: with 15 cards the count is 16, and
                        // loading starts once position 15, the footer, is visible.
                        if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                            loadCreditCards();// 是否加载数据
                            showLoadingProgressBar(footerView);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check keeps a tap on the footer, whose position equals cards.size(),
                // from reaching get.
                if (cards != null && cards.size() > position) {
                    MineCreditCard card = cards.get(position);
                    // Cards without a jump URL don't open; the chosen card goes to the other
                    // CreditCardSearchActivity under the key creditcard.
                    if (card != null && !TextUtils.isEmpty(card.getJumpurl())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("creditcard", card);
                        startActivity(CreditCardSearchActivity.class, bundle);
                    }
                }
            }
        });
    }

    final void loadCreditCards() {
        // After a final page no request is made; the user is told and the footer is removed.
        if (resultList != null && !resultList.hasNaxt()) {
            showToastShort("没有更多数据");
            if (listView.getFooterViewsCount() != 0)
                listView.removeFooterView(getFooterView());
            return;
        }
        // Page 1 when nothing has loaded yet, otherwise the page after the last one received: a
        // last reply for page 3 asks for page 4.
        int page = resultList != null ? resultList.getPageNumber() + 1 : 1;
        RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SearchCreditCardOrder.getNo(), null, pageSize + "",
                page + "", null);
        Type type = new TypeToken<BaseResultList<String, MineCreditCard>>() {
        }.getType();
        RequestController<BaseResultList<String, MineCreditCard>> controller = new RequestController<BaseResultList<String, MineCreditCard>>(context, type, mUiHandler, 0);
        controller.loadData(HttpRequest.HttpMethod.POST, "", params, tag);
    }

    @Override
    public View getFooterView() {
        // One footer instance is reused so that removeFooterView removes the same view that
        // addFooterView added.
        if (footerView != null)
            return footerView;
        else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            footerView = inflater.inflate(R.layout.layout_footer_loading, null);
            return footerView;
        }
    }
}
