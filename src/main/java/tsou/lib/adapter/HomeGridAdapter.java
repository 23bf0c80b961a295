/*
 * Fills a grid of channel cells whose image size is worked out from the screen width by calc. calc
 * must run before any cell is inflated, because getView reads columnHeight, gridItemW and
 * gridItemH only when it creates a view. setPos decides whether titles are shown and must come
 * before calc, since calc adds title height to each row. The no-list constructor binds the shared
 * AppShareData.channelList.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class HomeGridAdapter extends TsouAdapter<ChannelBean> {

	/**
	 * All four sizes stay WRAP_CONTENT until calc runs.
	 */
	private int columnHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int columnWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int gridItemW = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int gridItemH = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int pos;// 假如多格子论询
	private boolean hasTitle = false;

	public HomeGridAdapter(Context context) {
		super(context);
		mData = AppShareData.channelList;
	}

	public HomeGridAdapter(Context context, List<ChannelBean> list) {
		super(context, list);
	}

	/**
	 * In multi-grid mode the title flag is read per block index; a pos past the end of the array,
	 * or a null array, leaves hasTitle unchanged.
	 */
	public void setPos(int pos) {
		this.pos = pos;

		if (TsouConfig.MULTI_GRID) {
			//假如是多格子，需要判断当前的这一块的频道标题是否显示
			if (TsouConfig.MULTI_GRID_HAS_TITLE_ARRAY != null && TsouConfig.MULTI_GRID_HAS_TITLE_ARRAY.length > pos) {
				hasTitle = TsouConfig.MULTI_GRID_HAS_TITLE_ARRAY[pos];
			}
		} else {
			//是否显示各个格子的描述文字
			hasTitle = TsouConfig.GRID_HAS_TITLE;
		}
	}

	/**
	 * 格子布局时重新计算Item高度
	 * */
	public void calc(MyGridView father,int size){
		// Cell width is the screen width less grid and parent padding and the gaps between
		// columns, divided by the column count: sWidth 720, grid padding 10+10, spacing 10 and 4
		// columns give (720-20-30)/4 = 167, and a 3:4 height ratio then gives 125.
		columnWidth = gridItemW = (StaticConstant.sWidth - father.getPaddingLeft() - father.getPaddingRight() 
				- (TsouConfig.GRID_COLUMN - 1) * father.getMyHorizontalSpacing()
				- ((ViewGroup) father.getParent()).getPaddingLeft() -((ViewGroup) father.getParent()).getPaddingRight())
				/ TsouConfig.GRID_COLUMN;
		columnHeight = gridItemH  = columnWidth * TsouConfig.GRID_HEIGHT / TsouConfig.GRID_WIDTH;

		if(hasTitle)
			columnHeight = (int) (columnHeight + mContext.getResources().getDimension(R.dimen.grid_title_height));
		// Rows round up, so 9 items in 4 columns make 3 rows and a grid height of 3*columnHeight.
		int i = size % TsouConfig.GRID_COLUMN == 0 ?
				size / TsouConfig.GRID_COLUMN
				:size / TsouConfig.GRID_COLUMN +1;
		father.getLayoutParams().height = columnHeight * i;
	}

	/**
	 * 格子布局时重新计算Item高度
	 * */
	public void calc(MyGridView father,int size,int gridWidth,int gridHeight,int columnNum){
		// Same sizing as the other calc, but with the column count and aspect ratio passed in; a
		// zero columnNum or gridWidth throws ArithmeticException.
		columnWidth = gridItemW = (StaticConstant.sWidth - father.getPaddingLeft() - father.getPaddingRight() 
				- (columnNum - 1) * father.getMyHorizontalSpacing()
				- ((ViewGroup) father.getParent()).getPaddingLeft() -((ViewGroup) father.getParent()).getPaddingRight())
				/ columnNum;
		columnHeight = gridItemH  = columnWidth * gridHeight / gridWidth;

		if(hasTitle)
			columnHeight = (int) (columnHeight + mContext.getResources().getDimension(R.dimen.grid_title_height));
		int i = size % columnNum == 0 ?
				size / columnNum
				:size / columnNum +1;
		father.getLayoutParams().height = columnHeight * i;
	}

	@Override
	public int getCount() {
		return  super.getCount() ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(null == convertView){
			convertView = View.inflate(mContext, R.layout.grid_item, null);
			// Row height is fixed from columnHeight at inflation; a later calc does not resize
			// views already created.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,columnHeight));
			holder = new Holder();
			holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.layout = convertView.findViewById(R.id.layout);
			holder.image.getLayoutParams().width = gridItemW;
			holder.image.getLayoutParams().height = gridItemH;
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			holder.desc = (TextView)convertView.findViewById(R.id.item_desc);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}

		// The image tag carries its ChannelBean. The position just past the data shows the fixed
		// classify8 image instead of a URL.
		if(position < mData.size()) {
			holder.image.setTag(getItem(position));
			holder.image.setImageURL(getItem(position).getLogo());
		}
		if(position == mData.size())
			holder.image.setImageResource(R.drawable.classify8);

		//显示各个格子的频道标题
		if(hasTitle){

			holder.title.setVisibility(View.VISIBLE);
			holder.desc.setVisibility(View.VISIBLE);
			holder.title.setText(getItem(position).getTitle());
			holder.desc.setText(getItem(position).getDes());
		}else{
			holder.title.setVisibility(View.GONE);
			holder.desc.setVisibility(View.GONE);
		}

		// The adapter itself is passed as the image's click listener.
		holder.image.setOnClickListener(this);
		return convertView;
	}

	/**
	 * Includes the title height when titles are shown.
	 */
	public int getColumnHeight() {
		return columnHeight;
	}

	class Holder{
		XImageView image;
		View layout;
		TextView title;
		TextView desc;
	}

}
