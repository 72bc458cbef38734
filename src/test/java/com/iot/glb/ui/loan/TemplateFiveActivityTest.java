/*
 * Drives TemplateFiveActivity end to end: each test opens 小额速贷 from the Loans tab, taps apply on
 * its detail and works the form that detail starts. fillIn asks the test server for an SMS code
 * and types back whatever it issued, so the login on submit can pass. The ID card and amount are
 * left to each test because they are what the tests vary. Outcomes are read from toasts, the saved
 * UserInfoPref, the next screen and the form's own fields.
 */
package com.iot.glb.ui.loan;

import static com.iot.glb.ui.loan.LoanScreens.idCardBornYearsAgo;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.openFromLoansTab;
import static com.iot.glb.ui.loan.LoanScreens.pickInDialog;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.InterestList;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.widght.ProductNoticeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The template-5 application form (TemplateFiveActivity), reached from a speed-loan detail. */
public class TemplateFiveActivityTest extends AppTestCase {

    private static final String PHONE = "13800000002";

    /**
     * Going through the detail gives the form the extras the detail passes, such as the chosen
     * rate.
     */
    private static Activity form() throws Exception {
        Activity detail = openFromLoansTab("小额速贷");
        detail.findViewById(R.id.product_detail_shenqing).performClick();
        return next(detail);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Fills in everything but the ID card and the amount, with a code the server sent. */
    private void fillIn(Activity form) throws Exception {
        type(form, R.id.loan_phone, PHONE);
        form.findViewById(R.id.loan_getMessage).performClick();
        // The code arrives asynchronously, so the test waits until the server has recorded one for
        // PHONE before reading it back.
        until(() -> server.lastCode(PHONE) != null);
        type(form, R.id.loan_code, server.lastCode(PHONE));
        type(form, R.id.loan_name, "李四");
        form.findViewById(R.id.loan_userType).performClick();
        // Takes the first user type offered in the chooser dialog.
        pickInDialog(0);
    }

    @Test
    public void applicantFillsInLogsInAndReachesTheLastStep() throws Exception {
        Activity form = form();
        // Before anything is typed, the form shows the product's title, a default occupation, a
        // 12-month term and 元 as the unit.
        assertEquals("小额速贷", text(form, R.id.title_text));
        assertEquals("上班族", text(form, R.id.loan_zhiye));
        assertEquals("12个月", text(form, R.id.loan_limitTime));
        assertEquals("元", text(form, R.id.loan_danwei));

        fillIn(form);
        type(form, R.id.loan_id, "110101199003074514");
        type(form, R.id.loan_money, "5000");
        form.findViewById(R.id.loan_next).performClick();
        // next waits for the submit to start the last step, so the toast and saved phone asserted
        // after it already exist.
        assertEquals(LoanStep4Activity.class, next(form).getClass());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // Submitting logs the applicant in under PHONE.
        assertEquals(PHONE, UserInfoPref.getInstance().getPhone());
        TemplateFiveActivity five = (TemplateFiveActivity) form;
        // With a 12-month term the total must equal 12 times the monthly payment, within 1 yuan.
        assertEquals("a yuan product's monthly repayment, a part of the total",
                Double.parseDouble(five.repaymentAmount),
                Double.parseDouble(five.loanMonthMoney) * Integer.parseInt(five.selectedInterest.getCreditdate()), 1);
    }

    /** A term the product's rates repeat is offered once, and a pick takes the term it shows. */
    @Test
    public void pickedTermIsTheOneShown() throws Exception {
        Activity detail = openFromLoansTab("小额速贷");
        detail.findViewById(R.id.product_detail_shenqing).performClick();
        @SuppressWarnings("unchecked")
        List<InterestList> rates = (List<InterestList>) CreditApplication.getInstance().getValue("interestList");
        // The list is read after the apply click has stored it and is changed in place before next
        // builds the form, so the form is made while it holds 3, 3, 6, 12.
        rates.add(0, rates.get(0)); // 3, 3, 6, 12 months
        TemplateFiveActivity form = (TemplateFiveActivity) next(detail);
        form.findViewById(R.id.loan_limitTime).performClick();
        // Position 1 gives 6 months only when the repeated 3 is offered once; listing both would
        // put 3 months there.
        pickInDialog(1);
        assertEquals("6个月", text(form, R.id.loan_limitTime));
        assertEquals("6", form.selectedInterest.getCreditdate());
    }

    /** Applicants must be 18 to 65 years old by their ID card; nothing is sent otherwise. */
    @Test
    public void applicantsOutsideEighteenToSixtyFiveAreRefused() throws Exception {
        Activity form = form();
        fillIn(form);
        type(form, R.id.loan_money, "5000");
        // 17 years draws the under-18 message, which differs from the range message 66 years
        // draws.
        type(form, R.id.loan_id, idCardBornYearsAgo(17));
        form.findViewById(R.id.loan_next).performClick();
        assertEquals("您年龄小于18岁，请移步小额贷款申请", ShadowToast.getTextOfLatestToast());
        type(form, R.id.loan_id, idCardBornYearsAgo(66));
        form.findViewById(R.id.loan_next).performClick();
        assertEquals("身份证年龄应在18-65岁之间", ShadowToast.getTextOfLatestToast());
        // The pause gives any request that had gone out time to finish; a still-empty token shows
        // that no login took place.
        settle(300);
        assertEquals("", UserInfoPref.getInstance().getToken());
    }

    @Test
    public void amountTheProductDoesNotLendOffersOtherProducts() throws Exception {
        Activity form = form();
        fillIn(form);
        type(form, R.id.loan_id, "110101199003074514");
        // 50000 lies above the 2000-20000元 range the detail shows for this product.
        type(form, R.id.loan_money, "50000");
        form.findViewById(R.id.loan_next).performClick();
        // The refusal comes from the server's reply, so the dialog has to be waited for.
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductNoticeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("机构未受理您的订单\n推荐您选择以下产品",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice)).getText().toString());
        // product_all leads from the refusal dialog to the full product list.
        ShadowDialog.getLatestDialog().findViewById(R.id.product_all).performClick();
        assertEquals(LittleLoanActivity.class, next(form).getClass());
    }
}
