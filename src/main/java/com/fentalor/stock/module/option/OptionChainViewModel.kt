/*
 * Holds the option chain screen's state as LiveData fields exposed through OptionChainDataSource,
 * so every holder of the data source reads and writes the same values.
 */
package com.fentalor.stock.module.option

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import option.OptionChainDataSource

class OptionChainViewModel : ViewModel(), OptionChainDataSource {

    /**
     * The activity writes optionRelatedStock and optionRelatedQuote; nothing in this class sets
     * any field.
     */
    override val optionRelatedStock = MutableLiveData<Stock>()
    override val maturityDateLiveData = MutableLiveData<Long>()
    override val maturityPeriodTypeLiveData = MutableLiveData<Int>()
    override val optionRelatedQuote = MutableLiveData<QuoteInfo>()
    override val optionChainLen = MutableLiveData<Int>()
    override val optionChainStyle = MutableLiveData<Int>()
    override val marginBottom = MutableLiveData<Int>()
}
