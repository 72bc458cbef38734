/*
 * Stores the user's session and form state in one private SharedPreferences file and keeps no
 * fields of its own: every getter reads and every setter writes straight through, so all callers
 * and threads see the same saved values. String getters return "" and count getters 0 for anything
 * never saved. Logging in means setToken and setPhone; logging out means clear, which also wipes
 * the cached JSON, the loan choices and the counts.
 */
package com.iot.glb.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.iot.glb.base.CreditApplication;

/**
 * The user's saved state, in the SharedPreferences file "user_info" of CreditApplication: login
 * token and phone, cached profile JSON, the last loan amount/term choices and the unread counts.
 * Setters save at once and return this, so they chain: setToken(t).setPhone(p).
 * <p>
 * There is one login identity: getUserId gives the token and getMobile the phone, so both are
 * empty until a login stores them.
 */
public class UserInfoPref {

    /**
     * File name of the preferences; changing it leaves every saved value behind in the old file.
     */
    private static final String PREF_NAME = "user_info";

    /**
     * The values are the keys on disk, so changing one loses that setting for existing installs.
     * KEY_USER_INFO shares its text with PREF_NAME, which does no harm since one names a key and
     * the other a file.
     */
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PERSON_DATA = "person_data";
    private static final String KEY_BORROWER_JSON = "borrower_json";
    private static final String KEY_LOAN_TYPE = "loan_type";
    private static final String KEY_LOAN_MONEY = "loan_money";
    private static final String KEY_LOAN_LIMIT = "loan_limit";
    private static final String KEY_BIG_LOAN_MONEY = "big_loan_money";
    private static final String KEY_BIG_LOAN_LIMIT = "big_loan_limit";
    private static final String KEY_CREDIT_MONEY = "credit_money";
    private static final String KEY_CREDIT_LIMIT = "credit_limit";
    private static final String KEY_MESSAGE_COUNT = "message_count";
    private static final String KEY_ACTIVITY_COUNT = "activity_count";
    private static final String KEY_HAS_MESSAGE = "has_message";

    /**
     * Holds nothing but gives callers one access point; all state lives in the preferences file.
     */
    private static UserInfoPref instance;

    private UserInfoPref() {
    }

    public static synchronized UserInfoPref getInstance() {
        if (instance == null) {
            instance = new UserInfoPref();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched on each call instead of kept in a field; Android returns the same
        // SharedPreferences object for the same name within a process, so this is a lookup, not a
        // reload. Every method depends on CreditApplication.getInstance() giving a Context.
        return CreditApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return prefs().getString(key, "");
    }

    private UserInfoPref putString(String key, String value) {
        // commit writes to disk on the calling thread before returning, and its success flag is
        // not checked. A null value removes the key, so the getter gives "" again. Each setter
        // commits alone, so setToken(t).setPhone(p) is two separate writes, and a crash between
        // them can keep the token without the phone.
        prefs().edit().putString(key, value).commit();
        return this;
    }

    private UserInfoPref putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return this;
    }

    /**
     * Removes everything saved (a logout), except that the first-launch flag keeps its value so
     * the guide is not shown again.
     */
    public void clear() {
        // Must be read before the wipe, which would otherwise reset it.
        boolean firstLaunch = isFirstLaunch();
        // Within one Editor, clear is applied before the puts whatever their call order, so the
        // flag written here survives the wipe.
        prefs().edit().clear().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).commit();
    }

    /**
     * True until setFirstLaunch(false) is called.
     */
    public boolean isFirstLaunch() {
        // Default true: an install whose file holds no flag counts as a first launch; clear keeps
        // any saved value.
        return prefs().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public UserInfoPref setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).commit();
        return this;
    }

    /** The login token, "" when logged out. */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public UserInfoPref setToken(String token) {
        return putString(KEY_TOKEN, token);
    }

    /** The user id of the logged-in user: the login token, "" when logged out. */
    public String getUserId() {
        // Same key as getToken, so setToken also changes the user id.
        return getToken();
    }

    /** The phone number used to log in, "" when logged out. */
    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public UserInfoPref setPhone(String phone) {
        return putString(KEY_PHONE, phone);
    }

    /** The same as getPhone. */
    public String getMobile() {
        return getPhone();
    }

    /** The user's profile (UserBorrower) as JSON, "" when none is saved. */
    public String getUserInfo() {
        return getString(KEY_USER_INFO);
    }

    public UserInfoPref saveUserInfo(String userInfoJson) {
        return putString(KEY_USER_INFO, userInfoJson);
    }

    /** Personal data (UserBorrower JSON) entered on the product apply form. */
    public String getPersonData() {
        return getString(KEY_PERSON_DATA);
    }

    public UserInfoPref setPersonData(String personDataJson) {
        return putString(KEY_PERSON_DATA, personDataJson);
    }

    /** Borrower data (UserBorrower JSON) entered on the loan form. */
    public String getBorrowerJson() {
        return getString(KEY_BORROWER_JSON);
    }

    public UserInfoPref setBorrowerJson(String borrowerJson) {
        return putString(KEY_BORROWER_JSON, borrowerJson);
    }

    /** The chosen loan search tab: "1", "2" or "3", "" when none. */
    public String getLoanType() {
        return getString(KEY_LOAN_TYPE);
    }

    public UserInfoPref setLoanType(String loanType) {
        return putString(KEY_LOAN_TYPE, loanType);
    }

    /** The chosen loan amount in yuan, "" when none. */
    public String getLoanMoney() {
        return getString(KEY_LOAN_MONEY);
    }

    public UserInfoPref setLoanMoney(String loanMoney) {
        return putString(KEY_LOAN_MONEY, loanMoney);
    }

    /** The chosen loan term in months, "" when none. */
    public String getLoanLimit() {
        return getString(KEY_LOAN_LIMIT);
    }

    public UserInfoPref setLoanLimit(String loanLimit) {
        return putString(KEY_LOAN_LIMIT, loanLimit);
    }

    /** The chosen big-loan amount in 万 (ten thousand yuan), "" when none. */
    public String getBigLoanMoney() {
        return getString(KEY_BIG_LOAN_MONEY);
    }

    public UserInfoPref setBigLoanMoney(String bigLoanMoney) {
        return putString(KEY_BIG_LOAN_MONEY, bigLoanMoney);
    }

    /** The chosen big-loan term in months, "" when none. */
    public String getBigLoanLimit() {
        return getString(KEY_BIG_LOAN_LIMIT);
    }

    public UserInfoPref setBigLoanLimit(String bigLoanLimit) {
        return putString(KEY_BIG_LOAN_LIMIT, bigLoanLimit);
    }

    /** The chosen self-employed (geti) loan amount in 万, "" when none. */
    public String getCreditMoney() {
        return getString(KEY_CREDIT_MONEY);
    }

    public UserInfoPref setCreditMoney(String creditMoney) {
        return putString(KEY_CREDIT_MONEY, creditMoney);
    }

    /** The chosen self-employed (geti) loan term in months, "" when none. */
    public String getCreditLimit() {
        return getString(KEY_CREDIT_LIMIT);
    }

    public UserInfoPref setCreditLimit(String creditLimit) {
        return putString(KEY_CREDIT_LIMIT, creditLimit);
    }

    /** Unread messages, 0 when none. */
    public int getMessageCount() {
        return prefs().getInt(KEY_MESSAGE_COUNT, 0);
    }

    /**
     * Stores the count as given; nothing clamps zero or negative values.
     */
    public UserInfoPref setMessageCount(int count) {
        return putInt(KEY_MESSAGE_COUNT, count);
    }

    /** Unread notices: the activity news, the notice screen's second tab. */
    public int getNoticeCount() {
        // Shares the activity_count key with getActivityCount and getTaskCount, so
        // setActivityCount changes all three.
        return getActivityCount();
    }

    /** Unread activity news, 0 when none. */
    public int getActivityCount() {
        return prefs().getInt(KEY_ACTIVITY_COUNT, 0);
    }

    public UserInfoPref setActivityCount(int count) {
        return putInt(KEY_ACTIVITY_COUNT, count);
    }

    /** Unread tasks: the activity news, the notice screen's second tab. */
    public int getTaskCount() {
        return getActivityCount();
    }

    /** Whether unread messages wait, as the older home and notice screens record it. */
    public boolean hasMessage() {
        // Stored apart from the counts: setMessageCount does not change it, so the flag and the
        // counts can disagree until both are set.
        return prefs().getBoolean(KEY_HAS_MESSAGE, false);
    }

    public UserInfoPref setHasMessage(boolean hasMessage) {
        // Written directly rather than through putString or putInt, but with the same immediate
        // commit and the same chaining.
        prefs().edit().putBoolean(KEY_HAS_MESSAGE, hasMessage).commit();
        return this;
    }
}
