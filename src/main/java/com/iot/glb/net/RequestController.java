/*
 * Runs one server call per loadData. The calling thread builds the full address and the form body,
 * a pooled background thread posts it with HttpURLConnection and parses the JSON reply with Gson
 * into the constructor's Type, and the result or the failure text goes back as a Message to the
 * Handler. requestType in arg1 tells replies apart when several controllers share one Handler, and
 * since a controller keeps no per-call state, loadData may be called on it again.
 */
package com.iot.glb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.iot.glb.config.AppConfig;
import com.iot.glb.utils.LogUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.client.utils.URLEncodedUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends one request on a background thread and hands the reply to a Handler: what 1 with the
 * reply parsed into the given type, or what 2 with the failure message; arg1 is always the
 * requestType given here.
 * 
 * @param <T> the reply type, the same as the Type given to the constructor
 */
public class RequestController<T> {

	private static final int MSG_SUCCESS = 1;
	private static final int MSG_FAILURE = 2;

	/**
	 * Shared by every controller; idle threads are reused and new ones are made when all are busy,
	 * so concurrent requests have no cap.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final Gson gson = new Gson();

	private final Type type;
	private final Handler handler;
	private final int requestType;

	public RequestController(Context context, Type type, Handler handler, int requestType) {
		this.type = type;
		this.handler = handler;
		this.requestType = requestType;
	}

	/**
	 * 开始异步加载任务
	 * 
	 * @param method		请求方式
	 * @param url			服务器地址后面的路径（一般为""）
	 * @param loadingInfo	请求的标记，用作日志的tag
	 */
	public void loadData(final HttpMethod method, final String url, final RequestParams params,
			final String loadingInfo) {
		// url is appended to the base as is, so "" posts to the base address itself.
		final String address = AppConfig.getServerUrl() + url;
		// The body is built here on the calling thread, so changes to params after loadData
		// returns do not reach the request.
		final String body = URLEncodedUtils.format(params.d(), "UTF-8");
		LogUtil.Log.info(loadingInfo, method + " " + address + " " + body);
		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					T result = post(method, address, body);
					// sendToTarget delivers on the thread of the Handler's Looper, not on this
					// worker thread.
					handler.obtainMessage(MSG_SUCCESS, requestType, 0, result).sendToTarget();
				} catch (Exception e) {
					LogUtil.Log.error(loadingInfo, address + " failed: " + e);
					// Any exception lands here, a Gson parse error included; getMessage may be
					// null for an exception raised without a message, so receivers must allow a
					// null obj.
					handler.obtainMessage(MSG_FAILURE, requestType, 0, e.getMessage()).sendToTarget();
				}
			}
		});
	}

	private T post(HttpMethod method, String address, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		try {
			conn.setRequestMethod(method.name());
			// 15 s to connect and 30 s to read; going past either raises an exception that becomes
			// a failure message.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			byte[] bytes = body.getBytes("UTF-8");
			// Fixed-length mode sends Content-Length and streams the bytes instead of buffering
			// the whole body in the connection.
			conn.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			int status = conn.getResponseCode();
			// Only 200 counts as success; any other code, 204 or 500 alike, fails with the text
			// "HTTP " followed by the code.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + status);
			}
			String reply = read(conn.getInputStream());
			T result = gson.fromJson(reply, type);
			// Gson returns null for an empty reply, so an empty body becomes a failure rather than
			// a null result.
			if (result == null) {
				throw new Exception("empty reply");
			}
			return result;
		} finally {
			// Runs on success and failure alike, so the connection is released either way.
			conn.disconnect();
		}
	}

	private static String read(InputStream in) throws Exception {
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			// Decoding once after all bytes are in keeps a UTF-8 character that is split across
			// two 4096-byte reads intact.
			return buffer.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
