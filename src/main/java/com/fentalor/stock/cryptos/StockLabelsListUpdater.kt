/*
 * Hands each new labels list, possibly null, to the fragment's labels adapter when one exists.
 */
package com.fentalor.stock.cryptos

class StockLabelsListUpdater(val fragment: StockDetailQuoteFragment) : Function1<MutableList<BaseDetailViewModel.DetailLabelItem>?, Unit> {
    override fun invoke(labels: MutableList<BaseDetailViewModel.DetailLabelItem>?) {
        fragment.labelsAdapter?.updateData(labels)
    }
}
