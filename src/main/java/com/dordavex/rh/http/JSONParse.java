/*
 * Turns the server's JSON replies for init, login and pay into InitMessage, LoginMessage and
 * PayMessage beans, and copies some fields into static WatchDog fields that other code reads
 * later. Each parser reads the top-level Result and Msg with opt getters, which give false or
 * empty text when a key is absent. Only when Result is true does it read the Data object. Inside
 * Data, getJSONObject and getString throw JSONException for a missing key, and that exception
 * reaches the caller. The returned Object must be cast to the matching bean type.
 */
package com.dordavex.rh.http;

import android.util.Log;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {

	private static final String LOGTAG = "JSONParse";

	public static Object parseInitMsg(String resultMessage) throws JSONException {

		InitMessage result = new InitMessage();
		JSONObject jsonObject = new JSONObject(resultMessage);
		boolean r = jsonObject.optBoolean("Result");
		result.setResult(r);
		result.setMessage(jsonObject.optString("Msg"));
		// Login and Login_Msg are stored in WatchDog even when Result is false.
		WatchDog.loginType = jsonObject.optString("Login");
		WatchDog.loginFalse = jsonObject.optString("Login_Msg");
		if (r) {
			// With Result true, Data and its init object are required: getJSONObject throws
			// JSONException when either is missing, so initObject is not null below.
			JSONObject dataObject = jsonObject.getJSONObject("Data");
			result.setIfOpenSelf(dataObject.optString("ifOpenSelf"));
			JSONObject initObject = dataObject.getJSONObject("init");
			result.setUpdate(dataObject.optBoolean("update"));
			result.setUrl(dataObject.optString("url"));
			result.setType(dataObject.optString("type"));
			result.setInfo(dataObject.optString("info"));
			if (initObject != null) {
				result.setAppid(initObject.optString("AppId"));
				result.setAppkey(initObject.optString("AppKey"));
				// optInt gives 0 when AppId is absent or not numeric, while the bean keeps the
				// text form.
				WatchDog.appId = initObject.optInt("AppId");
				WatchDog.appKey = initObject.optString("AppKey");
				WatchDog.isShowFloat = initObject.optString("isShowFloat");
			}
		}
		return result;

	}

	public static Object parseLogon(String resultMessage) throws JSONException {

		LoginMessage loginMsg = new LoginMessage();
		JSONObject jsonObject = new JSONObject(resultMessage);
		boolean r = jsonObject.optBoolean("Result");
		loginMsg.setResult(r);
		loginMsg.setMessage(jsonObject.optString("Msg"));
		if (r) {
			JSONObject dataObject = jsonObject.getJSONObject("Data");
			loginMsg.setTimestamp(dataObject.optString("Timestamp"));
			loginMsg.setUid(dataObject.optString("Uid"));
			loginMsg.setUserName(dataObject.optString("Username"));
			loginMsg.setSign(dataObject.optString("sign"));
			loginMsg.setToken(dataObject.optString("Token"));
			// Unlike the other Data fields, SdkToken is read with getString, so a successful reply
			// without it throws JSONException instead of giving an empty token.
			loginMsg.setSdkToken(dataObject.getString("SdkToken"));
			loginMsg.setVerifySign(dataObject.optString("sign"));
			loginMsg.setUserType(dataObject.optInt("UserType"));
		}
		return loginMsg;

	}

	public static Object parsePay(String resultMessage) throws JSONException {
		PayMessage pm = new PayMessage();
		JSONObject jsonObject = new JSONObject(resultMessage);
		boolean r = jsonObject.optBoolean("Result");
		// Result is also kept as text, e.g. "true" or "false"; when the key is absent, payType
		// becomes the empty string.
		WatchDog.payType = jsonObject.optString("Result");
		pm.setResult(r);
		pm.setMessage(jsonObject.optString("Msg"));
		if (r) {
			JSONObject dataObject = jsonObject.getJSONObject("Data");
			// getString makes ifOpenSelf required in a successful reply.
			pm.setIfOpenSelf(dataObject.getString("ifOpenSelf"));
			Log.i("kk",
					" json pay ifOpenSelf="
							+ dataObject.getString("ifOpenSelf"));
			pm.setUid(dataObject.optString("Uid"));
			pm.setOrderid(dataObject.optString("orderid"));
		} else {
			// payFalse is set only on failure, so after a success the log below prints whatever an
			// earlier call left there.
			WatchDog.payFalse = jsonObject.optString("Msg");
		}
		Log.i("kk", "pay_result=" + WatchDog.payType + "||pay_msg="
				+ WatchDog.payFalse);
		return pm;
	}

	/**
	 * Only Result is read; Msg and Data are ignored, so the bean carries just success or failure.
	 */
	public static Object parsePayInnerCallBack(String resultMessage)
			throws JSONException {
		PayMessage pm = new PayMessage();
		JSONObject jsonObject = new JSONObject(resultMessage);
		boolean r = jsonObject.optBoolean("Result");
		pm.setResult(r);
		return pm;
	}

}
