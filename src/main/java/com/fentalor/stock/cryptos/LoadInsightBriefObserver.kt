/*
 * RxJava observer that pushes each non-null insight-brief payload into the view model's
 * insightBriefLiveData after the base NextObserver handling runs.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

/**
 * 金股解读信息
 */
class LoadInsightBriefObserver(
    private val viewModel: StockDetailViewModel
) : NextObserver<BaseResponse<StockInsightBriefResponse>>() {
    override fun onNext(t: BaseResponse<StockInsightBriefResponse>) {
        super.onNext(t)
        // A response with null data leaves insightBriefLiveData holding its previous value.
        t.data?.let {
            viewModel.insightBriefLiveData.value = it
        }
    }
}
