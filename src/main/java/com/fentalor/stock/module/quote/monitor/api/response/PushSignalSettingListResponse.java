/*
 * Signal settings nested three levels deep. The top field holds a single object whose groups each
 * carry a group id and their signals. Signal entries can be changed in place through setDefult and
 * setGroupId, so one object can be edited after it is read.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class PushSignalSettingListResponse {
    /**
     * Despite its name, this is one SignalSettingBean, not a list, and it stays null if never
     * filled.
     */
    private PushSignalSettingListResponse.SignalSettingBean list;

    public PushSignalSettingListResponse.SignalSettingBean getList() {
        return list;
    }

    @Keep
    public static class SignalSettingBean {
        private List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> group;

        public List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> getGroup() {
            return group;
        }

        @Keep
        public static class GroupBean {
            private int groupId;
            /**
             * Signals of this group. Each SignalBean also has its own groupId, which is 0 unless
             * filled or set through setGroupId.
             */
            private List<PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean> signal;

            public int getGroupId() {
                return groupId;
            }

            public List<PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean> getSignal() {
                return signal;
            }

            @Keep
            public static class SignalBean {
                /**
                 * The name is spelled as it stands. It is an int that stays 0 unless filled or set
                 * through setDefult.
                 */
                private int defult;
                private int signalId;
                private String signalName;
                private int groupId;

                public int getDefult() {
                    return defult;
                }

                public int getSignalId() {
                    return signalId;
                }

                public String getSignalName() {
                    return signalName;
                }

                public void setDefult(int defult) {
                    this.defult = defult;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }
            }
        }
    }
}
