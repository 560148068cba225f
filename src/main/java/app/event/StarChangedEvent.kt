package app.event

/**
 * A news item was starred or unstarred.
 */
class StarChangedEvent(val newsId: String?, val isStarred: Boolean)
