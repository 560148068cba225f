package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.fragment.OptionalNewsFragment;
import com.fentalor.stock.module.information.fragment.RecommendNewsFlash;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.basic.model.optstock.api.OptGetResponse;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.misavex.GotoIntentResolver;
import app.network.NetworkClientManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** The information centre's lists, through the news tab's pages. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Before
    public void startAndRestart() throws Exception {
        Jobs.loginWithServedFeatures(); // the served function list gives the news pages
    }

    /** The flash news page, opened by its route, lists each of its market's items once; the US radio shows the US items. */
    @Test
    public void flashNewsListsItsMarketsItemsOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://flash_news"); // the route opens the news tab's flash page at once
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        View flash = shownPage(main.get(), WeekNewsFragment.class);
        RecyclerView list = flash.findViewById(R.id.mRecyclerView);
        // the page asks for its first page more than once (its market tab's check, its showing): the market changes once every answer is in
        Jobs.waitUntil(() -> titles(list).equals("Harbour Lights lifts dividend after record quarter|Kowloon Ferry Energy signs long-term gas contract|")
                && requestsUnderWay() == 0);
        flash.findViewById(R.id.radio_us).performClick();
        Jobs.waitUntil(() -> titles(list).equals("Northwind Devices unveils low-power chip line|Bluefin Logistics cuts guidance on weaker freight rates|"));
    }

    /** The watchlist news page, the news tab's last, lists the news about the stocks in the user's watchlist. */
    @Test
    public void watchlistNewsListsItsStocksNews() {
        SingleManager.getOptStockManager().addStock(0, new Stock("hk", "00801"));
        Jobs.waitUntil(() -> {
            OptGetResponse served = Jobs.await(new OptLoader().getStocksFromNet(0)).getData();
            return served != null && served.group != null && served.group.get(0).list.stream().anyMatch(s -> s.getId().equals("hk00801")); // the account may hold the visitor's list already
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.getSupportFragmentManager().findFragmentByTag("info").requireView().findViewById(R.id.viewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shownPage(main, OptionalNewsFragment.class).findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> titles(list).equals("Harbour Lights lifts dividend after record quarter|"));
    }

    /** The US news page keeps its news when the user pulls up past its last item and no older ones are served. */
    @Test
    public void usNewsKeepsItsItemsAtTheEnd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.getSupportFragmentManager().findFragmentByTag("info").requireView().findViewById(R.id.viewPager);
        pages.setCurrentItem(1); // the US page follows the recommended one
        shadowOf(Looper.getMainLooper()).idle();
        View us = shownPage(main, RecommendNewsFlash.class);
        RecyclerView list = us.findViewById(R.id.mNewsRecyclerView);
        String served = "Northwind Devices unveils low-power chip line|Bluefin Logistics cuts guidance on weaker freight rates|";
        Jobs.waitUntil(() -> titles(list).equals(served) && requestsUnderWay() == 0);
        SmartRefreshLayout pull = us.findViewById(R.id.refreshLayout);
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 500, 900, 0));
        assertEquals(RefreshState.Loading, pull.getState());
        Jobs.waitUntil(() -> pull.getState() == RefreshState.None);
        assertTrue("the news list gave way to the empty state", list.isShown());
        assertEquals(served, titles(list));
    }

    private static View shownPage(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("info").getChildFragmentManager().getFragments())
            if (page.isInstance(f) && f.isResumed()) return f.requireView();
        return null;
    }

    /** The app's requests still under way (its clients share one OkHttp dispatcher). */
    private static int requestsUnderWay() {
        try {
            java.lang.reflect.Field client = NetworkClientManager.class.getDeclaredField("proxyClient");
            client.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) client.get(NetworkClientManager.getInstance())).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String titles(RecyclerView list) {
        View screen = list.getRootView(); // laid out as the phone's screen lays out the page
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2400);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(((TextView) list.getChildAt(i).findViewById(R.id.news_title_tv)).getText()).append('|');
        return sb.toString();
    }
}
