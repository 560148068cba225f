/*
 * Holds one realtime quote request for one or more securities and the quotes that come back for
 * it. Each constructor fills an insertion-ordered map from StockID key to StockID, so duplicate
 * ids collapse to one entry. scene, mode and quoteLevel are fixed when the object is built, while
 * quotePage and the QuoteInfo results are set afterwards. The crypto and fx checks look only at
 * the first id in the map. getKeyValue joins the id keys and every request parameter into one
 * string.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Realtime quotes of one or more securities, keyed by StockID key (id + grey market). scene 1 is
 * the brief (list) scene; mode names the pushed parts ("all" by default); quotePage narrows the
 * columns of a trade page ("ob" order book, "bq" broker queue).
 */
public class RealtimeStream extends SubscribableStream {
    /**
     * Insertion order decides which id first() returns. If a key is put twice, the later StockID
     * replaces the value but the entry keeps its first position, so listing the same id twice
     * still leaves one entry.
     */
    private final Map<String, StockID> idMap = new LinkedHashMap<>();
    private final int scene;
    private final String mode;
    private String quotePage;
    /**
     * This stays null until setInfos or setInfo is called, and getInfos hides that null from
     * callers.
     */
    private List<QuoteInfo> infos;

    /**
     * Shared by all the public constructors. It also assigns the inherited quoteLevel, which
     * getKeyValue includes.
     */
    private RealtimeStream(int scene, String mode, int quoteLevel) {
        this.scene = scene;
        this.mode = mode;
        this.quoteLevel = quoteLevel;
    }

    public RealtimeStream(StockID stockID, int scene, String mode, int quoteLevel) {
        this(scene, mode, quoteLevel);
        idMap.put(stockID.getKey(), stockID);
    }

    /**
     * Each SecuID is wrapped in a new StockID before it is keyed. An empty collection leaves the
     * map empty, so first() returns null and isSingleRequest is false.
     */
    public RealtimeStream(Collection<? extends SecuID> secuIds, int scene, String mode, int quoteLevel) {
        this(scene, mode, quoteLevel);
        for (SecuID secuID : secuIds) {
            StockID stockID = new StockID(secuID);
            idMap.put(stockID.getKey(), stockID);
        }
    }

    public RealtimeStream(List<StockID> stockIDs, int scene, String mode, int quoteLevel) {
        this(scene, mode, quoteLevel);
        for (StockID stockID : stockIDs) {
            idMap.put(stockID.getKey(), stockID);
        }
    }

    public Map<String, StockID> getIdMap() {
        return idMap;
    }

    public int getScene() {
        return scene;
    }

    public String getMode() {
        return mode;
    }

    public String getQuotePage() {
        return quotePage;
    }

    public void setQuotePage(String quotePage) {
        this.quotePage = quotePage;
    }

    /**
     * This counts distinct keys, not the ids passed in. The same id given twice counts as one, so
     * the result is true.
     */
    public boolean isSingleRequest() {
        return idMap.size() == 1;
    }

    private StockID first() {
        return idMap.isEmpty() ? null : idMap.values().iterator().next();
    }

    /**
     * This returns the first id even when the map holds several, so callers that need exactly one
     * should check isSingleRequest first.
     */
    public StockID getSingleSecuID() {
        return first();
    }

    /**
     * Matching is by key, not by object identity, so a different StockID with an equal key
     * matches. A null argument gives false.
     */
    public boolean contain(StockID stockID) {
        return stockID != null && idMap.containsKey(stockID.getKey());
    }

    /**
     * Only the first id is tested, so a mixed list is classed by its first entry.
     */
    public boolean isCryptos() {
        StockID id = first();
        Stock stock = id == null ? null : id.toStock();
        return stock != null && stock.isCryptosCoin();
    }

    /**
     * The literal comes first so that a null market gives false. The comparison is case-sensitive.
     */
    public boolean isFX() {
        StockID id = first();
        return id != null && "fx".equals(id.getMarket());
    }

    public List<QuoteInfo> getInfos() {
        return infos == null ? Collections.emptyList() : infos;
    }

    public void setInfos(List<QuoteInfo> infos) {
        this.infos = infos;
    }

    /**
     * Returns the first element, or null when infos is unset or empty.
     */
    public QuoteInfo getSingleInfo() {
        return infos == null || infos.isEmpty() ? null : infos.get(0);
    }

    public void setInfo(QuoteInfo info) {
        // The value is copied into a mutable ArrayList, so callers can append to the list later. A
        // null info gives a one-element list that holds null.
        this.infos = new ArrayList<>(Collections.singletonList(info));
    }

    /**
     * The key set prints in insertion order, for example "[k1, k2]". An unset quotePage prints as
     * "null". The results in infos do not affect the key.
     */
    @Override
    public String getKeyValue() {
        return "RealtimeStream->" + idMap.keySet() + ":" + scene + ":" + mode + ":" + quotePage + ":" + quoteLevel + ":" + isSubscribe;
    }
}
