package quoteevent

/**
 * Asks the stock detail page to show its rank tab.
 */
class SwitchRankTabEvent
