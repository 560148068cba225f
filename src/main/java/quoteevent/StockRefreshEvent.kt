package quoteevent

/**
 * Posted when the stock detail page reloads its data.
 */
class StockRefreshEvent
