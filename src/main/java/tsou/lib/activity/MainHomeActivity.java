/*
 * Builds the home once the channels and ads have loaded in the background. It first replaces the
 * shared channel list, then adds one view per configured home part: an ADView holding the ads, or
 * a new VIEW_OTHER instance.
 */
package tsou.lib.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import f21.tools.F21GetServerData;
import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouActivity;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.view.ADView;

/** The home: the parts of TsouConfig.HOME_DEFINED_TYPE, in order, once the channels and ads are in. */
public class MainHomeActivity extends TsouActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_home);
		final LinearLayout parts = (LinearLayout) findViewById(R.id.home_parts);
		new AsyncTask<Void, Void, List<ADBean>>() {
			// Set in doInBackground and read in onPostExecute, which AsyncTask runs after it.
			private List<ChannelBean> channels;

			@Override
			protected List<ADBean> doInBackground(Void... params) {
				F21GetServerData data = new F21GetServerData(mContext);
				channels = data.getChannelInfos();
				return data.getADInfos();
			}

			@Override
			protected void onPostExecute(List<ADBean> ads) {
				// Cleared and refilled in place, so anything holding this same list object sees
				// the new channels.
				AppShareData.channelList.clear();
				AppShareData.channelList.addAll(channels);
				for (TsouConfig.HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
					try {
						parts.addView(part == TsouConfig.HomePart.AD ? new ADView(mContext, ads)
								: (View) TsouConfig.VIEW_OTHER.getConstructor(Context.class).newInstance(mContext));
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}.execute();
	}
}
