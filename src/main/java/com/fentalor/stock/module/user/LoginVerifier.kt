/*
 * Keeps a login verification step and a count of how many times that step has been moved, both
 * stored in the SettingsCache settings so they outlast the object. advanceStep moves the step and
 * raises the count, canVerifyAgain reads the count, and reset clears both.
 */
package com.fentalor.stock.module.user

import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache

class LoginVerifier {
    companion object {
        /** 记录新的验证步骤并累加验证次数；次数已达上限或步骤未变时返回 false */
        fun advanceStep(nextStep: Int): Boolean {
            val times = SettingsCache.getSettings().getInt(KEY_LOGIN_VERIFICATION_TIMES, 0)
            // With MAX_NUM at 2, a third advance fails until reset runs: after reset,
            // advanceStep(1) and advanceStep(2) return true, and advanceStep(3) returns false.
            if (times >= MAX_NUM) return false
            // The stored step defaults to 0, so advanceStep(0) just after reset returns false and
            // does not use up an attempt.
            if (SettingsCache.getSettings().getInt(KEY_CURRENT_STEP, 0) == nextStep) return false
            SettingsCache.getSettings().putInt(KEY_CURRENT_STEP, nextStep)
            SettingsCache.getSettings().putInt(
                KEY_LOGIN_VERIFICATION_TIMES,
                times + 1
            )
            return true
        }
        fun reset() {
            SettingsCache.getSettings().putInt(KEY_LOGIN_VERIFICATION_TIMES, 0)
            SettingsCache.getSettings().putInt(KEY_CURRENT_STEP, 0)
        }

        fun canVerifyAgain(): Boolean {
            val n = SettingsCache.getSettings().getInt(KEY_LOGIN_VERIFICATION_TIMES, 0)
            return n < MAX_NUM
        }

        fun getCurrentStep(): Int {
            return SettingsCache.getSettings().getInt(KEY_CURRENT_STEP, 0)
        }

        private const val KEY_LOGIN_VERIFICATION_TIMES = "key_login_verification_times"
        private const val KEY_CURRENT_STEP = "key_login_current_step"
        private const val MAX_NUM: Int = 2
    }
}
