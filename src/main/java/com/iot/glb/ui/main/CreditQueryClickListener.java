/*
 * Switches HomeActivity's header to the credit-query tab by setting the selection of the three tab
 * buttons and revealing the credit-check block that the loan tab hides.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.R;

/**
 * The credit-query tab of HomeActivity's list header: selects it, shows the two credit checks of
 * the header (home_xinyong1 央行征信报告, home_xinyong2 芝麻信用分; hidden under the other tabs) and
 * makes them answer to HomeActivity's onClick. The list is left as it is.
 */
class CreditQueryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    CreditQueryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the loan tab, there is no early return when this tab is already selected. Each
        // tap re-applies the selection and re-binds the listeners of the checks, replacing the
        // previous ones.
        activity.loanButton.setSelected(false);
        activity.creditCardButton.setSelected(false);
        activity.creditQueryButton.setSelected(true);

        // The tab and the two checks are in the same list header, found from the tab's root.
        View root = v.getRootView();
        root.findViewById(R.id.home_xinyong1).setOnClickListener(activity);
        root.findViewById(R.id.home_xinyong2).setOnClickListener(activity);
        root.findViewById(R.id.home_xinyong).setVisibility(View.VISIBLE);
    }
}
