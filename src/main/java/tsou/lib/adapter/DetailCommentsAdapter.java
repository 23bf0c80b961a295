/*
 * Shows MyCommentsBean comments as list rows with the comment text, a month-day date and the
 * commenter's name and avatar. Rows are built in getView0 with a holder cached in the plain tag.
 * When TsouConfig.APP_CID matches one of four listed ids, the name becomes the uid followed by a
 * guest label and the avatar is left as it is; otherwise the real name and the user bitmap, or a
 * default icon, are shown. skip routes a content id to the screen for its type through Skip.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import f21.utils.UIResizeUtils;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;
import tsou.widget.XListView;

public class DetailCommentsAdapter extends TsouAdapter<MyCommentsBean> {

	private TsouBean bean;
	private XListView listview;
	protected ServersPort mServersPort = ServersPort.getInstance();
	
	public XListView getListview() {
		return listview;
	}

	public void setListview(XListView listview) {
		this.listview = listview;
	}
	
	public void setTsouBean(TsouBean bean) {
		this.bean = bean;
	}

	public DetailCommentsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){ 
		return getView0(position, convertView, parent);
		
	}

	/**
	 * The holder's fields are looked up once when the row is inflated and reused for every later
	 * binding of that view.
	 */
	private View getView0(int position, View convertView, ViewGroup parent) {
		HolderView1 holder;
		if(convertView == null){
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.mainmessage_list_item, null);
			holder.img_user_logo = (XImageView) convertView.findViewById(R.id.img_user_logo);
			holder.img_logo_bg = (XImageView) convertView.findViewById(R.id.img_logo_bg);
			if (holder.date == null) {
				holder.date = (TextView) convertView.findViewById(R.id.mainmessage_list_item_date);
			}
			if (holder.title == null) {
				holder.title = (TextView) convertView.findViewById(R.id.mainmessage_list_item_title);
			}
			if (holder.nickname == null) {
				holder.nickname = (TextView) convertView.findViewById(R.id.mainmessage_list_item_userName);
			}
			convertView.setTag(holder);
		}else{
			holder = (HolderView1) convertView.getTag();
		}

		
		holder.title.setText(mData.get(position).getContent());
		
		String uid = mData.get(position).getUid();
		// Tags the nickname view with its view id followed by the position as text, so id 100 at
		// position 5 gives "1005".
		holder.nickname.setTag(String.valueOf(holder.nickname.getId())+String.valueOf(position));

		// getRegtime must have at least ten characters; a shorter or null string throws from
		// substring before the row is returned.
		holder.date.setText(getSpecialTime((mData.get(position).getRegtime())));
		
		// Avatar views are sized to 100 by 100 on each binding, and only in this branch.
		if(!HelpClass.isEqual(TsouConfig.APP_CID, "205", "85", "1155", "1227")){
			Bitmap bmp = mData.get(position).getUserlogo();
			UIResizeUtils.setRelativeNew(holder.img_user_logo, 100, 100);
			UIResizeUtils.setRelativeNew(holder.img_logo_bg, 100, 100);
			
			holder.nickname.setText(mData.get(position).getRealname());
			
			// A comment with no user bitmap gets default_icon, decoded from resources again on
			// each binding.
			if(bmp!=null){
				holder.img_user_logo.setImageBitmap(bmp);
			}else{
				holder.img_user_logo.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon));
			}
		}else{
			holder.nickname.setText(uid+"游客");
		}

		return convertView;

	}

	/**
	 * Routes by type to the matching content screen. Types not listed do nothing.
	 */
	private void skip(String chid,String type,TsouBean bean,String uid) {
		// uid is passed on only to the needs and blog screens; the other types get null for their
		// last argument.
		Skip skip = new Skip(mContext);
		if(TypeConstant.NEWS.equals(type)) {
			skip.skipToNewsContentActivity(chid, type, mTypeID, "", bean);
		} else if(TypeConstant.NEEDS.equals(type)){
			skip.skipToNeedsContentActivity(chid, type, mTypeID, "", bean,null,uid);
		}else if(TypeConstant.COMPANY.equals(type)){
			skip.skipToCompanyContentActivity(chid, type, mTypeID, "", bean,null);
		}else if(TypeConstant.PRODUCT.equals(type)){
			skip.skipToProductContentActivity(chid, type, mTypeID, "", bean,null);
		}else if(TypeConstant.GROUP.equals(type)){
			skip.skipToGroupContentActivity(chid, type, mTypeID, "", bean,null);
		}else if(TypeConstant.SHOW.equals(type)){
			skip.skipToShowContentActivity(chid, type, mTypeID, "", bean,null);
		}else if(TypeConstant.IMAGE.equals(type)){
			skip.skipToImageContentActivity(chid, type, mTypeID, "", bean,null);
		}else if(TypeConstant.BLOG.equals(type)){
			skip.skipToBlogContentActivity(chid, type, mTypeID, "",bean,null,uid);
		}
	}



	class HolderView1{
		public TextView date;
		public TextView title;
		public TextView nickname;
		public XImageView img_user_logo;
		public XImageView img_logo_bg;
	}

	private String getSpecialTime(String time){
		// Keeps characters 5 to 9, which is the "MM-dd" part of a "yyyy-MM-dd ..." timestamp.
		return time.substring(5, 10);
	}

}
