package app.event

/**
 * 键盘操作
 */
data class KeyBoardEvent(val keyCode: Int)
