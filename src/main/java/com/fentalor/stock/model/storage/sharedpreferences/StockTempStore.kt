/*
 * Persists a close time per stock as one Gson JSON array under "key_stock_temp" in a lazily
 * created EncryptedStorage. recordStockTemp stamps the current time and upserts the entry. An
 * upsert reads the whole list, drops the first entry with that stockId, appends the new one and
 * writes the list back. getStockTemp returns a closeTime of 0 when the stock has no entry.
 */
package com.fentalor.stock.model.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import com.yx.basic.common.EncryptedStorage
import com.yx.basic.common.SingleManager

class StockTempStore {

    data class StockTemp(
        val stockId: String,
        val closeTime: Long = 0L,
    )

    companion object StockTempManager {
        @Volatile
        private var storage: EncryptedStorage? = null

        private fun getStorage(): EncryptedStorage? {
            if (storage == null) {
                synchronized(StockTempStore::class.java) {
                    if (storage == null) {
                        storage = EncryptedStorage("yxzq_temp_code")
                    }
                }
            }
            return storage
        }

        /**
         * Null or empty lists skip filtering; otherwise only entries with the same stockId are
         * handed to firstOrNull.
         */
        private fun findStockTemp(
            stockId: String,
            tempList: List<StockTemp>?,
        ): StockTemp? {
            val list = if (tempList.isNullOrEmpty()) {
                tempList
            } else {
                tempList.filter { it.stockId == stockId }
            }
            // With duplicate stockIds only the first match is returned.
            return list?.firstOrNull()
        }

        fun getStockTemp(stockId: String): StockTemp {
            return findStockTemp(stockId, loadStockTemps()) ?: StockTemp(stockId)
        }

        fun recordStockTemp(stockId: String) {
            upsertStockTemp(
                StockTemp(
                    stockId = stockId,
                    closeTime = System.currentTimeMillis(),
                ),
            )
        }

        /**
         * Subclassing TypeToken keeps the List<StockTemp> element type, which erasure would lose,
         * so Gson builds StockTemp objects.
         */
        private class StockTempListType : TypeToken<List<StockTemp>>()

        fun loadStockTemps(): List<StockTemp> {
            val json = getStorage()?.getRawStringOrEmpty("key_stock_temp")
            /**
             * A missing storage or an empty value skips parsing and returns emptyList() instead.
             */
            return if (json.isNullOrEmpty()) {
                emptyList()
            } else {
                SingleManager.getGson()
                    .fromJson<List<StockTemp>>(
                        json,
                        StockTempListType().type,
                    )
            }
        }

        /**
         * Overwrites the whole stored list; callers wanting to keep entries must pass the loaded
         * list back.
         */
        fun saveStockTemps(temps: List<StockTemp>) {
            getStorage()?.putRawString(
                "key_stock_temp",
                SingleManager.getGson().toJson(temps),
            )
        }

        /**
         * Appending after removal keeps the latest-written stock at the end of the list; for
         * example, upserting A into [A, B] gives [B, A].
         */
        fun upsertStockTemp(temp: StockTemp) {
            val stockTemps = loadStockTemps().toMutableList()
            findStockTemp(temp.stockId, stockTemps)?.let {
                stockTemps.remove(it)
            }
            stockTemps.add(temp)
            saveStockTemps(stockTemps)
        }
    }
}
