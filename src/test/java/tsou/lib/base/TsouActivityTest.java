/*
 * Checks the title bar that TsouActivity gives its screens, using WebViewShow as a concrete
 * subclass. The title and right button follow the ExtraTitle, ExtraHasRight and ExtraTitleBarAble
 * extras, the back image finishes the screen, and isUserLogin follows AppShareData.userId.
 */
package tsou.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import tsou.ScreenBase;
import tsou.lib.R;
import tsou.lib.activity.WebViewShow;

public class TsouActivityTest extends ScreenBase {

	@Test
	public void headerShowsTitleBackAndRightButtons() {
		TsouActivity screen = start(WebViewShow.class, new Intent().putExtra("ExtraTitle", "天气").putExtra("ExtraHasRight", true));
		assertEquals("天气", ((TextView) screen.findViewById(R.id.main_title_tv)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.main_right_btn).getVisibility());
		View back = screen.findViewById(R.id.main_left_img);
		assertEquals(View.VISIBLE, back.getVisibility());
		// The screen's content view sits inside the container layout below the title bar.
		assertEquals(screen.mContainerLayout, screen.mContentView.getParent());
		back.performClick();
		// Back finishes the screen with the custom result code 10000.
		assertEquals(10000, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void headerHiddenOrWithoutRightButton() {
		TsouActivity plain = start(WebViewShow.class, new Intent());
		// Without extras, the right button is hidden and the title is empty.
		assertEquals(View.GONE, plain.findViewById(R.id.main_right_btn).getVisibility());
		assertEquals("", ((TextView) plain.findViewById(R.id.main_title_tv)).getText().toString());
		TsouActivity bare = start(WebViewShow.class, new Intent().putExtra("ExtraTitleBarAble", false));
		assertEquals(View.GONE, bare.findViewById(R.id.main_container_title).getVisibility());
	}

	@Test
	public void loginFollowsUserId() {
		TsouActivity screen = start(WebViewShow.class, new Intent());
		// Setting only AppShareData.userId flips the result, so the login state is read at each
		// call.
		assertFalse(screen.isUserLogin());
		AppShareData.userId = "1";
		assertTrue(screen.isUserLogin());
	}
}
