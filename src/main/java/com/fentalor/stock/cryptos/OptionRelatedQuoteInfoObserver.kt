/*
 * Sets each QuoteInfo it receives as the wrapped MediatorLiveData's value, and setValue must run
 * on the main thread.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MediatorLiveData
import com.yx.quote.domainmodel.model.quote.QuoteInfo

private class OptionRelatedQuoteInfoObserver(
    private val liveData: MediatorLiveData<QuoteInfo>
) : (QuoteInfo) -> Unit {
    override fun invoke(info: QuoteInfo) {
        liveData.value = info
    }
}
