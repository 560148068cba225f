/*
 * Response holding a list of device login records; each record has a name, device info, device id,
 * creation time and IP details, plus a display-only flag.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Login log of the user's devices.
 */
@Keep
public class DeviceLoginBlogResponse {
    private List<DeviceLoginDetailModel> list;

    public List<DeviceLoginDetailModel> getList() {
        return list;
    }

    @Keep
    public static class DeviceLoginDetailModel {
        private String name;
        private String deviceInfo;
        private String deviceID;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String createTime;
        private String ipDetails;
        /**
         * Set on the first record of each day in the list; not part of the answer.
         */
        private transient boolean showDateTitle;

        public String getName() {
            return name;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getDeviceID() {
            return deviceID;
        }

        /**
         * Returns the raw string with no parsing, so any caller that groups records by day must
         * parse it itself.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getIpDetails() {
            return ipDetails;
        }

        /**
         * Java's transient keyword makes Java serialization and reflection-based JSON mappers such
         * as Gson skip this field by default, so every parsed record starts false and only
         * setShowDateTitle turns it on.
         */
        public boolean getShowDateTitle() {
            return showDateTitle;
        }

        public void setShowDateTitle(boolean showDateTitle) {
            this.showDateTitle = showDateTitle;
        }
    }
}
