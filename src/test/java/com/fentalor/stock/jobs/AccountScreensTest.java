/*
 * Drives the account, settings and web screens under Robolectric, against the server that
 * Jobs.startServer starts once for the class. Each screen is reached either by a goto route string
 * or by tapping a view on the screen before it. Both paths end in opened, which takes the next
 * intent the host started, checks its target class, builds that activity from the intent and waits
 * until its window's text contains the expected string. Tests share the login state held in
 * SingleManager, so each one either clears it or logs in through Jobs before its first screen.
 * texts and rowTitles walk view trees recursively to turn what is shown into strings that the
 * asserts compare.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.debug.DebugActivity;
import com.fentalor.stock.module.user.AboutActivity;
import com.fentalor.stock.module.user.AreaCodeActivity;
import com.fentalor.stock.module.user.AccountSafeActivity;
import com.fentalor.stock.module.user.ChangeUserActivity;
import com.fentalor.stock.module.user.CaptchaActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.DeviceNameModificationActivity;
import com.fentalor.stock.module.user.LoginDeviceDetailActivity;
import com.fentalor.stock.module.user.LoginDeviceHistoryActivity;
import com.fentalor.stock.module.user.LoginDeviceManagementActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.user.MessageSettingsActivity;
import com.fentalor.stock.module.user.MineCenterActivity;
import com.fentalor.stock.module.user.ModifyLoginPasswordActivity;
import com.fentalor.stock.module.user.ModifyPhoneActivity;
import com.fentalor.stock.module.user.PwdLoginActivity;
import com.fentalor.stock.module.user.ResetPasswordPhoneActivity;
import com.fentalor.stock.module.user.SetTradePwdActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.user.TradeLockSettingActivity;
import com.fentalor.stock.module.user.UpdateNicknameActivity;
import com.fentalor.stock.module.user.UpdateProfileActivity;
import com.fentalor.stock.module.user.UserInfoActivity;
import com.fentalor.stock.module.user.FundAccountLoginActivity;
import com.fentalor.stock.module.user.fund.FundPwdLoginActivity;
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.ConversionStockLogActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.module.web.OpenAccountActivity;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.yx.basic.common.SingleManager;
import app.util2.AppUtils;

import app.common.SchemeRouter;
import app.misavex.GotoIntentResolver;

/** The account, settings and web screens open from the routes and taps the app uses, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the first test of the class, so every test finds the server already up.
        Jobs.startServer();
    }

    /**
     * Flattens a view tree depth-first into the text of each TextView it contains, each followed
     * by '|', so a check can use contains on a whole screen. TextView subclasses such as buttons
     * count too. Hidden views are not skipped here, unlike in rowTitles. A view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The titles of the rows that a user sees, in order. */
    private static String rowTitles(View v) {
        // A view that is not shown, because it or a parent is hidden, yields nothing, so rows the
        // screen hides for this user drop out of the string.
        if (!v.isShown()) return "";
        // A row contributes only its title and is not descended into, so its message text never
        // enters the string; two shown rows titled A and B give "A|B|".
        if (v instanceof CommonNextItemView) return ((TextView) v.findViewById(R.id.title_tv)).getText() + "|";
        if (v instanceof CommonSettingItemSwitchView) return ((TextView) v.findViewById(R.id.setting_tv_title)).getText() + "|";
        StringBuilder out = new StringBuilder();
        // Children are visited by index, so the titles keep the order in which the rows sit in
        // their parents.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(rowTitles(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Builds the screen that host started, checks its class and that it shows the text. */
    private static Activity opened(Activity host, Class<?> screen, String text) {
        // getNextStartedActivity removes the intent from the host's queue, so the next call sees
        // the one after it. If nothing was started it returns null and the next line fails.
        Intent started = shadowOf(host).getNextStartedActivity();
        // Compared by class name, because the intent names its target only through a component.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The started intent is handed to the new activity, so it reads the same extras the host
        // put in. setup() takes it through create, start, resume and visible.
        Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), started).setup().get();
        try {
            // An empty text is contained in any string, so passing "" only checks which screen
            // opened.
            Jobs.waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            // Rethrown with the screen's name and everything it shows, so a failure reports the
            // text that was there instead.
            throw new AssertionError(screen.getSimpleName() + " shows no " + text + ": " + texts(a.getWindow().getDecorView()));
        }
        return a;
    }

    private static Activity route(Activity host, String route, Class<?> screen, String text) {
        // The route is checked under the fentaLor-goto scheme, and the route itself is the assert
        // message so a failure names it. The screen is then read from the intent that host was
        // left with.
        assertTrue(route, GotoIntentResolver.canOpen(host, "fentaLor-goto://" + route));
        return opened(host, screen, text);
    }

    private static Activity tap(Activity host, int id, Class<?> screen, String text) {
        shadowOf(host).clearNextStartedActivities(); // the wait below is for the screen this tap starts, not one an earlier screen left
        host.findViewById(id).performClick();
        // Waits for the start, because the click may lead to it only after later work, and opened
        // needs it to be queued.
        Jobs.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return opened(host, screen, text);
    }

    @Test
    public void routesOpenTheirScreens() {
        // Starts logged out, so the account routes below lead to the login screen instead of to
        // their own screens.
        SingleManager.getUserInfo().clearUserInfo();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Percent-encoded so the URL's ':' and '/' stay inside the route's url parameter instead
        // of breaking up the route's query.
        String page = Uri.encode(System.getProperty("app.server.host") + "/page.html");
        route(host, "user_login", LoginActivity.class, "User Agreement");
        // Without a login, message_center and mine_collect both open the login screen. After
        // Jobs.login further down, the same routes open their own screens.
        route(host, "message_center", LoginActivity.class, "");
        route(host, "mine_collect", LoginActivity.class, "");
        route(host, "app_settings", SettingsActivity.class, "Not logged in");
        route(host, "message_notice_settings", SettingsActivity.class, "");
        route(host, "feedback", FeedbackActivity.class, "Help");
        route(host, "about", AboutActivity.class, "Stock Securities Limited");
        route(host, "webview?title=Page&url=" + page, CommonWebViewActivity.class, "Page");
        route(host, "pdf?title=Doc&url=" + page, PdfActivity.class, "Doc");
        route(host, "open_account", OpenAccountActivity.class, "");
        route(host, "funds_account_login", FundPwdLoginActivity.class, "");
        route(host, "info_detail?newsid=N1001&type=1", InfoDetailActivity.class, "");
        route(host, "conversion_record", ConversionStockLogActivity.class, "");
        // login_out opens the main screen, and that screen then shows a dialog with the message
        // taken from the route.
        Activity main = route(host, "login_out?message=Logged in elsewhere", MainActivity.class, "");
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Logged in elsewhere"));
        // handleUri is given the main screen itself, so the web screen is started from main and
        // read from main's queue.
        SchemeRouter.handleUri((MainActivity) main, Uri.parse(SchemeRouter.baseUri() + "/h5_page?title=H5&url=" + page));
        opened(main, CommonWebViewActivity.class, "H5");

        // From here on the user is logged in, which changes where the same routes go.
        Jobs.login();
        route(host, "message_center", MessageCenterActivity.class, "Messages");
        Intent collect = route(host, "mine_collect", CommonWebViewActivity.class, "").getIntent();
        // Only the end of the URL's path is checked, so the host part of the address is left free.
        assertTrue(collect.getStringExtra("key_url").endsWith("/hqzx/market/my-collection.html"));
        // The tag=me route is sent through main, which then starts the personal centre.
        SchemeRouter.handleUri((MainActivity) main, Uri.parse(SchemeRouter.baseUri() + "/main?tag=me"));
        opened(main, MineCenterActivity.class, "Demo Investor");
    }

    @Test
    public void tapsOpenAccountScreens() {
        SingleManager.getUserInfo().clearUserInfo();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The login screen is the host for several taps below. tap clears its queue each time, so
        // an earlier start never matches a later check.
        Activity login = route(host, "user_login", LoginActivity.class, "");
        Activity pwd = tap(login, R.id.pwd_login_tv, PwdLoginActivity.class, "Log in");
        tap(pwd, R.id.forget_password_tv, ResetPasswordPhoneActivity.class, "");
        tap(login, R.id.layout_fund_account_login, FundAccountLoginActivity.class, "");
        PhoneInputView phone = login.findViewById(R.id.phone_number_et);
        // Area code 852 with 91234567 shows on the captcha screen as "+852 91****67": the first
        // two and last two digits are kept and the rest are starred.
        phone.setAreaCode("852");
        phone.getEditText().setText("91234567");
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(true);
        // The policy box is ticked before this tap, and the tap is expected to open the captcha
        // screen directly.
        tap(login, R.id.login_btn, CaptchaActivity.class, "+852 91****67");
        Jobs.waitUntil(() -> SingleManager.getUserInfo().isLogin()); // the stand-in's captcha, as the app fills it in

        // The personal centre shows the account's name once the captcha login above has completed.
        Activity mine = route(host, "main_personal", MineCenterActivity.class, "Second Trader");
        Activity info = tap(mine, R.id.user_info_layout, UserInfoActivity.class, "Second Trader");
        tap(info, R.id.nickname_view, UpdateNicknameActivity.class, "");
        tap(info, R.id.profile_view, UpdateProfileActivity.class, "");
        tap(mine, R.id.feedback, FeedbackActivity.class, "Help");
        tap(mine, R.id.about, AboutActivity.class, "About");
        Activity settings = tap(mine, R.id.setting, SettingsActivity.class, "");
        // rowTitles lists only rows that are shown, so this string fixes both which rows this
        // account sees and their order.
        assertEquals("Personal info|Rise/fall colours|Language|Message notifications|Clear cache|Debug info|", rowTitles(settings.getWindow().getDecorView()));
        tap(settings, R.id.mine_info, UserInfoActivity.class, "Second Trader");
        tap(settings, R.id.notification_settings, MessageSettingsActivity.class, "");
        tap(settings, R.id.debug_info, DebugActivity.class, "80002");
        // The security screen shows the same masked number that the captcha screen showed.
        Activity safe = tap(mine, R.id.account_security, AccountSafeActivity.class, "+852 91****67");
        // Every row title that is shown must appear in this order; a new row, a hidden row or a
        // reordering each fails here.
        assertEquals("Phone number|Email|Change login password|Manage accounts|Change trading password|Trading lock time|Trade settings|Close account|",
                rowTitles(safe.getWindow().getDecorView()));
        tap(safe, R.id.modify_login_password, ModifyLoginPasswordActivity.class, "");
        tap(safe, R.id.phone_number, ModifyPhoneActivity.class, "");
        tap(safe, R.id.set_trade_password, SetTradePwdActivity.class, "");
        tap(safe, R.id.modify_trade_password, ModifyFundPasswordActivity.class, "");
        tap(safe, R.id.login_device_management, LoginDeviceManagementActivity.class, "Logged-in devices");
        tap(safe, R.id.trade_lock_interval, TradeLockSettingActivity.class, "30 min");
        // The switch-user screen lists the logged-in account by its masked number.
        tap(safe, R.id.add_login_account, ChangeUserActivity.class, "91****67");
    }

    /**
     * A login through the stand-in lists this device (the model the app sends) with the account's limit; the name
     * given on the rename screen is stored and listed. The update dialog shows the held release, newer than this build.
     */
    @Test
    public void loginDevicesAndUpdate() {
        Jobs.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity mine = route(host, "main_personal", MineCenterActivity.class, "Demo Investor");
        Activity safe = tap(mine, R.id.account_security, AccountSafeActivity.class, "");
        // The device list shows this device under the name that AppUtils.getDeviceInfo returns on
        // this run.
        Activity list = tap(safe, R.id.login_device_management, LoginDeviceManagementActivity.class, AppUtils.getDeviceInfo());
        // The text " (1/5)" is one listed device against the account's limit of five.
        assertTrue(texts(list.getWindow().getDecorView()).contains(" (1/5)"));
        ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The first row is clicked directly, without tap, so opened only reads the screen that
        // click started.
        Activity detail = opened(list, LoginDeviceDetailActivity.class, AppUtils.getDeviceInfo());
        Activity rename = tap(detail, R.id.name, DeviceNameModificationActivity.class, "");
        ((TextView) rename.findViewById(R.id.device_name_input)).setText("Desk phone");
        // tv_right is the save button of the rename screen; the screen finishing shows the save
        // went through.
        rename.findViewById(R.id.tv_right).performClick();
        Jobs.waitUntil(rename::isFinishing);
        // Reopened from the security screen, the list shows the new name, so the rename reached
        // the server and is listed from there.
        tap(safe, R.id.login_device_management, LoginDeviceManagementActivity.class, "Desk phone");

        // The expected text is read from the app's string resources, so the check follows the
        // build's language.
        Activity about = route(host, "about", AboutActivity.class, RuntimeEnvironment.getApplication().getString(R.string.check_new_version));
        // The update dialog's "data" extra is the release it shows, read back as a
        // CheckUpdateResponse.
        CheckUpdateResponse release = (CheckUpdateResponse) tap(about, R.id.tv_version_op, UpdateDialogActivity.class, "").getIntent().getSerializableExtra("data");
        assertEquals("1.1.0", release.versionNo);
        // The download path must begin with the server host set in the app.server.host system
        // property.
        assertTrue(release.update && release.filePath.startsWith(System.getProperty("app.server.host")));
    }

    /** The device list's Login history lists this device's login, marked as this device, and its title bar's back closes it. */
    @Test
    public void loginHistoryListsThisDeviceAndGoesBack() {
        Jobs.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity mine = route(host, "main_personal", MineCenterActivity.class, "");
        Activity safe = tap(mine, R.id.account_security, AccountSafeActivity.class, "");
        Activity list = tap(safe, R.id.login_device_management, LoginDeviceManagementActivity.class, AppUtils.getDeviceInfo());
        Activity history = tap(list, R.id.login_history, LoginDeviceHistoryActivity.class, AppUtils.getDeviceInfo());
        // The marker for this device must be shown on the history row.
        assertTrue(history.findViewById(R.id.is_this_device).isShown());
        ((TitleBar) history.findViewById(R.id.title_bar)).getLeftView().performClick();
        // Checked right after the click with no wait, so the back press must finish the screen
        // synchronously.
        assertTrue(history.isFinishing());
    }

    /** The switch-user screen shows its select-all box and delete button in edit mode only, in and out of it from its title bar. */
    @Test
    public void switchUserScreenShowsItsEditBarInEditModeOnly() {
        Jobs.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity mine = route(host, "main_personal", MineCenterActivity.class, "");
        Activity safe = tap(mine, R.id.account_security, AccountSafeActivity.class, "");
        Activity users = tap(safe, R.id.add_login_account, ChangeUserActivity.class, "");
        View selectAll = users.findViewById(R.id.cb_all_select), delete = users.findViewById(R.id.tv_delete);
        TextView edit = ((TitleBar) users.findViewById(R.id.title_bar)).getRightView();
        // Three passes, starting in edit mode: each pass checks one state and then toggles it, so
        // both directions are covered and the screen can enter edit mode again after leaving it.
        for (boolean editing : new boolean[] {true, false, true}) { // Manage accounts opens it in edit mode
            // The title bar's right text reads "complete" in edit mode and "edit" otherwise.
            assertEquals(users.getString(editing ? R.string.complete : R.string.edit), edit.getText().toString());
            assertEquals(editing, selectAll.isShown());
            assertEquals(editing, delete.isShown());
            edit.performClick();
        }
    }

    /** In edit mode a tap on the current account (row 0) selects nothing: after it and a tap on an added account, delete counts one. */
    @Test
    public void switchUserEditModeNeverSelectsTheCurrentAccount() {
        // Logs in first with this number and password and then with Jobs' default login, so the
        // list holds two accounts, with the current one in row 0.
        Jobs.login("852", "91234567", "Secret88");
        Jobs.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity mine = route(host, "main_personal", MineCenterActivity.class, "");
        Activity safe = tap(mine, R.id.account_security, AccountSafeActivity.class, "");
        Activity users = tap(safe, R.id.add_login_account, ChangeUserActivity.class, "91****67");
        RecyclerView rows = users.findViewById(R.id.rv_user);
        // Row 0 is the current account, so this tap is expected to select nothing; row 1 is the
        // earlier account.
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        // The delete label counts selected rows; one here means only the row 1 tap counted.
        assertEquals(String.format(users.getString(R.string.delete_with_count), 1), ((TextView) users.findViewById(R.id.tv_delete)).getText().toString());
    }

    /** The rename screen opened with this device's name saves it unedited: the tap on save sends it and closes the screen. */
    @Test
    public void deviceNameSavesUnedited() {
        Jobs.login();
        // Built directly, without a route, because only the rename flow is tested.
        Activity list = Robolectric.buildActivity(LoginDeviceManagementActivity.class).setup().get();
        // The list loads after the screen is built, so the test waits for the count text before
        // clicking a row.
        Jobs.waitUntil(() -> texts(list.getWindow().getDecorView()).contains(" (1/5)"));
        ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Activity detail = opened(list, LoginDeviceDetailActivity.class, "");
        Activity rename = tap(detail, R.id.name, DeviceNameModificationActivity.class, "");
        // Saves with the name field exactly as the screen filled it in.
        rename.findViewById(R.id.tv_right).performClick();
        Jobs.waitUntil(rename::isFinishing);
    }

    /** The title bar's back is drawn with a size a finger can reach, and tapping it leaves the screen. */
    @Test
    public void titleBarBackLeavesTheScreen() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        View back = about.findViewById(R.id.tv_left);
        // A width and height above zero show that the back view was laid out with a size, not just
        // present.
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        // Checked with no wait, so the back tap must finish the screen at once.
        assertTrue(about.isFinishing());
    }

    /** Settings shows its log-out entry with its word to a logged-in user; confirming it logs out and hides the entry. */
    @Test
    public void settingsLogOutEntryLogsOut() {
        Jobs.login();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        TextView logout = settings.findViewById(R.id.logout_tv);
        // The label is compared with the string resource, so the check holds in any language.
        assertEquals(settings.getString(R.string.settings_log_out), logout.getText().toString());
        assertTrue(logout.isShown() && logout.getWidth() > 0 && logout.getHeight() > 0);
        logout.performClick();
        // A predicate that is always true matches any dialog, so this waits for whichever dialog
        // the tap opens.
        Jobs.waitUntil(() -> Jobs.dialog(d -> true) != null);
        Jobs.dialog(d -> true).findViewById(R.id.tv_confirm).performClick();
        // Waits first for the logged-out state and then for the entry to hide, because the screen
        // updates the entry only after the logout.
        Jobs.waitUntil(() -> !SingleManager.getUserInfo().isLogin());
        Jobs.waitUntil(() -> logout.getVisibility() == View.GONE);
    }

    /** The login screen's area code is drawn with a size; tapping it lists the codes, whose last row opens the full list. */
    @Test
    public void loginAreaCodeOpensItsPicker() {
        SingleManager.getUserInfo().clearUserInfo();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View area = login.findViewById(R.id.area_code_layout);
        assertTrue(area.isShown() && area.getWidth() > 0 && area.getHeight() > 0);
        area.performClick();
        // Waits until the dialog holding the code list is showing, because the list view exists
        // only inside that dialog.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.l47) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.l47);
        // The list fills its rows after the dialog shows, so its last child is read only once it
        // has any.
        Jobs.waitUntil(() -> list.getChildCount() > 0);
        String more = login.getString(R.string.common_more_countries_or_regions);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(texts(last).contains(more));
        // Clears earlier starts, so the check below reads only what the last row's click started.
        shadowOf(login).clearNextStartedActivities();
        last.performClick();
        // Read with no wait, so the row's click must start the full list synchronously.
        assertEquals(AreaCodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
