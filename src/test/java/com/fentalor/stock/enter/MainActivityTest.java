package com.fentalor.stock.enter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping the bottom bar shows the tab's page and hides the others. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        com.fentalor.stock.jobs.Jobs.startServer();
    }

    private static String shownTab(MainActivity activity) {
        String shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = f.getTag();
            }
        }
        return shown;
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("price", shownTab(activity));
        int[] buttons = {R.id.radio_market, R.id.radio_info, R.id.radio_trade, R.id.radio_mine, R.id.radio_optional};
        String[] tags = {"market", "info", "trade", "me", "price"};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) activity.findViewById(buttons[i])).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tags[i], shownTab(activity));
        }
    }
}
