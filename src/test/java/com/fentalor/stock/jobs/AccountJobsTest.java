/*
 * Exercises account screens against the server that Jobs starts: password login, settings saved on
 * the server, the Me screen's quote rows, switching stored accounts, and the web screen's
 * certificate handling and JS bridge. Each test builds an activity with Robolectric and acts on
 * its views, or calls a private method by reflection. It then waits with Jobs.waitUntil until
 * server answers have arrived before it asserts. Jobs also logs accounts in, restarts the app on a
 * given navigation config and records the requests sent while a block runs.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.user.ChangeUserActivity;
import com.fentalor.stock.module.user.MineCenterActivity;
import com.fentalor.stock.module.user.PwdLoginActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;

import app.jsbridge.JsActionBridge;
import app.misavex.GotoIntentResolver;
import app.ui.dialog2.InputDialog;

/** Account: password login, settings kept on the server, the quote rights on the Me tab, the web screen's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private static PwdLoginActivity openLogin(String password) {
        // The extras give the screen the account's area code and phone, so only the password is
        // typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity.class)
                .putExtra("key_area_code", "86").putExtra("key_phone", "13800000001");
        PwdLoginActivity activity = Robolectric.buildActivity(PwdLoginActivity.class, intent).setup().get();
        ((AuthInputView) activity.findViewById(R.id.password_et)).getEditText().setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_policy)).setChecked(true);
        // The policy box is ticked, so the login tests differ only by their password.
        return activity;
    }

    @Test
    public void passwordLoginReachesLoggedInState() {
        PwdLoginActivity activity = openLogin("Passw0rd1");
        activity.findViewById(R.id.login_btn).performClick();
        // Login answers asynchronously, so the test waits for the screen to finish before checking
        // RESULT_OK and the logged-in state.
        Jobs.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(SingleManager.getUserInfo().isLogin());
    }

    @Test
    public void wrongPasswordIsRefused() {
        PwdLoginActivity activity = openLogin("Wrong000");
        activity.findViewById(R.id.login_btn).performClick();
        // A refused password shows an InputDialog over the login screen instead of finishing it.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefused() {
        PwdLoginActivity activity = openLogin("x");
        ((AuthInputView) activity.findViewById(R.id.password_et)).getEditText().setText("");
        assertFalse(activity.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void languageAndColourAreKept() throws Exception {
        Jobs.login();
        Jobs.restart(new NavigationConfigResponse(54, Collections.singletonMap("setting_lang_en", true), 0)); // a second language to choose
        // The finally block restores an empty config however the test ends, so the added language
        // cannot leak into later tests.
        try {
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The colour picked is whichever value is not current (0 if it is 1, else 1), so a
            // saved change can be seen on the server.
            int colour = SingleManager.getUserInfo().getLineColorHk() == 1 ? 0 : 1;
            Method apply = SettingsActivity.class.getDeclaredMethod("applyQuoteColor",
                    com.afollestad.materialdialogs.MaterialDialog.class, View.class, int.class, CharSequence.class);
            apply.setAccessible(true);
            // applyQuoteColor is called directly with a null dialog, a null view and an empty
            // label, so only the new index is passed.
            apply.invoke(activity, null, null, colour, "");
            Jobs.waitUntil(() -> SingleManager.getUserInfo().getLineColorHk() == colour);
            // In the same way, the language is 2 when the environment type is 3 and 3 otherwise;
            // the labels below map 3 to English and 2 to traditional Chinese.
            int language = GlobalConfig.getEnvironmentType() == 3 ? 2 : 3;
            // Settings -> Language: the untitled list of languages, where the user taps one
            activity.findViewById(R.id.language_switch).performClick();
            String label = activity.getString(language == 3 ? R.string.english : R.string.traditional_chinese);
            // The predicate accepts any dialog, so whichever one Jobs.dialog finds is used.
            InputDialog languages = Jobs.dialog(d -> true);
            Jobs.waitUntil(() -> MessageJobsTest.find(languages.getWindow().getDecorView(), label) != null);
            MessageJobsTest.find(languages.getWindow().getDecorView(), label).performClick();
            // Picking a language finishes settings; the server's user info must then hold both new
            // values, and the local user info the new language.
            Jobs.waitUntil(activity::isFinishing);
            UserInfoResponse kept = Jobs.await(new UserLoader().getUserInfo()).getData();
            assertEquals(colour, kept.getLineColorHk());
            assertEquals(language, kept.getLanguageHk());
            assertEquals(language, SingleManager.getUserInfo().getLanguageHk());
        } finally {
            Jobs.restart(new NavigationConfigResponse());
        }
    }

    /** The Me tab's quote rows show the short name of each market's highest right that the login and user info serve, and open that market's quotes page. */
    @Test
    public void meTabShowsTheAccountsHighestQuoteRights() throws Exception {
        Jobs.loginWithServedFeatures(); // the rows follow the HK and US features of the served function list
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is area code, phone, password, then the expected HK and US labels. The labels
        // differ per market, so a label read from the wrong row fails.
        for (String[] account : new String[][]{{"86", "13800000001", "Passw0rd1", "Delayed", "LV1"}, {"852", "91234567", "Secret88", "LV2", "Delayed"}}) {
            Jobs.login(account[0], account[1], account[2]);
            // The goto link is resolved on a plain host activity, and the intent it starts is
            // taken back to build MineCenterActivity.
            assertTrue(GotoIntentResolver.canOpen(host, "fentaLor-goto://main_personal"));
            Activity mine = Robolectric.buildActivity(MineCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            TextView hk = mine.findViewById(R.id.hk_quote_vo_tv), us = mine.findViewById(R.id.us_quote_vo_tv);
            // Both labels must be shown and match; the wait covers the answer that fills them.
            Jobs.waitUntil(() -> hk.isShown() && account[3].contentEquals(hk.getText()) && us.isShown() && account[4].contentEquals(us.getText()));
            mine.findViewById(R.id.hk_quote_vo_layout).performClick();
            // Tapping the HK row must start a screen whose key_url ends at the quotes page for
            // market hk.
            assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("key_url").endsWith("/transaction/marketing/quotes.html#/index?market=hk"));
        }
    }

    /** A tap on another stored account makes it the default login at once: a restart before the server answers starts with it. */
    @Test
    public void switchedAccountIsTheDefaultAfterARestart() throws Exception {
        Jobs.login("852", "91234567", "Secret88");
        // The uid is kept before the default login makes this account the other stored one.
        long switched = SingleManager.getUserInfo().getXUid();
        Jobs.login();
        ChangeUserActivity users = Robolectric.buildActivity(ChangeUserActivity.class).setup().get();
        RecyclerView rows = users.findViewById(R.id.rv_user);
        // Row 1 is tapped only once more than one row is laid out.
        Jobs.waitUntil(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        // Polls up to 250 times at 20 ms each, about five seconds. An empty anonymous UserManager
        // subclass reads the stored list, whose first entry must become the switched account.
        for (int i = 0; i < 250 && new UserManager() { }.getUserList().get(0).getXUid() != switched; i++) Thread.sleep(20); // the main looper, which takes the answer, stands still
        assertEquals(switched, new UserManager() { }.getUserList().get(0).getXUid());
        Jobs.waitUntil(() -> !SingleManager.getUserInfo().isNotCheckToken()); // the answer, which leaves this screen's loading tip to no later test
    }

    /** The web screen's user agent names the device model. */
    @Test
    public void webScreenUserAgentNamesTheModel() {
        String agent = openWebScreen().getSettings().getUserAgentString();
        // The spaces around model/ make the model appear as its own token, not inside a longer
        // word.
        assertTrue(agent, agent.contains(" model/" + Build.MODEL + " "));
    }

    private static YXWebView openWebScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("key_title", "web").putExtra("key_url", System.getProperty("app.server.host") + "/");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        return findWebView(activity.getWindow().getDecorView());
    }

    private static YXWebView findWebView(View v) {
        // A depth-first search of the view tree returns the first YXWebView found, or null if
        // there is none.
        if (v instanceof YXWebView) return (YXWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                YXWebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** A certificate error offers only cancel: the page is never loaded over that connection. */
    @Test
    public void webScreenSslErrorOffersOnlyCancel() {
        YXWebView web = openWebScreen();
        StringBuilder calls = new StringBuilder();
        // The handler only records, in order, which of proceed and cancel were called.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { calls.append("proceed "); }
            @Override public void cancel() { calls.append("cancel "); }
        };
        // The web view's client gets an untrusted-certificate error with no certificate, as a real
        // load on a bad certificate would deliver.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, web.getUrl()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A third button that is not visible leaves no way to proceed; tapping tv_two must record
        // exactly one cancel and dismiss the dialog.
        assertTrue(dialog.findViewById(R.id.tv_three).getVisibility() != View.VISIBLE);
        dialog.findViewById(R.id.tv_two).performClick();
        assertEquals("cancel ", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webScreenAnswersBridgeCalls() {
        YXWebView web = openWebScreen();
        JsActionBridge bridge = (JsActionBridge) shadowOf(web).getJavascriptInterface("JSActionBridge");
        // A known action must answer through the success callback name, and an unknown one through
        // the error callback, whose script carries -1.
        bridge.handlerAction("get_app_connect_environment", "{}", "onOk", "onErr");
        Jobs.waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:onOk("));
        bridge.handlerAction("no_such_action", "{}", "onOk", "onErr");
        Jobs.waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:onErr("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("-1"));
    }

    /** A page that asks for a trade token gets one for the trading password typed into the grid, which goes in the body, not the URL. */
    @Test
    public void webScreenGetsATradeTokenForTheTradePassword() {
        Jobs.login();
        YXWebView web = openWebScreen();
        ((JsActionBridge) shadowOf(web).getJavascriptInterface("JSActionBridge")).handlerAction("command_trade_login", "{\"needToken\":true}", "onOk", "onErr");
        // The bridge call opens a dialog with a password grid; the wait ends once that grid is
        // showing.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.grid_password_view) != null);
        // Jobs.requests gathers the requests sent while the block runs, from typing the six digits
        // until the success callback is evaluated.
        java.util.List<String> sent = Jobs.requests(() -> {
            ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_password_view)).setPassword("135790");
            Jobs.waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:onOk("));
        });
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("token"));
        assertTrue(sent.toString(), sent.stream().anyMatch(u -> u.contains("/get-trade-password-token/v1")));
        // No recorded request may contain password=, so the trading password must travel in a body
        // and not in a URL.
        assertFalse(sent.toString(), sent.stream().anyMatch(u -> u.contains("password=")));
    }
}
