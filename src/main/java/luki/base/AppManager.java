/*
 * Holds one process-wide stack of activities, reached through getAppManager; addActivity pushes an
 * activity and removeActivity drops its first equal entry.
 */
package luki.base;

import android.app.Activity;

import java.util.Stack;

/** Keeps the app's open activities. */
public class AppManager {
	private static final AppManager INSTANCE = new AppManager();
	private final Stack<Activity> mActivities = new Stack<Activity>();

	public static AppManager getAppManager() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}
}
