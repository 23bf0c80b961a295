package tsou.lib.base;

import java.io.Serializable;

/** The base of the beans: what every item of the server has. */
public class TsouBean implements Serializable {
	/**
	 * Serializable, so items travel between screens as intent extras; subclasses must stay
	 * serializable too.
	 */
	private String id;
	private String title;
	private String logo;
	private String des;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	public String getDes() {
		return des;
	}
}
