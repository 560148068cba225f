/*
 * Account security settings screen that shows the user's phone, email, password and biometric
 * options and sends taps to the matching flows. It builds the view from the cached UserInfo, the
 * feature strategy and SecureManager state. onCreate only binds views and listeners.
 * refreshAccountInfo fills everything in on each onResume, and again when a child screen returns
 * RESULT_OK and fresh user info has been fetched and saved. Both biometric switches follow one
 * pattern: onClick runs any needed confirmation or authentication before calling setChecked, and
 * the check-change listeners write the new value to SecureManager.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.message.MessageCenter;

import app.feature.FeatureType;

import app.ui.util.DialogHelper;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import tips.TipSender;

/**
 * 账户安全
 */
public class AccountSafeActivity extends BaseActivity {

    /**
     * Rows bound in initViews and reconfigured by refreshAccountInfo on every resume; their ids
     * are also the cases that onClick switches on.
     */
    private CommonNextItemView phoneNumberItem, modifyLoginPasswordItem, tokenAppItem,setTradePasswordItem, modifyTradePasswordItem, assetProtectItem,
            lockIntervalItem, tradeLockIntervalItem, addLoginAccountItem, unRegisterItem, loginDeviceItem, modifyEmailItem;
    /**
     * Container for the trade password and asset protection rows; it is shown only while
     * LoginUtils.isAuthRequired() holds.
     */
    private View tradeSettingLayout;
    /**
     * Biometric login switch and trade biometric switch; their checked state mirrors
     * SecureManager, and the listeners attached in refreshAccountInfo write changes back.
     */
    private CommonSettingItemSwitchView lockSwitch, tradeLockSwitch;
    private View tradeSettingView;
    private TitleBar titleBar;
    /**
     * Single source for both the user-info request and the unregister request.
     */
    private UserLoader userLoader = new UserLoader();


    /**
     * Only binds views here; content is filled by refreshAccountInfo from onResume, which runs
     * after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            fetchUserInfo();
        }
    }

    /**
     * Must run before refreshAccountInfo, which dereferences every field set here.
     */
    private void initViews() {
        phoneNumberItem = findViewById(R.id.phone_number);
        modifyLoginPasswordItem = findViewById(R.id.modify_login_password);
        tokenAppItem = findViewById(R.id.token_app);
        setTradePasswordItem = findViewById(R.id.set_trade_password);
        modifyTradePasswordItem = findViewById(R.id.modify_trade_password);
        lockSwitch = findViewById(R.id.lock_switch);
        assetProtectItem = findViewById(R.id.asset_protect);
        lockIntervalItem = findViewById(R.id.lock_interval);
        tradeLockIntervalItem = findViewById(R.id.trade_lock_interval);
        addLoginAccountItem = findViewById(R.id.add_login_account);
        unRegisterItem = findViewById(R.id.un_register_account);
        tradeSettingLayout = findViewById(R.id.layout_trade_setting);
        modifyEmailItem = findViewById(R.id.modify_email);
        tradeLockSwitch = findViewById(R.id.trade_lock_switch);
        tradeSettingView = findViewById(R.id.trade_setting);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        // The title bar's right icon both carries the message dot and opens the message center.
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(v -> openMessageCenter(v));

        addLoginAccountItem.setOnClickListener(this::openChangeUser);
        lockSwitch.setOnClickListener(this::onClick);
        assetProtectItem.setOnClickListener(this::onClick);
        tradeLockSwitch.setOnClickListener(this::onClick);
        loginDeviceItem = findViewById(R.id.login_device_management);
        // When phone and email editing is turned off by feature, both rows lose their arrow and
        // stop taking taps; refreshAccountInfo still fills in their text.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_NOT_EDIT_PHONE_MAIL)) {
            phoneNumberItem.getRightIcon().setVisibility(View.GONE);
            modifyEmailItem.getRightIcon().setVisibility(View.GONE);
            phoneNumberItem.setEnabled(false);
            modifyEmailItem.setEnabled(false);
        }
    }

    private void openChangeUser(View v) {
        ChangeUserActivity.launch(this, true);
    }

    /**
     * Re-renders the whole screen from SingleManager's cached UserInfo, the feature strategy and
     * SecureManager without any network call, so callers must save fresh data first, as
     * fetchUserInfo does.
     */
    private void refreshAccountInfo() {
        if (SingleManager.getUserInfo().isBindPhone()) {
            UserInfo userInfo = SingleManager.getUserInfo();
            // Area code and masked number; area code 44 renders as "+44 " followed by the masked
            // number.
            phoneNumberItem.setMessage(String.format("+%s %s", userInfo.getAreaCode(),
                    userInfo.getEncryptPhoneNumber()));
            phoneNumberItem.setMessageTextColor(ResUtils.getColor(R.color.dark_default_text_color));
        } else {
            phoneNumberItem.setMessage(getString(R.string.no_bind));
            phoneNumberItem.setMessageTextColor(ResUtils.getColor(R.color.dark_third_text_color));
        }

        // A null or empty email counts as unbound; only a non-empty one shows the masked form.
        String email = SingleManager.getUserInfo().getEmail();
        if (email == null || email.isEmpty()) {
            modifyEmailItem.setMessage(getString(R.string.no_bind));
        } else {
            modifyEmailItem.setMessage(SingleManager.getUserInfo().getEncryptEmail());
        }

        if (LoginUtils.isAuthRequired()) {
            tradeSettingLayout.setVisibility(View.VISIBLE);
            boolean isTradeSecure = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA),
                    isGPLogin = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_ACCOUNT_FACEFINGERPRINT);

            // With SETTING_2FA exactly one of the set and modify trade password rows is visible,
            // chosen by whether a trade password exists; without it only the modify row shows.
            if (isTradeSecure) {
                boolean isSetTradePassword = SingleManager.getUserInfo().isTradePassword();
                setTradePasswordItem.setVisibility(isSetTradePassword ? View.GONE : View.VISIBLE);
                modifyTradePasswordItem.setVisibility(isSetTradePassword ? View.VISIBLE : View.GONE);
            } else {
                setTradePasswordItem.setVisibility(View.GONE);
                modifyTradePasswordItem.setVisibility(View.VISIBLE);
            }

            assetProtectItem.setVisibility(isGPLogin ? View.VISIBLE : View.GONE);

        } else {
            tradeSettingLayout.setVisibility(View.GONE);
        }
        lockSwitch.setOnCheckChangeListener(null); // cancel checkedChangeListener avoiding loop trigger.

        //直接登录时不支持修改登录密码
        boolean directLogin = SingleManager.getFeatureStrategy().hasAllFeatures(FeatureType.DIRECT_LOGIN,FeatureType.ACCOUNT_LOGIN);

        // biometric login option, only when biometrics are available on this device.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_LOGIN_FACEFINGERPRINT)
                && SecureManager.INSTANCE.isBiometricAvailable() && !directLogin) {
            // Lock time is in milliseconds; integer division yields whole minutes, so 300000 shows
            // 5 and 90000 shows 1.
            long lockTime = SecureManager.INSTANCE.getLockTime();
            boolean isSwitchOpen = SecureManager.INSTANCE.isLockSwitchOn();

            lockIntervalItem.setMessage(String.format("%s %s", (lockTime / 60) / 1000,
                    getString(R.string.minutes)));
            // The interval row is shown only while the lock is on; onLoginBiometricChanged keeps
            // it in step after later toggles.
            lockIntervalItem.setVisibility(isSwitchOpen ? View.VISIBLE : View.GONE);
            lockSwitch.setChecked(isSwitchOpen);
            lockSwitch.setVisibility(View.VISIBLE);

        } else {
            lockSwitch.setVisibility(View.GONE);
            lockIntervalItem.setVisibility(View.GONE);

        }
        // Attached only after setChecked above, so restoring the stored state neither persists it
        // again nor shows the on/off tip; every later check change goes to
        // onLoginBiometricChanged.
        lockSwitch.setOnCheckChangeListener((buttonView, isChecked) -> onLoginBiometricChanged(buttonView, isChecked));

        //交易生物识别
        if (SingleManager.getFeatureStrategy().hasAllFeatures(FeatureType.ORDER_FACEFINGERPRINT, FeatureType.SETTING_2FA)
                && SecureManager.INSTANCE.isBiometricAvailable()) {
            tradeLockSwitch.setVisibility(View.VISIBLE);
            tradeLockSwitch.setChecked(SecureManager.INSTANCE.isTradeBiometricLockOn());
        } else {
            tradeLockSwitch.setVisibility(View.GONE);
        }
        // Every check change writes the trade biometric flag straight to SecureManager, with no
        // tip.
        tradeLockSwitch.setOnCheckChangeListener((buttonView, isChecked) -> setBiometricLockEnabled(buttonView, isChecked));

        // Unlock time converted from milliseconds to whole minutes and inserted into the formatted
        // string; 600000 gives "10".
        tradeLockIntervalItem.setMessage(getString(R.string.trade_page_unlock_pattern_mins,
                String.valueOf(SecureManager.INSTANCE.getTradeUnlockMillis() / 60 / 1000)));
        tradeLockIntervalItem.setVisibility(View.VISIBLE);
        // The login device, modify login password and token rows each depend on a single
        // condition; together with the biometric rows they feed the heading check below.
        loginDeviceItem.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_LOGIN_MANAGEMENT) ? View.VISIBLE : View.GONE);
        modifyLoginPasswordItem.setVisibility(directLogin ? View.GONE : View.VISIBLE);
        tokenAppItem.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_LOGIN_TOKEN) ? View.VISIBLE : View.GONE);

        // Must come after the four visibilities above are set: the account section heading is
        // hidden only when none of its rows is visible.
        if (modifyLoginPasswordItem.getVisibility() != View.VISIBLE &&
                lockSwitch.getVisibility() != View.VISIBLE && lockIntervalItem.getVisibility() != View.VISIBLE
                && tokenAppItem.getVisibility() != View.VISIBLE) {
            findViewById(R.id.tv_account_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_account_title).setVisibility(View.VISIBLE);
        }
        // Dividers are recomputed last because they depend on every visibility set above; any
        // exception is dropped so the refresh still completes.
        try {
            updateDividers((ViewGroup) findViewById(R.id.layout_root));
        } catch (Exception e) {
            //ignoring.
        }
    }

    /**
     * Dispatches taps by view id. Flows either open another screen, whose RESULT_OK return
     * triggers fetchUserInfo, or change a switch, whose listener persists the new value.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_login_password:
                if (SingleManager.getUserInfo().isSetLoginPwd()) {
                    // Uses the base activity's callback overload; when the password screen ends
                    // with RESULT_OK or RESULT_CODE_CANCEL, that code is passed up and this screen
                    // closes too.
                    startActivityForResult(new Intent(this, ModifyLoginPasswordActivity.class),
                            (activity, requestCode, resultCode, data) -> {
                        if (resultCode == RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                            activity.setResult(resultCode);
                            activity.finish();
                        }
                    });
                } else {
                    showSetLoginPasswordDialog();
                }
                break;
            case R.id.token_app:
                TokenAppConnectActivity.Companion.start(this);
                break;
            case R.id.phone_number:
                // Changing the phone number requires a login password; without one, the user is
                // first offered to set it.
                if (SingleManager.getUserInfo().isSetLoginPwd()) {
                    ModifyPhoneActivity.start(this, 101);
                } else {
                    showSetLoginPasswordDialog();
                }
                break;

            case R.id.set_trade_password:
                SetTradePwdActivity.start(this);
                break;

            case R.id.modify_trade_password:
                // With SETTING_2FA the trade password screen's result is watched; otherwise the
                // fund password screen opens with no follow-up.
                if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA)) {
                    startActivityForResult(new Intent(this, ModifyTradePwdActivity.class),
                            (activity, requestCode, resultCode, data) -> {
                        // A successful change while trade biometrics are on clears the stored
                        // flag, then offers to enable it again. "Go to open" replays a tap on the
                        // trade switch, which runs the full enable flow in the trade_lock_switch
                        // case.
                        if (resultCode == RESULT_OK && SecureManager.INSTANCE.isTradeBiometricLockOn()) {
                            //change password successful and set biometric lock on.
                            SecureManager.INSTANCE.setTradeBiometricLockSwitch(false);
                            DialogHelper.showMessageDialog(this, getString(R.string.need_to_reset_trade_biometric_lock_setting),
                                    getString(R.string.go_to_open), this::clickTradeLockSwitch,
                                    getString(R.string.cancel), AccountSafeActivity::onBiometricCancel);

                        }
                    });
                } else {
                    ModifyFundPasswordActivity.start(this);
                }
                break;

            case R.id.lock_switch:
                // Three cases. If the switch is off and SecureManager reports enrolment, a dialog
                // leads to the system biometric settings. If the switch is off otherwise, a
                // biometric prompt must succeed before enableLockSwitch checks it. If the switch
                // is on, it is turned off at once.
                if (SecureManager.INSTANCE.isBiometricEnrolled() && !lockSwitch.isChecked()) {
                    // show dialog to go to settings.
                    DialogHelper.showTwoButtonDialog(this, "", getString(R.string.enable_biometric_setting_tip),
                            getString(R.string.go_to_set_biometric), this::goToBiometricSettings,
                            getString(R.string.cancel), AccountSafeActivity::onLockSwitchCancel, true);
                } else if(!lockSwitch.isChecked()) {
                    // has setup biometric, direct sign in.
                    SecureManager.INSTANCE.showAuthenticateDialog(this, this::enableLockSwitch,
                            AccountSafeActivity::showBiometricError);
                } else {
                    // has turned on switch, just turn off.
                    lockSwitch.setChecked(!lockSwitch.isChecked());
                }
                break;
            case R.id.lock_interval:
                // The picker starts at the stored lock time and reports the chosen value to
                // onLockIntervalPicked.
                DialogHelper.showDurationDialog(AccountSafeActivity.this,
                        SecureManager.INSTANCE.getLockTime(), this::onLockIntervalPicked);

                break;

            //交易生物识别
            case R.id.trade_lock_switch:
                // Enabling runs these checks in order: the enrolment dialog, then a trade password
                // must exist, then the trade password must be entered and a biometric prompt must
                // pass; only then is the switch checked. Turning it off needs no check.
                if (SecureManager.INSTANCE.isBiometricEnrolled() && !tradeLockSwitch.isChecked()) {
                    // show dialog to go to settings.
                    DialogHelper.showTwoButtonDialog(this, "", getString(R.string.enable_biometric_setting_tip),
                            getString(R.string.go_to_set_biometric), this::goToTradeBiometricSettings,
                            getString(R.string.cancel), AccountSafeActivity::onTradeLockCancel, true);
                } else if (!SingleManager.getUserInfo().isTradePassword()
                        && !tradeLockSwitch.isChecked()) {
                    // After the user sets a trade password, enableTradeLockAfterVerify replays the
                    // tap so this case is evaluated again from the top.
                    LoginUtils.showNoTradePasswordDialog(this, this::enableTradeLockAfterVerify);
                } else if(!tradeLockSwitch.isChecked()) {
                    LoginUtils.showTradeLoginDialog(this, true, new LoginUtils.TradePwdCallback() {
                        @Override
                        public void onSuccess() {
                            SecureManager.INSTANCE.showAuthenticateDialog(AccountSafeActivity.this,
                                    this::enableTradeBiometric, this::showErrorMessage);
                        }

                        // Checking the switch fires the listener from refreshAccountInfo, which
                        // stores true in SecureManager; the null return satisfies the Kotlin Unit
                        // callback type.
                        private Unit enableTradeBiometric() {
                            DialogHelper.showErrorToast(AccountSafeActivity.this.getString(R.string.turn_on_biometric_trade_tip));
                            tradeLockSwitch.setChecked(true);
                            return null;
                        }

                        // Shows the message returned by the failed biometric prompt; the switch
                        // stays off.
                        private Unit showErrorMessage(Integer code, String message) {
                            DialogHelper.showErrorToast(message);
                            return null;
                        }
                    });
                } else {
                    DialogHelper.showErrorToast(getString(R.string.turn_off_biometric_trade_tip));
                    // Unchecking fires the listener, which stores false.
                    tradeLockSwitch.setChecked(false);
                }
                break;
            case R.id.trade_lock_interval:
                startActivity(new Intent(this, TradeLockSettingActivity.class));
                break;
            case R.id.asset_protect:
                startActivity(new Intent(this, AssetProtectActivity.class));
                break;
            case R.id.un_register_account:
                unRegisterAccount();
                break;
            case R.id.login_device_management:
                startActivity(new Intent(this, LoginDeviceManagementActivity.class));
                break;

            case R.id.trade_setting:
                TradeSettingsActivity.start(this);
                break;

            case R.id.modify_email:
                // A null or empty email leads to binding one; otherwise the existing email is
                // changed.
                String email = SingleManager.getUserInfo().getEmail();
                if (email == null || email.isEmpty()) {
                    startActivity(new Intent(this, BindEmailActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyEmailActivity.class));
                }
                break;

        }
    }

    /**
     * Asks the user to set a trade password, then re-sends a tap to the trade switch so onClick
     * decides again with the updated state.
     */
    private void enableTradeLockAfterVerify() {
        LoginUtils.showSetTradePwdDialogDefault(this, new LoginUtils.TradePwdCallback() {

            @Override
            public void onSuccess() {
                tradeLockSwitch.performClick();
            }
        });
    }

    /**
     * Cancel handler for the enrolment dialog of the trade switch; it takes no action.
     */
    private static void onTradeLockCancel() {}

    /**
     * Replays a tap on the trade switch; the dialog shown after a trade password change uses it.
     */
    private void clickTradeLockSwitch() {
        tradeLockSwitch.performClick();
    }

    /**
     * Users with a bound fund account only get an information dialog and return early; all others
     * must confirm before the unregister request is sent.
     */
    private void unRegisterAccount() {

        if (SingleManager.getUserInfo().isHasBindFundAccount()) {
            DialogHelper.showMessageWithHint(this, ResUtils.getString(R.string.un_register_binded_account_tip),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // dismiss.
                        }
                    }, getString(R.string.i_know));
            return;
        }
        DialogHelper.showTwoButtonDialog(this, "", ResUtils.getString(R.string.un_register_account_tip),
                ResUtils.getString(R.string.confirm_un_register), new DialogHelper.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // The request is composed with TipTransformer for this activity. On
                        // success the cached user info is cleared, RESULT_OK is set and the screen
                        // closes; on failure the server message appears in a one-button dialog.
                        userLoader.unRegister()
                                .compose(new TipTransformer<>(AccountSafeActivity.this))
                                .subscribe(new NextObserver<BaseResponse<Object>>() {
                                    @Override
                                    public void onNext(BaseResponse<Object> response) {
                                        super.onNext(response);

                                        if (response.isSuccess()) {
                                            SingleManager.getUserInfo().clearUserInfo();
                                            DialogHelper.showErrorToastById(R.string.un_register_success);
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            DialogHelper.showTwoButtonDialog(AccountSafeActivity.this, "", response.getMsg(),
                                                    getString(R.string.i_know), null, null, null, true);
                                        }

                                    }
                                });
                    }
                }, ResUtils.getString(R.string.let_me_think), null, false);
    }

    /**
     * Opens the system biometric settings from the trade switch dialog; goToBiometricSettings does
     * the same for the login switch.
     */
    private void goToTradeBiometricSettings() {
        SecureManager.INSTANCE.openBiometricSettings(this);
    }

    /**
     * Cancel handler for the re-enable offer after a trade password change; the stored trade flag
     * stays off.
     */
    private static void onBiometricCancel() {

    }

    /**
     * Runs after the biometric prompt succeeds; checking the switch fires onLoginBiometricChanged,
     * which stores the flag. The null return satisfies the Kotlin Unit callback type.
     */
    private Unit enableLockSwitch() {
        lockSwitch.setChecked(true);
        return null;
    }

    /**
     * Shows the prompt's failure message as a toast; the code is ignored and the switch stays
     * unchecked.
     */
    private static Unit showBiometricError(Integer code, String message) {
        DialogHelper.showErrorToast(message);
        return null;
    }

    /**
     * Leaves the login switch unchanged when the settings dialog is cancelled.
     */
    private static void onLockSwitchCancel() {
    }

    /**
     * Set interval of biometric lock.
     * @param interval lock interval in milliseconds.
     * @return null
     */
    private Unit onLockIntervalPicked(Integer interval) {
        // The unboxed value becomes the new lock time and is shown in whole minutes, so 120000
        // displays 2 followed by the minute string.
        SecureManager.INSTANCE.setLockTime(interval);
        lockIntervalItem.setMessage(String.format("%s%s", (interval / 60) / 1000, getString(R.string.minute)));
        return null;
    }


    /**
     * switch the biometric lock.
     * @param buttonView switch button.
     * @param isChecked if biometric login is enabled by user.
     */
    private void onLoginBiometricChanged(CompoundButton buttonView, boolean isChecked) {
        // Persists the flag first, then confirms with a tip and shows or hides the interval row to
        // match.
        SecureManager.INSTANCE.setLockSwitch(isChecked);
        TipSender.show(this, getString(isChecked ? R.string.turn_on_biometric_login_tip :
                R.string.turn_off_biometric_login_tip), true, false, 0, 0);
        lockIntervalItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Only persists the trade flag, with no tip and no row visibility change.
     */
    private static void setBiometricLockEnabled(CompoundButton buttonView, boolean isChecked) {
        SecureManager.INSTANCE.setTradeBiometricLockSwitch(isChecked);
    }

    private void goToBiometricSettings() {
        SecureManager.INSTANCE.openBiometricSettings(this);
    }

    /**
     * Loads aggregated user info and saves it into the shared UserInfo before refreshAccountInfo
     * reads it back; a failed response leaves the screen as it is.
     */
    private void fetchUserInfo() {
        userLoader.getUserInfoAggregation()
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SingleManager.getUserInfo().saveUserInfo(response.getData());
                            refreshAccountInfo();
                        }
                    }
                });
    }

    private void openMessageCenter(View v) {
        MessageCenterActivity.openMessageCenter(this);
    }

    /**
     * Offered when a flow needs a login password that is not set; confirming opens the screen for
     * setting one.
     */
    private void showSetLoginPasswordDialog() {
        DialogHelper.showTwoButtonDialog(this, "", getString(R.string.no_login_password),
                getString(R.string.go_set), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SetLoginPwdActivity.start(AccountSafeActivity.this);
                    }
                }, getString(R.string.cancel), null, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the title bar's right view is passed to MessageCenter again
        // through attachBadge.
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in child screens show from cached user info even
        // without a RESULT_OK reload.
        refreshAccountInfo();
    }

    /**
     * Shows the divider of a visible item only when the next visible sibling is also an item view,
     * descending into plain view groups.
     */
    private void updateDividers(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        // Fewer than two children leave no pair to compare.
        if (count < 2) {
            return;
        }

        // The last child is never visited as the current item, so its divider and any group nested
        // in it keep their present state.
        for (int i = 0; i < viewGroup.getChildCount() - 1; i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Plain containers are recursed into; item views are excluded so they are handled as
            // leaves even if they are view groups.
            if (child instanceof ViewGroup &&
                    !(child instanceof CommonNextItemView || child instanceof CommonSettingItemSwitchView)) {
                updateDividers((ViewGroup) child);
            } else {
                // Only the nearest visible sibling counts. With children A item, B item gone, C
                // item and D text, A shows its divider because C follows, and C hides it because D
                // follows; with no visible sibling after it, the divider is left unchanged.
                for (int j = i + 1; j < count; j++) {
                    View nextChild = viewGroup.getChildAt(j);
                    if (nextChild.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    if (nextChild instanceof CommonNextItemView ||
                            nextChild instanceof CommonSettingItemSwitchView) {
                        if (child instanceof CommonNextItemView) {
                            ((CommonNextItemView) child).setDividerVisibility(View.VISIBLE);
                        }
                        if (child instanceof CommonSettingItemSwitchView) {
                            ((CommonSettingItemSwitchView) child).setDividerVisible(true);
                        }
                        break;
                    } else {
                        if (child instanceof CommonNextItemView) {
                            ((CommonNextItemView) child).setDividerVisibility(View.GONE);
                        }
                        if (child instanceof CommonSettingItemSwitchView) {
                            ((CommonSettingItemSwitchView) child).setDividerVisible(false);
                        }
                        break;
                    }
                }
            }
        }
    }

}
