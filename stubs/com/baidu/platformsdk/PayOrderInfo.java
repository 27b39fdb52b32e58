// Stand-in for the Baidu game SDK's order (not its code): only what Sijiurhbd calls.
package com.baidu.platformsdk;

public class PayOrderInfo {

	private String cooperatorOrderSerial;
	private long totalPriceCent;

	public String getCooperatorOrderSerial() { return cooperatorOrderSerial; }
	public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }
	public void setProductName(String productName) { }
	public long getTotalPriceCent() { return totalPriceCent; }
	public void setTotalPriceCent(long totalPriceCent) { this.totalPriceCent = totalPriceCent; }
	public void setRatio(int ratio) { }
	public void setExtInfo(String extInfo) { }

}
