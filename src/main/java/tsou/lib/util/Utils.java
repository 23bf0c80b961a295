/*
 * Holds one static progress dialog; opening another first dismisses the old one, and finishing
 * clears the field so repeat finish calls do nothing.
 */
package tsou.lib.util;

import android.app.ProgressDialog;
import android.content.Context;

public class Utils {
	private static ProgressDialog sDialog;

	/** Shows a progress dialog until onfinishDialog. */
	public static void onCreateDialog(Context context) {
		onfinishDialog();
		sDialog = ProgressDialog.show(context, null, "加载中…");
	}

	public static void onfinishDialog() {
		if (sDialog != null) {
			sDialog.dismiss();
			sDialog = null;
		}
	}
}
