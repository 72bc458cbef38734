/* Stand-in for the Baidu location SDK, which no registry serves as a jar (Central's com.baidu.lbsyun artifacts are AARs): no device location is available here, and the app only uses the type. */
package com.baidu.location;

/**
 * One location fix. The app only keeps it under "BAI_DU_LOCATION" and checks it for null, so it
 * carries no values.
 */
public class BDLocation {
}
