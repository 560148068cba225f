/*
 * Checks quote screens that depend on served series and on kinds of security: option search into
 * the T chain, the HK ETF rank, the time-share line, the multi K-line page, the US market's index
 * row, stock news, price warnings and picture search. Shared helpers find views by type and
 * predicate, open the activity a screen has just started, and lay lists out so their rows exist as
 * children. Several tests read private fields by reflection to reach chart data and screen state.
 * find is package-level and is also used by the extras test class.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.option.OptionChainActivity;
import com.fentalor.stock.module.option.adapter.OptionTChainAdapter;
import com.fentalor.stock.module.quote.MultiKlineActivity;
import com.fentalor.stock.module.quote.market.HkEtfRankActivity;
import com.fentalor.stock.module.quote.market.StockRankListFragment;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.search.PhotoReviewActivity;
import com.fentalor.stock.module.quote.stockquote.MyWarningActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.port.fragment.NewsFragment;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.model.http.api.stock.remind.request.AddStockRemindRequestBody;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import app.seltalix.SeltaLixChart;
import app.util2.SharedPrefsHolder;
import quote.QuotePoint;

/** Options, kinds of stock and the quote screens that read the stand-in's series, news and warnings. */
@RunWith(RobolectricTestRunner.class)
public class QuoteKindsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        if (type.isInstance(root) && which.test((T) root)) return (T) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, which);
            if (found != null) return found;
        }
        return null;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Activity started(Activity host) throws Exception {
        // Consumes the next intent the shadow recorded and builds the activity its component
        // names. When nothing was started, next is null and the call fails with
        // NullPointerException.
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The time-share chart's points of the stock detail page. */
    static QuotePoint[] line(Activity detail) {
        // Returns null while the view, the chart or its data is missing, so callers can poll it.
        // Otherwise it returns the first series, where minutes not yet drawn are null slots.
        View view = detail.findViewById(R.id.time_sharing_view);
        try {
            java.lang.reflect.Field chart = SeltaLixView.class.getDeclaredField("chart");
            chart.setAccessible(true);
            SeltaLixChart c = view == null ? null : (SeltaLixChart) chart.get(view);
            return c == null || c.getData() == null ? null : c.getData().nodes[0];
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void optionSearchOpensTheChainOfTheStock() throws Exception {
        Jobs.login();
        Activity search = QuoteScreenJobsTest.open("fentaLor-goto://option_search");
        EditText key = search.findViewById(R.id.search_key_et);
        // Typing the code fills the suggestion list, and exactly one match is awaited before the
        // search is sent.
        key.setText("NRTH");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // The IME search action starts the chain screen, whose intent is then built into an
        // activity.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityController<OptionChainActivity> opened = Robolectric.buildActivity(OptionChainActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        Activity chain = opened.get();
        // the screen asks for the expiries with a 300 ms timeout, which a start under Robolectric or a loaded machine can outlast:
        // while none have come a second on (the answer or the timeout is in by then), back on the screen it asks again
        int[] polls = {0};
        Jobs.waitUntil(() -> {
            RecyclerView dates = chain.findViewById(R.id.option_date_list);
            if (dates != null && dates.getAdapter().getItemCount() > 0) return true;
            // Every 25th poll pauses and resumes the screen, which makes it ask for the expiries
            // again.
            if (++polls[0] % 25 == 0) opened.pause().resume();
            return false;
        });
        // the T chain: a call and a put per strike, 165 to 205 around NRTH's 187.20
        Jobs.waitUntil(() -> find(decor(chain), RecyclerView.class, r -> r.getAdapter() instanceof OptionTChainAdapter
                && ((OptionTChainAdapter) r.getAdapter()).getItems().size() > 0) != null);
        OptionTChainAdapter rows = (OptionTChainAdapter) find(decor(chain), RecyclerView.class, r -> r.getAdapter() instanceof OptionTChainAdapter).getAdapter();
        // Strikes from 165 to 205 in steps of 5 give 9 rows, so row 4 is the 185 strike.
        assertEquals(9, rows.getItems().size());
        assertEquals(165, rows.getItems().get(0).getStrikePrice(), 0);
        assertEquals(205, rows.getItems().get(8).getStrikePrice(), 0);
        assertTrue(rows.getItems().get(4).getCall().getLatestPrice() > 0);
        // A put at the lowest strike must cost less than a put at the highest strike.
        assertTrue(rows.getItems().get(0).getPut().getLatestPrice() < rows.getItems().get(8).getPut().getLatestPrice());
    }

    @Test
    public void etfRankListsOnlyEtfs() {
        HkEtfRankActivity etfs = Robolectric.buildActivity(HkEtfRankActivity.class).setup().get();
        StockRankListFragment all = (StockRankListFragment) etfs.getSupportFragmentManager().getFragments().get(0);
        // The rank list is null or empty until the first page loads.
        Jobs.waitUntil(() -> all.getRankAdapter().getRankList() != null && !all.getRankAdapter().getRankList().isEmpty());
        Set<String> codes = new HashSet<>();
        all.getRankAdapter().getRankList().forEach(q -> codes.add(q.market + q.code));
        // Keys are the market plus the code, such as "hk02810". The set must hold exactly these
        // two, so any other entry in the list fails.
        assertEquals(Set.of("hk02810", "hk07520"), codes);
    }

    @Test
    public void timeShareFollowsServedMinutes() throws Exception {
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=00801");
        // A set slot at index 30 means at least 31 minutes have been drawn.
        Jobs.waitUntil(() -> line(detail) != null && line(detail)[30] != null);
        Map<Long, Double> drawn = new HashMap<>();
        // Maps each drawn minute's time to its price, skipping null slots.
        for (QuotePoint p : line(detail)) if (p != null) drawn.put(p.time, p.price);
        JsonElement served = JsonParser.parseString(new String(new URL(System.getProperty("app.server.host")
                + "/quotes-dataservice-app/api/v3/seltalix?market=hk&symbol=00801&days=1").openStream().readAllBytes(), StandardCharsets.UTF_8));
        int same = 0;
        Set<Double> prices = new HashSet<>();
        for (JsonElement p : served.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            Double price = drawn.get(p.getAsJsonObject().get("time").getAsLong());
            // The Double is unboxed, so this is exact numeric equality for each minute.
            if (price != null && price == p.getAsJsonObject().get("price").getAsDouble()) same++;
            prices.add(price);
        }
        // At least 30 minutes must match exactly, and more than 5 distinct values show the line is
        // not flat. A served time that is not drawn adds null to the set, which counts once.
        assertTrue(same >= 30);
        assertTrue(prices.size() > 5);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void multiKlineHasTheNewestBar() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiKlineActivity.Companion.start(host, new ArrayList<>(List.of(new Stock("hk", "00801"))));
        ActivityController<MultiKlineActivity> page = Robolectric.buildActivity(MultiKlineActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Activity multi = page.get();
        View view = multi.findViewById(R.id.multi_kline_view);
        // The series list is read once by reflection, and the wait below polls that same object.
        java.lang.reflect.Field field = view.getClass().getDeclaredField("series");
        field.setAccessible(true);
        List<List<KLineData>> series = (List<List<KLineData>>) field.get(view);
        Jobs.waitUntil(() -> !series.isEmpty() && series.get(0) != null && !series.get(0).isEmpty());
        List<KLineData> bars = series.get(0);
        // The server time from the stub.server.time property, taken in the Hong Kong zone, gives
        // today's date.
        LocalDate today = Instant.parse(System.getProperty("stub.server.time")).atZone(ZoneId.of("Asia/Hong_Kong")).toLocalDate();
        // Dividing the newest bar's time by 10^9 leaves its yyyyMMdd digits, which must equal
        // today's date without dashes.
        assertEquals(today.toString().replace("-", ""), String.valueOf(bars.get(bars.size() - 1).getTime() / 1_000_000_000L));
        // Exactly 220 bars are expected for the stock.
        assertEquals(220, bars.size());
        // started again for 02288: the open page (singleTop) takes the new intent and charts that stock only
        MultiKlineActivity.Companion.start(host, new ArrayList<>(List.of(new Stock("hk", "02288"))));
        page.newIntent(shadowOf(host).getNextStartedActivity());
        java.lang.reflect.Field shown = view.getClass().getDeclaredField("stocks");
        shown.setAccessible(true);
        List<Stock> stocks = (List<Stock>) shown.get(view);
        // Waits until the stocks list changes or the page finishes, so a page that closed on the
        // new intent fails the assert below instead of timing out.
        Jobs.waitUntil(() -> multi.isFinishing() || !stocks.equals(List.of(new Stock("hk", "00801"))));
        assertFalse(multi.isFinishing());
        assertEquals(List.of(new Stock("hk", "02288")), stocks);
    }

    @Test
    public void usMarketShowsSp500Level() throws Exception {
        Jobs.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // the market pages follow the broker's features, which the app takes up at its next start
        Jobs.waitUntil(() -> SharedPrefsHolder.getPrefs().getRawString("KEY_NAVIGATION_CONFIG_" + EnvManager.getEnvName()) != null);
        try {
            main.pause().stop().destroy(); // the restart ends the first start's MainActivity (singleTask: one at a time)
            Jobs.restart(null);
            main = Robolectric.buildActivity(MainActivity.class).setup();
            // After the restart, the US market link must resolve. The intent it starts is then
            // delivered to the new MainActivity.
            assertTrue(app.misavex.GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_usmarket"));
            main.newIntent(shadowOf(main.get()).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pages = main.get().getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
            View us = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).requireView();
            Jobs.waitUntil(() -> {
                RecyclerView top = find(us, RecyclerView.class, r -> r.getAdapter() instanceof MarketTopAdapter && r.getChildCount() > 0);
                // A price made only of digits, dots and commas means a real value has replaced a
                // placeholder such as "--".
                return top != null && ((TextView) top.getChildAt(0).findViewById(R.id.tv_price)).getText().toString().matches("[0-9.,]+");
            });
            View first = find(us, RecyclerView.class, r -> r.getAdapter() instanceof MarketTopAdapter).getChildAt(0);
            // The name in the first row of the index list must equal the basic_usSPX string
            // resource.
            assertEquals(main.get().getString(R.string.basic_usSPX), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            // The finally block restores the empty feature config even when an assert fails, so
            // later tests start without the served features.
            Jobs.restart(new NavigationConfigResponse());
        }
    }

    @Test
    public void stockNewsRowShowsTimeAndOpensDetail() throws Exception {
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=00801");
        Jobs.waitUntil(() -> news(((FragmentActivity) detail).getSupportFragmentManager().getFragments()) != null);
        // find with r -> true takes the first RecyclerView in the news fragment's view, which is
        // laid out so its rows exist.
        RecyclerView list = laidOut(find(news(((FragmentActivity) detail).getSupportFragmentManager().getFragments()).requireView(), RecyclerView.class, r -> true));
        Jobs.waitUntil(() -> laidOut(list).getChildCount() > 0);
        // The regex matches "--" or the empty string, so the row's time must be some other text.
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.tv_news_time)).getText().toString().matches("--|"));
        list.getChildAt(0).performClick();
        Activity info = started(detail);
        // Clicking the row passes the news id under key_news_id to the started activity.
        assertEquals("N1001", info.getIntent().getStringExtra("key_news_id"));
        assertFalse(info.isFinishing());
    }

    static Fragment news(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Only added fragments are searched further down. A NewsFragment without a view is
            // skipped, so the caller always gets one whose list it can lay out.
            Fragment found = f instanceof NewsFragment ? f : f.isAdded() ? news(f.getChildFragmentManager().getFragments()) : null;
            if (found != null && found.getView() != null) return found;
        }
        return null;
    }

    /** Rows of a list that the host left without room: laid out on a phone's screen. */
    static RecyclerView laidOut(RecyclerView list) {
        // The height is exactly 1920 here, against 6000 in the extras test class's helper, so only
        // a screen's worth of rows is created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void deletingByStockRemovesItsWarnings() throws Exception {
        Jobs.login();
        AddStockRemindRequestBody rule = new AddStockRemindRequestBody();
        rule.setStockMarket("hk");
        rule.setStockCode("00801");
        rule.setConditionShowType(1);
        rule.setConditionValue(400);
        rule.setNotifyType(1);
        rule.setStatus(2);
        // The warning is created through the loader first, so the alerts screen opens with one
        // row.
        Jobs.await(new NewsHttpLoader().stockPriceWarning(rule));
        // "My alerts": the stock's delete button, confirmed
        MyWarningActivity mine = Robolectric.buildActivity(MyWarningActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> laidOut(list).getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.warning_del_iv).performClick();
        // Jobs.dialog with an always-true filter takes the first dialog shown, here the delete
        // confirmation.
        Jobs.dialog(d -> true).findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The server's warning list must be empty as well, not only the screen's adapter.
        assertTrue(Jobs.await(new NewsHttpLoader().getAllWarnings()).getData().getStockList().isEmpty());
    }

    @Test
    public void pictureSearchFinishesWithNoStocksFound() throws Exception {
        Jobs.login();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // The photo file holds only four bytes, and the test expects no stock to be found from it.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        AlbumFile file = new AlbumFile();
        file.setPath(photo.getPath());
        PhotoReviewActivity review = Robolectric.buildActivity(PhotoReviewActivity.class,
                PhotoReviewActivity.newIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(file)))).setup().get();
        java.lang.reflect.Field retry = PhotoReviewActivity.class.getDeclaredField("buttonHolder"), login = PhotoReviewActivity.class.getDeclaredField("loginButtonHolder");
        retry.setAccessible(true);
        login.setAccessible(true);
        // Either holder being set means the result is in. With the user logged in, the retry
        // holder is expected and the login holder is not.
        Jobs.waitUntil(() -> get(retry, review) != null || get(login, review) != null);
        assertNotNull(get(retry, review));
        assertNull(get(login, review));
    }

    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            // Wraps the checked exception, so get can be called inside a waitUntil lambda.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
