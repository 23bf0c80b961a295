/*
 * Drives the launch screen, then the tab host, a home tile's list and its first row's detail, each
 * started from the intent the previous screen fired. show unwraps a tab host to report the screen
 * it currently embeds.
 */
package tsou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import tsou.lib.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.config.TsouConfig;

/**
 * The README's start command: opens AppStart against the server replacement, plays the splash and
 * the guide as a user would, and prints what each screen it reaches shows.
 */
public class AppRun extends ScreenBase {

	/** Prints the screen (and the tab screen it hosts): its class, header title and texts. */
	private static void show(Activity screen) {
		// A tab host is an ActivityGroup whose current child holds the visible title bar.
		Activity hosted = screen instanceof ActivityGroup
				? ((ActivityGroup) screen).getLocalActivityManager().getCurrentActivity() : null;
		Activity shown = hosted != null ? hosted : screen;
		TextView title = shown.findViewById(R.id.main_title_tv);
		System.out.println("== " + (hosted != null ? screen.getClass().getSimpleName() + " > " : "")
				+ shown.getClass().getSimpleName() + " [" + (title == null ? "" : title.getText()) + "]\n   "
				+ texts(screen.getWindow().getDecorView()));
	}

	@Test
	public void run() throws Exception {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// Advancing the clock by the splash time lets the splash end and the guide appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TsouConfig.BOOT_SPLASH_TIME));
		View pages = start.findViewById(R.id.guid_bg);
		View startButton = start.findViewById(R.id.ivStart);
		// The start button appears only on the last guide page, so with three pages this flings
		// twice.
		for (int page = 1; startButton.getVisibility() != View.VISIBLE; page++) {
			System.out.println("== AppStart: guide page " + page + ", fling left");
			fling(pages, 300, 50);
		}
		System.out.println("== AppStart: last guide page, start button shown and tapped");
		startButton.performClick();

		Activity tabs = startNext();
		// The tile tapped below needs the channels, which load in the background.
		waitFor(() -> !AppShareData.channelList.isEmpty());
		ViewGroup bar = tabs.findViewById(R.id.tabs);
		// Runs one step past the last tab so the index wraps to 0 and the run ends on the home
		// tab, where the tile is tapped.
		for (int i = 0; i <= bar.getChildCount(); i++) {
			bar.getChildAt(i % bar.getChildCount()).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			show(tabs);
		}
		System.out.println("== tap the home tile " + AppShareData.channelList.get(1).getTitle());
		((ActivityGroup) tabs).getLocalActivityManager().getCurrentActivity().findViewById(R.id.iv_hsplit_2).performClick();
		Activity list = startNext();
		ListView listView = (ListView) ((ViewGroup) list.findViewById(R.id.main_content)).getChildAt(0);
		waitFor(() -> listView.getAdapter() != null);
		show(list);
		System.out.println("== tap the first row");
		// Builds row 0 from the adapter and clicks it at position 0, firing the list's item click
		// handler.
		listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
		show(startNext());
	}
}
