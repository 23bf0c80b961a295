package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/** An item of a company, product or image list; iid is the id its detail page shows. */
public class ImageListBean extends TsouBean {
	/**
	 * Shown after "￥" on the detail page; a null or empty price hides that row.
	 */
	private String price2;
	private String chid;
	private String iid;
	private String address;
	private String tel;

	public String getPrice2() {
		return price2;
	}

	public String getChid() {
		return chid;
	}

	public String getIid() {
		return iid;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}
}
