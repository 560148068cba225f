/*
 * A read-only holder of a time and two lists of string ids, one for the bid side and one for the
 * ask side.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class BrokerQuoteData {
    private long time;
    private List<String> bid_id_list;
    private List<String> ask_id_list;

    public long getTime() {
        return time;
    }

    public List<String> getBid_id_list() {
        return bid_id_list;
    }

    public List<String> getAsk_id_list() {
        return ask_id_list;
    }
}
