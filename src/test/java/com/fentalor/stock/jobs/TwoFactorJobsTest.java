package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.trade.BaseTradeOrderFragment;
import com.fentalor.stock.module.user.MessageSettingsActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.MessageResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.misavex.GotoIntentResolver;

/**
 * The two-factor mode that the broker's function list offers (setting_2FA): the Settings row of its notices, trading
 * unlocked by the trading password as the second factor, and the unlock notice that the row's screen turns on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** Logged in, on the served function list, which the app takes up at its next start. */
    @Before
    public void twoFactorOn() throws Exception {
        Jobs.loginWithServedFeatures();
    }

    @After
    public void twoFactorOff() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
    }

    @Test
    public void settingsShowTheTwoFactorRow() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View row = settings.findViewById(R.id.notification_settings);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals(MessageSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The code typed into the newest dialog's grid, once one shows. */
    private static void enterCode(String code) {
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.grid_password_view) != null);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_password_view)).setPassword(code);
    }

    /** The order form's lock asks the trading password in the 2FA grid: a wrong one is refused and asked again, the right one unlocks. */
    @Test
    public void tradeUnlockAsksTheSecondFactor() throws Exception {
        SecureManager.INSTANCE.clearTradeVerifiedTime();
        Intent intent = GotoIntentResolver.buildIntent(RuntimeEnvironment.getApplication(), "fentaLor-goto://stock_trade?market=hk&code=00801");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        BaseTradeOrderFragment<?> form = (BaseTradeOrderFragment<?>) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseTradeOrderFragment && f.isVisible()).findFirst().get();
        assertTrue(SecureManager.INSTANCE.isTradeUnlockRequired());
        form.getBinding().layoutUnlock.performClick();
        enterCode("000000");
        Jobs.waitUntil(() -> "Incorrect trade password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(SecureManager.INSTANCE.isTradeUnlockRequired());
        enterCode("135790");
        Jobs.waitUntil(() -> !SecureManager.INSTANCE.isTradeUnlockRequired());
    }

    /** How many unlocks the account's messages hold. */
    private static long unlockNotices() {
        MessageResponse listed = Jobs.await(new UserLoader().getMessageList(20, 0, true)).getData();
        return listed.getMessageList().stream().filter(m -> "Trading unlocked".equals(m.getTitle())).count();
    }

    /** With the unlock notice turned on in the row's screen an unlock is filed in the messages; turned off, none is. */
    @Test
    public void unlockNoticeFollowsItsSwitch() {
        MessageSettingsActivity screen = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        CommonSettingItemSwitchView notice = screen.findViewById(R.id.switch_trade_unlock);
        for (boolean on : new boolean[]{true, false}) {
            if (notice.isChecked() != on) notice.performClick();
            Jobs.waitUntil(() -> SingleManager.getUserInfo().getUnlockTradePasswordNotice() == (on ? 1 : 0));
            long before = unlockNotices();
            assertEquals(0, Jobs.await(new UserLoader().tradeLogin2FA(StringTransformUtil.transform("135790"))).getCode());
            assertEquals(before + (on ? 1 : 0), unlockNotices());
        }
    }
}
