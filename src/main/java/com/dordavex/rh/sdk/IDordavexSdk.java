/*
 * Declares the platform calls of the SDK: init, a platform login, a BD login, exit and two kinds
 * of pay order. Each request method but exit takes an ApiRequestListener for the parsed reply or a
 * failure code.
 */
package com.dordavex.rh.sdk;

import android.content.Context;

import com.dordavex.rh.http.ApiRequestListener;

/** The platform calls of DordavexSdk. */
public interface IDordavexSdk {

	void init(Context context, int appId, String agent, String version, ApiRequestListener apiListener);

	void login(Context context, int appId, String uid, String serviceId, String username, String token,
			String money, String lasttime, String icon, String nick, ApiRequestListener apiListener);

	/**
	 * Carries BD's uid and access token besides the platform login fields; the test server refuses
	 * an empty access token.
	 */
	void startLoginbd(Context context, String uidbd, String accessToken, int appId, String udid, String uid,
			String imeiId, String serviceId, String username, String token, String money, String lasttime,
			String icon, String nick, ApiRequestListener apiListener);

	void exit(Context context);

	void pay(Context context, int appId, String uid, String serverId, String extraInfo, String amount,
			ApiRequestListener apiListener);

	/**
	 * Takes the game's order id but no amount, unlike pay, which takes extraInfo and amount.
	 */
	void paybd(Context context, int appId, String uid, String serverId, String cpOrderId,
			ApiRequestListener apiListener);

}
