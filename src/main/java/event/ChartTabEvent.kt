package event

/**
 * Posted when a landscape chart page closes: its chart tab and time-share index.
 */
class ChartTabEvent(val chartTab: Int, val tsIndex: Int)
