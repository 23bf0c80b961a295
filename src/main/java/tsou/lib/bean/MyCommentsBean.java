package tsou.lib.bean;

import android.graphics.Bitmap;

import tsou.lib.base.TsouBean;

/** A comment on an item: its text, author and date. */
public class MyCommentsBean extends TsouBean {
	private String content;
	private String uid;
	/**
	 * Kept as the server's string and never parsed here.
	 */
	private String regtime;
	private String realname;
	/** the author's picture; none comes from the server, so rows show the default icon */
	private transient Bitmap userlogo;

	public String getContent() {
		return content;
	}

	public String getUid() {
		return uid;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getRealname() {
		return realname;
	}

	public Bitmap getUserlogo() {
		return userlogo;
	}
}
