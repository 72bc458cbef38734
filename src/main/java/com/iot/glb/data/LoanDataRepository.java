package com.iot.glb.data;

/**
 * Store of the template-6 form's loan data. TemplateSixActivity only declares a field of this type
 * and calls nothing on it (it keeps the lists in its own fields), so it has no members.
 */
public class LoanDataRepository {
}
