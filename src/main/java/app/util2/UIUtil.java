/*
 * Static helpers for an Android UI: unit conversion between px, dp and sp, radio selection, system
 * bar colours and visibility flags, window dimming, screen and bar measurement, and a keyboard
 * watcher that resizes the content view. Most methods act directly on an Activity's window or
 * decor view and keep no state. The exception is the screen size pair, which updateScreenSize
 * refreshes from the display on every getScreenWidth or getScreenHeight call and which the two
 * getters then read. Conversions without a Context use BaseApplication's resources.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

public class UIUtil {

    private static final Object screenLock = new Object();
    private static volatile int landscapeWidth = -1;
    private static volatile int landscapeHeight = -1;

    /**
     * The current check is cleared first, so an id of zero or less, or an id not found in the
     * group, leaves the group with nothing checked.
     */
    public static void checkRadioButton(RadioGroup radioGroup, int radioBtnResId) {
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            radioGroup.clearCheck();
        }
        if (radioBtnResId <= 0) {
            return;
        }
        RadioButton radioButton = radioGroup.findViewById(radioBtnResId);
        if (radioButton == null) {
            return;
        }
        radioButton.setChecked(true);
    }
    public static float pxToDp(float pxVal) {
        final float scale = getDensity(BaseApplication.getInstance());
        // With a density of 2.75, 55 px gives 20 dp; the result is not rounded.
        return (pxVal / scale);
    }
    public static int spToPx(float spVal) {
        // The cast truncates, unlike dpToPx, which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }
    public static int getNavigationBarHeight(Activity activity) {
        // When hasNavigationBar reports no bar, 0 is returned without looking up the platform
        // dimen.
        if (!hasNavigationBar(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

        public static void setNavigationBarColor2(Activity activity, @ColorInt int color) {
            activity.getWindow().setNavigationBarColor(color);
        }

    public static void enableFullscreenLayout(Activity activity) {
        setFullscreenLayout(activity, true);
    }
    static void reapplyImmersive(Activity activity) {
        setImmersiveFlags(activity);
    }
    public static void setStatusBarColor2(Activity activity, int color) {
            // The status bar colour only shows when the window is not translucent and draws the
            // system bar backgrounds. The visibility call replaces any earlier flags with
            // LAYOUT_FULLSCREEN alone.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(color);

    }
    public static Bitmap drawableToBitmap(@DrawableRes int res) {
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), res);
        if (drawable == null) {
            return null;
        }
        Canvas canvas = new Canvas();
        // The bitmap takes the drawable's intrinsic size, and the bounds are set to the same size
        // so the drawable fills it exactly.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static int lightNavBarFlag() {
        return Build.VERSION.SDK_INT >= 26 ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0;
    }

    public static void setDimAlpha(Activity activity,float alpha) {
        // Values outside 0 to 1 are ignored, and so is NaN, since every comparison with it is
        // false.
        if(!(alpha >= 0 && alpha <= 1)) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        lp.dimAmount = alpha;
        // A full alpha of 1 drops the dim flag so nothing behind the window is darkened. Any lower
        // value sets dimAmount to the same number.
        if(alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
    private static int lightStatusBarFlag() {
        return Build.VERSION.SDK_INT >= 23 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
    }

    private static void setImmersiveFlags(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // These flags replace all earlier ones. They hide the navigation bar in sticky mode
            // and let the layout run under both bars, which is why the status bar is made
            // transparent.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            AppLogger.logException("UIUtil", e);
        }
    }

    private static int buildLightFlags(boolean fullScreenLayout) {
        // On API 23 to 25 the nav bar part is 0, so only the status bar text turns dark.
        int flags = lightStatusBarFlag() | lightNavBarFlag();
        flags |= fullScreenLayout ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0;
        return flags;
    }

    public static int getScreenHeight(Context activity) {
        // The stored pair is measured again on each call. landscapeWidth holds the side that is
        // horizontal in landscape. In portrait at 1080x2400 the real size is (1080,2400), giving
        // lw=2400 and lh=1080, so the height returned is 2400; in landscape the size is
        // (2400,1080) and the height returned is 1080.
        updateScreenSize(activity);
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLandscape ? landscapeHeight : landscapeWidth;
    }

    public static int getScreenWidth(Context activity) {
        updateScreenSize(activity);
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLandscape ? landscapeWidth : landscapeHeight;
    }

    private static void adjustLayoutForKeyboard(View contentView, int[] keyboardHeight, FrameLayout content, FrameLayout.LayoutParams frameLayoutParams) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Despite its name, this is the height of the visible window frame, which shrinks when the
        // keyboard covers part of it.
        int heightDifference = r.bottom - r.top;
        // keyboardHeight[0] keeps the last frame height, so the layout is only changed when that
        // height moves.
        if (heightDifference != keyboardHeight[0]) {
            int contentRealHeight = content.getHeight() - content.getPaddingTop() - content.getPaddingBottom();
            int hiddenHeight = contentRealHeight - heightDifference;
            // 被遮挡的高度超过内容高度的四分之一时认为键盘已弹出
            if (hiddenHeight > contentRealHeight / 4) {
                // For example, with content 2000 tall and a visible frame of 1200, 800 is hidden,
                // which is more than 500, so the view gets height 1200. A frame of 1900 hides only
                // 100, so the full 2000 is restored.
                frameLayoutParams.height = contentRealHeight - hiddenHeight;
            } else {
                frameLayoutParams.height = contentRealHeight;
            }
            contentView.requestLayout();
            keyboardHeight[0] = heightDifference;
        }
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    // 设置导航栏颜色，并可让内容延伸到状态栏下面
    public static void setFullscreenLayout(Activity activity, boolean fullScreenLayout) {
        // Below API 23 nothing is changed. The visibility flags set here replace any that were
        // already on the decor view.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 26) {
                activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.statusBarColorNight));
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(buildFullscreenFlags(fullScreenLayout));
        }
    }


    private static void updateScreenSize(Context activity) {
        boolean isLandscape;
        // The lock keeps two calls from interleaving their writes to the pair. The real size
        // includes the areas taken by system bars.
        synchronized (screenLock) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);  // getRealSize 能获取当前设备真实的分辨率，力度屏幕、虚拟导航
            landscapeWidth = isLandscape ? point.x : point.y;
            landscapeHeight = isLandscape ? point.y : point.x;
            AppLogger.logDebug("UIUtil", "Get ScreenSize(lw=" + landscapeWidth + ", lh=" + landscapeHeight + ")");
        }
    }
    public static int dpToPx(float dpVal) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpVal * getDensity(BaseApplication.getInstance()) + 0.5f);
    }
    public static void setLightBars(Activity activity, boolean lightUi) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 26) {
                // The white nav bar is only set on API 26 and up. The flags set next replace any
                // earlier visibility flags on the decor view.
                activity.getWindow().setNavigationBarColor(Color.WHITE);
            }

            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(buildLightFlags(lightUi));

        }
    }
    public static void enableLightBars(Activity activity) {
        setLightBars(activity, true);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setStatusBarFont(activity, true);
    }

    public static void setStatusBarLightFont(Activity activity) {
        setStatusBarFont(activity, false);
    }

    private static void setStatusBarFont(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            // Unlike setLightBars, this reads the current flags and flips only LIGHT_STATUS_BAR,
            // so other flags such as fullscreen layout are kept.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static int buildFullscreenFlags(boolean fullScreenLayout) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags |= fullScreenLayout ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0;
        return flags;
    }
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        @SuppressLint("InternalInsetResource")
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen does not exist, in which case the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    public static void watchKeyboard(Activity activity) {

        // A one-element array lets the listener lambda change the last seen frame height between
        // layout passes.
        final int[] keyboardHeight = new int[1]; // 默认为0
        FrameLayout content = activity.findViewById(android.R.id.content);     // 获取id为content的那个布局
        // The content view must already have a child whose layout params are FrameLayout params.
        // The listener then runs on every global layout of that child.
        View contentView = content.getChildAt(0);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustLayoutForKeyboard(contentView, keyboardHeight, content, frameLayoutParams));
    }

    public static boolean isDarkMode(Context context) {
        // Any night mode other than YES, including an undefined one, counts as not dark.
        int flag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return flag == Configuration.UI_MODE_NIGHT_YES;
    }
    public static void keepImmersiveOnVisibilityChange(Activity activity) {
        if (activity == null) {
            return;
        }
        setImmersiveFlags(activity);
        // Whenever the system changes bar visibility, for example by showing the bars after a
        // swipe, the immersive flags are applied again.
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int flags) {
                reapplyImmersive(activity);
            }
        });
    }
    public static boolean hasNavigationBar(Activity activity) {
        WindowManager windowManager = activity.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = activity.getWindow().getDecorView();
        Configuration conf = activity.getResources().getConfiguration();
        // In landscape, a bar is assumed when the content width differs from the real display
        // width. In portrait, it is assumed when the visible frame ends above the bottom of the
        // display.
        if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            if (point.x != contentView.getWidth()) {
                return true;
            }
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != point.y) {
                return true;
            }

        }
        return false;
    }
    public static int[] getViewRect(View view) {

        int[] rect = new int[4];
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect[0] = location[0];  // left
        rect[1] = location[1];  // top

        // Measuring with UNSPECIFIED on both axes gives the size the view wants, not its laid-out
        // size. The result is {left, top, right, bottom} in screen coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rect[2] = rect[0] + view.getMeasuredWidth();    // right
        rect[3] = rect[1] + view.getMeasuredHeight();   // bottom

        return rect;
    }


}
