package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Stocks recognised in a photo.
 */
@Keep
public class PhotoToStockResponse {
    public ArrayList<ArrListBean> arr_list;

    @Keep
    public static class ArrListBean {
        public String market;
        public String symbol;
        public String stock_name;
        /**
         * Ticked in the result list; not part of the answer.
         */
        public transient boolean mChecked;
    }
}
