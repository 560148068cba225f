/*
 * Wraps a list of SignalNotification items, which is null until set; items compare by seqNum.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import java.util.List;

@Keep
public class SignalListResponse {
    private List<SignalNotification> list;

    public List<SignalNotification> getList() {
        return list;
    }
}
