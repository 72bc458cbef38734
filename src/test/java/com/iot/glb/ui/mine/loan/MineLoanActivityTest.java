/*
 * Checks 我的申请 (MineLoanActivity) opened with no extras for a logged-in user. The loan tab lists
 * four orders and the card tab lists one application, and tapping a row opens the order detail or
 * the card progress page. Each loan row's contact line either copies an account or dials the
 * lender. openApplications builds the screen and settles for the load. tab finds a tab's fragment
 * by the tag FragmentPagerAdapter gives it, "android:switcher:", the pager id and the index, and
 * takes its list.
 */
package com.iot.glb.ui.mine.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.MineCreditCard;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineLoanActivityTest extends AppTestCase {

    private Activity openApplications() throws Exception {
        logIn();
        Activity loans = Robolectric.buildActivity(MineLoanActivity.class).setup().get();
        settle(1500);
        return loans;
    }

    /** The list of the tab at index (0 loans, 1 cards). */
    private static ListView tab(Activity loans, int index) {
        return (ListView) ((MineLoanActivity) loans).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.person_viewpager + ":" + index)
                .getView().findViewById(R.id.listView);
    }

    private static String rowText(ListView list, int position, int id) {
        // Passing null as convertView inflates a fresh row, so any position can be read or clicked
        // whether or not it is laid out on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loanTabListsTheUsersOrdersNewestFirst() throws Exception {
        Activity loans = openApplications();
        ListView list = tab(loans, 0);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("闪电借", rowText(list, 0, R.id.item_credit_name));
        assertEquals("安心借", rowText(list, 3, R.id.item_credit_name));
        // Row 0 offers a WeChat account and row 2 only a hotline, so their contact labels differ,
        // and the contact test relies on that difference.
        assertEquals("微信在线客服", rowText(list, 0, R.id.item_phone));
        assertEquals("客服电话咨询", rowText(list, 2, R.id.item_phone));
    }

    @Test
    public void cardTabListsTheUsersCardApplications() throws Exception {
        Activity loans = openApplications();
        loans.findViewById(R.id.mine_card).performClick();
        // The card tab loads 300 ms after it is shown, so the looper is advanced past that delay
        // before settling for the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(1500);
        assertTrue(loans.findViewById(R.id.mine_card).isSelected());
        ListView list = tab(loans, 1);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(loans).getNextStartedActivity();
        // Only the intent is inspected here; the progress activity itself is never built.
        assertEquals(CreditCardSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("招商银行YOUNG卡 申请进度查询", ((MineCreditCard) next.getSerializableExtra("creditcard")).getRemark());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        Activity loans = openApplications();
        // Position 1 is the second order, whose detail receives the loan_list extra checked below.
        tab(loans, 0).performItemClick(null, 1, 0);
        Activity detail = follow(loans);
        assertEquals(MineLoanDetailActivityApp.class, detail.getClass());
        assertEquals("平安新一贷", ((LoanList) detail.getIntent().getSerializableExtra("loan_list")).getLoanpurpose());
    }

    @Test
    public void contactLineCopiesTheWeixinAccountOrDialsTheLender() throws Exception {
        Activity loans = openApplications();
        ListView list = tab(loans, 0);
        // For row 0 the contact line copies the account to the clipboard with a toast, while for
        // row 2 below it starts the dialer instead.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_phonelinear).performClick();
        assertEquals("公众号已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) loans.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("闪电借服务号", clip.getText().toString());

        list.getAdapter().getView(2, null, list).findViewById(R.id.item_phonelinear).performClick();
        Intent dial = shadowOf(loans).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1002", dial.getDataString());
    }

    @Test
    public void aFailedServerIsReportedOnTheLoanTab() throws Exception {
        logIn();
        // Stopping the server before the screen is built makes the first load fail, so the failure
        // toast shows and the loan list stays empty.
        server.stop();
        Activity loans = Robolectric.buildActivity(MineLoanActivity.class).setup().get();
        settle(1500);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tab(loans, 0).getAdapter().getCount());
    }
}
