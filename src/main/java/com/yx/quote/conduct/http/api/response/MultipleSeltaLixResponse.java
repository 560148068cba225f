/*
 * SeltaLix points for several securities: days, a priceBase and one item per security with its own
 * priceBase and points.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultipleSeltaLixResponse {
    private int days;
    private int priceBase;
    private List<Item> list;

    public int getDays() {
        return days;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public List<Item> getList() {
        return list;
    }

    /** Points by security id. */
    public Map<String, List<SeltaLixData>> toSeltaLixDataInfos() {
        // A LinkedHashMap keeps the order of the items; a repeated id keeps its first position but
        // the later item's points, and a null list gives an empty map.
        Map<String, List<SeltaLixData>> map = new LinkedHashMap<>();
        if (list != null) {
            for (Item item : list) {
                map.put(item.id, item.list);
            }
        }
        return map;
    }

    /**
     * Each item's priceBase is separate from the outer one and is not carried into the map built
     * by toSeltaLixDataInfos.
     */
    public static class Item {
        private String id;
        private int priceBase;
        private List<SeltaLixData> list;

        public int getPriceBase() {
            return priceBase;
        }
    }
}
