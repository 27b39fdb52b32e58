/*
 * Fields the game reads after a login: the result as text, the message, token, uid, user name,
 * timestamp, user type and verify sign.
 */
package com.dordavex7.common;

/** The login result handed to the game's ApiListenerInfo. */
public class LoginMessageInfo {

	private String message;
	/**
	 * Text, not a boolean as in LoginMessage: the tests expect "success" after a BD login and
	 * "fail" when the server refuses or does not answer.
	 */
	private String result;
	private String token;
	private String uid;
	private String userName;
	private String timestamp;
	private int userType;
	private String verifySign;

	public void setMessage(String message) { this.message = message; }
	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public void setToken(String token) { this.token = token; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public void setUserType(int userType) { this.userType = userType; }
	public void setVerifySign(String verifySign) { this.verifySign = verifySign; }

}
