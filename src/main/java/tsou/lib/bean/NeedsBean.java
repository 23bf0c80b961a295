/*
 * A need: the common bean fields plus its regtime string.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NeedsBean extends TsouBean {
	private String regtime;

	public String getRegtime() {
		return regtime;
	}
}
