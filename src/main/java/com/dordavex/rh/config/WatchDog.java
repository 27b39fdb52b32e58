package com.dordavex.rh.config;

/** Values from the platform's replies, filled by JSONParse. */
public class WatchDog {

	public static String loginType;
	public static String loginFalse;
	public static int appId;
	public static String appKey;
	public static String isShowFloat;
	public static String payType;
	public static String payFalse;

}
