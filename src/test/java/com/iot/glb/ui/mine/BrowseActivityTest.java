/*
 * Exercises BrowseActivity's history list against the test server. The helpers log a user in and
 * record views by calling the product-detail request directly, waiting for each reply. They then
 * open the activity and poll until rows or the empty view appear. The tests check newest-first
 * order and where taps lead, paging of a long history through a footer and a fling, routing by the
 * small-loan apply reply, an adapter row without a date, and the empty and unreachable-server
 * cases. Waiting and list reading go through the helpers imported from LoanScreens.
 */
package com.iot.glb.ui.mine;

import static com.iot.glb.ui.loan.LoanScreens.flingToEnd;
import static com.iot.glb.ui.loan.LoanScreens.names;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.tap;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.Gson;
import com.iot.glb.AppTestCase;
import com.iot.glb.adapter.BrowseAdapter;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.Product;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.widght.ProductNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** 浏览记录 (BrowseActivity): the products the logged-in user looked at, newest first. */
public class BrowseActivityTest extends AppTestCase {

    /** The user looks at these products' details, as the detail screens ask for them. */
    private void lookAt(String... ids) throws Exception {
        for (String id : ids) {
            // Each detail request must come after a login so it counts for that user, and the
            // reply is awaited before the next id so the views are stored in the given order.
            HttpRequestUtils.loadProductDetail(id, "", "", RuntimeEnvironment.getApplication(), handler, "test", 0);
            nextReply();
        }
    }

    /** Logs a user without history in, as logIn does for the known one. */
    @SuppressWarnings("unchecked")
    private void logInAs(String phone) throws Exception {
        // A code is requested first so the server has one to return through server.lastCode for
        // the login call.
        HttpRequestUtils.loadGetMessage(phone, "1", "", RuntimeEnvironment.getApplication(), handler, "test");
        nextReply();
        HttpRequestUtils.loadLogin(phone, server.lastCode(phone), RuntimeEnvironment.getApplication(), handler, "test", 1);
        // The reply arrives as a Message obj, hence the unchecked cast; storing its token in
        // UserInfoPref makes later requests act as this phone.
        BaseResult<HashMap<String, String>> login = (BaseResult<HashMap<String, String>>) nextReply().obj;
        UserInfoPref.getInstance().setToken(login.getResult().get("token")).setPhone(phone);
    }

    private static Activity browse() throws Exception {
        final Activity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        // The wait ends on either rows or a visible empty view, so the helper serves both a filled
        // and an empty history; a failed load shows neither, which is why the failure case builds
        // its activity directly.
        until(() -> names(list(browse)).size() > 0
                || browse.findViewById(R.id.news_empty).getVisibility() == View.VISIBLE);
        return browse;
    }

    private static ListView list(Activity browse) {
        return (ListView) browse.findViewById(R.id.my_news_listView);
    }

    @Test
    public void historyListsTheLastLookedAtAndATapOpensTheProduct() throws Exception {
        logIn();
        Activity browse = browse();
        // Without any lookAt calls, only these two rows come back for the known user, newest
        // first.
        assertEquals(Arrays.asList("闪电借", "平安新一贷"), names(list(browse)));

        tap(list(browse), "闪电借");
        Activity lender = next(browse);
        assertEquals(LittleLoanJumpActivity.class, lender.getClass());
        // A small-loan row passes its Product parcel to LittleLoanJumpActivity, while the next row
        // opens LoanStep1Activity with "2" in the loan_money extra.
        assertEquals("1", ((Product) lender.getIntent().getParcelableExtra("product")).getId());

        tap(list(browse), "平安新一贷");
        Activity big = next(browse);
        assertEquals(LoanStep1Activity.class, big.getClass());
        assertEquals("2", big.getIntent().getStringExtra("loan_money"));
    }

    @Test
    public void longHistoryIsShownPageByPage() throws Exception {
        logIn();
        // Eleven views on top of the two already stored make thirteen, which is more than the
        // first page of ten asserted next.
        lookAt("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        final Activity browse = browse();
        assertEquals(10, names(list(browse)).size());
        assertEquals("安心借", names(list(browse)).get(0));
        // The footer stays while more pages remain and is gone once the last page has loaded.
        assertEquals(1, list(browse).getFooterViewsCount());

        flingToEnd(list(browse));
        // Flinging to the end loads the next page: 10 + 3 = 13 rows, with the two oldest views
        // last.
        until(() -> names(list(browse)).size() == 13);
        assertEquals(Arrays.asList("现金侠", "闪电借", "平安新一贷"), names(list(browse)).subList(10, 13));
        assertEquals(0, list(browse).getFooterViewsCount());
    }

    /** A tap applies for small loans: 0004 opens the lender's link, 0005 the other products, jump type 2 the PPDai SDK. */
    @Test
    public void tapRoutesOnTheApplyReply() throws Exception {
        logIn();
        lookAt("3", "8", "9");
        Activity browse = browse();
        // This row goes through a notice dialog, and its product_all button leads on to
        // LittleLoanActivity.
        tap(list(browse), "急用钱");
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductNoticeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.product_all).performClick();
        assertEquals(LittleLoanActivity.class, next(browse).getClass());

        tap(list(browse), "用钱宝");
        Product linked = next(browse).getIntent().getParcelableExtra("product");
        // For this reply the lender's link comes back in the Product's company field, so that
        // field is checked for the link prefix.
        assertTrue(linked.getCompany().startsWith("https://m.yqb.example/apply?orderid="));

        // Clearing the log makes sure the first PPDLoanAgent entry read below comes from this tap.
        ShadowLog.clear();
        tap(list(browse), "拍拍贷");
        until(() -> !ShadowLog.getLogsForTag("PPDLoanAgent").isEmpty());
        assertEquals("initLaunch phone=" + KNOWN_PHONE, ShadowLog.getLogsForTag("PPDLoanAgent").get(0).msg);
    }

    /** A looked-at product without a date above a dated one: its row binds, with no divider. */
    @Test
    public void undatedRowBindsWithoutADivider() {
        // Built without the activity or the server: the first row from JSON has no createdate at
        // all, so the adapter must bind a null date.
        Gson gson = new Gson();
        List<Product> rows = Arrays.asList(gson.fromJson("{\"name\":\"闪电借\"}", Product.class),
                gson.fromJson("{\"name\":\"现金侠\",\"createdate\":\"2026-12-01\"}", Product.class));
        BrowseAdapter adapter = new BrowseAdapter(rows, RuntimeEnvironment.getApplication(), R.layout.item_browse,
                ImageLoaderUtil.getInstance().getLargeImageUtils(RuntimeEnvironment.getApplication()));
        View row = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        // The undated first row gets no divider, and getView must bind it without throwing.
        assertEquals(View.GONE, row.findViewById(R.id.compay_item_divider).getVisibility());
    }

    @Test
    public void emptyHistorySaysSoAndAFailureShowsLoadFailed() throws Exception {
        // This new phone number has no views, so the load ends on the empty view.
        logInAs("13800000003");
        Activity empty = browse();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.news_empty).getVisibility());
        assertEquals("浏览记录为空", ((TextView) empty.findViewById(R.id.news_empty_text)).getText().toString());

        // Nothing is expected to answer on port 1 of localhost, so every request fails; the url is
        // set before the activity is built so that its first load already uses it.
        AppConfig.setServerUrl("http://localhost:1/glb");
        final Activity failed = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        // The footer leaving the list marks the end of the failed load, since neither rows nor the
        // empty view appear.
        until(() -> list(failed).getFooterViewsCount() == 0);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(list(failed)).size());
    }
}
