package app.event

/**
 * Asks the K-line charts to reload after a chart setting changed.
 */
class KLineRefreshEvent @JvmOverloads constructor(val type: Int, val requestCode: Int = 0)
