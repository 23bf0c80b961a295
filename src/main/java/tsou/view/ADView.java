/*
 * Builds a banner of clickable ad images in a flipper, a title line and one dot per ad, capped at
 * the configured count. Every index change goes through show, which moves flipper, title and
 * selected dot together. A self-reposting runnable advances it while the view is attached, and a
 * tap can open the ad's link in the web screen.
 */
package tsou.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import f21.config.AppConstant;
import f21.utils.UIResizeUtils;
import tsou.lib.R;
import tsou.lib.activity.WebViewShow;
import tsou.lib.bean.ADBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.XImageView;

/** The home's ad banner: one picture at a time, with a dot for each ad. */
public class ADView extends FrameLayout implements View.OnClickListener {
	/**
	 * Milliseconds between automatic advances, and also before the first one.
	 */
	private static final int SCROLL_TIME = 4000;

	private final List<ADBean> mAds;
	private final ViewFlipper mFlipper;
	private final LinearLayout mPoints;
	private final TextView mTitle;
	private final Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			show(mFlipper.getDisplayedChild() + 1);
			postDelayed(this, SCROLL_TIME);
		}
	};

	public ADView(Context context, List<ADBean> ads) {
		super(context);
		// With 5 ads and a cap of 3, only the first three get an image and a dot.
		mAds = ads.subList(0, Math.min(ads.size(), TsouConfig.AD_SIZE));
		mFlipper = new ViewFlipper(context);
		// The height keeps the design's 300 units in proportion to the screen width, so a screen
		// as wide as the design width gives 300 pixels; integer division rounds down.
		addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, StaticConstant.sWidth * 300 / UIResizeUtils.designWidth));
		mTitle = new TextView(context);
		mTitle.setTextColor(getResources().getColor(R.color.white));
		mTitle.setVisibility(TsouConfig.AD_HAS_TITLE ? VISIBLE : GONE);
		addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				TsouConfig.AD_POINTS_POSITION));
		for (ADBean ad : mAds) {
			XImageView image = new XImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageURL(ad.getLogo());
			image.setTag(ad);
			image.setOnClickListener(this);
			mFlipper.addView(image);
			View point = new View(context);
			point.setBackgroundResource(R.drawable.ad_point);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
			params.setMargins(6, 6, 6, 6);
			mPoints.addView(point, params);
		}
		// show divides by the ad count, so it is only called when at least one ad exists.
		if (!mAds.isEmpty()) {
			show(0);
		}
		// This single post starts the loop; the runnable reposts itself on each run, so scrolling
		// continues until the view is detached.
		if (TsouConfig.AD_AUTO_SCROLL && mAds.size() > 1) {
			postDelayed(mScroll, SCROLL_TIME);
		}
	}

	/** Shows the ad of index, counted round, and marks its dot. */
	private void show(int index) {
		// Wraps the index, e.g. 3 with 3 ads becomes 0, so the runnable can keep adding one.
		index %= mAds.size();
		mFlipper.setDisplayedChild(index);
		mTitle.setText(mAds.get(index).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setSelected(i == index);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending runnable ends the self-reposting loop once the banner leaves the
		// window.
		removeCallbacks(mScroll);
		super.onDetachedFromWindow();
	}

	@Override
	public void onClick(View v) {
		// Each image's tag holds its ad, set when the image was built; with the flag off a tap
		// does nothing.
		if (TsouConfig.AD_COMPATIBLE) {
			ADBean ad = (ADBean) v.getTag();
			getContext().startActivity(new Intent(getContext(), WebViewShow.class).putExtra("ExtraWebUrl", ad.getUrl())
					.putExtra("ExtraTitle", ad.getTitle()).putExtra("ExtraTitleBarAble", AppConstant.ADDetailTitle));
		}
	}
}
