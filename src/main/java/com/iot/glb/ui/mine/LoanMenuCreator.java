/*
 * Builds the same single-button swipe menu for every row of MineLoanSearchActivity's list, using
 * the context only for resources and sizing.
 */
package com.iot.glb.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.calvovo.jielema.R;
import com.iot.glb.utils.DpPxConvertUtil;

/**
 * The swipe menu of each row of MineLoanSearchActivity: one red "删除" button (index 0), 90dp
 * wide, whose click LoanMenuItemClickListener handles.
 */
class LoanMenuCreator implements SwipeMenuCreator {
    final Context context;

    LoanMenuCreator(Context context) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(context.getResources().getColor(R.color.red_color)));
        // The width is given in dp and converted to pixels for this device, so the button keeps
        // its size across screen densities.
        deleteItem.setWidth(DpPxConvertUtil.dpToPx(context, 90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);
        // As the only item, it gets index 0, the index LoanMenuItemClickListener acts on.
        menu.addMenuItem(deleteItem);
    }
}
