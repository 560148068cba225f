/*
 * Holds a status request for one or more securities, keyed by SecuID.getId() in insertion order,
 * together with the StatusData results set later. The single-id constructor delegates to the
 * collection constructor. The key is built from the id set, quoteLevel and the subscription flag.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.StatusData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatusStream extends SubscribableStream {
    private Map<String, SecuID> idMap;
    private List<StatusData> infos;

    public Map<String, SecuID> getIdMap() {
        return idMap;
    }

    /**
     * Returns null until setInfos is called; unlike RealtimeStream.getInfos, this getter does not
     * substitute an empty list.
     */
    public List<StatusData> getInfos() {
        return infos;
    }

    public void setInfos(List<StatusData> infos) {
        this.infos = infos;
    }

    public StatusStream(Collection<? extends SecuID> secuIds, int quoteLevel) {
        // Ids with the same getId() collapse into one entry. The later SecuID replaces the value,
        // and the key keeps its first position.
        this.idMap = new LinkedHashMap<>();
        for (SecuID id : secuIds) {
            idMap.put(id.getId(), id);
        }
        this.quoteLevel = quoteLevel;
    }

    public StatusStream(SecuID secuId, int quoteLevel) {
        // A single id is wrapped in a one-element list so it reuses the collection constructor.
        this(Collections.singletonList(secuId), quoteLevel);
    }

    @Override
    public String getKeyValue() {
        return "StatusStream->" + idMap.keySet() + ":" + quoteLevel + ":" + isSubscribe;
    }
}
