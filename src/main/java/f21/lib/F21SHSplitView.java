/*
 * Builds a LinearLayout that inflates its layout into itself and fills four image views from
 * entries 0 to 3 of the given channel list. Every view gets the same design size of 160 by 198
 * units scaled to screen width, shows its bean's logo and, when tapped, passes that bean to Skip.
 * View inflation must come before data binding, since binding finds the image views inside the
 * inflated layout.
 */
package f21.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import f21.tools.F21LogTools;
import f21.utils.UIResizeUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.lanzhouhuishenghuo.R;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

public class F21SHSplitView extends LinearLayout{

	private LinearLayout ll_bg;
	private View mHSContainer;
	private Context mContext;
	private List<ChannelBean> mChannelList;
	private F21LogTools mLog = new F21LogTools("F21SHSplitView");
	
	public F21SHSplitView(Context context, AttributeSet attrs, List<ChannelBean> channelList) {
		super(context, attrs);
		mContext = context;
		mChannelList = channelList;
		mLog.i("is created");
		// Must run first so mHSContainer is set when initHSplitData looks up the image views.
		initHSplitView();
		initHSplitData();
	}

	public F21SHSplitView(Context context, List<ChannelBean> channelList) {
		this(context, null, channelList);
	}
	
	private void initHSplitView() {
		// Inflating with this as root attaches the layout here and returns this view.
		mHSContainer = LayoutInflater.from(mContext).inflate(R.layout.f21sview_hsplit, this);
		ll_bg = (LinearLayout) mHSContainer.findViewById(R.id.ll_hsplit_bg);
	}
	
	private void initHSplitData() {
		
		List<XImageView> ivlist1 = new Init().init1(mHSContainer);
		// Requires at least four channels, otherwise subList throws; image i shows bean i.
		List<ChannelBean> channelOneBeans = mChannelList.subList(0, 4);
		
		for (int i = 0; i < ivlist1.size(); i++) {
			ViewGroup.LayoutParams params = ivlist1.get(i).getLayoutParams();
			// Scaled by screen width; with a screen width of 1080 and a design width of 640, 160
			// becomes 270 and 198 becomes 334 after integer division.
			params.width = StaticConstant.sWidth * 160 / UIResizeUtils.designWidth;
			params.height = StaticConstant.sWidth * 198 / UIResizeUtils.designWidth;
			ivlist1.get(i).setLayoutParams(params);
			
			ChannelBean bean = channelOneBeans.get(i);
			ivlist1.get(i).setImageURL(bean.getLogo());
			// Stores the bean on the view so the listener recovers it from the tapped view.
			ivlist1.get(i).setTag(bean);
			ivlist1.get(i).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean)v.getTag();
					new Skip(mContext).skipToListActivity(bean);
				}
			});
		}
	}

	/**
	 * Holds the four image view ids; init1 sets the container before looking them up.
	 */
	private class Init{
		private View view;
		
		private int[] viewIds1 = {R.id.iv_hsplit_1, R.id.iv_hsplit_2, R.id.iv_hsplit_3, R.id.iv_hsplit_4};
		
		public List<XImageView> init1(View view) {
			this.view = view;
			return findViewById(viewIds1);
		}
		
		private List<XImageView> findViewById(int[] ids) {
			// Null or empty id arrays give an empty list.
			int length = ids == null?0:(ids.length > 0?ids.length:0) ;
			List<XImageView> list = new ArrayList<XImageView>();
			for (int i = 0; i < length; i++) {
				// Missing ids add null entries, so positions still match the id array.
				XImageView xImageView = (XImageView) view.findViewById(ids[i]);
				list.add(xImageView );
			}
			return list;
		}
	}
}
