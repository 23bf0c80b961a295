/*
 * Builds a horizontal-style LinearLayout that inflates its layout into itself, finds five image
 * views, and fills them from entries 4 to 8 of the given channel list. Each view is sized from
 * fixed design dimensions scaled to the current screen width, shows its bean's logo, and on tap
 * hands that bean to Skip. The constructor must inflate before binding data, because binding looks
 * the image views up inside the inflated layout.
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

public class F21SAnyView extends LinearLayout{

	private View mAnySmallContainer;
	private Context mContext;
	private List<ChannelBean> mChannelBeans;
	private F21LogTools mLog = new F21LogTools("F21SAnyView");
	
	public F21SAnyView(Context context, AttributeSet attrs,List<ChannelBean> channelBeans) {
		super(context, attrs);
		mContext = context;
		mChannelBeans = channelBeans;
		mLog.i("is created");
		// Order matters: initAnySmallData reads mAnySmallContainer, which is only set here.
		initAnySmallView();
		initAnySmallData();
	}

	public F21SAnyView(Context context,List<ChannelBean> channelBeans) {
		this(context, null,channelBeans);
	}
	
	private void initAnySmallView() {
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// mAnySmallContainer is this view itself.
		mAnySmallContainer = LayoutInflater.from(mContext).inflate(R.layout.f21sview_anysmall, this);
	}
	
	private void initAnySmallData() {
		
		List<XImageView> iv_views = new Init().init1(mAnySmallContainer);
		// subList is a view over positions 4 to 8, so image i shows bean 4 + i; a list shorter
		// than nine entries makes this throw IndexOutOfBoundsException.
		List<ChannelBean> channelTwoBeans = mChannelBeans.subList(4, 9);
		
		for (int i = 0; i < iv_views.size(); i++) {
			ViewGroup.LayoutParams params = iv_views.get(i).getLayoutParams();
			// The value 1 is only kept for an index past 4, which five ids never produce.
			int width = 1;
			int height = 1;
			switch (i) {
			case 0:
				width = 292;
				height = 176;
				break;
			case 1:
			case 2:
				width = 154;
				height = 176;
				break;
			case 3:
				width = 316;
				height = 175;
				break;
			case 4:
				width = 290;
				height = 175;
				break;
			}
			
			// Multiplies before dividing to keep integer precision; with a screen width of 1080
			// and a design width of 640, a width of 292 gives 1080 * 292 / 640 = 492. Height is
			// also scaled by screen width, so the design aspect ratio is kept.
			params.width = StaticConstant.sWidth * width / UIResizeUtils.designWidth;
			params.height = StaticConstant.sWidth * height / UIResizeUtils.designWidth;
			iv_views.get(i).setLayoutParams(params);
			
			ChannelBean channelBean = channelTwoBeans.get(i);
			iv_views.get(i).setImageURL(channelBean.getLogo());
			// The tag carries the bean, so the listener reads the bean of the view actually tapped
			// rather than a captured loop value.
			iv_views.get(i).setTag(channelBean);
			iv_views.get(i).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean)v.getTag();
					new Skip(mContext).skipToListActivity(bean);
				}
			});
		}
	}

	/**
	 * Pairs the five image view ids with the container; init1 must store the container before the
	 * lookup runs.
	 */
	private class Init{
		private View view;
		
		private int[] viewIds1 = {R.id.iv_anysmall_pic1,
				R.id.iv_anysmall_pic2,
				R.id.iv_anysmall_pic3,
				R.id.iv_anysmall_pic4,
				R.id.iv_anysmall_pic5};
		
		
		public List<XImageView> init1(View view) {
			this.view = view;
			return findViewById(viewIds1);
		}
		
		private List<XImageView> findViewById(int[] ids) {
			// A null or empty id array gives length 0 and so an empty list.
			int length = ids == null?0:(ids.length > 0?ids.length:0) ;
			List<XImageView> list = new ArrayList<XImageView>();
			for (int i = 0; i < length; i++) {
				// An id not present in the layout yields null, which is still added, keeping list
				// positions aligned with the id array.
				XImageView xImageView = (XImageView) view.findViewById(ids[i]);
				list.add(xImageView );
			}
			return list;
		}
	}
}
