/*
 * Has no fields of its own; the nested IpoListBean carries one offering's stock name.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

/**
 * New share offerings.
 */
@Keep
public class IPOCenterResponse {

    @Keep
    public static class IpoListBean {
        public String stockName;
    }
}
