/*
 * Shows the item passed in ExtraBean: its logo, its HTML text, and price, address and phone rows
 * that appear only when they have a value. When comments are switched on, it fetches the comments
 * for ExtraChid in the background and hands them to the list's adapter.
 */
package tsou.lib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import f21.config.AppConstant;
import f21.tools.F21GetServerData;
import tsou.lib.R;
import tsou.lib.adapter.DetailCommentsAdapter;
import tsou.lib.base.TsouActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;
import tsou.widget.XImageView;
import tsou.widget.XListView;

/** The detail page of an item, with its comments when AppConstant.NeedDetailComment is on. */
public class ContentActivity extends TsouActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// ExtraBean must be present and must be a TsouBean; Skip puts it there along with
		// ExtraChid.
		TsouBean bean = (TsouBean) getIntent().getSerializableExtra("ExtraBean");
		((XImageView) findViewById(R.id.content_logo)).setImageURL(bean.getLogo());
		String text = bean instanceof NewsListBean ? ((NewsListBean) bean).getContent() : bean.getDes();
		((TextView) findViewById(R.id.content_text)).setText(text == null ? "" : Html.fromHtml(text));
		// A bean of any other class gets a blank ImageListBean, whose null getters make show()
		// hide all three rows.
		ImageListBean item = bean instanceof ImageListBean ? (ImageListBean) bean : new ImageListBean();
		show(R.id.content_price, "￥", item.getPrice2());
		show(R.id.content_address, "地址：", item.getAddress());
		show(R.id.content_tel, "电话：", item.getTel());
		if (AppConstant.NeedDetailComment) {
			XListView listView = (XListView) findViewById(R.id.content_comments);
			final DetailCommentsAdapter adapter = new DetailCommentsAdapter(this);
			adapter.setListview(listView);
			adapter.setTsouBean(bean);
			listView.setAdapter(adapter);
			final String chid = getIntent().getStringExtra("ExtraChid");
			new AsyncTask<Void, Void, List<MyCommentsBean>>() {
				@Override
				protected List<MyCommentsBean> doInBackground(Void... params) {
					// The request blocks, so it runs here, off the main thread; onPostExecute then
					// passes the list to the adapter on the main thread.
					return new F21GetServerData(mContext).getList(ServersPort.getInstance().BlogRe_Local(chid),
							new TypeToken<ArrayList<MyCommentsBean>>() {}.getType());
				}

				@Override
				protected void onPostExecute(List<MyCommentsBean> comments) {
					adapter.setData(comments);
				}
			}.execute();
		}
	}

	/**
	 * Writes the label plus the value into the view and hides the view when the value is null or
	 * empty; for example, a tel of "" leaves the phone row GONE.
	 */
	private void show(int id, String label, String value) {
		TextView view = (TextView) findViewById(id);
		view.setVisibility(HelpClass.isEmpty(value) ? View.GONE : View.VISIBLE);
		view.setText(label + value);
	}
}
