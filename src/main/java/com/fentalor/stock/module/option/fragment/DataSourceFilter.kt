/*
 * Passes only option chain stream results that are flagged as data source; used to filter the
 * one-off snapshot request.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

object DataSourceFilter : Predicate<OptionChainStream> {
    override fun test(item: OptionChainStream): Boolean {
        return item.isDataSource
    }
}
