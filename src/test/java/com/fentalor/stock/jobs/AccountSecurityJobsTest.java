/*
 * Exercises the account-security flows in two ways. One is through the screens, built with
 * Robolectric and advanced by reading each intent a screen starts. The other is through direct
 * UserLoader calls whose replies Jobs.await returns; these are used both to set up accounts and to
 * check at the server that a change took effect. Each test starts logged out, because loggedOut
 * clears SingleManager's user info before it, and a test that needs an account creates one with
 * newUser or logs in through Jobs. Phone numbers and passwords go through
 * StringTransformUtil.transform before they are put into request bodies.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.AccountSafeActivity;
import com.fentalor.stock.module.user.BindPhonePwdActivity;
import com.fentalor.stock.module.user.CaptchaActivity;
import com.fentalor.stock.module.user.FundAccountForgetPasswordActivity;
import com.fentalor.stock.module.user.IdentifyActivateLoginActivity;
import com.fentalor.stock.module.user.ModifyEmailActivity;
import com.fentalor.stock.module.user.ModifyLoginPasswordActivity;
import com.fentalor.stock.module.user.ModifyPhoneActivity;
import com.fentalor.stock.module.user.ModifyTradePwdActivity;
import com.fentalor.stock.module.user.NewPhoneActivity;
import com.fentalor.stock.module.user.RegisterPasswordActivity;
import com.fentalor.stock.module.user.RegisterPhoneActivity;
import com.fentalor.stock.module.user.ResetPasswordPasswordActivity;
import com.fentalor.stock.module.user.ResetPasswordPhoneActivity;
import com.fentalor.stock.module.user.ResetTradePwdActivity;
import com.fentalor.stock.module.user.SetLoginPwdActivity;
import com.fentalor.stock.module.user.SetTradePwdActivity;
import com.fentalor.stock.module.user.TradePwdIdentifyActivity;
import com.fentalor.stock.module.user.TradePwdPhoneActivity;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaRequestBody;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.request.RegisterRequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.stub.StubServer;

import java.time.Duration;

/**
 * The account's security through its screens: registering, resetting and setting the login password, changing
 * the phone and e-mail, the trading password, and the identity activation and organisation captcha logins.
 * A captcha that the app asks for fills itself in (debug build), as on a test device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test, so every test finds the server up.
        Jobs.startServer();
    }

    @Before
    public void loggedOut() {
        // Clears the user before each test, so a login left by an earlier test never carries over.
        SingleManager.getUserInfo().clearUserInfo();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // With a null intent, a plain one naming the screen is built. Given an intent, its extras
        // reach the screen. setup() takes the activity through to resume.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** The screen that host opens next. */
    private static <T extends Activity> T next(Activity host, Class<T> screen) {
        // Waits for the start, because a screen often starts the next one only after a server
        // reply.
        Jobs.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a second call on the same host reads the
        // screen started after it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the started intent, so extras such as the phone carry into the next screen.
        return open(screen, started);
    }

    private static EditText input(Activity a, int id) {
        // The id must name an AuthInputView; any other view fails the cast.
        return ((AuthInputView) a.findViewById(id)).getEditText();
    }

    private static void tapWhenEnabled(Activity a, int id) {
        // Clicks only once the button is enabled, so the click comes in the state in which a user
        // could tap it. Otherwise the test could click before input checks or a reply have enabled
        // it.
        Jobs.waitUntil(() -> a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
    }

    private static String transform(String s) {
        // Phone numbers and passwords are sent in this transformed form, both here and in the
        // screens' requests that these checks compare against.
        return StringTransformUtil.transform(s);
    }

    /** The stand-in's answer to a password login (0 taken, 300702 refused). */
    private static int login(String area, String phone, String password) {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode(area);
        body.setPhoneNumber(transform(phone));
        body.setPassword(transform(password));
        // Only the reply code is returned, so a test can compare the new password against the old
        // one with one call each.
        return Jobs.await(new UserLoader().loginAggregation(body)).getCode();
    }

    private static String sendCaptcha(String phone, int type) {
        CaptchaRequestBody body = new CaptchaRequestBody();
        // The area code is fixed at 86, so this helper serves only the 86 numbers used in these
        // tests.
        body.setAreaCode("86");
        body.setPhoneNumber(transform(phone));
        body.setType(type);
        // Returns the code carried in the reply's data, so a test can use it without reading an
        // SMS.
        return Jobs.await(new UserLoader().getCaptcha(body)).getData().getCaptcha();
    }

    /** Set-up: a new account of the phone, with a login password when one is given, logged in. */
    private static void newUser(String phone, String password) {
        // The code is asked for with type 101 and then used both to register and to log in.
        String captcha = sendCaptcha(phone, 101);
        // Without a password, the account is registered and logged in by captcha alone, so it has
        // no login password yet; setLoginPasswordAfterCaptchaRegistration depends on this.
        if (password == null) {
            CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
            body.setAreaCode("86");
            body.setPhoneNumber(transform(phone));
            body.setCaptcha(captcha);
            // The reply's data is passed to the user manager's login, so SingleManager sees the
            // user as logged in afterwards.
            SingleManager.getUserManager().login(Jobs.await(new UserLoader().phoneCaptchaRegisterLogin(body)).getData());
            return;
        }
        RegisterRequestBody body = new RegisterRequestBody();
        body.setAreaCode("86");
        body.setPhoneNumber(transform(phone));
        body.setCaptcha(captcha);
        body.setPassword(transform(password));
        // Registration with a password logs in the same way, so the new account is the current
        // user either way.
        SingleManager.getUserManager().login(Jobs.await(new UserLoader().registerAggregation(body)).getData());
    }

    @Test
    public void newPhoneRegistersThenLogsIn() {
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, null);
        PhoneInputView number = phone.findViewById(R.id.phone_number_et);
        number.setAreaCode("86");
        number.getEditText().setText("13900000011");
        phone.findViewById(R.id.next_btn).performClick();
        // The phone screen starts the captcha screen, which fills in its code by itself and starts
        // the password screen; each next waits for its own start.
        RegisterPasswordActivity password = next(next(phone, CaptchaActivity.class), RegisterPasswordActivity.class);
        input(password, R.id.password_et).setText("Fresh2024");
        tapWhenEnabled(password, R.id.register_btn);
        Jobs.waitUntil(password::isFinishing);
        // Finishing the screen must also leave the user logged in, and the new password must then
        // log in at the server.
        assertTrue(SingleManager.getUserInfo().isLogin());
        assertEquals(0, login("86", "13900000011", "Fresh2024"));
    }

    @Test
    public void wrongCaptchaIsRefused() {
        String sent = sendCaptcha("13900000021", 101);
        // Chooses "000000" unless that is the code that was sent, in which case it uses "111111",
        // so the code is always wrong.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        // Both verifying and registering with the wrong code are refused, each with its own reply
        // code.
        assertEquals(300301, Jobs.await(new UserLoader().verifyCaptchaWithPhone("86", wrong, transform("13900000021"), 101, 0)).getCode());
        RegisterRequestBody body = new RegisterRequestBody();
        body.setAreaCode("86");
        body.setPhoneNumber(transform("13900000021"));
        body.setCaptcha(wrong);
        body.setPassword(transform("Fresh2024"));
        assertEquals(300305, Jobs.await(new UserLoader().registerAggregation(body)).getCode());
        // The refused registration must leave no account for the number.
        assertFalse(Jobs.await(new UserLoader().validatePhone("86", transform("13900000021"), false)).getData().isRegistered());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() {
        // The extras fill in the area code and phone, so next can be tapped without typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordPhoneActivity.class)
                .putExtra("key_area_code", "852").putExtra("key_phone", "91234567");
        ResetPasswordPhoneActivity phone = open(ResetPasswordPhoneActivity.class, intent);
        tapWhenEnabled(phone, R.id.next_btn);
        ResetPasswordPasswordActivity password = next(next(phone, CaptchaActivity.class), ResetPasswordPasswordActivity.class);
        input(password, R.id.password_et).setText("Secret2025");
        tapWhenEnabled(password, R.id.set_btn);
        String done = password.getString(R.string.reset_login_password_success);
        // The success dialog is found by its message text compared with the string resource.
        Jobs.waitUntil(() -> Jobs.dialog(d -> done.contentEquals(d.getMessageText().getText())) != null);
        assertEquals(0, login("852", "91234567", "Secret2025"));
        // Once the password is reset, the old one must no longer log in.
        assertEquals(300702, login("852", "91234567", "Secret88"));
    }

    /** The account's masked number stands until the user types: the first key clears it for a new number. */
    @Test
    public void resetPasswordMaskedNumberClearsOnTyping() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordPhoneActivity.class)
                .putExtra("key_area_code", "852").putExtra("key_phone", "9123****");
        EditText number = ((PhoneInputView) open(ResetPasswordPhoneActivity.class, intent).findViewById(R.id.phone_number_et)).getEditText();
        assertEquals("9123****", number.getText().toString());
        // Typing one key into the masked number must drop every '*', so no starred digits are sent
        // as part of a new number.
        number.getText().append("5");
        assertFalse(number.getText().toString().contains("*"));
    }

    /** A wrong code is refused; the right one typed after it sets the password. */
    @Test
    public void setLoginPasswordAfterCaptchaRegistration() {
        newUser("13900000031", null);
        SetLoginPwdActivity set = open(SetLoginPwdActivity.class, null);
        // Waits until the screen has filled in the sent code by itself, then keeps that code so it
        // can be typed back later.
        Jobs.waitUntil(() -> input(set, R.id.captcha_et).length() > 0);
        String sent = input(set, R.id.captcha_et).getText().toString();
        // A code that surely differs from the sent one, chosen as in wrongCaptchaIsRefused.
        input(set, R.id.captcha_et).setText(sent.equals("000000") ? "111111" : "000000");
        input(set, R.id.password_et).setText("Set2024ab");
        tapWhenEnabled(set, R.id.set_btn);
        // The toast text is compared as a string; getTextOfLatestToast is null before any toast,
        // which String.valueOf turns into "null".
        Jobs.waitUntil(() -> "Incorrect or expired verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Only the code changes between the two tries; the password typed first is kept.
        input(set, R.id.captcha_et).setText(sent);
        tapWhenEnabled(set, R.id.set_btn);
        Jobs.waitUntil(set::isFinishing);
        assertEquals(0, login("86", "13900000031", "Set2024ab"));
    }

    @Test
    public void changedPhoneShowsInAccountSafety() {
        newUser("13900000041", "Phone2024");
        ModifyPhoneActivity modify = open(ModifyPhoneActivity.class, null);
        input(modify, R.id.password_et).setText("Phone2024");
        tapWhenEnabled(modify, R.id.next_btn);
        NewPhoneActivity newPhone = next(modify, NewPhoneActivity.class);
        PhoneInputView number = newPhone.findViewById(R.id.phone_number_et);
        number.setAreaCode("86");
        number.getEditText().setText("13900000042");
        // Sends a code to the new number; the screen fills it in, which enables confirm.
        newPhone.findViewById(R.id.resend_sms_tv).performClick();
        tapWhenEnabled(newPhone, R.id.confirm_btn);
        Jobs.waitUntil(newPhone::isFinishing);
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        // The 11-digit number 13900000042 shows as "139****0042": the first three and last four
        // digits are kept.
        assertEquals("+86 139****0042", ((CommonNextItemView) safe.findViewById(R.id.phone_number)).getMessageTv().getText().toString());
        // The new number logs in with the same password, so the change reached the server.
        assertEquals(0, login("86", "13900000042", "Phone2024"));
    }

    @Test
    public void changedEmailShowsInAccountSafety() {
        newUser("13900000051", "Mail2024x");
        ModifyEmailActivity modify = open(ModifyEmailActivity.class, null);
        input(modify, R.id.et_email).setText("new@localhost");
        modify.findViewById(R.id.resend_sms_tv).performClick();
        // StubServer.captchaFor returns null until a code has been sent to that address, so this
        // waits for the send.
        Jobs.waitUntil(() -> StubServer.captchaFor("email", "new@localhost") != null);
        input(modify, R.id.et_login_password).setText("Mail2024x");
        input(modify, R.id.et_captcha).setText(StubServer.captchaFor("email", "new@localhost"));
        tapWhenEnabled(modify, R.id.bt_confirm);
        Jobs.waitUntil(modify::isFinishing);
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        // The address is masked on the security screen: "new" shows as "n**", with only its first
        // letter kept.
        assertEquals("n**@localhost", ((CommonNextItemView) safe.findViewById(R.id.modify_email)).getMessageTv().getText().toString());
        // The e-mail is also read back from the server's user info, not just from the screen.
        assertEquals("new@localhost", Jobs.await(new UserLoader().getUserInfo()).getData().getEmail());
    }

    /** One tap on Bind binds the number with the sent code and the password (not in the URL), and closes the screen. */
    @Test
    public void bindPhoneBindsOnOneTap() {
        newUser("13900000071", "Bind2024x");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhonePwdActivity.class)
                .putExtra("key_area_code", "86").putExtra("key_phone", "13900000072");
        BindPhonePwdActivity bind = open(BindPhonePwdActivity.class, intent);
        Jobs.waitUntil(() -> input(bind, R.id.captcha_et).length() > 0);
        input(bind, R.id.password_et).setText("Bind2024y");
        // Jobs.requests returns what was sent while the block ran, so the checks below see only
        // the bind tap's requests.
        java.util.List<String> sent = Jobs.requests(() -> {
            tapWhenEnabled(bind, R.id.bind_btn);
            Jobs.waitUntil(bind::isFinishing);
        });
        assertEquals(0, login("86", "13900000072", "Bind2024y"));
        assertTrue(sent.toString(), sent.stream().anyMatch(u -> u.contains("/bind-phone/v1")));
        assertFalse(sent.toString(), sent.stream().anyMatch(u -> u.contains("password="))); // the password goes in the body, not the URL
    }

    private static void enter(GridPasswordView grid, String... passwords) {
        // Each string is set as a whole grid entry; two entries set a new password and then
        // confirm it.
        for (String p : passwords) grid.setPassword(p);
    }

    /** Trading unlocks with the password (0), or is refused (600003). */
    private static int unlock(String password) {
        return Jobs.await(new UserLoader().tradeLogin(transform(password))).getCode();
    }

    @Test
    public void changedTradePasswordUnlocksTrading() {
        newUser("13900000061", "Trade2024");
        SetTradePwdActivity set = open(SetTradePwdActivity.class, null);
        // The new password is entered twice, as a new one and then as the confirmation.
        enter(set.findViewById(R.id.grid_password_view), "246810", "246810");
        Jobs.waitUntil(set::isFinishing);
        ModifyTradePwdActivity modify = open(ModifyTradePwdActivity.class, null);
        GridPasswordView grid = modify.findViewById(R.id.grid_password_view);
        // The first entry is the current password; the grid must move on to the new-password step
        // before it takes the new one.
        enter(grid, "246810");
        String step = modify.getString(R.string.new_trade_password);
        Jobs.waitUntil(() -> step.contentEquals(((TextView) modify.findViewById(R.id.step_tv)).getText()));
        enter(grid, "112233", "112233");
        Jobs.waitUntil(modify::isFinishing);
        // After the change the old password is refused and the new one unlocks trading.
        assertEquals(600003, unlock("246810"));
        assertEquals(0, unlock("112233"));
    }

    /** A long press on the digits in the trade password grid selects them, for the text menu that pastes over them. */
    @Test
    public void tradePasswordGridTakesALongPress() {
        Jobs.login();
        GridPasswordView grid = open(SetTradePwdActivity.class, null).findViewById(R.id.grid_password_view);
        // Two digits are entered, which the long press below must select.
        enter(grid, "12");
        grid.performClick();
        EditText in = grid.getInputView();
        long now = SystemClock.uptimeMillis();
        in.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, in.getWidth() / 2f, in.getHeight() / 2f, 0));
        // Advances the main looper by a second between down and up, so the long-press timer fires
        // before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        in.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, in.getWidth() / 2f, in.getHeight() / 2f, 0));
        // "0-2" means both digits are selected.
        assertEquals("0-2", in.getSelectionStart() + "-" + in.getSelectionEnd());
    }

    /** The trading password typed a digit at a time, as on the keyboard, then again to confirm it. */
    @Test
    public void tradePasswordTypedDigitByDigitIsSet() {
        newUser("13900000062", "Trade2024");
        SetTradePwdActivity set = open(SetTradePwdActivity.class, null);
        EditText in = ((GridPasswordView) set.findViewById(R.id.grid_password_view)).getInputView();
        // Twelve digits typed one at a time: the first six set the password and the next six
        // confirm it.
        for (char digit : "864200864200".toCharArray()) in.append(String.valueOf(digit));
        Jobs.waitUntil(set::isFinishing);
        assertEquals(0, unlock("864200"));
    }

    @Test
    public void forgottenTradePasswordIsResetByIdentityAndPhone() {
        Jobs.login();
        TradePwdIdentifyActivity identify = open(TradePwdIdentifyActivity.class, null);
        ((NumberFormatView) identify.findViewById(R.id.identify_et)).getEditText().setText("110101199003070000");
        tapWhenEnabled(identify, R.id.next_btn);
        Jobs.waitUntil(() -> "The ID number does not match".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused ID must start no next screen.
        assertEquals(null, shadowOf(identify).peekNextStartedActivity());
        ((NumberFormatView) identify.findViewById(R.id.identify_et)).getEditText().setText("110101199003070011");
        tapWhenEnabled(identify, R.id.next_btn);
        TradePwdPhoneActivity phone = next(identify, TradePwdPhoneActivity.class);
        // Waits for the code that the phone screen fills in by itself before tapping next.
        Jobs.waitUntil(() -> input(phone, R.id.captcha_et).length() > 0);
        phone.findViewById(R.id.next_btn).performClick();
        ResetTradePwdActivity reset = next(phone, ResetTradePwdActivity.class);
        enter(reset.findViewById(R.id.grid_password_view), "975310", "975310");
        Jobs.waitUntil(reset::isFinishing);
        assertEquals(0, unlock("975310"));
    }

    @Test
    public void fundAccountPasswordIsResetByPhone() {
        // The fund account is passed as an extra, so confirm can be tapped without typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundAccountForgetPasswordActivity.class).putExtra("KEY_FUND_ACCOUNT", "F80002");
        FundAccountForgetPasswordActivity forget = open(FundAccountForgetPasswordActivity.class, intent);
        tapWhenEnabled(forget, R.id.confirm_btn);
        CaptchaActivity captcha = next(forget, CaptchaActivity.class);
        ((GridPasswordView) captcha.findViewById(R.id.grid_password_view)).setPassword(StubServer.captchaFor("852", "91234567"));
        String done = captcha.getString(R.string.reset_fund_account_password_result_tip);
        Jobs.waitUntil(() -> Jobs.dialog(d -> done.contentEquals(d.getMessageText().getText())) != null);
    }

    @Test
    public void identityActivationLogsIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivateLoginActivity.class)
                .putExtra("key_area_code", "86").putExtra("key_phone", "13800000001")
                .putExtra("key_captcha", sendCaptcha("13800000001", 106));
        IdentifyActivateLoginActivity activate = open(IdentifyActivateLoginActivity.class, intent);
        NumberFormatView id = activate.findViewById(R.id.identify_et);
        id.getEditText().setText("110101199003070000");
        // Jobs.logged collects messages from the block; only those containing "identifyCode" are
        // kept, so these are the activation requests.
        java.util.List<String> bodies = Jobs.logged(() -> {
            tapWhenEnabled(activate, R.id.login_btn);
            Jobs.waitUntil(() -> "The ID number does not match".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }).stream().filter(m -> m.contains("\"identifyCode\"")).collect(java.util.stream.Collectors.toList());
        // the quote chart setting sent is the chart type, not the line colour
        assertTrue(bodies.toString(), bodies.get(0).contains("\"quoteChartHk\":" + SingleManager.getUserInfo().getChartType()));
        // The refused ID must leave the user logged out.
        assertFalse(SingleManager.getUserInfo().isLogin());
        id.getEditText().setText("110101199003070011");
        tapWhenEnabled(activate, R.id.login_btn);
        Jobs.waitUntil(activate::isFinishing);
        // The accepted ID logs in, which leaves the activated account's uuid in SingleManager.
        assertEquals(80001L, SingleManager.getUserInfo().getUuid());
    }

    /** After the organisation changes its login password, re-login in the dialog opens the organisation's login screen. */
    @Test
    public void organisationReloginsAfterPasswordChange() {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(transform("68880001"));
        body.setPassword(transform("Harbour2024"));
        body.setUserType(1);
        Jobs.login(body);
        // the calls that a login starts end before the change, which ends the session: the watchlist sync, and the
        // upload of the local watchlist that the manager sends 2 s after a sync or a change asks for one
        long synced = System.currentTimeMillis() + 4000;
        // Four seconds of wall-clock time cover the 2 s delay before the watchlist upload, with
        // room to spare.
        Jobs.waitUntil(() -> System.currentTimeMillis() > synced);
        // Lets the remaining calls finish before the password change ends the session.
        Jobs.settle();
        ModifyLoginPasswordActivity modify = open(ModifyLoginPasswordActivity.class, null);
        input(modify, R.id.old_password_edit).setText("Harbour2024");
        input(modify, R.id.new_password_edit1).setText("Harbour2025");
        input(modify, R.id.new_password_edit2).setText("Harbour2025");
        tapWhenEnabled(modify, R.id.submit_btn);
        String done = modify.getString(R.string.modify_login_password_success);
        Jobs.waitUntil(() -> Jobs.dialog(d -> done.contentEquals(d.getMessageText().getText())) != null);
        // Confirming the success dialog is the re-login step, which opens the organisation's login
        // screen.
        Jobs.dialog(d -> done.contentEquals(d.getMessageText().getText())).findViewById(R.id.tv_confirm).performClick();
        next(modify, OrgLoginActivity.class);
    }

    @Test
    public void organisationLogsInWithCaptcha() {
        // The extras give the service type, the phone and the organisation flag, so the screen can
        // log in on its own once the code is filled in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class).putExtra("key_service_type", 5)
                .putExtra("key_area_code", "852").putExtra("key_phone", "68880001").putExtra("key_is_org", true);
        CaptchaActivity captcha = open(CaptchaActivity.class, intent);
        Jobs.waitUntil(captcha::isFinishing);
        // The login must be marked as an organisation's, not just as logged in.
        assertTrue(SingleManager.getUserInfo().isLogin() && SingleManager.getUserInfo().isOrg());
    }
}
