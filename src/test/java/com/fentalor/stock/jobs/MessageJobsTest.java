/*
 * Robolectric tests that drive the message and settings screens against the stub server. The
 * screens are checked through their views, and the results are checked through what the server
 * stored or now serves. The feedback, warning and settings tests log in first through Jobs.login.
 * The crypto tab test starts MainActivity, waits for the served function list, restarts on it and
 * finally restarts on an empty config. find searches a view tree for the first TextView with
 * exactly the given text, which is how pushed bubbles and list rows are found.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.stockquote.WarningSetActivity;
import com.fentalor.stock.module.user.AreaCodeActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.user.MessageSettingsActivity;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.misavex.GotoIntentResolver;
import app.util2.CountryAreaUtil;

/** Messages: the crypto market tab, feedback, a price warning pushed and listed, message settings kept, the served country list. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Pre-order, depth first, so a parent that matches is returned before its children;
     * contentEquals compares characters only, so styled text still matches.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void cryptoTabAppearsOnTheMarketTab() throws Exception {
        // The market tabs follow the broker's features, which the app takes up at its next start.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the served function list is stored, then clears the cached configs and puts
        // in a new feature strategy, as the next start would.
        Jobs.restartOnServedFeatures();
        // The first MainActivity is destroyed before the second is built, since only one may exist
        // at a time.
        first.pause().stop().destroy(); // the restart ends the first start's MainActivity (singleTask: one at a time)
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_hkmarket"));
            // Hands the intent that the new MainActivity started back to it as a new intent, as a
            // singleTask activity would receive it.
            main.newIntent(shadowOf(main.get()).getNextStartedActivity());
            Jobs.waitUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("market") != null);
            ViewPager pager = main.get().getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
            // The crypto page is expected last among the market pager's pages.
            Jobs.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                    && string(R.string.digital_currency_title).contentEquals(pager.getAdapter().getPageTitle(pager.getAdapter().getCount() - 1)));
        } finally {
            // Runs even if the test fails, so later tests start on an empty config rather than the
            // served list.
            Jobs.restart(new NavigationConfigResponse());
        }
    }

    @Test
    public void feedbackIsSentShownAndKept() {
        Jobs.login();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = screen.findViewById(R.id.submit_btn);
        EditText advice = screen.findViewById(R.id.advise_et);
        // Typing and then clearing the text fires a change with empty content, so the disabled
        // state comes from the text watcher and not only from the initial layout.
        advice.setText("x");
        advice.setText("");
        assertFalse(submit.isEnabled()); // no advice, no submit
        advice.setText("The chart legend overlaps the price");
        submit.performClick();
        // Jobs.dialog skips the restart prompt, so only the success dialog ends the wait.
        Jobs.waitUntil(() -> Jobs.dialog(d -> string(R.string.feedback_success_info).contentEquals(d.getMessageText().getText())) != null);
        // The stub server must have stored the submitted text.
        assertTrue(server.stub.Messages.feedback().contains("The chart legend overlaps the price"));
    }

    @Test
    public void reachedPriceWarningIsPushedShownAndListed() {
        Jobs.login();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // the app's push connection is up (as the logged-in user) once a quote reaches it
        AtomicReference<Object> pushed = new AtomicReference<>();
        // Only quotes from the push source are taken, so a quote served over HTTP does not end the
        // wait early.
        QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildRealtimeStream(new SecuID("hk", "00801"), 1))
                .filter(DomainModelStream::isPushSource).subscribe(pushed::set);
        Jobs.waitUntil(() -> pushed.get() != null);
        // a new warning saved on the warning screen (switched on): price at or above 0.01, reached at once; the screen closes on the main one
        WarningSetActivity.launchWithFilter(main, new Stock("hk", "00801"), null, null, 1, "0.01", null);
        // Pausing the home screen and building the warning screen from the intent it started runs
        // the lifecycle that a real launch would run.
        home.pause();
        ActivityController<WarningSetActivity> set = Robolectric.buildActivity(WarningSetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ((TitleBar) set.get().findViewById(R.id.title_bar)).getRightView().performClick();
        Jobs.waitUntil(() -> set.get().isFinishing());
        // The lifecycle is reversed, so the main screen is in front when the push comes.
        set.pause();
        home.resume();
        // the bubble shows over the screen in front when the push comes (the closing one, if it comes first)
        String title = "Harbour Lights Holdings 00801";
        TextView[] bubble = new TextView[1];
        // A one-element array lets the lambda record which bubble it found; the main screen is
        // searched before the closing warning screen.
        Jobs.waitUntil(() -> (bubble[0] = find(main.getWindow().getDecorView(), title)) != null || (bubble[0] = find(set.get().getWindow().getDecorView(), title)) != null);
        ((View) bubble[0].getParent()).performClick();
        Jobs.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("key_url").endsWith("/webapp/market/msg-center.html"));
        // The warning must also be the first entry of the message list.
        MessageResponse listed = Jobs.await(new UserLoader().getMessageList(20, 0, true)).getData();
        assertEquals(title, listed.getMessageList().get(0).getTitle());
    }

    @Test
    public void messageSettingsAreKept() {
        Jobs.login();
        MessageSettingsActivity screen = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        CommonSettingItemSwitchView reset = screen.findViewById(R.id.switch_reset_trade_pwd);
        // The expected state is the opposite of the switch's current one, so the test works
        // whichever way the server last left it.
        boolean on = !reset.isChecked();
        reset.performClick();
        // Polls the server until it reports the new notice setting, 1 for on and 0 for off.
        Jobs.waitUntil(() -> Jobs.await(new UserLoader().getUserInfo()).getData().getResetTradePasswordNotice() == (on ? 1 : 0));
        // Logs in again so the new settings screen reads the setting from the server, not from the
        // earlier screen.
        Jobs.login();
        MessageSettingsActivity again = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        assertEquals(on, ((CommonSettingItemSwitchView) again.findViewById(R.id.switch_reset_trade_pwd)).isChecked());
    }

    @Test
    public void areaCodePickerListsTheServedCountries() {
        CountryAreaUtil.refreshCountryArea(); // as the app's start does (initSdk)
        // A version above zero means the served country list has been cached.
        Jobs.waitUntil(() -> CountryAreaUtil.getCachedCountryArea().getVersion() > 0);
        AreaCodeActivity screen = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list is measured and laid out on each poll, because rows are bound only after
        // layout; the row text holds a country name and its dialling code.
        Jobs.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return find(list, "Japan +81") != null;
        });
    }
}
