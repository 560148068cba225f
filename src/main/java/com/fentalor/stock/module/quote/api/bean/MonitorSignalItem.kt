package com.fentalor.stock.module.quote.api.bean

import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification

/** The monitor row of the A-share market page, with the latest signal. */
class MonitorSignalItem {
    var notification: SignalNotification? = null
}
