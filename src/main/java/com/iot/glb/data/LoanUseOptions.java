package com.iot.glb.data;

/**
 * The loan-use choices of the template-6 form. TemplateSixActivity only declares a field of this
 * type and calls nothing on it (it reads the choices from R.array.loan_use), so it has no members.
 */
public class LoanUseOptions {
}
