/*
 * Handles the delete button of the swipe menu in MineLoanSearchActivity by recording the row's
 * loan and opening a confirm dialog. The deletion itself runs from the activity's confirm
 * listener.
 */
package com.iot.glb.ui.mine;

import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calvovo.jielema.R;
import com.iot.glb.bean.LoanList;
import com.iot.glb.widght.DeleteOrderDialog;

/**
 * The "删除" button of a row's swipe menu in MineLoanSearchActivity: remembers the row's
 * application as the screen's selectedLoan and asks in a DeleteOrderDialog, whose delete button is
 * the screen's (it sends DeleteOrder).
 */
class LoanMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MineLoanSearchActivity activity;

    LoanMenuItemClickListener(MineLoanSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
        case 0:// 删除
            ListView listView = (ListView) activity.findViewById(R.id.listView);
            // The row's item is read from the list view each time and cast to LoanList. It stays
            // as selectedLoan for the confirm step.
            activity.selectedLoan = (LoanList) listView.getItemAtPosition(position);
            // The dialog is built on first use and kept on the activity, so later deletes reuse
            // the same dialog with a new tag.
            if (activity.deleteDialog == null) {
                activity.deleteDialog = new DeleteOrderDialog(activity.context);
            }
            activity.deleteDialog.show();
            activity.deleteDialog.setDeleteTag(activity.selectedLoan);
            activity.deleteDialog.setConfirmClickListener(activity);
            break;
        default:
            break;
        }
        // false lets the menu close.
        return false;
    }
}
