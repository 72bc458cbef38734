/*
 * A generic reply holder with getters only, so its values come in through the fields alone. result
 * stays null when the reply carries none.
 */
package com.iot.glb.bean;

/**
 * Reply envelope for a single object: responseCode ("0000" means success), responseDesc and the
 * result.
 */
public class BaseResult<T> {

    private String responseCode;
    private String responseDesc;
    private T result;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public T getResult() {
        return result;
    }
}
