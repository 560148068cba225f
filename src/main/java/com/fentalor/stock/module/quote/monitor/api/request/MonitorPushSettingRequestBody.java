/*
 * Request body that sends push settings. type and list are final and set once by the constructor.
 * Each list entry is filled through setters, and its status stays 0 if never set.
 */
package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class MonitorPushSettingRequestBody {
    private final int type;
    private final List<PushSettingListBean> list;

    public MonitorPushSettingRequestBody(int type, List<PushSettingListBean> list) {
        this.type = type;
        this.list = list;
    }


    @Keep
    public static class PushSettingListBean {
        private String identifier;
        private int status;

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
