// Stand-in for the Baidu game SDK, a sign-in and billing service that can't be had here (not its
// code): only the members Sijiurhbd calls. Its user and answers are its own; pay answers unpaid
// (-31) unless a test sets payCode. The public fields let a test or the example see what it was
// asked and fire the listeners as the platform would.
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

	public static int loginCode = 0;
	public static int payCode = -31;
	public static int appId;
	public static String appKey;
	public static boolean announced;
	public static boolean floatClosed;
	public static PayOrderInfo order;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionListener;
	private static String uid;
	private static String accessToken;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		appId = setting.appId;
		appKey = setting.appKey;
		boolean ok = appId > 0 && appKey != null && !appKey.isEmpty();
		response.onResponse(ok ? 0 : -10, ok ? "init ok" : "bad appId or appKey", null);
	}

	public static void getAnnouncementInfo(Activity activity) {
		announced = true;
	}

	public static void login(IResponse<Void> response) {
		if (loginCode == 0) {
			uid = "bd" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000);
			accessToken = UUID.randomUUID().toString();
		}
		response.onResponse(loginCode, loginCode == 0 ? "login ok" : "login not done", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> response) {
		order = info;
		response.onResponse(payCode, payCode == 0 ? "paid" : "not paid", info);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionListener = listener;
	}

	public static void gameExit(Context context, OnGameExitListener listener) {
		listener.onGameExit();
	}

	public static void closeFloatView(Activity activity) {
		floatClosed = true;
	}

}
