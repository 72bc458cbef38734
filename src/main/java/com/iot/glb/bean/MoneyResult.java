/*
 * A reply with its own code field, read without the BaseResult wrapper.
 */
package com.iot.glb.bean;

import java.util.ArrayList;

/**
 * Whole reply of the amount/term service (SearchMoneyAndTime), not wrapped in BaseResult: the
 * response code and the amount and term options with their defaults.
 */
public class MoneyResult {

    private String responseCode;
    /**
     * Null when the reply has no result.
     */
    private Options result;

    public String getResponseCode() {
        return responseCode;
    }

    public Options getResult() {
        return result;
    }

    /**
     * The options of one reply: the amounts, the terms, and the default amount and term.
     */
    public static class Options {

        /**
         * Null when the reply omits the list.
         */
        private ArrayList<Money> productmoney;
        private ArrayList<DefaultDate> productcreditdate;
        /**
         * A default value need not match any entry in the lists; nothing here checks that it does.
         */
        private String defaultmoney;
        private String defaultcreditdate;

        public ArrayList<Money> getProductmoney() {
            return productmoney;
        }

        public ArrayList<DefaultDate> getProductcreditdate() {
            return productcreditdate;
        }

        public String getDefaultmoney() {
            return defaultmoney;
        }

        public String getDefaultcreditdate() {
            return defaultcreditdate;
        }
    }
}
