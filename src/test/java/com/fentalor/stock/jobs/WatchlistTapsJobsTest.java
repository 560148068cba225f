/*
 * Checks that the watchlist tab's title search icon and its add-stock row answer a real finger:
 * the touch goes in at the view's centre on screen, not through performClick. Because of this, a
 * control that is laid out with no size, or that another view covers, fails the test. Each test
 * builds MainActivity against the server started once for the class and taps the control. It then
 * reads the next activity Robolectric recorded as started and checks its class and extras.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.search.SearchAllActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watchlist tab's controls as a finger finds them on the laid-out screen (issue 33: they had no size). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WatchlistTapsJobsTest {

    /**
     * Runs once before any test in the class, so the screens built below can load their data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** A tap on the middle of the view where the screen draws it: it reaches whatever is there. */
    static void tap(View v) {
        // getLocationInWindow gives the top-left corner in window coordinates, the same frame in
        // which the root view's dispatchTouchEvent reads x and y.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Half the width and half the height aim at the centre: a 40 by 40 view at (300, 20) is
        // tapped at (320, 40).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching from the root lets the hierarchy hit-test the point, so the touch reaches
        // whatever lies there, which may not be v.
        View screen = v.getRootView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down and keeps the same down time, which completes a
        // click gesture.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handler and the activity start it posts, so the caller's
        // getNextStartedActivity sees the intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleSearchIconOpensSearch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.search_iv));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(SearchAllActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addRowOpensStockSearchForItsGroup() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        // The add row shows only once the list has been filled, so the tap waits until it exists.
        Jobs.waitUntil(() -> rows.findViewById(R.id.tv_add_stock) != null);
        tap(rows.findViewById(R.id.tv_add_stock));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the default when the extra is absent, so reading 0 means the intent names group 0
        // itself.
        assertEquals(0, next.getIntExtra("group_id", -1));
    }
}
