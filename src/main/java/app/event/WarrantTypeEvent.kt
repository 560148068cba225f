package app.event

/**
 * 权证在窝轮和购股证之间切换成功
 */
data class WarrantTypeEvent(
    val type: Int,
)
