/*
 * Binds ImageListBean items to list rows whose shape depends on mTypeID: one item per row for the
 * listed types, three image cells per row for ID_3, and two cells per row for every other type.
 * getCount, isNeedOnItemClick and getView test the same type values, so a change to one must be
 * matched in the others or row counts and row builders will disagree. Each row builder caches a
 * holder in a view tag and stores the item index in a tag, and onClick reads that index to open
 * the company screen through Skip with the tapped bean. Under getView1000, items whose chid is
 * "55726" are drawn with the getView2 layout instead.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import f21.utils.UIResizeUtils;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/**
 * The adapter is its own click listener, so one onClick serves whole rows from getView2 and single
 * cells from getViewOther and getView3.
 */
public class CompanyAdapter extends TsouAdapter<ImageListBean> implements View.OnClickListener{


	public CompanyAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Rows per type: "1000", ID_1, "10", "2501", ID_2, ID_400 and ID_5 give one row per item.
		// ID_3 packs three items per row and every other type packs two, rounding up, so 7 items
		// give 3 rows under ID_3 and 4 rows otherwise.
		return HelpClass.isEqual(mTypeID, "1000", TypeConstant.ID_1, "10", "2501") ? mData.size() : ( 
				HelpClass.isEqual(mTypeID,TypeConstant.ID_2) ? mData.size() :(TypeConstant.ID_400.equals(mTypeID) ?  mData.size() : (
				TypeConstant.ID_3.equals(mTypeID) ? (mData.size()%3==0 ?  mData.size()/3 : mData.size()/3+1) : (TypeConstant.ID_5.equals(mTypeID) ?  mData.size() :(mData.size()%2 == 0 ? mData.size()/2 : mData.size()/2+1)))));
	}

	@Override
	public boolean isNeedOnItemClick() {
		// True for every one-item-per-row type ("1000", ID_1, "10", "2501", ID_2, ID_400, ID_5);
		// ID_3 and all other types return false, since their rows hold several items and each cell
		// takes its own click instead.
		return HelpClass.isEqual(mTypeID, "1000", TypeConstant.ID_1, "10", "2501") ? true:(
				HelpClass.isEqual(mTypeID,TypeConstant.ID_2)? true: (
						TypeConstant.ID_400.equals(mTypeID) ? true:(TypeConstant.ID_5.equals(mTypeID) ? true : (
								TypeConstant.ID_3.equals(mTypeID) ? false :false))));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// "10" and ID_400 get one row per item in getCount, so they take the one-item row of
		// getView1000 rather than the two-item row of getViewOther.
		return HelpClass.isEqual(mTypeID, "1000", TypeConstant.ID_1, "10", "2501", TypeConstant.ID_400) ? getView1000(position, convertView, parent) 
				: (TypeConstant.ID_2.equals(mTypeID) ? getView2(position, convertView, parent) : (TypeConstant.ID_3.equals(mTypeID) ? getView3(position, convertView, parent) :(
						HelpClass.isEqual(mTypeID, TypeConstant.ID_5) ? getView5(position,convertView,parent) :getViewOther(position, convertView, parent))));
	}

	/**
	 * One item per row. The holder sits under the R.id.ivLogo key because the plain tag is
	 * overwritten with the position below, which onClick needs.
	 */
	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holder;
		if(null == convertView){
			convertView	= View.inflate(mContext, R.layout.company_2_layout, null);
			holder = new HolderView2();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
			holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
			convertView.setTag(R.id.ivLogo, holder);
		}else {
			holder = (HolderView2) convertView.getTag(R.id.ivLogo);
		}
		// Row position equals item index here, because every type routed to this method gets one
		// row per item.
		ImageListBean bean = getItem(position);
		holder.tvTitle.setText(bean.getTitle());
		holder.ivLogo.setImageURL(bean.getLogo());
		holder.tvDes.setText(bean.getDes());
		convertView.setTag(position);
		// The whole row is clickable, not just the logo.
		convertView.setOnClickListener(this);
		return convertView;
	}

	/**
	 * Row n shows items 2n and 2n+1; with 7 items, row 3 reads items 6 and 7, item 7 is out of
	 * range, mData.get throws, and the right cell is made invisible. Sizes are set only when a row
	 * is inflated, so recycled rows keep them.
	 */
	private View getViewOther(int position, View convertView, ViewGroup parent) {
		ViewHolderOther holder;
		if (convertView == null) {
			holder = new ViewHolderOther();
			convertView = View.inflate(mContext,
					R.layout.company_list_item_0, null);
			
			holder.ll_bg = (LinearLayout)convertView.findViewById(R.id.ll_image_bg);
			holder.ll_bg.setVisibility(View.VISIBLE);
			holder.imageViewList = (XImageView) convertView
					.findViewById(R.id.imageViewList);
			UIResizeUtils.setLinearNew(holder.imageViewList, 280, 210);
			holder.textViewList = (TextView) convertView
					.findViewById(R.id.textViewList);
			// Each text column is half the screen less margins; with sWidth 720 this gives
			// (720-40)/2-10 = 330.
			UIResizeUtils.setLinearNew(holder.textViewList, (
					StaticConstant.sWidth-40)/2-10, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.price =(TextView)convertView.findViewById(R.id.price);
			holder.ll_bg1 = (LinearLayout)convertView.findViewById(R.id.ll_image_bg1);
			holder.ll_bg1.setVisibility(View.VISIBLE);
			holder.imageViewList1 = (XImageView) convertView
					.findViewById(R.id.imageViewList1);
			UIResizeUtils.setLinearNew(holder.imageViewList1, 280, 210);
			holder.textViewList1 = (TextView) convertView
					.findViewById(R.id.textViewList1);
			UIResizeUtils.setLinearNew(holder.textViewList1,
					(StaticConstant.sWidth-40)/2-10, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.price1 = (TextView)convertView.findViewById(R.id.price1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderOther) convertView.getTag();
		}
		// Index of the left cell's item; the right cell uses count+1.
		int count = 2*position;
		// A cell hidden on an earlier row is shown again; the catch hides it when its item is missing.
		holder.ll_bg.setVisibility(View.VISIBLE);
		try {
			String image_url = mData.get(count).getLogo();
			holder.imageViewList.setImageURL8(image_url);
			holder.imageViewList.setTag(count);
			holder.imageViewList.setOnClickListener(this);
			String Text = mData.get(count).getTitle();
			holder.textViewList.setText(Text);
			String Price = mData.get(count).getPrice2();
			// A null price hides the price view, so a reused row shows no earlier item's price.
			if(Price!=null){
				holder.price.setVisibility(View.VISIBLE);
				// Only the exact string "0.0" shows the no-quote label; any other non-null value
				// is shown after a yuan sign.
				if("0.0".equals(Price)){
					holder.price.setText("暂无报价");
				}else{
					holder.price.setText("￥"+Price);
				}
			} else {
				holder.price.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			try{
				// INVISIBLE rather than GONE keeps the empty cell's space, so the lone left item
				// of a final row stays half width.
				holder.ll_bg.setVisibility(View.INVISIBLE);
			} catch (Exception e1 ) {
			}
		}

		// Same steps as the left cell, for item count+1 and the cells ending in 1.
		holder.ll_bg1.setVisibility(View.VISIBLE);
		try {
			String image_url = mData.get(count+1).getLogo();
			holder.imageViewList1.setImageURL8(image_url);
			holder.imageViewList1.setTag((count+1));
			holder.imageViewList1.setOnClickListener(this);
			String Text = mData.get(count+1).getTitle();
			holder.textViewList1.setText(Text);
			String Price = mData.get(count+1).getPrice2();
			if(Price!=null){
				holder.price1.setVisibility(View.VISIBLE);
				if("0.0".equals(Price)){
					holder.price1.setText("暂无报价");
				}else{
					holder.price1.setText("￥"+Price);
				}
			} else {
				holder.price1.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			try{
				holder.ll_bg1.setVisibility(View.INVISIBLE);
			} catch (Exception e1 ) {
			}
		}
		return convertView;
	}

	/**
	 * Row n shows items 3n to 3n+2 in square cells a third of the screen wide. The first item is
	 * read without a guard, since getCount rounds up and each row starts on an existing item; with
	 * 7 items, row 2 holds only item 6 and its other two cells turn invisible.
	 */
	private View getView3(int position, View convertView, ViewGroup parent) {
		HolderView3 holder;
		if(null == convertView){
			holder = new HolderView3();
			convertView = View.inflate(mContext,R.layout.image_company_list_item1, null);
			holder.imageViewList = (XImageView)convertView.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView)convertView.findViewById(R.id.imageViewList1);
			holder.imageViewList2 = (XImageView)convertView.findViewById(R.id.imageViewList2);
			// The one LayoutParams object from the first image is given to all three images, so
			// each is sWidth/3 square and a later change to it affects all three.
			ViewGroup.LayoutParams lp = holder.imageViewList.getLayoutParams();
			lp.width = StaticConstant.sWidth/3;
			lp.height = StaticConstant.sWidth/3;
			holder.imageViewList.setLayoutParams(lp);
			holder.imageViewList1.setLayoutParams(lp);
			holder.imageViewList2.setLayoutParams(lp);
			convertView.setTag(holder);
		}else{
			holder = (HolderView3) convertView.getTag();
		}
		int count = 3*position;
		String image_url = mData.get(count).getLogo();
		holder.imageViewList.setVisibility(View.VISIBLE);
		holder.imageViewList.setImageURL(image_url);
		holder.imageViewList.setTag(count);
		holder.imageViewList.setOnClickListener(this);
		try {
			String image_url1 = mData.get(count+1).getLogo();
			holder.imageViewList1.setVisibility(View.VISIBLE);
			holder.imageViewList1.setImageURL(image_url1);
			holder.imageViewList1.setTag(count+1);
			holder.imageViewList1.setOnClickListener(this);
		}catch (Exception e) {
			holder.imageViewList1.setVisibility(View.INVISIBLE);
		}
		
		try {
			String image_url2 = mData.get(count+2).getLogo();
			holder.imageViewList2.setVisibility(View.VISIBLE);
			holder.imageViewList2.setImageURL(image_url2);
			holder.imageViewList2.setTag(count+2);
			holder.imageViewList2.setOnClickListener(this);
		}catch (Exception e) {
			holder.imageViewList2.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	/**
	 * One item per row. The image height is three quarters of a quarter of the screen width:
	 * sWidth 720 gives 720/4*3/4 = 135. The params are edited in place only when the row is
	 * inflated.
	 */
	private View getView5(int position, View convertView, ViewGroup parent) {
		HolderView5 holder;
		if(convertView == null){
			holder = new HolderView5();
			convertView = View.inflate(mContext, R.layout.company_5_layout, null);
			holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.des = (TextView) convertView.findViewById(R.id.item_des);
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			params.height = (int) (StaticConstant.sWidth / 4.0f * 3 / 4.0f);
			holder.image.invalidate();
			convertView.setTag(holder);
		}else{
			holder = (HolderView5) convertView.getTag();
		}
		ImageListBean bean = mData.get(position);
		holder.image.setImageURL(bean.getLogo());
		holder.title.setText(bean.getTitle());
		holder.des.setText(bean.getDes());
		// The plain tag holds the holder, so the index goes under the R.id.item_image key, where
		// onClick looks next.
		convertView.setTag(R.id.item_image, position);
		return convertView;
	}

	/**
	 * 公司列表
	 */
	private View getView1000(int position, View convertView, ViewGroup parent) {
		// The layout is chosen per item, so one list can mix getView2 rows and company_list_item_1
		// rows.
		String chid = mData.get(position).getChid();
		// getView2 caches its holder under a keyed tag while this branch uses the plain tag, so a
		// recycled view of the other layout is not reused.
		if(convertView != null && HelpClass.isEqual(chid, "55726") != (convertView.getTag(R.id.ivLogo) != null)){
			convertView = null;
		}
		if(HelpClass.isEqual(chid, "55726")){
			// getView2 sets the plain tag to the position and installs the row click listener
			// itself.
			convertView = getView2(position, convertView, parent);
		}else{
			HolderView1 holder;
			if(convertView == null){
				holder = new HolderView1();
				convertView = View.inflate(mContext, R.layout.company_list_item_1, null);
				holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
				holder.image = (XImageView) convertView.findViewById(R.id.item_image);
				holder.title = (TextView) convertView.findViewById(R.id.item_title);
				holder.address = (TextView) convertView.findViewById(R.id.item_address);
				holder.tel = (TextView) convertView.findViewById(R.id.item_tel);
				holder.des = (TextView) convertView.findViewById(R.id.item_describe);
				ViewGroup.LayoutParams params = holder.image.getLayoutParams();
				params.height = (int) (StaticConstant.sWidth / 4.0f * 3 / 4.0f);
				holder.image.invalidate();
				convertView.setTag(holder);
			}else{
				holder = (HolderView1) convertView.getTag();
			}

			// Alternates backgrounds by position, even rows taking LIST_VIEW_EVEN_BG; the flag
			// chooses whether the whole row or only llContent is painted.
			if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
				View myView = TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON ? convertView
						: holder.llContent;
						myView.setBackgroundResource(position % 2 == 0 ? TsouRescourse.drawable.LIST_VIEW_EVEN_BG : TsouRescourse.drawable.LIST_VIEW_ODD_BG);
			}

			ImageListBean bean = mData.get(position);

			holder.image.setImageURL(bean.getLogo());
			// Each text view is null-checked, so the layout may leave out any of them.
			if (holder.des != null) {
				holder.des.setText(bean.getDes());
			}
			if (holder.title != null) {
				holder.title.setText(bean.getTitle());
			}
			if(holder.address != null){
				// An empty address or phone writes a single full-width space instead of a label,
				// so the view does not keep a previous row's text.
				holder.address.setText(HelpClass.isEmpty(bean.getAddress()) ? "　" : "地址："+bean.getAddress());
			}
			if(holder.tel != null){
				holder.tel.setText(HelpClass.isEmpty(bean.getTel()) ? "　" : "电话："+bean.getTel());
			}
			// onClick reads the index here, since the plain tag holds the holder.
			convertView.setTag(R.id.item_image, position);
		}

		return convertView;
	}

	/**
	 * Fields stay null when company_list_item_1 lacks the matching id, which is why getView1000
	 * checks them.
	 */
	class HolderView1{
		TextView title;
		TextView des;
		TextView address;
		TextView tel;
		XImageView image;
		LinearLayout llContent;
	}

	class HolderView5{
		TextView title;
		TextView des;
		XImageView image;
	}
	
	class HolderView2{
		TextView tvTitle, tvDes;
		XImageView ivLogo;
	}

	class HolderView3{
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public XImageView imageViewList2;
	}

	/**
	 * The item's iid is passed as the content id, with the current mType and mTypeID; the same
	 * bean fills both bean arguments.
	 */
	@Override
	public void onClick(View v) {
		// The Integer item index set in getView: the plain tag of a cell or a getView2 row, else
		// the one under R.id.item_image of a getView1000 or getView5 row.
		int position = (Integer) (v.getTag() instanceof Integer ? v.getTag() : v.getTag(R.id.item_image));
		ImageListBean bean = mData.get(position);
		String chid = bean.getIid();
		new Skip(mContext).skipToCompanyContentActivity(chid, mType, mTypeID, "", bean, bean);
	}

	/**
	 * Left-cell and right-cell views for getViewOther; fields ending in 1 belong to the right
	 * cell.
	 */
	private class ViewHolderOther{
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public TextView textViewList;
		public TextView textViewList1;
		LinearLayout ll_bg;
		LinearLayout ll_bg1;
		public TextView price;
		public TextView price1;
	}
}
