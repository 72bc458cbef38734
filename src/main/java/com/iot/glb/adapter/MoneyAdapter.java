/*
 * Binds each Money to a one-TextView row by setting its money label on the row view itself.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.glb.bean.Money;

import java.util.List;

/**
 * Amount options of the choice dialog: each row shows the label held in a Money's money. The row
 * layout must be a TextView itself, like simple_spinner_item.
 */
public class MoneyAdapter extends CommonBaseAdapter<Money> {
    public MoneyAdapter(List<Money> items, Context context, int layoutId) {
        super(items, context, layoutId);
    }

    /**
     * Unlike IntestListAdapter, nothing is appended; the label shows exactly as getMoney gives it.
     */
    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ((TextView) convertView).setText(items.get(position).getMoney());
    }
}
