/*
 * Opens the progress page of an application tapped in MineCreditCardActivity's list, passing the
 * MineCreditCard itself as a Serializable extra.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.bean.MineCreditCard;
import com.iot.glb.ui.mine.loan.CreditCardSearchActivity;

/**
 * Row click of MineCreditCardActivity: opens the tapped application's progress page
 * (CreditCardSearchActivity, card under "creditcard").
 */
class CreditCardItemClickListener implements AdapterView.OnItemClickListener {
    final MineCreditCardActivity activity;

    CreditCardItemClickListener(MineCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position is the index in cards; the footer row is past the
        // end and ignored, as is a card without a page.
        if (activity.cards != null && activity.cards.size() > position) {
            MineCreditCard card = activity.cards.get(position);
            if (card != null && !TextUtils.isEmpty(card.getJumpurl())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("creditcard", card);
                activity.startActivity(CreditCardSearchActivity.class, bundle);
            }
        }
    }
}
