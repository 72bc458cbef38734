package com.iot.glb.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.iot.glb.base.CreditApplication;

/**
 * Asks Baidu location for one fix and keeps it in CreditApplication under "BAI_DU_LOCATION".
 * When no fix can be had the key holds null, which the screens read as "location failed".
 */
public class BaiduUtil {

    private LocationClient locationClient;

    /**
     * Sets up the location client on the application context and asks for a fix.
     */
    public void init() {
        locationClient = new LocationClient(CreditApplication.getInstance());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // One fix is enough: it (or null) replaces the cached value and the client stops.
                CreditApplication.putValue("BAI_DU_LOCATION", location);
                locationClient.stop();
            }
        });
        locationClient.start();
    }

    /**
     * Asks for a fix again; on a new instance this is the same as init.
     */
    public void startLocation() {
        if (locationClient == null) {
            init();
        } else {
            locationClient.start();
        }
    }
}
