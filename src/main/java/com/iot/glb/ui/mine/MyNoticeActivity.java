/*
 * Shows the user's messages as a paged list and marks them read when the screen opens. onCreate
 * sets up the views and adapter, then starts the first page request and a read request; both
 * replies come back through mUiHandler as msgLoad, told apart by arg1. Pages are appended to
 * newsItems and the footer is removed when the last page or an empty page arrives. The local
 * message count is reset as soon as the screen opens, and the unread flag is cleared only after
 * the server accepts the read request.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.iot.glb.R;
import com.iot.glb.adapter.NewsAdapter;
import com.iot.glb.base.BaseListActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.News;
import com.iot.glb.bean.ResultList;
import com.iot.glb.config.AppConfig;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.net.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyNoticeActivity extends BaseListActivity {
    private LinearLayout emptyLayout;
    /**
     * Values of msg.what: 1 carries a page or read result, 2 a failed request.
     */
    public final int msgLoad = 1, msgFail = 2;
    NewsAdapter adapter;
    private ResultList<News> resultList;
    /**
     * Pages here hold 10 messages.
     */
    protected int pageSize = 10;
    private ArrayList<News> newsList;
    /**
     * Holds every page received; the adapter is built over it and refreshed with it after each
     * append.
     */
    List<News> newsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        setUpViews();
        setUpDatas();
        setListenner();

        // The first page is requested here rather than in setUpDatas, so the adapter and listView
        // must be ready before this call.
        showLoadingDialog();
        HttpRequestUtils.loadNewsData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
        // The count drops to zero at once, without waiting for the read request below to succeed.
        UserInfoPref.getInstance().setMessageCount(0);

        // The BaseResult reply to this request is handled in the arg1 1 branch.
        HttpRequestUtils.loadNewsReadData("", context, mUiHandler, tag);
    }

    @Override
    protected void handleUiMessage(Message msg) {
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case msgLoad:
                BaseResultList result = null;
                BaseResult setReadResult = null;

                // arg1 0 is a page of messages; arg1 1 is the reply to the read request.
                switch (msg.arg1) {
                    case 0:
                        showLoadingMoreProgressBar(loadingView);
                        result = (BaseResultList) msg.obj;
                        if (isSuccessList(result)) {
                            resultList = result.getResultList();
                            if (resultList.getRows() != null && resultList.getRows().size() > 0) {
                                newsItems.addAll(resultList.getRows());
                                adapter.refreshData(newsItems);
                                // The footer is removed once the server reports no next page.
                                if (resultList != null && !resultList.hasNaxt()) {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            } else {
                                // With nothing loaded, an empty page shows the empty layout; after
                                // earlier pages it only ends paging.
                                if (newsItems.size() == 0) {
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            }
                        } else {
                            showLoadingErrorProgressBar(loadingView);
                        }
                        break;
                    case 1:
                        setReadResult = (BaseResult) msg.obj;
                        // A response code of "0000" counts as success and clears the unread flag;
                        // otherwise the server's description is shown, or a generic toast when
                        // there is none.
                        if (setReadResult != null && setReadResult.getResponseCode().equals("0000")) {
                            UserInfoPref.getInstance().setHasMessage(false);
                        } else if (setReadResult != null && setReadResult.getResponseDesc() != null) {
                            showToastLong(setReadResult.getResponseDesc());
                        } else {
                            showToastShort("请求失败，原因未知");
                        }
                }
                break;
            case msgFail:
                // A failed fetch with messages already shown keeps the load-more footer; otherwise
                // the footer is removed.
                if (msg.arg1 == 0 && newsItems.size() != 0) {
                    showLoadingMoreProgressBar(loadingView);
                } else {
                    listView.removeFooterView(getFooterView());
                }
                showToastShort("加载失败");
        }
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("我的消息");
        super.setUpDatas();
        adapter = new NewsAdapter(newsItems, context, R.layout.item_my_news, AppConfig.getInstance().getOptions(context));
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListenner() {
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // Requests again with the most recently received resultList instead of the initial null.
        HttpRequestUtils.loadNewsData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
        showLoadingProgressBar(loadingView);
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        listView = (ListView) findViewById(R.id.my_news_listView);
        emptyLayout = (LinearLayout) findViewById(R.id.news_empty);
    }

}
