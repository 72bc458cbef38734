/*
 * Switches HomeActivity's list header to the credit-card tab and reloads that list. Setting all
 * three tab buttons here keeps exactly one of them selected, and the reply under 5 refills
 * creditCardList in the activity's handler.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.R;
import com.iot.glb.net.HttpRequestUtils;

/**
 * The credit-card tab of HomeActivity's list header: selects it and loads all credit cards
 * (SearchHomeCredit, request 5), which replace the list. A tap on the tab already selected does
 * nothing.
 */
class CreditCardClickListener implements View.OnClickListener {
    final HomeActivity activity;

    CreditCardClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This guard keeps a repeated tap from clearing and reloading the list.
        if (activity.creditCardButton.isSelected()) {
            return;
        }
        activity.loanButton.setSelected(false);
        activity.creditCardButton.setSelected(true);
        activity.creditQueryButton.setSelected(false);
        // The credit checks show only under the credit-query tab.
        v.getRootView().findViewById(R.id.home_xinyong).setVisibility(View.GONE);

        // The reply appends to creditCardList, so it starts empty.
        activity.creditCardList.clear();

        // The request goes out only after the list is cleared; the loading dialog stays up until
        // the reply under 5 reaches the handler.
        activity.showLoadingDialog();
        HttpRequestUtils.loadHomeCreditCardData("", activity.context, activity.mUiHandler,
                activity.tag, 5);
    }
}
