/*
 * Launch activity that records screen metrics, then shows a splash, a first-run guide, or neither,
 * and opens the home screen. onCreate stores the display size in StaticConstant and in the static
 * scale fields, then picks a path from the TsouConfig flags. The splash either plays a frame
 * animation ended by a timer message, or fades in and then continues to the guide or straight on.
 * The guide runs only while the "isFirst" preference is true. Swipes page through it, and a start
 * button on the last page clears the flag. skip opens the tab host or the home activity, then
 * finishes this one after two seconds.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import tsou.lib.R;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;

/**
 * @ClassName: AppStart
 * @Description: APP 启动盘
 */
public class AppStart extends Activity {
    /**
     * 屏幕实际宽高
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * 屏幕宽高系数 - 换算像素时使用
     */
    public static double scaleRate_W;
    /**
     * Height scale against a 960-pixel design height; a 1920-pixel-high screen gives 2.0.
     */
    public static double scaleRate;

    /**
     * Current guide page, kept between 0 and count-1 by onFling.
     */
    private int index = 0;  //导航第几页
    private static int guid_count;
    private ImageView guid;
    private ImageView loading;
    private LinearLayout guidLayout;
    PackageInfo info;

    /**
     * Number of guide pages, taken from GUARD_ARRAY's length.
     */
    private int count;
    private GestureDetector gd;
    /**
     * Design width for scaleRate_W, the same 640 that UIResizeUtils uses.
     */
    private int originalW = 640;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("BaseActivity", "AppStart");

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Set first, before any layout is built, because UIResizeUtils scales every size from
        // sWidth.
        StaticConstant.sWidth = metric.widthPixels;
        StaticConstant.sHeight = metric.heightPixels;
        getScreenMatrix();

        try {
            // If the lookup fails, the trace is printed and info stays null.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A splash takes precedence; the guide may still follow from the fade's end listener.
        if (TsouConfig.BOOT_NEED_SPLASH) {
            init();
            flash();
        } else if (TsouConfig.BOOT_NEED_GUIDE) {
            init();
            guide();
        } else {
            skip();
        }
    }

    /**
     * @Title: getScreenMatrix
     * @Description: 设置屏幕尺寸
     */
    private void getScreenMatrix() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Example: 1080 px wide gives 1080/640 = 1.6875.
        scaleRate_W = (screenWidth * 1.0) / originalW;
        scaleRate = (screenHeight * 1.0) / 960;
        System.out.println("screenW=" + screenWidth + " " + "screenH=" + screenHeight + " " + "scaleRate_W=" + scaleRate_W
                + " " + "scaleRate_H=" + scaleRate);
    }

    /**
     * @Title: init
     * @return:void
     */
    private void init() {
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loading);
        loading = (ImageView) findViewById(R.id.loading);
        guid = (ImageView) findViewById(R.id.guid);
        guidLayout = (LinearLayout) findViewById(R.id.guid_bg);

    }

    /**
     * @Title: guide
     * @return:void
     */
    private void guide() {
        final SharedPreferences pre = getSharedPreferences("myfile", MODE_PRIVATE);
        // Defaults to true, so the guide shows on every launch until the start button has been
        // tapped once.
        boolean isFirst = pre.getBoolean("isFirst", true);
        if (isFirst) {
            guidLayout.setVisibility(View.VISIBLE);
            guid.setVisibility(View.VISIBLE);

            final ImageView ivStart = (ImageView) findViewById(R.id.ivStart);
            // Hidden until the last page. With a single page, it appears only after a fling of
            // more than 10 px.
            ivStart.setVisibility(View.GONE);
            ivStart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the flag is stored before leaving.
                    pre.edit().putBoolean("isFirst", false).commit();
                    skip();
                }
            });

            count = TsouRescourse.drawable.GUARD_ARRAY.length;
            index = 0;
            guid.setImageResource(TsouRescourse.drawable.GUARD_ARRAY[index]);
            // GUARD_COLORS is indexed in parallel with GUARD_ARRAY and needs at least as many
            // entries.
            guidLayout.setBackgroundColor(getResources().getColor(TsouRescourse.drawable.GUARD_COLORS[index]));

            GestureDetector.SimpleOnGestureListener gdListener = new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true claims the touch stream; otherwise the detector never sees
                    // the rest of the gesture and onFling is not called.
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                    // A positive distance means the finger moved left, which advances a page; for
                    // example, 500 to 200 gives 300, so index rises by one.
                    float distance = e1.getX() - e2.getX();
                    // Movements of 10 px or less are ignored.
                    if (Math.abs(distance) > 10) {
                        if (distance > 0) {// 向左
                            index++;
                            // Clamped so that a fling past the last page stays on it.
                            index = index < count ? index : count - 1;
                        } else if (distance < 0) {// 向右
                            index--;
                            index = index >= 0 ? index : 0;
                        }

                        guid.setImageResource(TsouRescourse.drawable.GUARD_ARRAY[index]);
                        guidLayout.setBackgroundColor(getResources().getColor(TsouRescourse.drawable.GUARD_COLORS[index]));
                        // The start button shows only on the last page and hides again when the
                        // user flings back.
                        if (index == count - 1) {
                            ivStart.setVisibility(View.VISIBLE);
                        } else {
                            ivStart.setVisibility(View.GONE);
                        }
                    }
                    return true;
                }

            };

            gd = new GestureDetector(this, gdListener);
            guidLayout.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches reach the detector only through this listener.
                    return gd.onTouchEvent(event);
                }
            });
        } else {
            skip();
        }
    }

    /**
     * @Title: flash
     * @return:void
     */
    private void flash() {
        // Used only by the single-image fade path below.
        Animation.AnimationListener listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (TsouConfig.BOOT_NEED_GUIDE) {
                    guide();
                } else {
                    skip();
                }

            }
        };

        if (TsouConfig.BOOT_HAS_MULTI_SPLASH) {
            // The cast below requires this drawable to be an AnimationDrawable.
            loading.setImageResource(R.drawable.loding_multi);
            loading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 500 ms after posting, on the UI thread, because postDelayed runs on the
                    // view's thread.
                    AnimationDrawable aDrawable = (AnimationDrawable) loading.getDrawable();
                    aDrawable.start();
                    final Timer timer = new Timer();
                    TimerTask tt = new TimerTask() {

                        @Override
                        public void run() {
                            // The task runs on the timer's own thread, so it sends a message to
                            // the main-thread handler to call skip. This path goes straight to
                            // skip and never shows the guide.
                            handler.sendEmptyMessage(1);
                            // the one task has run: end the timer's thread
                            timer.cancel();
                        }
                    };
                    // The delay is one splash time per frame set; for example, 1000 ms times 3
                    // gives 3000 ms.
                    timer.schedule(tt, TsouConfig.BOOT_SPLASH_TIME * TsouConfig.BOOT_SPLASH_MULTI_NUM);
                }
            }, 500);
        } else {
            // Fades from 10% to full opacity over BOOT_SPLASH_TIME milliseconds.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(TsouConfig.BOOT_SPLASH_TIME);
            loading.startAnimation(alphaAnimation);

            alphaAnimation.setAnimationListener(listener);
        }
    }

    /**
     * @Title: skip
     * @return:void
     */
    protected void skip() {
        if (TsouConfig.HOME_HAS_BOTTOM_TAB) {
            // The extra is set to false for both targets.
            Intent hostIntent = new Intent(AppStart.this, MainTabhostActivity.class).putExtra("ExtraTitleBarAble", false);
            startActivity(hostIntent);
        } else {
            startActivity(new Intent(AppStart.this, MainHomeActivity.class).putExtra("ExtraTitleBarAble", false));
        }
        end();
    }

    /**
     * @Title: end
     * @return:void
     */
    private void end() {
        // The Handler binds to the current thread's looper, which is the main thread on every path
        // into skip.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AppStart.this.finish();
            }
        }, 2000);
    }

    /**
     * Created during construction on the main thread. Any message, whatever its code, leads to
     * skip.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            skip();
        }

    };
}
