/*
 * Lists the logged-in user's orders when ExtraOrders is true, and their needs otherwise; both are
 * fetched for AppShareData.userId. One adapter is chosen in onCreate, and reflush reloads its data
 * in the background. The order adapter gets this activity as its listener so it can ask for a
 * reload.
 */
package tsou.lib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import tsou.lib.util.Skip;

/** The logged-in user's orders (ExtraOrders) or needs; a tap on a need opens it. */
public class MyListActivity extends TsouActivity implements OrderAdapter.OrderReflushListener,
		AdapterView.OnItemClickListener {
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
			// Row taps are wired only in needs mode, so the cast to NeedsBean in onItemClick
			// always matches.
			listView.setOnItemClickListener(this);
		}
		listView.setAdapter(mAdapter);
		reflush();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NeedsBean bean = (NeedsBean) parent.getItemAtPosition(position);
		// The need's id is passed as chid, so ContentActivity loads that need's comments.
		new Skip(this).skipToNeedsContentActivity(bean.getId(), TypeConstant.NEEDS, null, "", bean, null, AppShareData.userId);
	}

	@Override
	public void reflush() {
		new AsyncTask<Void, Void, List<?>>() {
			@Override
			protected List<?> doInBackground(Void... params) {
				ServersPort port = ServersPort.getInstance();
				F21GetServerData data = new F21GetServerData(mContext);
				// mOrders is fixed in onCreate, so every reload hits the same endpoint with the
				// current userId.
				return mOrders ? data.getList(port.Order_List(AppShareData.userId), new TypeToken<ArrayList<OrderBean>>() {}.getType())
						: data.getList(port.Needs_List(AppShareData.userId), new TypeToken<ArrayList<NeedsBean>>() {}.getType());
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void onPostExecute(List<?> list) {
				// The List<?> goes into the raw adapter unchecked; the TypeToken above fixes its
				// element type for whichever adapter was chosen.
				mAdapter.setData(list);
			}
		}.execute();
	}
}
