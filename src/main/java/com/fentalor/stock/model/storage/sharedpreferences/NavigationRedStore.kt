/*
 * Tracks whether navigation label red-point markers are newer than the last one saved. It keeps
 * one Gson JSON record per label id under "key_navigation_<id>" in a lazily created
 * EncryptedStorage. isRedPointUpdated compares the label's timestamp with the stored one.
 * saveRedPoint stores the label's timestamp, so later checks return false until a larger timestamp
 * arrives.
 */
package com.fentalor.stock.model.storage.sharedpreferences

import android.text.TextUtils
import com.yx.basic.common.EncryptedStorage
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.NavigationResponse

class NavigationRedStore {
    companion object NavigationRedManager {
        private var storage: EncryptedStorage? = null

        /**
         * Builds the storage once under a lock; the second null check stops two threads that both
         * passed the first check from each creating one.
         */
        private fun getStorage(): EncryptedStorage? {
            if (storage == null) {
                synchronized(StockTempStore::class.java) {
                    if (storage == null) {
                        storage = EncryptedStorage("navigation_settings")
                    }
                }
            }
            return storage
        }

        @JvmStatic
        fun isRedPointUpdated(label: NavigationResponse.Label): Boolean {
            if (label.isRedPoint) {
                val red: NavigationRed = getRedPoint(label.id.toLong())
                // When a stamp is stored, let returns Unit (not null) unless the label is newer:
                // with a stored 100, a label stamp of 150 gives true and 100 gives false. A null
                // stamp, as when nothing was saved, makes the check true.
                if (red.redPointStamp?.let { redPointTimeStamp ->
                        if (label.redPointTimeStamp > redPointTimeStamp) {
                            return true
                        }
                    } == null
                ) {
                    return true
                }
            }
            return false
        }


        /**
         * Absent data yields an id-only record with a null stamp.
         */
        fun getRedPoint(labelId: Long): NavigationRed {
            val json = getStorage()?.getRawString("key_navigation_$labelId", "")
            if (!TextUtils.isEmpty(json)) {
                return SingleManager.getGson().fromJson(
                    json,
                    NavigationRed::class.java
                )
            }
            return NavigationRed(labelId)
        }

        @JvmStatic
        fun saveRedPoint(label: NavigationResponse.Label) {
            if (label.isRedPoint) {
                val red = NavigationRed(label.id.toLong(), label.isRedPoint, label.redPointTimeStamp)
                getStorage()?.putRawString(
                    "key_navigation_" + red.id,
                    SingleManager.getGson().toJson(red)
                )
            }
        }

    }

    data class NavigationRed(val id: Long, val redPoint: Boolean? = null, var redPointStamp: Long? = null)
}
