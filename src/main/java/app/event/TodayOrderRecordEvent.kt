package app.event

/**
 * @description 当日委托记录(实时更新)
 */
data class TodayOrderRecordEvent(
    val totalAmount: Int,// 当日委托单总数
    val notFinalAmount: Int,// 未完结且不是废单的委托单数目
    val market: String,
)
