// Stand-in for the platform's HTTP API, a sign-in and billing server that can't be had here (not
// its code): a plain server on 127.0.0.1 that answers /Api/Fusion/Init, Login, Pay and
// Platform_pay with the JSON that JSONParse reads, made from the request's form.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformServer {

	private static final Set<String> orders = ConcurrentHashMap.newKeySet();
	private static final AtomicInteger lastOrder = new AtomicInteger();
	private static HttpServer server;

	public static void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/Api/Fusion/", PlatformServer::handle);
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		try {
			body = answer(path.substring(path.lastIndexOf('/') + 1), form).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			body = e.toString().getBytes(StandardCharsets.UTF_8);
			status = 400;
		}
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static JSONObject answer(String endpoint, Map<String, String> form) throws JSONException {
		JSONObject reply = new JSONObject().put("Result", true).put("Msg", "ok");
		JSONObject data = new JSONObject();
		switch (endpoint) {
		case "Init":
			String appId = form.getOrDefault("appId", "");
			if (!appId.matches("0*[1-9][0-9]{0,8}")) {
				return reply.put("Result", false).put("Msg", "appId is not a number above 0")
						.put("Login", "0").put("Login_Msg", "unknown game");
			}
			reply.put("Login", "1").put("Login_Msg", "");
			data.put("init", new JSONObject().put("AppId", appId).put("isShowFloat", "open")
					.put("AppKey", "key" + Integer.toHexString((appId + form.get("agent")).hashCode())));
			break;
		case "Login":
			JSONObject params = new JSONObject(form.getOrDefault("validateParams", "{}"));
			String accessToken = params.isNull("accessToken") ? "" : params.getString("accessToken");
			if (accessToken.isEmpty()) {
				return reply.put("Result", false).put("Msg", "no accessToken");
			}
			String uid = "rh" + params.optString("uidbd");
			String token = UUID.randomUUID().toString();
			data.put("Uid", uid).put("Username", "player_" + uid).put("Token", token)
					.put("SdkToken", Integer.toHexString(accessToken.hashCode()))
					.put("sign", Integer.toHexString((uid + token).hashCode()))
					.put("Timestamp", "" + System.currentTimeMillis() / 1000).put("UserType", 1);
			break;
		case "Pay":
			if (form.getOrDefault("uid", "").isEmpty()) {
				return reply.put("Result", false).put("Msg", "no uid");
			}
			String orderid = "RH" + lastOrder.incrementAndGet();
			orders.add(orderid);
			data.put("ifOpenSelf", "0").put("Uid", form.get("uid")).put("orderid", orderid);
			break;
		default:
			return reply.put("Result", orders.contains(form.get("orderid")));
		}
		return reply.put("Data", data);
	}

}
