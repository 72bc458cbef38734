/*
 * Tests MineLoanSearchActivity's swipe list of the logged-in user's loan orders. open logs in and
 * builds the activity, and the helpers either read a row's loan purpose or click a view inside a
 * freshly built row. The tests cover the list, deleting through the swipe menu and a confirm
 * dialog, the weixin dialog that copies a lender account, the phone dialog that starts a dial
 * intent, and the two progress screens. The last test deletes with the server stopped. A delete
 * goes to the server, so a second activity built afterwards shows the shorter list too.
 */
package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.iot.glb.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.bean.LoanList;
import com.iot.glb.bean.Product;
import com.iot.glb.ui.mine.loan.ScheduleActivity;
import com.iot.glb.ui.mine.loan.ScheduleJumpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineLoanSearchActivityTest extends AppTestCase {

    private Activity open() throws Exception {
        logIn();
        Activity search = Robolectric.buildActivity(MineLoanSearchActivity.class).setup().get();
        settle(1500);
        return search;
    }

    private static SwipeMenuListView list(Activity search) {
        return (SwipeMenuListView) search.findViewById(R.id.listView);
    }

    /** Clicks the view id of the row at position. */
    private static void tapInRow(Activity search, int position, int id) {
        ListView list = list(search);
        // getView with a null convertView inflates a new row; the click works off screen only
        // because the adapter sets the row's listeners inside getView.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    private static String name(Activity search, int position) {
        // The row's LoanList comes from the adapter, and its loan purpose serves as the row's
        // name.
        return ((LoanList) list(search).getItemAtPosition(position)).getLoanpurpose();
    }

    @Test
    public void listsTheUsersOrders() throws Exception {
        Activity search = open();
        assertEquals("贷款进度查询", ((TextView) search.findViewById(R.id.title_text)).getText().toString());
        assertEquals(4, list(search).getAdapter().getCount());
        assertEquals("闪电借", name(search, 0));
        assertEquals("安心借", name(search, 3));
    }

    @Test
    public void deletingAnOrderFromItsSwipeMenuRemovesIt() throws Exception {
        Activity search = open();
        // Opens the delete confirm dialog through the first swipe-menu item of row 1.
        list(search).performMenuItemClick(1, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.order_confrim_delete).performClick();
        settle(1500);
        assertFalse(ask.isShowing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(search).getAdapter().getCount());
        // With row 1 gone, the order that followed it moves up to position 1.
        assertEquals("现金侠", name(search, 1));

        // A fresh activity reloads from the server, which shows the delete was stored there and
        // not only removed from the adapter.
        Activity again = Robolectric.buildActivity(MineLoanSearchActivity.class).setup().get();
        settle(1500);
        assertEquals(3, list(again).getAdapter().getCount());
        assertEquals("现金侠", name(again, 1));
    }

    @Test
    public void weixinDialogCopiesTheLendersAccount() throws Exception {
        Activity search = open();
        // The same loan_phone view opens the weixin dialog for row 0 but the phone dialog for row
        // 2, so the dialog depends on the order's data.
        tapInRow(search, 0, R.id.loan_phone);
        Dialog weixin = ShadowDialog.getLatestDialog();
        assertEquals("方法2:复制闪电借微信公众号,关注后向客服咨询",
                ((TextView) weixin.findViewById(R.id.two_notice)).getText().toString());
        weixin.findViewById(R.id.dialog_confirm_weixin).performClick();
        assertFalse(weixin.isShowing());
        assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the lender's account name, not the dialog's message.
        assertEquals("闪电借服务号", clip.getText().toString());
    }

    @Test
    public void phoneDialogDialsTheLender() throws Exception {
        Activity search = open();
        tapInRow(search, 2, R.id.loan_phone);
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("咨询热线:400-800-1002", ((TextView) phone.findViewById(R.id.dialog_notice)).getText().toString());
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
        // the call.
        phone.findViewById(R.id.dialog_confirm_btn).performClick();
        Intent dial = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1002", dial.getDataString());
    }

    @Test
    public void progressOpensTheLocalScheduleOrTheLendersPage() throws Exception {
        Activity search = open();
        // Row 3's progress is shown in the app, so ScheduleActivity gets the LoanList itself; row
        // 0 instead opens ScheduleJumpActivity with a Product whose company field holds the
        // lender's progress link.
        tapInRow(search, 3, R.id.loan_detail);
        Intent local = shadowOf(search).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), local.getComponent().getClassName());
        assertEquals("安心借", ((LoanList) local.getSerializableExtra("loan_list")).getLoanpurpose());

        tapInRow(search, 0, R.id.loan_detail);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(ScheduleJumpActivity.class.getName(), page.getComponent().getClassName());
        Product product = page.getParcelableExtra("product");
        assertEquals("闪电借", product.getName());
        assertEquals("https://m.sdj.example/apply?page=progress", product.getCompany());
    }

    @Test
    public void aFailedDeleteIsReportedAndTheOrderStays() throws Exception {
        Activity search = open();
        list(search).performMenuItemClick(0, 0);
        // The dialog is already open; stopping the server before confirming makes only the delete
        // request fail.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_confrim_delete).performClick();
        settle(1500);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // After the failure, row 0 is still the first order.
        assertEquals("闪电借", name(search, 0));
    }
}
