/*
 * Shows the user's credit card progress entries as a list that loads one page at a time. onCreate
 * finds the views, then setUpDatas binds an adapter over the shared cards list and requests the
 * first page, passing mUiHandler so the reply reaches handleUiMessage. reloadList asks for further
 * pages the same way. Each successful page is appended to cards, and the footer is dropped once no
 * further page exists or an empty page arrives.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iot.glb.R;
import com.iot.glb.adapter.CreditCardAdapter;
import com.iot.glb.base.BaseListActivity;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.bean.ResultList;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡进度查询
 *
 */
public class MineCreditCardActivity extends BaseListActivity {

    private LinearLayout emptyLayout;
    private TextView tipView;
    /**
     * Values of msg.what that handleUiMessage tells apart: 1 carries a page result, 2 a failed
     * request.
     */
    public final int msgLoad = 1, msgFail = 2;

    private CreditCardAdapter adapter;
    private ResultList<MineCreditCard> resultList;
    protected int pageSize = 30;
    /**
     * Holds every page received so far; the adapter is built over this list and refreshed with it
     * after each append.
     */
    List<MineCreditCard> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_creditcard);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void setUpDatas() {
        super.setUpDatas();
        mTitle.setText("信用卡进度查询");

        // The adapter must exist before the first request goes out, because handleUiMessage
        // refreshes it when the page arrives.
        adapter = new CreditCardAdapter(cards, context, R.layout.item_mine_creditcard, AppConfig.getInstance().getOptions(context));
        listView.setAdapter(adapter);

        showLoadingDialog();
        // resultList is still null here, since nothing has loaded yet.
        HttpRequestUtils.loadMineCreditData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);

    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        listView = (ListView) findViewById(R.id.listView);
        emptyLayout = (LinearLayout) findViewById(R.id.news_empty);
    }

    @Override
    protected void handleUiMessage(Message msg) {
        // The dialog is hidden for every message, so a failed request also clears the spinner
        // shown in setUpDatas.
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case msgLoad:
                BaseResultList result = null;

                switch (msg.arg1) {
                    case 0:
                        showLoadingMoreProgressBar(loadingView);
                        result = (BaseResultList) msg.obj;
                        if (isSuccessList(result)) {
                            resultList = result.getResultList();
                            // Rows are appended after earlier pages rather than replacing them, so
                            // two full pages of 30 leave 60 cards in the adapter.
                            if (resultList.getRows() != null && resultList.getRows().size() > 0) {
                                cards.addAll(resultList.getRows());
                                adapter.refreshData(cards);
                                if (resultList != null && !resultList.hasNaxt()){
                                    if (listView.getFooterViewsCount() != 0){
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            } else {
                                // An empty page with nothing loaded swaps the list for the empty
                                // layout; an empty page after earlier ones only ends paging by
                                // removing the footer.
                                if (cards.size() == 0){
                                    adapter.refreshData(cards);
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else {
                                    if (listView.getFooterViewsCount() != 0){
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            }
                        } else {
                            showLoadingErrorProgressBar(loadingView);
                        }
                        break;
                }
                break;
            case msgFail:
                // When a page fetch fails and cards are already shown, the load-more footer stays;
                // otherwise the footer is removed.
                if (msg.arg1 == 0 && cards.size() != 0) {
                    showLoadingMoreProgressBar(loadingView);
                } else {
                    listView.removeFooterView(getFooterView());
                }
                showToastShort("加载失败");
        }
    }

    @Override
    protected void setListenner() {

        listView.setOnItemClickListener(new CreditCardItemClickListener(this));

    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // Only the input differs from the first request: the most recently received resultList is
        // passed instead of null.
        HttpRequestUtils.loadMineCreditData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
        showLoadingProgressBar(loadingView);
    }
}
