package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

/**
 * The base of the adapters: the data, its content type (mType) and its layout type id (mTypeID).
 */
public abstract class TsouAdapter<T> extends BaseAdapter implements View.OnClickListener {

	protected Context mContext;
	protected List<T> mData;
	protected String mType;
	protected String mTypeID;

	public TsouAdapter(Context context) {
		// Starts with an empty list, so getCount is 0 until setData is called.
		this(context, new ArrayList<T>());
	}

	public TsouAdapter(Context context, List<T> data) {
		mContext = context;
		mData = data;
	}

	public void setType(String type) {
		mType = type;
	}

	public void setTypeID(String typeID) {
		mTypeID = typeID;
	}

	/**
	 * The list is kept as given; notifyDataSetChanged makes the view redraw its rows.
	 */
	public void setData(List<T> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are only positions, so they change whenever the data changes.
		return position;
	}

	/** Whether a tap on a whole row is handed to onClick. */
	public boolean isNeedOnItemClick() {
		// Subclasses that want row taps override this to return true.
		return false;
	}

	/** A view tagged with a channel opens that channel's list. */
	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof ChannelBean) {
			new Skip(mContext).skipToListActivity((ChannelBean) v.getTag());
		}
	}
}
