/* Stand-in for xUtils' HTTP classes, which no registry serves: only the HttpMethod names the app uses. */
package com.lidroid.xutils.http.client;

/**
 * Holder of the HTTP method names.
 */
public class HttpRequest {

    public enum HttpMethod {
        /**
         * Only POST; the xUtils enum also has GET, PUT, DELETE and others.
         */
        POST
    }
}
