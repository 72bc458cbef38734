/*
 * Tests the older big-loan path from start to end. A logged-in user opens MineLoanActivity, picks
 * the 平安新一贷 application and taps 申请其他产品 on its detail. TemplateSixActivity is then filled through
 * popups and LoanStep2Activity through dialogs and the city chooser, ending on LoanStep4Activity.
 * Along the way the Apply handed to step 2 is checked against what the form showed, and every
 * screen change goes through next.
 */
package com.iot.glb.ui.loan;

import static com.iot.glb.ui.loan.LoanScreens.next;
import static com.iot.glb.ui.loan.LoanScreens.pickInDialog;
import static com.iot.glb.ui.loan.LoanScreens.popup;
import static com.iot.glb.ui.loan.LoanScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.Apply;
import com.iot.glb.bean.LoanList;
import com.iot.glb.ui.loan.big.CountryChooseActivity;
import com.iot.glb.ui.loan.big.LoanStep2Activity;
import com.iot.glb.ui.loan.big.LoanStep4Activity;
import com.iot.glb.ui.mine.loan.MineLoanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The older big-loan form (TemplateSixActivity), offered from an application's detail, and its second step. */
public class TemplateSixActivityTest extends AppTestCase {

    /** The list under view whose rows are the user's applications. */
    private static ListView applications(View view) {
        // A list counts only when it already has rows and its first row is a LoanList; the count
        // is checked first so getItem(0) is never asked of an empty adapter.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null
                && ((ListView) view).getAdapter().getCount() > 0
                && ((ListView) view).getAdapter().getItem(0) instanceof LoanList) {
            return (ListView) view;
        }
        // Searches the view tree depth-first and returns the first match, finding the list by its
        // contents rather than by id.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = applications(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returning null lets the caller's until keep waiting until the rows have loaded.
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void pickInPopup(Activity screen, int id, int position) {
        // The click opens the popup and popup() returns it as the latest, so the pick must
        // directly follow its own click.
        screen.findViewById(id).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.choose_list)).performItemClick(null, position, 0);
    }

    @Test
    public void applyingForAnotherBigLoanGoesThroughBothStepsToTheLast() throws Exception {
        logIn();
        final MineLoanActivity mine = Robolectric.buildActivity(MineLoanActivity.class).setup().get();
        until(() -> applications(mine.getWindow().getDecorView()) != null);
        ListView list = applications(mine.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("平安新一贷".equals(((LoanList) list.getAdapter().getItem(i)).getLoanpurpose())) {
                list.performItemClick(null, i, 0);
            }
        }
        final Activity detail = next(mine);
        // Waits for the detail's reply to label the button 申请其他产品 before tapping it.
        until(() -> "申请其他产品".equals(text(detail, R.id.credit_shenqin)));
        detail.findViewById(R.id.credit_shenqin).performClick();
        final Activity form = next(detail);
        assertEquals(TemplateSixActivity.class, form.getClass());
        // 1万 shows once the form's amount options have loaded, and the asserts and picks below
        // depend on that load.
        until(() -> "1万".equals(text(form, R.id.loan_money)));
        assertEquals("大额贷款", text(form, R.id.title_text));
        // A logged-in user's phone is filled in and the SMS-code row is hidden.
        assertEquals(KNOWN_PHONE, text(form, R.id.loan_phone));
        assertEquals(View.GONE, form.findViewById(R.id.message_linear).getVisibility());

        ((TextView) form.findViewById(R.id.loan_name)).setText("张伟");
        ((TextView) form.findViewById(R.id.loan_id)).setText("110101199003074514");
        pickInPopup(form, R.id.loan_zhiye, 0);
        pickInPopup(form, R.id.loan_userType, 1);
        // The third amount option in the popup reads 3万.
        pickInPopup(form, R.id.loan_money, 2);
        assertEquals("3万", text(form, R.id.loan_money));
        pickInPopup(form, R.id.loan_limitTime, 1);
        form.findViewById(R.id.loan_next).performClick();
        Activity step2 = next(form);
        assertEquals(LoanStep2Activity.class, step2.getClass());
        // Step 2 receives the form's data as a serialized Apply in its intent.
        Apply apply = (Apply) step2.getIntent().getSerializableExtra("apply");
        assertEquals("14", apply.getLoanForm().getProductId());
        // loanlong is read through reflection; with 个月 added it must match the term text the form
        // displayed.
        assertEquals("the picked term", text(form, R.id.loan_limitTime), ReflectionHelpers.getField(apply.getLoanForm(), "loanlong") + "个月");

        for (int id : new int[] {R.id.loan_souruxingshi, R.id.loan_companyType, R.id.loan_workTime,
                R.id.loan_jiola_shebao, R.id.loan_jiaolagongjijing, R.id.loan_hasHouse, R.id.loan_hasCar,
                R.id.loan_maried, R.id.loan_wenhua}) {
            // Each of step 2's choice fields gets its first option.
            step2.findViewById(id).performClick();
            pickInDialog(0);
        }
        ((TextView) step2.findViewById(R.id.loan_yuesouru)).setText("8000");
        step2.findViewById(R.id.loan_workCity).performClick();
        Activity cities = next(step2);
        assertEquals(CountryChooseActivity.class, cities.getClass());
        ((ListView) cities.findViewById(R.id.choose_list)).performItemClick(null, 0, 0);
        ShadowActivity chooser = shadowOf(cities);
        // Robolectric does not pass a finished activity's result back by itself, so the chooser's
        // result code and intent are given to step 2, with the intent that started the chooser as
        // the request.
        shadowOf(step2).receiveResult(cities.getIntent(), chooser.getResultCode(), chooser.getResultIntent());
        assertEquals("北京", text(step2, R.id.loan_workCity));

        step2.findViewById(R.id.loan_next).performClick();
        // With every field set, step 2's next leads to the last step.
        assertEquals(LoanStep4Activity.class, next(step2).getClass());
    }
}
