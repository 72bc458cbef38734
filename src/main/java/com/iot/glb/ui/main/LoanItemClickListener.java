/*
 * Routes taps on HomeActivity's list rows by the type of each row's item. Products and credit
 * cards each start a request, and HomeActivity tells the replies apart by request code. A card
 * tapped while logged out sends the user to log in instead. The chosen item is stored on the
 * activity before the request so the reply handler can use it.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.Product;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.utils.StatisticsCode;

/**
 * Rows of HomeActivity's list (position 0 is the header and does nothing). A product becomes
 * selectedProduct and its click is recorded (ProductTime, type "1", module HotLoan; the reply,
 * request 7, opens its page). A card needs a login: logged out, the login screen opens; logged
 * in, it becomes selectedCreditCard and the jump is asked for (JumpCreditCard, module
 * HomeCreditCard; the reply, request 6, opens the card's page).
 */
class LoanItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    LoanItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // An item that is neither a Product nor a CreditCard, such as the header's, falls through
        // both checks and is ignored.
        if (item instanceof Product) {
            activity.selectedProduct = (Product) item;
            // The module code is stored before the request, in the same way banner taps store
            // HomeLab.
            CreditApplication.putValue("module", StatisticsCode.HotLoan.getNo());
            activity.showLoadingDialog();
            HttpRequestUtils.loadJumpJigou("", "1", activity.selectedProduct.getId(), "", "",
                    StatisticsCode.HotLoan.getNo(), activity.context, activity.mUiHandler,
                    activity.tag, 7);
        } else if (item instanceof CreditCard) {
            // An empty token counts as logged out; selectedCreditCard is then left unchanged and
            // no request is sent.
            if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
                Bundle bundle = new Bundle();
                bundle.putString("login_from", "3");
                activity.startActivity(LoginActivity.class, bundle);
            } else {
                activity.selectedCreditCard = (CreditCard) item;
                activity.showLoadingDialog();
                HttpRequestUtils.loadJumpCreditCarddData(activity.selectedCreditCard.getId(),
                        StatisticsCode.HomeCreditCard.getNo(), activity.context,
                        activity.mUiHandler, activity.tag, 6);
            }
        }
    }
}
