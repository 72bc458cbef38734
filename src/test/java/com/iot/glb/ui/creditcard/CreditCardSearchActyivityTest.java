/*
 * CreditCardSearchActyivity lists the logged-in user's card applications, page by page, and a
 * tapped one opens CreditCardSearchActivity with that application's progress URL. The first test
 * uses the single seeded application. The second adds six more through loadJumpCreditCarddData and
 * sets pageSize to 3 before the activity is created. It then calls the list's own scroll listener
 * to check that a fling followed by a stop fetches page two exactly once.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.mine.loan.CreditCardSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** 办卡进度, the older twin of the card applications list. */
public class CreditCardSearchActyivityTest extends AppTestCase {

    @Test
    public void applicationOpensItsProgressPage() throws Exception {
        logIn();
        Activity progress = Robolectric.buildActivity(CreditCardSearchActyivity.class).setup().get();
        settle(1000);
        assertEquals("办卡进度", CreditCardListActivityTest.title(progress));
        ListView list = (ListView) progress.findViewById(R.id.listView);
        // One row, the seeded application.
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Activity page = follow(progress);
        assertEquals(CreditCardSearchActivity.class, page.getClass());
        assertEquals("https://creditcard.glb.example/progress/1",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
    }

    /** Seven applications, three a page: a fling and the stop after it ask for page 2 once. */
    @Test
    public void scrollingToTheEndBringsEachPageOnce() throws Exception {
        logIn();
        // Cards 2 to 7 add six applications, seven in all with the seeded one; each request is
        // followed by nextReply before the next one is sent.
        for (int card = 2; card <= 7; card++) {
            HttpRequestUtils.loadJumpCreditCarddData("" + card, "", RuntimeEnvironment.getApplication(), handler, "test", 1);
            nextReply();
        }
        ActivityController<CreditCardSearchActyivity> progress = Robolectric.buildActivity(CreditCardSearchActyivity.class);
        // Set through get() before setup(), so the first page request made while the activity is
        // created already asks for 3.
        progress.get().pageSize = 3;
        progress.setup();
        settle(1000);
        ListView list = progress.get().listView;
        // ListView has no getter for its scroll listener, so the listener is read from
        // AbsListView's private mOnScrollListener field and called directly to stand for the
        // user's gesture.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // Footer views are left out of the count, so only application rows are compared.
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(1000);
        // Six rows, three plus three: the fling and the idle state together brought page two once,
        // not twice.
        assertEquals(6, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
