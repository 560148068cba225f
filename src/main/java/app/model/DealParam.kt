package app.model

/**
 * Fields are mutable, so a shared instance sees every caller's change.
 */
data class DealParam(
        var type:Int = 0,
        var bidOrAskType:Int = 0, //bidOrAskType 买或者卖
        var marketTimeType:Int = 3,
        var tradeDay:Long? =  null,
        var sortType:Int = 4, //排序的 type
        var sortMode:Int = 0, //排序模式
)
