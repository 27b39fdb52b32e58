package com.dordavex.rh.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

/** A game under Robolectric, with the platform server stand-in on the port its assets name. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

	protected Activity activity;

	@Before
	public void startGame() throws Exception {
		PlatformServer.start(18473);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Sjyxrh.contxt = activity;
		Sjyxrh.rhappid = 7;
		WatchDog.appId = 0;
		WatchDog.payFalse = null;
		WebApi.RH_UID = null;
		BDGameSDK.loginCode = 0;
		BDGameSDK.payCode = -31;
		BDGameSDK.announced = false;
	}

	@After
	public void stopServer() {
		PlatformServer.stop();
	}

	/** Every listener of the library and the game in one, keeping what it was told in order. */
	protected static class Calls implements ApiRequestListener, ApiListenerInfo, InitListener {

		final List<Object> got = new ArrayList<>();

		public void onSuccess(Object object) { got.add(object); }
		public void onFail(int stateCode) { got.add(stateCode); }
		public void onLogout(Object object) { got.add("logout:" + object); }
		public void Success(String msg) { got.add(msg); }

		/** Runs the main looper until the listener was told n things, for 5 s at most. */
		Object await(int n) throws InterruptedException {
			for (int i = 0; got.size() < n && i < 500; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			return got.get(n - 1);
		}
	}

}
