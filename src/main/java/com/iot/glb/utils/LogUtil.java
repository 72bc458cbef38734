/*
 * Routes tagged messages to android.util.Log at five levels, but only when they pass an isLoggable
 * gate. It also turns xUtils request parameters into a URL-encoded query string.
 */
package com.iot.glb.utils;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.client.utils.URLEncodedUtils;

public class LogUtil {
	
	public static final boolean DEBUG = false;
	
	public static final class Log {
		
		public static void info(String tag, String msg){
            if (isLoggable(tag,msg)){
                android.util.Log.i(tag, msg);
            }
		}
        public static void error(String tag, String msg){
            if (isLoggable(tag,msg)){
                android.util.Log.e(tag,msg);
            }
        }
        public static void debug(String tag, String msg){
            if (isLoggable(tag,msg)){
                android.util.Log.d(tag,msg);
            }
        }
        public static void warn(String tag, String msg){
            if (isLoggable(tag,msg)){
                android.util.Log.w(tag, msg);
            }
        }
        public static void verbose(String tag, String msg){
            if (isLoggable(tag,msg)){
                android.util.Log.v(tag, msg);
            }
        }

        private static boolean isLoggableFor(String tag,Object objects){
            return false;
        }
        /**
         * Returns false for every tag and message, so none of the five level methods reaches
         * android.util.Log.
         */
        private static boolean isLoggable(String tag, String msg){
            return false;
        }
	}

    /**
     * URLEncodedUtils.format joins the name-value pairs that params.d() returns as name=value
     * pairs separated by &, percent-encoding each part. Java treats charset names
     * case-insensitively, so "Utf-8" selects UTF-8.
     */
    public static String encodeParams(RequestParams params){
        return URLEncodedUtils.format(params.d(),"Utf-8");
    }
}
