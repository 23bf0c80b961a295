/*
 * Base activity group that wraps every subclass layout in a shared main_fragment frame with a
 * title bar, and registers itself with AppManager from onCreate until onDestroy. onCreate reads
 * the header options from the launching intent through initData, and subclasses must call it
 * before setContentView because initView relies on mHasHeader, mHasRightView and mTitle. Each
 * setContentView variant inflates the frame and passes the subclass view to initView, which adds
 * it to main_content below a top margin and sets up the back button, the right button and the
 * title. mContextHome is static, so it holds the most recently created instance of any subclass.
 */
package tsou.lib.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;
import java.util.List;

import luki.base.AppManager;

import tsou.lib.R;
import tsou.lib.activity.MainTabhostActivity;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.HelpClass;

/**
 * The base activity
 */
public class TsouActivity extends ActivityGroup {

    /**
     * The main_content layout of the frame, which receives the subclass content view.
     */
    protected LinearLayout mContainerLayout;

    protected View mHeaderView;
    protected View mMainLeftView;
    protected TextView mMainTitleView;
    protected Button mMainRightView;

    protected View mContentView;

    private boolean mHasHeader;
    private boolean mHasRightView;
    protected String mTitle;
    protected Activity mActivity;

    protected Context mContext;
    protected LinearLayout ll_title;
    protected Button btn_search;
    protected String TAG;
    /**
     * Static and overwritten in every onCreate, so it points at the latest created activity, not
     * at a particular screen.
     */
    protected static Context mContextHome;
    protected LinearLayout layout_right;

    /**
     * Instance copies of the View visibility constants, used as GONE, VISIBLE and INVISIBLE in
     * initView.
     */
    protected int GONE = View.GONE;
    protected int VISIBLE = View.VISIBLE;
    protected int INVISIBLE = View.INVISIBLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("BaseActivity", this.getClass().getSimpleName());

        // Paired with removeActivity in onDestroy, so the manager lists only activities that have
        // not yet been destroyed.
        AppManager.getAppManager().addActivity(this);
        mActivity = this;
        mContext = this;
        mContextHome = this;

        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The given ID does not become the window content; the frame does, and the ID is inflated
        // into it by initView.
        super.setContentView(R.layout.main_fragment);
        this.initView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        // The subclass view gets FILL_PARENT in both directions, although these params end up on
        // the frame and not on the subclass view.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params apply to the inflated frame; the subclass view is later added with its own
        // margin params in initView.
        super.setContentView(View.inflate(this, R.layout.main_fragment, null), params);

        this.initView(view);
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);

        // 回收资源

        super.onDestroy();
        // The isInited check keeps the memory cache from being cleared on an ImageLoader that was
        // never set up.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // With no extras the header is shown, the right button stays hidden and the title is
        // empty, because a missing ExtraTitle becomes "".
        mHasHeader = intent.getBooleanExtra("ExtraTitleBarAble", true);
        mHasRightView = intent.getBooleanExtra("ExtraHasRight", false);
        mTitle = intent.getStringExtra("ExtraTitle");
        mTitle = mTitle == null ? "" : mTitle;
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    private void initView(int layoutResId) throws InflateException {
        try {
            initView(View.inflate(this, layoutResId, null));

        } catch (Exception e) {
            // 强制回收后重试
            e.printStackTrace();
            System.gc();
            // Inflation is retried once after a garbage collection request; if the retry fails
            // too, its exception reaches the caller.
            initView(View.inflate(this, layoutResId, null));
        }
    }

    public void leftViewClick() {
        // Result code 10000 is set before finishing, so a caller waiting for a result can tell the
        // back button was used.
        setResult(10000);
        finish();
    }

    private void initView(View view) {
        mContentView = view;

        mContainerLayout = (LinearLayout) findViewById(R.id.main_content);
        // The body background is applied only when the activity is not hosted inside
        // MainTabhostActivity.
        if (getParent() == null || !(getParent() instanceof MainTabhostActivity)) {
            mContainerLayout.setBackgroundResource(R.drawable.bg_inbody);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // The topMargin dimension shifts the content down, leaving room for the header in the
        // frame.
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.topMargin), 0, 0);
        mContainerLayout.addView(mContentView, params);

        mHeaderView = findViewById(R.id.main_container_title);
        mMainLeftView = findViewById(R.id.main_left_img);
        ViewGroup.LayoutParams lp = mMainLeftView.getLayoutParams();
        // Resizes only when the layout gives a fixed positive size, which excludes wrap and match
        // values; a 40 by 30 button with sWidth 720 becomes 72 by 54.
        if (lp.width > 0 && lp.height > 0) {
            float scale = lp.height * 1f / lp.width;
            lp.width = StaticConstant.sWidth / 10;
            lp.height = (int) (lp.width * scale);
        }
        mMainRightView = (Button) findViewById(R.id.main_right_btn);
        mMainTitleView = (TextView) findViewById(R.id.main_title_tv);
        mHeaderView.setBackgroundResource(R.drawable.bg_header_small);
        mMainLeftView.setBackgroundResource(R.drawable.button_return);
        mMainRightView.setBackgroundResource(R.drawable.bt_select);
        if (!mHasHeader) {
            mHeaderView.setVisibility(GONE);
        } else {
            // 嵌在父Activity中时隐藏返回按钮
            if (getParent() == null) {
                mMainLeftView.setVisibility(VISIBLE);
            } else {
                mMainLeftView.setVisibility(INVISIBLE);
            }
            mMainLeftView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Checks the ID so the listener only acts when it is attached to the back
                    // button.
                    if (v.getId() == R.id.main_left_img) {
                        TsouActivity.this.leftViewClick();
                    }

                }
            });

            if (mHasRightView) {
                // layout_right is hidden only if a subclass assigned it before calling
                // setContentView; otherwise it is still null here.
                if (layout_right != null) {
                    layout_right.setVisibility(GONE);
                }
                mMainRightView.setVisibility(VISIBLE);
            }
            mMainTitleView.setText(mTitle);
        }
    }

    /**
     * 判断用户是否登录
     */
    protected boolean isUserLogin() {
        // A user counts as logged in when AppShareData.userId is neither null nor empty.
        return !HelpClass.isEmpty(AppShareData.userId);
    }

    /**
     * 判断 app 是否运行在前端
     */
    public boolean isAppOnForeground() {
        // Returns true only when a running process named after this package has
        // IMPORTANCE_FOREGROUND; a null process list or no match returns false.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcesses.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


}
