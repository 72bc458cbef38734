/*
 * Holds the server address and hands out image loaders. getServerUrl picks the address afresh on
 * each call, so a setServerUrl takes effect on the next request built.
 */
package com.iot.glb.config;

import android.content.Context;

import com.image.loader.ImageCacheLoader;
import com.iot.glb.utils.ImageLoaderUtil;
import com.lidroid.xutils.BitmapUtils;

/**
 * App-wide settings: the server address every request is posted to, and the shared image loader
 * the list adapters take.
 */
public class AppConfig {

	/** Used when neither setServerUrl nor the glb.server.url system property gives an address. */
	private static final String DEFAULT_SERVER_URL = "http://localhost:8080/glb";

	/**
	 * Created lazily by getInstance; it keeps no state of its own, since serverUrl is static.
	 */
	private static AppConfig instance;
	private static String serverUrl;

	private AppConfig() {
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * @return the shared BitmapUtils for list images
	 */
	public BitmapUtils getOptions(Context context) {
		return ImageLoaderUtil.getInstance().getSmallImageUtils(context);
	}

	/**
	 * @return an image loader for list images, caching in context's cache folder
	 */
	public ImageCacheLoader getImageLoader(Context context) {
		// A new loader is built on every call, not reused.
		return new ImageCacheLoader(context);
	}

	/**
	 * @return the address set by setServerUrl, else the glb.server.url system property, else
	 *         http://localhost:8080/glb
	 */
	public static String getServerUrl() {
		// Read into a local first so a setServerUrl(null) between the check and the return cannot
		// make this method return null.
		String url = serverUrl;
		if (url == null) {
			url = System.getProperty("glb.server.url", DEFAULT_SERVER_URL);
		}
		return url;
	}

	/**
	 * Sets the server address; null goes back to the system property or the default.
	 */
	public static void setServerUrl(String url) {
		serverUrl = url;
	}
}
