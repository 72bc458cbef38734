/*
 * One static HashMap serves the whole process and outlives every screen. All the alias methods
 * route to putValue, getValue or hasValue, so a value stored under one name of the method can be
 * read with any other. onCreate records the instance and empties the map, so values from an
 * earlier run of the same process are not carried into a new application object.
 */
package com.iot.glb.base;

import android.app.Application;

import java.util.HashMap;

/**
 * The application object, plus a process-wide key/value store that screens use to hand values to
 * each other (for example "dynamic", "module", "mine_need_update"). The store is static and has
 * two sets of names for the same map: putValue/getValue/hasValue and put/get/contains (with
 * containsKey and putParam as further aliases).
 */
public class CreditApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static CreditApplication instance;

    /**
     * Keys are compared with String.equals, so "module" and "Module" are different entries.
     */
    private static final HashMap<String, Object> values = new HashMap<String, Object>();

    /**
     * The running application; null until onCreate has run.
     */
    public static CreditApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before any code calls getInstance.
        instance = this;
        // A new application starts with an empty store.
        values.clear();
    }

    /**
     * Stores value under key, replacing any earlier value. A null value is stored as well, so
     * hasValue then returns true while getValue returns null.
     */
    public static void putValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public static Object getValue(String key) {
        // Also returns null for a key stored with a null value; use hasValue to tell the two cases
        // apart.
        return values.get(key);
    }

    /**
     * True for any key ever put and not yet cleared, including keys whose value is null.
     */
    public static boolean hasValue(String key) {
        return values.containsKey(key);
    }

    /**
     * Alias of putValue.
     */
    public static void put(String key, Object value) {
        putValue(key, value);
    }

    /**
     * Alias of getValue.
     */
    public static Object get(String key) {
        return getValue(key);
    }

    /**
     * Alias of hasValue.
     */
    public static boolean contains(String key) {
        return hasValue(key);
    }

    /**
     * Alias of hasValue.
     */
    public static boolean containsKey(String key) {
        return hasValue(key);
    }

    /**
     * Alias of putValue.
     */
    public static void putParam(String key, Object value) {
        putValue(key, value);
    }
}
