/*
 * Supplies OptionsClickListener with TemplateSixActivity's term labels, rebuilt from
 * filteredCreditDateList on every tap.
 */
package com.iot.glb.ui.loan;

import com.iot.glb.bean.DefaultDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Term of TemplateSixActivity: lists the term labels (filteredCreditDateList, e.g. "12个月") in the
 * options popup; the pick comes to the activity's onItemClick as picker type 3. Nothing opens
 * before the terms have arrived.
 */
class LimitTimeClickListener extends OptionsClickListener {

	LimitTimeClickListener(TemplateSixActivity activity) {
		super(activity, 3);
	}

	@Override
	List<String> options() {
		if (activity.filteredCreditDateList == null || activity.filteredCreditDateList.isEmpty()) {
			return null;
		}
		// The labels keep the list's order, so position n in the popup is entry n of
		// filteredCreditDateList.
		ArrayList<String> labels = new ArrayList<String>();
		for (DefaultDate date : activity.filteredCreditDateList) {
			labels.add(date.getCreditdate());
		}
		return labels;
	}
}
