/*
 * Supplies per-type price step tables for trading. Tables are fetched from the server for the hk
 * market and stored as the raw JSON response under one settings key. On reading, every from, to
 * and value is divided by 10^priceBase. A fetched response must be saved before loadSpreadTable
 * can see it; with no cached string, loadSpreadTable builds four built-in tables keyed by
 * PriceTableType codes.
 */
package trade.spread

import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse.SpreadTabe
import com.fentalor.stock.module.trade.bean.PriceGap
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import kotlin.math.pow

/**
 * 价差表仓库：负责获取、存储和加载价差表
 */
class SpreadTableRepository {

    /**
     * 保存价差表到本地缓存
     * 直接存储原始数据（不进行倍数转换）
     */
    fun saveSpreadTable(data: SpreadTableResponse) {
        val json = SingleManager.getGson().toJson(data)
        // This is the same key loadSpreadTable reads, and saving overwrites any earlier table.
        SettingsCache.getSettings().putString("key_trade_price_table_v2", json)
    }

    /**
     * 从远程获取价差表
     */
    fun queryPriceGapTable(): Observable<BaseResponse<SpreadTableResponse>> {
        // The market argument is fixed, and the result is not cached here, so the caller must pass
        // it to saveSpreadTable.
        return TradeLoader.get().queryPriceGapTableV2("hk")
    }

    /**
     * 从本地缓存加载价差表，如果没有缓存则返回默认数据
     * 包含所有类型的价差表（A、B、C、D）
     */
    fun loadSpreadTable(): MutableList<SpreadTabe> {
        val cachedJson = SettingsCache.getSettings().getString("key_trade_price_table_v2")
        // A null or empty string falls through to the built-in tables.
        if (!cachedJson.isNullOrEmpty()) {
            val tabData = SingleManager.getGson().fromJson(cachedJson, SpreadTableResponse::class.java)
            val tabTables = tabData.spreadTabe
            // 缓存中的价格按 10^priceBase 换算
            val priceBase = 10.0.pow(tabData.priceBase)
            for (tabTable in tabTables) {
                for (gap in tabTable.data) {
                    gap.from = gap.from / priceBase
                    gap.to = gap.to / priceBase
                    gap.value = gap.value / priceBase
                }
            }
            // Only the tables present in the cache are returned; no defaults are added for missing
            // types.
            return tabTables
        }

        val priceTabes = mutableListOf<SpreadTabe>()

        // 类型 A
        // 价格范围：[0.01, 0.25) -> 0.001, [0.25, 0.5) -> 0.005, [0.5, 10.0) -> 0.01, [10.0, 20.0) -> 0.02, [20.0, 100.0) -> 0.05, [100.0, 200.0) -> 0.1, [200.0, 500.0) -> 0.2, [500.0, 1000.0) -> 0.5, [1000.0, 2000.0) -> 1, [2000.0, 5000.0) -> 2, [5000.0, 9995.0] -> 5
        val dataA = mutableListOf<PriceGap>()
        // Lookup example: price 15.0 lies in the 10.0 to 20.0 band, so its step is 0.02.
        dataA.add(PriceGap(0.01, 0.25, 0.001))
        dataA.add(PriceGap(0.25, 0.5, 0.005))
        dataA.add(PriceGap(0.5, 10.0, 0.01))
        dataA.add(PriceGap(10.0, 20.0, 0.02))
        dataA.add(PriceGap(20.0, 100.0, 0.05))
        dataA.add(PriceGap(100.0, 200.0, 0.1))
        dataA.add(PriceGap(200.0, 500.0, 0.2))
        dataA.add(PriceGap(500.0, 1000.0, 0.5))
        dataA.add(PriceGap(1000.0, 2000.0, 1.0))
        dataA.add(PriceGap(2000.0, 5000.0, 2.0))
        dataA.add(PriceGap(5000.0, 9995.0, 5.0))
        val spreadTabeA = SpreadTabe()
        spreadTabeA.stc = PriceTableType.A.stockType
        spreadTabeA.data = dataA
        priceTabes.add(spreadTabeA)

        // 类型 B
        val dataB = mutableListOf<PriceGap>()
        // One band only: every price from 0.5 to 9999.95 steps by 0.05.
        dataB.add(PriceGap(0.5, 9999.95, 0.05))
        val spreadTabeB = SpreadTabe()
        spreadTabeB.stc = PriceTableType.B.stockType
        spreadTabeB.data = dataB
        priceTabes.add(spreadTabeB)

        // 类型 C（使用类型 A 的数据）
        val spreadTabeC = SpreadTabe()
        spreadTabeC.stc = PriceTableType.C.stockType
        // Type C shares the same dataA list object as type A, so changing a gap in one table
        // changes the other.
        spreadTabeC.data = dataA
        priceTabes.add(spreadTabeC)

        // 类型 D
        val dataD = mutableListOf<PriceGap>()
        // Finer than A at low prices: 3.0 steps by 0.002 here but by 0.01 in A.
        dataD.add(PriceGap(0.01, 1.0, 0.001))
        dataD.add(PriceGap(1.0, 5.0, 0.002))
        dataD.add(PriceGap(5.0, 10.0, 0.005))
        dataD.add(PriceGap(10.0, 20.0, 0.01))
        dataD.add(PriceGap(20.0, 100.0, 0.02))
        dataD.add(PriceGap(100.0, 200.0, 0.05))
        dataD.add(PriceGap(200.0, 500.0, 0.1))
        dataD.add(PriceGap(500.0, 1000.0, 0.2))
        dataD.add(PriceGap(1000.0, 2000.0, 0.5))
        // The top band ends at 9999.0, versus 9995.0 for A.
        dataD.add(PriceGap(2000.0, 9999.0, 1.0))
        val spreadTabeD = SpreadTabe()
        spreadTabeD.stc = PriceTableType.D.stockType
        spreadTabeD.data = dataD
        priceTabes.add(spreadTabeD)

        return priceTabes
    }

    //trade step type
    enum class PriceTableType(val stockType: Int) {
        A(1),

        B(3),

        C(4),

        D(5);
    }
}
