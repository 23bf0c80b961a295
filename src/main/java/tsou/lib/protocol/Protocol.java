/*
 * Fetches a URL with a blocking HTTP GET through one shared instance, so callers run it off the
 * main thread, as the activities do in doInBackground.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import luki.base.AppException;

/** Talks to the server over HTTP. */
public class Protocol {
	private static final Protocol INSTANCE = new Protocol();

	public static Protocol getInstance(Context context) {
		return INSTANCE;
	}

	/** The body of url as UTF-8; a failed request or an error answer throws AppException. */
	public String getJsonData(String url) throws AppException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Both connect and read give up after ten seconds. Either timeout surfaces as an
			// IOException and so as an AppException.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			// The body is trimmed, so "42\n" comes back as "42" and a blank body as "".
			return out.toString("UTF-8").trim();
		} catch (IOException e) {
			throw new AppException(url, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
