package com.iot.glb.widght;

/**
 * Progress display of the template-6 form. TemplateSixActivity only declares a field of this type
 * and calls nothing on it (it uses BaseActivity's showLoadingDialog and hideLoadingDialog), so it
 * has no members.
 */
public class ProgressHelper {
}
