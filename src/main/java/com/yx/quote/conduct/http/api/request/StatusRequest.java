/*
 * Status request that lists securities by their string ids, together with a level.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StatusRequest {

    private final List<String> list = new ArrayList<>();
    private final int level;

    public StatusRequest(Collection<SecuID> ids, int level) {
        // Keeps only each SecuID's getId() value, in the collection's iteration order; duplicates
        // are kept as they come.
        for (SecuID id : ids) {
            list.add(id.getId());
        }
        this.level = level;
    }
}
