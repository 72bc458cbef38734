/*
 * Tests LittleLoanActivity as opened from the Home grid. openSearch finds the grid entry tagged
 * dkss, waits for a first page of 10 products, and both tests start from there. The first changes
 * the type, sort and term filters and checks the list each leaves. The second posts an options
 * reply straight to the screen's handler to reach the case where no default amount comes back.
 */
package com.iot.glb.ui.loan.speed;

import static com.iot.glb.ui.loan.LoanScreens.list;
import static com.iot.glb.ui.loan.LoanScreens.names;
import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.pickInDialog;
import static com.iot.glb.ui.loan.LoanScreens.popup;
import static com.iot.glb.ui.loan.LoanScreens.tap;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static com.iot.glb.ui.loan.LoanScreens.wanOptionsWithoutDefault;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.Menu;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.loan.big.LoanStep1Activity;
import com.iot.glb.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The loan search screen the Home grid's 贷款搜索 opens (LittleLoanActivity). */
public class LittleLoanActivityTest extends AppTestCase {

    /** The search the Home grid's 贷款搜索 opens, with its first page shown. */
    private static LittleLoanActivity openSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.creditcard_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The entry is found by its Menu tag, not by its place in the grid.
            if ("dkss".equals(((Menu) grid.getAdapter().getItem(i)).getTag())) {
                grid.performItemClick(null, i, 0);
            }
        }
        final Activity search = next(main);
        assertEquals(LittleLoanActivity.class, search.getClass());
        until(() -> names(list(search)).size() == 10);
        return (LittleLoanActivity) search;
    }

    @Test
    public void homeGridSearchSortsFiltersAndOpensAProduct() throws Exception {
        final Activity search = openSearch();

        // little_geti narrows the list to 4 products.
        search.findViewById(R.id.little_geti).performClick();
        until(() -> names(list(search)).size() == 4);
        search.findViewById(R.id.right_button).performClick();
        // The sort choice sits in the popup that right_button opens.
        popup().getContentView().findViewById(R.id.filter_lilv).performClick();
        // The wait ends on the new first row, then the whole order is checked.
        until(() -> "融360大额".equals(names(list(search)).get(0)));
        assertEquals(Arrays.asList("融360大额", "招联好期贷", "平安新一贷", "宜信普惠"), names(list(search)));

        search.findViewById(R.id.company_month).performClick();
        // The first term option, 6 months, leaves a single product.
        pickInDialog(0);
        until(() -> names(list(search)).size() == 1);
        assertEquals("6个月", ((TextView) search.findViewById(R.id.company_month)).getText().toString());
        assertEquals(Arrays.asList("招联好期贷"), names(list(search)));

        tap(list(search), "招联好期贷");
        assertEquals(LoanStep1Activity.class, next(search).getClass());
    }

    /** A saved self-employed amount is shown and searched when the options come without a default. */
    @Test
    public void savedSelfEmployedAmountIsUsedWithoutAServerDefault() throws Exception {
        final LittleLoanActivity search = openSearch();
        // The saved amount is set before the message is posted, so it is in place when the handler
        // meets a reply without a default.
        UserInfoPref.getInstance().setCreditMoney("50");
        // obtainMessage(what, arg1, arg2, obj) carries wanOptionsWithoutDefault to mUiHandler as
        // if that reply had arrived, and sendToTarget queues it for the looper until runs.
        search.mUiHandler.obtainMessage(1, 2, 0, wanOptionsWithoutDefault()).sendToTarget();
        until(() -> names(list(search)).size() == 2);
        // The saved "50" is shown in 万.
        assertEquals("50万", ((TextView) search.findViewById(R.id.company_money)).getText().toString());
        assertEquals(Arrays.asList("平安新一贷", "融360大额"), names(list(search)));
    }
}
