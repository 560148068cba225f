/*
 * Passes only option chain stream results whose success flag is set; used to filter the watch
 * stream.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

object WatchSuccessFilter : Predicate<OptionChainStream> {

    override fun test(item: OptionChainStream): Boolean {
        return item.isSuccessed
    }
}
