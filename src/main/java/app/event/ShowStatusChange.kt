package app.event

/**
 * 用于全局显示/隐藏响应
 */
data class ShowStatusChange(
    val hide: Boolean,
)
