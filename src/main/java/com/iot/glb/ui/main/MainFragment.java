/*
 * Builds the home tab: a product list whose header holds a banner pager, a menu grid, rotating
 * text and a guide link, and whose footer holds a second list of credit cards. createView finds
 * the views, initData wires the adapters and fires the first server requests, and setListeners
 * turns taps into further requests. Every reply and timer tick comes back through handleMessage,
 * which dispatches on msg.what and, for replies, on msg.arg1 to fill adapters or open the next
 * screen. A tap that leads to a jump first stores the chosen product, card, image or category in a
 * field, because the reply case reads it from there.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.calvovo.jielema.R;
import com.iot.glb.adapter.HomeCreditCardAdapter;
import com.iot.glb.adapter.HomeFunctionHeaderAdapter;
import com.iot.glb.adapter.HomeLittleAdapter;
import com.iot.glb.adapter.MineAdapter;
import com.iot.glb.base.BaseFragment;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.Dynamic;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.bean.HomeLianjie;
import com.iot.glb.bean.HomeLoanText;
import com.iot.glb.bean.Menu;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.creditcard.CreditCardHomeActivity;
import com.iot.glb.ui.creditcard.CreditCardJumpActivity;
import com.iot.glb.ui.creditcard.CreditGuideActivity;
import com.iot.glb.ui.loan.LoanHomeSuggestActivity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.ui.loan.suggest.LoanSearchResultActivity;
import com.iot.glb.ui.loan.suggest.LoanSuggestNewActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.utils.BaiduUtil;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.AutoScrollViewPager;
import com.iot.glb.widght.FlowIndicator;
import com.iot.glb.widght.GridViewForScrollView;
import com.iot.glb.widght.UpMarqueeLinearLayout;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * context, handler, requestTag, rootView and the loading, toast and openActivity helpers used
 * throughout are not declared here and come from BaseFragment's side.
 */
public class MainFragment extends BaseFragment {

    public static final String ACTION_MESSAGE = "com.iot.glb.message";

    public static final String ACTION_EXIT_MESSAGE = "com.iot.glb.exit_message";


    /**
     * Message codes for the handler. Only modeThird is used by name, as the timer tick, and it
     * shares the msg.what space with the literal 1 (reply) and 2 (failure) cases in handleMessage.
     */
    public final int modeFirst=1;
    public final int modeSecond=2;
    public final int modeThird=3;

    private LinearLayout headerView;
    private LinearLayout footerView;
    AutoScrollViewPager bannerPager;
    FlowIndicator bannerIndicator;
    private LinearLayout guideLayout;
    private TextView changeProductText;
    private TextView hotText;
    private TextView strategyText;
    private TextView switchText;

    private ListView listView;
    private ListView footerListView;

    private UpMarqueeLinearLayout marqueeLayout;
    private GridViewForScrollView functionGrid;

    HomeFunctionHeaderAdapter functionAdapter;
    HomeCreditCardAdapter creditCardAdapter;
    HomeLittleAdapter littleLoanAdapter;

    /**
     * Starts with the one blank image that initData places, so the pager has a page before the
     * image reply replaces it.
     */
    private ArrayList<HomeImage> images = new ArrayList<>();
    /**
     * Accumulates product rows. Reply 1 appends to it, so the change-product tap clears it first
     * to get a replacement instead of a longer list.
     */
    List<Product> products = new ArrayList<>();
    /**
     * Rows of rotating text. Reply 7 replaces the reference, and each timer tick reads the row at
     * productIndex.
     */
    private List<HomeLoanText> loanTexts = new ArrayList<>();
    /**
     * Empty until reply 7 splits the strategy string, so a tick before then finds length 0 and
     * leaves strategyText alone.
     */
    private String[] strategies = new String[]{};


    private Timer timer;
    /**
     * Guide page address from reply 7's glurl key. While it is null or empty, guide taps do
     * nothing beyond the statistics ping.
     */
    String glUrl;
    /**
     * Index of the text row shown in switchText. Besides driving the rotation, its current value
     * is sent as a string in every jump request made from this tab.
     */
    int productIndex=0;
    /**
     * Loan amount from reply 1's loanamount key, sent back on the change-product reload. The first
     * load sends an empty string instead.
     */
    String loanAmount;
    /**
     * Product from the last list tap. Reply 6 stamps the jump id on it and passes it to a detail
     * screen.
     */
    Product selectedProduct;
    /**
     * Card from the last footer tap. Reply 5 writes the jump id into its remark before opening the
     * jump screen.
     */
    CreditCard selectedCreditCard;
    /**
     * Set to "2" by the credit-card-loan grid entry and passed along with the search results in
     * reply 8.
     */
    String category;
    /**
     * Banner image from the last banner tap; it may be null. Reply 3 picks its jump target from
     * this image's id, bak and productid.
     */
    HomeImage clickedImage;
    /**
     * Index into strategies, advanced on each tick together with productIndex.
     */
    private int strategyIndex=0;
    /**
     * Uses the views found in createView, so those fields must already be set when this runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        mineAdapter=new MineAdapter(context,functionItems);
        bitmapUtils=ImageLoaderUtil.getInstance().getLargeImageUtils(context);
        // The product adapter is built on the same products list that reply 1 appends to.
        littleLoanAdapter=new HomeLittleAdapter(products,context,R.layout.item_home_little_loan_new,bitmapUtils);
        // Position 0 of listView is this header, which is why the list click subtracts one from
        // the tapped position.
        listView.addHeaderView(headerView);
        // The hot cards sit under the products as a footer, added before setAdapter too; it is
        // not selectable, so a tap on it never reaches the product click.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(littleLoanAdapter);

        // The card list starts with no data and gets rows only from reply 4.
        creditCardAdapter = new HomeCreditCardAdapter(null, context, R.layout.item_home_creditcard, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
        footerListView.setAdapter(creditCardAdapter);

        // A blank image gives the pager and indicator one page to show. A tap on it has no
        // imagepath, so the banner click sends id "0".
        images.add(new HomeImage());
        bannerPager.setImages(images, 1);
        bannerPager.setCurrentItem(0);
        bannerIndicator.setCount(images.size());
        initFunctionGrid();

        // Starts a location request when the application store holds no cached location, or holds
        // a null one; otherwise the cached fix is left as it is.
        if (!CreditApplication.getInstance().hasValue("BAI_DU_LOCATION")) {
            new BaiduUtil().startLocation();
        }else {
            BDLocation location = (BDLocation) CreditApplication.getInstance().getValue("BAI_DU_LOCATION");
            if (location == null) {
                new BaiduUtil().startLocation();
            }
        }

        // One loading indicator covers all four requests. handleMessage hides it on the first
        // message that arrives, whichever reply that is.
        showLoading();
        // The first product load sends an empty amount; loanAmount is filled only from the reply.
        HttpRequestUtils.loadHomeProductData("",context, handler, requestTag);
        HttpRequestUtils.loadImageData(context,handler, requestTag);
        // The text rows, strategy string, guide URL and rate come back as arg1 7.
        HttpRequestUtils.loadHomeTextData(context,handler, requestTag,7);
        // The hot cards of each bank (kind "0"); the reply arrives as arg1 4.
        HttpRequestUtils.loadCreditCardData("0", context, handler, requestTag, 4);
    }

    private MineAdapter mineAdapter;
    private MyFunctionItem[] functionItems;
    private LinearLayout contentLayout;
    private RelativeLayout rootLayout;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView avatarView;
    private ImageView iconView;
    private ImageView shadowView;
    private ImageView badgeView;
    /**
     * Filled by reply 0 and saved as JSON to the user preferences.
     */
    private UserBorrower borrower;
    private BitmapUtils bitmapUtils;
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Receives every message the handler delivers. hideLoading runs first, so even a statistics
     * reply (arg1 9, which has no case below) or a timer tick hides the indicator. msg.what 1 is a
     * reply whose kind is carried in arg1, 2 is a failure, and modeThird is the text-rotation
     * tick.
     */
    @Override
    protected void handleMessage(Message msg) {
        hideLoading();
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    // User info. A successful result with a body is kept in borrower and written
                    // to the preferences as JSON. A null body returns from the whole method.
                    case 0:
                        BaseResult result=(BaseResult)msg.obj;
                        if (isSuccess(result)) {
                            if (result.getResult() == null) {
                                return;
                            }
                            borrower = (UserBorrower) result.getResult();
                            if (borrower != null) {
                                UserInfoPref.getInstance().saveUserInfo(GsonUtils.getInstance().getGson().toJson(borrower));
                            }
                        }
                        break;
                    // Product list. Rows are appended to products, and the adapter is handed that
                    // same list. A missing or empty row list skips the adapter update.
                    case 1:
                        BaseResultList productReply=(BaseResultList)msg.obj;
                        if (isSuccess(productReply)) {
                            ResultList resultList = productReply.getResultList();
                            if (resultList != null&&resultList.getRows()!=null&&resultList.getRows().size()>0) {
                                products.addAll(resultList.getRows());
                                littleLoanAdapter.replaceItems(products);
                            }
                            // The result map can carry the hot title and the loan amount for the
                            // next reload. It can also carry ischange: "1" shows the change link,
                            // any other value hides it, and a missing key leaves the link as it
                            // was.
                            if (productReply.getResult()!=null){
                                HashMap resultMap= (HashMap) productReply.getResult();
                                if (resultMap!=null&&resultMap.containsKey("name")){
                                    hotText.setText((CharSequence)resultMap.get("name"));
                                }
                                if (resultMap!=null&&resultMap.containsKey("loanamount")){
                                    loanAmount=(String) resultMap.get("loanamount");
                                }
                                if (resultMap!=null&&resultMap.containsKey("ischange")){
                                    if ("1".equals(resultMap.get("ischange"))) {
                                        changeProductText.setVisibility(View.VISIBLE);
                                    }else {
                                        changeProductText.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        break;
                    // Banner images replace the whole list, including the blank placeholder from
                    // initData, and the indicator count follows. An empty reply keeps the current
                    // pages.
                    case 2:
                        BaseResultList imageReply=(BaseResultList)msg.obj;
                        if (isSuccess(imageReply)) {
                            ResultList imageList = imageReply.getResultList();
                            if (imageList != null&&imageList.getRows()!=null&&imageList.getRows().size()>0) {
                                ArrayList<HomeImage> rows = (ArrayList<HomeImage>) imageList.getRows();
                                images.clear();
                                images.addAll(rows);
                                bannerPager.setImages(images, 1);
                                bannerIndicator.setCount(images.size());
                            }
                        }
                        break;
                    // With no tapped image, or an image without an id, a fixed fallback product
                    // goes to the jump screen with category "3". With an image id and a reply id,
                    // a non-empty bak sends the jump screen that bak as the company. Otherwise the
                    // detail screen opens for the image's productid at 2000 over 12.
                    case 3://轮播图点击跳转

                        BaseResult imageJump=(BaseResult)msg.obj;
                        if (isSuccess(imageJump)) {
                            if (imageJump!=null&&imageJump.getResult()!=null){
                                HashMap<String,String> resultMap= (HashMap<String,String>) imageJump.getResult();
                                String id= resultMap.get("id");
                                if (clickedImage == null||clickedImage.getId()==null) {
                                    Product product=new Product();
                                    // The fallback product carries fixed company and phone values
                                    // rather than data from the image.
                                    product.setCompany("http://partner.example/express?from=sem21&utm_source=app&utm_medium=cpa&utm_campaign=sem21");
                                    product.setImageclickid(id);
                                    product.setPhone("400-555-0100");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("product",product);
                                    bundle.putString("category","3");
                                    openActivity(LittleLoanJumpActivity.class,bundle);
                                }else if (id!=null){
                                    if (!TextUtils.isEmpty(clickedImage.getBak())) {
                                        Product product=new Product();
                                        product.setCompany(clickedImage.getBak());
                                        product.setImageclickid(id);
                                        product.setId(clickedImage.getId());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("product",product);
                                        bundle.putString("category","3");
                                        openActivity(LittleLoanJumpActivity.class,bundle);

                                    }else {
                                        Product product=new Product();
                                        Bundle bundle = new Bundle();
                                        product.setId(clickedImage.getProductid());
                                        product.setImageclickid(id);
                                        product.setDefaultmoney("2000");
                                        bundle.putParcelable("product",product);
                                        bundle.putString("loan_money", "2000");
                                        bundle.putString("loan_limit", "12");
                                        bundle.putString("product_id", "0");
                                        openActivity(LittleLoanDetailActivity.class,bundle);

                                    }
                                }
                            }

                        }
                        break;
                    // Hot card rows replace the footer adapter's items. An empty reply keeps
                    // whatever the adapter had.
                    case 4:
                        BaseResultList cardReply=(BaseResultList)msg.obj;
                        if (isSuccess(cardReply)) {
                            ResultList cardList = cardReply.getResultList();
                            if (cardList != null&&cardList.getRows()!=null&&cardList.getRows().size()>0) {
                                creditCardAdapter.replaceItems(cardList.getRows());
                            }
                        }
                        break;
                    case 5:
                        // The reply id is written into the card's remark, so the jump screen
                        // receives it inside the serialized card.
                        BaseResult cardJump=(BaseResult)msg.obj;
                        if (isSuccess(cardJump)) {
                            Bundle bundle = new Bundle();
                            HashMap<String,String> resultMap= (HashMap<String,String>) cardJump.getResult();
                            if (resultMap.containsKey("id")) {
                                selectedCreditCard.setRemark(resultMap.get("id"));
                            }
                            bundle.putSerializable("creditcard", selectedCreditCard);
                            openActivity(CreditCardJumpActivity.class,bundle);

                        }
                        break;
                    // The reply id becomes the product's imageclickid. A product with no templet
                    // opens the little-loan detail screen at 2000. One with a templet opens the
                    // speed-loan detail screen at 10000. Both get limit 12 and product_id "0".
                    case 6://产品点击跳转
                        BaseResult productJump=(BaseResult)msg.obj;
                        if (isSuccess(productJump)) {
                            if (productJump!=null&&productJump.getResult()!=null){
                                HashMap<String,String> resultMap= (HashMap<String,String>) productJump.getResult();
                                String id= resultMap.get("id");
                                if (selectedProduct != null) {
                                    selectedProduct.setImageclickid(id);
                                }
                                if (selectedProduct!=null&&TextUtils.isEmpty(selectedProduct.getTemplet())){
                                    if (selectedProduct != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("product",selectedProduct);
                                        bundle.putString("loan_money", "2000");
                                        bundle.putString("loan_limit", "12");
                                        bundle.putString("product_id", "0");
                                        openActivity(LittleLoanDetailActivity.class,bundle);
                                    }else {
                                        showToast("产品为空");
                                    }
                                }else if (selectedProduct!=null){
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("product",selectedProduct);
                                    bundle.putString("loan_money", "10000");
                                    bundle.putString("loan_limit", "12");
                                    bundle.putString("product_id", "0");
                                    openActivity(SpeedLoanDetailActivity.class,bundle);
                                }else {
                                    showToast("产品为空");
                                }
                            }

                        }
                        break;
                    // Rows replace loanTexts, and the first row's name shows at once.
                    case 7://滚动文字、攻略、glurl、rate
                        BaseResultList textReply=(BaseResultList)msg.obj;
                        if (isSuccess(textReply)) {
                            ResultList resultList=textReply.getResultList();
                            if (resultList!=null){
                                loanTexts=resultList.getRows();
                                if (loanTexts!=null&&loanTexts.size()>0){
                                    switchText.setText(loanTexts.get(0).getName());

                                    if (textReply!=null&&textReply.getResult()!=null) {
                                        HashMap<String,String> resultMap= (HashMap<String,String>) textReply.getResult();
                                        if (resultMap.containsKey("loanstrategy")) {
                                            String strategy = resultMap.get("loanstrategy");
                                            if (!TextUtils.isEmpty(strategy)) {
                                                // The split pattern is an escaped literal '|', so
                                                // "a|b|c" gives three strategies, with "a" shown
                                                // first.
                                                strategies = strategy.split("\\|");
                                                if (strategies != null && strategies.length > 0)
                                                    strategyText.setText(strategies[0]);
                                            }
                                        }
                                    }

                                    // Rotation and marquee start only when at least one row
                                    // arrived. startAutoSwitch keeps a single timer however many
                                    // replies come.
                                    startAutoSwitch();
                                    marqueeLayout.startMarquee();
                                }
                            }
                            // glurl and rate are read even when the reply has no rows. rate goes
                            // into the application-wide value store.
                            if (textReply!=null&&textReply.getResult()!=null) {
                                HashMap<String,String> resultMap= (HashMap<String,String>) textReply.getResult();
                                if (resultMap.containsKey("glurl")) {
                                    glUrl=resultMap.get("glurl");
                                }
                                if (resultMap.containsKey("rate")) {
                                    CreditApplication.getInstance().putValue("rate",resultMap.get("rate"));
                                }
                            }
                        }
                        break;
                    // Suggestion rows go to the result screen as one JSON string, tagged with the
                    // category the grid tap set. When there are no rows, a toast shows instead.
                    case 8://智能推荐列表
                        BaseResultList suggestReply=(BaseResultList)msg.obj;
                        if (isSuccess(suggestReply)) {
                            ResultList suggestList = suggestReply.getResultList();
                            if (suggestList != null&&suggestList.getRows()!=null&&suggestList.getRows().size()>0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("product",GsonUtils.getInstance().getGson().toJson(suggestList));
                                bundle.putString("category",category);
                                openActivity(LoanSearchResultActivity.class,bundle);
                            }else {
                                showToast("搜索结果为空");
                            }
                        }
                        break;
                }
                break;
            // A failure shows the same toast whatever its arg1.
            case 2:
                showToast("加载失败");
                break;
            // Advances both indices with wrap-around. With three text rows, productIndex goes 0,
            // 1, 2, 0. With the initial empty strategies, strategyIndex resets to 0 and
            // strategyText stays as it is.
            case modeThird:
                productIndex++;
                if (productIndex >= loanTexts.size()) {
                    productIndex = 0;
                }
                strategyIndex++;
                if (strategies != null && strategyIndex >= strategies.length) {
                    strategyIndex = 0;
                }
                if (strategies != null && strategies.length > strategyIndex) {
                    strategyText.setText(strategies[strategyIndex]);
                }
                // The text index wraps on loanTexts.size(), which is non-zero when reply 7 starts
                // the timer. The marquee is restarted after the text changes, as reply 7 does for
                // the first row.
                switchText.setText(loanTexts.get(productIndex).getName());
                marqueeLayout.startMarquee();
                break;
            default:
                break;
        }
    }

    /**
     * Attaches every tap handler. Most taps fire a request, and the jump itself happens when the
     * reply reaches handleMessage.
     */
    @Override
    protected void setListeners() {
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Copies the pager's current item, not the position argument, onto the indicator
                // on each scroll step.
                int index = bannerPager.getCurrentItem();
                bannerIndicator.setSeletion(index);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Auto-scroll pauses while the user drags and resumes when the pager settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    bannerPager.stopAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    bannerPager.startAutoScroll();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so position 3 maps to adapter item 2. Taps on the
                // header, or taps made while there are no products, return early.
                if (position<1||products==null||products.size()<1){
                    return;
                }
                selectedProduct=(Product)littleLoanAdapter.getItem(position-1);
                // Stores the hot-loan statistics code under "module" in the application store. The
                // jump request then carries productIndex and comes back as arg1 6.
                CreditApplication.getInstance().putValue("module", StatisticsCode.HotLoan.getNo());
                showLoading();
                HttpRequestUtils.loadJumpJigou("","1",selectedProduct.getId(),"",productIndex+"",StatisticsCode.HotLoan.getNo(),context,handler,requestTag,6);
            }
        });
        bannerPager.setOnClick(new AutoScrollViewPager.ImageOnCllick() {
            @Override
            public void onImageClick(ImageView imageView, HomeImage bean, int position) {
                // Stored before the request so reply 3 knows which image was tapped. An image
                // without imagepath, such as the blank placeholder, is sent with id "0".
                clickedImage=bean;
                if (bean == null||TextUtils.isEmpty(bean.getImagepath())) {
                    CreditApplication.getInstance().putValue("module", StatisticsCode.HomeLab.getNo());
                    showLoading();
                    HttpRequestUtils.loadJumpJigou("","2","0","",productIndex+"",StatisticsCode.HomeLab.getNo(),context,handler,requestTag,3);
                }else {
                    CreditApplication.getInstance().putValue("module", StatisticsCode.HomeLab.getNo());
                    showLoading();
                    HttpRequestUtils.loadJumpJigou("","2",bean.getId(),"",productIndex+"",StatisticsCode.HomeLab.getNo(),context,handler,requestTag,3);
                }

            }
        });
        footerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Without a token, the tap only opens login, tagged with login_from "3". The
                // footer list has no header, so its position indexes the adapter directly.
                if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("login_from","3");
                    openActivity(LoginActivity.class,bundle);
                }else {
                    selectedCreditCard=(CreditCard)creditCardAdapter.getItem(position);
                    if (selectedCreditCard != null) {
                        showLoading();
                        // The reply comes back as arg1 5 and opens the card jump screen.
                        HttpRequestUtils.loadJumpCreditCarddData(selectedCreditCard.getId(),StatisticsCode.HomeCreditCard.getNo(),context,handler,requestTag,5);
                    }
                }

            }
        });
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics ping is sent even when glUrl is not yet known. The guide opens
                // only once reply 7 has set it.
                HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Gongnue.getNo(), context, handler, requestTag, 9);
                if (!TextUtils.isEmpty(glUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category","1");
                    bundle.putString("url",glUrl);
                    openActivity(CreditGuideActivity.class,bundle);
                }
            }
        });
        changeProductText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first matters because reply 1 appends rows. The reload sends the
                // loanAmount kept from the previous reply.
                products.clear();
                showLoading();
                HttpRequestUtils.loadHomeProductData(loanAmount,context, handler, requestTag);
            }
        });
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps before the grid has an adapter with items.
                if (functionAdapter == null||functionAdapter.getCount()==0) {
                    return;
                }
                Menu menu=(Menu)functionAdapter.getItem(position);
                if (menu==null) {
                    return;
                }
                // Each entry pings its statistics code with arg1 9 and opens its screen directly.
                // The exceptions are the credit-card-loan entry, which waits for reply 8, and the
                // "zxbg" entry, which does nothing. Tags with no case also do nothing.
                switch (menu.getTag()){
                    case "jsdk":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.SpeedLoan.getNo(), context, handler, requestTag, 9);
                        openActivity(LoanSuggestNewActivity.class);
                        break;
                    case "dktj":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Weiwotuijian.getNo(), context, handler, requestTag, 9);
                        openActivity(LoanHomeSuggestActivity.class);
                        break;
                    case "dkss":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.loanmenu.getNo(), context, handler, requestTag, 9);
                        openActivity(LittleLoanActivity.class);
                        break;
                    case "xejsd":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.jisuxingyongdai.getNo(), context, handler, requestTag, 9);
                        openActivity(LoanSuggestNewActivity.class);
                        break;
                    case "xykdk":
                        // category is read by reply 8 when it opens the results. The statistics
                        // code goes under "module" before the search request, which returns as
                        // arg1 8.
                        MainFragment.this.category="2";
                        showLoading();
                        CreditApplication.getInstance().putValue("module", StatisticsCode.CreditCardLoan.getNo());
                        HttpRequestUtils.loadSuggestProductData("2",context,handler,requestTag,8);
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.CreditCardLoan.getNo(),context,handler,requestTag,9);
                        break;
                    case "xyksq":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HomeCreditCard.getNo(), context, handler, requestTag, 9);
                        openActivity(CreditCardHomeActivity.class);
                        break;
                    case "wndds":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HowMany.getNo(), context, handler, requestTag, 9);
                        // The web entries each pass a HomeLianjie with a URL and title under
                        // "home_lianjie" to the same HomeJumpActivity.
                        Bundle bundle = new Bundle();
                        HomeLianjie lianjie=new HomeLianjie();
                        lianjie.setUrl("http://app.example:10080/openapi/html/wenda/index.html");
                        lianjie.setTitle("我能贷多少");
                        bundle.putSerializable("home_lianjie",lianjie);
                        openActivity(HomeJumpActivity.class,bundle);

                        break;
                    case "fdjsq":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.HouseCaculate.getNo(), context, handler, requestTag, 9);
                        Bundle houseBundle = new Bundle();
                        HomeLianjie houseLink=new HomeLianjie();
                        houseLink.setUrl("http://app.example:10080/openapi/html/jisuanqi/zuhe.html");
                        houseLink.setTitle("房贷计算器");
                        houseBundle.putSerializable("home_lianjie",houseLink);
                        openActivity(HomeJumpActivity.class,houseBundle);
                        break;
                    case "gzjsq":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.GongxinCaculate.getNo(), context, handler, requestTag, 9);
                        Bundle salaryBundle = new Bundle();
                        HomeLianjie salaryLink=new HomeLianjie();
                        salaryLink.setUrl("http://app.example:10080/openapi/html/cal/CalPersonIncome.html");
                        salaryLink.setTitle("工薪计算器");
                        salaryBundle.putSerializable("home_lianjie",salaryLink);
                        openActivity(HomeJumpActivity.class,salaryBundle);
                        break;
                    case "dkgl":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Gongnue.getNo(), context, handler, requestTag, 9);
                        // Same guide path as guideLayout: the ping first, then the guide opens
                        // only if glUrl is known.
                        if (!TextUtils.isEmpty(glUrl)) {
                            Bundle guideBundle = new Bundle();
                            guideBundle.putString("category","1");
                            guideBundle.putString("url",glUrl);
                            openActivity(CreditGuideActivity.class,guideBundle);
                        }
                        break;
                    case "cpzs":
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.loanmenu.getNo(), context, handler, requestTag, 9);
                        openActivity(LittleLoanActivity.class);
                        break;
                    case "zxbg":
                        break;
                }
            }
        });
    }

    /**
     * Inflates the root, the header and the footer as separate views. The header and footer are
     * attached to listView only in initData, which also relies on every field found here.
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        rootView = inflater.inflate(R.layout.activity_home, null);
        listView=(ListView)rootView.findViewById(R.id.home_listView);
        headerView=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.headerview_home_list,null);
        bannerPager=(AutoScrollViewPager) headerView.findViewById(R.id.home_auto_viewpager);
        bannerIndicator=(FlowIndicator)headerView.findViewById(R.id.home_head_indicator);
        guideLayout=(LinearLayout)headerView.findViewById(R.id.home_head_guide);
        strategyText=(TextView)headerView.findViewById(R.id.home_text_gonglue);
        functionGrid=(GridViewForScrollView)headerView.findViewById(R.id.creditcard_grid);
        hotText=(TextView)headerView.findViewById(R.id.hot_text);
        changeProductText=(TextView)headerView.findViewById(R.id.change_product);
        switchText=(TextView)headerView.findViewById(R.id.home_text_switch);
        marqueeLayout=(UpMarqueeLinearLayout)headerView.findViewById(R.id.switch_linear);
        // HomeActivity's 贷款 / 信用卡 / 信用查询 row, which this tab does not bind.
        headerView.findViewById(com.iot.glb.R.id.home_entries).setVisibility(View.GONE);
        // The footer is its own inflated layout holding the card list. That list gets its adapter
        // in initData.
        footerView=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.home_footerview,null);
        footerListView=(ListView)footerView.findViewById(R.id.home_footerlistView);
        return rootView;
    }

    /**
     * Creates a timer only when none exists. The first tick comes after 2000 ms, then one every
     * 3000 ms. The task runs on the timer's own thread and only posts modeThird to handler,
     * leaving every view change to handleMessage.
     */
    public void startAutoSwitch() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(modeThird);
                }
            }, 2000L, 3000L);
        }
    }


    /**
     * Cancels and drops the timer so a later startAutoSwitch can create a new one. With no timer
     * present, the call does nothing.
     */
    public void stopAutoSwitch() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops the text timer and the banner auto-scroll before the base teardown, so no further
     * ticks are posted once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        stopAutoSwitch();
        bannerPager.stopAutoScroll();
        super.onDestroy();
    }

    private long lastClickTime;

    /**
     * The default menus are used when there is no "dynamic" value, when the Dynamic or its menu
     * list is null, or when the list is empty. Only a non-empty server list is used as is. In
     * every case functionAdapter is rebuilt and set on the grid, and the grid click reads it.
     */
    private void initFunctionGrid(){
        if (!CreditApplication.getInstance().hasValue("dynamic")) {
            functionAdapter=new HomeFunctionHeaderAdapter(FileUtil.getDefaultMenus(),context,R.layout.item_home_grid,null);
            functionGrid.setAdapter(functionAdapter);
            return;
        }
        Dynamic dynamic=(Dynamic)CreditApplication.getValue("dynamic");
        if (dynamic==null||dynamic.getMenus()==null) {
            functionAdapter=new HomeFunctionHeaderAdapter(FileUtil.getDefaultMenus(),context,R.layout.item_home_grid,null);
            functionGrid.setAdapter(functionAdapter);
            return;
        }
        ArrayList<Menu> menus=dynamic.getMenus();
        if (menus==null||menus.size()<=0) {

            functionAdapter=new HomeFunctionHeaderAdapter(FileUtil.getDefaultMenus(),context,R.layout.item_home_grid,null);
            functionGrid.setAdapter(functionAdapter);
        }else {
            functionAdapter=new HomeFunctionHeaderAdapter(menus,context,R.layout.item_home_grid,null);
            functionGrid.setAdapter(functionAdapter);
        }


    }
}
