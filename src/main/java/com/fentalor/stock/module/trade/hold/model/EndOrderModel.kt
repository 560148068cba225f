/*
 * Fetches one page of end-order records for the given filters and exposes the result through
 * endOrderRecord, or null on failure. Every request's subscription is added to one composite,
 * which onCleared clears.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.trade.EndOrderRecordLoader
import app.ui.util.DialogHelper
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.yx.basic.utils.log.AppLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EndOrderModel : ViewModel() {
    val endOrderRecord = MutableLiveData<EndOrderRecordResp?>()

    /**
     * The loader is created lazily on the first query.
     */
    private val apiProvider = lazy { EndOrderRecordLoader() }
    private fun getApi() = apiProvider.value
    private val disposables = CompositeDisposable()

    fun queryEndOrder(
        queryType: Int,
        status: Int,
        pageNum: Int,
        pageSize: Int,
        marketType: Int,
        startTime: Long,
        endTime: Long,
    ) {
        // Earlier requests are not cancelled, so whichever response arrives last sets the value.
        disposables.add(
            getApi().fetchEndOrderRecords(
                queryType,
                status,
                pageNum,
                pageSize,
                marketType,
                startTime,
                endTime,
            ).subscribe(
                { resp ->
                    if (resp.isSuccess) endOrderRecord.value = resp.data else {
                        // A failed response also clears earlier data and shows the server message
                        // as a toast.
                        endOrderRecord.value = null
                        DialogHelper.showErrorToast(resp.msg)
                    }
                },
                { e ->
                    endOrderRecord.value = null
                    AppLogger.logError("EndOrderModel", e.message)
                },
            ),
        )
    }

    override fun onCleared() {
        // clear disposes every request that is still pending.
        disposables.clear()
        super.onCleared()
    }
}
