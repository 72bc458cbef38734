package com.iot.glb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks of the 18-digit resident ID-card number (GB 11643): 17 digits, the first 6 the region,
 * the next 8 the birth date yyyyMMdd, and a check character.
 */
public class IDCardUtils {

    /** Weights of the first 17 digits. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** The check character for each weighted sum mod 11. */
    private static final String CHECK_CHARS = "10X98765432";

    /**
     * True when idCard is 18 characters, the first 17 digits, the birth date a real day from 1900 up
     * to today, and the last character the check character of the first 17 ('x' is taken as 'X').
     */
    public static boolean isValid(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        if (!isValidBirthday(idCard.substring(6, 14))) {
            return false;
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        if (Integer.parseInt(yyyyMMdd.substring(0, 4)) < 1900) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Not lenient, so 19900230 is rejected instead of rolling over to March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
