/*
 * Applies from a web page the way a user reaches it: MainActivity's Home tab opens the loan guide,
 * and the test calls the gohtml bridge on the guide's WebView. The first test checks the lender
 * screen and the Product it gets, including a use time of 0 when the sixth argument is empty. The
 * second walks the routing: login when logged out, reply 0004 with and without a link, 0005's
 * dialog of other products, and a toast when the server cannot be reached. The until and next
 * helpers from LoanScreens wait for the asynchronous replies.
 */
package com.iot.glb.ui.creditcard;

import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.Gson;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ProductDialogBean;
import com.iot.glb.config.AppConfig;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.widght.ProductNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Applying from a web page: the page's button calls gohtml.goHtmlOnAndroid (JSGoHtml, LoanApplyRunnable, HtmlHandler). */
public class JSGoHtmlTest extends AppTestCase {

    /** The loan guide the Home tab opens, and the bridge its page calls. */
    private static Activity guide() throws Exception {
        // Waits until home_text_gonglue has text, which the test takes as the Home tab having
        // loaded, before the guide entry is clicked.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ((TextView) main.findViewById(R.id.home_text_gonglue)).getText().length() > 0);
        main.findViewById(R.id.home_head_guide).performClick();
        return next(main);
    }

    private static JSGoHtml bridge(Activity page) {
        return (JSGoHtml) shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getJavascriptInterface("gohtml");
    }

    @Test
    public void pageApplyButtonAppliesAndOpensTheLender() throws Exception {
        logIn();
        Activity page = guide();
        assertEquals(CreditGuideActivity.class, page.getClass());
        // The arguments are the product id, the lender's link, the click id, then "18", the name
        // and the use time "10".
        bridge(page).goHtmlOnAndroid("12", "https://m.axj.example/h5", "77", "18", "安心借", "10");
        Activity lender = next(page);
        assertEquals(LittleLoanJumpActivity.class, lender.getClass());
        Product product = lender.getIntent().getParcelableExtra("product");
        assertEquals("安心借", product.getName());
        assertEquals("https://m.axj.example/h5", product.getCompany());
        assertEquals("77", product.getImageclickid());
        assertTrue(lender.getIntent().hasExtra("id"));

        bridge(page).goHtmlOnAndroid("12", "https://m.axj.example/h5", "77", "18", "安心借", "");
        // The sixth argument is the use time; an empty one ends up as 0 in the Product.
        assertEquals("no use time given", 0, ((Product) next(page).getIntent().getParcelableExtra("product")).getUsetime());
    }

    /** Without login the page opens login; 0004 opens the lender's link, 0005 the other products; a failure says so. */
    @Test
    public void pageApplyRoutesOnLoginAndTheReply() throws Exception {
        final Activity page = guide();
        bridge(page).goHtmlOnAndroid("12", "https://m.axj.example/h5", "77", "18", "安心借", "10");
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still finds it.
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Same login_from value as a logged-out card tap in the card list.
        assertEquals("3", login.getStringExtra("login_from"));

        logIn();
        bridge(page).goHtmlOnAndroid("8", "https://m.yqb.example", "77", "18", "用钱宝", "10");
        Product linked = next(page).getIntent().getParcelableExtra("product");
        // Product "8" gets reply 0004 with a link, and the lender opens on it with an orderid.
        assertTrue(linked.getCompany().startsWith("https://m.yqb.example/apply?orderid="));
        // Posts a bare 0004 reply with no link straight to the bridge's handler as message 1,
        // skipping the network, to check that such a reply starts nothing.
        bridge(page).handler.obtainMessage(1, new Gson().fromJson("{\"responseCode\":\"0004\"}", BaseResultList.class))
                .sendToTarget();
        settle(100);
        assertNull("a 0004 reply without its link opens nothing", shadowOf(page).getNextStartedActivity());

        // Product "9" gets reply 0005, so the bridge shows a ProductNoticeDialog instead of a
        // lender.
        bridge(page).goHtmlOnAndroid("9", "https://m.jyq.example", "77", "18", "急用钱", "10");
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductNoticeDialog);
        GridView others = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.product_gridview);
        others.performItemClick(null, 0, 0);
        Product offered = next(page).getIntent().getParcelableExtra("product");
        // The opened product is the one in the dialog's row 0, matched by name.
        assertEquals(((ProductDialogBean) others.getAdapter().getItem(0)).getName(), offered.getName());

        // The test relies on nothing accepting connections on localhost port 1, so the apply
        // request fails.
        AppConfig.setServerUrl("http://localhost:1/glb");
        bridge(page).goHtmlOnAndroid("12", "https://m.axj.example/h5", "77", "18", "安心借", "10");
        until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
