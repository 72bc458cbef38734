/*
 * Shows the second category of the user's messages as a paged ListView and marks a row read when
 * it is tapped, in the same way as the activity tab but with its own adapter and row layout.
 * loadIfReady fetches the first page once the fragment is visible and setUpAdapter has run, and
 * lazyLoad fetches later pages. Both call loadNextPage, and the replies arrive through the handler
 * in onMessageReceived. newsList is the shared list behind the adapter, and currentResult
 * remembers the last page for numbering and the end-of-data check. A successful read reply lowers
 * the stored message count and broadcasts so the host's badges refresh.
 */
package com.iot.glb.ui.mine.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.google.gson.reflect.TypeToken;
import com.iot.glb.adapter.MyNews2Adapter;
import com.iot.glb.base.BaseListFragment;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.News;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyNewsFragment extends BaseListFragment {

    /**
     * Becomes true after the first successful page reply, so loadIfReady does nothing from then
     * on.
     */
    private boolean hasLoaded;
    /**
     * Last page returned; while null, the next request is for page 1.
     */
    private ResultList<News> currentResult;
    private ArrayList<News> cachedNews;
    /**
     * Shown only when the first page has no rows at all.
     */
    private LinearLayout emptyView;
    /**
     * Set by a tap and used later by the read reply; if another row is tapped before the reply,
     * the reply updates the newer row.
     */
    private int clickedPosition;
    News selectedNews;
    /**
     * What codes for the handler: 1 is a reply, 2 a failure.
     */
    public final int messageWhatLoad = 1;
    public final int messageWhatFail = 2;
    /**
     * Rows per page; 10 rows are requested each time.
     */
    protected int pageSize = 10;
    List<News> newsList = new ArrayList<News>();
    /**
     * True from lazyLoad's send until a page reply or a failed page request, so scrolling cannot
     * stack requests.
     */
    private boolean isLoading = false;
    private boolean adapterReady = false;

    @Override
    public View createView(LayoutInflater inflater) {
        // The views are found before super.createView, so listView is set when the base code runs.
        rootView = inflater.inflate(R.layout.activity_my_news, null);
        listView = (ListView) rootView.findViewById(R.id.my_news_listView);
        emptyView = (LinearLayout) rootView.findViewById(R.id.news_empty);

        super.createView(inflater);
        return rootView;
    }


    @Override
    protected void setUpAdapter(Bundle savedInstanceState) {
        // Built on newsList; every later refresh passes this same list back through replaceItems.
        adapter = new MyNews2Adapter(newsList, context, R.layout.item_my_news2,
                ImageLoaderUtil.getInstance().getLargeImageUtils(context));
        listView.setAdapter(adapter);
        adapterReady = true;
        // Tries the first load now, in case the fragment was already visible when the adapter was
        // created.
        loadIfReady();
    }

    @Override
    protected void onMessageReceived(Message msg) {
        // Hidden on every message, whatever its kind.
        hideLoading();
        super.onMessageReceived(msg);
        switch (msg.what) {
            case messageWhatLoad:
                // arg1 0 is the page reply (built with 0 in loadNextPage); arg1 1 is read as the
                // BaseResult of the read call.
                switch (msg.arg1) {
                    case 0:
                        isLoading=false;
                        hasLoaded=true;
                        onLoadFinished(requestWhat);
                        BaseResultList<String, News> result = (BaseResultList<String, News>) msg.obj;
                        if (isResultOk(result)) {
                            currentResult = result.getResultList();
                            if (currentResult.getRows() != null && currentResult.getRows().size() > 0) {
                                // New rows are added after the old ones, so two pages of 10 give
                                // the adapter 20 rows.
                                newsList.addAll(currentResult.getRows());
                                adapter.replaceItems(newsList);
                                // No next page means the footer is taken away and no more pages
                                // are offered.
                                if (currentResult != null && !currentResult.hasNaxt()) {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            } else {
                                // No rows with an empty list shows the empty view; no rows after
                                // earlier pages only removes the footer.
                                if (newsList.size() == 0) {
                                    listView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            }
                        } else {
                            onLoadFailed(requestWhat);
                        }
                        break;
                    case 1:
                        BaseResult readResult = (BaseResult) msg.obj;
                        // Success is a response code of exactly "0000".
                        if (readResult != null && readResult.getResponseCode().equals("0000")) {
                            // The tapped row is replaced at its own index with read set to "1",
                            // keeping list order.
                            newsList.remove(clickedPosition);
                            selectedNews.setIsread("1");
                            newsList.add(clickedPosition, selectedNews);
                            adapter.replaceItems(newsList);
                            // This tab works on the stored message count.
                            int count = UserInfoPref.getInstance().getMessageCount();
                            // The count was cleared when the tab was shown; it never goes below 0.
                            if (count > 0) {
                                count -= 1;
                            }
                            // The plain message action and ACTION_MY_MESSAGE are both broadcast;
                            // the host activity's receiver rereads both counts. Each save comes
                            // before its send, so the new count is what receivers read.
                            Intent messageIntent = new Intent();
                            messageIntent.setAction("com.iot.glb.message");

                            UserInfoPref.getInstance().setMessageCount(count);
                            getActivity().sendBroadcast(messageIntent);

                            Intent intent = new Intent();
                            intent.setAction(MyNoticeActivityNew.ACTION_MY_MESSAGE);
                            UserInfoPref.getInstance().setMessageCount(count);
                            getActivity().sendBroadcast(intent);

                        } else if (readResult != null && readResult.getResponseDesc() != null) {
                            // The server text is shown if present, else a generic toast.
                            showError(readResult.getResponseDesc());
                        } else {
                            showToast("请求失败，原因未知");
                        }
                        break;
                }
                break;

            case messageWhatFail:
                // A failed page load with rows on screen ends normally; otherwise the footer is
                // removed.
                if (msg.arg1 == 0&&newsList.size()!=0) {
                    onLoadFinished(requestWhat);
                } else {
                    listView.removeFooterView(getFooterView());
                }
                // isLoading is released only for the page request, not for a failed read call.
                if (msg.arg1 == 0) {
                    isLoading=false;
                }
                showToast("加载失败");
                break;
        }

    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap beyond the last data row, such as the footer, does nothing.
                if (newsList != null && newsList.size() > position) {
                    selectedNews = (News) adapter.getItem(position);
                    clickedPosition = position;
                    // Unread rows ("0") get a read request; navigation does not wait for it.
                    if ("0".equals(selectedNews.getIsread())) {
                        HttpRequestUtils.loadNewsReadData(selectedNews.getId(), context, handler, requestTag);
                    }
                    // Rows with a product id go to the loan detail page with fixed values "2000",
                    // "12" and "0"; only rows without one but with a url open
                    // MyNoticeJumpActivity.
                    if (!TextUtils.isEmpty(selectedNews.getProductid())) {
                        Bundle bundle = new Bundle();
                        Product product = new Product();
                        product.setId(selectedNews.getProductid());
                        product.setDefaultmoney("2000");
                        bundle.putParcelable("product", product);
                        bundle.putString("loan_money", "2000");
                        bundle.putString("loan_limit", "12");
                        bundle.putString("product_id", "0");
                        Intent intent = new Intent(context, LittleLoanDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (selectedNews != null && !TextUtils.isEmpty(selectedNews.getUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("news", selectedNews);
                        startPage(MyNoticeJumpActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // A new page is sent only when none is in flight, then startLoad runs.
        if (!isLoading){
            isLoading=true;
            loadNextPage();
            startLoad(requestWhat);
        }

    }

    private void loadNextPage()
    {
        // After the last page, calls only toast and remove the footer; no request is made.
        if (currentResult != null && !currentResult.hasNaxt()) {
            showToast("没有更多数据");
            if (listView.getFooterViewsCount() != 0) {
                listView.removeFooterView(getFooterView());
            }
        } else {
            // First request is page 1; each next one is the last page number plus 1, so after page
            // 3 comes page 4.
            int pageNumber = 1;
            if (currentResult != null) {
                pageNumber = currentResult.getPageNumber() + 1;
            }
            // Only the second argument ("1") differs from MyActivityFragment's request.
            String params = HttpDataMsgUtil.getMessagelDataMasg("1", "1");
            RequestParams requestParams = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.QueryUnReadMessage.getNo(), params, pageSize + "", pageNumber + "", null);
            // The TypeToken carries the full generic type for parsing the reply.
            Type type = new TypeToken<BaseResultList<String, News>>() {}.getType();
            // 0 is the arg1 value handled as a page reply in onMessageReceived.
            RequestController<BaseResultList<String, News>> requestController = new RequestController<BaseResultList<String, News>>(context, type, handler,0);
            requestController.loadData(HttpRequest.HttpMethod.POST, "", requestParams, requestTag);
        }
    }

    @Override
    protected void loadIfReady()
    {
        // Runs the first page only when visible, adapter ready and not yet loaded; later pages
        // come from lazyLoad.
        if (isVisibleToUser&&adapterReady&&!hasLoaded)
        {
            showLoading();
            loadNextPage();
        }
    }

}
