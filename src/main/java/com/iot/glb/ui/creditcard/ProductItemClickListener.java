package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.adapter.ProductDialogAdapter;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;

/**
 * Opens the product picked from the "0005" dialog.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductDialogAdapter adapter;
    final HtmlHandler outer;

    ProductItemClickListener(HtmlHandler outer, ProductDialogAdapter adapter){
        this.outer=outer;
        this.adapter=adapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is closed before navigating so it is not left over the new screen.
        if (outer.html.noticeDialog != null) {
            outer.html.noticeDialog.dismiss();
        }
        // position indexes the rows the adapter was built with.
        ProductDialogBean mBean = (ProductDialogBean) adapter.getItem(position);
        Product product = new Product();
        product.setName(mBean.getName());
        product.setCompany(mBean.getCompany());
        product.setId(mBean.getId());
        // useTime comes from the last page call stored on html.
        product.setUsetime(outer.html.useTimeSeconds());
        product.setPhone(mBean.getPhone());
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        Intent intent = new Intent(outer.context, LittleLoanJumpActivity.class);
        intent.putExtras(bundle);
        outer.context.startActivity(intent);
    }
}
