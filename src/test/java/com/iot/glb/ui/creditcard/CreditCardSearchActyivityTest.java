package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.ui.mine.loan.CreditCardSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 办卡进度, the older twin of the card applications list. */
public class CreditCardSearchActyivityTest extends AppTestCase {

    @Test
    public void applicationOpensItsProgressPage() throws Exception {
        logIn();
        Activity progress = Robolectric.buildActivity(CreditCardSearchActyivity.class).setup().get();
        settle(1000);
        assertEquals("办卡进度", CreditCardListActivityTest.title(progress));
        ListView list = (ListView) progress.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Activity page = follow(progress);
        assertEquals(CreditCardSearchActivity.class, page.getClass());
        assertEquals("https://creditcard.glb.example/progress/1",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
    }
}
