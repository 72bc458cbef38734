/*
 * Holds one term option as a String, just as it arrives.
 */
package com.iot.glb.bean;

/**
 * One loan term option (credit date) offered by the amount/term service.
 */
public class DefaultDate {

    /**
     * Kept as text, so it is compared as a string.
     */
    private String creditdate;

    public String getCreditdate() {
        return creditdate;
    }

    public void setCreditdate(String creditdate) {
        this.creditdate = creditdate;
    }
}
