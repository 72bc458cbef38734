/*
 * Shows one loan product's details and sends the user on to apply for it. On creation it reads the
 * product, loan amount and loan term from the intent extras and requests the full detail. When the
 * reply arrives on the UI handler, the views are filled from it. The apply button sends logged-out
 * users to RealProductActivity. For logged-in users it runs an unlock query; a count of "0" leads
 * to that same screen, and any other count sends an apply request. The apply reply's response code
 * and the product's jump type then choose the next step: a partner SDK launch, an external URL,
 * LittleLoanJumpActivity, or a dialog of other products. Every network reply comes back through
 * handleUiMessage, told apart by the tag in arg1.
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
import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.ChooseDialog;
import com.iot.glb.widght.ProductNoticeDialog;
import com.iot.glb.widght.ResizeLayout;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ppdai.loan.PPDLoanAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 贷款产品详情页
 */
public class LittleLoanDetailActivity  extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView productImage;
    private TextView productName;
    private TextView peopleNum;
    private TextView payType;
    private TextView amountRange;
    private TextView termRange;
    private TextView conditionText;
    private TextView materialText;
    private TextView detailText;
    private TextView stepName1;
    private TextView stepIntroduce1;
    private TextView stepName2;
    private TextView stepIntroduce2;
    private TextView stepName3;
    private TextView stepIntroduce3;
    private Button   applyButton;
    private IntestListAdapter interestAdapter;
    private ChooseDialog chooseDialog;
    private ResizeLayout detailLayout;
    /**
     * Created on the first "0005" apply reply and reused on later ones.
     */
    ProductNoticeDialog   noticeDialog;
    /**
     * Rebuilt on every "0005" reply. The dialog's item listener reads the chosen row from it.
     */
    ProductDialogAdapter  productDialogAdapter;
    /**
     * Starts as the product from the intent. It is replaced by the detail reply when that
     * succeeds, and it is changed in place before being handed to the next screen.
     */
    Product               product;
    String                loanMoney;
    /**
     * Comes from the intent extras. fillProductDetail fills it from the product's default credit
     * date when it is empty, and onItemClick overwrites it.
     */
    String                loanLimit;
    private String  productId;
    private int     creditMinAmount;
    private int     creditMaxAmount;
    private ArrayList<InterestList> interestList;      // 利率
    private ArrayList<InterestList> interestSummary;   // 利率汇总
    private  InterestList     selectedInterest;
    /**
     * Taken from the incoming product before the detail reply can replace it. It is copied back
     * onto whichever product object is passed on, so each hand-off carries the value the page was
     * opened with.
     */
    String imageClickId;
    /**
     * Used as arg1 of the unlock-query reply.
     */
    public final int searchOrderCode = 1;
    /**
     * Used as arg1 of the apply reply.
     */
    public final int applyCode = 2;
    /**
     * Cleared once fillProductDetail has run.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpViews must run before setUpDatas, because setUpDatas writes to termRange.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_loan_detail);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void handleUiMessage(Message msg) {
        // Runs for every reply, success or failure, so the spinner shown before each request is
        // dismissed.
        hideLoadingDialog();
        super.handleUiMessage(msg);
        // what 1 carries a parsed reply. what 2 only shows a load-failure toast.
        switch (msg.what) {
            case 1:
                 // Tag 0 is the product detail from setUpDatas, 1 (searchOrderCode) the unlock check from
                 // requestSearchOrder, and 2 (applyCode) the apply sent from the count branch
                 // below.
                 switch (msg.arg1){
                     case 0 :
                         BaseResult<Product> detailResult = (BaseResult<Product>) msg.obj;
                             if(isSuccess(detailResult)){
                                 // The product is replaced only on success with a non-null result.
                                 // Otherwise the intent's product stays, and the apply button
                                 // still works with it.
                                 product = detailResult.getResult();
                                 if (product != null) {
                                     fillProductDetail(product);
                                 }
                             }
                         break;
                     case searchOrderCode:
                         BaseResult<HashMap<String , String>> result=(BaseResult<HashMap<String , String>>)msg.obj;
                         if (isSuccess(result)) {
                             HashMap map =  result.getResult();
                             // With no "count" key nothing happens: no screen opens and no request
                             // is sent.
                             if(map.containsKey("count")){
                                 String count = (String) map.get("count");
                                 // Count "0" means the product is not unlocked, so the user goes
                                 // to RealProductActivity. Any other value, for example "2", sends
                                 // the apply request straight away.
                                 if(!count.equals("0")){
                                     UserBorrower userBorrower = new UserBorrower();
                                     userBorrower.setMobile(UserInfoPref.getInstance().getMobile());
                                     LoanForm loanForm = new LoanForm();
                                     // The amount is fixed at "3000" here; loanMoney is not used.
                                     loanForm.setLoanamount("3000");
                                     loanForm.setLoanlong(loanLimit);// 选择的期限
                                     loanForm.setProducttypeId("0");
                                     loanForm.setProductId(product.getId());
                                     // Stays empty unless the application object holds a "module"
                                     // value.
                                     String module="";
                                     if(CreditApplication.getInstance().hasValue("module")){
                                         module = (String)CreditApplication.getInstance().getValue("module");
                                     }
                                     loanForm.setModule(module);
                                     Apply apply = new Apply();
                                     apply.setLoanForm(loanForm);
                                     apply.setUserBorrower(userBorrower);
                                     showLoadingDialog();
                                     // The reply comes back tagged applyCode and is handled in case
                                     // 2.
                                     HttpRequestUtils.loadApply(apply,context,mUiHandler,tag,applyCode);
                                 }else{
                                     // Builds the same bundle as the logged-out branch of the
                                     // apply button.
                                     Bundle bundle = new Bundle();
                                     if(!TextUtils.isEmpty(imageClickId)){
                                         product.setImageclickid(imageClickId);
                                     }
                                     bundle.putParcelable("product", product);
                                     bundle.putString("loan_money",  loanMoney);
                                     bundle.putString("loan_limit",  loanLimit);
                                     startActivity(RealProductActivity.class,bundle);
                                 }
                             }

                         }
                         break;
                     case applyCode:
                         BaseResultList<HashMap<String,String>, Product> applyResult = (BaseResultList<HashMap<String,String>, Product>) msg.obj;
                         // On success, jump type "2" launches the partner SDK with the user's
                         // mobile number. Any other type goes to a screen for the product.
                         if (isSuccessList(applyResult)) {
                             if("2".equals(product.getJumptype())){
                                 // 拍拍贷跳转
                                 PPDLoanAgent.getInstance().initLaunch(context,
                                         UserInfoPref.getInstance().getMobile());
                             }else{
                                 // 解锁成功直接跳转到制定的产品
                                 Bundle bundle = new Bundle();
                                 if(!TextUtils.isEmpty(imageClickId)){
                                     product.setImageclickid(imageClickId);
                                 }
                                 bundle.putParcelable("product", product);
                                 // 请贷记录的ID

                                 HashMap resultMap = applyResult.getResult();
                                 // The apply-record id is added only when the reply includes it.
                                 if(resultMap!=null&&resultMap.containsKey("id")){
                                     bundle.putString("id",((String) resultMap.get("id")));
                                 }
                                 // For jump type "9", the company field holds a URL, which is
                                 // opened with ACTION_VIEW. An exception from starting it, such as
                                 // no app being able to handle the URI, is caught and printed.
                                 if("9".equals(product.getJumptype())){
                                     Uri uri = Uri.parse(product.getCompany());
                                     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                     try{
                                         startActivity(intent);
                                     }catch (Exception e){e.printStackTrace();}

                                 }else{
                                     startActivity(LittleLoanJumpActivity.class, bundle);
                                 }
                             }
                         }else if (applyResult != null
                                 && applyResult.getResponseCode() != null
                                 && applyResult.getResponseCode().equals(
                                 "0004")) {
                             // Response "0004" carries a URL to use in place of the product's own.
                             if("2".equals(product.getJumptype())){
                                 // 拍拍贷跳转
                                 PPDLoanAgent.getInstance().initLaunch(context,
                                         UserInfoPref.getInstance().getMobile());
                             }else{
                                 HashMap resultMap = applyResult.getResult();
                                 // Goes on only when the map holds a non-null "url". That URL is
                                 // written into company, where LittleLoanJumpActivity receives it
                                 // inside the product.
                                 if(resultMap.containsKey("url")&&resultMap.get("url")!=null){
                                     Bundle bundle = new Bundle();
                                     if(!TextUtils.isEmpty(imageClickId)){
                                         product.setImageclickid(imageClickId);
                                     }
                                     product.setCompany(((String) resultMap.get("url")));
                                     if(resultMap!=null&&resultMap.containsKey("id")){
                                         bundle.putString("id",((String) resultMap.get("id")));
                                     }
                                     bundle.putParcelable("product", product);
                                     startActivity(LittleLoanJumpActivity.class, bundle);
                                 }
                             }
                         }else if (applyResult != null
                                 && applyResult.getResponseCode() != null
                                 && applyResult.getResponseCode().equals(
                                 "0005")) {
                             // Response "0005" means the product link no longer works. Its result
                             // list offers other products to choose from.
                             if("2".equals(product.getJumptype())){
                                 // 拍拍贷跳转
                                 PPDLoanAgent.getInstance().initLaunch(context,
                                         UserInfoPref.getInstance().getMobile());
                             }else{
                                 // 产品链接失效
                                 if(applyResult!=null&&applyResult.getResultList()!=null&&applyResult.getResultList().getRows()!=null){
                                     // Shown only when the reply includes a non-null rows list.
                                     List rows = applyResult.getResultList().getRows();
                                     if (noticeDialog == null) {
                                         noticeDialog = new ProductNoticeDialog(context);
                                     }
                                     noticeDialog.show();
                                     // The dialog's button clicks go to this activity's onClick.
                                     noticeDialog.setOnButtonClickListener(this);
                                     // A new adapter is built for each reply, so the dialog always
                                     // lists the latest rows.
                                     productDialogAdapter = new ProductDialogAdapter(
                                             rows,
                                             context,
                                             R.layout.item_product_dialog,
                                             ImageLoaderUtil.getInstance().getLargeImageUtils(
                                                     context));
                                     noticeDialog.setAdapter(productDialogAdapter);
                                     noticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                         @Override
                                         public void onItemClick(
                                                 AdapterView<?> parent,
                                                 View view, int position,
                                                 long id) {
                                             if (noticeDialog != null) {
                                                 noticeDialog.dismiss();
                                             }
                                             // 跳转到另外一个产品
                                             ProductDialogBean productDialogBean = (ProductDialogBean) productDialogAdapter
                                                     .getItem(position);
                                             // Only name, company, id and phone are copied from
                                             // the chosen row. The product keeps its other fields,
                                             // such as jump type and image click id, before
                                             // LittleLoanJumpActivity opens.
                                             product.setName(productDialogBean.getName());
                                             product.setCompany(productDialogBean.getCompany());
                                             product.setId(productDialogBean.getId());
                                             product.setPhone(productDialogBean.getPhone());
                                             Bundle bundle = new Bundle();
                                             bundle.putParcelable("product", product);
                                             startActivity(LittleLoanJumpActivity.class, bundle);
                                         }
                                     });
                                 }
                             }
                         }
                         break;
                 }
                break;
            case 2:
                showToastShort("加载失败");
                break;
        }
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("详情");
        // The "product" extra must be present; every later step reads from it.
        product = getIntent().getExtras().getParcelable("product");
        loanMoney = getIntent().getExtras().getString("loan_money");
        loanLimit = getIntent().getExtras().getString("loan_limit");
        productId = getIntent().getExtras().getString("product_id");
        imageClickId = product.getImageclickid();
        // Rate type "2" shows a day range and anything else a month-to-year range.
        // fillProductDetail later overwrites this text with the range worked out from the rates.
        if (product.getRatetype() != null && product.getRatetype().equals("2")) {
            termRange.setText("7-40天");
        }else{
            termRange.setText("3个月-5年");
        }
        showLoadingDialog();
        // The product's own default amount and term are sent first, with the intent values as a
        // fallback. For example, an empty defaultmoney with loan_money "5000" sends "5000". The
        // reply returns with tag 0.
        HttpRequestUtils.loadProductDetail(  product.getId(),
                TextUtils.isEmpty(product.getDefaultmoney())?loanMoney:product.getDefaultmoney(),
                TextUtils.isEmpty(product.getDefalutcreditdate())?loanLimit:product.getDefalutcreditdate(),
                context,mUiHandler,tag,0);
    }

    @Override
    protected void setListenner() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止没有数据,没有点击判断
                if (product == null) {
                    // Shown while product is null, so the apply path never runs without a product.
                    showToastShort("加载失败");
                } else {
                    // 判断用户是否登录
                    if (TextUtils.isEmpty(UserInfoPref.getInstance().getUserId())) {
                        // 未登录，解锁之前填写数据
                        HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Apply.getNo(),context,mUiHandler,tag,9);

                        // The amount and term chosen on the earlier screen go on unchanged.
                        Bundle bundle = new Bundle();
                        if(!TextUtils.isEmpty(imageClickId)){
                            product.setImageclickid(imageClickId);
                        }
                        bundle.putParcelable("product", product);
                        bundle.putString("loan_money",  loanMoney);
                        bundle.putString("loan_limit",  loanLimit);
                        startActivity(RealProductActivity.class,bundle);
                    } else {
                         // Logged-in users go through the unlock check, and the result continues
                         // in handleUiMessage.
                         requestSearchOrder();
                    }
                }
            }
        });
    }

    /**
     * Receives the notice dialog's button clicks; the method body does nothing with them.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        productImage = (ImageView)findViewById(R.id.product_detail_image);
        productName = (TextView)findViewById(R.id.product_detail_name);
        peopleNum = (TextView)findViewById(R.id.product_detail_peopleNum);
        payType = (TextView)findViewById(R.id.product_detail_payType);
        amountRange = (TextView)findViewById(R.id.product_detail_fanwei);
        termRange = (TextView)findViewById(R.id.product_detail_qixianfanwei);
        conditionText = (TextView)findViewById(R.id.product_detail_tiaojian);
        materialText = (TextView)findViewById(R.id.product_detail_cailiao);
        detailText = (TextView)findViewById(R.id.product_detail_detail);
        stepName1 = (TextView)findViewById(R.id.detail_name1);
        stepIntroduce1 = (TextView)findViewById(R.id.detail_introduce1);
        stepName2 = (TextView)findViewById(R.id.detail_name2);
        stepIntroduce2 = (TextView)findViewById(R.id.detail_introduce2);
        stepName3 = (TextView)findViewById(R.id.detail_name3);
        stepIntroduce3 = (TextView)findViewById(R.id.detail_introduce3);
        applyButton = (Button)findViewById(R.id.product_detail_shenqing);
        detailLayout = (ResizeLayout)findViewById(R.id.little_detail_linear);
    }

    /**
     * Takes the rate entry at the tapped position and uses its credit date as the new loan term.
     * That term is then used by the apply request and the RealProductActivity bundle.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseDialog.dismiss();
        selectedInterest =interestList.get(position);
        loanLimit = selectedInterest.getCreditdate();

    }
    private void fillProductDetail(Product product) {
        if (product != null) {
            // Every field here is overwritten from the detail reply, including the button label.
            applyButton.setText(product.getButtonname());
            // 产品名称
            productName.setText(product.getName());
            // 产品图片
            ImageLoaderUtil.getInstance().getLargeImageUtils(context).displayImage(productImage, product.getImagepath());
            peopleNum.setText(product.getJoincount()+"人");
            // Target "2" shows the amounts in units of ten thousand yuan, and any other value in
            // yuan. For example, min 1, max 5 and target "2" give "1-5万".
            if (product != null && product.getTarget()!=null&& product.getTarget().equals("2")) {
                amountRange.setText(product.getCreditminamount()+"-"+product.getCreditmaxamount()+"万");
            }else{
                amountRange.setText(product.getCreditminamount()+"-"+product.getCreditmaxamount()+"元");
            }
            if (product != null && product.getTarget()!=null&& product.getTarget().equals("2")) {
            }
            // The credit bounds are kept from the reply.
            creditMinAmount = product.getCreditminamount();
            creditMaxAmount = product.getCreditmaxamount();
            // onItemClick picks from this list by position.
            interestList = product.getInterest();
            // 设置天数
            termRange.setText(FileUtil.getCreditDateRange(interestList, product));
            interestSummary = FileUtil.getInterestSummary(interestList, product);
            detailText.setText(product.getRemark());
            conditionText.setText(product.getApplycondition());
            materialText.setText(product.getApplyexplain());
            payType.setText(product.getRatearea());
            // A new selection is built each time, from the current term and the product's rate
            // type and monthly rate.
            selectedInterest = new InterestList();
            // A term that came from the intent wins. The product default is used only when
            // loanLimit is empty.
            if (TextUtils.isEmpty(loanLimit)) {
                loanLimit = product.getDefalutcreditdate();
            }
            selectedInterest.setCreditdate(TextUtils.isEmpty(loanLimit)?product.getDefalutcreditdate():loanLimit);
            selectedInterest.setType(product.getInteresttype());
            // The monthly rate is set only when the product gives one. Double.parseDouble throws
            // on text that is not a number.
            if (!TextUtils.isEmpty(product.getMonthinterest())) {
                selectedInterest.setMonthinterest(Double.parseDouble(product.getMonthinterest()));
            }
            // Marks that the detail has been filled at least once.
            firstLoad = false;
        }
    }

    /**
     * Fills the three step views from text shaped like "A-a|B-b|C-c". Each '|' part becomes one
     * step, whose name comes before the '-' and whose introduction after it. Any split other than
     * exactly three parts leaves the views unchanged.
     */
    private void fillStepTexts(String stepTexts) {
        if(stepTexts != null) {
            // split takes a regular expression, so the pipe is escaped to match it literally.
            String[] steps = stepTexts.split("\\|");
            if(steps != null) {
                try {
                    if (steps.length == 3) {
                        for (int i = 0; i < 3; i++) {
                            String steptext = steps[i];
                            if (steptext != null) {
                                // A step with no '-' has only one element, so reading index 1
                                // throws. The catch below swallows that, and any earlier steps
                                // stay set.
                                String[] stepSplit = steptext.split("-");
                                if (i == 0) {
                                    stepName1.setText(stepSplit[0]);
                                    stepIntroduce1.setText(stepSplit[1]);
                                } else if (i == 1) {
                                    stepName2.setText(stepSplit[0]);
                                    stepIntroduce2.setText(stepSplit[1]);
                                } else if (i == 2) {
                                    stepName3.setText(stepSplit[0]);
                                    stepIntroduce3.setText(stepSplit[1]);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    final void requestSearchOrder() {// 查询是否解锁
        //正在加载
        showLoadingDialog();
        // The TypeToken keeps the generic type so the reply can be parsed into a map of strings.
        Type type = new TypeToken<BaseResult<HashMap<String,String>>>(){}.getType();
        // Sends only the SearchOrder service code, with no other parameters.
        RequestParams requestParams = HttpDataMsgUtil.getBasicRequestData(SerCodeAndNo.SearchOrder.getNo(), null, null, null, null);
        // searchOrderCode becomes the reply's arg1, which selects the count branch in handleUiMessage.
        RequestController<BaseResult<HashMap<String,String>>> requestController = new RequestController<BaseResult<HashMap<String,String>>>(context, type, mUiHandler, searchOrderCode);
        // The tag ties the request to this screen. The reply reaches mUiHandler as a message whose
        // arg1 is searchOrderCode.
        requestController.loadData(HttpRequest.HttpMethod.POST, "", requestParams, tag);
    }
}
