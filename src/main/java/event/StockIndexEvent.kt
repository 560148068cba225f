package event

/**
 * Posted when a landscape quote page closes: the stock it ended on (index in the list and id),
 * for the portrait page to follow.
 */
class StockIndexEvent(val index: Int, val stockId: String?)
