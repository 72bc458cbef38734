/*
 * Shows up to three loan-category tabs and, when one is tapped, requests the suggested products
 * for that category and opens the search-result screen with them. onCreate binds the views, hides
 * or shows each tab from the cached "dynamic" configuration, then attaches the click listeners.
 * Each click stores the category in a field, shows a loading dialog and fires a product request
 * plus a statistics request on the shared handler. handleUiMessage later reads that stored
 * category when it forwards a non-empty result.
 */
package com.iot.glb.ui.loan.suggest;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Dynamic;
import com.iot.glb.bean.Hot;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.StatisticsCode;

import java.util.ArrayList;
import java.util.List;

public class LoanSuggestNewActivity extends BaseTitleActivity {

    /**
     * Compared against msg.what in handleUiMessage; value 1 is the product-search reply and 2 a
     * load failure.
     */
    public final int searchMessage = 1;
    public final int loadFailedMessage = 2;
    protected int pageSize = 20;
    private List<Product> products = new ArrayList<>();
    private ResultList<Product> productResult;
    LinearLayout firstTab;
    LinearLayout secondTab;
    LinearLayout thirdTab;
    String category;
    /**
     * Matched by index to tabs, so productTags[0] controls firstTab, [1] secondTab and [2]
     * thirdTab.
     */
    private String[] productTags = {"kswed", "rmjsd", "dxsdk"};
    private LinearLayout[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_suggest_new);
        // setUpViews must run before setUpDatas, because setUpDatas indexes the tabs array that
        // setUpViews builds; listeners are attached last, once the views exist.
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void handleUiMessage(Message msg) {
        // The loading dialog is hidden for every message that reaches this handler, including ones
        // the switch below ignores.
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case searchMessage:
                // Only arg1 == 0 is acted on; any other arg1 under searchMessage is dropped here.
                switch (msg.arg1) {
                    case 0:
                        BaseResultList result = (BaseResultList) msg.obj;
                        if (isSuccessList(result)) {
                            productResult = result.getResultList();
                            if (productResult != null && productResult.getRows() != null && productResult.getRows().size() > 0) {
                                Bundle bundle = new Bundle();
                                // The whole ResultList is sent as one JSON string, together with
                                // the category from the last tab tap, so the next screen has to
                                // parse it back.
                                bundle.putString("product", GsonUtils.getInstance().getGson().toJson(productResult));
                                bundle.putString("category", category);
                                startActivity(LoanSearchResultActivity.class, bundle);
                            } else {
                                showToastShort("搜索结果为空");
                            }
                        }
                        break;
                }
                break;
            case loadFailedMessage:
                showToastShort("加载失败");
                break;
        }
    }

    @Override
    protected void setListenner() {

        firstTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A 50 ms fade from full to 20% opacity; with fillAfter false the tab snaps back
                // to full opacity when the animation ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
                alphaAnimation.setDuration(50);
                alphaAnimation.setFillAfter(false);
                firstTab.startAnimation(alphaAnimation);
                // Stored in the field rather than a local because handleUiMessage reads it later
                // to pass along with the results; this tab uses "0".
                category = "0";
                showLoadingDialog();
                HttpRequestUtils.loadSuggestProductData(category, context, mUiHandler, tag, 0);
                // The module code is saved in CreditApplication before the statistics request is
                // sent with the same code.
                CreditApplication.putValue("module", StatisticsCode.QulilkLoan.getNo());
                HttpRequestUtils.loadStaticsParamsData(StatisticsCode.QulilkLoan.getNo(), context, mUiHandler, tag, 9);
            }
        });

        secondTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
                alphaAnimation.setDuration(50);
                // This tab uses category "1"; it is set before the request, so a reply always
                // pairs with the latest tapped tab.
                category = "1";

                alphaAnimation.setFillAfter(false);
                secondTab.startAnimation(alphaAnimation);
                showLoadingDialog();
                CreditApplication.putValue("module", StatisticsCode.HotQuilkLoan.getNo());
                HttpRequestUtils.loadSuggestProductData(category, context, mUiHandler, tag, 0);
                HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HotQuilkLoan.getNo(), context, mUiHandler, tag, 9);
            }
        });

        thirdTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
                alphaAnimation.setDuration(50);
                // This tab uses category "3".
                category = "3";

                alphaAnimation.setFillAfter(false);
                thirdTab.startAnimation(alphaAnimation);
                showLoadingDialog();
                // Same pattern as the other tabs: save the module code, request products, then
                // send a statistics request with the same code.
                CreditApplication.putValue("module", StatisticsCode.StudentLoan.getNo());
                HttpRequestUtils.loadSuggestProductData(category, context, mUiHandler, tag, 0);
                HttpRequestUtils.loadStaticsParamsData(StatisticsCode.StudentLoan.getNo(), context, mUiHandler, tag, 9);
            }
        });

    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("小额极速贷");
        // Tab visibility changes only when a Dynamic with a non-empty smalls list is cached;
        // otherwise each tab keeps its layout visibility.
        if (CreditApplication.hasValue("dynamic")) {
            Dynamic dynamic = (Dynamic) CreditApplication.getValue("dynamic");
            if (dynamic != null && dynamic.getSmalls() != null) {
                ArrayList<Hot> smalls = dynamic.getSmalls();
                if (smalls != null && smalls.size() != 0) {
                    // show only the tabs whose tag appears in the configured list
                    for (int i = 0; i < tabs.length; i++) {
                        String productTag = productTags[i];
                        // Each tab is first hidden and then re-shown on the first matching tag.
                        // For example, if smalls holds only the tag "rmjsd", firstTab and thirdTab
                        // end up GONE and secondTab VISIBLE.
                        tabs[i].setVisibility(View.GONE);
                        for (int j = 0; j < smalls.size(); j++) {
                            if (productTag.equals(smalls.get(j).getTag())) {
                                tabs[i].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        firstTab = (LinearLayout) findViewById(R.id.linear1);// 快速贷款
        secondTab = (LinearLayout) findViewById(R.id.linear2);// 热门贷款
        thirdTab = (LinearLayout) findViewById(R.id.linear3);// 学生贷款
        // The array order must stay in step with productTags, because setUpDatas pairs the two by
        // index.
        tabs = new LinearLayout[]{firstTab, secondTab, thirdTab};
    }
}
