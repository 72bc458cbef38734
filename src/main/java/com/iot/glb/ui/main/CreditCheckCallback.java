package com.iot.glb.ui.main;

import info.ralrovan.personalcreditreportengine.y;

/**
 * HomeActivity's part in the credit-report module's check (央行征信报告), handed to y.a().a().
 */
class CreditCheckCallback implements y.Callback {
    final HomeActivity activity;

    CreditCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
