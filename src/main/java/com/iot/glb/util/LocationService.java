package com.iot.glb.util;

import com.iot.glb.utils.BaiduUtil;

/**
 * Asks Baidu location for one fix and keeps it in CreditApplication under "BAI_DU_LOCATION"; null
 * there means no fix could be had. The same request as BaiduUtil's startLocation, under the name
 * HomeActivity uses.
 */
public class LocationService extends BaiduUtil {
}
