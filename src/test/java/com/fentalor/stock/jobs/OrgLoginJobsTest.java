package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.PwdLoginActivity;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.common.SingleManager;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The organisation login: its entry on the login screen (broker function login_investor), password login as the org account. */
@RunWith(RobolectricTestRunner.class)
public class OrgLoginJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @After
    public void forgetFeatures() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
    }

    /** The password screen as the login screen opened it, with the password typed; the refusal's dialog text, or null once it closes. */
    private static String passwordLogin(Intent intent, String password) {
        PwdLoginActivity pwd = Robolectric.buildActivity(PwdLoginActivity.class, intent).setup().get();
        ((AuthInputView) pwd.findViewById(R.id.password_et)).getEditText().setText(password);
        ((CheckBox) pwd.findViewById(R.id.cb_policy)).setChecked(true);
        ShadowDialog.reset();
        pwd.findViewById(R.id.login_btn).performClick();
        Jobs.waitUntil(() -> pwd.isFinishing() || Jobs.dialog(d -> true) != null);
        if (pwd.isFinishing()) assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        return pwd.isFinishing() ? null : Jobs.dialog(d -> true).getMessageText().getText().toString();
    }

    @Test
    public void orgLoginFromTheLoginScreen() throws Exception {
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts; the app takes the list up at its next start
        Jobs.restartOnServedFeatures();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView entry = ((TitleBar) login.findViewById(R.id.title_bar)).getRightView();
        assertEquals(login.getString(R.string.org_login), entry.getText().toString());
        entry.performClick();
        Intent orgIntent = shadowOf(login).getNextStartedActivity();
        OrgLoginActivity org = Robolectric.buildActivity(OrgLoginActivity.class, orgIntent).setup().get();
        PhoneInputView phone = org.findViewById(R.id.phone_number_et);
        phone.setAreaCode("852");
        phone.getEditText().setText("68880001");
        org.findViewById(R.id.pwd_login_tv).performClick();
        Intent pwdIntent = shadowOf(org).getNextStartedActivity();
        // A wrong password is refused (300702); the org's phone through the personal entry is not a registered user (300701).
        assertEquals("Incorrect phone number or password", passwordLogin(pwdIntent, "Harbour0000"));
        assertEquals(login.getString(R.string.phone_number_no_register), passwordLogin(new Intent(pwdIntent).putExtra("key_is_org", false), "Harbour2024"));
        assertFalse(SingleManager.getUserInfo().isLogin());
        // The right password logs in as the org account; the org screen and then the login screen close as logged in.
        assertEquals(null, passwordLogin(pwdIntent, "Harbour2024"));
        assertTrue(SingleManager.getUserInfo().isLogin() && SingleManager.getUserInfo().isOrg());
        assertEquals(80003L, SingleManager.getUserInfo().getUuid());
        shadowOf(org).receiveResult(pwdIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(org).getResultCode());
        shadowOf(login).receiveResult(orgIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
