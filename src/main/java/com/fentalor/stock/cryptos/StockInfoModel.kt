package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yx.quote.domainmodel.model.Stock

/**
 * The stock of a detail page, shared with its tab pages; refreshData is set on pull to refresh.
 */
class StockInfoModel : ViewModel() {
    private val market = MutableLiveData<String>()
    private val stock = MutableLiveData<Stock>()
    val refreshData = MutableLiveData<Boolean>()

    fun getMarket(): MutableLiveData<String> = market

    fun getStock(): MutableLiveData<Stock> = stock
}
