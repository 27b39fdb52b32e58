package com.dordavex.rh.config;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.http.JSONParse;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class WebApi {

	/** The platform uid of the last BD login, set by Sijiurhbd. */
	public static String RH_UID;

	private static final String HOST = "https://api.platform.example";

	/**
	 * POSTs params as a form on a thread of its own and parses the reply with the JSONParse method
	 * of the endpoint. The listener gets the result, or the HTTP status (-1 for an I/O or JSON
	 * failure), on the main thread. A "server" in assets/dordavex.properties replaces the host.
	 */
	public static void startThreadRequest(final String url, final ApiRequestListener listener,
			final HashMap<String, Object> params, final Context context) {
		new Thread() {
			@Override
			public void run() {
				int code = -1;
				Object result = null;
				Properties properties = new Properties();
				Uri.Builder form = new Uri.Builder();
				for (Map.Entry<String, Object> e : params.entrySet()) {
					form.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
				}
				try (InputStream in = context.getAssets().open("dordavex.properties")) {
					properties.load(in);
				} catch (IOException e) {

				}
				try {
					URL to = new URL(url.replace(HOST, properties.getProperty("server", HOST)));
					HttpURLConnection conn = (HttpURLConnection) to.openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					conn.getOutputStream().write(form.build().getEncodedQuery().getBytes("UTF-8"));
					code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						ByteArrayOutputStream reply = new ByteArrayOutputStream();
						try (InputStream in = conn.getInputStream()) {
							byte[] buffer = new byte[4096];
							for (int n; (n = in.read(buffer)) > 0;) {
								reply.write(buffer, 0, n);
							}
						}
						result = parse(url.substring(url.lastIndexOf('/') + 1), reply.toString("UTF-8"));
					}
				} catch (IOException | JSONException e) {
					code = -1;
				}
				final int state = code;
				final Object reply = result;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (reply != null) {
							listener.onSuccess(reply);
						} else {
							listener.onFail(state);
						}
					}
				});
			}
		}.start();
	}

	private static Object parse(String endpoint, String reply) throws JSONException {
		switch (endpoint) {
		case "Init":
			return JSONParse.parseInitMsg(reply);
		case "Login":
			return JSONParse.parseLogon(reply);
		case "Pay":
			return JSONParse.parsePay(reply);
		default:
			return JSONParse.parsePayInnerCallBack(reply);
		}
	}

}
