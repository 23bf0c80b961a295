package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * An order, or a line of one. payStatus "0" is unpaid; sendStatus "0" not sent, "1" sent, "2"
 * received.
 */
public class OrderBean extends TsouBean {
	private String ordernum;
	private String price;
	private String num;
	private String regtime;
	private String paystatus;
	private String sendstatus;

	public String getOrdernum() {
		return ordernum;
	}

	public String getPrice() {
		return price;
	}

	public String getNum() {
		return num;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getPayStatus() {
		return paystatus;
	}

	public String getPayStatusString() {
		// Any value other than "0", null included, reads as paid.
		return "0".equals(paystatus) ? "未付款" : "已付款";
	}

	public String getSendStatus() {
		return sendstatus;
	}

	public String getSendStatusString() {
		// Anything other than "0" or "1", null included, reads as received.
		return "0".equals(sendstatus) ? "未发货" : "1".equals(sendstatus) ? "已发货" : "已收货";
	}

	/** An unpaid order can be paid, a sent one received. */
	public boolean isPayBtnVisible() {
		return "0".equals(paystatus) || "1".equals(sendstatus);
	}

	public String getPayBtnString() {
		// Goes with isPayBtnVisible: an unpaid order shows pay, and any other visible case
		// confirms receipt.
		return "0".equals(paystatus) ? "付款" : "确认收货";
	}
}
