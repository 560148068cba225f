/*
 * Batches K-line requests by adding one CryptosKLineRequest per SecuID, in iteration order, to the
 * list sent as "params". All entries share the same type, start and count, and an empty collection
 * sends an empty list.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosMultiKLineRequest {
    @SerializedName("params")
    List<CryptosKLineRequest> requests = new ArrayList<>();

    public CryptosMultiKLineRequest(Collection<SecuID> codelist, int type, long start, int count) {
        for (SecuID s : codelist) {
            requests.add(new CryptosKLineRequest(s.getMarket(), s.getCode(), type, start, count));
        }
    }
}
