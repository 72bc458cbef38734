/*
 * Opens LittleLoanDetailActivity for a product id passed by a web page, with fixed loan values; an
 * empty or null id does nothing.
 */
package com.iot.glb.ui.creditcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.iot.glb.bean.Product;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;

class OrganizationRunnable implements Runnable {
    final JSGoOrganization organization;
    final String productId;
    OrganizationRunnable( JSGoOrganization organization,String productId){
        this.organization=organization;
        this.productId=productId;
    }
    @Override
    public void run() {
        if(!TextUtils.isEmpty(productId)){
            Bundle bundle=new Bundle();
            Product product = new Product();
            product.setId(productId);
            // The default money "2000" matches the loan_money extra. The product_id extra is the
            // fixed "0", while the page's id travels inside the product.
            product.setDefaultmoney("2000");

            bundle.putParcelable("product",product);
            bundle.putString("loan_money", "2000");
            bundle.putString("loan_limit", "12");
            bundle.putString("product_id", "0");
            Intent intent = new Intent(organization.context, LittleLoanDetailActivity.class);
            intent.putExtras(bundle);
            ((Activity)organization.context).startActivity(intent);
        }
    }
}
