/*
 * Gives the loan tests one set of user-level steps over Robolectric: building the main screen,
 * opening its Loans tab, finding and tapping products by name, picking in dialogs and popups, and
 * making ID-card numbers of a chosen age. Every step that waits goes through until, which checks a
 * condition while letting the main looper run, so next, loansTab and openFromLoansTab all take
 * their timing from it. The helpers keep no state of their own. They read the current screen, the
 * latest dialog and the latest popup from Robolectric's shadows, so each must be called right
 * after the action that shows what it reads.
 */
package com.iot.glb.ui.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.google.gson.Gson;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.MoneyResult;
import com.iot.glb.bean.Product;
import com.iot.glb.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** What the loan tests do as a user: reach the Loans tab, pick in lists, scroll, wait for replies. */
public final class LoanScreens {

    private LoanScreens() {
    }

    /** A server's answer of 万 amount and term options, 50万 and 12 months, that gives no default amount. */
    public static MoneyResult wanOptionsWithoutDefault() {
        // Gson maps the JSON straight onto MoneyResult, so its keys must match the bean's fields;
        // the reply holds one amount option "50", one term option "12" and no default field.
        return new Gson().fromJson("{\"responseCode\":\"0000\",\"result\":{\"productmoney\":"
                + "[{\"money\":\"50\"}],\"productcreditdate\":[{\"creditdate\":\"12\"}]}}", MoneyResult.class);
    }

    /** Runs the main looper until done holds, for up to 10 s. */
    public static void until(Callable<Boolean> done) throws Exception {
        // The deadline is wall-clock time, 10000 ms from the call; when it passes the loop just
        // stops and returns without failing, so a condition that never holds surfaces as the
        // caller's next assertion or tap failing.
        long end = System.currentTimeMillis() + 10000;
        // done is checked before each pause, so a condition that already holds costs no pause
        // inside the loop.
        while (!done.call() && System.currentTimeMillis() < end) {
            AppTestCase.settle(50);
        }
        // One last settle lets work queued by the step that made done true run before the caller
        // goes on; it also runs when the deadline ended the loop.
        AppTestCase.settle(50);
    }

    /** Waits until from has asked for another screen, then starts that screen as Android would. */
    public static Activity next(final Activity from) throws Exception {
        // peek leaves the started intent in place for AppTestCase.follow to take.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestCase.follow(from);
    }

    /** The app's main screen switched to its Loans tab, with the first page of products shown. */
    public static MainActivity loansTab() throws Exception {
        // setup() takes the activity through creation and resume, so its views exist before the
        // Loans button is clicked.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.loanButton.performClick();
        // At least one Product row means the first page has arrived.
        until(() -> names(list(main)).size() > 0);
        return main;
    }

    /** The product list of the Loans tab or of LittleLoanActivity. */
    public static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.company_loan_listView);
    }

    /** The product names a list shows, in order. */
    public static List<String> names(ListView list) {
        // Rows that are not Product are skipped, so an index into this list can differ from the
        // adapter position; tap therefore searches the adapter itself.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Product) {
                names.add(((Product) row).getName());
            }
        }
        return names;
    }

    /** Taps the row of the product called name. */
    public static void tap(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Product && name.equals(((Product) row).getName())) {
                // The click goes to adapter position i with no row view and id 0, and the first
                // matching row wins, so a repeated name always opens its first row.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Opens the product called name from the Loans tab, scrolling to the next page when it is not
     * on the first, and waits for its detail to load.
     */
    public static Activity openFromLoansTab(final String name) throws Exception {
        final MainActivity main = loansTab();
        // A product not on the first page gets a single fling to load the next one; if it is still
        // absent after 10 s, tap below fails with "is not listed".
        if (!names(list(main)).contains(name)) {
            flingToEnd(list(main));
            until(() -> names(list(main)).contains(name));
        }
        tap(list(main), name);
        final Activity detail = next(main);
        // Waiting for the detail's name field to show name means the detail's data has been bound
        // before the screen is returned.
        until(() -> name.equals(((TextView) detail.findViewById(R.id.product_detail_name))
                .getText().toString()));
        return detail;
    }

    /** Picks the row at position in the list of the dialog shown last (ChooseDialog). */
    public static void pickInDialog(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choose_list))
                .performItemClick(null, position, 0);
    }

    /** The popup shown last. */
    public static PopupWindow popup() {
        // Read from the application's shadow; it is null when no popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * An ID-card number with a right check character of someone born years ago today (negative
     * for a birth date to come).
     */
    public static String idCardBornYearsAgo(int years) {
        // Calendar.getInstance() is now, so the birth date moves with the clock and the age in
        // whole years is exact to the day; a negative years gives a future date.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -years);
        // The first 17 digits are "110101", the birth date as yyyyMMdd and "451".
        String first = "110101" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "451";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first.charAt(i) - '0') * weights[i];
        }
        // Each digit times its weight is summed and sum % 11 (0 to 10) picks the check character;
        // for 7 March 1990 the sum is 206, 206 % 11 = 8, and position 8 of the table is '4',
        // giving 110101199003074514, the number the form tests type.
        return first + "10X98765432".charAt(sum % 11);
    }

    /** Flings list to its last row, as a user scrolling to the end. */
    public static void flingToEnd(ListView list) {
        // setSelection jumps to the last adapter position, and the looper is idled so the layout
        // that follows runs before any scroll state is reported.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int state : new int[] {AbsListView.OnScrollListener.SCROLL_STATE_FLING,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE}) {
            // reportScrollStateChange is not public, so it is called through reflection; reporting
            // a fling then idle gives the list's scroll listener a scroll that comes to rest on
            // the last row.
            ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange",
                    ClassParameter.from(int.class, state));
        }
    }
}
