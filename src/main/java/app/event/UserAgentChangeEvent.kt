package app.event

/**
 * Posted after a setting that goes into the web user agent changed, such as the line colour.
 */
class UserAgentChangeEvent(val lineColorHk: Int)
