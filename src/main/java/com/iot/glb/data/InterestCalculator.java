package com.iot.glb.data;

/**
 * Interest calculator of the template-6 form. TemplateSixActivity only declares a field of this
 * type and calls nothing on it, so it has no members; the interest and repayment sums of the apply
 * screens are FileUtil's calculateDayInterest, calculateMonthInterest and
 * calculateMonthlyRepayment.
 */
public class InterestCalculator {
}
