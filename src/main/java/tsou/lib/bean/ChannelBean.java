package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/** A channel: its content type (TypeConstant.NEWS, ...) and the layout type id of its list. */
public class ChannelBean extends TsouBean {
	private String type;
	/**
	 * typeid picks the list layout and, for news rows, the icon in ICON_ARRAY.
	 */
	private String typeid;

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}
}
