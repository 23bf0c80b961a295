package tsou.view;

import android.content.Context;
import android.widget.LinearLayout;

import f21.lib.F21SAnyView;
import f21.lib.F21SHSplitView;
import tsou.lib.base.AppShareData;

/** The home's OTHER part: the tiles of channels 1-4 above those of channels 5-9. */
public class OtherView extends LinearLayout {
	/**
	 * Both parts take AppShareData.channelList as it is when this view is built.
	 */
	public OtherView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addView(new F21SHSplitView(context, AppShareData.channelList));
		addView(new F21SAnyView(context, AppShareData.channelList));
	}
}
