/*
 * Shows a paged list of loan products for one of three borrower tabs, with header controls to pick
 * a loan amount, a term and a filter. Start-up picks the tab from the saved loan type and the tabs
 * that the cached "dynamic" config allows, then requests amount and term options. Their reply
 * fills the pickers and the shown defaults and fires the first product search. Every network reply
 * comes back through handleUiMessage and is routed on arg1. Tab clicks, picker choices and filter
 * choices start new searches, and scrolling to the footer fetches the next page. Paging state
 * lives in products and resultList, and the chosen amount and term sit both in fields and in
 * UserInfoPref, which the searches read.
 */
package com.iot.glb.ui.loan.speed;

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
import com.iot.glb.base.BaseTitleActivity;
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
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.ChooseDialog;
import com.iot.glb.widght.FilterPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnItemClickListener for the amount and term picker: both header texts hand this
 * activity to ChooseDialog, and pickerType tells onItemClick which list was shown.
 */
public class LittleLoanActivity extends BaseTitleActivity implements
        AdapterView.OnItemClickListener {

    /**
     * 头部页面
     */
    private LinearLayout headerView;

    /**
     * loanList
     */
    ListView listView;

    /**
     * Adapter over products; each arriving page is handed to it again through setProducts, because
     * products is swapped for a new list on every fresh search.
     */
    LoanAdapter loanAdapter;

    /**
     * 个体户对象
     */
    TextView tabGeti;

    /**
     * 上班族对象
     */
    TextView tabShangban;

    /**
     * 学生对象
     */
    TextView tabScoole;

    /**
     * 贷款额度
     */
    TextView moneyText;

    /**
     * 贷款期限
     */
    TextView monthText;

    public final int modeOne = 1;
    public final int modeTwo = 2;

    /**
     * Page size sent with every product search request.
     */
    protected int pageSize = 10;

    /**
     * Row chosen in the list, kept until the jump reply (arg1 4) arrives and read there to open
     * the next screen.
     */
    Product selectedProduct;

    /**
     * Rows gathered across the pages of the current search. A fresh search swaps in a new empty
     * list rather than clearing this one, and the adapter only sees the new list when the next
     * page reply calls setProducts.
     */
    List<Product> products = new ArrayList<Product>();

    /**
     * 筛选选择框
     */
    FilterPopWindow filterPopWindow;

    /**
     * Last page reply, handed back to each loadProductSearchNew call. It is set to null together
     * with products whenever a search starts over, and its hasNaxt decides when the footer is
     * removed.
     */
    ResultList<Product> resultList;

    /**
     * 金额期限选择框
     */
    ChooseDialog chooseDialog;

    /**
     * 贷款类型
     * 1--上班族
     * 2--学生
     * 3--个体户
     */
    String loanType = "";

    /**
     * 搜索类型
     */
    String searchFlag = "";

    private int defaultTab = 2;

    /**
     * Tabs in the order of usertypeCodes, not the order switchTab uses: office worker, student,
     * then self-employed.
     */
    private TextView[] tabViews;
    /**
     * Config user-type codes matched against the Dynamic searchs entries; position i shows or
     * hides tabViews[i], so "0" controls 上班族, "4" 学生 and "1" 个体户.
     */
    private String[] usertypeCodes = new String[]{"0", "4", "1"};

    /**
     * 额度选择适配器
     */
    MoneyAdapter moneyAdapter;

    /**
     * Raw amount options shared by the office worker and student tabs; a picked value is read from
     * here.
     */
    ArrayList<Money> productMoneys = new ArrayList<Money>();
    /**
     * Display labels for the same options. The picker lists these, and a pick at position p reads
     * p from both lists, so the two are used position for position.
     */
    ArrayList<Money> productMoneyLabels = new ArrayList<Money>();

    /**
     * 期限选择适配器
     */
    DateAdapter dateAdapter;

    /**
     * Raw term options for the office worker and student tabs, filled from the same reply as
     * productMoneys.
     */
    ArrayList<DefaultDate> productDates = new ArrayList<DefaultDate>();
    /**
     * Term labels shown in the picker, read at the same position as productDates.
     */
    ArrayList<DefaultDate> productDateLabels = new ArrayList<DefaultDate>();

    /**
     * 个体户额度与期限
     */
    ArrayList<Money> creditMoneys = new ArrayList<Money>();
    /**
     * Labels for creditMoneys, built with a different second argument to FileUtil.toMoneyLabels
     * than the office worker labels.
     */
    ArrayList<Money> creditMoneyLabels = new ArrayList<Money>();

    /**
     * Raw self-employed term options, with creditDateLabels as their picker labels.
     */
    ArrayList<DefaultDate> creditDates = new ArrayList<DefaultDate>();
    ArrayList<DefaultDate> creditDateLabels = new ArrayList<DefaultDate>();

    /**
     * 金额期限类型
     * 0--期限
     * 1--金额
     */
    int pickerType = -1;
    /**
     * Position of the last amount pick on the office worker and student list, -1 until one is
     * made.
     */
    private int productMoneyIndex = -1;
    /**
     * Position of the last term pick; a term pick at the same position does not search again, and
     * -1 lets the first pick through.
     */
    private int productDateIndex = -1;
    /**
     * Self-employed amount pick position, -1 until one is made.
     */
    private int creditMoneyIndex = -1;
    /**
     * Self-employed term pick position; like productDateIndex, it suppresses a repeat search for
     * the same term.
     */
    private int creditDateIndex = -1;

    /**
     * 贷款期限
     */
    String loanLimit = null;

    /**
     * 贷款额度
     */
    String loanMoney = null;

    /**
     * 签单期限
     */
    String creditLimit = null;

    /**
     * 签单额度
     */
    String creditMoney = null;

    private String[] limitTimeItems;

    /**
     * 加载更多
     */
    boolean loadingMore = false;


    /**
     * 筛选类型
     */
    String filterType = "0";


    /**
     * The order of the three steps matters: setUpDatas adds the header and footer to the list
     * found in setUpViews and creates filterPopWindow, and setListenner attaches listeners to
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_loan);
        setUpViews();
        setUpDatas();
        setListenner();
    }


    /**
     * The header is inflated with no parent, and the tabs and the amount and term texts are looked
     * up inside it rather than in the activity layout; it joins the list only when setUpDatas adds
     * it as a header view.
     */
    @Override
    protected void setUpViews() {
        super.setUpViews();
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.hearderview_littleloan, null);
        listView = (ListView) findViewById(R.id.company_loan_listView);
        tabGeti = (TextView) headerView.findViewById(R.id.little_geti);
        tabShangban = (TextView) headerView.findViewById(R.id.little_shangban);
        tabScoole = (TextView) headerView.findViewById(R.id.little_scoole);

        moneyText = (TextView) headerView.findViewById(R.id.company_money);
        monthText = (TextView) headerView.findViewById(R.id.company_month);
        tabViews = new TextView[]{tabShangban, tabScoole, tabGeti};

    }

    /**
     * Every reply hides the loading dialog first. Messages with what 1 are routed on arg1: the
     * request calls here pass 1, 2 or 4 as their last argument, matching the cases below, and arg1
     * 0 carries a product page. A what of 2 is the failure path.
     */
    @Override
    protected void handleUiMessage(Message msg) {
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    // Product page reply. loadingMore is cleared at once, so scrolling can ask for
                    // another page whatever the outcome.
                    case 0:
                        loadingMore = false;
                        showLoadingMoreProgressBar(footerView);
                        BaseResultList<String, Product> productBaseResultList = (BaseResultList<String, Product>) msg.obj;
                        if (this.isSuccessList(productBaseResultList)) {
                            resultList = productBaseResultList.getResultList();
                            // Rows are appended, not replaced, so pages build up. When the reply
                            // reports no next page the footer is removed, which also stops the
                            // scroll listener, because it checks the footer count.
                            if (resultList != null && resultList.getRows() != null && resultList.getRows().size() > 0) {
                                products.addAll(resultList.getRows());
                                loanAdapter.setProducts(products);
                                if (resultList != null && !resultList.hasNaxt()) {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            } else {
                                // An empty page on an empty list still pushes that empty list to
                                // the adapter, so rows from an earlier search disappear; an empty
                                // page after earlier rows only drops the footer.
                                if (products.size() == 0) {
                                    loanAdapter.setProducts(products);
                                    listView.removeFooterView(getFooterView());
                                } else {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            }
                        } else {
                            // A failed result keeps the footer and switches it to its error state.
                            showLoadingErrorProgressBar(footerView);
                        }
                        break;
                    // Amount and term options for the office worker and student tabs. The shown
                    // amount and term come from the saved preference if there is one, otherwise
                    // from the server default, with "3000" and "12" used when that default is an
                    // empty string. A null default leaves its text untouched.
                    case 1: {
                        MoneyResult productMoneyResult = (MoneyResult) msg.obj;
                        // The reply counts only with response code "0000" and a non-null result;
                        // otherwise nothing changes and no search starts.
                        if (productMoneyResult != null && productMoneyResult.getResponseCode() != null && productMoneyResult.getResponseCode().equals("0000") && productMoneyResult.getResult() != null) {
                            productMoneys = productMoneyResult.getResult().getProductmoney();
                            productMoneyLabels = FileUtil.toMoneyLabels(productMoneys, 2);
                            productDates = productMoneyResult.getResult().getProductcreditdate();
                            productDateLabels = FileUtil.toDateLabels(productDates);
                            if (productMoneyResult.getResult().getDefaultmoney() != null) {
                                if (TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney())) {
                                    loanMoney = TextUtils.isEmpty(productMoneyResult.getResult().getDefaultmoney()) ? "3000" : productMoneyResult.getResult().getDefaultmoney();
                                    moneyText.setText(loanMoney + "元");
                                } else {
                                    loanMoney = UserInfoPref.getInstance().getLoanMoney();
                                    moneyText.setText(UserInfoPref.getInstance().getLoanMoney() + "元");
                                }
                            }
                            if (productMoneyResult.getResult().getDefaultcreditdate() != null) {
                                if (TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit())) {
                                    loanLimit = TextUtils.isEmpty(productMoneyResult.getResult().getDefaultcreditdate()) ? "12" : productMoneyResult.getResult().getDefaultcreditdate();
                                    monthText.setText(loanLimit + "个月");
                                } else {
                                    loanLimit = UserInfoPref.getInstance().getLoanLimit();
                                    monthText.setText(UserInfoPref.getInstance().getLoanLimit() + "个月");
                                }
                            }
                            // The search sends only saved preference values, so with nothing saved
                            // both go out empty even though defaults are displayed. These locals
                            // hide the loanMoney field.
                            String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            if (listView.getFooterViewsCount() == 0) {
                                listView.addFooterView(getFooterView());
                            }
                            showLoadingDialog();
                            HttpRequestUtils.loadProductSearchNew(searchFlag, "", loanType, loanMoney, loanDate, filterType, resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
                        }
                        break;
                    }
                    // Amount and term options for the self-employed tab, with amounts in 万 and
                    // defaults "2" and "12". The reply also switches the search to loanType "3"
                    // and searchFlag "1" and starts over with a new products list.
                    case 2: {
                        MoneyResult creditMoneyResult = (MoneyResult) msg.obj;
                        if ( creditMoneyResult != null && creditMoneyResult.getResponseCode() != null && creditMoneyResult.getResponseCode().equals("0000") && creditMoneyResult.getResult() != null) {
                            creditMoneys = creditMoneyResult.getResult().getProductmoney();
                            creditMoneyLabels = FileUtil.toMoneyLabels(creditMoneys, 1);
                            creditDates = creditMoneyResult.getResult().getProductcreditdate();
                            creditDateLabels = FileUtil.toDateLabels(creditDates);
                            // A saved amount is taken even when the server sends no default, as the
                            // search below parses it.
                            if (creditMoneyResult.getResult().getDefaultmoney() != null || !TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney())) {
                                if (TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney())) {
                                    creditMoney = TextUtils.isEmpty(creditMoneyResult.getResult().getDefaultmoney()) ? "2" : creditMoneyResult.getResult().getDefaultmoney();
                                    moneyText.setText(creditMoney + "万");
                                } else {
                                    creditMoney = UserInfoPref.getInstance().getCreditMoney();
                                    moneyText.setText(UserInfoPref.getInstance().getCreditMoney() + "万");
                                }
                            }
                            if (creditMoneyResult.getResult().getDefaultcreditdate() != null) {
                                if (TextUtils.isEmpty(UserInfoPref.getInstance().getCreditLimit())) {
                                    creditLimit = TextUtils.isEmpty(creditMoneyResult.getResult().getDefaultcreditdate()) ? "12" : creditMoneyResult.getResult().getDefaultcreditdate();
                                    monthText.setText(creditLimit + "个月");
                                } else {
                                    creditLimit = UserInfoPref.getInstance().getCreditLimit();
                                    monthText.setText(UserInfoPref.getInstance().getCreditLimit() + "个月");
                                }
                            }
                            showLoadingDialog();
                            loanType = "3";
                            searchFlag = "1";
                            resultList = null;
                            products = new ArrayList<Product>();
                            // Self-employed amounts are kept in units of ten thousand (shown with
                            // 万) but searched in yuan, so "2" is sent as 20000. An amount is sent
                            // only once the user has saved one. With an empty preference an empty
                            // string goes out even though a default is shown. creditMoney then
                            // holds the saved amount, an integer string.
                            String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney()) ? "" : Integer.parseInt(creditMoney) * 10000 + "";
                            String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditLimit()) ? "" : UserInfoPref.getInstance().getCreditLimit();
                            if (listView.getFooterViewsCount() == 0) {
                                listView.addFooterView(getFooterView());
                            }
                            showLoadingDialog();
                            HttpRequestUtils.loadProductSearchNew(searchFlag, "", loanType, loanMoney, loanDate, filterType, resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
                        }
                        break;
                    }
                    // 跳转至 外部机构或者贷款浏览
                    case 4:
                        // Jump record reply: the "id" in the result map is stored on the selected
                        // product as its image click id before the product is opened.
                        BaseResult baseResult = (BaseResult) msg.obj;
                        if (this.isSuccess(baseResult)  && baseResult!= null && baseResult.getResult() != null) {
                            String id = (String) ((HashMap) baseResult.getResult()).get("id");
                            if (selectedProduct != null) {
                                selectedProduct.setImageclickid(id);
                            }

                            // Jump type "99" opens LittleLoanJumpActivity with the product; any
                            // other type goes through the routing in openProductDetail.
                            if ("99".equals(selectedProduct.getJumptype())) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("product", selectedProduct);
                                startActivity(LittleLoanJumpActivity.class, bundle);
                            } else {
                                openProductDetail(selectedProduct);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Failure path. With rows already shown, the footer goes back to its load-more state
            // so the user can scroll again; with none, the footer is removed. Only the scroll
            // listener sets loadingMore, and only an arg1 of 0 clears it here.
            case 2:
                showToastShort("加载失败");
                if (products.size() != 0){
                    showLoadingMoreProgressBar(footerView);
                } else {
                    listView.removeFooterView(getFooterView());
                }
                if (msg.arg1 == 0) {
                    loadingMore = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wires up the list, then picks the starting tab from loanType as initSearchTabs left it. The
     * office worker and student tabs request option set "2", answered as arg1 1. The self-employed
     * tab requests "1", answered as arg1 2, and that handler sets its own loanType and searchFlag.
     * switchTab takes 1 for loanType "1", 2 for "2" and 0 for "3".
     */
    @Override
    protected void setUpDatas() {
        mTitle.setText("贷款搜索");
        // The header and footer go in before setAdapter; the row click handler relies on the
        // header taking position 0.
        listView.addHeaderView(headerView);
        listView.addFooterView(getFooterView());
        loanAdapter = new LoanAdapter(context, products);
        listView.setAdapter(loanAdapter);
        limitTimeItems = getResources().getStringArray(R.array.limit_time);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.btn_filter_selector);
        filterPopWindow = new FilterPopWindow(context);

        initSearchTabs();

        // 首次加载的搜索类型
        if ("1".equals(loanType)) {
            switchTab(1);
            searchFlag = "0";
            showLoadingDialog();
            HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, mUiHandler, tag, 1);
        } else if ("2".equals(loanType)) {
            switchTab(2);
            searchFlag = "0";
            showLoadingDialog();
            HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, mUiHandler, tag, 1);
        } else if ("3".equals(loanType)) {
            switchTab(0);
            searchFlag = "1";
            showLoadingDialog();
            HttpRequestUtils.loadLoanMoneyAndTimeData("1", context, mUiHandler, tag, 2);
        } else {
            // With an empty loanType no tab is selected here, yet option set "2" is fetched and
            // its reply searches with an empty loan type.
            showLoadingDialog();
            HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, mUiHandler, tag, 1);
        }
    }

    /**
     * Each listener that starts a fresh search sets loanType and searchFlag first, because
     * loadProducts and the option replies read those fields.
     */
    @Override
    protected void setListenner() {

        /**
         * 滚动加载
         */
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is fetched only while a footer is attached and no page request is
                // in flight, and only when scrolling stops or flings with the last item visible.
                // getCount includes the header and footer: with the header, 10 products and the
                // footer the count is 12, so the check passes once position 11, the footer, is on
                // screen.
                if (listView.getFooterViewsCount() != 0) {
                    TextView status = (TextView) footerView.findViewById(R.id.loading_tips);
                    if (!status.getText().equals(R.string.load) && !loadingMore) {
                        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) {
                            if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                                // Saved self-employed amounts are in 万 and are multiplied by 10000
                                // before sending; the other tabs send the saved yuan amount as it
                                // is.
                                if (!tabGeti.isSelected()) {
                                    loadingMore = true;
                                    showLoadingProgressBar(footerView);
                                    String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                                    String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                                    HttpRequestUtils.loadProductSearchNew(searchFlag, "", loanType, loanMoney, loanDate, filterType, resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
                                } else {
                                    loadingMore = true;
                                    showLoadingProgressBar(footerView);
                                    String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney()) ? "" : Integer.parseInt(creditMoney) * 10000 + "";
                                    String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditLimit()) ? "" : UserInfoPref.getInstance().getCreditLimit();
                                    HttpRequestUtils.loadProductSearchNew(searchFlag, "", loanType, loanMoney, loanDate, filterType, resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
                                }
                            }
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
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the header, so list position p maps to product p - 1; the bound
                // rejects the footer, whose position equals products.size() + 1.
                if (position > 0 && products != null && products.size() + 1 > position) {
                    selectedProduct = (Product) loanAdapter.getItem(position - 1);
                    // The module code goes into the app-wide CreditApplication store before the
                    // jump request, which passes 4 as its last argument and is handled by case 4
                    // of handleUiMessage.
                    CreditApplication.putValue("module", StatisticsCode.LoanSearch.getNo());
                    showLoadingDialog();
                    HttpRequestUtils.loadJumpJigou("", "1", selectedProduct.getId(), "", "", StatisticsCode.LoanSearch.getNo(), context, mUiHandler, tag, 4);
                }
            }
        });

        // 个体户
        tabGeti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is fetched when the tab is already selected. Without loaded
                // self-employed options they are requested, and their reply runs the search. With
                // options loaded, the search runs from the stored amount and term, but only once
                // creditLimit is known.
                if (!tabGeti.isSelected()) {
                    if (creditMoneys != null && creditMoneys.size() < 1) {
                        showLoadingDialog();
                        HttpRequestUtils.loadLoanMoneyAndTimeData("1", context, mUiHandler, tag, 2);
                    } else {
                        if (creditLimit != null) {
                            loanType = "3";
                            searchFlag = "1";
                            moneyText.setText(creditMoney + "万");
                            monthText.setText(creditLimit + "个月");
                            resultList = null;
                            products = new ArrayList<Product>();
                            String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney()) ? "" : Integer.parseInt(creditMoney) * 10000 + "";
                            String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditLimit()) ? "" : UserInfoPref.getInstance().getCreditLimit();
                            loadProducts(loanDate, loanMoney);
                        }
                    }
                }
                // The tab is selected and its type saved for later visits, even while the options
                // request is still out.
                switchTab(0);
                UserInfoPref.getInstance().setLoanType("3");
            }
        });

        //上班族
        tabShangban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no office worker options yet, paging is reset to a new empty list, the
                // options are requested, and the option reply runs the first search.
                if (productMoneys != null && productMoneys.size() < 1) {
                    switchTab(1);
                    loanType = "1";
                    searchFlag = "0";
                    UserInfoPref.getInstance().setLoanType("1");
                    products = new ArrayList<Product>();
                    resultList = null;
                    showLoadingDialog();
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(getFooterView());
                    }
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, mUiHandler, tag, 1);
                } else {
                    loanType = "1";
                    searchFlag = "0";
                    // With options present, the amount and term held in the fields are shown. A
                    // search runs only when switching from another tab, but the selection and the
                    // saved type are set either way.
                    if (productDates != null && productDates.size() >= 1 || loanLimit != null) {
                        moneyText.setText(loanMoney + "元");
                        monthText.setText(loanLimit + "个月");
                        if (!tabShangban.isSelected()) {
                            String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            loadProducts(loanDate, loanMoney);
                        }
                        switchTab(1);
                        UserInfoPref.getInstance().setLoanType("1");
                    }
                }

            }
        });

        //学生
        tabScoole.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the office worker tab but with loanType "2". Both tabs share
                // productMoneys, so options loaded by one serve the other.
                if (productMoneys != null && productMoneys.size() < 1) {
                    loanType = "2";
                    searchFlag = "0";
                    switchTab(2);
                    UserInfoPref.getInstance().setLoanType("2");
                    products = new ArrayList<Product>();
                    resultList = null;
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(getFooterView());
                    }
                    showLoadingDialog();
                    HttpRequestUtils.loadLoanMoneyAndTimeData("2", context, mUiHandler, tag, 1);
                } else {
                    loanType = "2";
                    searchFlag = "0";
                    if (productDates != null && productDates.size() >= 1 || loanLimit != null) {
                        moneyText.setText(loanMoney + "元");
                        monthText.setText(loanLimit + "个月");
                        if (!tabScoole.isSelected()) {
                            String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                            String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                            loadProducts(loanDate, loanMoney);
                        }
                        switchTab(2);
                        UserInfoPref.getInstance().setLoanType("2");
                        if (listView.getFooterViewsCount() == 0) {
                            listView.addFooterView(getFooterView());
                        }
                    }
                }
            }
        });

        // The title back button returns to MainActivity and finishes this screen, the same as
        // onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivitywithnoBundle(MainActivity.class);
                context.finish();
            }
        });

        // Opens the term picker with the current tab's labels; pickerType 0 makes onItemClick
        // treat the pick as a term. More than 5 entries calls setMediumHeight on the dialog.
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context);
                }
                pickerType = 0;
                if (!tabGeti.isSelected()) {
                    // Empty labels mean the options reply has not arrived or did not succeed, so a
                    // toast shows and no dialog opens.
                    if (productDateLabels == null || productDateLabels.size() == 0) {
                        showToastShort("加载失败");
                        return;
                    }
                    chooseDialog.show();
                    dateAdapter = new DateAdapter(productDateLabels, context,
                            R.layout.simple_spinner_item);
                    if (productDateLabels != null && productDateLabels.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                } else {
                    if (creditDateLabels == null || creditDateLabels.size() == 0) {
                        showToastShort("加载失败");
                        return;
                    }
                    chooseDialog.show();
                    dateAdapter = new DateAdapter(creditDateLabels, context,
                            R.layout.simple_spinner_item);
                    if (creditDateLabels != null && creditDateLabels.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }
                }

                chooseDialog.setListAdapter(dateAdapter);
                chooseDialog.setItemClickListener(LittleLoanActivity.this);
            }
        });

        // Amount picker, with the same flow as the term picker but using pickerType 1 and the
        // amount label lists.
        moneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context);
                }
                pickerType = 1;
                if (!tabGeti.isSelected()) {
                    if (productMoneyLabels == null || productMoneyLabels.size() == 0) {
                        showToastShort("加载失败");
                        return;
                    }
                    chooseDialog.show();
                    moneyAdapter = new MoneyAdapter(productMoneyLabels, context,
                            R.layout.simple_spinner_item);
                    if (productMoneyLabels != null && productMoneyLabels.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }

                } else {
                    if (creditMoneyLabels == null || creditMoneyLabels.size() == 0) {
                        showToastShort("加载失败");
                        return;
                    }
                    chooseDialog.show();
                    moneyAdapter = new MoneyAdapter(creditMoneyLabels, context,
                            R.layout.simple_spinner_item);
                    if (creditMoneyLabels != null && creditMoneyLabels.size() > 5) {
                        chooseDialog.setMediumHeight();
                    }

                }
                chooseDialog.setListAdapter(moneyAdapter);
                chooseDialog.setItemClickListener(LittleLoanActivity.this);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopWindow.showPopup(rightButton);
            }
        });

        // A filter choice stores its index as filterType, so index 2 gives "2". It reruns the
        // current tab's search from the saved values once that tab's options or term are known.
        filterPopWindow.setOnSelectListenner(new FilterPopWindow.OnSelectListenner() {
            @Override
            public void onSelect(int index) {
                filterType = index + "";
                if (tabGeti.isSelected()) {
                    if ((creditDates != null && creditDates.size() >= 1) || creditLimit != null) {
                        String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney()) ? "" : Integer.parseInt(creditMoney) * 10000 + "";
                        String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditLimit()) ? "" : UserInfoPref.getInstance().getCreditLimit();
                        loadProducts(loanDate, loanMoney);
                    }
                } else {
                    if ((productDates != null && productDates.size() >= 1) || loanLimit != null) {
                        String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanMoney()) ? "" : UserInfoPref.getInstance().getLoanMoney();
                        String loanDate = TextUtils.isEmpty(UserInfoPref.getInstance().getLoanLimit()) ? "" : UserInfoPref.getInstance().getLoanLimit();
                        loadProducts(loanDate, loanMoney);
                    }
                }
            }
        });

        // Resets the window alpha to fully opaque when the filter popup closes.
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


    }

    /**
     * 加载数据
     *
     * @param loanLimit
     * @param loanMoney
     */
    final void loadProducts(String loanLimit, String loanMoney) {
        // Starts a search from scratch: it drops the paging state and the product list, and
        // restores the footer if an earlier last page removed it. The term comes first in its
        // arguments, the reverse of loadProductSearchNew, so callers pass (term, amount).
        showLoadingDialog();
        resultList = null;
        products = new ArrayList<Product>();
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(getFooterView());
        }
        HttpRequestUtils.loadProductSearchNew(searchFlag, "", loanType, loanMoney, loanLimit, filterType, resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
    }

    /**
     * Selects one tab and clears the other two: 0 self-employed, 1 office worker, 2 student; any
     * other value changes nothing. The picker and search code test tabGeti.isSelected() to tell
     * the self-employed data apart from the rest.
     */
    private void switchTab(int tabIndex) {
        switch (tabIndex) {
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
     * super.onBackPressed runs first, then MainActivity is started and this activity finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivitywithnoBundle(MainActivity.class);
        context.finish();
    }

    /**
     * Picker result. The dialog is dismissed first; pickerType decides whether the position is a
     * term or an amount, and tabGeti decides between the self-employed lists and the others. The
     * label list sets the header text, and the raw list gives the value stored in the field and in
     * UserInfoPref.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseDialog.dismiss();
        switch (pickerType) {
            case 0:
                if (!tabGeti.isSelected()) {
                    if (productDateLabels != null && productDateLabels.size() > position) {
                        monthText.setText(productDateLabels.get(position).getCreditdate());
                    }
                    // A term pick searches only when its position differs from productDateIndex,
                    // so picking position 3 twice searches once. The search pairs the new term
                    // with the saved amount.
                    if (productDates != null && productDates.size() >= 0 && productDates.size() >= position) {
                        loanLimit = productDates.get(position).getCreditdate();
                        UserInfoPref.getInstance().setLoanLimit(loanLimit);
                        String money = productMoneyIndex == -1 ? loanMoney : productMoneys.get(productMoneyIndex).getMoney();
                        if (productDateIndex != position && productDates != null && productDates.size() > position) {
                            loadProducts(loanLimit, UserInfoPref.getInstance().getLoanMoney());
                        }
                        productDateIndex = position;
                    }
                } else {
                    if (creditDateLabels != null && creditDateLabels.size() > position) {
                        monthText.setText(creditDateLabels.get(position).getCreditdate());
                    }
                    if (creditDates != null && creditDates.size() >= 0 && creditDates.size() >= position) {
                        creditLimit = creditDates.get(position).getCreditdate();
                        UserInfoPref.getInstance().setCreditLimit(creditLimit);
                        // The amount for the self-employed search is the saved preference in 万
                        // times 10000, so "5" becomes "50000", or empty if nothing is saved.
                        String loanMoney = TextUtils.isEmpty(UserInfoPref.getInstance().getCreditMoney()) ? "" : Integer.parseInt(UserInfoPref.getInstance().getCreditMoney()) * 10000 + "";
                        if (creditDateIndex != position && creditDates != null && creditDates.size() > position) {
                            loadProducts(creditLimit, loanMoney);
                        }
                        creditDateIndex = position;
                    }
                }
                break;
            case 1:
                if (!tabGeti.isSelected()) {
                    if (productMoneyLabels != null && productMoneyLabels.size() > position) {
                        moneyText.setText(productMoneyLabels.get(position).getMoney());
                    }
                    // An amount pick searches even when the same position is picked again. While
                    // productDateIndex is still -1, any non-null term list passes the size check:
                    // an empty list gives 0 > -1.
                    if (productMoneys != null && productMoneys.size() >= 0 && productMoneys.size() >= position) {
                        loanMoney = productMoneys.get(position).getMoney();
                        UserInfoPref.getInstance().setLoanMoney(loanMoney);
                        if (productDates != null && productDates.size() > productDateIndex) {
                            loadProducts(UserInfoPref.getInstance().getLoanLimit(), loanMoney);
                        }
                        productMoneyIndex = position;
                    }
                } else {
                    if (creditMoneyLabels != null && creditMoneyLabels.size() > position) {
                        moneyText.setText(creditMoneyLabels.get(position).getMoney());
                    }
                    if (creditMoneys != null && creditMoneys.size() >= 0 && creditMoneys.size() >= position) {
                        creditMoney = creditMoneys.get(position).getMoney();
                        UserInfoPref.getInstance().setCreditMoney(creditMoney);
                        // The chosen 万 amount is sent in yuan, so "2" goes out as "20000", while
                        // the field and the preference keep the 万 value.
                        String loanMoney = Integer.parseInt(creditMoneys.get(position).getMoney()) * 10000 + "";
                        if (creditDates != null && creditDates.size() > creditDateIndex) {
                            loadProducts(UserInfoPref.getInstance().getCreditLimit(), loanMoney);
                        }
                        creditMoneyIndex = position;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 详情页面跳转
     *
     * @param product
     */
    private void openProductDetail(Product product) {
        // Routes a product to a detail or step screen. The outer test is whether the self-employed
        // tab is selected or the product type id is not "0". In that branch, templet "5" opens
        // SpeedLoanDetailActivity; another templet puts the self-employed amount and term into
        // CreditApplication and opens LoanStep1Activity; no templet opens LittleLoanDetailActivity
        // with an empty amount and term. Otherwise, no templet opens LittleLoanDetailActivity and
        // a templet opens SpeedLoanDetailActivity, both with the office worker amount and term.
        if (tabGeti.isSelected() || !"0".equals(product.getProducttypeid())) {
            if (product != null && !TextUtils.isEmpty(product.getTemplet())) {
                if ("5".equals(product.getTemplet())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", loanMoney == null ? "" : loanMoney);
                    bundle.putString("loan_limit", loanLimit);
                    bundle.putString("product_id", "0");
                    startActivity(SpeedLoanDetailActivity.class, bundle);
                } else {
                    if (product != null) {
                        // This path passes its values through the app-wide CreditApplication store
                        // rather than the bundle; product_id is "1" here and "0" on every bundle
                        // path.
                        CreditApplication.putValue("loan_money", creditMoney == null ? "" : creditMoney);
                        CreditApplication.putValue("loan_limit", creditLimit == null ? "" : creditLimit);
                        CreditApplication.putValue("product_id", "1");
                        CreditApplication.putValue("templet ", product.getTemplet());
                        CreditApplication.putValue("product", product);
                        startActivity(LoanStep1Activity.class, new Bundle());
                    } else {
                        showToastShort("产品为空");
                    }
                }
            } else {
                if (product != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", "");
                    bundle.putString("loan_limit", "");
                    bundle.putString("product_id", "0");
                    startActivity(LittleLoanDetailActivity.class, bundle);
                } else {
                    showToastShort("产品为空");
                }
            }
        } else {
            if (product != null && TextUtils.isEmpty(product.getTemplet())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("product", product);
                bundle.putString("loan_money", loanMoney == null ? "" : loanMoney);
                bundle.putString("loan_limit", loanLimit);
                bundle.putString("product_id", "0");
                startActivity(LittleLoanDetailActivity.class, bundle);
            } else {
                if (product != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product", product);
                    bundle.putString("loan_money", loanMoney == null ? "" : loanMoney);
                    bundle.putString("loan_limit", loanLimit);
                    bundle.putString("product_id", "0");
                    startActivity(SpeedLoanDetailActivity.class, bundle);
                } else {
                    showToastShort("产品为空");
                }
            }
        }
    }

    /**
     * Shows only the tabs that the cached "dynamic" config lists in its searchs entries and takes
     * the title from the first entry. It then reads the saved loan type and moves it to a visible
     * tab. An empty type with the student tab hidden becomes office worker. A student type with
     * its tab hidden falls back to office worker. An office worker or self-employed type with its
     * tab hidden is cleared. Without the "dynamic" key none of this runs, and loanType keeps its
     * empty start value.
     */
    private void initSearchTabs() {
        if (CreditApplication.containsKey("dynamic")) {
            Dynamic dynamic = (Dynamic) CreditApplication.getValue("dynamic");
            if (dynamic != null && dynamic.getSearchs() != null) {
                ArrayList<Usertype> userTypes = dynamic.getSearchs();
                if (userTypes != null && userTypes.size() > 0) {
                    for (int i = 0; i < usertypeCodes.length; i++) {
                        String usertypeCode = usertypeCodes[i];
                        // Each tab starts hidden and is shown only if some entry's usertype equals
                        // its code.
                        tabViews[i].setVisibility(View.GONE);
                        for (int j = 0; j < userTypes.size(); j++) {
                            if (usertypeCode.equals(userTypes.get(j).getUsertype())) {
                                tabViews[i].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    mTitle.setText(userTypes.get(0).getTitle());
                }
            }

            // loanType为空且学生tab隐藏时，默认选择上班族
            loanType = UserInfoPref.getInstance().getLoanType();
            // Only this first branch selects a tab itself; setUpDatas selects one again from
            // loanType afterwards.
            if (TextUtils.isEmpty(loanType) && tabScoole.getVisibility() == View.GONE) {
                loanType = "1";
                searchFlag = "0";
                tabShangban.setSelected(true);
            } else if ("1".equals(loanType)) {
                if (tabShangban.getVisibility() == View.GONE) {
                    loanType = "";
                    searchFlag = "";
                }
            } else if ("2".equals(loanType)) {
                if (tabScoole.getVisibility() == View.GONE) {
                    loanType = "1";
                    searchFlag = "0";
                }
            } else if ("3".equals(loanType)) {
                if (tabGeti.getVisibility() == View.GONE) {
                    loanType = "";
                    searchFlag = "";
                }
            }
        }
    }
}
