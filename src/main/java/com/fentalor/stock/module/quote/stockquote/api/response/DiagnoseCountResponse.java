/*
 * Lists diagnosed symbols together with the user's diagnosis right, which holds a buy flag and a
 * pair of counts: the maximum and the remaining number.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class DiagnoseCountResponse {
    private List<DiagnoseCountResponse.ListBean> list;
    private UserRight userRight;

    public List<DiagnoseCountResponse.ListBean> getList() {
        return list;
    }

    public UserRight getUserRight() {
        return userRight;
    }

    @Keep
    public static class ListBean {
        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }

    @Keep
    public static class UserRight {
        /**
         * getCount returns null when the payload has no count object, so check it before reading
         * countMax or countSurplus.
         */
        private Count count;
        private boolean hasBuyRight;

        public Count getCount() {
            return count;
        }

        public boolean isHasBuyRight() {
            return hasBuyRight;
        }
    }

    @Keep
    public static class Count {
        private int countMax;
        /**
         * countSurplus is stored as sent and is not worked out from countMax here; an unset value
         * reads as 0.
         */
        private int countSurplus;

        public int getCountMax() {
            return countMax;
        }

        public int getCountSurplus() {
            return countSurplus;
        }
    }
}
