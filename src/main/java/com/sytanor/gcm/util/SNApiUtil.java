package com.sytanor.gcm.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import android.util.Log;

import com.sytanor.gcm.entity.SNParam;
import com.sytanor.gcm.entity.SNServerResult;

/**
 * Calls to the push server: form-encoded POSTs to the address in the system property
 * {@link #SERVER_PROPERTY}. Each returns the server's status and answer, or the exception with
 * status -1.
 */
public class SNApiUtil {

	/** System property holding the push server's address. */
	public static final String SERVER_PROPERTY = "sn.push.server";
	/**
	 * Used whenever the property is unset.
	 */
	private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

	public static SNParam generateSNPraram() {
		return new SNParam();
	}

	/** Registers a device token with its language. */
	public static SNServerResult devices(SNParam param) {
		return post("/devices", "device_token", param.getDeviceToken(), "lang", param.getLang());
	}

	/** Drops a device token. */
	public static SNServerResult unregister(String deviceToken) {
		return post("/unregister", "device_token", deviceToken);
	}

	/** Reports that the device opened message mid. */
	public static SNServerResult sendMessageId(String deviceToken, String mid) {
		return post("/messages", "device_token", deviceToken, "mid", mid);
	}

	/** fields: name, value, name, value...; a null value is left out. */
	private static SNServerResult post(String path, String... fields) {
		SNServerResult result = new SNServerResult();
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			// fields come in pairs. An odd count throws ArrayIndexOutOfBoundsException, which ends
			// as status -1.
			for (int i = 0; i < fields.length; i += 2) {
				if (fields[i + 1] != null) {
					// The & goes only between written fields, so a skipped null leaves no empty
					// pair: device_token=a&mid=b.
					form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
				}
			}
			// The property is read on every call, so a change takes effect on the next post.
			conn = (HttpURLConnection) new URL(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + path).openConnection();
			// 10 s to connect and 10 s per read, so an unreachable server fails instead of
			// hanging.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			// The body must be written and closed before getResponseCode sends the request.
			out.close();
			int status = conn.getResponseCode();
			// From 400 on, the body is on the error stream; getInputStream would throw there.
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// getErrorStream can be null, which leaves the answer empty. read gives -1 at the end.
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			result.mHttpStatus = status;
			result.mResponseString = body.toString("UTF-8");
		} catch (Exception e) {
			// Any failure, from the URL to a timeout, gives -1 with its cause.
			result.mHttpStatus = -1;
			result.mCauseException = e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Log.d("SN_GCM", path + ": " + result);
		return result;
	}
}
