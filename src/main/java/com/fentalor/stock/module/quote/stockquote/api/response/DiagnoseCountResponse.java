package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class DiagnoseCountResponse {
    private List<DiagnoseCountResponse.ListBean> list;
    private String userRight;

    public List<DiagnoseCountResponse.ListBean> getList() {
        return list;
    }

    public String getUserRight() {
        return userRight;
    }

    @Keep
    public static class ListBean {
        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }
}
