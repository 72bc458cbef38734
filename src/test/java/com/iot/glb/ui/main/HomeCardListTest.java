/*
 * Drives the Home tab of MainActivity under Robolectric. It takes the last row of the home list,
 * which holds a nested list of four cards. It checks that tapping a card first starts
 * LoginActivity for a logged-out user, and after logIn opens CreditCardJumpActivity with the
 * card's title and web page. The same list view is clicked both times, so the login check happens
 * when the card is tapped.
 */
package com.iot.glb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.ui.creditcard.CreditCardJumpActivity;
import com.iot.glb.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The hot cards under the Home tab's products. */
public class HomeCardListTest extends AppTestCase {

    @Test
    public void tappedHotCardAsksForLoginThenOpensTheCardPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        ListAdapter home = ((ListView) main.findViewById(R.id.home_listView)).getAdapter();
        // The card list sits inside the last adapter row, so it is read through getView at count -
        // 1 instead of being found on the activity.
        ListView cards = (ListView) home.getView(home.getCount() - 1, null, null)
                .findViewById(R.id.home_footerlistView);
        assertEquals("the hot card of each bank", 4, cards.getAdapter().getCount());

        // Position 1 is the second of the four cards.
        cards.performItemClick(null, 1, 1);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login_from extra is stored as a string, so it is compared with "3" and not with a
        // number.
        assertEquals("3", login.getStringExtra("login_from"));

        logIn();
        cards.performItemClick(null, 1, 1);
        settle(1000);
        Activity page = follow(main);
        assertEquals(CreditCardJumpActivity.class, page.getClass());
        assertEquals("广发淘宝联名卡", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://creditcard.glb.example/apply/2",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
    }
}
