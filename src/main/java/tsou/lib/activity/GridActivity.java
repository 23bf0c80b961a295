/*
 * Lays every channel out in a grid of TsouConfig.GRID_COLUMN columns. The adapter is sized from
 * AppShareData.channelList, which MainHomeActivity refills after its load, so this screen sees the
 * list as it stands when it opens.
 */
package tsou.lib.activity;

import android.os.Bundle;

import tsou.lib.R;
import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouActivity;
import tsou.lib.config.TsouConfig;
import tsou.widget.MyGridView;

/** Every channel in a grid; a tap opens the channel's list. */
public class GridActivity extends TsouActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_grid);
		MyGridView grid = (MyGridView) findViewById(R.id.grid);
		grid.setNumColumns(TsouConfig.GRID_COLUMN);
		HomeGridAdapter adapter = new HomeGridAdapter(this);
		adapter.setPos(0);
		adapter.calc(grid, AppShareData.channelList.size());
		grid.setAdapter(adapter);
	}
}
