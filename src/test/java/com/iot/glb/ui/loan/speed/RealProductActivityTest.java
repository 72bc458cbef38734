/*
 * Tests 完善信息 (RealProductActivity), the form a user without a token reaches by tapping apply on a
 * product detail. realProduct gets there and checks the screen. fillInAndSend types PHONE, a code
 * the test server issued for it, a name and a valid ID card, then submits, which logs the user in
 * as part of applying. The tests follow the reply to a notice dialog leading on to the lender page
 * or LoanStep4Activity, or to the other-products dialog, and one walks the form's checks a failing
 * field at a time.
 */
package com.iot.glb.ui.loan.speed;

import static com.iot.glb.ui.loan.LoanScreens.idCardBornYearsAgo;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.openFromLoansTab;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.widght.LocationfailDialog;
import com.iot.glb.widght.ProductNoticeDialog;
import com.iot.glb.widght.RealProductNoticeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 完善信息 (RealProductActivity): applying for a small loan without being logged in. */
public class RealProductActivityTest extends AppTestCase {

    private static final String PHONE = "13800000001";

    /** Opens the product from the Loans tab and applies, which without a token leads here. */
    private static Activity realProduct(String product) throws Exception {
        Activity detail = openFromLoansTab(product);
        detail.findViewById(R.id.product_detail_shenqing).performClick();
        Activity form = next(detail);
        assertEquals(RealProductActivity.class, form.getClass());
        return form;
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Fills in the form with a code the server sent to PHONE and sends it. */
    private void fillInAndSend(final Activity form) throws Exception {
        type(form, R.id.loan_phone, PHONE);
        form.findViewById(R.id.loan_getMessage).performClick();
        until(() -> server.lastCode(PHONE) != null);
        type(form, R.id.loan_code, server.lastCode(PHONE));
        type(form, R.id.loan_name, "李四");
        // A valid number whose weighted sum is 206 and check character '4', as traced in
        // LoanScreens.idCardBornYearsAgo.
        type(form, R.id.loan_id, "110101199003074514");
        form.findViewById(R.id.loan_next).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void applicantLogsInOnTheWayAndGoesOnToTheLender() throws Exception {
        final Activity form = realProduct("闪电借");
        // The form shows the location-failure dialog as soon as it opens, and its confirm button
        // opens the system location settings.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationfailDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The login row is shown because there is no token.
        assertEquals(View.VISIBLE, form.findViewById(R.id.loan_loginLinear).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());

        // Marks no credit card, which the borrower data read back below records as 无.
        form.findViewById(R.id.loan_noCredit).performClick();
        fillInAndSend(form);
        until(() -> ShadowDialog.getLatestDialog() instanceof RealProductNoticeDialog);
        assertEquals(PHONE, UserInfoPref.getInstance().getPhone());
        // A non-empty token shows the submit logged the user in.
        assertTrue(UserInfoPref.getInstance().getToken().length() > 0);
        // loadPersonData sends its reply to the test's handler, and nextReply takes it from there.
        HttpRequestUtils.loadPersonData(form, handler, "test", 0);
        assertEquals("无信用卡 is kept as 无", "无",
                ((BaseResult<UserBorrower>) nextReply().obj).getResult().getHavacreditcard());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(LittleLoanJumpActivity.class, next(form).getClass());
    }

    /** Each field is checked in turn, the ID card by its length, birth date and check digit; nothing is sent until all pass. */
    @Test
    public void formChecksEachFieldBeforeSending() throws Exception {
        Activity form = realProduct("闪电借");
        View next = form.findViewById(R.id.loan_next);
        // Each row holds phone, code, name, ID card and the expected toast, and each fails one
        // check further on, so the toasts show the order the checks run in; the last three ID
        // cards fail on the check character (4515 where the sum gives 4), a date that does not
        // exist (30 February) and a birth date a year ahead.
        String[][] cases = {
                {"", "", "", "", "电话不能为空"},
                {"1380000", "", "", "", "电话号码应为11位"},
                {PHONE, "", "", "", "验证码不能为空"},
                {PHONE, "1234", "李", "", "姓名长度不能小于2"},
                {PHONE, "1234", "Li Si", "", "请输入正确的中文姓名"},
                {PHONE, "1234", "李四", "", "身份证不能为空"},
                {PHONE, "1234", "李四", "11010119900307451", "身份证长度为18"},
                {PHONE, "1234", "李四", "110101199003074515", "身份证无效,不是合法的身份证号码"},
                {PHONE, "1234", "李四", "110101199002304517", "身份证无效,不是合法的身份证号码"},
                {PHONE, "1234", "李四", idCardBornYearsAgo(-1), "身份证无效,不是合法的身份证号码"}};
        for (String[] c : cases) {
            type(form, R.id.loan_phone, c[0]);
            type(form, R.id.loan_code, c[1]);
            type(form, R.id.loan_name, c[2]);
            type(form, R.id.loan_id, c[3]);
            // All four fields are retyped before each click, so no row's outcome depends on the
            // row before.
            next.performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        settle(300);
        // An empty token after the pause shows that none of the failed submits reached the server.
        assertEquals("", UserInfoPref.getInstance().getToken());

        type(form, R.id.loan_phone, "139000");
        form.findViewById(R.id.loan_getMessage).performClick();
        // The code button checks the number's length on its own.
        assertEquals("手机号应为11位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.loan_phone, KNOWN_PHONE);
        form.findViewById(R.id.loan_getMessage).performClick();
        // KNOWN_PHONE is refused with the unfinished-loan toast, which comes back asynchronously.
        until(() -> "您有未完成的贷款，请完成后再申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您有未完成的贷款，请完成后再申请", ShadowToast.getTextOfLatestToast());
    }

    /** 0000 for a product without a lender page goes to LoanStep4Activity; 0005 offers other products and the product list. */
    @Test
    public void applyReplyRoutesToTheLastStepOrToOtherProducts() throws Exception {
        Activity form = realProduct("安心借");
        fillInAndSend(form);
        until(() -> ShadowDialog.getLatestDialog() instanceof RealProductNoticeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(LoanStep4Activity.class, next(form).getClass());

        // Clearing the token and phone makes the next apply land on 完善信息 again.
        UserInfoPref.getInstance().setToken("").setPhone("");
        Activity refused = realProduct("急用钱");
        fillInAndSend(refused);
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductNoticeDialog);
        // From the refusal dialog, product_all opens the full product list.
        ShadowDialog.getLatestDialog().findViewById(R.id.product_all).performClick();
        assertEquals(LittleLoanActivity.class, next(refused).getClass());
    }
}
