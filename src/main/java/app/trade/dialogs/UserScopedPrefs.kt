/*
 * Supplies one encrypted storage instance, created on first access and shared by all callers. It
 * builds per-user keys by appending the current user's uuid to a base key.
 */
package app.trade.dialogs

import com.yx.basic.common.EncryptedStorage
import com.yx.basic.common.SingleManager

class UserScopedPrefs {
    companion object {
        private object PrefsHolder {
            private val prefs: EncryptedStorage = EncryptedStorage("zaldavex")
            fun getPrefs(): EncryptedStorage = prefs
        }

        fun prefs(): EncryptedStorage = PrefsHolder.getPrefs()

        fun scopedKey(key: String): String {
            return key + SingleManager.getUserInfo().uuid
        }
    }
}
