/*
 * Shows the details of one loan product and leads the user into applying for it. setUpDatas reads
 * the product and the requested amount and term from the launching intent and asks for the full
 * detail. The reply comes back through handleUiMessage, and bindProduct fills the views and builds
 * a default selected term. The apply button needs that reply to have arrived: it stores the
 * selection in the CreditApplication singleton and opens the template-five form or the step-one
 * form. An order-count reply decides between sending an apply request at once or opening
 * RealProductActivity, and the apply reply leads to an external link, to LittleLoanJumpActivity or
 * to a dialog of other products.
 */
package com.iot.glb.ui.loan.speed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.reflect.TypeToken;
import com.iot.glb.adapter.IntestListAdapter;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpDataMsgUtil;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.net.RequestController;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.TemplateFiveActivity;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.widght.ChooseDialog;
import com.iot.glb.widght.ProductNoticeDialog;
import com.iot.glb.widght.ResizeLayout;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 速成贷产品详情
 */
public class SpeedLoanDetailActivity extends BaseTitleActivity implements View.OnClickListener , AdapterView.OnItemClickListener {

    private ImageView productImage;
    private TextView productName;
    private TextView peopleNum;
    private TextView payType;
    private TextView amountRange;
    private TextView termRange;
    private TextView applyCondition;
    private TextView materials;
    private TextView remark;

    private TextView detailName1;
    private TextView detailIntroduce1;
    private TextView detailName2;
    private TextView detailIntroduce2;
    private TextView detailName3;
    private TextView detailIntroduce3;

    private Button applyButton;
    //选择期限相关
    private ChooseDialog chooseDialog ;
    private IntestListAdapter interestListAdapter;

    private ResizeLayout resizeLayout;
    /**
     * Lower and upper credit amounts copied from the detail reply in bindProduct; their unit is 万
     * or 元 depending on the product target, as the range text shows.
     */
    private int minAmount;
    private int maxAmount;

    /**
     * Starts as the product passed in the intent and is replaced by the server's detail object
     * when the reply with arg1 0 succeeds; later steps read and modify this same instance.
     */
    Product product;
    private String loanMoney;
    /**
     * Term from the intent; bindProduct falls back to the product's default term when it is empty,
     * and choosing a row in onItemClick overwrites it.
     */
    private String loanLimit;
    ProductNoticeDialog noticeDialog;
    ProductDialogAdapter productDialogAdapter;
    String productId;
    /**
     * Term and rate rows taken from the detail reply; the apply button refuses to go on while this
     * is null.
     */
    ArrayList<InterestList> interestList;
    private ArrayList<InterestList> interestSummary;
    /**
     * Built in bindProduct from the current term and the product's rate, so it stays null until a
     * detail reply has been bound.
     */
    InterestList selectedInterest;
    /**
     * Read from the launching product before the detail reply replaces it, then copied back onto
     * each product handed to another screen.
     */
    String imageClickId;
    /**
     * These codes work as `case` labels only because they are final ints with constant
     * initializers. Dropping `final` or computing the value would break the switch below.
     */
    public final int searchOrderCode = 1;
    public final int applyCode = 2;
    /**
     * Cleared once bindProduct has bound a product.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_little_loan_detail);

        // Views must be looked up before setUpDatas, because it writes termRange and starts the
        // request whose reply binds into these views.
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void handleUiMessage(Message msg) {
        hideLoadingDialog();
        super.handleUiMessage(msg);
        // A `what` of 1 is a delivered reply and 2 is a failed request. For replies, `arg1` tells
        // which request it was: 0 is the product detail, `searchOrderCode` is the order search and
        // `applyCode` is the apply call. The loading dialog is hidden first so every reply clears
        // the dialog shown before its request.
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    // 模式判断
                    case searchOrderCode: {
                        BaseResult countResult = (BaseResult) msg.obj;
                        if (isSuccess(countResult)) {
                            @SuppressWarnings("unchecked")
                            HashMap<String, String> countMap = (HashMap<String, String>) countResult.getResult();
                            // The count arrives as a string, so "0" is compared as text: a count
                            // of "2" sends the apply request straight away, "0" opens
                            // RealProductActivity, and a reply without "count" does nothing.
                            if (countMap.containsKey("count")) {
                                if (!countMap.get("count").equals("0")) {
                                    UserBorrower borrower = new UserBorrower();
                                    borrower.setMobile(UserInfoPref.getInstance().getMobile());
                                    LoanForm loanForm = new LoanForm();
                                    // The amount sent is the fixed string "3000", not loanMoney;
                                    // the term is whatever loanLimit holds at that moment.
                                    loanForm.setLoanamount("3000");
                                    loanForm.setLoanlong(loanLimit);
                                    loanForm.setProducttypeId("0");
                                    loanForm.setProductId(product.getId());
                                    CreditApplication application = CreditApplication.getInstance();
                                    // Falls back to an empty module when the CreditApplication
                                    // singleton holds no "module" value.
                                    String module="";
                                    if(application.containsKey("module")) {
                                        module = (String) application.getValue("module");
                                    }
                                    loanForm.setModule(module);
                                    Apply apply = new Apply();
                                    apply.setLoanForm(loanForm);
                                    apply.setUserBorrower(borrower);
                                    showLoadingDialog();
                                    // Its reply returns with arg1 set to applyCode and is handled
                                    // in the applyCode branch below.
                                    HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, applyCode);
                                } else {
                                    Bundle bundle = new Bundle();
                                    if (!TextUtils.isEmpty(imageClickId)) {
                                        product.setImageclickid(imageClickId);
                                    }
                                    bundle.putParcelable("product", product);
                                    bundle.putString("loan_money", loanMoney);
                                    bundle.putString("loan_limit", loanLimit);
                                    startActivity(RealProductActivity.class, bundle);
                                }
                            }
                        }
                    }
                    break;
                    case 0:
                        BaseResult detailResult = (BaseResult) msg.obj;
                        if (isSuccess(detailResult)) {
                            // From here on, product is the server's object, which is why
                            // imageClickId is copied back onto it before each hand-off.
                            product = (Product) detailResult.getResult();
                            bindProduct(product);
                        }
                        break;
                    // 申请产品
                    case applyCode:
                        BaseResultList applyResult = (BaseResultList) msg.obj;
                        if(isSuccessList(applyResult)) {
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty(imageClickId)) {
                                product.setImageclickid(imageClickId);
                            }
                            bundle.putParcelable("product", product);
                            @SuppressWarnings("unchecked")
                            HashMap<String, String> resultMap = (HashMap<String, String>) applyResult.getResult();
                            if (resultMap != null && resultMap.containsKey("id")) {
                                bundle.putString("id", resultMap.get("id"));
                            }

                            // A jump type of "9" treats the company field as a URI and opens it in
                            // another app; if no app can take the intent, the exception is only
                            // logged and nothing opens.
                            if("9".equals(product.getJumptype())){
                                Uri uri = Uri.parse(product.getCompany());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                startActivity(LittleLoanJumpActivity.class, bundle);
                            }
                        }else{
                            // A failed apply still routes the user for code "0004", whose result
                            // map carries a "url" that replaces the product's company field before
                            // the jump screen opens.
                            if(applyResult!=null && applyResult.getResponseCode() != null && applyResult.getResponseCode().equals("0004")) {
                                @SuppressWarnings("unchecked")
                                HashMap<String, String> resultMap = (HashMap<String, String>) applyResult.getResult();
                                if (resultMap.containsKey("url") && resultMap.get("url") != null) {
                                    Bundle bundle = new Bundle();
                                    if (!TextUtils.isEmpty(imageClickId)) {
                                        product.setImageclickid(imageClickId);
                                    }
                                    product.setCompany(resultMap.get("url"));
                                    if (resultMap != null && resultMap.containsKey("id")) {
                                        bundle.putString("id", resultMap.get("id"));
                                    }
                                    bundle.putParcelable("product", product);
                                    startActivity(LittleLoanJumpActivity.class, bundle);
                                }
                            }else if(applyResult!=null && applyResult.getResponseCode() != null && applyResult.getResponseCode().equals("0005")) {
                                // Code "0005" lists other products; the dialog is created once and
                                // reused, but it gets a new adapter over the returned rows each
                                // time.
                                if(applyResult.getResultList()!=null&& applyResult.getResultList().getRows()!=null) {
                                    List rows = applyResult.getResultList().getRows();
                                    if (noticeDialog == null) {
                                        noticeDialog = new ProductNoticeDialog(context);
                                    }
                                    noticeDialog.show();
                                    noticeDialog.setClickListener(this);
                                    productDialogAdapter = new ProductDialogAdapter(rows, context, R.layout.item_product_dialog, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
                                    noticeDialog.setAdapter(productDialogAdapter);
                                    noticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (noticeDialog != null) {
                                                noticeDialog.dismiss();
                                            }
                                            // Picking a row overwrites the name, company, id and
                                            // phone of the shared product in place, so any later
                                            // step sees the chosen product's values.
                                            ProductDialogBean bean = (ProductDialogBean) productDialogAdapter.getItem(position);
                                            product.setName(bean.getName());
                                            product.setCompany(bean.getCompany());
                                            product.setId(bean.getId());
                                            product.setPhone(bean.getPhone());
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("product", product);
                                            startActivity(LittleLoanJumpActivity.class, bundle);
                                        }
                                    });
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // Any failed request ends with this one toast; the request is not retried.
                showToastShort("加载失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        productImage = (ImageView) findViewById(R.id.product_detail_image);
        productName = (TextView) findViewById(R.id.product_detail_name);
        peopleNum = (TextView) findViewById(R.id.product_detail_peopleNum);
        payType = (TextView) findViewById(R.id.product_detail_payType);
        amountRange = (TextView) findViewById(R.id.product_detail_fanwei);
        termRange = (TextView) findViewById(R.id.product_detail_qixianfanwei);
        applyCondition = (TextView) findViewById(R.id.product_detail_tiaojian);
        materials = (TextView) findViewById(R.id.product_detail_cailiao);
        remark = (TextView) findViewById(R.id.product_detail_detail);

        detailName1 = (TextView) findViewById(R.id.detail_name1);
        detailIntroduce1 = (TextView) findViewById(R.id.detail_introduce1);
        detailName2 = (TextView) findViewById(R.id.detail_name2);
        detailIntroduce2 = (TextView) findViewById(R.id.detail_introduce2);
        detailName3 = (TextView) findViewById(R.id.detail_name3);
        detailIntroduce3 = (TextView) findViewById(R.id.detail_introduce3);

        applyButton = (Button) findViewById(R.id.product_detail_shenqing);
        resizeLayout = (ResizeLayout) findViewById(R.id.little_detail_linear);

    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("详情");
        // The intent must carry extras with a "product" parcelable, because its id and image click
        // id are read right away.
        Bundle extras = getIntent().getExtras();
        product = extras.getParcelable("product");
        loanMoney = getIntent().getExtras().getString("loan_money");
        loanLimit = getIntent().getExtras().getString("loan_limit");
        productId = getIntent().getExtras().getString("product_id");
        imageClickId = product.getImageclickid();
        // Placeholder term text shown until bindProduct replaces it with the text built from the
        // interest rows.
        if (product.getRatetype() != null && product.getRatetype().equals("2")) {
            // 2为7-40天
            termRange.setText("7-40天");
        } else { // 其余为3个月-5年
            termRange.setText("3个月-5年");
        }

        showLoadingDialog();
        // The product's own default amount and term win when they are non-empty; for example, an
        // empty defaultmoney with loan_money "5000" sends "5000".
        HttpRequestUtils.loadProductDetail(product.getId(), TextUtils.isEmpty(product.getDefaultmoney())?loanMoney:product.getDefaultmoney(), TextUtils.isEmpty(product.getDefalutcreditdate())?loanLimit:product.getDefalutcreditdate(), context, mUiHandler, tag, 0);
    }

    @Override
    protected void setListenner() {

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values come from a successful detail reply, so tapping before it
                // arrives, or after a failed one, only shows the failure toast.
                if(product == null || selectedInterest ==null||interestList ==null)
                {
                    showToastShort("加载失败");
                    return;
                }
                CreditApplication application = CreditApplication.getInstance();
                if (!TextUtils.isEmpty(imageClickId)) {
                    product.setImageclickid(imageClickId);
                }
                // The term, product id, interest rows, template and product are put in the
                // CreditApplication singleton for the next screens to read, while the selected
                // interest goes along in the bundle.
                application.putValue("loan_limit", selectedInterest.getCreditdate());
                application.putValue("product_id", productId);
                application.putValue("interestList",interestList);
                application.putValue("templet ",product.getTemplet());
                application.putValue("product", product);
                Bundle bundle = new Bundle();
                bundle.putParcelable("interest", selectedInterest);
                // Template "5" opens TemplateFiveActivity; any other value, null included, opens
                // LoanStep1Activity.
                if(!"5".equals(product.getTemplet())) {
                    startActivity(LoanStep1Activity.class, bundle);
                }else {
                    startActivity(TemplateFiveActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseDialog.dismiss();
        // The position is used as an index into interestList, so the chooser's rows must be in the
        // same order as that list.
        selectedInterest = interestList.get(position);
        loanLimit = selectedInterest.getCreditdate();
    }

    private void bindProduct(Product p) {
        // A null product leaves every view and field as it was, including selectedInterest, so the
        // apply button stays blocked.
        if (p != null) {
            applyButton.setText(p.getButtonname());
            productName.setText(p.getName());
            ImageLoaderUtil
                    .getInstance()
                    .getLargeImageUtils(context)
                    .display(productImage, p.getImagepath());
            peopleNum.setText(p.getJoincount() + "人");
            // Target "2" labels the range in 万 and any other target in 元; for example, 1 and 5
            // with target "2" give "1-5万".
            if (p.getTarget() != null && p.getTarget().equals("2")) {
                amountRange.setText(p.getCreditminamount() + "-"
                        + p.getCreditmaxamount() + "万");
            } else {
                amountRange.setText(p.getCreditminamount() + "-"
                        + p.getCreditmaxamount() + "元");
            }
            if (p != null && p.getTarget() != null && p.getTarget().equals("2")) {
            }
            minAmount = p.getCreditminamount();
            maxAmount = p.getCreditmaxamount();

            interestList = p.getInterest();
            // Replaces the placeholder term text set in setUpDatas.
            termRange.setText(FileUtil.getTermRangeText(interestList, p));
            interestSummary = FileUtil.filterInterests(interestList,p);
            remark.setText(p.getRemark());
            applyCondition.setText(p.getApplycondition());
            materials.setText(p.getApplyexplain());
            payType.setText(p.getRatearea());

            selectedInterest = new InterestList();
            // An empty term falls back to the product default; for example, "" with a default of
            // "6" sets both loanLimit and the selected credit date to "6".
            loanLimit = TextUtils.isEmpty(loanLimit)?p.getDefalutcreditdate():loanLimit;
            selectedInterest.setCreditdate(TextUtils.isEmpty(loanLimit)?p.getDefalutcreditdate():loanLimit);
            selectedInterest.setType(p.getInteresttype());
            // The monthly rate is parsed as a double, so a non-empty value must hold a number.
            if (!TextUtils.isEmpty(p.getMonthinterest())) {
                selectedInterest.setMonthinterest(Double.parseDouble(p.getMonthinterest()));
            }
            firstLoad = false;

        }

    }

    /**
     * Expects three steps separated by "|", each written as name-introduction; for example,
     * "A-a|B-b|C-c" puts A, B and C in the name views and a, b and c in the introductions.
     */
    private void showDetailItems(String stepTexts) {
        if (stepTexts != null) {
            String[] steps = stepTexts.split("\\|");
            // A string with any other number of steps leaves all six views unchanged.
            if (steps != null && steps.length == 3) {
                try {
                    for (int i = 0; i < 3; i++) {
                        String step = steps[i];
                        if (step != null) {
                            // A step without "-" fails on items[1]; the catch below then stops the
                            // loop, so the rows after it stay unset.
                            String[] items = step.split("-");
                            if (i == 0) {
                                detailName1.setText(items[0]);
                                detailIntroduce1.setText(items[1]);
                            } else if (i == 1) {
                                detailName2.setText(items[0]);
                                detailIntroduce2.setText(items[1]);
                            } else if (i == 2) {
                                detailName3.setText(items[0]);
                                detailIntroduce3.setText(items[1]);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The reply arrives with `arg1` equal to `searchOrderCode` and is parsed as a string map, which is
     * where the "count" check above reads it.
     */
    private void loadSearchOrder() {
        showLoadingDialog();
        // Basic request parameters are built only from the SearchOrder service number, with no
        // extra fields.
        RequestParams params = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SearchOrder.getNo(), null, null, null, null);
        // The reply body is parsed as a BaseResult holding a map of strings.
        Type type = new TypeToken<BaseResult<HashMap<String, String>>>() {
        }.getType();
        // The handler gets the reply with arg1 equal to searchOrderCode, which routes it to the
        // count check in handleUiMessage.
        RequestController<Object> request = new RequestController<Object>(context, type, mUiHandler, searchOrderCode);
        request.loadData(HttpRequest.HttpMethod.POST, "", params, tag);
    }

}
