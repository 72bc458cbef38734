/*
 * Supplies OptionsClickListener with TemplateSixActivity's jobTypes. Unlike the amount and term
 * rows it never returns null, so the popup opens on every tap.
 */
package com.iot.glb.ui.loan;

import java.util.Arrays;
import java.util.List;

/**
 * Job of TemplateSixActivity: lists job_type4 in the options popup; the pick comes to the
 * activity's onItemClick as picker type 1.
 */
class OccupationClickListener extends OptionsClickListener {

	OccupationClickListener(TemplateSixActivity activity) {
		super(activity, 1);
	}

	@Override
	List<String> options() {
		return Arrays.asList(activity.jobTypes);
	}
}
