/*
 * Plain holder for the platform's reply to a login, filled through its setters by JSONParse. It
 * keeps the Result flag and message, the platform uid and name, the platform and SDK tokens, a
 * timestamp with its sign, and the user type. In the tests the server prefixes BD's uid with "rh",
 * so BD user "bd1" comes back with uid "rhbd1".
 */
package com.dordavex.rh.bean;

/** The platform's login reply, made by JSONParse.parseLogon. */
public class LoginMessage {

	private boolean result;
	private String message;
	private String timestamp;
	private String uid;
	private String userName;
	private String sign;
	private String token;
	/**
	 * In the tests the server sends the hex of the access token's String hash, for example
	 * Integer.toHexString("token".hashCode()) for access token "token".
	 */
	private String sdkToken;
	private String verifySign;
	/**
	 * An int, unlike the text fields; the test server always sends 1.
	 */
	private int userType;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public void setSign(String sign) { this.sign = sign; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getSdkToken() { return sdkToken; }
	public void setSdkToken(String sdkToken) { this.sdkToken = sdkToken; }
	public String getVerifySign() { return verifySign; }
	public void setVerifySign(String verifySign) { this.verifySign = verifySign; }
	public int getUserType() { return userType; }
	public void setUserType(int userType) { this.userType = userType; }

}
