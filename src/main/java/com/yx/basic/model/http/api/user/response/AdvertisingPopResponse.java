/*
 * Read-only response model: a list of Data entries, each holding an image URL, a jump type and a
 * jump URL.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Pop-up adverts; the first one is shown.
 */
@Keep
public class AdvertisingPopResponse {
    private List<Data> list;

    /**
     * Returns the list as it was filled; it is null unless parsing set it, so callers check it
     * before taking the first entry.
     */
    public List<Data> getList() {
        return list;
    }

    @Keep
    public static class Data {
        private String imageUrl;
        /**
         * 1 opens jumpUrl in the web view.
         */
        private int jumpType;
        private String jumpUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
