/*
 * Forwards an account's end-order-record query to the shared TradeLoader and returns its
 * Observable unchanged. The query covers paging, status and a start and end time.
 */
package app.trade

import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

class EndOrderRecordLoader {

    /**
     * Obtained once per loader instance from TradeLoader.get().
     */
    private val tradeLoader: TradeLoader = TradeLoader.get()

    fun fetchEndOrderRecords(
        accountId: Int,
        marketCode: Int,
        pageNo: Int,
        pageSize: Int,
        status: Int,
        startTime: Long,
        endTime: Long
    ): Observable<BaseResponse<EndOrderRecordResp>> {
        // The arguments are passed through in the order they are received, with no checks or
        // defaults.
        return tradeLoader.getEndOrderRecord(
            accountId,
            marketCode,
            pageNo,
            pageSize,
            status,
            startTime,
            endTime
        )
    }
}
