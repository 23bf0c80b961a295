package tsou.lib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import f21.tools.F21GetServerData;
import tsou.lib.adapter.NeedsAdapter;
import tsou.lib.adapter.OrderAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.OrderBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.ServersPort;

/** The logged-in user's orders (ExtraOrders) or needs. */
public class MyListActivity extends TsouActivity implements OrderAdapter.OrderReflushListener {
	private boolean mOrders;
	private TsouAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrders = getIntent().getBooleanExtra("ExtraOrders", false);
		ListView listView = new ListView(this);
		setContentView(listView);
		if (mOrders) {
			OrderAdapter adapter = new OrderAdapter(this);
			adapter.setReflushListener(this);
			mAdapter = adapter;
		} else {
			NeedsAdapter adapter = new NeedsAdapter(this);
			adapter.setNeedsType(TypeConstant.NEEDS);
			mAdapter = adapter;
		}
		listView.setAdapter(mAdapter);
		reflush();
	}

	@Override
	public void reflush() {
		new AsyncTask<Void, Void, List<?>>() {
			@Override
			protected List<?> doInBackground(Void... params) {
				ServersPort port = ServersPort.getInstance();
				F21GetServerData data = new F21GetServerData(mContext);
				return mOrders ? data.getList(port.Order_List(AppShareData.userId), new TypeToken<ArrayList<OrderBean>>() {}.getType())
						: data.getList(port.Needs_List(AppShareData.userId), new TypeToken<ArrayList<NeedsBean>>() {}.getType());
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void onPostExecute(List<?> list) {
				mAdapter.setData(list);
			}
		}.execute();
	}
}
