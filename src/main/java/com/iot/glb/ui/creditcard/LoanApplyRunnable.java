/*
 * Carries one web-page loan application to the server. A user with no stored id is sent to
 * LoginActivity with login_from "3", and nothing else happens. Otherwise, if productId,
 * companyUrl, imageClickId and module are all non-empty, it copies the page's values onto the
 * shared JSGoHtml and sends an Apply with html.handler as the handler for the reply.
 */
package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.LoanForm;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;

/**
 * H5贷款申请
 */
class LoanApplyRunnable implements Runnable {
    final String productId;
    final String companyUrl;
    final String imageClickId;
    final String module;
    final String productName;
    final String useTime;
    final JSGoHtml html;
    LoanApplyRunnable(JSGoHtml html,String productId , String companyUrl, String imageClickId, String module,String productName,String useTime){
        this.html=html;
        this.productId=productId;
        this.companyUrl=companyUrl;
        this.imageClickId=imageClickId;
        this.module=module;
        this.productName=productName;
        this.useTime=useTime;
    }
    @Override
    public void run() {
        if(TextUtils.isEmpty(UserInfoPref.getInstance().getUserId())){//未登录去登陆界面登陆，标识为3
            Bundle bundle = new Bundle();
            bundle.putString("login_from", "3");
            Intent intent = new Intent(html.context, LoginActivity.class);
            intent.putExtras(bundle);
            html.context.startActivity(intent);
        }else {
            // productName and useTime are not checked and may be null or empty; if any of the four
            // checked values is empty, the call is dropped silently.
            if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(companyUrl) && !TextUtils.isEmpty(imageClickId) && !TextUtils.isEmpty(module)) {
                // These are stored before the request so HtmlHandler can rebuild the product when
                // the reply comes; a later call overwrites them.
                html.productId=productId;
                html.companyUrl=companyUrl;
                html.imageClickId=imageClickId;
                html.productName=productName;
                html.useTime=useTime;

                CreditApplication.getInstance().putValue("module", module);
                UserBorrower userBorrower = new UserBorrower();
                userBorrower.setMobile(UserInfoPref.getInstance().getMobile());
                LoanForm loanForm=new LoanForm();
                // The form uses fixed values: amount "3000", term "12" and product type "0". Only
                // productId and module come from the page.
                loanForm.setLoanamount("3000");
                loanForm.setLoanlong("12");
                loanForm.setProducttypeId("0");
                loanForm.setProductId(productId);
                loanForm.setModule(module);
                Apply apply=new Apply();
                apply.setLoanForm(loanForm);
                apply.setUserBorrower(userBorrower);
                HttpRequestUtils.loadApply(apply, html.context, html.handler, "JSGoHtml", 1);
            }
        }
    }

}
