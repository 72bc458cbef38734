/*
 * Holds one amount option as a String.
 */
package com.iot.glb.bean;

/**
 * One loan amount option offered by the amount/term service.
 */
public class Money {

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
