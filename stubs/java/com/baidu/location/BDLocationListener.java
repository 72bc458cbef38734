/* Stand-in for the Baidu location SDK, which no registry serves as a jar (Central's com.baidu.lbsyun artifacts are AARs): no device location is available here, so listeners only ever hear that there is none. */
package com.baidu.location;

/**
 * Told the outcome of a location request started with LocationClient.start.
 */
public interface BDLocationListener {

    /**
     * The fix, or null when none could be had (always null here).
     */
    void onReceiveLocation(BDLocation location);
}
