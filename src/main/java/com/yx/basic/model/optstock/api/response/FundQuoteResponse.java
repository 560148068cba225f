package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Fund quotes; the numbers come as decimal strings and the rates as fractions.
 */
@Keep
public class FundQuoteResponse {
    public List<ListDTO> list;

    @Keep
    public static class ListDTO {
        public String fundId;
        public String fundName;
        public String netPrice;
        public String dayRoc;
        public String dayAmount;
        public String yearRoc;
    }
}
