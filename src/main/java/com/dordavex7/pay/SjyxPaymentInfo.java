package com.dordavex7.pay;

/** The game's order for Sijiurhbd.pay: amount in yuan, billNo the game's order number. */
public class SjyxPaymentInfo {

	private String amount;
	private String billNo;

	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getBillNo() { return billNo; }
	public void setBillNo(String billNo) { this.billNo = billNo; }

}
