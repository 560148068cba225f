/*
 * Nests the yield series: each list entry pairs a fund isin with its points, and each point holds
 * one float pointData.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Yield points of funds, in time order.
 */
@Keep
public class FundSeltaLixResponse {
    public List<ListDTO> list;

    @Keep
    public static class ListDTO {
        public String isin;
        public List<FundPointVOSDTO> fundPointVOList;

        @Keep
        public static class FundPointVOSDTO {
            public float pointData;
        }
    }
}
