package com.iot.glb.utils;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance the app uses to turn beans into JSON and back.
 */
public class GsonUtils {

    private static GsonUtils instance;

    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static synchronized GsonUtils getInstance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
