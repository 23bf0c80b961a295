/*
 * Wraps android.util.Log with one tag fixed at construction, so callers pass only the message.
 */
package f21.tools;

import android.util.Log;

public class F21LogTools {

	private String mTag;
	
	public F21LogTools(String tag) {
		mTag = tag;
	}
	
	public void i(String msg) {
		Log.i(mTag, msg);
	}
	
	public void e(String msg) {
		Log.e(mTag, msg);
	}

}
