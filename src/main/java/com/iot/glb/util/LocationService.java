package com.iot.glb.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.iot.glb.base.CreditApplication;

/**
 * Asks Baidu location for one fix and keeps it in CreditApplication under "BAI_DU_LOCATION"; null
 * there means no fix could be had.
 */
public class LocationService {

	private LocationClient locationClient;

	/**
	 * Asks for a fix; the client is set up on the application context the first time.
	 */
	public void startLocation() {
		if (locationClient == null) {
			locationClient = new LocationClient(CreditApplication.getInstance());
			locationClient.registerLocationListener(new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation location) {
					// One fix is enough: it (or null) replaces the cached value and the client
					// stops.
					CreditApplication.putValue("BAI_DU_LOCATION", location);
					locationClient.stop();
				}
			});
		}
		locationClient.start();
	}
}
