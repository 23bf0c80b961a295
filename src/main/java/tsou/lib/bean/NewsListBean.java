/*
 * A news item; ContentActivity shows its content in place of des.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NewsListBean extends TsouBean {
	private String content;

	public String getContent() {
		return content;
	}
}
