/*
 * CreditGuideActivity and the other web screens load a page that reaches native code through
 * JavaScript interfaces registered on the WebView as creditcard, gohtml, organization, share and
 * speed. The tests take those interface objects from the WebView's shadow and call their methods
 * directly, as the page would. They then check the started screen and its extras, the share
 * chooser, the dialog or toast, the title and URL for each category, and that calls missing their
 * key or made without a login do nothing or ask for a login. The last test checks that
 * HomeJumpActivity and both MyNoticeJumpActivity screens register these bridges.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.GridView;

import com.calvovo.jielema.R;
import com.google.gson.Gson;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.HomeLianjie;
import com.iot.glb.bean.News;
import com.iot.glb.bean.Product;
import com.iot.glb.config.AppConfig;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.main.HomeJumpActivity;
import com.iot.glb.widght.ProductNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The guide and the other web screens: what the page calls through each JS bridge. */
public class CreditGuideActivityTest extends AppTestCase {

    /** The card zone's banner page, opened with the extras the zone passes. */
    private Activity guide(String category) {
        // The URL and category extras are what the zone's banner passes; callers settle themselves
        // when the page's requests matter.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreditGuideActivity.class);
        open.putExtra("url", "https://h5.glb.example/card/activity.html");
        open.putExtra("category", category);
        return Robolectric.buildActivity(CreditGuideActivity.class, open).setup().get();
    }

    /** The bridge the page reaches as window[name]. */
    private static Object bridge(Activity screen, String name) {
        // Returned as Object, and each caller casts it to the bridge class it expects, so a
        // differently typed interface under that name fails the test with a ClassCastException.
        return shadowOf((WebView) screen.findViewById(R.id.little_loan_jump)).getJavascriptInterface(name);
    }

    private static Product product(Intent intent) {
        // The lender and detail screens both receive the product as the "product" parcelable
        // extra.
        return intent.getExtras().getParcelable("product");
    }

    @Test
    public void cardBridgeOpensTheCardPage() throws Exception {
        logIn();
        Activity guide = guide("3");
        ((JSGoCreditCard) bridge(guide, "creditcard"))
                .goCreditCardOnAndroid("https://creditcard.glb.example/apply/5", "中信i白金卡", "5");
        settle(1000);
        Activity page = follow(guide);
        // The card bridge opens CreditCardJumpActivity, titled with its second argument and
        // loading its first.
        assertEquals(CreditCardJumpActivity.class, page.getClass());
        assertEquals("中信i白金卡", CreditCardListActivityTest.title(page));
        assertEquals("https://creditcard.glb.example/apply/5",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
    }

    @Test
    public void htmlBridgeAppliesAndOpensTheLender() throws Exception {
        logIn();
        Activity guide = guide("3");
        ((JSGoHtml) bridge(guide, "gohtml"))
                .goHtmlOnAndroid("1", "https://m.sdj.example/apply", "77", "134", "闪电借", "10");
        settle(1000);
        // On success the gohtml bridge opens LittleLoanJumpActivity with a Product built from its
        // arguments: the link (second) as company, the name (fifth) and the click id (third).
        Intent lender = shadowOf(guide).getNextStartedActivity();
        assertEquals(LittleLoanJumpActivity.class.getName(), lender.getComponent().getClassName());
        assertEquals("https://m.sdj.example/apply", product(lender).getCompany());
        assertEquals("闪电借", product(lender).getName());
        assertEquals("77", product(lender).getImageclickid());
        // A non-null "id" extra shows that the apply reply was read and its order id passed on.
        assertNotNull("the new order", lender.getStringExtra("id"));
    }

    @Test
    public void organizationBridgeOpensTheProduct() throws Exception {
        // No logIn: the organization bridge opens the product without a login.
        Activity guide = guide("3");
        ((JSGoOrganization) bridge(guide, "organization")).goOrganizationOnAndroid("3");
        settle(100);
        Intent detail = shadowOf(guide).getNextStartedActivity();
        assertEquals(LittleLoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", product(detail).getId());
        // Only a product id is passed, yet the detail screen still gets loan_money "2000".
        assertEquals("2000", detail.getStringExtra("loan_money"));
    }

    @Test
    public void shareBridgeOffersThePageToShare() throws Exception {
        Activity guide = guide("3");
        ((JSGoShare) bridge(guide, "share")).goShareOnAndroid("办卡送礼", "新户首刷有礼", "https://h5.glb.example/card/activity.html");
        settle(100);
        // The share bridge wraps an ACTION_SEND intent in a chooser: the first argument becomes
        // the subject, and the text is the second argument, a newline and the URL.
        Intent chooser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("办卡送礼", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("新户首刷有礼\nhttps://h5.glb.example/card/activity.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speedBridgeOpensTheSpeedLoans() throws Exception {
        Activity guide = guide("3");
        ((JSGoSpeedList) bridge(guide, "speed")).goSpeedListOnAndroid();
        settle(100);
        assertEquals(LittleLoanActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideTitleAndAddressFollowTheCategory() throws Exception {
        // Logging in first gives a real token to the "1" guide, whose URL gets appname and token
        // parameters; the other categories are checked only by title, and an empty category gives
        // 我能贷多少.
        logIn();
        Activity strategy = guide("1");
        assertEquals("攻略", CreditCardListActivityTest.title(strategy));
        assertEquals("https://h5.glb.example/card/activity.html?appname=借了吗android&token="
                + UserInfoPref.getInstance().getToken(),
                shadowOf((WebView) strategy.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
        assertEquals("申请信用卡", CreditCardListActivityTest.title(guide("3")));
        assertEquals("办卡送礼", CreditCardListActivityTest.title(guide("2")));
        assertEquals("我能贷多少", CreditCardListActivityTest.title(guide("")));
    }

    @Test
    public void htmlBridgeFollowsTheApplyReply() throws Exception {
        logIn();
        Activity guide = guide("3");
        JSGoHtml html = (JSGoHtml) bridge(guide, "gohtml");
        // Product "7" gets reply 0004, so the lender opens on the link from the reply (src and
        // orderid added) instead of the URL passed in.
        html.goHtmlOnAndroid("7", "https://m.xsb.example", "78", "134", "学生宝", "10");
        settle(1000);
        Intent lenderPage = shadowOf(guide).getNextStartedActivity();
        assertTrue("0004: the lender's own link", product(lenderPage).getCompany()
                .startsWith("https://m.xsb.example/reg?src=glb&orderid="));

        // Product "13" gets reply 0005, and its comment ties this to the 3000 元 amount: a
        // ProductNoticeDialog offers four other products, and picking row 0 opens product "1".
        html.goHtmlOnAndroid("13", "https://m.pingan.example/xyd", "79", "134", "平安新一贷", "10");
        settle(1000);
        Dialog others = ShadowDialog.getLatestDialog();
        assertTrue("0005: 3000 元 is too little here, others are offered", others instanceof ProductNoticeDialog);
        GridView grid = (GridView) others.findViewById(R.id.product_gridview);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent picked = shadowOf(guide).getNextStartedActivity();
        assertEquals(LittleLoanJumpActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("1", product(picked).getId());
    }

    @Test
    public void bridgesIgnoreCallsWithoutTheirKeyAndAskForALogin() throws Exception {
        // Not logged in, so gohtml asks for the login instead of applying.
        Activity guide = guide("3");
        ((JSGoHtml) bridge(guide, "gohtml")).goHtmlOnAndroid("1", "https://m.sdj.example/apply", "77", "134", "闪电借", "10");
        settle(100);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        logIn();
        ((JSGoHtml) bridge(guide, "gohtml")).goHtmlOnAndroid("1", "https://m.sdj.example/apply", "77", "", "闪电借", "10");
        ((JSGoCreditCard) bridge(guide, "creditcard")).goCreditCardOnAndroid("", "中信i白金卡", "5");
        ((JSGoOrganization) bridge(guide, "organization")).goOrganizationOnAndroid("");
        // After login each call leaves its key empty: the fourth gohtml argument, the card URL and
        // the organization id. Nothing starts and no new jump is recorded.
        settle(500);
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals("only the seeded jump", 1, server.records(SerCodeAndNo.JumpCreditCard).size());
    }

    @Test
    public void cardBridgeOnAFailingServerSaysSo() throws Exception {
        Activity guide = guide("3");
        // Refused port, as in CreditCardListActivityTest; the failed card request toasts 加载失败 and
        // opens no page.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        ((JSGoCreditCard) bridge(guide, "creditcard"))
                .goCreditCardOnAndroid("https://creditcard.glb.example/apply/5", "中信i白金卡", "5");
        settle(1000);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void otherWebScreensCarryTheBridgesTheirPagesCall() throws Exception {
        HomeLianjie link = new HomeLianjie();
        link.setUrl("https://h5.glb.example/guide/loan.html");
        link.setTitle("我能贷多少");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeJumpActivity.class);
        // HomeJumpActivity reads its page from a HomeLianjie under "home_lianjie"; four of the
        // bridges are checked on it.
        home.putExtra("home_lianjie", link);
        Activity homePage = Robolectric.buildActivity(HomeJumpActivity.class, home).setup().get();
        assertTrue(bridge(homePage, "creditcard") instanceof JSGoCreditCard);
        assertTrue(bridge(homePage, "organization") instanceof JSGoOrganization);
        assertTrue(bridge(homePage, "speed") instanceof JSGoSpeedList);
        assertTrue(bridge(homePage, "share") instanceof JSGoShare);

        Bundle news = new Bundle();
        // The News object is built from JSON with only a url, which is all the screen needs to
        // load a page.
        news.putSerializable("news", new Gson().fromJson("{\"url\":\"https://h5.glb.example/news/3.html\"}", News.class));
        // Two activities named MyNoticeJumpActivity live in different packages; both get the same
        // bundle and must carry the same four bridges.
        for (Class<? extends Activity> notice : new Class[] {com.iot.glb.ui.mine.MyNoticeJumpActivity.class,
                com.iot.glb.ui.mine.xiaoxi.MyNoticeJumpActivity.class}) {
            Activity page = Robolectric.buildActivity(notice,
                    new Intent(RuntimeEnvironment.getApplication(), notice).putExtras(news)).setup().get();
            assertTrue(bridge(page, "creditcard") instanceof JSGoCreditCard);
            assertTrue(bridge(page, "gohtml") instanceof JSGoHtml);
            assertTrue(bridge(page, "organization") instanceof JSGoOrganization);
            assertTrue(bridge(page, "speed") instanceof JSGoSpeedList);
        }
    }
}
