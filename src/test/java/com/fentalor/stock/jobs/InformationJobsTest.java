package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.common.EnvManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.misavex.GotoIntentResolver;
import app.util2.SharedPrefsHolder;

/** The information centre's lists, through the news tab's pages. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** The flash news page, opened by its route, lists each of its market's items once; the US radio shows the US items. */
    @Test
    public void flashNewsListsItsMarketsItemsOnce() throws Exception {
        Jobs.login();
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts
        Jobs.waitUntil(() -> SharedPrefsHolder.getPrefs().getRawString("KEY_NAVIGATION_CONFIG_" + EnvManager.getEnvName()) != null);
        Jobs.restart(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://flash_news"); // the route opens the news tab's flash page at once
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment info = main.get().getSupportFragmentManager().findFragmentByTag("info");
        View flash = null;
        for (Fragment f : info.getChildFragmentManager().getFragments()) if (f instanceof WeekNewsFragment && f.isResumed()) flash = f.requireView();
        RecyclerView list = flash.findViewById(R.id.mRecyclerView);
        Jobs.waitUntil(() -> titles(list).equals("Harbour Lights lifts dividend after record quarter|Kowloon Ferry Energy signs long-term gas contract|"));
        flash.findViewById(R.id.radio_us).performClick();
        Jobs.waitUntil(() -> titles(list).equals("Northwind Devices unveils low-power chip line|Bluefin Logistics cuts guidance on weaker freight rates|"));
    }

    private static String titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(((TextView) list.getChildAt(i).findViewById(R.id.news_title_tv)).getText()).append('|');
        return sb.toString();
    }
}
