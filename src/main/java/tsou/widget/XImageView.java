package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import tsou.lib.config.NetworkConstant;

/** An ImageView that loads its picture from the server. */
public class XImageView extends ImageView {

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A logo that is not a full address lies in the server's upload folder. */
	private static String fullUrl(String url) {
		// Null passes through, and so does anything starting with "http", https included; "a.png"
		// becomes sPortServe() + "upload/a.png".
		return url == null || url.startsWith("http") ? url : NetworkConstant.sPortServe() + "upload/" + url;
	}

	public void setImageURL(String url) {
		setImageURL(url, true);
	}

	/** cache: whether the picture stays in the memory cache */
	public void setImageURL(String url, boolean cache) {
		// New options are built on each call; with cache false, the picture is not kept in the
		// memory cache.
		ImageLoader.getInstance().displayImage(fullUrl(url), this,
				new DisplayImageOptions.Builder().cacheInMemory(cache).build());
	}

	/**
	 * Same as setImageURL(url), with the memory cache on.
	 */
	public void setImageURL8(String url) {
		setImageURL(url);
	}

	public void setBackgroundURL(String url) {
		ImageLoader.getInstance().loadImage(fullUrl(url), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Runs only on a successful load; a failed load leaves the background as it was.
				setBackground(new BitmapDrawable(getResources(), loadedImage));
			}
		});
	}

	/**
	 * Same as setBackgroundURL.
	 */
	public void setBlogBackgroundURL(String url) {
		setBackgroundURL(url);
	}
}
