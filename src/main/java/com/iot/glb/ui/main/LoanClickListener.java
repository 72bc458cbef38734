/*
 * Switches HomeActivity's header to the loan tab, hides the credit checks, empties the shown list
 * and requests the first page of loan products.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.R;
import com.iot.glb.net.HttpRequestUtils;

/**
 * The loan tab of HomeActivity's list header: selects it and reloads the loan products from the
 * first page (request 4). A tap on the tab already selected does nothing.
 */
class LoanClickListener implements View.OnClickListener {
    final HomeActivity activity;

    LoanClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This guard keeps a repeat tap from wiping and reloading the list.
        if (activity.loanButton.isSelected()) {
            return;
        }
        activity.loanButton.setSelected(true);
        activity.creditCardButton.setSelected(false);
        activity.creditQueryButton.setSelected(false);
        // The credit checks show only under the credit-query tab.
        v.getRootView().findViewById(R.id.home_xinyong).setVisibility(View.GONE);

        // The reply appends to loanProducts and mergedItems, so both start empty.
        activity.loanProducts.clear();
        activity.mergedItems.clear();
        // products is set to null and then passed to the request, so the request is made with no
        // earlier page result.
        activity.products = null;
        // Handing the emptied list to the adapter clears the screen at once, before the reply
        // arrives.
        activity.homeAdapter.setItems(activity.mergedItems);

        activity.showLoadingDialog();
        HttpRequestUtils.loadProductSearch("0", "", "", "", "", activity.products,
                activity.homeListView, activity.pageSize, null, activity.context,
                activity.mUiHandler, activity.tag, 4);
    }
}
