/*
 * Push settings grouped by an int type. Each group holds entries with an identifier, a name and a
 * status, read through getters.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class PushSettingListResponse {
    private List<PushSettingListResponse.ListBean> list;

    public List<PushSettingListResponse.ListBean> getList() {
        return list;
    }

    @Keep
    public static class ListBean {
        /**
         * Entries of one type group. They carry the same identifier and int status fields that
         * MonitorPushSettingRequestBody entries send.
         */
        private List<PushSettingListResponse.ListBean.ListSubBean> list;
        private int type;

        public List<PushSettingListResponse.ListBean.ListSubBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        @Keep
        public static class ListSubBean {
            private String identifier;
            private String name;
            private int status;

            public String getIdentifier() {
                return identifier;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Only name is writable, so a caller can replace the shown label in place while
             * identifier and status keep their received values.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
