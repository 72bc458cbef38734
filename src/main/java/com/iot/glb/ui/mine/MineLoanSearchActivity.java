/*
 * Lists the user's loan applications one page at a time and handles the actions offered on each
 * row. Page results and delete results both return through mUiHandler as msgLoad and are told
 * apart by arg1: 0 for a page, 1 for a delete. Row buttons and dialog confirm buttons all route to
 * the single onClick, which reads the affected LoanList from the clicked view's tag. A loan can be
 * checked by WeChat account copy, a phone call, or a detail screen chosen by its jump type. The
 * shared loans list is the only source the adapter is refreshed from.
 */
package com.iot.glb.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.iot.glb.R;
import com.iot.glb.adapter.CreditLoanAdapter;
import com.iot.glb.base.BaseListActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.mine.loan.ScheduleActivity;
import com.iot.glb.ui.mine.loan.ScheduleJumpActivity;
import com.iot.glb.widght.DeleteOrderDialog;
import com.iot.glb.widght.PhoneDialog;
import com.iot.glb.widght.WeixinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款进度查询
 */
public class MineLoanSearchActivity extends BaseListActivity implements View.OnClickListener {

    private LinearLayout emptyLayout;
    private TextView tipView;
    /**
     * Values of msg.what: 1 carries a page or delete result, 2 a failed request.
     */
    public final int msgLoad = 1, msgFail = 2;

    private ResultList<LoanList> resultList;
    private PhoneDialog phoneDialog;
    private WeixinDialog weixinDialog;
    /**
     * A successful delete removes this entry from loans, so it must be set to the loan being
     * deleted before the delete request is sent.
     */
    LoanList selectedLoan;
    DeleteOrderDialog deleteDialog;
    protected int pageSize = 30;
    /**
     * Holds every loaded page; it is the list the adapter is built over and the one deletes are
     * removed from.
     */
    private List<LoanList> loans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_creditloan);
        setUpViews();
        setUpDatas();
        setListenner();
    }

    @Override
    protected void setUpDatas() {
        super.setUpDatas();
        mTitle.setText("贷款进度查询");

        // The activity itself is passed as the click listener, so row buttons such as loan_phone
        // and loan_detail arrive in onClick.
        listAdapter = new CreditLoanAdapter(loans, context, R.layout.item_credit_list, AppConfig.getInstance().getOptions(context), this);
        listView.setAdapter(listAdapter);

        showLoadingDialog();
        HttpRequestUtils.loadMineLoanData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);

        // The swipe menu needs the SwipeMenuListView cast, so setUpViews must have assigned
        // listView as one before this runs.
        LoanMenuCreator creator = new LoanMenuCreator(this);
        ((SwipeMenuListView) listView).setMenuCreator(creator);

    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        emptyLayout = (LinearLayout) findViewById(R.id.news_empty);
    }

    @Override
    protected void handleUiMessage(Message msg) {
        hideLoadingDialog();
        super.handleUiMessage(msg);
        switch (msg.what) {
            case msgLoad:
                BaseResultList result = null;

                // arg1 separates the two replies that share msgLoad: 0 is a page of loans, 1 is
                // the outcome of a delete.
                switch (msg.arg1) {
                    case 0:
                        showLoadingMoreProgressBar(loadingView);
                        result = (BaseResultList) msg.obj;
                        if (isSuccessList(result)) {
                            resultList = result.getResultList();
                            if (resultList.getRows() != null && resultList.getRows().size() > 0) {
                                loans.addAll(resultList.getRows());
                                listAdapter.replaceItems(loans);
                                // The footer is removed only once the server reports no next page;
                                // otherwise it stays for the next reloadList.
                                if (resultList != null && !resultList.hasNaxt()) {
                                    if (listView.getFooterViewsCount() != 0) {
                                        listView.removeFooterView(getFooterView());
                                    }
                                }
                            } else {
                                // An empty first page shows the empty layout; an empty later page
                                // only ends paging.
                                if (loans.size() == 0) {
                                    listAdapter.replaceItems(loans);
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
                        BaseResult baseResult = (BaseResult) msg.obj;
                        if (isSuccess(baseResult)) {
                            showToastShort("删除成功");
                            // Removal uses selectedLoan, not the loan id that was sent to the
                            // server, so the two must refer to the same entry.
                            loans.remove(selectedLoan);
                            // Example: deleting the only loan leaves size 0, so the list is hidden
                            // and the empty layout shown before the adapter is refreshed.
                            if (loans.size() == 0) {
                                listView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            listAdapter.replaceItems(loans);
                        }
                }
                break;
            case msgFail:
                // A failed page fetch while loans are already shown keeps the load-more footer;
                // otherwise the footer is removed.
                if (msg.arg1 == 0 && loans.size() != 0) {
                    showLoadingMoreProgressBar(loadingView);
                } else {
                    listView.removeFooterView(getFooterView());
                }
                showToastShort("加载失败");
        }
    }

    /**
     * Swipe menu item clicks go to LoanMenuItemClickListener.
     */
    @Override
    protected void setListenner() {

        ((SwipeMenuListView) listView).setOnMenuItemClickListener(new LoanMenuItemClickListener(this));

    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // Repeats the first request with the most recently received resultList in place of null.
        HttpRequestUtils.loadMineLoanData(resultList, listView, pageSize, getFooterView(), context, mUiHandler, tag);
        showLoadingProgressBar(loadingView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_phone:

                // The tag is cast without a null check, so the adapter must tag this button with
                // its LoanList.
                LoanList selectLoan = (LoanList) v.getTag();

                // A WeChat account takes priority: the phone dialog opens only when weixinno is
                // empty and a creditor phone exists; with neither, the click does nothing.
                if (!TextUtils.isEmpty(selectLoan.getWeixinno())) {
                    // The dialogs are created on first use and reused afterwards; the loan is set
                    // again on every show so each confirm acts on the current row.
                    if (weixinDialog == null) {
                        weixinDialog = new WeixinDialog(context);
                    }
                    weixinDialog.show();
                    // Confirm clicks come back to this onClick, which reads the confirming view's
                    // tag as a LoanList.
                    weixinDialog.setConfirmListener(this);
                    weixinDialog.setLoan(selectLoan);
                    weixinDialog.setFirstMethodText("方法1:打开" + selectLoan.getLoanpurpose() + "APP直接查询");
                    weixinDialog.setSecondMethodText("方法2:复制" + selectLoan.getLoanpurpose() + "微信公众号,关注后向客服咨询");
                } else {

                    if (!TextUtils.isEmpty(selectLoan.getCreditorphone())) {
                        if (phoneDialog == null) {
                            phoneDialog = new PhoneDialog(context);
                        }
                        phoneDialog.show();
                        phoneDialog.setPhoneText("咨询热线:" + selectLoan.getCreditorphone());
                        phoneDialog.setConfirmListener(this);
                        phoneDialog.setLoan(selectLoan);
                    }
                }
                break;
            case R.id.dialog_confirm_weixin:
                if (weixinDialog != null) {
                    weixinDialog.dismiss();
                }
                // A null tag skips the copy entirely, while an empty account only shows a toast.
                Object weixinTag = v.getTag();
                if (weixinTag != null) {
                    LoanList weixinLoan = (LoanList) weixinTag;
                    String weixin = weixinLoan.getWeixinno();
                    if (TextUtils.isEmpty(weixin)) {
                        showToastShort("公众号为空");
                    } else {
                        // Copies the account name as plain text so the user can paste it into a
                        // search.
                        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(weixin);

                        showToastShort("复制到剪切板成功");
                    }
                }
                break;
            case R.id.dialog_confirm_btn:
                if (phoneDialog != null) {
                    phoneDialog.dismiss();
                }
                Object phoneTag = v.getTag();
                if (phoneTag != null) {
                    LoanList phoneLoan = (LoanList) phoneTag;
                    String phone = phoneLoan.getCreditorphone();
                    if (!TextUtils.isEmpty(phone)) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.order_confrim_delete:
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                // The delete request is sent only when the confirm button carries a loan; its
                // reply is handled under msgLoad with arg1 1.
                Object deleteTag = v.getTag();
                if (deleteTag != null) {
                    LoanList deleteLoan = (LoanList) deleteTag;
                    showLoadingDialog();
                    HttpRequestUtils.loadDeleteOrder(deleteLoan.getId(), context, mUiHandler, tag);
                }
                break;

            case R.id.loan_detail:
                LoanList jumpLoan = (LoanList) v.getTag();
                if (jumpLoan != null) {
                    // Jump type "3" opens the in-app ScheduleActivity with the whole serialized
                    // loan; any other type needs a jump URL and opens ScheduleJumpActivity.
                    if ("3".equals(jumpLoan.getJumptype())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("loan_list", jumpLoan);
                        startActivity(ScheduleActivity.class, bundle);
                    } else {
                        if (jumpLoan != null && jumpLoan.getJumpurl() != null) {
                            Bundle bundle = new Bundle();

                            // The jump URL travels in the product's company field and the loan
                            // purpose in its name field.
                            Product product = new Product();
                            product.setName(jumpLoan.getLoanpurpose());
                            product.setCompany(jumpLoan.getJumpurl());

                            bundle.putParcelable("product", product);
                            startActivity(ScheduleJumpActivity.class, bundle);
                        }
                    }
                }

                break;
        }
    }
}
