/*
 * Drives DordavexSdk against the local PlatformServer and checks the parsed replies and the
 * WatchDog values they leave behind. Calls is the listener of every request. Its await(n) turns
 * the main looper until the nth answer arrives, so answers are counted in request order across one
 * test.
 */
package com.dordavex.rh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.JSONParse;

import org.json.JSONException;
import org.junit.Test;

import java.util.HashMap;

import platform.PlatformServer;

public class DordavexSdkTest extends GameCase {

	private final DordavexSdk sdk = DordavexSdk.getInstance();
	private final Calls calls = new Calls();

	@Test
	public void init() throws Exception {
		sdk.init(activity, 7, "test_agent", "1.0", calls);
		InitMessage msg = (InitMessage) calls.await(1);
		assertTrue(msg.isResult());
		// The server echoes the form's appId, so the reply holds "7" and WatchDog.appId is 7. The
		// AppKey is "key" plus the hex hash of appId and agent, so only its prefix is fixed.
		assertEquals("7", msg.getAppid());
		assertEquals(7, WatchDog.appId);
		assertTrue(WatchDog.appKey.startsWith("key"));
		assertEquals("open", WatchDog.isShowFloat);
	}

	@Test
	public void login() throws Exception {
		sdk.login(activity, 7, "bd1", "", "", "token", "", "", "", "", calls);
		LoginMessage msg = (LoginMessage) calls.await(1);
		// BD uid "bd1" comes back as "rhbd1", and the SdkToken is the hex of the access token's
		// hash.
		assertEquals("rhbd1", msg.getUid());
		assertEquals(Integer.toHexString("token".hashCode()), msg.getSdkToken());
	}

	@Test
	public void startLoginbd() throws Exception {
		sdk.startLoginbd(activity, "bd2", "token", 7, "", "", "", "", "", "", "", "", "", "", calls);
		LoginMessage msg = (LoginMessage) calls.await(1);
		assertTrue(msg.isResult());
		assertEquals("rhbd2", msg.getUid());
	}

	@Test
	public void pay() throws Exception {
		sdk.pay(activity, 7, "rhbd1", "s1", "cp-1", "6", calls);
		PayMessage msg = (PayMessage) calls.await(1);
		// Each accepted Pay gets "RH" plus a counter, and the test expects payType "true" after a
		// Result true.
		assertTrue(msg.getOrderid().startsWith("RH"));
		assertEquals("true", WatchDog.payType);
	}

	@Test
	public void paybdGivesAnOrderThatPayTypeKnows() throws Exception {
		sdk.paybd(activity, 7, "rhbd1", "s1", "cp-2", calls);
		String orderid = ((PayMessage) calls.await(1)).getOrderid();
		// The server answers a pay type query true only for an order id it issued, so this checks
		// that paybd's order id reached it unchanged.
		sdk.startRequsetPaytype(activity, orderid, calls);
		assertTrue(((PayMessage) calls.await(2)).isResult());
	}

	@Test
	public void initFailureStillSetsLoginValues() throws Exception {
		// appId 0 fails the server's number check. The reply still carries Login "0" and
		// Login_Msg, and the test expects them in WatchDog.
		sdk.init(activity, 0, "test_agent", "1.0", calls);
		assertFalse(((InitMessage) calls.await(1)).isResult());
		assertEquals("0", WatchDog.loginType);
		assertEquals("unknown game", WatchDog.loginFalse);
		assertEquals(0, WatchDog.appId);
	}

	@Test
	public void failedPaySetsPayFalse() throws Exception {
		// An empty uid makes the server answer Result false with Msg "no uid".
		sdk.pay(activity, 7, "", "s1", "cp-1", "6", calls);
		assertFalse(((PayMessage) calls.await(1)).isResult());
		assertEquals("false", WatchDog.payType);
		assertEquals("no uid", WatchDog.payFalse);
	}

	@Test
	public void repliesThatCannotBeReadReachOnFail() throws Exception {
		try {
			// A login reply without SdkToken must make parseLogon throw.
			JSONParse.parseLogon("{\"Result\":true,\"Data\":{\"Uid\":\"u\"}}");
			fail("no SdkToken taken");
		} catch (JSONException expected) {
		}

		// A Pay reply, read as an Init reply, has no Data.init.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", "rhbd1");
		// The path is /Api/Fusion/Pay, so the server answers as for Pay. WebApi picks its parser
		// from the text after the last '/', here "Init", and the Pay JSON then fails to parse,
		// which the listener gets as -1.
		WebApi.startThreadRequest("https://api.platform.example/Api/Fusion/Pay?/Init", calls, params, activity);
		assertEquals(-1, calls.await(1));

		// With the server down the connection fails, which is also reported as -1, as the second
		// answer.
		PlatformServer.stop();
		sdk.init(activity, 7, "test_agent", "1.0", calls);
		assertEquals(-1, calls.await(2));
	}

}
