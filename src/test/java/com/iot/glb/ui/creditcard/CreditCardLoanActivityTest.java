/*
 * CreditCardLoanActivity has three entries: linear1 and linear2 each start
 * LoanSearchResultActivity with a differently titled list of suggested products, and linear3 opens
 * the card zone. The tests follow the started screen and tell the two lists apart by their title
 * and row count.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.ui.loan.suggest.LoanSearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Card loans: the products suggested for card holders (SugguesProduct). */
public class CreditCardLoanActivityTest extends AppTestCase {

    @Test
    public void cardLoansListTheSuggestedProducts() throws Exception {
        Activity loans = Robolectric.buildActivity(CreditCardLoanActivity.class).setup().get();
        loans.findViewById(R.id.linear1).performClick();
        // The settle gives the product request time to answer, so the result list is filled when
        // its rows are counted.
        settle(1000);
        Activity result = follow(loans);
        assertEquals(LoanSearchResultActivity.class, result.getClass());
        assertEquals("信用卡贷款", CreditCardListActivityTest.title(result));
        assertEquals("卡卡贷, 平安新一贷, 招联好期贷", 3,
                ((ListView) result.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void repayEntryAsksForItsOwnKindAndApplyEntryOpensTheZone() throws Exception {
        Activity loans = Robolectric.buildActivity(CreditCardLoanActivity.class).setup().get();
        // linear2 asks for a different kind of product, which the title 代还信用卡 and its two products
        // show.
        loans.findViewById(R.id.linear2).performClick();
        settle(1000);
        Activity result = follow(loans);
        assertEquals("代还信用卡", CreditCardListActivityTest.title(result));
        assertEquals("还呗, 宜信普惠", 2, ((ListView) result.findViewById(R.id.listView)).getAdapter().getCount());

        loans.findViewById(R.id.linear3).performClick();
        // No settle comes before this check, so the click alone must queue the zone's intent.
        assertEquals(CreditCardHomeActivity.class.getName(),
                shadowOf(loans).getNextStartedActivity().getComponent().getClassName());
    }
}
