package app.model

/**
 * 事件标题
 */
data class EventTitle(val title: String)
