/*
 * Validates the phone and the SMS code for the login screens; each check toasts the first problem
 * and returns false, so callers only branch on the result. checkPhoneAndCode runs checkPhone
 * first, so the phone message comes before any code message.
 */
package com.iot.glb.ui.login;

import android.text.TextUtils;

import com.iot.glb.base.BaseActivity;

/**
 * The input checks the account screens' buttons share: a check toasts on the activity what is
 * wrong with the first bad input and gives false, or gives true when all is well.
 */
class AccountInputChecks {
    
    /**
     * The phone must be given and have 11 characters.
     */
    static boolean checkPhone(BaseActivity activity, String phone) {
        if(TextUtils.isEmpty(phone)){
            activity.showToastShort("手机号不能为空");
            return false;
        }else if(phone.length() != 11){
            activity.showToastShort("手机号应为11位");
            return false;
        }
        return true;
    }
    
    /**
     * checkPhone, then the SMS code must be given and have 4 characters.
     */
    static boolean checkPhoneAndCode(BaseActivity activity, String phone, String code) {
        if(!checkPhone(activity, phone)){
            return false;
        }else if(TextUtils.isEmpty(code)){
            activity.showToastShort("验证码不能为空");
            return false;
        }else if(code.length() != 4){
            activity.showToastShort("短信验证码为4位");
            return false;
        }
        return true;
    }
}
