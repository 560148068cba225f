package model

/**
 * Title row of the notice list; empty when the stock has no notices.
 */
data class NoticeTitle(val isEmpty: Boolean)
