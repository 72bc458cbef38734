/*
 * Drives the Loans tab of MainActivity, LoanFragment, through the LoanScreens helpers: loansTab
 * opens it, names and tap read and pick rows by product name, pickInDialog chooses a row in the
 * picker dialog, and flingToEnd scrolls to the end. Each search reply arrives asynchronously, so
 * the tests wait with until for the list to change before asserting. The tests cover the first
 * page and its default 3000元 and 12个月, the amount and term pickers, and the borrower-type tabs.
 * They also cover a stored big-loan amount, sorting by rate, the big-loan steps with a login in
 * between, paging up to 16 products, the screen each product kind opens, and an unreachable
 * server.
 */
package com.iot.glb.ui.loan;

import static com.iot.glb.ui.loan.LoanScreens.flingToEnd;
import static com.iot.glb.ui.loan.LoanScreens.list;
import static com.iot.glb.ui.loan.LoanScreens.loansTab;
import static com.iot.glb.ui.loan.LoanScreens.names;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.pickInDialog;
import static com.iot.glb.ui.loan.LoanScreens.popup;
import static com.iot.glb.ui.loan.LoanScreens.tap;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static com.iot.glb.ui.loan.LoanScreens.wanOptionsWithoutDefault;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.bean.Product;
import com.iot.glb.config.AppConfig;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The Loans tab of the main screen (LoanFragment): search, filters, paging and opening products. */
public class LoanFragmentTest extends AppTestCase {

    @Test
    public void loansTabListsTheFirstPageAndOpensTheTappedProduct() throws Exception {
        MainActivity main = loansTab();
        // The first page holds ten products.
        assertEquals(10, names(list(main)).size());
        assertEquals("3000元", ((TextView) main.findViewById(R.id.company_money)).getText().toString());
        assertEquals("12个月", ((TextView) main.findViewById(R.id.company_month)).getText().toString());

        tap(list(main), "闪电借");
        Activity detail = next(main);
        assertEquals(LittleLoanDetailActivity.class, detail.getClass());
        Intent opened = detail.getIntent();
        assertEquals("1", ((Product) opened.getParcelableExtra("product")).getId());
        assertEquals("3000", opened.getStringExtra("loan_money"));
        // The detail screen gets the current amount and term without their units: "3000" and "12".
        assertEquals("12", opened.getStringExtra("loan_limit"));
    }

    @Test
    public void amountAndTermPickersNarrowTheList() throws Exception {
        final MainActivity main = loansTab();
        TextView money = (TextView) main.findViewById(R.id.company_money);
        money.performClick();
        // Row 4 of the amount picker is 5000元; the wait is for 闪电借 to leave the list, since the
        // new search answers later.
        pickInDialog(4);
        until(() -> !names(list(main)).contains("闪电借"));
        assertEquals("5000元", money.getText().toString());
        assertTrue(names(list(main)).contains("急用钱"));

        TextView month = (TextView) main.findViewById(R.id.company_month);
        month.performClick();
        // Row 4 of the term picker is 24个月; only 急用钱 remains at 5000元 over 24 months.
        pickInDialog(4);
        until(() -> names(list(main)).size() == 1);
        assertEquals("24个月", month.getText().toString());
        assertEquals(Arrays.asList("急用钱"), names(list(main)));
    }

    @Test
    public void typeTabsSearchTheLoansOfThatKindOfBorrower() throws Exception {
        final MainActivity main = loansTab();
        main.findViewById(R.id.little_scoole).performClick();
        until(() -> names(list(main)).size() == 6);
        assertEquals(Arrays.asList("闪电借", "拍拍贷", "快贷王", "学生宝", "用钱宝", "安心借"), names(list(main)));

        main.findViewById(R.id.little_geti).performClick();
        until(() -> names(list(main)).size() == 4);
        assertEquals(Arrays.asList("平安新一贷", "宜信普惠", "融360大额", "招联好期贷"), names(list(main)));
        // The little_geti tab switches the amount to 万 units, starting at 2万.
        assertEquals("2万", ((TextView) main.findViewById(R.id.company_money)).getText().toString());

        main.findViewById(R.id.company_money).performClick();
        // Row 7 of the 万 picker is 50万, which leaves two products.
        pickInDialog(7);
        until(() -> names(list(main)).size() == 2);
        assertEquals("50万", ((TextView) main.findViewById(R.id.company_money)).getText().toString());
        assertEquals(Arrays.asList("平安新一贷", "融360大额"), names(list(main)));
    }

    /** A stored big-loan amount is shown and searched when the options come without a default. */
    @Test
    public void storedBigLoanAmountIsUsedWithoutAServerDefault() throws Exception {
        // Stored before the tab opens, so the fragment can fall back on it.
        UserInfoPref.getInstance().setBigLoanMoney("50");
        final MainActivity main = loansTab();
        // The LoanFragment is item 1 of the main view pager's adapter.
        LoanFragment loans = (LoanFragment) ((AppCenterViewPagerAdapter) ((ViewPager) main
                .findViewById(R.id.appcenter_viewpager)).getAdapter()).getItem(1);
        // Delivers the options from wanOptionsWithoutDefault to the fragment's handler as message
        // 1 with arg1 2, so the stored "50" must take the place of the missing default.
        loans.handler.obtainMessage(1, 2, 0, wanOptionsWithoutDefault()).sendToTarget();
        until(() -> names(list(main)).size() == 2);
        assertEquals("50万", ((TextView) main.findViewById(R.id.company_money)).getText().toString());
        assertEquals(Arrays.asList("平安新一贷", "融360大额"), names(list(main)));
    }

    @Test
    public void filterPopupSortsByLowestRate() throws Exception {
        final MainActivity main = loansTab();
        main.findViewById(R.id.right_text).performClick();
        // right_text opens the filter popup, and filter_lilv sorts by rate, which puts 卡卡贷 first
        // and closes the popup.
        popup().getContentView().findViewById(R.id.filter_lilv).performClick();
        until(() -> "卡卡贷".equals(names(list(main)).get(0)));
        assertEquals("卡卡贷", names(list(main)).get(0));
        assertFalse(popup().isShowing());
    }

    /** The big-loan entry: a product with a template opens LoanStep1Activity, which logs in on the way. */
    @Test
    public void bigLoanEntryLogsInOnTheWayAndReachesTheLastStep() throws Exception {
        final MainActivity main = loansTab();
        main.findViewById(R.id.little_geti).performClick();
        until(() -> names(list(main)).contains("平安新一贷"));
        tap(list(main), "平安新一贷");
        Activity step1 = next(main);
        assertEquals(LoanStep1Activity.class, step1.getClass());
        // LoanStep1Activity shows the 2万 default as the number "2" and the unit "万".
        assertEquals("2", ((TextView) step1.findViewById(R.id.loan_money)).getText().toString());
        assertEquals("万", ((TextView) step1.findViewById(R.id.loan_danwei)).getText().toString());

        ((TextView) step1.findViewById(R.id.loan_name)).setText("张伟");
        ((TextView) step1.findViewById(R.id.loan_id)).setText("110101199003074514");
        // Not logged in, so next opens LoginActivity before the application goes on.
        step1.findViewById(R.id.loan_next).performClick();
        final Activity login = next(step1);
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.login_name)).setText(KNOWN_PHONE);
        login.findViewById(R.id.login_getMessage).performClick();
        // Waits until the server has issued a code for KNOWN_PHONE, then types that code in.
        until(() -> server.lastCode(KNOWN_PHONE) != null);
        ((TextView) login.findViewById(R.id.login_pass)).setText(server.lastCode(KNOWN_PHONE));
        login.findViewById(R.id.login).performClick();
        until(login::isFinishing);
        // Robolectric does not pass a result between separately built activities, so the login's
        // result is handed to step 1 by hand.
        shadowOf(step1).receiveResult(login.getIntent(), shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());

        // With the login result step 1 goes on to LoanStep4Activity and toasts 申请成功.
        assertEquals(LoanStep4Activity.class, next(step1).getClass());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheLast() throws Exception {
        final MainActivity main = loansTab();
        final ListView list = list(main);
        flingToEnd(list);
        until(() -> names(list).size() == 16);
        // Sixteen products in all; once the last page is in, the loading footer is removed.
        assertEquals(0, list.getFooterViewsCount());

        flingToEnd(list);
        settle(500);
        // A fling at the end after the last page loads nothing more.
        assertEquals(16, names(list).size());
    }

    /** A tapped product opens the screen its kind needs: the lender's page for jump type 99, the speed detail for a template. */
    @Test
    public void tappedProductOpensTheScreenOfItsKind() throws Exception {
        MainActivity main = loansTab();
        tap(list(main), "快贷王");
        assertEquals(LittleLoanJumpActivity.class, next(main).getClass());
        tap(list(main), "小额速贷");
        assertEquals(SpeedLoanDetailActivity.class, next(main).getClass());
    }

    @Test
    public void unreachableServerShowsLoadFailed() throws Exception {
        // Set before MainActivity is built, so the very first Loans search fails.
        AppConfig.setServerUrl("http://localhost:1/glb");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.loanButton.performClick();
        // A failed load also removes the footer, so waiting on it means the reply has come back.
        until(() -> list(main).getFooterViewsCount() == 0);
        assertEquals(0, list(main).getFooterViewsCount());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes sure the next check sees only the toast from the amount tap.
        ShadowToast.reset();
        main.findViewById(R.id.company_money).performClick();
        // With no amount options loaded, tapping the amount toasts 加载失败 again, and the list stays
        // empty.
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(list(main)).size());
    }
}
