package com.beldelin.iqixin.net;

import com.beldelin.iqixin.utils.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP(S) downloads.
 */
public final class HttpFetcher {

	private static final int TIMEOUT_MS = 15000;

	/**
	 * The body of a GET of url, or null when the request fails or the status is not 2xx. The
	 * caller closes the stream.
	 */
	public static InputStream openStream(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setInstanceFollowRedirects(true);
			int code = connection.getResponseCode();
			if (code / 100 != 2) {
				Logger.warn("HttpFetcher", url + " answered " + code);
				connection.disconnect();
				return null;
			}
			return connection.getInputStream();
		} catch (Exception e) {
			Logger.warn("HttpFetcher", url + " failed: " + e);
			return null;
		}
	}
}
