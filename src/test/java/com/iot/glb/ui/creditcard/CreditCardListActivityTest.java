/*
 * Drives CreditCardListActivity, the list of cards of one kind, under Robolectric, either through
 * the card zone's button or by starting it directly with a "category" extra. The list's adapter
 * always holds a header row at position 0, so cards start at position 1 and every count includes
 * that header. The tests check the title, that a tapped card opens its web page and records a
 * JumpCreditCard request, that a logged-out card tap goes to login while the header and banner do
 * not, and that a refused connection shows 加载失败 and starts nothing.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.JsonObject;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.AppTestCase;
import com.iot.glb.config.AppConfig;
import com.iot.glb.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

/** The cards of one kind (SearchHomeCredit by kind), opened from the card zone. */
public class CreditCardListActivityTest extends AppTestCase {

    /**
     * Package-private and static so the other tests in this package read screen titles the same
     * way, from the title_text view.
     */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * Starts the list directly with the kind as the "category" extra, skipping the zone, and
     * settles so the list request can fill the adapter before the caller counts rows.
     */
    private Activity kindList(String category) throws Exception {
        Intent kind = new Intent(RuntimeEnvironment.getApplication(), CreditCardListActivity.class);
        kind.putExtra("category", category);
        Activity list = Robolectric.buildActivity(CreditCardListActivity.class, kind).setup().get();
        settle(1000);
        return list;
    }

    @Test
    public void businessCardOpensItsPage() throws Exception {
        logIn();
        Activity zone = Robolectric.buildActivity(CreditCardHomeActivity.class).setup().get();
        settle(1000);
        zone.findViewById(com.iot.glb.R.id.creditcard_shangwu).performClick();
        Activity list = follow(zone);
        settle(1000);
        assertEquals("商务旅游", title(list));
        ListView cards = (ListView) list.findViewById(R.id.home_creditcrard);
        assertEquals("the header and the two business cards", 3, cards.getAdapter().getCount());

        // Position 1 is the first card, because position 0 is the header.
        cards.performItemClick(null, 1, 1);
        settle(1000);
        Activity page = follow(list);
        assertEquals("浦发梦卡", title(page));
        assertEquals("https://creditcard.glb.example/apply/3",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
        // Only the newest JumpCreditCard record is read, because earlier ones, such as the seeded
        // application's jump, are also kept.
        List<JsonObject> jumps = server.records(SerCodeAndNo.JumpCreditCard);
        assertEquals("the tap is counted for its kind", "137",
                jumps.get(jumps.size() - 1).getAsJsonObject("data").get("config_data_id").getAsString());
    }

    @Test
    public void cardTapNeedsALoginWhileHeaderAndBannerDoNot() throws Exception {
        // No logIn here, so tapping a card must ask for a login instead of opening the card.
        Activity list = kindList("5");
        assertEquals("高额取现", title(list));
        ListView cards = (ListView) list.findViewById(R.id.home_creditcrard);
        cards.performItemClick(null, 0, 0);
        // getNextStartedActivity also consumes any queued intent, so the next check sees only what
        // the card tap started.
        assertNull("the header row is no card", shadowOf(list).getNextStartedActivity());

        cards.performItemClick(null, 2, 2);
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3", login.getStringExtra("login_from"));
        settle(300);
        // The count stays at one, so the logged-out tap sent no jump request of its own.
        assertEquals("only the seeded application's jump", 1, server.records(SerCodeAndNo.JumpCreditCard).size());

        list.findViewById(R.id.home_creditcrard_image).performClick();
        Intent banner = shadowOf(list).getNextStartedActivity();
        assertEquals(CreditGuideActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://h5.glb.example/card/kind5.html", banner.getStringExtra("url"));
        // The guide gets category "3" even though this list is kind "5"; CreditGuideActivityTest
        // shows that "3" titles the guide 申请信用卡.
        assertEquals("3", banner.getStringExtra("category"));
    }

    @Test
    public void failingServerShowsLoadFailedAndOpensNothing() throws Exception {
        logIn();
        Activity list = kindList("2");
        ListView cards = (ListView) list.findViewById(R.id.home_creditcrard);
        // Five rows: the header and four cards of kind "2".
        assertEquals(5, cards.getAdapter().getCount());

        // Binding port 0 takes a free port and closing it leaves nothing listening, so requests to
        // it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Only later requests use the new address, so the list already loaded keeps its five rows.
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        cards.performItemClick(null, 1, 1);
        settle(1000);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // A second list of the same kind loads while the server still refuses, so its request
        // fails and the header is all it shows.
        Activity again = kindList("2");
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("the header alone", 1,
                ((ListView) again.findViewById(R.id.home_creditcrard)).getAdapter().getCount());
    }
}
