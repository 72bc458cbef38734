/*
 * Supplies OptionsClickListener with TemplateSixActivity's loanUses. Unlike the amount and term
 * rows it never returns null, so the popup opens on every tap.
 */
package com.iot.glb.ui.loan;

import java.util.Arrays;
import java.util.List;

/**
 * Loan use of TemplateSixActivity: lists loan_use in the options popup; the pick comes to the
 * activity's onItemClick as picker type 2.
 */
class UserTypeClickListener extends OptionsClickListener {

	UserTypeClickListener(TemplateSixActivity activity) {
		super(activity, 2);
	}

	@Override
	List<String> options() {
		return Arrays.asList(activity.loanUses);
	}
}
