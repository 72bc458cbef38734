/*
 * Starts HomeActivity, and MainActivity where the shared header is compared, against the inherited
 * test server. Results are read from started intents, toasts, dialogs, view visibility, and fields
 * read by reflection. start and tapRow settle fixed times so replies arrive before assertions.
 * statistics and server.records show which requests the server received. Tests that need a user
 * call logIn before start, so the screen sees the token when it is created. Some tests point
 * AppConfig at an address with no listener to take the failure and default branches.
 */
package com.iot.glb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.iot.glb.AppTestCase;
import com.iot.glb.R;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.bean.HomeLianjie;
import com.iot.glb.bean.Product;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.creditcard.CreditCardJumpActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.mine.AboutUsActivity;
import com.iot.glb.ui.mine.MineCreditCardActivity;
import com.iot.glb.ui.mine.MineLoanSearchActivity;
import com.iot.glb.ui.mine.SuggestionActivity;
import com.iot.glb.ui.service.MessageService;
import com.iot.glb.ui.zhima.ZhimaActivity;
import com.iot.glb.widght.AutoScrollViewPager;
import com.iot.glb.widght.ChoiceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * HomeActivity, the older home screen (nothing starts it, so it is started directly): banner and
 * product list, the side menu, the gift bag, the two credit checks, the unread dot and logout;
 * and the home header it shares with the Home tab.
 */
public class HomeActivityTest extends AppTestCase {

    private HomeActivity start() throws InterruptedException {
        // The 1.5 s settle lets the startup requests for banners, products and dialogs reply.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(1500);
        return home;
    }

    private static ListView list(Activity home) {
        return (ListView) home.findViewById(R.id.home_listView);
    }

    /** Taps the list row at position (0 is the header) and waits for the reply. */
    private static void tapRow(Activity home, int position) throws InterruptedException {
        // Only the position is given. Row 0 is the header, so the n-th product is at position n.
        // The settle lets the click's request reply before the started intent is read.
        list(home).performItemClick(null, position, 0);
        settle(1000);
    }

    /** Turns the banner to page k and taps the image shown there (laid out at k page widths). */
    private static void tapBanner(Activity home, int k) throws InterruptedException {
        AutoScrollViewPager pager = (AutoScrollViewPager) home.findViewById(R.id.home_auto_viewpager);
        pager.setCurrentItem(k, false);
        // Measuring and laying out again with the pager's own size places the page children for
        // the current item before their lefts are compared.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page shown at k is the child whose left is k page widths. For example, with a
            // width of 480, k = 2 matches the child at left 960.
            if (pager.getChildAt(i).getLeft() == k * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                settle(1000);
                return;
            }
        }
        throw new AssertionError("banner page " + k + " not shown");
    }

    private static Product product(Intent intent) {
        return (Product) intent.getParcelableExtra("product");
    }

    /** The config_data_id of each Statics call the server got, sorted. */
    private List<String> statistics() {
        List<String> sent = new ArrayList<String>();
        // Reads data.config_data_id of each Statics record. Sorting keeps the assertions free of
        // request order.
        for (JsonObject r : server.records(SerCodeAndNo.Statics)) {
            sent.add(r.getAsJsonObject("data").get("config_data_id").getAsString());
        }
        Collections.sort(sent);
        return sent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerAndProductListLoad() throws Exception {
        HomeActivity home = start();
        // the 3 served banners, with the last before them and the first after them to loop
        AutoScrollViewPager banner = (AutoScrollViewPager) home.findViewById(R.id.home_auto_viewpager);
        // The banner's private images list, read by reflection.
        List<HomeImage> pages = ReflectionHelpers.getField(banner, "images");
        List<String> ids = new ArrayList<String>();
        for (HomeImage page : pages) {
            ids.add(page.getId());
        }
        assertEquals(Arrays.asList("3", "1", "2", "3", "1"), ids);
        // The indicator counts only the 3 served banners, not the two loop copies.
        assertEquals(3, (int) ReflectionHelpers.getField(home.findViewById(R.id.home_head_indicator), "count"));
        // 12 products plus the header at position 0 give 13.
        assertEquals("12 small loans under the header", 13, list(home).getAdapter().getCount());
        assertEquals("闪电借", ((Product) list(home).getItemAtPosition(1)).getName());
    }

    @Test
    public void eachHomeShowsOnlyTheHeaderPartsItFills() throws Exception {
        // These parts are filled only on the Home tab. HomeActivity shows home_entries instead,
        // and MainActivity does the reverse.
        int[] homeTabParts = {R.id.creditcard_grid, R.id.switch_linear, R.id.home_head_guide};
        HomeActivity home = start();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_entries).getVisibility());
        for (int id : homeTabParts) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        assertEquals(View.GONE, main.findViewById(R.id.home_entries).getVisibility());
        for (int id : homeTabParts) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    /** The Home tab's rotating texts and turning banner stop with the screen. */
    @Test
    public void homeTabTextsStopRotatingWithTheScreen() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        ViewPager pages = (ViewPager) main.get().findViewById(R.id.appcenter_viewpager);
        // The Home fragment is taken from page 0 of the pager's adapter, which is the instance
        // whose fields are checked after destroy.
        MainFragment home = (MainFragment) ((AppCenterViewPagerAdapter) pages.getAdapter()).getItem(0);
        assertNotNull("the texts rotate", ReflectionHelpers.getField(home, "timer"));
        // Runs the lifecycle to its end, after which both timers must be null.
        main.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(home, "timer"));
        assertNull("the banner stops turning too", ReflectionHelpers.getField(home.bannerPager, "timer"));
    }

    @Test
    public void unreadNoticesShowTheRedDot() throws Exception {
        logIn();
        HomeActivity home = start();
        assertEquals(View.GONE, home.findViewById(R.id.right_red_button).getVisibility());
        Robolectric.buildService(MessageService.class).create(); // as the screen's binding starts it
        // Gives the service's unread check time to reply.
        settle(1500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.right_red_button).getVisibility());
    }

    @Test
    public void tappingAProductOpensItsDetail() throws Exception {
        HomeActivity home = start();
        tapRow(home, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LittleLoanDetailActivity.class, activityClass(next));
        assertEquals("1", product(next).getId());
        // The record id is expected to be filled from the reply to the click's request.
        assertFalse("the click's record id", product(next).getImageclickid().isEmpty());
    }

    @Test
    public void tappingACardOpensItsPage() throws Exception {
        logIn();
        HomeActivity home = start();
        home.findViewById(R.id.home_creditcard).performClick();
        settle(1000);
        // 7 cards plus the header give 8.
        assertEquals("the 7 cards replace the loans", 8, list(home).getAdapter().getCount());
        tapRow(home, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditCardJumpActivity.class, activityClass(next));
        CreditCard card = (CreditCard) next.getSerializableExtra("creditcard");
        assertEquals("1", card.getId());
        // The card's remark must equal the id of the latest JumpCreditCard record on the server.
        List<JsonObject> jumps = server.records(SerCodeAndNo.JumpCreditCard);
        assertEquals("the server's record of the jump", jumps.get(jumps.size() - 1).get("id")
                .getAsString(), card.getRemark());
    }

    @Test
    public void tappingABannerOpensItsProduct() throws Exception {
        HomeActivity home = start();
        tapBanner(home, 2); // banner 2, linked to product 6
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LittleLoanDetailActivity.class, activityClass(next));
        assertEquals("6", product(next).getId());
        assertEquals("2000", next.getStringExtra("loan_money"));
        assertEquals("12", next.getStringExtra("loan_limit"));
    }

    @Test
    public void menuOpensAndItsItemsStartTheirScreens() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.back_button).performClick();
        // back_button opens the side menu, and home_view is shown while it is open.
        assertTrue(home.slidingMenu.isOpen());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_view).getVisibility());
        ListView menu = (ListView) home.findViewById(R.id.mine_list);
        Class<?>[] screens = {MineLoanSearchActivity.class, MineCreditCardActivity.class,
                AboutUsActivity.class, SuggestionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Position 0 is the menu header, so screen i sits at position i + 1.
            menu.performItemClick(null, i + 1, 0);
            assertEquals(screens[i], activityClass(shadowOf(home).getNextStartedActivity()));
        }
        home.findViewById(R.id.home_view).performClick();
        assertFalse(home.slidingMenu.isOpen());
        assertEquals(View.GONE, home.findViewById(R.id.home_view).getVisibility());
    }

    @Test
    public void giftBagShowsForALoggedInUser() throws Exception {
        logIn();
        HomeActivity home = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoiceDialog && dialog.isShowing());
        assertEquals("新用户福利：扫码关注公众号，领取50元借款免息券",
                ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        TextView submit = (TextView) dialog.findViewById(R.id.dialog_confirm_btn);
        assertEquals("立即领取", submit.getText().toString());
        submit.performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeJumpActivity.class, activityClass(next));
        assertTrue(((HomeLianjie) next.getSerializableExtra("home_lianjie")).getUrl()
                .endsWith("/img/giftbag.png"));

        // the gift page keeps its script bridges on its host; a link elsewhere goes to the browser
        Activity gift = Robolectric.buildActivity(HomeJumpActivity.class, next).setup().get();
        WebView web = (WebView) gift.findViewById(R.id.little_loan_jump);
        WebViewClient links = shadowOf(web).getWebViewClient();
        // A link on the server's host returns false and keeps loading in the page. Another host
        // returns true, and its URL is started as an intent's data.
        assertFalse(links.shouldOverrideUrlLoading(web, server.url() + "/img/other.png"));
        assertTrue(links.shouldOverrideUrlLoading(web, "https://other.example/page"));
        assertEquals("https://other.example/page", shadowOf(gift).getNextStartedActivity().getDataString());
        gift.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A key other than back must not close the page.
        assertFalse("only back leaves", gift.isFinishing());
    }

    @Test
    public void centralBankCheckCountsItOpensTheCreditReportAndTellsHowItWasLeft() throws Exception {
        logIn();
        HomeActivity home = start();
        home.findViewById(R.id.home_xinyongchaxun).performClick();
        home.findViewById(R.id.home_xinyong1).performClick();
        settle(500);
        // The check is counted as statistic 140 before the report opens.
        assertEquals(List.of("140"), statistics());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(info.ralrovan.personalcreditreportengine.ui.MainActivity.class, activityClass(next));
        // The report screen is built from the started intent. Leaving it with back and then
        // destroying it must produce the exit toast.
        ActivityController<? extends Activity> report = Robolectric.buildActivity(activityClass(next), next).setup();
        settle(500);
        report.get().onBackPressed();
        report.destroy();
        assertEquals("已退出信用报告查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zhimaCheckCountsItAndOpensZhima() throws Exception {
        logIn();
        HomeActivity home = start();
        home.findViewById(R.id.home_xinyongchaxun).performClick();
        home.findViewById(R.id.home_xinyong2).performClick();
        settle(500);
        // The Zhima check is counted as 141.
        assertEquals(List.of("141"), statistics());
        Activity zhima = follow(home);
        settle(500); // its profile request
        assertEquals(ZhimaActivity.class, zhima.getClass());
    }

    @Test
    public void exitClearsTheUser() throws Exception {
        logIn();
        // as after a login from another screen: the profile is loaded on resume
        CreditApplication.putValue("mine_need_update", true);
        HomeActivity home = start();
        assertEquals(KNOWN_PHONE, text(home, R.id.mine_info_phone));
        home.findViewById(R.id.back_button).performClick();
        home.findViewById(R.id.mine_exit).performClick();
        // The exit is expected to clear the token, the menu's user fields and the open menu within
        // 200 ms.
        settle(200);
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertEquals("", text(home, R.id.mine_info_phone));
        assertEquals("", text(home, R.id.mine_info_name));
        assertFalse(home.slidingMenu.isOpen());
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    public void bannersWithoutAProductOpenTheLenderPage() throws Exception {
        AppConfig.setServerUrl("http://localhost:1/glb"); // no served banners replace the default
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(500);
        // Restored after the default banner is set up, so the tap's request and the second home
        // below reach the server.
        AppConfig.setServerUrl(server.url());
        tapBanner(home, 0); // the local default banner
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LittleLoanJumpActivity.class, activityClass(next));
        // For a banner with no product, the page address travels in the product's company field,
        // with category "3".
        assertTrue(product(next).getCompany().startsWith("http://m.loanpartner.example/express"));
        assertEquals("3", next.getStringExtra("category"));
        HomeActivity served = start();
        tapBanner(served, 1); // banner 1: its bak is the page
        next = shadowOf(served).getNextStartedActivity();
        assertEquals(LittleLoanJumpActivity.class, activityClass(next));
        assertEquals("https://act.glb.example/newuser", product(next).getCompany());
        assertEquals("1", product(next).getId());
    }

    @Test
    public void rowsOpenByTemplateAndCardsNeedALogin() throws Exception {
        // Counted first, so only jumps made during this test are compared.
        int jumps = server.records(SerCodeAndNo.JumpCreditCard).size();
        HomeActivity home = start();
        tapRow(home, 6); // 小额速贷 has a template
        assertEquals(SpeedLoanDetailActivity.class,
                activityClass(shadowOf(home).getNextStartedActivity()));
        // Switches to cards without a token; the card tap must then ask for a login.
        home.findViewById(R.id.home_creditcard).performClick();
        settle(1000);
        tapRow(home, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class, activityClass(next));
        assertEquals("3", next.getStringExtra("login_from"));
        assertEquals("no card jump without a token", jumps,
                server.records(SerCodeAndNo.JumpCreditCard).size());
    }

    @Test
    public void creditChecksShowUnderTheirTabAndAskALoggedOutUserToLogIn() throws Exception {
        HomeActivity home = start();
        View checks = home.findViewById(R.id.home_xinyong);
        assertEquals(View.GONE, checks.getVisibility());
        home.findViewById(R.id.home_xinyongchaxun).performClick();
        assertEquals(View.VISIBLE, checks.getVisibility());
        home.findViewById(R.id.home_xinyong1).performClick();
        // Each started intent is taken right after its click, so each one is paired with the check
        // that started it.
        Intent first = shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.home_xinyong2).performClick();
        Intent second = shadowOf(home).getNextStartedActivity();
        settle(500);
        // Both checks are counted even without a token, since the login intents come after the
        // counting.
        assertEquals("counted before the login check", List.of("140", "141"), statistics());
        for (Intent next : new Intent[] {first, second}) {
            assertEquals(LoginActivity.class, activityClass(next));
            assertEquals("3", next.getStringExtra("login_from"));
        }
        home.findViewById(R.id.home_loan).performClick();
        assertEquals(View.GONE, checks.getVisibility());
        // Waits so the reload's reply arrives while the test still runs.
        settle(1000); // the loans it reloads
    }

    @Test
    public void menuHeaderLogsInAndShowsTheUser() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.back_button).performClick();
        ((ListView) home.findViewById(R.id.mine_list)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, toLogin.requestCode);
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class,
                toLogin.intent).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(KNOWN_PHONE);
        login.findViewById(R.id.login_getMessage).performClick();
        settle(500);
        ((EditText) login.findViewById(R.id.login_pass)).setText(server.lastCode(KNOWN_PHONE));
        login.findViewById(R.id.login).performClick();
        settle(500);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result is delivered by hand, and the home screen then loads the profile into the
        // menu.
        shadowOf(home).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        settle(1000);
        assertEquals(KNOWN_PHONE, text(home, R.id.mine_info_phone));
        assertEquals("张伟", text(home, R.id.mine_info_name));
    }

    @Test
    public void backClosesTheMenuThenAsksOnceMoreBeforeLeaving() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.back_button).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // First back closes the open menu, second shows the press-again toast, and the third
        // finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.slidingMenu.isOpen());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aServerFailureSaysLoadFailed() throws Exception {
        AppConfig.setServerUrl("http://localhost:1/glb"); // nothing answers there
        HomeActivity home = start();
        // With no server, the failure toast shows and the list keeps only its header.
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("only the header", 1, list(home).getAdapter().getCount());
        // The loading dialog must be closed after the failure.
        assertFalse("no spinner left", ShadowDialog.getLatestDialog().isShowing());
    }
}
