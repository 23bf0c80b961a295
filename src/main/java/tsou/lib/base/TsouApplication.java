/*
 * At process start, before any activity, loads the app's settings through AppConfig.initConfig and
 * then sets up the shared ImageLoader with default settings.
 */
package tsou.lib.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tsou.config.AppConfig;

public class TsouApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initConfig();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
