package tsou;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host fixes that let Robolectric run screens hosted by LocalActivityManager, as the bottom tabs
 * do; robolectric.properties names them.
 */
public class RobolectricHost {

	/** Robolectric's package manager can't answer the SDK-sandbox question: no intent here is one. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// False for every intent, so every screen starts as an ordinary activity.
			return false;
		}
	}

	/** ShadowActivity answers getParent from its own field; a hosted screen has its real parent. */
	@Implements(ActivityGroup.class)
	public static class HostedActivity extends ShadowActivityGroup {
		@Implementation
		@Override
		protected Activity getParent() {
			// Robolectric's own parent is used when it is set; otherwise the real Activity's
			// mParent, which holds the hosting tab screen.
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}
}
