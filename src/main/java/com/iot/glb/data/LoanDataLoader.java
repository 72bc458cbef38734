package com.iot.glb.data;

/**
 * Loader of the template-6 form's amount and term options. TemplateSixActivity only declares a
 * field of this type and calls nothing on it (it loads the options itself through
 * HttpRequestUtils.loadLoanMoneyAndTimeData), so it has no members.
 */
public class LoanDataLoader {
}
