package events

/**
 * Asks the open quote pages to reload their quotes.
 */
class QuoteRefreshEvent
