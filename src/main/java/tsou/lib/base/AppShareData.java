package tsou.lib.base;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;

/** What the screens share while the app runs. */
public class AppShareData {
	/** the logged-in user's id; empty while nobody is logged in */
	public static String userId = "";
	/** the channels of TsouConfig.APP_CID, filled by the home */
	public static List<ChannelBean> channelList = new ArrayList<ChannelBean>();
	public static String contentSign;
}
