/*
 * Bridges the game-side Sjyx listeners to BDGameSDK. It initializes that SDK with the AppId and
 * AppKey that JSONParse.parseInitMsg stored in WatchDog, so the init reply must be parsed before
 * initBDGameSDK runs. After a BDGameSDK login it passes the uid and token to DordavexSdk.login and
 * maps the reply onto LoginMessageInfo. It also starts payments and registers the account-switch
 * and session listeners. Every method is static, and most use Sjyxrh.contxt, which is cast to
 * Activity in several places and so must hold an Activity.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;

import java.math.BigDecimal;

public class Sijiurhbd  {

	/**
	 * Holds the text of the last login outcome; it is set in each branch of the login callback.
	 */
	public static String hint = "";

	public static void initBDGameSDK(final InitListener listener) {

		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// 游戏在百度申请的appId
		mBDGameSDKSetting.setAppID(WatchDog.appId);
		// 游戏在百度申请的appKey
		mBDGameSDKSetting.setAppKey(WatchDog.appKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDUtils.getOrientation(Sjyxrh.contxt));
		BDGameSDK.init((Activity) Sjyxrh.contxt, mBDGameSDKSetting, new IResponse<Void>() {

			public void onResponse(final int resultCode, final String resultDesc, Void extraData) {

				// Only code 0 is handled; any other init result reaches neither the listener nor
				// the log.
				switch (resultCode) {
				case 0:
					Log.i("kk ", "成功 resultDesc: " + resultDesc + ";  Void extraData: " + extraData);
					// Announcements are fetched unless the init reply set isShowFloat to "close".
					if (!WatchDog.isShowFloat.equals("close")) {

						BDGameSDK.getAnnouncementInfo((Activity) Sjyxrh.contxt);

					}
					if (listener != null) {
						listener.Success("success");
					}

					break;
				default:

					break;
				}

			}
		});
	}

	public static void login(final ApiListenerInfo listener) {

		try {

			BDGameSDK.login(new IResponse<Void>() {

				public void onResponse(int resultCode, String resultDesc, Void extraData) {

					switch (resultCode) {

					case 0:

						String token = BDGameSDK.getLoginAccessToken();
						String uid = BDGameSDK.getLoginUid();

						// The caller's listener is told only after the server reply to this
						// forwarded uid and token arrives, not at this point.
						SendBdInfo(uid, token, listener);

						hint = "登录成功";
						break;
					case -20:

						hint = "取消登录";
						break;
					// Cancel (-20) and failure never call listener.
					default:
						Log.i("loginbd ", "失败 resultDesc: " + resultDesc + ";  Void extraData: " + extraData);

						hint = "登录失败";
						break;
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected static void SendBdInfo(String uid, String token, final ApiListenerInfo listener) {
		Log.i("kk", "SendBdInfo  ApiListenerInfo =" + listener);

		// Only uid and token carry real values; the other string arguments are empty, and inside
		// DordavexSdk.login the token ends up in validateParams.
		DordavexSdk.getInstance().login(Sjyxrh.contxt, Sjyxrh.rhappid, uid, "", "", token, "", "", "", "", new ApiRequestListener() {

			@Override
			public void onSuccess(Object object) {

				try {
					LoginMessage loginMsg = (LoginMessage) object;
					LoginMessageInfo loginMessage = new LoginMessageInfo();
					loginMessage.setMessage(loginMsg.getMessage());
					loginMessage.setResult(loginMsg.isResult() ? "success" : "fail");
					loginMessage.setToken(loginMsg.getToken());
					loginMessage.setUid(loginMsg.getUid());
					// RH_UID is stored before the listener runs. An empty or null uid, as when the
					// server reports failure and Data is not read, also triggers a logout callback
					// after onSuccess.
					WebApi.RH_UID = loginMsg.getUid();
					loginMessage.setUserName(loginMsg.getUserName());
					loginMessage.setTimestamp(loginMsg.getTimestamp());
					loginMessage.setUserType(loginMsg.getUserType());
					loginMessage.setVerifySign(loginMsg.getVerifySign());
					listener.onSuccess(loginMessage);
					if ((WebApi.RH_UID == null || WebApi.RH_UID.equals("")) && Sjyx.useapiListenerInfo != null) {
						Sjyx.useapiListenerInfo.onLogout("切换账号");
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.i("kk", "融合登陆调 onsucess Exception=" + e);
				}

			}

			@Override
			public void onFail(int onStateCode) {
				Log.i("kk", "融合sdk本地回调失败");
				// A failed request is still reported through onSuccess, with only the result set
				// to "fail".
				LoginMessageInfo loginMessage = new LoginMessageInfo();
				loginMessage.setResult("fail");
				listener.onSuccess(loginMessage);

			}
		});

	}

	// BD支付
	public static void pay(final SjyxPaymentInfo pm, final ApiListenerInfo payListener) {

		PayOrderInfo payOrderInfo = buildOrderInfo(pm);

		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
				try {
					// Cancel, fail and error all pass null to payListener; only cancel also sends
					// "close" to Sjyxrh.apiRListener.
					switch (resultCode) {
					case 0:
						// success
						payListener.onSuccess("支付成功");
						break;

					case -30:
						// cancel
						Log.i("paybd", "支付取消-extraData.getCooperatorOrderSerial()" + extraData.getCooperatorOrderSerial() + "; resultDesc-" + resultDesc);
						payListener.onSuccess(null);

						Sjyxrh.apiRListener.onSuccess("close");
						break;

					case -31:
						// fail
						payListener.onSuccess(null);
						break;

					case -32:
						// error
						payListener.onSuccess(null);
						break;
					default:
						// unknown
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("异常-", "支付异常-" + e.toString());
					payListener.onSuccess("close");

				}

			}
		});

	}

	private static PayOrderInfo buildOrderInfo(SjyxPaymentInfo pm) {
		// The amount is in yuan and may have a decimal part: "6.5" becomes 650 cents. "" throws
		// NumberFormatException from pay, outside the callback's try. Values above 21474836.47
		// overflow int.
		int priceCent = new BigDecimal(pm.getAmount()).movePointRight(2).intValue();

		PayOrderInfo payOrderInfo = new PayOrderInfo();
		// 合作商订单号
		payOrderInfo.setCooperatorOrderSerial(pm.getBillNo());
		// 产品名称
		payOrderInfo.setProductName("游戏币");
		// 支付金额,单位为分
		payOrderInfo.setTotalPriceCent(priceCent);
		// 价格兑换比例
		payOrderInfo.setRatio(1);
		// 扩展信息: a fixed text that is not taken from pm.
		payOrderInfo.setExtInfo("第X号服务器，Y游戏分区充值");

		return payOrderInfo;
	}

	static void setSuspendWindowChangeAccountListener() {

		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				switch (resultCode) {
				// Only code -21 shows a toast; other codes from the floating window's account
				// switch are ignored here.
				case -21:
					Toast.makeText(Sjyxrh.contxt, "登录失败", Toast.LENGTH_LONG).show();
					break;
				default:

					break;
				}

			}
		});
	}

	static void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// A code 0 for an invalid session sends a logout with an empty message;
				// Sjyx.useapiListenerInfo must be set by then.
				if (resultCode == 0) {
					Sjyx.useapiListenerInfo.onLogout("");
				}
			}
		});
	}

	// 退出游戏
	public static void exit() {
		// After the player confirms exit, the float view is closed and the static ad page is
		// cleared before the process is ended.
		BDGameSDK.gameExit(Sjyxrh.contxt, new OnGameExitListener() {
			@Override
			public void onGameExit() {
				BDGameSDK.closeFloatView((Activity) Sjyxrh.contxt);
				Sjyxrh.mActivityAdPage = null;
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
				((Activity) Sjyxrh.contxt).finish();
			}
		});
	}

}
