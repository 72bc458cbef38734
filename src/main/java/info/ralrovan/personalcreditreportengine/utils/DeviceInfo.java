/*
 * Static helpers that read facts about the device and this app for the report server, each reading
 * the system afresh on every call. The channel and device id come back as "" rather than null when
 * the system has no value, so callers never have to check for null.
 */
package info.ralrovan.personalcreditreportengine.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Facts about the device and the app that the report server is told.
 */
public class DeviceInfo {

	private static final String CHANNEL_META_DATA = "UMENG_CHANNEL";

	/**
	 * @return the application's "UMENG_CHANNEL" meta-data, "" when it has none
	 */
	public static String getAppChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// A manifest with no meta-data at all and one without this key both give ""; a value
			// of any type is turned into text with toString.
			Object channel = metaData == null ? null : metaData.get(CHANNEL_META_DATA);
			return channel == null ? "" : channel.toString();
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup's checked exception also ends in "" rather than reaching the caller.
			return "";
		}
	}

	/**
	 * @return the device's ANDROID_ID, "" when the system has none
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// Settings.Secure.getString gives null when the setting is not there; that case is turned
		// into "".
		return id == null ? "" : id;
	}

	/**
	 * @return the Android release, e.g. "5.1"
	 */
	public static String getOsVersion(Context context) {
		return Build.VERSION.RELEASE;
	}
}
