/*
 * Turns the loan-application reply that arrives as message 1 into the next screen, and shows a
 * load-failure toast for message 2. It rebuilds the product from the fields LoanApplyRunnable
 * stored on the shared JSGoHtml before sending the request, so a reply is matched to whichever
 * page call stored them last. Code "0000", and code "0004" with a url, build a Product and open
 * either an outside viewer or LittleLoanJumpActivity. Code "0005" fills the JSGoHtml's notice
 * dialog with server rows, and ProductItemClickListener handles clicks on them. Any other code, a
 * null reply and any other message do nothing.
 */
package com.iot.glb.ui.creditcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.widght.ProductNoticeDialog;

import java.util.HashMap;
import java.util.List;

class HtmlHandler extends Handler {
    final Context context;
    /**
     * Shared with LoanApplyRunnable and ProductItemClickListener; its fields hold the product of
     * the latest page call and the reused notice dialog.
     */
    final JSGoHtml html;

    HtmlHandler(JSGoHtml html, Context context){
        super();
        this.html=html;
        this.context=context;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what){
            case 1:
                // msg.obj is cast without a type check, so any other object sent as message 1
                // throws ClassCastException; a null obj falls through every branch and does
                // nothing.
                BaseResultList baseResultList = (BaseResultList) msg.obj;
                boolean applied = false;
                if (baseResultList != null && baseResultList.getResponseCode() != null && baseResultList.getResponseCode().equals("0000")) {
                    applied = true;
                }
                if (applied) {// 贷款申请成功
                    Product product = new Product();
                    // The product is built from what the page passed, not from the reply; a
                    // useTime of "7" is set as 7, and a missing one as 0.
                    product.setId(html.productId);
                    product.setCompany(html.companyUrl);
                    product.setName(html.productName);
                    product.setUsetime(html.useTimeSeconds());

                    Bundle bundle = new Bundle();
                    if (! TextUtils.isEmpty(html.productId)) {
                        product.setImageclickid(html.imageClickId);
                    }
                    bundle.putParcelable("product", product);
                    // The result is cast to a HashMap, and its "id", when present, is passed on as
                    // the "id" string extra; a non-String id would throw ClassCastException.
                    HashMap<String, Object> result = (HashMap<String, Object>) baseResultList
                            .getResult();
                    if (result != null && result.containsKey("id")) {
                        bundle.putString("id", (String) result.get("id"));
                    }
                    // Only an Androidtarget of exactly "1" opens the company url in an outside
                    // viewer, and a failed start there, such as no app for the url, is caught and
                    // printed so the handler keeps running. Any other value, null included, opens
                    // LittleLoanJumpActivity with the bundle.
                    if ("1".equals(product.getAndroidtarget())) {
                        Uri uri = Uri.parse(product.getCompany());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        try{
                            context.startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent it = new Intent(context, LittleLoanJumpActivity.class);
                        it.putExtras(bundle);
                        context.startActivity(it);
                    }
                } else { // 申请未成功
                    // "0004" sends the user on with the server's url as the product company;
                    // nothing opens when the result or its url is absent or null.
                    if(baseResultList != null&& baseResultList.getResponseCode() != null&& baseResultList.getResponseCode().equals("0004")){
                        HashMap<String, Object> result = (HashMap<String, Object>) baseResultList.getResult();
                        Product product = new Product();
                        if (result != null && result.containsKey("url") && result.get("url") != null) {
                            Bundle bundle = new Bundle();
                            if (! TextUtils.isEmpty(html.productId)) {
                                product.setImageclickid(html.imageClickId);
                            }
                            product.setId(html.productId);
                            product.setCompany((String) result.get("url"));
                            product.setName(html.productName);
                            product.setUsetime(html.useTimeSeconds());

                            if (result != null && result.containsKey("id")) {
                                bundle.putString("id", (String) result.get("id"));
                            }
                            bundle.putParcelable("product", product);
                            if ("1".equals(product.getAndroidtarget())) {
                                Uri uri = Uri.parse(product.getCompany());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    context.startActivity(it);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent it = new Intent(context, LittleLoanJumpActivity.class);
                                it.putExtras(bundle);
                                context.startActivity(it);
                            }
                        }
                    }else if(baseResultList!=null && baseResultList.getResponseCode()!=null &&baseResultList.getResponseCode().equals("0005")){//弹窗展示可选产品
                        if(baseResultList.getResultList()!=null && baseResultList.getResultList().getRows()!=null) {
                            List<ProductDialogBean> rows = baseResultList.getResultList().getRows();
                            // The dialog is created once per JSGoHtml and reused, so each later
                            // "0005" reply shows the same dialog with a new adapter and item
                            // listener set on it.
                            if (html.noticeDialog == null) {
                                html.noticeDialog = new ProductNoticeDialog(context);
                            }
                            html.noticeDialog.show();
                            html.noticeDialog.setCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    html.noticeDialog.dismiss();
                                }
                            });
                            ProductDialogAdapter adapter = new ProductDialogAdapter(rows, context, R.layout.item_product_dialog, ImageLoaderUtil.getInstance().getLargeImageUtils(context));
                            html.noticeDialog.setAdapter(adapter);
                            // The listener gets this handler to reach html and context, and the
                            // adapter to map a clicked position back to its row.
                            html.noticeDialog.setOnItemClickListener(new ProductItemClickListener(this, adapter));
                        }
                    }
                }
                break;
            case 2:
                // The toast uses the page's context; it is the same object this handler was built
                // with, since JSGoHtml passes its own context in.
                Toast.makeText(html.context,"加载失败",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
