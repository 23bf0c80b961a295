/*
 * Tests the launch screen: the splash lasts the configured time, a first launch shows a three-page
 * guide turned by flings, the start button records that the guide was seen and opens the tab host,
 * a later launch skips the guide, and the multi-frame splash animates. Static config flags changed
 * by tests are reset after each one.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tsou.ScreenBase;
import tsou.lib.R;
import tsou.lib.config.TsouConfig;

public class AppStartTest extends ScreenBase {

	@After
	public void restore() {
		// Static flags outlive a test, so any flag a test changes is reset here to keep later
		// tests unaffected.
		TsouConfig.BOOT_HAS_MULTI_SPLASH = false;
		TsouConfig.BOOT_SPLASH_TIME = 2000;
		TsouConfig.HOME_HAS_BOTTOM_TAB = true;
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Checks page, which must be 0 to 2, against both the guide picture and the background color,
	 * and whether the start button is visible.
	 */
	private static void assertPage(AppStart start, int page, boolean startShown) {
		ImageView guide = start.findViewById(R.id.guid);
		assertEquals(new int[] {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3}[page],
				shadowOf(guide.getDrawable()).getCreatedFromResId());
		assertEquals(start.getResources().getColor(new int[] {R.color.guide_1, R.color.guide_2, R.color.guide_3}[page]),
				((ColorDrawable) start.findViewById(R.id.guid_bg).getBackground()).getColor());
		assertEquals(startShown ? View.VISIBLE : View.GONE, start.findViewById(R.id.ivStart).getVisibility());
	}

	@Test
	public void firstLaunchPlaysSplashThenGuideThenOpensTabs() {
		// Only create runs here so the hidden guide and the splash animation's duration can be
		// checked before the screen starts.
		ActivityController<AppStart> controller = Robolectric.buildActivity(AppStart.class).create();
		AppStart start = controller.get();
		View pages = start.findViewById(R.id.guid_bg);
		assertEquals(View.GONE, pages.getVisibility());
		assertEquals(TsouConfig.BOOT_SPLASH_TIME, start.findViewById(R.id.loading).getAnimation().getDuration());
		controller.start().resume().visible();
		idle(TsouConfig.BOOT_SPLASH_TIME);
		assertEquals(View.VISIBLE, pages.getVisibility());
		assertPage(start, 0, false);
		// From 50 to 300 moves right, toward a previous page that page 0 lacks.
		fling(pages, 50, 300); // right on the first page stays there
		assertPage(start, 0, false);
		fling(pages, 300, 295); // too short to turn
		assertPage(start, 0, false);
		fling(pages, 300, 50);
		assertPage(start, 1, false);
		fling(pages, 300, 50);
		assertPage(start, 2, true);
		fling(pages, 300, 50); // left on the last page stays there
		assertPage(start, 2, true);
		fling(pages, 50, 300);
		assertPage(start, 1, false);
		fling(pages, 300, 50);
		// The last fling returned to page 2, so the start button is visible again when tapped.
		start.findViewById(R.id.ivStart).performClick();

		// Tapping stores false under isFirst, which makes the next launch skip the guide.
		assertFalse(start.getSharedPreferences("myfile", Context.MODE_PRIVATE).getBoolean("isFirst", true));
		Intent main = nextStarted();
		assertEquals(MainTabhostActivity.class.getName(), main.getComponent().getClassName());
		assertFalse(main.getBooleanExtra("ExtraTitleBarAble", true));
		// The screen finishes 2000 ms after the tap: still open at 1900, finishing at 2000.
		idle(1900);
		assertFalse(start.isFinishing());
		idle(100);
		assertTrue(start.isFinishing());
	}

	@Test
	public void nextLaunchSkipsGuideAndOpensHomeWithoutTabs() {
		// commit writes synchronously, so the screen built next already sees the guide as seen.
		RuntimeEnvironment.getApplication().getSharedPreferences("myfile", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirst", false).commit();
		// Without bottom tabs the launch opens the home screen itself instead of the tab host.
		TsouConfig.HOME_HAS_BOTTOM_TAB = false;
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		idle(TsouConfig.BOOT_SPLASH_TIME);
		assertEquals(View.GONE, start.findViewById(R.id.guid_bg).getVisibility());
		assertEquals(MainHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void multiSplashPlaysFramesAndTimerOpensMain() throws Exception {
		TsouConfig.BOOT_HAS_MULTI_SPLASH = true;
		TsouConfig.BOOT_SPLASH_TIME = 100;
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		idle(500);
		ImageView loading = start.findViewById(R.id.loading);
		assertTrue(((AnimationDrawable) loading.getDrawable()).isRunning());
		// waitFor repeatedly idles the looper and sleeps, so the start is caught whenever the
		// timer fires.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(MainTabhostActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
