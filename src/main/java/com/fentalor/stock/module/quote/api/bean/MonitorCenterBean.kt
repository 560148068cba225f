package com.fentalor.stock.module.quote.api.bean

import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification

/** The monitor-centre row of the HK market page, with the latest signal. */
class MonitorCenterBean {
    var signalNotification: SignalNotification? = null
}
