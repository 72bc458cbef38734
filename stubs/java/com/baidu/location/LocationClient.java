/* Stand-in for the Baidu location SDK, which no registry serves as a jar (Central's com.baidu.lbsyun artifacts are AARs): no device location is available here, so every request ends at once without a fix. */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the device location and tells the registered listeners the outcome. There is no
 * location source here: start reports a null fix to every listener before it returns.
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    /**
     * The context is ignored in this stub; the Baidu SDK's client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts a request; with no location source each listener hears null at once.
     */
    public void start() {
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(null);
        }
    }

    /**
     * Ends the request; nothing keeps running between requests here, so there is nothing to end.
     */
    public void stop() {
    }
}
