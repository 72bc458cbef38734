package com.iot.glb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MainActivity's Loans and Mine tabs, filled from the stub server. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void loansTabListsProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.siteButton.performClick();
        settle(2000);
        ListView products = (ListView) main.findViewById(R.id.company_loan_listView);
        assertTrue(products.getAdapter().getCount() > 0);
    }

    @Test
    public void mineTabShowsTheUsersNameAndPhone() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.picButton.performClick();
        settle(2000);
        assertEquals("张伟", ((TextView) main.findViewById(R.id.mine_info_name)).getText().toString());
        assertEquals(KNOWN_PHONE, ((TextView) main.findViewById(R.id.mine_info_phone)).getText().toString());
    }
}
