package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;

/** The start: the game calls init with its Activity. */
public class Sjyxrh {

	public static Context contxt;
	public static int rhappid;
	/** Set by the game; told "close" when a BD pay is cancelled. */
	public static ApiListenerInfo apiRListener;
	public static Activity mActivityAdPage;

	/** Sends the platform init and, on Result true, starts BD with the values it gave. */
	public static void init(Activity activity, int appId, String agent, String version,
			final InitListener listener) {
		contxt = activity;
		rhappid = appId;
		DordavexSdk.getInstance().init(activity, appId, agent, version, new ApiRequestListener() {

			@Override
			public void onSuccess(Object object) {
				if (((InitMessage) object).isResult()) {
					Sijiurhbd.setSuspendWindowChangeAccountListener();
					Sijiurhbd.setSessionInvalidListener();
					Sijiurhbd.initBDGameSDK(listener);
				}
			}

			@Override
			public void onFail(int stateCode) {

			}
		});
	}

}
