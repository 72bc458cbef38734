/*
 * Shows the user's browse history as a paged list and sends a tapped product to the matching loan
 * screen. onCreate builds the views, adapter and click listener, then requests the first page.
 * Each server reply comes back through mUiHandler into handleUiMessage, where msg.arg1 echoes the
 * request code: 0 for a page of history, 1 for the jump record of a tapped item, 2 for a loan
 * application. Pages are appended to the shared products list that the adapter shows. The last
 * ResultList is passed back so the next loadMore call can continue from it, and selectedProduct
 * carries the tapped item from the click listener through the later replies.
 */
package com.iot.glb.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.BrowseAdapter;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.base.BaseListActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.bean.ResultList;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.StatisticsCode;
import com.iot.glb.widght.ProductNoticeDialog;
import com.ppdai.loan.PPDLoanAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseActivity extends BaseListActivity{

    public final int refreshType=1;
    public final int loadMoreType=2;
    /**
     * Page size sent with every browse-history request.
     */
    protected int pageSize=10;
    /**
     * Every loaded row in arrival order. The adapter and the item-click bounds check both read
     * this same list, and it only grows.
     */
    List<Product> products=new ArrayList<Product>();
    ProductNoticeDialog noticeDialog;
    /**
     * Lets loadMore send only one page request at a time. It is set when a request goes out and
     * cleared when that reply, or a failure with arg1 0, arrives.
     */
    private boolean loading=false;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    /**
     * Paging state of the latest successful page. It is null before the first reply and is handed
     * to loadBrowseData so the next request continues from it.
     */
    private ResultList<Product> results;
    /**
     * The product last tapped in the list. Replies with arg1 1 and 2 act on it, so it must be set
     * before those requests are sent.
     */
    Product selectedProduct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_browse);
        setUpViews();
        setUpDatas();
        setListenner();
        // Whichever reply arrives, handleUiMessage hides this dialog first.
        showLoadingDialog();
        // The final argument 0 comes back as msg.arg1 and selects the page-list branch in
        // handleUiMessage.
        HttpRequestUtils.loadBrowseData(results, listView, pageSize, getFooterView(), context, mUiHandler, tag, 0);

    }

    @Override
    protected void handleUiMessage(Message msg) {
        // Done before anything else so that every reply, errors included, closes the dialog.
        hideLoadingDialog();
        super.handleUiMessage(msg);
        BaseResult result;
        switch (msg.what) {
            case 1:
                switch (msg.arg1){
                    case 0://加载列表数据
                        // Cleared first so loadMore can run again even if this page turns out
                        // empty or failed.
                        loading=false;
                        showLoadingMoreProgressBar(progressFooter);
                        BaseResultList resultList= (BaseResultList) msg.obj;

                        if (isSuccessList(resultList)){
                            // Kept even when it has no rows, so the next loadMore starts from this
                            // reply's paging state.
                            results=resultList.getResultList();
                            if(results.getRows()!=null&&results.getRows().size()>0){
                                // Rows are appended, not swapped in. With pageSize 10, two full
                                // pages leave 20 rows in products.
                                products.addAll(results.getRows());

                                listAdapter.replaceItems(products);
                                // When hasNaxt reports no further page, the footer is removed so
                                // the list stops asking for more.
                                if(results!=null&&!results.hasNaxt()){
                                    if(listView.getFooterViewsCount() != 0) listView.removeFooterView(getFooterView());
                                }
                            }else{

                                // An empty first page replaces the list with the empty-state
                                // layout. An empty later page only means paging is finished.
                                if(products.size() ==0){
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else{
                                    if(listView.getFooterViewsCount() != 0) listView.removeFooterView(getFooterView());
                                }

                            }
                        }else{
                            // A failed result puts the footer into its error state and leaves the
                            // rows already shown untouched.
                            showLoadingErrorProgressBar(progressFooter);
                        }

                        break;
                    case 2://申请结果
                        // Reply to the loadApply request sent with code 2 from the jump branch
                        // below.
                        BaseResultList applyResult= (BaseResultList) msg.obj;
                        boolean applied=isSuccessList(applyResult);
                        // For jump type "2", the PPDLoanAgent flow starts with the stored mobile
                        // number, whether or not the application succeeded.
                        if ("2".equals(selectedProduct.getJumptype())){//拍拍贷
                            PPDLoanAgent.getInstance().initLaunch(context,UserInfoPref.getInstance().getMobile());
                        }else if(applied) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("product", selectedProduct);
                            // On success the result is read as a string map. Its "id", when
                            // present, travels with the product to the next screen.
                            HashMap<String, String> mapResult = (HashMap<String, String>) applyResult.getResult();
                            if (mapResult != null && mapResult.containsKey("id")) {
                                bundle.putString("id", mapResult.get("id"));
                            }
                            // Android target "1" opens the product's company field as a URI in
                            // whatever app handles ACTION_VIEW, and any exception from the launch
                            // is only printed. Other targets open LittleLoanJumpActivity with the
                            // product bundle.
                            if ("1".equals(selectedProduct.getAndroidtarget())) {
                                Uri uri = Uri.parse(selectedProduct.getCompany());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(context, LittleLoanJumpActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }else if(applyResult!=null&&applyResult.getResponseCode()!=null&&applyResult.getResponseCode().equals("0004")){
                            HashMap<String,String> mapResult=(HashMap<String,String>) applyResult.getResult();
                            if(mapResult.containsKey("url")&&mapResult.get("url")!=null){
                                Bundle bundle = new Bundle();
                                if (mapResult != null && mapResult.containsKey("id")) {
                                    bundle.putString("id", mapResult.get("id"));
                                }
                                // This changes the shared selectedProduct, so its company field
                                // stays replaced after this reply.
                                selectedProduct.setCompany(mapResult.get("url"));
                                bundle.putParcelable("product",selectedProduct);
                                if ("1".equals(selectedProduct.getAndroidtarget())) {
                                    Uri uri = Uri.parse(selectedProduct.getCompany());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    try {
                                        startActivity(intent);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(context, LittleLoanJumpActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        }else if(applyResult!=null&&applyResult.getResponseCode()!=null&&applyResult.getResponseCode().equals("0005")){//弹框
                            if(applyResult!=null&&applyResult.getResultList()!=null&&applyResult.getResultList().getRows()!=null){
                               final List<ProductDialogBean> beans= applyResult.getResultList().getRows();
                                // The dialog is created once and reused. Each such reply gives it
                                // a new adapter and new listeners.
                                if (noticeDialog==null){
                                    noticeDialog=new ProductNoticeDialog(context);
                                }
                                noticeDialog.show();
                                // The dialog's button opens LittleLoanActivity.
                                noticeDialog.setOnButtonClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(context, LittleLoanActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                final  ProductDialogAdapter adapter=new ProductDialogAdapter(beans, context, R.layout.item_product_dialog,ImageLoaderUtil.getInstance().getLargeImageUtils(context));
                                noticeDialog.setAdapter(adapter);
                                // A tapped dialog row becomes a new Product holding only name,
                                // company, id and phone, which is then opened in
                                // LittleLoanJumpActivity.
                                noticeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (noticeDialog != null) noticeDialog.dismiss();
                                        ProductDialogBean bean=(ProductDialogBean) adapter.getItem(position);
                                        Product product=new Product();
                                        product.setName(bean.getName());
                                        product.setCompany(bean.getCompany());
                                        product.setId(bean.getId());
                                        product.setPhone(bean.getPhone());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("product", product);
                                        Intent intent = new Intent(context, LittleLoanJumpActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }


                        break;
                    case 1://点击产品跳转

                        // Reply to loadJumpJigou from the item click. Its result map holds an "id"
                        // that is stored as the product's image click id before routing.
                        result = (BaseResult) msg.obj;
                        if(isSuccess(result)&&result!=null&&result.getResult()!=null){
                            HashMap<String,String> map=(HashMap<String,String>)result.getResult();
                            String id=map.get("id");
                            if(selectedProduct!=null)  selectedProduct.setImageclickid(id);
                            // Products with a type id other than "0" go to
                            // LittleLoanDetailActivity when they have no template, or into
                            // LoanStep1Activity when they have one.
                            if(!"0".equals(selectedProduct.getProducttypeid())){
                                if(selectedProduct!=null&& TextUtils.isEmpty(selectedProduct.getTemplet())){

                                    if (selectedProduct!=null){
                                        Bundle bundle=new Bundle();
                                        bundle.putParcelable("product", selectedProduct);
                                        // The detail screen gets an empty amount and limit and a
                                        // product_id of "0".
                                        bundle.putString("loan_money","");
                                        bundle.putString("loan_limit","");
                                        bundle.putString("product_id","0");
                                        startActivity(LittleLoanDetailActivity.class, bundle);
                                    }else{
                                        showToastShort("产品为空");
                                    }

                                }else{//大额
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("product", selectedProduct);
                                    // The multi-step flow gets an amount of "2" and a limit of
                                    // "12" in the bundle. It also reads the product and its
                                    // template from CreditApplication values.
                                    bundle.putString("loan_money", "2");
                                    bundle.putString("loan_limit", "12");
                                    bundle.putString("product_id",selectedProduct.getProducttypeid());
                                    CreditApplication.putValue("product_id","1");
                                    CreditApplication.putValue("product",selectedProduct);
                                    CreditApplication.putValue("templet ",selectedProduct.getTemplet());
                                    startActivity(LoanStep1Activity.class, bundle);
                                }
                            }else{
                                // For type id "0", jump type "99" opens the jump screen directly.
                                // Any other jump type first submits an application and waits for
                                // the arg1 2 reply.
                                if ("99".equals(selectedProduct.getJumptype())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("product", selectedProduct);
                                    startActivity(LittleLoanJumpActivity.class, bundle);
                                } else {
                                    UserBorrower userBorrower = new UserBorrower();
                                    userBorrower.setMobile(UserInfoPref.getInstance().getMobile());
                                    LoanForm loanForm = new LoanForm();
                                    // The application uses a fixed amount of 3000 and a term of
                                    // 12, tagged with the Browse module code.
                                    loanForm.setLoanamount("3000");
                                    loanForm.setLoanlong("12");
                                    loanForm.setProducttypeId(selectedProduct.getProducttypeid());
                                    loanForm.setProductId(selectedProduct.getId());
                                    loanForm.setModule(StatisticsCode.Browse.getNo());
                                    Apply apply = new Apply();
                                    apply.setLoanForm(loanForm);
                                    apply.setUserBorrower(userBorrower);
                                    showLoadingDialog();
                                    // Request code 2 sends the reply to the application-result
                                    // branch above.
                                    HttpRequestUtils.loadApply(apply, context, mUiHandler, tag, 2);
                                }
                            }
                        }


                        break;
                }
                break;

            // A failed request of any kind.
            case 2://加载错误
                showToastShort("加载失败");
                // If rows are already shown, the footer returns to its load-more state. If there
                // are none, the footer is removed.
                if(products.size() != 0){
                    showLoadingMoreProgressBar(progressFooter);
                }else{
                    listView.removeFooterView(getFooterView());
                }
                // Only a failed page request releases the paging guard. Failures of the jump or
                // apply requests leave it as it is.
                if(msg.arg1 == 0){
                    loading = false;
                }
                break;

        }
    }

    @Override
    protected void setUpDatas() {
        mTitle.setText("浏览记录");
        super.setUpDatas();
        listAdapter = new BrowseAdapter(products, context, R.layout.item_browse,ImageLoaderUtil.getInstance().getLargeImageUtils(context));
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void setListenner() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the footer has a position equal to products.size(), so this check
                // ignores it.
                if(products != null && products.size() > position) {
                    selectedProduct=(Product)listAdapter.getItem(position);
                    // Stores the Browse module code in CreditApplication before the jump request
                    // is sent.
                    CreditApplication.putValue("module", StatisticsCode.Browse.getNo());
                    showLoadingDialog();
                    // Request code 1 sends the reply to the jump branch of handleUiMessage.
                    HttpRequestUtils.loadJumpJigou("","1",selectedProduct.getId(),"","",StatisticsCode.Browse.getNo(),context, mUiHandler, tag, 1);
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        if(!loading){
            loading = true;
            HttpRequestUtils.loadBrowseData(results, listView, pageSize, getFooterView(), context, mUiHandler, tag, 0);
            showLoadingProgressBar(progressFooter);
        }
    }
    @Override
    protected void setUpViews() {
        // Base views are set up first. Then the list and the empty-state views are looked up and
        // the empty text is set.
        super.setUpViews();
        listView = (ListView) this.findViewById(R.id.my_news_listView);
        emptyLayout=(LinearLayout)findViewById(R.id.news_empty);
        emptyText=(TextView)findViewById(R.id.news_empty_text);
        emptyText.setText("浏览记录为空");
    }
}
