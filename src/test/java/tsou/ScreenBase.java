package tsou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import tsou.lib.base.AppShareData;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;

/** Starts the server replacement and gives the screens' tests their common steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenBase {

	@Before
	public void startServer() throws Exception {
		// Every test gets its own stub server; tests may change port_serve, and the next test sets
		// it again here.
		NetworkConstant.port_serve = StubServer.start();
		// what AppStart stores before any screen sizes itself
		StaticConstant.sWidth = 320;
		// Shared statics are cleared so that no test sees another test's user or channels.
		AppShareData.userId = "";
		AppShareData.channelList.clear();
	}

	/** Runs the main looper, where background work answers, until done holds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds with a 20 ms sleep each, roughly ten seconds, before failing.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// Real time passes so background threads can post their results to the looper.
			Thread.sleep(20);
		}
		fail("timed out");
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static Intent nextStarted() {
		// Takes the intent off the queue, so each call returns the next started intent.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the screen that the app asked for last. */
	public static Activity startNext() throws ClassNotFoundException {
		Intent intent = nextStarted();
		// Builds the class named in the intent, with that intent, through to resumed and visible.
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The texts (or empty fields' hints) of the shown text views below view, each followed by " | ". */
	public static String texts(View view) {
		// A view that isn't VISIBLE adds nothing, and neither does anything below it.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		TextView textView = view instanceof TextView ? (TextView) view : null;
		// An empty field gives its hint; if the hint is null as well, "null | " is printed.
		String text = textView == null ? "" : (textView.length() > 0 ? textView.getText() : textView.getHint()) + " | ";
		// Children are visited in order, depth first.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	/** A finger moving fast across view, from x to x. */
	public static void fling(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		// Three events 10 ms apart at y 100; from 300 to 50 covers 250 px in 20 ms.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
