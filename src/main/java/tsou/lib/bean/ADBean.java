package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/** An ad of the home banner and the web address it opens. */
public class ADBean extends TsouBean {
	private String url;

	public String getUrl() {
		return url;
	}
}
