/* Stand-in for xUtils' HTTP classes, which no registry serves: RequestParams only keeps the form fields it is given, in order. */
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Form fields of one request, kept in the order they were added.
 */
public class RequestParams {

    /**
     * Only body fields are kept; the xUtils class also holds headers, query-string fields and
     * files, and builds the request entity from them.
     */
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    /**
     * The body fields added so far (obfuscated name kept as the callers use it).
     */
    public List<NameValuePair> d() {
        return bodyParams;
    }
}
