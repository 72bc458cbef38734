/*
 * Opens LittleLoanJumpActivity for the product the user picks in the "0005" notice dialog, and
 * closes the dialog first.
 */
package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductDialogAdapter adapter;
    final HtmlHandler htmlHandler;

    ProductItemClickListener(HtmlHandler htmlHandler, ProductDialogAdapter adapter){
        this.htmlHandler=htmlHandler;
        this.adapter=adapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (htmlHandler.html.noticeDialog != null) {
            htmlHandler.html.noticeDialog.dismiss();
        }
        // The row is read from the adapter at the clicked position and supplies name, company, id
        // and phone; unlike HtmlHandler's launches, no "id" extra is sent.
        ProductDialogBean bean = (ProductDialogBean) adapter.getItem(position);
        Product product = new Product();
        product.setName(bean.getName());
        product.setCompany(bean.getCompany());
        product.setId(bean.getId());
        // useTime comes from the last page call stored on html.
        product.setUsetime(htmlHandler.html.useTimeSeconds());
        product.setPhone(bean.getPhone());
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        // The launch uses HtmlHandler's context, the one JSGoHtml was built with.
        Intent intent = new Intent(htmlHandler.context, LittleLoanJumpActivity.class);
        intent.putExtras(bundle);
        htmlHandler.context.startActivity(intent);
    }
}
