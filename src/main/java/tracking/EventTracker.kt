package tracking

import com.yx.basic.utils.log.AppLogger
import com.yx.basic.utils.log.LogLoader
import com.yx.basic.utils.log.quoteaccess.QuoteAccessLogRes

/**
 * User behaviour tracking. Page and click events go to the app log; a quote page access is
 * reported to the server.
 */
object EventTracker {
    private const val TAG = "EventTracker"

    @JvmStatic
    fun track(event: String?) {
        AppLogger.logInfo(TAG, "event $event")
    }

    /**
     * An event about one stock; access tells how the user got there, e.g. "Access1".
     */
    @JvmStatic
    fun trackEvent(event: String?, access: String? = null, stockId: String?) {
        AppLogger.logInfo(TAG, "event $event $access $stockId")
    }

    @JvmStatic
    fun trackExposure(event: String?) {
        AppLogger.logInfo(TAG, "exposure $event")
    }

    /**
     * Reports that the quote page pageId of the stock was opened; accessFlag says how.
     */
    @JvmStatic
    fun trackQuoteAccess(pageId: Int, accessFlag: Int, stockId: String?) {
        LogLoader().uploadQuoteAccessLog(QuoteAccessLogRes(pageId, accessFlag, stockId))
            .subscribe({ }, { AppLogger.logException(TAG, it) })
    }
}
