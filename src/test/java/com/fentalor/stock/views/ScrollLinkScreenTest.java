/*
 * Opens the HK main-board rank list through the app's goto-link routing and checks the scroll link
 * between title and rows. Dragging the HVScrollLayout title must scroll every visible row's
 * columns by the same amount, and both stop at the title's maximum offset. Rows load from the
 * server started for the class, so the test first polls the main looper until at least two rows
 * are bound.
 */
package com.fentalor.stock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.misavex.GotoIntentResolver;

/** The scroll-linked title and rows of a screen as the app opens it, on the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ScrollLinkScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        com.fentalor.stock.jobs.Jobs.startServer();
    }

    @Test
    public void rankListRowsFollowTheTitle() throws Exception {
        // The link resolves to an Intent whose component names the screen class, and the activity
        // is built from that class, so the test opens whichever screen the route maps to.
        Intent route = GotoIntentResolver.buildIntent(RuntimeEnvironment.getApplication(),
                "fentaLor-goto://market_rank?rankType=commonRank&market=hk&rankCode=MAIN_ALL");
        Activity screen = Robolectric.buildActivity(
                Class.forName(route.getComponent().getClassName()).asSubclass(Activity.class), route).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Polls up to 600 times, each pass 20 ms of looper time plus 20 ms of real time (about 12
        // s in all), so the response can arrive and its rows get laid out. The loop ends as soon
        // as two rows exist.
        for (int i = 0; i < 600 && list.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        HVScrollLayout title = screen.findViewById(R.id.recycler_view_title);
        View titleScroll = title.findViewById(R.id.hvs_title_scrollview);
        // The title must be able to scroll more than 100 px, or the 100 px drag below would be
        // clamped short.
        assertTrue(title.getScrollXOffsetMax() > 100);
        // a drag to the left on the title moves its columns and every row's columns by the same distance
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250));
        // From x 250 to x 150 is a 100 px drag to the left, hence the scroll of 100 expected on
        // the title and on each row.
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150));
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150));
        assertEquals(100, titleScroll.getScrollX());
        assertTrue(list.getChildCount() >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(100, list.getChildAt(i).findViewById(R.id.scroll_layout).getScrollX());
            // each row's column stays under its title column
            assertEquals(x(title.findViewById(R.id.roc_tv)), x(list.getChildAt(i).findViewById(R.id.roc_tv)));
        }
        // past the end: the title and the rows stop at the title's last column
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250));
        // A move from 250 to -5000 is 5250 px, far past the range, so the offset is clamped. No up
        // event follows, so the checks read the state mid-drag.
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -5000));
        View lastRow = list.getChildAt(list.getChildCount() - 1);
        assertEquals(title.getScrollXOffsetMax(), lastRow.findViewById(R.id.scroll_layout).getScrollX());
        assertEquals(x(title.findViewById(R.id.pb_ratio_tv)), x(lastRow.findViewById(R.id.pb_ratio_tv)));
    }

    private static int x(View v) {
        int[] at = new int[2];
        // Screen x is compared, so a row's column lines up with its title column only when both
        // the scroll offsets and the layouts agree.
        v.getLocationOnScreen(at);
        return at[0];
    }

    private static MotionEvent touch(int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Every event takes the current time as both down and event time and a y of 10. Only x
        // varies, which is all a horizontal drag needs.
        return MotionEvent.obtain(t, t, action, x, 10, 0);
    }
}

