/*
 * Supplies OptionsClickListener with TemplateSixActivity's amount labels, rebuilt from
 * filteredMoneyList on every tap.
 */
package com.iot.glb.ui.loan;

import com.iot.glb.bean.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * Amount of TemplateSixActivity: lists the amount labels (filteredMoneyList, e.g. "3万") in the
 * options popup; the pick comes to the activity's onItemClick as picker type 4. Nothing opens
 * before the amounts have arrived.
 */
class LoanMoneyClickListener extends OptionsClickListener {

	LoanMoneyClickListener(TemplateSixActivity activity) {
		super(activity, 4);
	}

	@Override
	List<String> options() {
		if (activity.filteredMoneyList == null || activity.filteredMoneyList.isEmpty()) {
			return null;
		}
		// The labels keep the list's order, so position n in the popup is entry n of
		// filteredMoneyList.
		ArrayList<String> labels = new ArrayList<String>();
		for (Money money : activity.filteredMoneyList) {
			labels.add(money.getMoney());
		}
		return labels;
	}
}
