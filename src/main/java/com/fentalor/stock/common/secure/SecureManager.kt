/*
 * Decides when the app must show LockActivity after being in the background, and keeps each user's
 * lock, biometric and trade settings in SharedPrefsHolder.prefs under keys ending in the user's
 * xUid. As lifecycle callbacks it counts started activities. When the last one stops, it marks the
 * app as in the background and stamps lastStopTime and a saved background time. The next resume
 * saves a foreground time and checks for expiry. An app lock compares lastStopTime with
 * getLockTime, while shouldLockNow compares the saved foreground and background times with
 * getAccountLockTime and keeps a locked-before flag until clearLockState. It also tracks an
 * in-memory trade verification window and wraps androidx BiometricPrompt.
 */
package com.fentalor.stock.common.secure

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.enter.LauncherActivity
import com.fentalor.stock.enter.MainActivity
import com.fentalor.stock.module.user.LockActivity
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import quote.config.FeatureChecks
import app.feature.FeatureType
import app.util2.SharedPrefsHolder

object SecureManager : Application.ActivityLifecycleCallbacks {
    /**
     * Held only in memory, so it is 0 after every process start and isLockTimeExpired then
     * measures from device boot.
     */
    private var lastStopTime = 0L // 记录Activity最后一次stop时间
    /**
     * Set by markTradeVerified and reset to 0 by clearTradeVerifiedTime; isTradeUnlockRequired
     * measures its window from here.
     */
    private var tradeVerifiedTime = 0L // 交易校验时间
    private var firstLaunch = true // 标记首次启动
    private var inBackground = false // 标记应用是否在后台
    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    private val defaultLockTime = 30 * 60 * 1000
    /**
     * 10 minutes, which is 600,000 ms.
     */
    private val defaultAccountLockTime = 10 * 60 * 1000
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; at 0 no activity is started,
     * which is taken as the app being in the background.
     */
    private var startedActivityCount = 0
    /**
     * These bit flags go to canAuthenticate, to the prompt's allowed authenticators and to the
     * enrollment intent extra, so all three check the same biometric classes.
     */
    private var authenticators =
        Authenticators.BIOMETRIC_STRONG or Authenticators.BIOMETRIC_WEAK // 生物识别验证方式
    /**
     * Lazy, so BiometricManager is only created on first biometric use, with the application
     * instance as its context.
     */
    private val biometricManagerLazy = lazy { BiometricManager.from(BaseApplication.getInstance()) }
    private val biometricManager: BiometricManager
        get() = biometricManagerLazy.value

    /**
     * 锁屏默认时间 30*60*1000
     * 记录上次退出的时间 当后台时间 elapsedRealtime 大于 lastStopTime + lockTime 的时候
     * 需要登录
     */
    fun getLockTime(): Int {
        // Adding xUid gives each account its own stored lock time.
        val key = "KEY_USER_LOCK_TIME:${SingleManager.getUserInfo().xUid}"
        // defaultValue is an Int, so the Boolean branch is never taken and getInt runs with
        // 1,800,000 as its default.
        return when (val defaultValue: Any = defaultLockTime) {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? Int
            else -> SharedPrefsHolder.prefs.getInt(key, defaultLockTime)
        } ?: defaultLockTime
    }

    /**
     * @param lockTime 锁屏时间 单位毫秒
     */
    fun setLockTime(lockTime: Int) {
        val key = "KEY_USER_LOCK_TIME:${SingleManager.getUserInfo().xUid}"
        // lockTime is an Int, so only the putInt branch runs; the other branches of this repeated
        // pattern do nothing for this type.
        when (val data: Any = lockTime) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /* 锁屏开关 默认不开启*/
    fun setLockSwitch(lockSwitch: Boolean) {
        // Only the putBoolean branch runs; isLockSwitchOn reads the same key and is false when
        // nothing has been stored.
        val key = "KEY_USER_LOCK_SWITCH:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = lockSwitch) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    fun isLockSwitchOn(): Boolean {
        val key = "KEY_USER_LOCK_SWITCH:${SingleManager.getUserInfo().xUid}"
        return SharedPrefsHolder.prefs.getBoolean(key, false) ?: false
    }

    fun getTradePassword(): String {
        // defaultValue is a String, so only the getString branch runs.
        val key = "KEY_USER_TRADE_PASSWORD:${SingleManager.getUserInfo().xUid}"
        return when (val defaultValue: Any = "") {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? String
            is Int -> SharedPrefsHolder.prefs.getInt(key, defaultValue) as? String
            else -> SharedPrefsHolder.prefs.getString(key, "")
        } ?: ""
    }

    fun setTradePassword(value: String) {
        val key = "KEY_USER_TRADE_PASSWORD:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = value) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /**
     * Same pattern as getTradePassword, but under its own key, so the two values are stored
     * separately.
     */
    fun getTradePassword2fa(): String {
        val key = "KEY_USER_TRADE_PASSWORD_2FA:${SingleManager.getUserInfo().xUid}"
        return when (val defaultValue: Any = "") {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? String
            is Int -> SharedPrefsHolder.prefs.getInt(key, defaultValue) as? String
            else -> SharedPrefsHolder.prefs.getString(key, "")
        } ?: ""
    }

    fun setTradePassword2fa(value: String) {
        val key = "KEY_USER_TRADE_PASSWORD_2FA:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = value) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /*账户*/
    fun setAccountLockSwitch2fa(accountLockSwitch2fa: Boolean) {
        // The key holds the result of hasAllFeatures(SETTING_2FA), for example
        // "KEY_USER_ACCOUNT_LOCK_SWITCHtrue:<xUid>", so there is one stored switch while the
        // feature is on and another while it is off.
        val key =
            "KEY_USER_ACCOUNT_LOCK_SWITCH${FeatureChecks.hasAllFeatures(FeatureType.SETTING_2FA)}:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = accountLockSwitch2fa) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /*账户*/
    fun isAccountLockSwitchOn(): Boolean {
        // Must build exactly the setter's key; if the 2FA feature state has changed since the last
        // write, this reads the other key and falls back to false.
        val key =
            "KEY_USER_ACCOUNT_LOCK_SWITCH${FeatureChecks.hasAllFeatures(FeatureType.SETTING_2FA)}:${SingleManager.getUserInfo().xUid}"
        return SharedPrefsHolder.prefs.getBoolean(key, false) ?: false
    }

    fun getAccountLockTime(): Int {
        val key = "KEY_USER_ACCOUNT_LOCK_TIME:${SingleManager.getUserInfo().xUid}"
        // The default is an Int, so getInt runs with 600,000 ms as the fallback.
        return when (val defaultValue: Any = defaultAccountLockTime) {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? Int
            else -> SharedPrefsHolder.prefs.getInt(key, defaultAccountLockTime)
        } ?: defaultAccountLockTime
    }

    /**
     * @param accountLockTime 账户锁屏时间 单位毫秒
     */
    fun setAccountLockTime(accountLockTime: Int) {
        val key = "KEY_USER_ACCOUNT_LOCK_TIME:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = accountLockTime) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /**
     * Unlike the account biometric switch, this key has no feature suffix, so the feature state
     * does not split it.
     */
    fun isTradeBiometricLockOn(): Boolean {
        val key =
            "KEY_USER_ACCOUNT_TRADE_BIOMETRIC_LOCK_SWITCH:${SingleManager.getUserInfo().xUid}"
        return SharedPrefsHolder.prefs.getBoolean(key, false) ?: false
    }

    /**
     * 2fa 账户
     */
    fun setBiometricLockSwitch2fa(lockSwitch: Boolean) {
        // Same feature-dependent key as isBiometricLockSwitchOn, so a value written here is read
        // back only while SETTING_2FA has the same state.
        val key =
            "KEY_USER_ACCOUNT_BIOMETRIC_LOCK_SWITCH${FeatureChecks.hasAllFeatures(FeatureType.SETTING_2FA)}:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = lockSwitch) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /**
     * 2fa 与非2fa 账户
     */
    fun isBiometricLockSwitchOn(): Boolean {
        val key =
            "KEY_USER_ACCOUNT_BIOMETRIC_LOCK_SWITCH${FeatureChecks.hasAllFeatures(FeatureType.SETTING_2FA)}:${SingleManager.getUserInfo().xUid}"
        return SharedPrefsHolder.prefs.getBoolean(key, false) ?: false
    }

    fun setTradeBiometricLockSwitch(lockSwitch: Boolean) {
        val key =
            "KEY_USER_ACCOUNT_TRADE_BIOMETRIC_LOCK_SWITCH:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = lockSwitch) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /**
     * 账户 最后一次切换到前台时间
     */
    private fun saveForegroundTime(foregroundTime: Long) {
        // Stores SystemClock.elapsedRealtime, which counts from boot and restarts on reboot;
        // shouldLockNow compares it only with other elapsedRealtime values.
        val key = "KEY_ON_ACCOUNT_FOREGROUND_TIME:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = foregroundTime) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    private fun getForegroundTime(): Long {
        val key = "KEY_ON_ACCOUNT_FOREGROUND_TIME:${SingleManager.getUserInfo().xUid}"
        // The default is a Long, so only the getLong branch runs and the fallback is 0.
        return when (val defaultValue: Any = 0L) {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? Long
            is Int -> SharedPrefsHolder.prefs.getInt(key, defaultValue) as? Long
            is String -> SharedPrefsHolder.prefs.getString(key, defaultValue) as? Long
            else -> SharedPrefsHolder.prefs.getLong(key, 0L)
        } ?: 0L
    }

    /**
     * 账户 最后一次切换到后台时间
     */
    private fun saveBackgroundTime(backgroundTime: Long) {
        val key = "KEY_ON_ACCOUNT_BACKGROUND_TIME:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = backgroundTime) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    /**
     * clearLockState stores -1 here; shouldLockNow treats -1 as no background time recorded and
     * returns false.
     */
    private fun getBackgroundTime(): Long {
        val key = "KEY_ON_ACCOUNT_BACKGROUND_TIME:${SingleManager.getUserInfo().xUid}"
        return when (val defaultValue: Any = 0L) {
            is Boolean -> SharedPrefsHolder.prefs.getBoolean(key, defaultValue) as? Long
            is Int -> SharedPrefsHolder.prefs.getInt(key, defaultValue) as? Long
            is String -> SharedPrefsHolder.prefs.getString(key, defaultValue) as? Long
            else -> SharedPrefsHolder.prefs.getLong(key, 0L)
        } ?: 0L
    }

    /**
     * Once shouldLockNow finds a lock due, it saves true here, and the persisted flag keeps
     * reporting a lock until clearLockState resets it.
     */
    private fun saveAccountLockedBefore(isAccountLockBefore: Boolean) {
        val key = "KEY_IS_ACCOUNT_LOCK_BEFORE:${SingleManager.getUserInfo().xUid}"
        when (val data: Any = isAccountLockBefore) {
            is Boolean -> SharedPrefsHolder.prefs.putBoolean(key, data)
            is Int -> SharedPrefsHolder.prefs.putInt(key, data)
            is String -> SharedPrefsHolder.prefs.putString(key, data)
            is Long -> SharedPrefsHolder.prefs.putLong(key, data)
        }
    }

    private fun isAccountLockedBefore(): Boolean {
        val key = "KEY_IS_ACCOUNT_LOCK_BEFORE:${SingleManager.getUserInfo().xUid}"
        return SharedPrefsHolder.prefs.getBoolean(key, false) ?: false
    }

    /* 是否需要锁屏 */
    private fun isLockTimeExpired(): Boolean {
        // Every condition below must hold; if the DIRECT_LOGIN or ACCOUNT_LOGIN feature is
        // present, the app lock never triggers.
        val isLockSwitchOn = isLockSwitchOn()
        val lockTime = getLockTime()
        val loginFaceFingerprint =
            FeatureChecks.hasAllFeatures(FeatureType.SETTING_LOGIN_FACEFINGERPRINT)
        val directLogin = FeatureChecks.hasAnyFeature(
            FeatureType.DIRECT_LOGIN, FeatureType.ACCOUNT_LOGIN
        )
        // Example: lockTime 1,800,000, lastStopTime 5,000,000 and now 6,900,000 give a difference
        // of 1,900,000, which is more than lockTime, so the lock is due.
        return SingleManager.getUserInfo().isLogin && isLockSwitchOn &&
                loginFaceFingerprint &&
                !directLogin &&
                ((SystemClock.elapsedRealtime() - lastStopTime) > lockTime ||
                        // 当前时间早于记录时间时同样视为过期
                        SystemClock.elapsedRealtime() < lastStopTime)
    }

    /*是否需要2fa锁屏*/
    fun shouldLockNow(): Boolean {
        // Account lock check: it needs login, LoginUtils.isAuthRequired, the
        // SETTING_ACCOUNT_FACEFINGERPRINT feature and the account switch, and a background time
        // other than -1.
        val accountLockTime = getAccountLockTime()
        val isLogin = SingleManager.getUserInfo().isLogin
        val isDynamic = LoginUtils.isAuthRequired()
        val hasAllFeatures =
            FeatureChecks.hasAllFeatures(FeatureType.SETTING_ACCOUNT_FACEFINGERPRINT)
        val accountLockSwitchOn = isAccountLockSwitchOn()

        // Example: background 1,000,000, foreground 1,700,000 and accountLockTime 600,000 give
        // 700,000, which is more than 600,000, so it returns true; the saved times are read again
        // for each comparison.
        return isLogin && isDynamic && hasAllFeatures && accountLockSwitchOn &&
                getBackgroundTime() != -1L &&
                (
                        getForegroundTime() - getBackgroundTime() > accountLockTime ||
                                isAccountLockedBefore() ||
                                SystemClock.elapsedRealtime() < getBackgroundTime()
                        ).apply {
                    // Side effect: just asking, as onActivityStopped does, can set the persisted
                    // locked-before flag, so later calls stay true until clearLockState.
                    if (this) {
                        saveAccountLockedBefore(true)
                    }
                }
    }

    /**
     * 重置账户锁定标记与后台时间
     */
    fun clearLockState() {
        // Storing -1 makes shouldLockNow return false until onActivityStopped saves a new
        // background time.
        saveAccountLockedBefore(false)
        saveBackgroundTime(-1L)
    }

    /**
     * 记录前台时间
     */
    fun recordForeground() {
        // Called on the first MainActivity creation and on every return from the background, to
        // supply the foreground time shouldLockNow subtracts from.
        saveForegroundTime(SystemClock.elapsedRealtime())
    }

    /**
     * Trade unlock check: it uses the in-memory tradeVerifiedTime and the per-user minutes from
     * getTradeUnlockMillis.
     */
    fun isTradeUnlockRequired(): Boolean {
        val unlockTimeMillis = getTradeUnlockMillis()
        val loggedIn = SingleManager.getUserInfo().isLogin
        val tradeLogin = SingleManager.getUserInfo().isTradeLogin
        val needDynamic = LoginUtils.isAuthRequired()
        // Example: 5 minutes gives 300,000 ms; verified at 1,000,000 and checked at 1,250,000, the
        // gap of 250,000 is within the window, so the check counts as verified.
        val tradeVerified = (SystemClock.elapsedRealtime() - tradeVerifiedTime) <= unlockTimeMillis &&
                SystemClock.elapsedRealtime() >= tradeVerifiedTime
        // Unlock is required when logged in and auth is required, and either the window has passed
        // or isTradeLogin is false.
        return loggedIn && needDynamic && (!tradeVerified || !tradeLogin)
    }

    fun markTradeVerified() {
        tradeVerifiedTime = SystemClock.elapsedRealtime()
    }

    fun clearTradeVerifiedTime() {
        tradeVerifiedTime = 0L
    }

    /**
     * Converts stored minutes to milliseconds in Int arithmetic; for example, 15 gives 900,000.
     */
    fun getTradeUnlockMillis(): Int {
        val minutes = SingleManager.getUserInfo().tradeUnlockTime.toLong()
        return (minutes.toInt()) * 60 * 1000
    }

    /**
     * Integer division drops the remainder: 90,000 ms is stored as 1 minute, and anything under
     * 60,000 ms is stored as 0.
     */
    fun setTradeUnlockMillis(unlockTimeMillis: Int) {
        val minutes =
            (unlockTimeMillis / 60 / 1000)
        SingleManager.getUserInfo().tradeUnlockTime = minutes
    }

    /**
     * canAuthenticateWith also returns true for BIOMETRIC_ERROR_NONE_ENROLLED, so this is true on
     * usable hardware even when no biometric is enrolled.
     */
    fun isBiometricAvailable(): Boolean {
        return canAuthenticateWith(authenticators)
    }

    /**
     * True exactly when the manager reports that no biometric is enrolled for these
     * authenticators.
     */
    fun isBiometricEnrolled(): Boolean {
        return biometricManager.canAuthenticate(authenticators) ==
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    /**
     * The prompt starts at once; the instance is returned so the caller holds the prompt that is
     * already authenticating.
     */
    fun showAuthenticateDialog(
        context: FragmentActivity,
        successAction: () -> Unit,
        errorAction: (Int, String) -> Unit
    ): BiometricPrompt {
        // The main executor delivers the callbacks below on the UI thread.
        val executor = ContextCompat.getMainExecutor(context)
        val prompt = BiometricPrompt(
            context, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    errorAction.invoke(errorCode, errString.toString())
                }

                // A biometric that does not match leaves the prompt open, so errorAction can get
                // several -1 calls before a final error or success.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    errorAction.invoke(
                        -1,
                        context.getString(R.string.biometric_authentication_failed)
                    )
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    successAction.invoke()
                }
            })
        // The library requires a negative button text when DEVICE_CREDENTIAL is not among the
        // allowed authenticators, which is the case for these flags.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.app_name))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(authenticators)
            .setNegativeButtonText(context.getString(R.string.cancel_text))
            .build()
        prompt.authenticate(promptInfo)
        return prompt
    }

    fun openBiometricSettings(activity: FragmentActivity) {
        // Android R and later open biometric enrollment for these authenticators, P and Q open
        // fingerprint enrollment, and older versions open general security settings.
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Intent(
                Settings.ACTION_BIOMETRIC_ENROLL
            ).apply {
                putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, authenticators)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Intent(
                Settings.ACTION_FINGERPRINT_ENROLL
            )

            else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        // startActivity throws if no activity handles the intent, and the code then falls back to
        // security settings.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    /**
     * Maps the manager's status to a yes or no, and counts a missing enrollment as usable.
     */
    private fun canAuthenticateWith(flag: Int): Boolean {
        val result = biometricManager.canAuthenticate(flag)
        return when (result) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> false
            else -> false
        }
    }

    /**
     * Only MainActivity counts, and only on its first creation in this process, for the cold-start
     * check and the first foreground stamp.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 首次启动时记录前台时间
        if (activity is MainActivity) {
            // lastStopTime is still 0 here, so expiry is measured from boot: if the device has
            // been up 2 hours (7,200,000 ms), that exceeds the default 1,800,000 and the lock
            // shows when the switch and features allow it.
            if (firstLaunch && isLockTimeExpired()) {
                LockActivity.start(activity)
            }
            if (firstLaunch) {
                recordForeground()
            }
            firstLaunch = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Every start is matched by a decrement in onActivityStopped, which keeps the count
        // accurate across activity changes.
        startedActivityCount++
    }

    /**
     * inBackground is set only when the last started activity stops, so switching between
     * activities inside the app does not trigger this.
     */
    override fun onActivityResumed(activity: Activity) {
        // 切换到前台时记录前台时间
        if (inBackground) {
            recordForeground()
            inBackground = false

            // Skips LauncherActivity and LockActivity, so the lock screen is not started on top of
            // itself or the launcher.
            if (activity !is LauncherActivity && activity !is LockActivity && isLockTimeExpired()) {
                LockActivity.start(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // A positive count after the decrement means another activity is still started, so this is
        // an activity change, not a move to the background.
        startedActivityCount--
        if (startedActivityCount > 0) {
            return  // 仍有其他Activity存活，不视为应用退到后台
        }
        // 设置标志表示应用已经退到后台
        inBackground = true

        // shouldLockNow runs before the new background time is saved, so it uses the previous
        // times and may set the locked-before flag; while a lock is due, the old background time
        // is kept.
        if (!shouldLockNow() && isAccountLockSwitchOn()) {
            // 如果没有即将进入锁屏，记录后台时间
            saveBackgroundTime(SystemClock.elapsedRealtime())
        }

        // The lock and launcher screens do not update lastStopTime, so leaving from them keeps the
        // earlier stop time for isLockTimeExpired.
        if (activity !is LockActivity && activity !is LauncherActivity) {
            // 忽略LockActivity与LauncherActivity的stop事件
            lastStopTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
