/*
 * Volley calls getParams to form-encode the body, then parseNetworkResponse on a worker thread to
 * turn the bytes into a JSONObject. deliverResponse then runs on the main thread with the result.
 * Errors reach the same listener through its ErrorListener half, which is passed to super.
 */
package info.ralrovan.personalcreditreportengine.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request to the report server: its fields are POSTed as a form and the answer is read as a
 * JSON object. A body that is not JSON reaches the listener as a ParseError.
 */
public class ReportRequest extends Request<JSONObject> {

	/**
	 * Gets the request's JSON answer, or the error when there is none.
	 */
	public interface ResponseListener extends Response.Listener<JSONObject>,
			Response.ErrorListener {
	}

	private final Map<String, String> params;
	private final ResponseListener listener;

	public ReportRequest(String url, Map<String, String> params, ResponseListener listener) {
		// The listener goes to Volley here as the ErrorListener and is also kept for
		// deliverResponse, so one object gets both outcomes.
		super(Method.POST, url, listener);
		this.params = params;
		this.listener = listener;
		// No cache entry is needed, because the success response below is built with a null
		// Cache.Entry.
		setShouldCache(false);
	}

	@Override
	protected Map<String, String> getParams() {
		// Returned as given; Volley form-encodes the map with its default params encoding, UTF-8.
		return params;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset is taken from Content-Type, falling back to HttpHeaderParser's default
			// when the header names none.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// An empty body or a top-level JSON array also throws JSONException and becomes a
			// ParseError.
			return Response.success(new JSONObject(json), null);
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}
}
