/*
 * Tests the tab host and what it embeds: four tabs each hosting their screen with the host as
 * parent, the home's ad banner and channel tiles, the grid of all channels, and the web page
 * screen. openTabs waits until the home holds its two parts, banner and tiles, before a test reads
 * them.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;

import tsou.ScreenBase;
import tsou.lib.R;
import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.MyGridView;

public class MainTabhostActivityTest extends ScreenBase {

	private MainTabhostActivity tabs;

	/**
	 * The screen embedded for the selected tab, read from the host's local activity manager.
	 */
	private Activity hosted() {
		return tabs.getLocalActivityManager().getCurrentActivity();
	}

	private void openTabs() throws InterruptedException {
		tabs = start(MainTabhostActivity.class, new Intent().putExtra("ExtraTitleBarAble", false));
		// The home's parts are added asynchronously; waiting for two means banner and tiles are
		// both present.
		waitFor(() -> ((ViewGroup) hosted().findViewById(R.id.home_parts)).getChildCount() == 2);
	}

	private void openTab(int index) {
		((ViewGroup) tabs.findViewById(R.id.tabs)).getChildAt(index).performClick();
		// Idling lets work queued by the click run before the hosted screen is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String listTitle(Intent intent) {
		assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
		return ((ChannelBean) intent.getSerializableExtra("ExtraChannel")).getTitle();
	}

	/**
	 * Each screen puts its main view as the first child of main_content; the list test reuses
	 * this.
	 */
	static View content(Activity screen) {
		return ((ViewGroup) screen.findViewById(R.id.main_content)).getChildAt(0);
	}

	@Test
	public void tabsShowEachTabsScreen() throws Exception {
		openTabs();
		assertEquals("首页 | 搜索 | 个人中心 | 更多 | ", texts(tabs.findViewById(R.id.tabs)));
		// The launch intent passes false for ExtraTitleBarAble, so the host's own title bar is
		// hidden and each tab shows its own.
		assertEquals(View.GONE, tabs.findViewById(R.id.main_container_title).getVisibility());
		Class<?>[] screens = {MainHomeActivity.class, WebViewShow.class, PersonalActivity.class, GridActivity.class};
		String[] titles = {"首页 | ", "搜索 | ", "个人中心 | ", "更多 | "};
		for (int i = 0; i < 4; i++) {
			openTab(i);
			assertEquals(screens[i], hosted().getClass());
			// getParent relies on the RobolectricHost shadow, which falls back to the real parent
			// field.
			assertSame(tabs, hosted().getParent());
			assertEquals(titles[i], texts(hosted().findViewById(R.id.main_container_title)));
			assertEquals(View.INVISIBLE, hosted().findViewById(R.id.main_left_img).getVisibility());
		}
		openTab(1);
		// Back on the search tab, its web view has loaded the search address.
		assertEquals(NetworkConstant.shuaima_grabble, shadowOf((WebView) content(hosted())).getLastLoadedUrl());
	}

	@Test
	public void homeShowsAdBannerAndChannelTiles() throws Exception {
		openTabs();
		ViewGroup parts = hosted().findViewById(R.id.home_parts);
		FrameLayout banner = (FrameLayout) parts.getChildAt(0);
		ViewFlipper ads = (ViewFlipper) banner.getChildAt(0);
		// Children follow the banner's adding order: flipper, title, dots.
		LinearLayout dots = (LinearLayout) banner.getChildAt(2);
		assertEquals(3, ads.getChildCount());
		assertEquals(View.GONE, banner.getChildAt(1).getVisibility()); // no titles
		assertEquals(TsouConfig.AD_POINTS_POSITION, ((FrameLayout.LayoutParams) dots.getLayoutParams()).gravity);
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		// Four seconds is one scroll interval, moving to the second ad and its dot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, ads.getDisplayedChild());
		assertFalse(dots.getChildAt(0).isSelected());
		assertTrue(dots.getChildAt(1).isSelected());
		// The current view is the second ad, so its link and title reach the web screen with the
		// title bar on.
		ads.getCurrentView().performClick();
		Intent web = nextStarted();
		assertEquals(WebViewShow.class.getName(), web.getComponent().getClassName());
		assertEquals("http://shop.example/ad/2", web.getStringExtra("ExtraWebUrl"));
		assertEquals("广告2", web.getStringExtra("ExtraTitle"));
		assertTrue(web.getBooleanExtra("ExtraTitleBarAble", false));

		int[] tiles = {R.id.iv_hsplit_1, R.id.iv_hsplit_2, R.id.iv_hsplit_3, R.id.iv_hsplit_4, R.id.iv_anysmall_pic1,
				R.id.iv_anysmall_pic2, R.id.iv_anysmall_pic3, R.id.iv_anysmall_pic4, R.id.iv_anysmall_pic5};
		// Tiles map in order to channels 0 to 8: four split tiles, then five small ones.
		for (int i = 0; i < tiles.length; i++) {
			hosted().findViewById(tiles[i]).performClick();
			assertEquals(AppShareData.channelList.get(i).getTitle(), listTitle(nextStarted()));
		}
		assertEquals("酒店", AppShareData.channelList.get(8).getTitle());
	}

	@Test
	public void gridShowsEveryChannelWithLogoAndOpensItsList() throws Exception {
		openTabs();
		openTab(3);
		MyGridView grid = hosted().findViewById(R.id.grid);
		HomeGridAdapter adapter = (HomeGridAdapter) grid.getAdapter();
		assertEquals(12, adapter.getCount());
		// 12 channels at 3 a row make 4 rows, so the grid is sized to 4 column heights.
		assertEquals(4 * adapter.getColumnHeight(), grid.getLayoutParams().height); // 12 channels, 3 a row
		View cell = adapter.getView(10, null, grid);
		assertEquals("娱乐 | 娱乐频道 | ", texts(cell));
		ImageView logo = cell.findViewById(R.id.item_image);
		waitFor(() -> logo.getDrawable().getIntrinsicWidth() == 32); // the server's picture, not the 48 px default
		logo.performClick();
		assertEquals("娱乐", listTitle(nextStarted()));
	}

	@Test
	public void webPageShowsAddressAndTitle() {
		WebViewShow page = start(WebViewShow.class,
				new Intent().putExtra("ExtraWebUrl", "http://shop.example/ad/1").putExtra("ExtraTitle", "广告1"));
		assertEquals("http://shop.example/ad/1", shadowOf((WebView) content(page)).getLastLoadedUrl());
		assertEquals("返回 | 广告1 | ", texts(page.findViewById(R.id.main_container_title)));
	}
}
