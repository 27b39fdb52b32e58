/*
 * Builds the form parameters for the server's Init, Login, Pay and Platform_pay endpoints and
 * hands each map to WebApi.startThreadRequest, together with the listener that receives the
 * result. A single instance, created lazily, is shared through getInstance. Most calls also read
 * the agent value from assets/dordavex.properties and add device identifiers from DeviceInfo.
 * Numbers and identifiers are turned into text by concatenating them with an empty string. No
 * method returns a result; each one only starts a request.
 */
package com.dordavex.rh.sdk;

import android.content.Context;

import com.dordavex.rh.bean.HashmapToJson;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.utils.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class DordavexSdk implements IDordavexSdk {

	private static DordavexSdk dordavexSdk = null;

	private DordavexSdk() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DordavexSdk getInstance() {
		if (dordavexSdk == null) {
			dordavexSdk = new DordavexSdk();
		}
		return dordavexSdk;
	}

	/**
	 * Replaced by a new HashmapToJson on each login call and used only within that call.
	 */
	private HashmapToJson toJson;

	/**
	 * Here agent comes from the caller, not from the properties file; the rest of the request is
	 * five device values plus appId and version.
	 */
	@Override
	public void init(Context context, int appId, String agent,
			String version, ApiRequestListener apiListener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appId", "" + appId);
		params.put("agent", agent);
		params.put("version", version);
		// Concatenating with "" turns a null identifier into the text "null" rather than leaving
		// the key out.
		params.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		params.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		params.put("systemId",
				"" + DeviceInfo.getDeviceInfo(context).getSystemId());
		params.put("serialId",
				"" + DeviceInfo.getDeviceInfo(context).getSerialId());
		params.put("systemInfo",
				"" + DeviceInfo.getDeviceInfo(context).getSystemInfo());
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Init", apiListener, params,
				context);
	}

	@Override
	public void login(Context context, int appId, String uid, String serviceId,
			String username, String token, String money, String lasttime,
			String icon, String nick, ApiRequestListener apiListener) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		// agent comes from assets/dordavex.properties. If the file cannot be read, the IOException is
		// ignored and agent stays null. It is also null when the key is absent.
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {

		}

		// validateParams carries uidbd and accessToken as JSON. The caller's token goes only there,
		// as accessToken.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uidbd", "" + uid);
		map.put("accessToken", token);
		toJson = new HashmapToJson();
		String returnJson = toJson.toJson(map);

		params.put("validateParams", "" + returnJson);
		params.put("agent", agent);
		params.put("appId", "" + appId);
		// uid and the other caller strings are put as given, so a null stays null; uidbd above
		// becomes "null" through concatenation instead.
		params.put("uid", uid);
		params.put("serviceId", serviceId);
		params.put("username", username);
		params.put("token", "");
		params.put("money", money);
		params.put("lasttime", lasttime);
		params.put("icon", icon);
		params.put("nick", nick);
		// validate is fixed to "1" on both login paths.
		params.put("validate", "1");
		params.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		params.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Login", apiListener, params,
				context);

	}

	/**
	 * Sends to the same Login endpoint as login. Here uid is taken from uidbd, and the uid, udid
	 * and imeiId arguments are not used. Every caller string is concatenated with "", so a null is
	 * sent as "null".
	 */
	@Override
	public void startLoginbd(Context context, String uidbd, String accessToken,
			int appId, String udid, String uid, String imeiId, String serviceId,
			String username, String token, String money, String lasttime,
			String icon, String nick, final ApiRequestListener apiListener) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");

		} catch (IOException e) {

		}
		params.put("uidbd", "" + uidbd);
		params.put("accessToken", accessToken);
		toJson = new HashmapToJson();
		// params only supplies the JSON for validateParams; the map that is sent is the separate
		// one built below.
		String returnJson = toJson.toJson(params);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("agent", agent);
		map.put("appId", "" + appId);
		map.put("uid", "" + uidbd);
		map.put("serviceId", "" + serviceId);
		map.put("username", "" + username);
		map.put("token", "" + token);
		map.put("money", "" + money);
		map.put("lasttime", "" + lasttime);
		map.put("icon", "" + icon);
		map.put("nick", "" + nick);
		map.put("validate", "1");
		map.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		map.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		map.put("validateParams", "" + returnJson);
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Login", apiListener, map, context);

	}

	@Override
	public void exit(Context context) {

	}

	@Override
	public void pay(Context context, int appId, String uid, String serverId,
			String extraInfo, String amount, ApiRequestListener apiListener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {

		}
		// agent is null when the properties file or its key is missing.
		params.put("agent", agent);
		params.put("appId", "" + appId);
		params.put("uid", uid);
		params.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		params.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		params.put("serverId", serverId);
		// The caller's extraInfo is sent under the orderid key, and amount is passed as given,
		// with no check.
		params.put("orderid", extraInfo);
		params.put("amount", amount);
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Pay", apiListener, params,
				context);

	}

	/**
	 * Same fields and Pay endpoint as pay, but with no amount; the order id comes from cpOrderId.
	 */
	@Override
	public void paybd(Context context, int appId, String uid, String serverId,
			String cpOrderId, final ApiRequestListener apiListener) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {

		}
		params.put("agent", agent);
		params.put("appId", "" + appId);
		params.put("uid", uid);
		params.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		params.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		params.put("serverId", serverId);
		params.put("orderid", cpOrderId);
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Pay", apiListener, params,
				context);

	}

	// 判断使用哪家渠道支付
	public void startRequsetPaytype(Context context, String orderid,
			ApiRequestListener apiListener) {
		// Unlike the other requests, this one sends no agent or device fields. appId comes from
		// the static Sjyxrh.rhappid, so that must be set before the call, and pay_type is always
		// "platform".
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("orderid", orderid);
		params.put("pay_type", "platform");
		params.put("appId", "" + Sjyxrh.rhappid);

		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Platform_pay", apiListener,
				params, context);
	}

}
