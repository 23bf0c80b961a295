/*
 * Builds one equal-width radio tab per TAB_BOTTOM_TYPE entry and labels it from the bottom_tabs
 * array by the type's ordinal. After the listener is in place it checks the first tab, and each
 * check puts that type's screen into the content frame.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tsou.lib.R;
import tsou.lib.base.TsouActivity;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;

/**
 * The bottom tabs, one for each TsouConfig.TAB_BOTTOM_TYPE entry, in order; each tab's screen runs
 * hosted in this activity.
 */
public class MainTabhostActivity extends TsouActivity implements RadioGroup.OnCheckedChangeListener {

	/** the screen of each BottomType, by its ordinal */
	private static final Class<?>[] TAB_SCREENS = {MainHomeActivity.class, WebViewShow.class,
			PersonalActivity.class, GridActivity.class};

	private FrameLayout mTabContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabhost);
		mTabContent = (FrameLayout) findViewById(R.id.tab_content);
		RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
		String[] labels = getResources().getStringArray(R.array.bottom_tabs);
		for (TsouConfig.BottomType type : TsouConfig.TAB_BOTTOM_TYPE) {
			RadioButton tab = (RadioButton) View.inflate(this, R.layout.main_tab, null);
			// The id is the ordinal plus one, so HOME gets 1 rather than 0. onCheckedChanged
			// subtracts the one back; for example, id 3 maps to values()[2], which is PERSEONAL.
			tab.setId(type.ordinal() + 1);
			// bottom_tabs needs an entry for every BottomType in enum order, because it is indexed
			// by ordinal.
			tab.setText(labels[type.ordinal()]);
			tabs.addView(tab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		tabs.setOnCheckedChangeListener(this);
		// This check comes after the listener is set, so the first tab's screen opens at once.
		tabs.check(TsouConfig.TAB_BOTTOM_TYPE[0].ordinal() + 1);
	}

	/** Shows the screen of the checked tab, started once and kept while the tabs switch. */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TsouConfig.BottomType type = TsouConfig.BottomType.values()[checkedId - 1];
		String label = ((RadioButton) group.findViewById(checkedId)).getText().toString();
		Intent intent = new Intent(this, TAB_SCREENS[type.ordinal()]).putExtra("ExtraTitle", label)
				.putExtra("ExtraTitleBarAble", TsouConfig.HOME_HAS_TITLE_BAR);
		if (type == TsouConfig.BottomType.SEARCH) {
			intent.putExtra("ExtraWebUrl", NetworkConstant.shuaima_grabble);
		}
		// Clears the frame first, so only the checked screen's view remains in it.
		mTabContent.removeAllViews();
		mTabContent.addView(getLocalActivityManager().startActivity(type.name(), intent).getDecorView());
	}
}
