/*
 * Turns the status the credit-report module exits with into a short toast on HomeActivity. The
 * callback keeps the activity only to show that toast.
 */
package com.iot.glb.ui.main;

import info.ralrovan.personalcreditreportengine.ReportConstants.ReportStatus;
import info.ralrovan.personalcreditreportengine.y;

/**
 * HomeActivity's part in the credit-report module's check (央行征信报告), handed to y.a().a(): how
 * the module was left is told to the user.
 */
class CreditCheckCallback implements y.Callback {
    final HomeActivity activity;

    CreditCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit(ReportStatus status, String message) {
        String text;
        // A null status is checked first and counts as a viewed report, with the module's message
        // appended after a space. Any status not listed below falls to the exit text.
        if (status == null) {
            text = "已查看信用报告 " + message;
        } else if (status == ReportStatus.KC_PCR_NONE_REPORT) {
            text = "暂无信用报告";
        } else if (status == ReportStatus.KC_PCR_REPORT_CREATING) {
            text = "信用报告生成中";
        } else if (status == ReportStatus.KC_PCR_NONE_CREDIT_INFO) {
            text = "暂无信用记录";
        } else if (status == ReportStatus.KC_PCR_REPORT_DATA_EXCEPTION) {
            text = "信用报告数据异常";
        } else {
            text = "已退出信用报告查询";
        }
        activity.showToastShort(text);
    }
}
