package app.event

/**
 * @description 期权数据刷新
 */
data class OptUpdateEvent(val callerClassName: String)
