package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;

@Keep
public class MonitorPushSettingRequestBody {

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
