/*
 * A lazily built singleton whose constructor creates and starts the queue, so callers add requests
 * to getRequestQueue() without starting it themselves.
 */
package info.ralrovan.personalcreditreportengine.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The module's one Volley request queue: requests go out over HttpURLConnection on Volley's
 * background threads, uncached, and their answers are delivered on the main thread.
 */
public class RequestExecutor {

	private static RequestExecutor instance;

	private final RequestQueue requestQueue;

	private RequestExecutor() {
		// With NoCache every request goes to the network. This constructor gives the default
		// worker-thread pool and main-thread delivery.
		requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
		requestQueue.start();
	}

	public static synchronized RequestExecutor getInstance() {
		if (instance == null) {
			instance = new RequestExecutor();
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
}
