/*
 * Follows each of the four orders from the loan tab into MineLoanDetailActivityApp and checks how
 * the detail reflects the order's state. It covers the urge timer, messages, the received-loan
 * dialog, the hotline, the progress and repayment screens, and the product each button leads to.
 * The applications field holds one MineLoanActivity per test; openOrder builds it on first use,
 * taps the order in the loan tab, follows to the detail and settles for its load. next checks the
 * class of the next started intent without building that activity. follow, by contrast, returns
 * the started activity itself so its views can be read.
 */
package com.iot.glb.ui.mine.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.LoanDetail;
import com.iot.glb.bean.Product;
import com.iot.glb.ui.creditcard.CreditGuideActivity;
import com.iot.glb.ui.loan.TemplateSixActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.suggest.LoanSuggestNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The detail of one application, opened from 我的申请. The known user's orders, newest first:
 * 0 闪电借 (under review, 2 h old, WeChat account), 1 平安新一贷 (under review, already urged),
 * 2 现金侠 (not passed, hotline only), 3 安心借 (paid out, reminder set, local progress).
 */
public class MineLoanDetailActivityAppTest extends AppTestCase {

    /**
     * Later openOrder calls in the same test reuse this list, so one test can open several orders
     * in turn.
     */
    private Activity applications;

    private Activity openOrder(int position) throws Exception {
        if (applications == null) {
            logIn();
            applications = Robolectric.buildActivity(MineLoanActivity.class).setup().get();
            settle(1500);
        }
        // The fragment tag ending in ":0" selects the loan tab of the pager.
        ListView list = (ListView) ((MineLoanActivity) applications).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.person_viewpager + ":0").getView()
                .findViewById(R.id.listView);
        list.performItemClick(null, position, 0);
        Activity detail = follow(applications);
        settle(1500);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checking the component class name tells where a button leads without building that activity,
     * and the intent is returned so the test can read its extras.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailShowsAnOrderUnderReviewWithTheUrgeWaiting() throws Exception {
        Activity detail = openOrder(0);
        assertEquals("贷款详情", text(detail, R.id.title_text));
        assertEquals("闪电借", text(detail, R.id.credit_name));
        assertEquals("审核中", text(detail, R.id.credit_title1));
        assertEquals("您的申请已提交至闪电借，正在审核中", text(detail, R.id.credit_introduce1));
        assertEquals("快速进入闪电借", text(detail, R.id.credit_jingdu));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_linear).getVisibility());
        assertFalse(detail.findViewById(R.id.credit_jiaji).isEnabled());
        // While the urge is locked, its label counts down in two-digit hours, minutes and seconds.
        assertTrue(text(detail, R.id.credit_jiaji).matches("催审 \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void urgeSendsChuiOrderOnceTheDayIsOver() throws Exception {
        Activity detail = openOrder(0);
        // Advancing the main looper a full day runs the countdown out: an order 2 h old has about
        // 22 h left, well inside 24 h, so the button is enabled again with its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24));
        TextView urge = (TextView) detail.findViewById(R.id.credit_jiaji);
        assertTrue(urge.isEnabled());
        assertEquals("催审", urge.getText().toString());
        urge.performClick();
        settle(1500);
        assertEquals("催审成功", ShadowToast.getTextOfLatestToast());
        // After a successful urge the label changes and the button stays disabled.
        assertEquals("已催审", urge.getText().toString());
        assertFalse(urge.isEnabled());
    }

    @Test
    public void messageIsSentThroughExitUser() throws Exception {
        Activity detail = openOrder(0);
        EditText message = (EditText) detail.findViewById(R.id.credit_qingsutext);
        message.setText("请尽快审核");
        detail.findViewById(R.id.credit_qingsu).performClick();
        settle(1500);
        assertEquals("倾诉成功", ShadowToast.getTextOfLatestToast());
        // A successful send clears the message field.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void receivedLoanDialogReportsTheOutcome() throws Exception {
        Activity detail = openOrder(0);
        // Confirming yi_tongguo marks order 0 as paid out: the status title changes, the reminder
        // row reads as not set, and the bottom bar is hidden.
        detail.findViewById(R.id.yi_tongguo).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请确认您是否成功收到贷款", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_loan_confirm).performClick();
        settle(1500);
        assertFalse(ask.isShowing());
        assertEquals("放款\n成功", text(detail, R.id.credit_title1));
        assertEquals("设置还款提醒(未设置)", text(detail, R.id.credit_phone));
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_linear).getVisibility());

        Activity other = openOrder(1);
        // wei_tongguo with the same confirm button turns order 1 into a failed application with
        // the re-apply hint.
        other.findViewById(R.id.wei_tongguo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loan_confirm).performClick();
        settle(1500);
        assertEquals("审核\n失败", text(other, R.id.credit_title1));
        assertEquals("本次申请审核失败，请换个产品申请", text(other, R.id.credit_introduce1));
    }

    @Test
    public void hotPhoneDialogDialsTheLender() throws Exception {
        Activity detail = openOrder(2);
        assertEquals("审核\n失败", text(detail, R.id.credit_title1));
        assertEquals("客服咨询热线", text(detail, R.id.credit_shenqin));
        // For the failed order 2, credit_shenqin acts as the hotline: it opens a dialog, and
        // confirming that dialog dials the lender.
        detail.findViewById(R.id.credit_shenqin).performClick();
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("咨询热线:400-800-1002", ((TextView) hotline.findViewById(R.id.dialog_notice)).getText().toString());
        hotline.findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(hotline.isShowing());
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1002", dial.getDataString());
    }

    @Test
    public void scheduleActivityShowsTheLocalProgress() throws Exception {
        Activity detail = openOrder(3);
        assertEquals("快速进入安心借", text(detail, R.id.credit_shenqin));
        // For the paid-out order 3, the same button opens ScheduleActivity, which shows the
        // locally stored progress.
        detail.findViewById(R.id.credit_shenqin).performClick();
        Activity schedule = follow(detail);
        assertEquals(ScheduleActivity.class, schedule.getClass());
        settle(1500);
        assertEquals("安心借", text(schedule, R.id.item_credit_name));
        assertEquals("5000元", text(schedule, R.id.item_credit_money));
        assertEquals("6个月", text(schedule, R.id.item_credit_limitTime));
        assertEquals("放款成功", text(schedule, R.id.item_credit_status));
        assertEquals("恭喜您，贷款已发放至您的银行卡", text(schedule, R.id.notice));
    }

    @Test
    public void scheduleJumpActivityOpensTheLendersProgressPage() throws Exception {
        Activity detail = openOrder(0);
        // For order 0, credit_jingdu opens ScheduleJumpActivity, whose WebView loads the lender's
        // progress page.
        detail.findViewById(R.id.credit_jingdu).performClick();
        Activity page = follow(detail);
        assertEquals(ScheduleJumpActivity.class, page.getClass());
        assertEquals("闪电借", text(page, R.id.title_text));
        WebView web = (WebView) page.findViewById(R.id.little_loan_jump);
        assertEquals("https://m.sdj.example/apply?page=progress", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void setRepaymentActivityShowsAndSetsTheRepayment() throws Exception {
        Activity detail = openOrder(3);
        assertEquals("设置还款提醒(已设置)", text(detail, R.id.credit_phone));
        detail.findViewById(R.id.credit_phone).performClick();
        Activity repay = follow(detail);
        assertEquals(SetRepaymentActivity.class, repay.getClass());
        settle(1500);
        assertEquals("安心借", text(repay, R.id.pay_jigou));
        assertEquals("5000元", text(repay, R.id.pay_money));
        assertEquals("6个月，等额本息，按月还款", text(repay, R.id.pay_month));
        assertEquals("873.33元", text(repay, R.id.pay_monthMoney));

        repay.findViewById(R.id.pay_day).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ((AbstractWheel) days.findViewById(R.id.day_wheel)).setCurrentItem(14);
        days.findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(days.isShowing());
        assertEquals("每月15日", text(repay, R.id.pay_day));
        // With a day chosen, confirm saves the reminder, shows the success toast and finishes the
        // screen.
        repay.findViewById(R.id.pay_confirm).performClick();
        settle(1500);
        assertEquals("还款提醒设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(repay.isFinishing());
    }

    @Test
    public void applyOtherProductsFollowsTheOrdersLargeloan() throws Exception {
        // Order 1 leads to TemplateSixActivity with the order's detail, and building that activity
        // checks that it accepts the extra.
        Activity big = openOrder(1);
        assertEquals("申请其他产品", text(big, R.id.credit_shenqin));
        big.findViewById(R.id.credit_shenqin).performClick();
        Intent six = next(big, TemplateSixActivity.class);
        assertEquals("平安新一贷", ((LoanDetail) six.getSerializableExtra("detail")).getLoanpurpose());
        Robolectric.buildActivity(TemplateSixActivity.class, six).setup();

        // Each order sends this button, or its neighbours, somewhere different: order 0 goes to a
        // little-loan detail for product 6, order 2's credit_phone goes to LittleLoanJumpActivity,
        // and order 3's credit_jingdu goes to the suggestions.
        Activity small = openOrder(0);
        small.findViewById(R.id.credit_shenqin).performClick();
        assertEquals("6", ((Product) next(small, LittleLoanDetailActivity.class).getParcelableExtra("product")).getId());

        Activity failed = openOrder(2);
        failed.findViewById(R.id.credit_phone).performClick();
        Product jump = next(failed, LittleLoanJumpActivity.class).getParcelableExtra("product");
        // The jump product carries the lender's address in its company field, which
        // LittleLoanJumpActivity receives.
        assertEquals("https://m.kdw.example/go", jump.getCompany());

        Activity paid = openOrder(3);
        paid.findViewById(R.id.credit_jingdu).performClick();
        next(paid, LoanSuggestNewActivity.class);
    }

    @Test
    public void repayAndHelpOpenTheLendersRepayPageAndTheLoanGuide() throws Exception {
        Activity detail = openOrder(0);
        // The repay button sends a Product whose name is the button label and whose company field
        // holds the lender's repay page; the help button passes its page as the "url" extra.
        detail.findViewById(R.id.credit_huankuan2).performClick();
        Product repay = next(detail, ScheduleJumpActivity.class).getParcelableExtra("product");
        assertEquals("去还款", repay.getName());
        assertEquals("https://m.sdj.example/apply?page=repay", repay.getCompany());

        detail.findViewById(R.id.credit_help).performClick();
        assertEquals("https://h5.glb.example/help/loan.html", next(detail, CreditGuideActivity.class).getStringExtra("url"));
    }

    @Test
    public void repaymentReminderNeedsADayOnlyWhenTurnedOn() throws Exception {
        Activity detail = openOrder(3);
        detail.findViewById(R.id.credit_notice2).performClick();
        Activity repay = follow(detail);
        settle(1500);
        // With the reminder switched on and no day chosen, confirm is refused and the screen stays
        // open.
        repay.findViewById(R.id.pay_confirm).performClick();
        assertEquals("请选择还款日", ShadowToast.getTextOfLatestToast());
        assertFalse(repay.isFinishing());

        ((CheckBox) repay.findViewById(R.id.pay_notice)).setChecked(false);
        repay.findViewById(R.id.pay_confirm).performClick();
        settle(1500);
        assertEquals("已关闭还款提醒", ShadowToast.getTextOfLatestToast());
        assertTrue(repay.isFinishing());
        assertEquals("设置还款提醒", text(openOrder(3), R.id.credit_phone));
    }

    @Test
    public void emptyMessageIsRefusedAndAFailedServerIsReported() throws Exception {
        Activity detail = openOrder(0);
        // An empty message is refused at once, before any request is made.
        detail.findViewById(R.id.credit_qingsu).performClick();
        assertEquals("请输入倾诉内容", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the detail of order 1 fails to load, so its fields stay empty.
        server.stop();
        Activity offline = openOrder(1);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(offline, R.id.credit_name));
        // with no detail, repaying does nothing and applying elsewhere offers the suggestions
        offline.findViewById(R.id.credit_huankuan2).performClick();
        offline.findViewById(R.id.credit_shenqin).performClick();
        next(offline, LoanSuggestNewActivity.class);
    }

    /** Opened without an order, the screen sends no message and opens no contact. */
    @Test
    public void withoutAnOrderMessageAndContactDoNothing() throws Exception {
        // Built with no intent extras, the screen has no order: sending and contacting show no
        // dialog and do not finish it.
        Activity detail = Robolectric.buildActivity(MineLoanDetailActivityApp.class).setup().get();
        ((EditText) detail.findViewById(R.id.credit_qingsutext)).setText("请尽快审核");
        detail.findViewById(R.id.credit_qingsu).performClick();
        detail.findViewById(R.id.credit_phone).performClick();
        settle(300);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(detail.isFinishing());
    }
}
