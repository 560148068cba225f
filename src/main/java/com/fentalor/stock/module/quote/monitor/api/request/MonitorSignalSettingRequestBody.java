/*
 * Request body of signal settings: a list of groups, each with a group id and the signal ids
 * chosen in it, filled through setters.
 */
package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class MonitorSignalSettingRequestBody {
    private List<SignalSettingListBean> list;

    public void setList(List<SignalSettingListBean> list) {
        this.list = list;
    }

    @Keep
    public static class SignalSettingListBean {
        /**
         * Integer rather than int, so a group id that is never set stays null instead of 0.
         */
        private Integer groupId;
        private List<Integer> signalId;

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setSignalId(List<Integer> signalId) {
            this.signalId = signalId;
        }
    }
}
