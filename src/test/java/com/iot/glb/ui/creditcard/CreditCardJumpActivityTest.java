/*
 * Tests the card page's leaving flow against the stub server. tapFirstNewUserCard logs in, opens
 * the new-user card list and taps its first card. Each test builds new pages from the intent it
 * returns. leave moves startTime back 25 s and taps back to raise the reason dialog.
 * server.records and lastData show what the server received for each service code.
 */
package com.iot.glb.ui.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.google.gson.JsonObject;
import com.iot.glb.net.SerCodeAndNo;
import com.iot.glb.AppTestCase;
import com.iot.glb.widght.ExitLoanDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A card's page: why the user leaves it (ExitUser) and how long they stayed (ExitCreditCard). */
public class CreditCardJumpActivityTest extends AppTestCase {

    /**
     * Reason rows in dialog order; the third, at index 2, is the one expected to also start a dial
     * intent.
     */
    private static final int[] REASONS = {R.id.suggestion_linear1, R.id.suggestion_linear2,
            R.id.suggestion_linear3, R.id.suggestion_linear4, R.id.suggestion_linear5};

    /** Logs in and taps the first new-user card (招商银行YOUNG卡, 20 s to read): the page's intent. */
    private Intent tapFirstNewUserCard() throws Exception {
        logIn();
        // The list is built directly with category "4" rather than reached through the zone
        // screen.
        Intent kind = new Intent(RuntimeEnvironment.getApplication(), CreditCardListActivity.class);
        kind.putExtra("category", "4");
        Activity list = Robolectric.buildActivity(CreditCardListActivity.class, kind).setup().get();
        settle(1000);
        ((ListView) list.findViewById(R.id.home_creditcrard)).performItemClick(null, 1, 1);
        settle(1000);
        // The returned intent is reused by tests to build several card pages.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The user has read the page for 25 s and taps back: the question why. */
    private static Dialog leave(CreditCardJumpActivity page) {
        // Moving startTime back makes the page count 25 s more without waiting, over the 20 s
        // after which back asks why.
        page.startTime -= 25000;
        page.findViewById(R.id.back_button).performClick();
        // getLatestDialog is the newest dialog shown anywhere; a test checks its type where the
        // question matters.
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject lastData(SerCodeAndNo service) {
        List<JsonObject> records = server.records(service);
        // The "data" object of the newest record for the service, i.e. the fields of its last
        // call.
        return records.get(records.size() - 1).getAsJsonObject("data");
    }

    @Test
    public void writtenReasonReachesTheServer() throws Exception {
        Intent toPage = tapFirstNewUserCard();
        CreditCardJumpActivity page = Robolectric.buildActivity(CreditCardJumpActivity.class, toPage).setup().get();
        Dialog why = leave(page);
        // The fifth row is the written choice, and the typed text goes to the server in "email".
        why.findViewById(R.id.suggestion_linear5).performClick();
        ((EditText) why.findViewById(R.id.suggestion_editText)).setText("年费太高");
        why.findViewById(R.id.dialog_loan_confirm_btn).performClick();
        settle(1000);

        assertEquals("倾诉成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        JsonObject sent = lastData(SerCodeAndNo.ExitUser);
        assertEquals("the card", "1", sent.get("password").getAsString());
        assertEquals("年费太高", sent.get("email").getAsString());
        assertEquals("from a card page", "2", sent.get("girist").getAsString());
    }

    @Test
    public void leavingRecordsTheTimeSpent() throws Exception {
        Intent toPage = tapFirstNewUserCard();
        ActivityController<CreditCardJumpActivity> page =
                Robolectric.buildActivity(CreditCardJumpActivity.class, toPage).setup();
        // 30 s are added to the stay, and pausing the page is enough to send the time-spent
        // record, with no dialog.
        page.get().startTime -= 30000;
        page.pause();
        settle(1000);

        JsonObject time = lastData(SerCodeAndNo.ExitCreditCard);
        List<JsonObject> jumps = server.records(SerCodeAndNo.JumpCreditCard);
        // The stay's "key" must be the "id" of the latest JumpCreditCard record, tying the time to
        // the tap that opened the page.
        assertEquals("the tap's record", jumps.get(jumps.size() - 1).get("id").getAsString(),
                time.get("key").getAsString());
        assertEquals("seconds on the page", "30", time.get("id").getAsString());
    }

    @Test
    public void questionNeedsALongStayAPickAndTheText() throws Exception {
        Intent toPage = tapFirstNewUserCard();
        CreditCardJumpActivity quick = Robolectric.buildActivity(CreditCardJumpActivity.class, toPage).setup().get();
        // A key other than back must neither finish the page nor raise the question.
        quick.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse("only back leaves", quick.isFinishing());
        // This page was not moved back, so its stay is under 20 s and back closes it at once.
        quick.findViewById(R.id.back_button).performClick();
        assertTrue("under 20 s the page just closes", quick.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitLoanDialog);

        CreditCardJumpActivity page = Robolectric.buildActivity(CreditCardJumpActivity.class, toPage).setup().get();
        Dialog why = leave(page);
        // Confirming with nothing picked only shows a toast; after the written choice is picked,
        // confirming still needs text.
        why.findViewById(R.id.dialog_loan_confirm_btn).performClick();
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        why.findViewById(R.id.suggestion_linear5).performClick();
        why.findViewById(R.id.dialog_loan_confirm_btn).performClick();
        assertEquals("请输入倾诉内容", ShadowToast.getTextOfLatestToast());
        // Continue shuts the dialog and keeps the user on the page.
        why.findViewById(R.id.dialog_continue_btn).performClick();
        assertFalse(why.isShowing());
        assertFalse(page.isFinishing());
        // A short settle lets any request in flight arrive before checking that the server got
        // nothing.
        settle(300);
        assertTrue("nothing sent", server.records(SerCodeAndNo.ExitUser).isEmpty());
    }

    @Test
    public void eachPickedReasonIsSentAsTheServerCountsIt() throws Exception {
        Intent toPage = tapFirstNewUserCard();
        // The first four reasons, each on a new page built from the same intent; the written fifth
        // is covered in another test.
        for (int reason = 0; reason < 4; reason++) {
            CreditCardJumpActivity page = Robolectric.buildActivity(CreditCardJumpActivity.class, toPage).setup().get();
            Dialog why = leave(page);
            why.findViewById(REASONS[reason]).performClick();
            why.findViewById(R.id.dialog_loan_confirm_btn).performClick();
            assertTrue(page.isFinishing());
            // The dial intent is checked at once because getNextStartedActivity removes it and the
            // next page starts its own.
            if (reason == 2) {
                Intent dial = shadowOf(page).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertEquals("tel:95555", dial.getData().toString());
            }
        }
        settle(1000);
        // Arrival order at the server is not fixed, so the sent values are sorted before they are
        // compared; four picks give three records.
        List<String> sent = new ArrayList<String>();
        for (JsonObject r : server.records(SerCodeAndNo.ExitUser)) {
            sent.add(r.getAsJsonObject("data").get("email").getAsString());
        }
        Collections.sort(sent);
        assertEquals("just leaving, phone advice, does not fit; already applied is not sent",
                Arrays.asList("0", "2", "5"), sent);
    }
}
