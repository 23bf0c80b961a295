/*
 * Starts the list and detail screens from any context. skipToListActivity passes a channel as
 * ExtraChannel along with its title. Each content variant calls skipToContentActivity with its own
 * kind constant, and that intent carries only the kind, chid, bean and title.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ContentActivity;
import tsou.lib.activity.ListActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TypeConstant;

/** Opens the list and detail screens. */
public class Skip {
	private final Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean bean) {
		// ListActivity reads ExtraChannel back and fetches the channel's items by its id.
		mContext.startActivity(new Intent(mContext, ListActivity.class).putExtra("ExtraTitle", bean.getTitle())
				.putExtra("ExtraChannel", bean));
	}

	/** The detail screen of an item of the given kind; an empty title shows the item's own. */
	private void skipToContentActivity(String kind, String chid, String title, TsouBean bean) {
		// bean must be non-null, because ContentActivity reads it and an empty title falls back to
		// it. For example, a title of "" with a bean titled "Shop" gives ExtraTitle "Shop".
		mContext.startActivity(new Intent(mContext, ContentActivity.class).putExtra("ExtraKind", kind)
				.putExtra("ExtraChid", chid).putExtra("ExtraBean", bean)
				.putExtra("ExtraTitle", HelpClass.isEmpty(title) ? bean.getTitle() : title));
	}

	public void skipToNewsContentActivity(String chid, String type, String typeId, String title, TsouBean bean) {
		// ListActivity passes the news item's own id as chid, which ContentActivity uses to load
		// that item's comments.
		skipToContentActivity(TypeConstant.NEWS, chid, title, bean);
	}

	public void skipToNeedsContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent, String uid) {
		// Same route as news but with kind NEEDS; MyListActivity also passes the item's id as
		// chid.
		skipToContentActivity(TypeConstant.NEEDS, chid, title, bean);
	}

	public void skipToBlogContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent, String uid) {
		// Kind BLOG; the variants below differ only in the kind constant they pass.
		skipToContentActivity(TypeConstant.BLOG, chid, title, bean);
	}

	public void skipToCompanyContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent) {
		skipToContentActivity(TypeConstant.COMPANY, chid, title, bean);
	}

	public void skipToProductContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent) {
		skipToContentActivity(TypeConstant.PRODUCT, chid, title, bean);
	}

	public void skipToGroupContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent) {
		skipToContentActivity(TypeConstant.GROUP, chid, title, bean);
	}

	public void skipToShowContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent) {
		skipToContentActivity(TypeConstant.SHOW, chid, title, bean);
	}

	public void skipToImageContentActivity(String chid, String type, String typeId, String title, TsouBean bean,
			TsouBean parent) {
		skipToContentActivity(TypeConstant.IMAGE, chid, title, bean);
	}
}
