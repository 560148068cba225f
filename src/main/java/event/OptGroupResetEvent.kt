package event

/**
 * Asks the watchlist to go back to its first group.
 */
class OptGroupResetEvent
