/*
 * Plain holder for the platform's reply to a pay order or a pay type query. The orderid it carries
 * is what a later pay type query sends and what BD pay gets as its bill number.
 */
package com.dordavex.rh.bean;

/** The platform's pay order or pay type reply, made by JSONParse. */
public class PayMessage {

	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String uid;
	/**
	 * The test server gives "RH" plus a counter, for example "RH1", and accepts only ids it issued
	 * in a pay type query.
	 */
	private String orderid;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public void setMessage(String message) { this.message = message; }
	public void setIfOpenSelf(String ifOpenSelf) { this.ifOpenSelf = ifOpenSelf; }
	public void setUid(String uid) { this.uid = uid; }
	public String getOrderid() { return orderid; }
	public void setOrderid(String orderid) { this.orderid = orderid; }

}
