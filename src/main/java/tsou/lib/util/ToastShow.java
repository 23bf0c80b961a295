/*
 * Wraps a context so callers can show a short toast from either a string resource id, resolved
 * through that context, or plain text.
 */
package tsou.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastShow {
	private final Context mContext;

	private ToastShow(Context context) {
		mContext = context;
	}

	public static ToastShow getInstance(Context context) {
		return new ToastShow(context);
	}

	public void show(int resId) {
		show(mContext.getString(resId));
	}

	public void show(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
}
