/*
 * Tests the two product-detail screens and where their apply button leads. Each test starts from
 * the Loans tab through openFromLoansTab or loansTab, reads the detail's fields, taps apply and
 * checks what follows: the next screen and its extras, a dialog, a browser intent, a log line or a
 * toast. The file-chooser test works on the lender web page directly. It calls the WebView's
 * chrome client as a page's file input would and answers the chooser activity by hand.
 */
package com.iot.glb.ui.loan.speed;

import static com.iot.glb.ui.loan.LoanScreens.list;
import static com.iot.glb.ui.loan.LoanScreens.loansTab;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.openFromLoansTab;
import static com.iot.glb.ui.loan.LoanScreens.tap;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.config.AppConfig;
import com.iot.glb.ui.loan.TemplateFiveActivity;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.widght.ProductNoticeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The product details (LittleLoanDetailActivity, SpeedLoanDetailActivity) and applying from them. */
public class ProductDetailTest extends AppTestCase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void littleLoanDetailShowsTheProductAndAppliesForALoggedInUser() throws Exception {
        // Logging in first matters: RealProductActivityTest shows the same button opening 完善信息
        // when there is no token.
        logIn();
        Activity detail = openFromLoansTab("闪电借");
        assertEquals("500-3000元", text(detail, R.id.product_detail_fanwei));
        assertEquals("7-30天", text(detail, R.id.product_detail_qixianfanwei));
        assertEquals("到期一次还本付息", text(detail, R.id.product_detail_payType));

        detail.findViewById(R.id.product_detail_shenqing).performClick();
        Activity lender = next(detail);
        assertEquals(LittleLoanJumpActivity.class, lender.getClass());
        // The lender's link travels in the Product's company field.
        assertEquals("https://m.sdj.example/apply",
                ((Product) lender.getIntent().getParcelableExtra("product")).getCompany());
        assertTrue(lender.getIntent().hasExtra("id"));
    }

    /** What a page's file input without an accept filter gives the chooser. */
    private static final WebChromeClient.FileChooserParams ANY_FILE = new WebChromeClient.FileChooserParams() {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[] {""}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return null; }
    };

    @Test
    public void lenderPageGetsTheFilePickedInTheChooserOrNoneWhenCancelled() throws Exception {
        MainActivity main = loansTab();
        // 快贷王 opens the lender page straight from the list.
        tap(list(main), "快贷王");
        Activity lender = next(main);
        WebView page = (WebView) lender.findViewById(R.id.little_loan_jump);
        List<Uri[]> given = new ArrayList<Uri[]>();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Two rounds in order: a picked photo with RESULT_OK, then a null result with
        // RESULT_CANCELED; given gathers one callback value per round, so its indexes 0 and 1
        // match them.
        for (Intent result : new Intent[] {new Intent().setData(photo), null}) {
            // given::add serves as the ValueCallback, and true means the client took the request
            // and will answer it.
            assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, given::add, ANY_FILE));
            // getNextStartedActivityForResult also removes the request, so each round sees its own
            // chooser.
            ShadowActivity.IntentForResult chooser = shadowOf(lender).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
            shadowOf(lender).receiveResult(chooser.intent,
                    result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
        assertArrayEquals(new Uri[] {photo}, given.get(0));
        assertNull("nothing when cancelled", given.get(1));
    }

    @Test
    public void speedLoanDetailShowsTheTermsAndGoesOnToTemplateFive() throws Exception {
        Activity detail = openFromLoansTab("小额速贷");
        assertEquals(SpeedLoanDetailActivity.class, detail.getClass());
        assertEquals("2000-20000元", text(detail, R.id.product_detail_fanwei));
        assertEquals("3-12个月", text(detail, R.id.product_detail_qixianfanwei));

        detail.findViewById(R.id.product_detail_shenqing).performClick();
        Activity form = next(detail);
        assertEquals(TemplateFiveActivity.class, form.getClass());
        // The form is handed the 12-month rate, the term TemplateFiveActivityTest finds already
        // chosen.
        assertEquals("12", ((InterestList) form.getIntent().getParcelableExtra("interest")).getCreditdate());
    }

    /**
     * The apply reply routes: 0004 to the lender's own link, 0005 to the dialog of other products,
     * jump type 9 to the browser, jump type 2 to the PPDai SDK; a failed request only says so.
     */
    @Test
    public void applyRepliesRouteToTheLenderTheOtherProductsOrTheSdk() throws Exception {
        // Logged in, each apply goes to the server and its reply chooses the route.
        logIn();
        Activity detail = openFromLoansTab("用钱宝");
        detail.findViewById(R.id.product_detail_shenqing).performClick();
        Product linked = next(detail).getIntent().getParcelableExtra("product");
        // 0004 route: the lender link carries an order id from the reply.
        assertTrue(linked.getCompany().startsWith("https://m.yqb.example/apply?orderid="));

        final Activity refused = openFromLoansTab("急用钱");
        refused.findViewById(R.id.product_detail_shenqing).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductNoticeDialog);
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.product_gridview);
        String offered = ((ProductDialogBean) grid.getAdapter().getItem(0)).getName();
        // 0005 route: tapping the first offered product opens that product.
        grid.performItemClick(null, 0, 0);
        assertEquals(offered, ((Product) next(refused).getIntent().getParcelableExtra("product")).getName());

        final Activity browser = openFromLoansTab("信而富");
        browser.findViewById(R.id.product_detail_shenqing).performClick();
        until(() -> shadowOf(browser).peekNextStartedActivity() != null);
        // Jump type 9 starts a view intent at the lender's page.
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://m.xrf.example/h5", view.getDataString());

        final Activity sdk = openFromLoansTab("拍拍贷");
        // Clearing the log means the first PPDLoanAgent line can only come from this tap.
        ShadowLog.clear();
        sdk.findViewById(R.id.product_detail_shenqing).performClick();
        until(() -> !ShadowLog.getLogsForTag("PPDLoanAgent").isEmpty());
        assertEquals("initLaunch phone=" + KNOWN_PHONE, ShadowLog.getLogsForTag("PPDLoanAgent").get(0).msg);

        // The next apply request is sent to an address where it fails.
        AppConfig.setServerUrl("http://localhost:1/glb");
        // reset makes the latest toast null, so the wait ends only on the toast the failure shows.
        ShadowToast.reset();
        sdk.findViewById(R.id.product_detail_shenqing).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // A failed request starts no screen.
        assertNull(shadowOf(sdk).getNextStartedActivity());
    }
}
