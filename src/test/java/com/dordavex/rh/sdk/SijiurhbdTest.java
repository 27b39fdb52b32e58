/*
 * Checks how Sijiurhbd joins the platform and BD: init order, login, pay, exit and the listeners
 * BD fires later. BDGameSDK here records what it was asked in public fields and answers with the
 * codes a test sets (loginCode, payCode). Each test sets those codes, calls Sijiurhbd, and then
 * reads the fields and the Calls list.
 */
package com.dordavex.rh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.baidu.gamesdk.BDGameSDK;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

import platform.PlatformServer;

public class SijiurhbdTest extends GameCase {

	private final Calls calls = new Calls();

	/**
	 * Runs the platform init. Only a Result true reply goes on to BD init, whose answer "success"
	 * is the first thing Calls gets.
	 */
	private void startBd() throws InterruptedException {
		Sjyxrh.init(activity, 7, "test_agent", "1.0", calls);
		assertEquals("success", calls.await(1));
	}

	private static SjyxPaymentInfo order(String amount) {
		SjyxPaymentInfo pm = new SjyxPaymentInfo();
		pm.setAmount(amount);
		pm.setBillNo("cp-1");
		return pm;
	}

	@Test
	public void bdInitRunsOnTheValuesOfThePlatformInit() throws Exception {
		startBd();
		// BD must be set up with the appKey from the platform's init reply.
		assertEquals(7, BDGameSDK.appId);
		assertEquals(WatchDog.appKey, BDGameSDK.appKey);
		// The server's isShowFloat "open" must lead to an announcement request.
		assertTrue(BDGameSDK.announced);
	}

	@Test
	public void bdLoginReachesTheGameWithTheServersUid() throws Exception {
		// Runs without init. loginCode 0 gives a random BD uid, and the server's reply "rh" plus
		// that uid must reach both the game and WebApi.RH_UID.
		Sijiurhbd.login(calls);
		LoginMessageInfo info = (LoginMessageInfo) calls.await(1);
		assertEquals("success", info.getResult());
		assertEquals("rh" + BDGameSDK.getLoginUid(), info.getUid());
		assertEquals(info.getUid(), WebApi.RH_UID);
	}

	@Test
	public void bdPayAsksForCentsAndTellsUnpaidAsNull() {
		Sijiurhbd.pay(order("6"), calls);
		// "6" yuan becomes 600 cents, and the game's bill number becomes BD's cooperator order
		// serial.
		assertEquals(600, BDGameSDK.order.getTotalPriceCent());
		assertEquals("cp-1", BDGameSDK.order.getCooperatorOrderSerial());
		// payCode -31 is unpaid: the listener gets one null and nothing else.
		assertEquals(Arrays.asList((Object) null), calls.got);
		BDGameSDK.payCode = 0;
		Sijiurhbd.pay(order("6"), calls);
		// With payCode 0 the listener gets the paid message as its second entry.
		assertEquals("支付成功", calls.got.get(1));
	}

	@Test
	public void accountSwitchFailureShowsAToast() throws Exception {
		startBd();
		// A switch-account answer of -21 must show the login-failed toast.
		BDGameSDK.changeAccountListener.onResponse(-21, "", null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invalidSessionLogsTheGameOut() throws Exception {
		startBd();
		Sjyx.useapiListenerInfo = calls;
		// Code 0 from the session-invalid listener must log the game out with an empty object. It
		// lands after init's "success".
		BDGameSDK.sessionListener.onResponse(0, "", null);
		assertEquals("logout:", calls.got.get(1));
	}

	@Test
	public void exitClosesTheFloatViewAndExits() {
		Sjyxrh.mActivityAdPage = activity;
		SecurityManager old = System.getSecurityManager();
		// exit ends in System.exit(0). A SecurityManager that throws from checkExit turns the exit
		// into an exception the test can catch, and the empty checkPermission blocks nothing else.
		// The old manager goes back in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Sijiurhbd.exit();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// Before exiting, Sijiurhbd must close BD's float view and clear mActivityAdPage.
		assertTrue(BDGameSDK.floatClosed);
		assertNull(Sjyxrh.mActivityAdPage);
	}

	@Test
	public void bdInitAndLoginRules() throws Exception {
		// isShowFloat "close" asks for no announcement.
		WatchDog.appId = 7;
		WatchDog.appKey = "k";
		WatchDog.isShowFloat = "close";
		// WatchDog is filled by hand so BD init runs without a platform init.
		Sijiurhbd.initBDGameSDK(calls);
		assertEquals("success", calls.got.get(0));
		assertFalse(BDGameSDK.announced);

		// A cancelled BD login tells nobody.
		BDGameSDK.loginCode = -20;
		Sijiurhbd.login(calls);
		// Code -20 only sets the hint; Calls still holds just init's "success".
		assertEquals("取消登录", Sijiurhbd.hint);
		assertEquals(1, calls.got.size());
	}

	@Test
	public void failedServerLoginTellsFail() throws Exception {
		// The server refuses an empty access token: fail, then the game is logged out.
		Sjyx.useapiListenerInfo = calls;
		Sijiurhbd.SendBdInfo("bd1", "", calls);
		assertEquals("fail", ((LoginMessageInfo) calls.await(1)).getResult());
		assertEquals("logout:切换账号", calls.await(2));

		// A server that does not answer gives fail alone.
		PlatformServer.stop();
		// The failed connection gives fail with no logout after it, so the count stays at three.
		Sijiurhbd.SendBdInfo("bd1", "token", calls);
		assertEquals("fail", ((LoginMessageInfo) calls.await(3)).getResult());
		assertEquals(3, calls.got.size());
	}

	@Test
	public void bdPayRules() {
		// Cancel tells the pay listener null and apiRListener "close".
		Sjyxrh.apiRListener = calls;
		// -30 is cancel, which, unlike -31, also tells apiRListener "close".
		BDGameSDK.payCode = -30;
		Sijiurhbd.pay(order("6"), calls);
		assertEquals(Arrays.asList(null, "close"), calls.got);

		// An amount with a decimal part goes on in cents.
		Sijiurhbd.pay(order("6.50"), calls);
		// "6.50" gives 650 cents, so the fraction is kept, not cut to 600.
		assertEquals(650, BDGameSDK.order.getTotalPriceCent());
	}

}
