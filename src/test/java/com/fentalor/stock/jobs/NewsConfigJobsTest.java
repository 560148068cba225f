/*
 * Exercises news, served features and app updates through the screens that show them. Before each
 * test the app logs in with the served function list and a fresh MainActivity is built. After each
 * test an empty navigation config is put back, so features do not leak into other tests. The tests
 * check the A-share news rows and the article one opens, the screens the features turn on, and the
 * About screen's update flow through to a finished download.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.information.fragment.RecommendNewsFlash;
import com.fentalor.stock.module.quote.market.CNSharesFragment;
import com.fentalor.stock.module.user.AboutActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News lists, the broker's function list and the app update, each through the screens that show them. */
@RunWith(RobolectricTestRunner.class)
public class NewsConfigJobsTest {
    /**
     * Rebuilt before each test, after the served features are in place.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** The app after its first start took up the served function list and restarted. */
    @Before
    public void startAndRestart() throws Exception {
        Jobs.loginWithServedFeatures();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void forgetFeatures() throws Exception {
        // An empty config stands for no served features.
        Jobs.restart(new NavigationConfigResponse());
    }

    /** The Shanghai and Shenzhen news tab lists the news about A-shares with their times; a row opens the article. */
    @Test
    public void marketNewsTabShowsRowsWithTimesThatOpenTheirDetail() {
        main.findViewById(R.id.radio_info).performClick();
        // The tab switch runs through posted work, which idling completes.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment info = main.getSupportFragmentManager().findFragmentByTag("info");
        ViewPager pages = info.requireView().findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // The tab is found by its title, so a change in tab order does not break the test.
            if (main.getString(R.string.tab_news_cn).contentEquals(pages.getAdapter().getPageTitle(i))) pages.setCurrentItem(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecommendNewsFlash cn = null;
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            // The news flash fragment for the CN tab is the resumed one with tab id 1003; others
            // may still be held by the pager.
            if (f instanceof RecommendNewsFlash && f.isResumed() && f.requireArguments().getInt("key_tab_id") == 1003) cn = (RecommendNewsFlash) f;
        }
        RecyclerView list = cn.requireView().findViewById(R.id.mNewsRecyclerView);
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that child 0 exists to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("Yangtze Grain and Pearl River Motors join connect list", ((TextView) row.findViewById(R.id.news_title_tv)).getText().toString());
        // The time is only checked to be present.
        assertFalse(((TextView) row.findViewById(R.id.news_times_tv)).getText().toString().isEmpty());
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the served news id to the detail activity.
        assertEquals("N1004", detail.getStringExtra("key_news_id"));
    }

    /** The served features give the A-share page on the market tab, the fund tab, and the skin and classic quote settings. */
    @Test
    public void servedFeaturesShowTheirScreens() {
        main.findViewById(R.id.radio_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
        boolean cn = false;
        // The A-share page is looked for anywhere in the market pager.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) cn |= ((FragmentPagerAdapter) pages.getAdapter()).getItem(i) instanceof CNSharesFragment;
        assertTrue(cn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_fund).getVisibility());
        main.findViewById(R.id.radio_fund).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the fund tab must add and show the fragment tagged fund.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fund").isVisible());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.skin_setting).getVisibility());
        // The skin and quote settings rows show only when the features are served.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.quote_setting).getVisibility());
    }

    /** About: the update check finds the stand-in's newer release and says so; its file downloads. */
    @Test
    public void updateDownloadsTheRelease() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView check = about.findViewById(R.id.tv_version_op);
        // The check runs on opening; the wait ends once the text reports a newer version.
        Jobs.waitUntil(() -> check.getText().toString().startsWith("New version"));
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(about).getNextStartedActivity();
        // The update dialog is built from the intent About started.
        Activity dialog = Robolectric.buildActivity(com.fentalor.stock.module.update.view.UpdateDialogActivity.class, intent).setup().get();
        dialog.findViewById(R.id.tv_update).performClick(); // the tip's update: the download view
        dialog.findViewById(R.id.tv_update).performClick(); // start the download
        TextView progress = dialog.findViewById(R.id.tv_progress);
        // Done once the progress text shows the download success string.
        Jobs.waitUntil(() -> progress.getText().toString().equals(dialog.getString(R.string.update_download_success)));
    }
}
