/*
 * Checks the main screen under Robolectric. The bottom bar shows one tab fragment at a time, and
 * the Me tab lays its rows out from top to bottom. The watchlist and market rows are compared with
 * quotes fetched directly from the server that Jobs starts. quotes posts stock ids to the detail
 * endpoint, capChange turns the answer into the expected percentage, and percent waits for a row
 * to show a percentage before reading it. After each test the app is restarted with an empty
 * navigation config.
 */
package com.fentalor.stock.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.jobs.Jobs;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.quote.optional.OptStockManager;
import app.util2.SharedPrefsHolder;

/** Tapping the bottom bar shows the tab's page and hides the others. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        com.fentalor.stock.jobs.Jobs.startServer();
    }

    private static String shownTab(MainActivity activity) {
        // Every fragment is scanned and the tag of the last one not hidden is kept; if several are
        // visible the last one wins, and if none is visible the result is null.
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
        // Buttons and tags pair up by index; the loop ends on the watchlist button, so the screen
        // returns to the tab it started on.
        int[] buttons = {R.id.radio_market, R.id.radio_info, R.id.radio_trade, R.id.radio_mine, R.id.radio_optional};
        String[] tags = {"market", "info", "trade", "me", "price"};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) activity.findViewById(buttons[i])).performClick();
            // Idling lets the tab switch posted by the click finish before the tag is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tags[i], shownTab(activity));
        }
    }

    /** The Me tab shows its rows' words, one row under another. */
    @Test
    public void meTabRowsShowTheirWords() {
        // With the user info cleared, the Me tab opens logged out, which is the state where the
        // login-or-register row is shown.
        SingleManager.getUserInfo().clearUserInfo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.radio_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = activity.getSupportFragmentManager().findFragmentByTag("me").requireView();
        // below holds the bottom edge of the previous row, and each row's top must be at or below
        // it. For example, a row at y 300 with height 48 sets below to 348.
        int below = 0;
        for (int word : new int[] {R.string.mine_login_or_register, R.string.mine_feedback, R.string.go_setting}) {
            ArrayList<View> found = new ArrayList<>();
            me.findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
            int[] at = new int[2];
            found.get(0).getLocationInWindow(at);
            assertTrue(activity.getString(word) + " at " + at[1], found.get(0).isShown() && found.get(0).getHeight() > 0 && at[1] >= below);
            below = at[1] + found.get(0).getHeight();
        }
    }

    /** The stand-in's quotes of the stocks (market + code). */
    private static JsonArray quotes(String... ids) throws Exception {
        JsonArray list = new JsonArray();
        // The first two characters of each id are the market and the rest is the symbol, so
        // hk00801 becomes market hk and symbol 00801.
        for (String id : ids) list.add(JsonParser.parseString("{\"market\":\"" + id.substring(0, 2) + "\",\"symbol\":\"" + id.substring(2) + "\"}"));
        // The host comes from the app.server.host property; setDoOutput makes the request a POST
        // carrying the JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server.host") + "/quotes-dataservice-app/api/v3/detail").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"list\":" + list + "}").getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Change % of the stocks' capitalisation (issued shares x price) since the previous close. */
    private static double capChange(JsonArray quotes) {
        // Sums price times issued shares, so larger issuers weigh more. For example, 2 shares at
        // 11 now and 10 before, plus 1 share at 20 both times, give 42 over 40, which is a 5%
        // change. An empty array gives 0 over 0, which is NaN.
        double now = 0, prev = 0;
        for (JsonElement e : quotes) {
            JsonObject q = e.getAsJsonObject().getAsJsonObject("quote_data");
            double shares = e.getAsJsonObject().getAsJsonObject("stock").getAsJsonObject("info").get("issued_share").getAsDouble();
            now += q.get("now").getAsDouble() * shares;
            prev += q.get("pclose").getAsDouble() * shares;
        }
        return (now / prev - 1) * 100;
    }

    /** The text of view id in the row that shows label ("" while there is none). */
    private static String beside(View root, String label, int id) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches the label as a case-insensitive substring and only the first
        // match is used. The walk climbs its parents until one contains the id, and it yields an
        // empty string if the root is reached first.
        View row = found.isEmpty() ? null : found.get(0);
        while (row != null && row.findViewById(id) == null) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static double percent(View root, String label, int id) {
        // Text is parsed only once it reads as a signed decimal percentage, so +1.25% gives 1.25
        // and placeholder text is never parsed.
        Jobs.waitUntil(() -> beside(root, label, id).matches("[+-]?\\d+\\.\\d+%"));
        return Double.parseDouble(beside(root, label, id).replace("%", ""));
    }

    @After
    public void forgetFeatures() throws Exception {
        // An empty config undoes the features the watchlist test turns on, so they do not carry
        // over to whichever test runs next.
        com.fentalor.stock.jobs.Jobs.restart(new NavigationConfigResponse());
    }

    /**
     * After the restart that the served function list asks for, the watchlist's index rows (seeded at a first
     * start) and the market tab's hot industries move with their members' capitalisation; a plate's leader is
     * its member with the largest change.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // a phone tall enough to lay out every watchlist row the first start seeds
    public void indicesAndPlatesFollowTheirMembers() throws Exception {
        // A first start has to happen before restartOnServedFeatures brings the app up again on
        // the served function list.
        Robolectric.buildActivity(MainActivity.class).setup();
        com.fentalor.stock.jobs.Jobs.restartOnServedFeatures();
        SharedPrefsHolder.getPrefs().putBoolean("init_launch", true); // the flag outlives the app between test methods
        // A new OptStockManager replaces the registered one before the activity under check is
        // built.
        SingleManager.putSingle(new OptStockManager());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Each index must match the capitalisation change of its three members to within 0.05
        // points, which allows for the two decimals the row shows.
        assertEquals(capChange(quotes("hk00801", "hk02288", "hk03906")), percent(root, "Hang Seng Index", R.id.tv_index), 0.05);
        assertEquals(capChange(quotes("usNRTH", "usQVOL", "usBLUF")), percent(root, "Nasdaq 100", R.id.tv_index), 0.05);

        ((RadioButton) activity.findViewById(R.id.radio_market)).performClick();
        JsonArray transport = quotes("hk00801", "hk02288");
        assertEquals(capChange(transport), percent(root, "Transport", R.id.tv_roc), 0.05);
        // The leader starts as the first member and is replaced only by a strictly larger roc, so
        // on a tie the earlier member stays.
        JsonObject lead = transport.get(0).getAsJsonObject();
        for (JsonElement e : transport) {
            if (e.getAsJsonObject().getAsJsonObject("quote_data").get("roc").getAsDouble() > lead.getAsJsonObject("quote_data").get("roc").getAsDouble()) lead = e.getAsJsonObject();
        }
        assertEquals(lead.getAsJsonObject("stock").get("name").getAsString(), beside(root, "Transport", R.id.tv_stock_name));
        assertEquals(lead.getAsJsonObject("quote_data").get("roc").getAsDouble(), percent(root, "Transport", R.id.tv_stock_percent), 0.05);
    }
}
