/*
 * Pairs an array of TokenRespV0Model entries with the limit maxLoginCount. Each entry can pass
 * between Android components as a Parcelable. writeToParcel writes its five strings, and the
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 * deviceName is the only field with a setter, so the display name can be replaced after the answer
 * is read while the other fields stay as received.
 */
package com.yx.basic.model.http.api.user.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * The devices logged in to the account and how many may be at once.
 */
@Keep
public class LoginDeviceInfoResponse {
    private TokenRespV0Model[] tokenRespVOList;
    private int maxLoginCount;

    public TokenRespV0Model[] getTokenRespVOList() {
        return tokenRespVOList;
    }

    public int getMaxLoginCount() {
        return maxLoginCount;
    }

    @Keep
    public static class TokenRespV0Model implements Parcelable {
        private String deviceID;
        private String deviceName;
        private String deviceInfo;
        private String createTime;
        private String ippDetails;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering either side
         * silently swaps values, for example a name landing in deviceInfo.
         */
        protected TokenRespV0Model(Parcel in) {
            deviceID = in.readString();
            deviceName = in.readString();
            deviceInfo = in.readString();
            createTime = in.readString();
            ippDetails = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceID);
            dest.writeString(deviceName);
            dest.writeString(deviceInfo);
            dest.writeString(createTime);
            dest.writeString(ippDetails);
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so no content flags are reported.
            return 0;
        }

        /**
         * Parcelable needs this static CREATOR: it rebuilds one entry from a Parcel and makes
         * typed arrays for lists of entries.
         */
        public static final Creator<TokenRespV0Model> CREATOR = new Creator<TokenRespV0Model>() {
            @Override
            public TokenRespV0Model createFromParcel(Parcel in) {
                return new TokenRespV0Model(in);
            }

            @Override
            public TokenRespV0Model[] newArray(int size) {
                return new TokenRespV0Model[size];
            }
        };

        public String getDeviceID() {
            return deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIppDetails() {
            return ippDetails;
        }
    }
}
