/*
 * Lists one channel's items. The channel arrives as ExtraChannel, and a background task picks and
 * fills an adapter by the channel's content type. The main thread then sets the type and type id
 * on that adapter and attaches it. A tap on a row opens a news item or is passed to the adapter.
 */
package tsou.lib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import f21.tools.F21GetServerData;
import tsou.lib.adapter.CompanyAdapter;
import tsou.lib.adapter.NewsListAdapter;
import tsou.lib.adapter.ProductAdapter;
import tsou.lib.base.TsouActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;

/** A channel's items, in the adapter of its content type with its layout type id. */
public class ListActivity extends TsouActivity implements AdapterView.OnItemClickListener {
	/**
	 * Null until the load finishes; the list has no adapter before then, so no row can be tapped
	 * while this is null.
	 */
	private TsouAdapter<?> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra("ExtraChannel");
		final ListView listView = new ListView(this);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		new AsyncTask<Void, Void, TsouAdapter<?>>() {
			@Override
			protected TsouAdapter<?> doInBackground(Void... params) {
				F21GetServerData data = new F21GetServerData(mContext);
				String id = channel.getId();
				// Because equals is called on the constant, a null channel type falls through to
				// the company list.
				if (TypeConstant.NEWS.equals(channel.getType())) {
					NewsListAdapter adapter = new NewsListAdapter(mContext);
					adapter.setData(data.getNewsListInfos(id));
					return adapter;
				}
				if (TypeConstant.PRODUCT.equals(channel.getType())) {
					ProductAdapter adapter = new ProductAdapter(mContext);
					adapter.setData(data.getProductInfos(id));
					return adapter;
				}
				CompanyAdapter adapter = new CompanyAdapter(mContext);
				// Image and show channels both use CompanyAdapter. Show items are ShowBean, which
				// is an ImageListBean, so they are copied into an ArrayList<ImageListBean> to fit
				// its data type. Any other type, for example "group", loads the company list.
				adapter.setData(TypeConstant.IMAGE.equals(channel.getType()) ? data.getImageInfos(id)
						: TypeConstant.SHOW.equals(channel.getType()) ? new ArrayList<ImageListBean>(data.getShowInfos(id))
						: data.getCompanyInfos(id));
				return adapter;
			}

			@Override
			protected void onPostExecute(TsouAdapter<?> adapter) {
				adapter.setType(channel.getType());
				adapter.setTypeID(channel.getTypeid());
				mAdapter = adapter;
				listView.setAdapter(adapter);
			}
		}.execute();
	}

	/** A news row opens its item; where the adapter wants row taps, the row goes to its onClick. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mAdapter instanceof NewsListAdapter) {
			NewsListBean bean = (NewsListBean) parent.getItemAtPosition(position);
			ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra("ExtraChannel");
			// The news item's own id goes in as chid, so ContentActivity fetches the comments of
			// that item.
			new Skip(this).skipToNewsContentActivity(bean.getId(), channel.getType(), channel.getTypeid(), "", bean);
		} else if (mAdapter.isNeedOnItemClick()) {
			mAdapter.onClick(view);
		}
	}
}
