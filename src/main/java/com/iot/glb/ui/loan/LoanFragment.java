/*
 * Drives a loan-product search screen. Three header tabs choose a loan category, two labels open
 * pickers for amount and term, and a paged list shows the matching products. At start-up
 * createView runs, then initData, which marks the fragment ready and calls lazyLoad; lazyLoad
 * applies the dynamic tab configuration, selects a tab and requests that category's amount and
 * term options. Every network reply comes back through handleMessage and is told apart by arg1:
 * options replies (1 for yuan, 2 for 万) set defaults and start a search, product pages (0) are
 * appended to the shared products list, and jump replies (4) open a product screen. Searches share
 * loanType, searchMode, filterType and resultList, which loadProducts resets before each new
 * query, while UserInfoPref keeps chosen amounts, terms and the loan type between uses.
 */
package com.iot.glb.ui.loan;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.DateAdapter;
import com.iot.glb.adapter.LoanAdapter;
import com.iot.glb.adapter.MoneyAdapter;
import com.iot.glb.base.BaseTitleFragment;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.DefaultDate;
import com.iot.glb.bean.Dynamic;
import com.iot.glb.bean.Money;
import com.iot.glb.bean.MoneyResult;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.bean.Usertype;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.ChooseDialog;
import com.iot.glb.widght.FilterPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 贷款搜索
 */
public class LoanFragment extends BaseTitleFragment implements
        AdapterView.OnItemClickListener {
    /**
     * List header that holds the three tabs and the amount and term labels. It is inflated in
     * createView and added to listView in initData, which shifts every list position by one.
     */
    private LinearLayout headerView;

    /**
     * Category tabs. Their selected state is set only through selectTab, and the other handlers
     * read tabGeti's state to choose between the 万 (big-loan) data and the yuan data of the other
     * two tabs.
     */
    TextView tabShangban, tabScoole, tabGeti;
    /**
     * Labels for the current amount and term. Clicking either one opens the picker dialog for the
     * active tab.
     */
    TextView moneyText, monthText;
    /**
     * Tabs in the same order as searchTypes, so applyDynamicSearch can pair index i of both
     * arrays.
     */
    private TextView[] tabViews;

    private String[] limitTimes;

    /**
     * what values for replies delivered to handleMessage. MSG_SUCCESS replies are dispatched
     * further by message.arg1.
     */
    public final int MSG_SUCCESS = 1;
    public final int MSG_FAIL = 2;
    /**
     * Page size passed to every product search request.
     */
    protected int pageSize = 10;

    /**
     * Category sent with each search: "1" and "2" for the yuan tabs, "3" for tabGeti, or empty
     * when no category applies. searchMode is "0" with the yuan tabs and "1" with tabGeti, and the
     * two are always set together.
     */
    String loanType = "";
    String searchMode = "";

    LoanAdapter loanAdapter;
    private int defaultTab = 2;
    /**
     * Last page returned by the server. It is passed back into loadProductSearchNew so the
     * following page is requested, and it is set to null to restart from the first page.
     */
    ResultList<Product> resultList;
    /**
     * Accumulated rows shown by loanAdapter. A new search replaces this list rather than clearing
     * it, and the adapter is handed the list again when the next page reply arrives.
     */
    List<Product> products = new ArrayList<Product>();
    /**
     * Product tapped in the list. It is kept until the jump reply (arg1 4) arrives and is then
     * opened.
     */
    Product selectedProduct;
    /**
     * Raw amount and term lists from the yuan options reply (productMoney, creditDates) and their
     * display forms shown in the picker (moneyOptions, creditDateOptions). A picker position
     * indexes the raw and display lists alike.
     */
    ArrayList<Money> productMoney = new ArrayList<Money>();
    ArrayList<Money> moneyOptions = new ArrayList<Money>();
    ArrayList<DefaultDate> creditDates = new ArrayList<DefaultDate>();
    ArrayList<DefaultDate> creditDateOptions = new ArrayList<DefaultDate>();
    /**
     * Same four lists for tabGeti, filled from the 万 options reply, with amounts held in 万.
     */
    ArrayList<Money> wanMoneys = new ArrayList<Money>();
    ArrayList<Money> wanMoneyOptions = new ArrayList<Money>();
    ArrayList<DefaultDate> wanCreditDates = new ArrayList<DefaultDate>();
    ArrayList<DefaultDate> wanCreditDateOptions = new ArrayList<DefaultDate>();
    /**
     * Last picked positions, -1 until the first pick. creditDateIndex and wanCreditDateIndex let a
     * repeated pick of the same term skip the reload.
     */
    private int moneyIndex = -1;
    private int creditDateIndex = -1;
    private int wanMoneyIndex = -1;
    private int wanCreditDateIndex = -1;
    // 0 期限选择, 1 金额选择
    int pickerType = -1;

    /**
     * Usertype codes matched against the dynamic configuration, one for each entry of tabViews in
     * the same order.
     */
    private String[] searchTypes = new String[]{"0", "4", "1"};
    MoneyAdapter moneyAdapter;
    DateAdapter dateAdapter;
    /**
     * Picker dialog, created on the first amount or term click and reused afterwards. This
     * fragment is its item listener.
     */
    ChooseDialog chooseDialog;
    /**
     * Current choices for the yuan tabs (amount in yuan, term in months) and for tabGeti (amount
     * in 万, term in months). Each stays null until an options reply or a pick sets it.
     */
    String selectedCreditDate = null;
    String selectedMoney = null;
    String selectedWanCreditDate = null;
    String selectedWanMoney = null;
    /**
     * True while a next-page request is in flight, so scrolling does not start a second one. It is
     * cleared by the page reply or by a failed reply with arg1 0.
     */
    boolean loadingMore = false;
    /**
     * Filter index from FilterPopWindow, held as a string. It stays "0" until the user picks a
     * filter.
     */
    String filterType = "0";
    ListView listView;

    /**
     * lazyLoad checks this flag, so no start-up request runs before initData has built the list
     * and the filter window.
     */
    private boolean ready = false;
    FilterPopWindow filterPopWindow;
    /**
     * Set when the first product page reply arrives; after that, lazyLoad no longer repeats the
     * start-up requests.
     */
    private boolean dataLoaded;

    /**
     * Wires the list and the title bar. It depends on the views that createView found.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        titleText.setText("贷款搜索");


        // Header and footer are added before setAdapter. The header takes list position 0, which
        // the item click handler subtracts.
        listView.addHeaderView(headerView);
        listView.addFooterView(getFooterView());
        loanAdapter = new LoanAdapter(context, products);
        listView.setAdapter(loanAdapter);

        titleLeft.setVisibility(View.GONE);

        limitTimes = getResources().getStringArray(R.array.limit_time);

        titleRight.setVisibility(View.VISIBLE);
        titleRight.setImageResource(R.drawable.btn_filter_selector);
        filterPopWindow = new FilterPopWindow(context);

        // ready is set only after the list, the adapter and filterPopWindow exist, because
        // lazyLoad and the listeners use them.
        ready = true;
        lazyLoad();
    }

    /**
     * Sets rootView before super.createView runs, then inflates the header separately, because the
     * header goes into the list rather than the layout.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_little_loan, null);
        super.createView(inflater);

        headerView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.hearderview_littleloan, null);

        listView = (ListView) rootView.findViewById(R.id.company_loan_listView);

        tabGeti = (TextView) headerView.findViewById(R.id.little_geti);
        tabShangban = (TextView) headerView.findViewById(R.id.little_shangban);
        tabScoole = (TextView) headerView.findViewById(R.id.little_scoole);
        moneyText = (TextView) headerView.findViewById(R.id.company_money);
        monthText = (TextView) headerView.findViewById(R.id.company_month);

        // The order must match searchTypes, since applyDynamicSearch pairs the two arrays by
        // index.
        tabViews = new TextView[]{tabShangban, tabScoole, tabGeti};

        return rootView;
    }


    /**
     * Handles the replies to every request, calling hideLoading first each time. MSG_SUCCESS
     * replies are split by arg1: 1 is the yuan options, 2 the 万 options, 0 a product page and 4 a
     * jump record. MSG_FAIL shows a toast and repairs the footer.
     */
    @Override
    protected void handleMessage(Message message) {
        hideLoading();
        super.handleMessage(message);

        switch (message.what) {
            case MSG_SUCCESS:
                switch (message.arg1) {
                    // Yuan options reply. Only a non-null result whose response code equals "0000"
                    // is used; it stores the amount and term lists, chooses the labels and then
                    // requests the first page of products.
                    case 1:
                        MoneyResult moneyResult = (MoneyResult) message.obj;

                        if (moneyResult != null && moneyResult.getResponseCode() != null) {
                            if (moneyResult.getResponseCode().equals("0000")) {
                                if (moneyResult.getResult() != null) {
                                    productMoney = moneyResult.getResult()
                                            .getProductmoney();
                                    // productMoney and moneyOptions must come from the same reply,
                                    // because a picker position is used as an index into both.
                                    moneyOptions = FileUtil.formatMoneyList(productMoney, 2);

                                    creditDates = moneyResult.getResult()
                                            .getProductcreditdate();
                                    creditDateOptions = FileUtil.formatDateList(creditDates);

                                    if (moneyResult.getResult().getDefaultmoney() != null) {

                                        // A stored amount wins over the server default, and an
                                        // empty server default falls back to 3000. For example,
                                        // nothing stored and a default of "" show "3000元". None of
                                        // this runs when the reply has no default at all.
                                        if (TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney())) {
                                            selectedMoney = TextUtils.isEmpty(moneyResult.getResult().getDefaultmoney()) ? "3000" : moneyResult.getResult().getDefaultmoney();
                                            moneyText.setText(selectedMoney + "元");
                                        } else {
                                            selectedMoney = UserInfoPref.getInstance().getLoanMoney();
                                            moneyText.setText(UserInfoPref.getInstance().getLoanMoney() + "元");
                                        }

                                    }

                                    if (moneyResult.getResult()
                                            .getDefaultcreditdate() != null) {
                                        // The term follows the same rule: the stored limit first,
                                        // then the server default, then 12 months.
                                        if (TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit())) {
                                            selectedCreditDate = TextUtils.isEmpty(moneyResult.getResult().getDefaultcreditdate())?"12":moneyResult.getResult().getDefaultcreditdate();
                                            monthText.setText(selectedCreditDate + "个月");
                                        } else {
                                            selectedCreditDate = UserInfoPref.getInstance().getLoanLimit();
                                            monthText.setText(UserInfoPref.getInstance().getLoanLimit() + "个月");
                                        }

                                    }
                                    // The search sends only stored values. With nothing stored,
                                    // moneyId and timeId are empty even though defaults were shown
                                    // on the labels above.
                                    String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                                    String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                                    // The footer may have been removed when an earlier search ran
                                    // out of pages, so it is added back before paging resumes.
                                    if (listView.getFooterViewsCount() == 0) {
                                        listView.addFooterView(getFooterView());
                                    }

                                    showLoading();
                                    // This case does not reset resultList or products. The tab
                                    // handlers that request yuan options reset both first, and at
                                    // start-up both are still at their initial values.
                                    HttpRequestUtils.loadProductSearchNew(
                                            searchMode, "", loanType, moneyId, timeId,
                                            filterType, resultList, listView,
                                            pageSize, getFooterView(), context, handler, requestTag);
                                }

                            }
                        }
                        break;
                    // 万 options reply for tabGeti. It mirrors case 1 with the wan lists, then
                    // switches the search to loanType "3" and searchMode "1" and resets paging
                    // before searching.
                    case 2: {
                        MoneyResult moneyResultWan = (MoneyResult) message.obj;
                        if (moneyResultWan != null && moneyResultWan.getResponseCode() != null) {

                            if (moneyResultWan.getResponseCode().equals("0000")) {
                                if (moneyResultWan.getResult() != null) {
                                    wanMoneys = moneyResultWan.getResult()
                                            .getProductmoney();
                                    // wanMoneys and wanMoneyOptions are indexed by the same picker
                                    // position, so both are replaced together.
                                    wanMoneyOptions = FileUtil.formatMoneyList(wanMoneys, 1);

                                    wanCreditDates = moneyResultWan.getResult()
                                            .getProductcreditdate();
                                    wanCreditDateOptions = FileUtil
                                            .formatDateList(wanCreditDates);

                                    // Same rules in 万: a stored big-loan amount wins, even with no
                                    // default from the server, and an empty default falls back to 2 万.
                                    if (moneyResultWan.getResult().getDefaultmoney() != null || !TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney())) {
                                        if (TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney())) {
                                            selectedWanMoney = TextUtils.isEmpty(moneyResultWan.getResult().getDefaultmoney()) ? "2" : moneyResultWan.getResult().getDefaultmoney();
                                            moneyText.setText(selectedWanMoney + "万");
                                        } else {
                                            selectedWanMoney = UserInfoPref.getInstance().getBigLoanMoney();
                                            moneyText.setText(UserInfoPref.getInstance().getBigLoanMoney() + "万");
                                        }
                                    }

                                    if (moneyResultWan.getResult()
                                            .getDefaultcreditdate() != null) {
                                        // Term default for tabGeti: the stored big-loan limit,
                                        // otherwise the server default, otherwise 12.
                                        if (TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanLimit())) {
                                            selectedWanCreditDate = TextUtils.isEmpty(moneyResultWan.getResult().getDefaultcreditdate()) ? "12" : moneyResultWan.getResult().getDefaultcreditdate();
                                            monthText.setText(selectedWanCreditDate + "个月");
                                        } else {
                                            selectedWanCreditDate = UserInfoPref.getInstance().getBigLoanLimit();
                                            monthText.setText(UserInfoPref.getInstance().getBigLoanLimit() + "个月");
                                        }
                                    }
                                    showLoading();
                                    // The category is switched here, not in the tab click, because
                                    // the click requests these options only while wanMoneys is
                                    // empty.
                                    loanType = "3";
                                    searchMode = "1";
                                    resultList = null;
                                    products = new ArrayList<>();

                                    // Big-loan amounts are held in 万 and sent in yuan, e.g. "2"
                                    // becomes "20000". The amount is sent only when the user has
                                    // stored a big-loan amount; otherwise it is empty and no
                                    // amount filter is applied. selectedWanMoney then holds the stored
                                    // amount, a whole number.
                                    String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney()) ? "" : (Integer.parseInt(selectedWanMoney) * 10000)+"";
                                    String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanLimit()) ? "" : UserInfoPref.getInstance().getBigLoanLimit();
                                    if (listView.getFooterViewsCount() == 0) {
                                        listView.addFooterView(getFooterView());
                                    }

                                    showLoading();
                                    HttpRequestUtils.loadProductSearchNew(
                                            searchMode, "", loanType, moneyId, timeId,
                                            filterType, resultList, listView,
                                            pageSize, getFooterView(), context, handler, requestTag);

                                }

                            }
                        }
                        break;
                    }
                    // Product page reply. It clears the paging flag, marks start-up as done and
                    // puts the footer back to its idle state before it inspects the result.
                    case 0:
                        BaseResultList baseResultList = (BaseResultList) message.obj;
                        loadingMore = false;

                        dataLoaded = true;
                        setFooterNormal(loadingView);

                        if (isResultOk(baseResultList)) {
                            resultList = baseResultList.getResultList();

                            // Non-empty page: the rows are appended and the adapter gets the whole
                            // list. When hasNaxt reports no further page the footer is removed,
                            // and that also stops the scroll listener from paging.
                            if (resultList != null && resultList.getRows() != null && resultList.getRows().size() > 0) {
                                products.addAll(resultList.getRows());
                                loanAdapter.setProducts(products);
                                if (resultList != null && !resultList.hasNaxt() && listView.getFooterViewsCount() != 0) {
                                    listView.removeFooterView(getFooterView());
                                }

                            } else if (products.size() == 0) {
                                // Empty first page: the adapter is given the empty list, so rows
                                // from an earlier search disappear, and the footer is dropped.
                                loanAdapter.setProducts(products);
                                listView.removeFooterView(getFooterView());

                            } else {
                                // Empty page after earlier rows: nothing more is left to load, so
                                // the footer is removed.
                                if (listView.getFooterViewsCount() != 0) {
                                    listView.removeFooterView(getFooterView());
                                }
                            }
                        } else {
                            // A reply that fails isResultOk leaves the rows in place and shows the
                            // footer's failed state.
                            setFooterFailed(loadingView);
                        }
                        break;
                    // Jump reply for the tapped product. Its id is stored on selectedProduct; a
                    // jumptype of "99" opens LittleLoanJumpActivity, and any other product goes
                    // through openProduct.
                    case 4:
                        BaseResult result = (BaseResult) message.obj;
                        if (isResultOk(result)) {
                            if (result != null && result.getResult() != null) {
                                // The result is read as a map, and its "id" entry is taken as a
                                // string.
                                String id = (String) ((HashMap) result.getResult()).get("id");
                                if (selectedProduct != null)
                                    selectedProduct.setImageclickid(id);

                                if ("99".equals(selectedProduct.getJumptype())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("product", selectedProduct);
                                    openActivity(LittleLoanJumpActivity.class, bundle);
                                } else {
                                    openProduct(selectedProduct);
                                }
                            }
                        }
                        break;
                }
                break;
            // With rows on screen, the footer returns to idle so the user can scroll again to
            // retry. With no rows, the footer is removed.
            case MSG_FAIL:
                showToast("加载失败");
                if (products.size() != 0) {
                    setFooterNormal(loadingView);
                } else {
                    listView.removeFooterView(getFooterView());
                }

                // Only a failure with arg1 0, the code used for page replies, clears loadingMore;
                // the scroll listener is the only place that sets it.
                if (message.arg1 == 0) {
                    loadingMore = false;
                }
                break;
        }
    }

    /**
     * Attaches every view handler. Each search path builds its parameters the same way: the yuan
     * tabs send the stored amount and limit unchanged, and tabGeti sends the 万 amount times 10000
     * and the stored big-loan limit. Each value is empty when nothing is stored.
     */
    @Override
    protected void initListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Paging starts only while the footer is attached, no page request is pending, and
                // the list is idle or flinging. Removing the footer is how the other handlers end
                // paging.
                if (listView.getFooterViewsCount() != 0
                        && !((TextView) loadingView.findViewById(R.id.loading_tips))
                        .getText().equals(R.string.load) && !loadingMore
                        && (scrollState == SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {
                    // getCount includes the header and the footer, so this fires once the footer
                    // row is in view. For example, 10 rows give a count of 12, and position 11
                    // must be visible.
                    if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                        // Chooses the yuan or 万 parameters from tabGeti's state. resultList is
                        // passed unchanged, so the page after the last one received is requested.
                        if (!tabGeti.isSelected()) {
                            loadingMore = true;
                            setFooterLoading(loadingView);
                            String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            HttpRequestUtils.loadProductSearchNew(
                                    searchMode, "", loanType, moneyId, timeId,
                                    filterType, resultList, listView,
                                    pageSize, getFooterView(), context, handler, requestTag);
                        } else {
                            loadingMore = true;
                            setFooterLoading(loadingView);
                            String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney()) ? "" : (Integer.parseInt(selectedWanMoney) * 10000)+"";
                            String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanLimit()) ? "" : UserInfoPref.getInstance().getBigLoanLimit();
                            HttpRequestUtils.loadProductSearchNew(
                                    searchMode, "", loanType, moneyId, timeId,
                                    filterType, resultList, listView,
                                    pageSize, getFooterView(), context, handler, requestTag);
                        }
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the header and the last position is the footer, so only positions
                // 1 to products.size() map to rows, at index position - 1. With 3 rows, positions
                // 1 to 3 qualify.
                if (position > 0 && products != null
                        && products.size() + 1 > position) {
                    selectedProduct = (Product) loanAdapter
                            .getItem(position - 1);// 注意有headerview

                    // The statistics module code is stored globally before the jump request is
                    // sent. That request's reply comes back with arg1 4.
                    CreditApplication.getInstance().put("module", StatisticsCode.LoanSearch.getNo());
                    showLoading();
                    HttpRequestUtils.loadJumpJigou(
                            "", "1", selectedProduct.getId(),
                            "", "", StatisticsCode.LoanSearch.getNo(),
                            context, handler, requestTag, 4);

                }

            }
        });

        // On the first use of tabGeti (wanMoneys empty), the 万 options are fetched and case 2 of
        // handleMessage runs the search. Later uses reuse the loaded lists and search directly,
        // once selectedWanCreditDate has been set.
        tabGeti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!tabGeti.isSelected()) {
                    if (wanMoneys != null && wanMoneys.size() < 1) {
                        showLoading();
                        HttpRequestUtils.loadLoanMoneyAndTimeData("1", context, handler, requestTag,
                                2);
                    } else {
                        if (selectedWanCreditDate != null) {
                            loanType = "3";
                            searchMode = "1";
                            moneyText.setText(selectedWanMoney + "万");
                            monthText.setText(selectedWanCreditDate + "个月");
                            resultList = null;
                            products = new ArrayList<>();
                            String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney()) ? "" : (Integer.parseInt(selectedWanMoney) * 10000)+"";
                            String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanLimit()) ? "" : UserInfoPref.getInstance().getBigLoanLimit();
                            loadProducts(timeId, moneyId);
                        }
                    }
                }
                // The tab is marked selected and the stored type is set to "3" even when no search
                // starts here, for example while the options are still loading or when the tab was
                // already selected.
                selectTab(0);
                UserInfoPref.getInstance().setLoanType("3");
            }
        });

        // Before the yuan options have loaded, the tab selects itself, resets paging and fetches
        // them, and case 1 then searches. Once they have loaded, it updates the labels and
        // searches only if the tab was not already selected.
        tabShangban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (productMoney != null && productMoney.size() < 1) {
                    selectTab(1);
                    loanType = "1";
                    searchMode = "0";
                    UserInfoPref.getInstance().setLoanType(loanType);
                    products = new ArrayList<>();
                    resultList = null;
                    showLoading();
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(getFooterView());
                    }
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, handler, requestTag,
                            1);
                } else {
                    loanType = "1";
                    searchMode = "0";

                    // && binds tighter than ||, so this passes when creditDates is non-empty or a
                    // term has already been chosen.
                    if (creditDates != null && creditDates.size() >= 1 || selectedCreditDate != null) {
                        moneyText.setText(selectedMoney + "元");
                        monthText.setText(selectedCreditDate + "个月");
                        // Clicking the tab that is already selected changes only the labels and
                        // sends no new search.
                        if (!tabShangban.isSelected()) {
                            String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            loadProducts(timeId, moneyId);
                        }
                        selectTab(1);
                        UserInfoPref.getInstance().setLoanType("1");
                    }
                }
            }
        });
        // Same flow as tabShangban, but with loanType "2". After a switch, the footer is also
        // added back if it is missing.
        tabScoole.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (productMoney != null && productMoney.size() < 1) {
                    loanType = "2";
                    searchMode = "0";
                    selectTab(2);
                    UserInfoPref.getInstance().setLoanType(loanType);
                    products = new ArrayList<>();
                    resultList = null;
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(getFooterView());
                    }
                    showLoading();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, handler, requestTag,
                            1);
                } else {
                    loanType = "2";
                    searchMode = "0";

                    if (creditDates != null && creditDates.size() >= 1 || selectedCreditDate != null) {
                        moneyText.setText(selectedMoney + "元");
                        monthText.setText(selectedCreditDate + "个月");
                        if (!tabScoole.isSelected()) {
                            String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            loadProducts(timeId, moneyId);
                        }
                        selectTab(2);
                        UserInfoPref.getInstance().setLoanType(loanType);
                        if (listView.getFooterViewsCount() == 0) {
                            listView.addFooterView(getFooterView());
                        }
                    }
                }
            }
        });

        // Opens the term picker for the active tab, or shows a toast when that tab's term options
        // are empty. pickerType 0 tells onItemClick that the tapped position refers to a term
        // list.
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (chooseDialog == null)
                    chooseDialog = new ChooseDialog(context);

                pickerType = 0;
                if (!tabGeti.isSelected()) {
                    if (creditDateOptions == null
                            || creditDateOptions.size() == 0) {
                        showToast("加载失败");
                        return;
                    }

                    chooseDialog.show();
                    // The dialog is shown before a fresh adapter is built. The adapter is attached
                    // after the branch, and more than five options give the dialog its medium
                    // height.
                    dateAdapter = new DateAdapter(creditDateOptions, context,
                            R.layout.simple_spinner_item);
                    if (creditDateOptions != null
                            && creditDateOptions.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                } else {
                    if (wanCreditDateOptions == null
                            || wanCreditDateOptions.size() == 0) {
                        showToast("加载失败");
                        return;
                    }

                    chooseDialog.show();
                    dateAdapter = new DateAdapter(wanCreditDateOptions, context,
                            R.layout.simple_spinner_item);
                    if (wanCreditDateOptions != null
                            && wanCreditDateOptions.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                }
                chooseDialog.setListAdapter(dateAdapter);
                chooseDialog.setItemClickListener(LoanFragment.this);

            }
        });

        // Amount picker. It follows the same pattern with pickerType 1 and the yuan or 万 amount
        // options.
        moneyText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (chooseDialog == null)
                    chooseDialog = new ChooseDialog(context);

                pickerType = 1;

                if (!tabGeti.isSelected()) {
                    if (moneyOptions == null || moneyOptions.size() == 0) {
                        showToast("加载失败");
                        return;
                    }

                    chooseDialog.show();
                    moneyAdapter = new MoneyAdapter(moneyOptions, context,
                            R.layout.simple_spinner_item);
                    if (moneyOptions != null && moneyOptions.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                } else {
                    if (wanMoneyOptions == null || wanMoneyOptions.size() == 0) {
                        showToast("加载失败");
                        return;
                    }
                    chooseDialog.show();
                    moneyAdapter = new MoneyAdapter(wanMoneyOptions, context,
                            R.layout.simple_spinner_item);

                    if (wanMoneyOptions != null && wanMoneyOptions.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                }
                chooseDialog.setListAdapter(moneyAdapter);
                chooseDialog.setItemClickListener(LoanFragment.this);
            }

        });

        // Opens the filter window anchored to the title's right button.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopWindow.showAt(titleRight);
            }
        });
        // Stores the chosen index as filterType and reruns the current category's search from the
        // first page. This happens only when that category's terms have loaded or a term has been
        // chosen.
        filterPopWindow.setOnSelectListener(new FilterPopWindow.OnSelectListenner() {

            @Override
            public void onSelect(int index) {
                filterType = index + "";
                if (tabGeti.isSelected()) {
                    if (wanCreditDates != null && wanCreditDates.size() >= 1 || selectedWanCreditDate != null) {
                        String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney()) ? "" : (Integer.parseInt(selectedWanMoney) * 10000)+"";
                        String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanLimit()) ? "" : UserInfoPref.getInstance().getBigLoanLimit();
                        loadProducts(timeId, moneyId);
                    }
                } else {


                    if (creditDates != null && creditDates.size() >= 1 || selectedCreditDate != null) {
                        String moneyId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                        String timeId = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                        loadProducts(timeId, moneyId);
                    }

                }
            }
        });
        // Sets the activity window's alpha back to 1 when the filter window closes.
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Starts a search from the first page with the current loanType, searchMode and filterType.
     * resultList is set to null so no earlier page is passed, products is replaced so case 0
     * appends into an empty list, and the footer is added back if an earlier search removed it.
     */
    private void loadProducts(String timeId, String moneyId) {
        showLoading();
        resultList = null;
        products = new ArrayList<>();
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(getFooterView());
        }
        HttpRequestUtils.loadProductSearchNew(
                searchMode, "", loanType, moneyId, timeId, filterType,
                resultList, listView, pageSize, getFooterView(), context, handler, requestTag);
    }


    /**
     * Index 0 is tabGeti, 1 is tabShangban and 2 is tabScoole, which differs from the order of
     * tabViews. Any other value leaves the tabs unchanged.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                tabGeti.setSelected(true);
                tabShangban.setSelected(false);
                tabScoole.setSelected(false);
                break;
            case 1:
                tabGeti.setSelected(false);
                tabShangban.setSelected(true);
                tabScoole.setSelected(false);
                break;
            case 2:
                tabGeti.setSelected(false);
                tabShangban.setSelected(false);
                tabScoole.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * 选择后
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 关闭弹窗
        chooseDialog.dismiss();

        // Applies a picker choice. pickerType says whether position is a term (0) or an amount
        // (1), and tabGeti's state says whether it indexes the yuan lists or the 万 lists. Each
        // pick is saved to UserInfoPref and can start a fresh search.
        switch (pickerType) {
            case 0:
                if (!tabGeti.isSelected()) {


                    // The label shows the display form, while selectedCreditDate and the stored
                    // limit take the raw value at the same position.
                    if (creditDateOptions != null
                            && creditDateOptions.size() > position) {
                        monthText
                                .setText(creditDateOptions.get(position).getCreditdate());
                    }
                    if (creditDates != null && creditDates.size() >= 0
                            && creditDates.size() >= position) {
                        selectedCreditDate = creditDates.get(position)
                                .getCreditdate();
                        UserInfoPref.getInstance().setLoanLimit(selectedCreditDate);
                        String moneyId;
                        String timeId;
                        if (moneyIndex == -1) {

                            moneyId = selectedMoney;
                        } else {
                            moneyId = productMoney.get(moneyIndex).getMoney();
                        }
                        timeId = selectedCreditDate;
                        // Picking the same term position as last time skips the reload, but the
                        // position is still recorded below.
                        if (creditDateIndex == position) {
                        }

                        else if (creditDates != null
                                && creditDates.size() > position) {
                            // Searches with the new term and the stored loan amount.
                            loadProducts(timeId, UserInfoPref.getInstance().getLoanMoney());
                        }
                        creditDateIndex = position;
                    }
                } else {

                    if (wanCreditDateOptions != null
                            && wanCreditDateOptions.size() > position) {
                        monthText.setText(wanCreditDateOptions.get(position)
                                .getCreditdate());
                    }

                    String moneyNum = "";

                    if (wanCreditDates != null && wanCreditDates.size() >= 0
                            && wanCreditDates.size() >= position) {
                        selectedWanCreditDate = wanCreditDates.get(position)
                                .getCreditdate();

                        UserInfoPref.getInstance().setBigLoanLimit(selectedWanCreditDate);
                        String timeId = selectedWanCreditDate;

                        // The stored 万 amount converted to yuan; for example, "3" gives "30000".
                        // The value is empty when no amount is stored.
                        moneyNum = TextUtils.isEmpty(UserInfoPref.getInstance().getBigLoanMoney())?"":(Integer.parseInt(UserInfoPref.getInstance().getBigLoanMoney()) * 10000)+"";


                        if (wanCreditDateIndex == position) {
                        } else if (wanCreditDates != null
                                && wanCreditDates.size() > position) {
                            loadProducts(timeId, moneyNum);
                        }
                        wanCreditDateIndex = position;
                    }

                }
                break;
            case 1:
                // An amount pick reloads even when the same amount is picked again. The check
                // against creditDateIndex, which starts at -1, passes whenever creditDates is
                // non-null and holds more entries than that index.
                if (!tabGeti.isSelected()) {
                    if (moneyOptions != null && moneyOptions.size() > position) {
                        moneyText.setText(moneyOptions.get(position)
                                .getMoney());
                    }
                    if (productMoney != null && productMoney.size() >= 0
                            && productMoney.size() >= position) {
                        selectedMoney = productMoney.get(position).getMoney();
                        UserInfoPref.getInstance().setLoanMoney(selectedMoney);
                        String moneyId;
                        moneyId = selectedMoney;

                        if (creditDates != null
                                && creditDates.size() > creditDateIndex) {
                            // Searches with the stored limit and the newly picked amount.
                            loadProducts(UserInfoPref.getInstance().getLoanLimit(), moneyId);
                        }
                        moneyIndex = position;
                    }
                } else {
                    if (wanMoneyOptions != null
                            && wanMoneyOptions.size() > position) {
                        moneyText.setText(wanMoneyOptions.get(position)
                                .getMoney());
                    }
                    if (wanMoneys != null && wanMoneys.size() >= 0
                            && wanMoneys.size() >= position) {
                        selectedWanMoney = wanMoneys.get(position).getMoney();

                        // The 万 value is stored exactly as picked and converted to yuan only when
                        // a request is built.
                        UserInfoPref.getInstance().setBigLoanMoney(selectedWanMoney);

                        // The chosen 万 amount in yuan (×10000).
                        String moneyId = (Integer.parseInt(wanMoneys.get(position).getMoney()) * 10000)+"";

                        if (wanCreditDates != null
                                && wanCreditDates.size() > wanCreditDateIndex) {
                            String timeId = UserInfoPref.getInstance().getBigLoanLimit();
                            loadProducts(timeId, moneyId);
                        }
                        wanMoneyIndex = position;
                    }

                }
                break;
            default:
                break;

        }

    }

    /**
     * Routes a tapped product by tab and fields. On the yuan tabs, a product whose producttypeid
     * is "0" opens LittleLoanDetailActivity when templet is empty and SpeedLoanDetailActivity
     * otherwise. In every other case, templet "5" opens SpeedLoanDetailActivity, any other
     * non-empty templet goes to LoanStep1Activity, and an empty templet opens
     * LittleLoanDetailActivity with an empty amount and term.
     */
    private void openProduct(Product product) {
        if (!tabGeti.isSelected() && "0".equals(product.getProducttypeid())) {
            if (product != null && TextUtils.isEmpty(product.getTemplet())) {
                if (product != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    // A null selectedMoney is sent as an empty string, while loan_limit is passed
                    // as it stands.
                    bundle.putString("loan_money", selectedMoney == null ? ""
                            : selectedMoney);
                    bundle.putString("loan_limit", selectedCreditDate);
                    bundle.putString("product_id", "0");
                    openActivity(LittleLoanDetailActivity.class, bundle);
                } else {
                    showToast("产品为空");
                }
            } else {
                if (product != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", selectedMoney == null ? ""
                            : selectedMoney);
                    bundle.putString("loan_limit", selectedCreditDate);
                    bundle.putString("product_id", "0");

                    openActivity(SpeedLoanDetailActivity.class, bundle);
                } else {
                    showToast("产品为空");
                }
            }
        } else {
            if (product != null && !TextUtils.isEmpty(product.getTemplet())) {
                if ("5".equals(product.getTemplet())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", selectedMoney == null ? ""
                            : selectedMoney);
                    bundle.putString("loan_limit", selectedCreditDate);
                    bundle.putString("product_id", "0");
                    openActivity(SpeedLoanDetailActivity.class, bundle);
                } else {

                    if (product != null) {
                        // These values and the product are put into CreditApplication, and the
                        // bundle passed to LoanStep1Activity is empty. A null 万 choice is stored
                        // as an empty string.
                        CreditApplication.getInstance().put(
                                "loan_money",
                                selectedWanMoney == null ? "" : selectedWanMoney
                        );
                        CreditApplication.put(
                                "loan_limit",
                                selectedWanCreditDate == null ? "" : selectedWanCreditDate
                        );
                        CreditApplication.put("product_id", "1");
                        CreditApplication.put("templet ", product.getTemplet());
                        CreditApplication.put("product", product);

                        openActivity(LoanStep1Activity.class, new Bundle());
                    } else {
                        showToast("产品为空");
                    }
                }
            } else {
                if (product != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", "");
                    bundle.putString("loan_limit", "");
                    bundle.putString("product_id", "0");
                    openActivity(LittleLoanDetailActivity.class, bundle);
                } else {
                    showToast("产品为空");
                }
            }
        }

    }

    /**
     * Runs the start-up load once the fragment is visible and initData has finished, and stops
     * repeating after the first product page arrives. The category from applyDynamicSearch picks
     * the tab. Categories "1" and "2" and an empty one request the yuan options (reply arg1 1),
     * while "3" requests the 万 options (arg1 2).
     */
    @Override
    protected void lazyLoad() {
        if (userVisible) {
            if (ready && !dataLoaded) {
                applyDynamicSearch();

                if ("1".equals(loanType)) {
                    selectTab(1);
                    searchMode = "0";
                    showLoading();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, handler, requestTag,
                            1);
                } else if ("2".equals(loanType)) {
                    selectTab(2);
                    searchMode = "0";
                    showLoading();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, handler, requestTag,
                            1);
                } else if ("3".equals(loanType)) {
                    selectTab(0);
                    searchMode = "1";
                    showLoading();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("1", context, handler, requestTag,
                            2);
                } else {
                    // With no category, no tab is selected, and the search that follows in case 1
                    // is sent with whatever loanType and searchMode hold, empty at start-up.
                    showLoading();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, handler, requestTag,
                            1);
                }
            }
        }
    }

    public static LoanFragment newInstance() {

        return new LoanFragment();
    }


    /**
     * Does anything only when CreditApplication holds a "dynamic" entry. Each tab is hidden, then
     * shown again only if its searchTypes code appears among the configuration's usertypes.
     * Afterwards the stored loan type is read and moved off any tab that ended up hidden.
     */
    private void applyDynamicSearch() {
        if (CreditApplication.getInstance().contains("dynamic")) {
            Dynamic dynamic = (Dynamic) CreditApplication.get("dynamic");
            if (dynamic != null) {
                if (dynamic.getSearchs() != null) {
                    ArrayList<Usertype> searchs = dynamic.getSearchs();
                    if (searchs != null && searchs.size() > 0) {
                        for (int i = 0; i < searchTypes.length; i++) {
                            String searchType = searchTypes[i];
                            tabViews[i].setVisibility(View.GONE);
                            for (int j = 0; j < searchs.size(); j++) {
                                if (searchType
                                        .equals(searchs.get(j).getUsertype())) {
                                    tabViews[i].setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                        // The title comes from the first configuration entry, whichever tabs
                        // matched.
                        titleText.setText(searchs.get(0).getTitle());
                    }
                }
            }

            // Fallbacks: no stored type with tabScoole hidden gives "1", a stored "2" whose tab is
            // hidden also gives "1", and a stored "1" or "3" whose tab is hidden clears the
            // category. For example, a stored "2" with only tabShangban visible yields loanType
            // "1" and searchMode "0".
            loanType = UserInfoPref.getInstance().getLoanType();
            if (TextUtils.isEmpty(loanType)
                    && tabScoole.getVisibility() == View.GONE) {
                loanType = "1";
                searchMode = "0";
            } else {
                if ("1".equals(loanType)) {
                    if (tabShangban.getVisibility() == View.GONE) {

                        loanType = "";
                        searchMode = "";
                    }
                } else if ("2".equals(loanType)) {
                    if (tabScoole.getVisibility() == View.GONE) {
                        loanType = "1";
                        searchMode = "0";
                    }
                } else if ("3".equals(loanType)) {
                    if (tabGeti.getVisibility() == View.GONE) {
                        loanType = "";
                        searchMode = "";
                    }
                }
            }
        }

    }
}
