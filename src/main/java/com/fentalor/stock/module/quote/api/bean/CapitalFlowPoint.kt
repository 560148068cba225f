package com.fentalor.stock.module.quote.api.bean

/**
 * One minute of Stock Connect capital flow with the index levels at that time. The cn amounts are
 * northbound (all, into Shanghai, into Shenzhen), the hk ones southbound (all, through Shanghai,
 * through Shenzhen); each index change is the day's change of that index.
 */
class CapitalFlowPoint {
    @JvmField var time = 0L
    @JvmField var cnSharesAll = 0.0
    @JvmField var shSharesAll = 0.0
    @JvmField var szSharesAll = 0.0
    @JvmField var hkSharesAll = 0.0
    @JvmField var hkSharesSh = 0.0
    @JvmField var hkSharesSz = 0.0
    @JvmField var shIndex = 0.0
    @JvmField var shIndexChange = 0.0
    @JvmField var szIndex = 0.0
    @JvmField var szIndexChange = 0.0
    @JvmField var hsiIndex = 0.0
    @JvmField var hsiIndexChange = 0.0
}
