/*
 * Plays one pass through the library as a game would, each step started from the callback of the
 * one before. Init's Success starts BD login, and the login result asks the platform for a BD pay
 * order. That order goes to BD pay, and BD's answer starts exit. The test body only turns the main
 * looper, and it passes only when exit ends the process.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.sdk.DordavexSdk;
import com.dordavex.rh.sdk.Sijiurhbd;
import com.dordavex.rh.sdk.Sjyxrh;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

/**
 * A game that uses the library, under Robolectric (its host here), against the platform server
 * stand-in: init, BD login, a pay order, BD pay, exit. Run by: mvn -q -Pexample test-compile
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame implements InitListener, ApiListenerInfo, ApiRequestListener {

	private Activity activity;

	@Test
	public void play() throws Exception {
		PlatformServer.start(18473);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Sjyx.useapiListenerInfo = this;
		Sjyxrh.init(activity, 7, "test_agent", "1.0", this);
		// 1000 rounds of 10 ms give the callback chain about 10 s before the run counts as failed.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		throw new AssertionError("the game did not exit");
	}

	@Override
	public void Success(String msg) {
		System.out.println("init: " + msg + ", BD appId " + WatchDog.appId + ", appKey " + WatchDog.appKey);
		Sijiurhbd.login(this);
	}

	@Override
	public void onSuccess(Object obj) {
		// One listener gets all three answers, so the object's type tells which step answered.
		if (obj instanceof LoginMessageInfo) {
			LoginMessageInfo login = (LoginMessageInfo) obj;
			System.out.println("login: " + login.getResult() + ", uid " + login.getUid() + ", " + login.getUserName());
			// WebApi.RH_UID holds the platform uid of the login just made, which becomes paybd's
			// uid.
			DordavexSdk.getInstance().paybd(activity, 7, WebApi.RH_UID, "s1", "cp-1", this);
		} else if (obj instanceof PayMessage) {
			System.out.println("pay order: " + ((PayMessage) obj).getOrderid());
			SjyxPaymentInfo pm = new SjyxPaymentInfo();
			pm.setAmount("6");
			// The platform's order id, not a number of the game, becomes BD's bill number.
			pm.setBillNo(((PayMessage) obj).getOrderid());
			Sijiurhbd.pay(pm, this);
		} else {
			// With the default payCode -31, BD reports unpaid and obj is null.
			System.out.println("BD pay: " + obj + " (null: not paid)\nexit");
			Sijiurhbd.exit();
		}
	}

	@Override
	public void onFail(int stateCode) {
		System.out.println("platform request failed: " + stateCode);
	}

	@Override
	public void onLogout(Object obj) {
		System.out.println("logout: " + obj);
	}

}
