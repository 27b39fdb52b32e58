/*
 * Plain holder for the platform's reply to the init request. It keeps the Result flag, the message
 * and the values the server hands the game, and JSONParse fills it through the setters.
 */
package com.dordavex.rh.bean;

/** The platform's init reply, made by JSONParse.parseInitMsg. */
public class InitMessage {

	/**
	 * Mirrors the reply's Result flag. Sjyxrh.init goes on to BD init only when it is true, and
	 * PlatformServer sends false for an appId that is not a number above 0.
	 */
	private boolean result;
	private String message;
	private String ifOpenSelf;
	private boolean update;
	private String url;
	private String type;
	private String info;
	/**
	 * The app id as the text the server sent, for example "7", unlike the int that WatchDog.appId
	 * keeps.
	 */
	private String appid;
	private String appkey;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public void setMessage(String message) { this.message = message; }
	public void setIfOpenSelf(String ifOpenSelf) { this.ifOpenSelf = ifOpenSelf; }
	public void setUpdate(boolean update) { this.update = update; }
	public void setUrl(String url) { this.url = url; }
	public void setType(String type) { this.type = type; }
	public void setInfo(String info) { this.info = info; }
	public String getAppid() { return appid; }
	public void setAppid(String appid) { this.appid = appid; }
	public void setAppkey(String appkey) { this.appkey = appkey; }

}
