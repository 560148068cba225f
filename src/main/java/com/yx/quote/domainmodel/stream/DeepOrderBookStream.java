/*
 * A subscribable stream keyed by security ID, book type and price-merge setting, carrying the
 * latest DeepOrderQuoteData with its price base and time. The constructor picks book type 10 for
 * IDs whose market passes Stock.isSGStock and 1 otherwise, and sets quoteLevel to 3. equals
 * defines the key, copyData moves state only between equal streams, and clone builds a stream with
 * the same key before copying into it.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class DeepOrderBookStream extends SubscribableStream {

    private DeepOrderQuoteData deepOrderData;
    private int priceBase;
    private long time;
    private final SecuID id;
    private boolean priceMerge;
    private int bookType;

    public DeepOrderBookStream(SecuID id, Boolean priceMerge){
        this.id = id;
        this.priceMerge = priceMerge;
        quoteLevel = 3;
        if(Stock.isSGStock(id.getMarket())){
            bookType = 10;
        }else{
            bookType = 1;
        }
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        // For a stream that differs in ID, book type or merge flag, this guard makes copying a
        // no-op, so one stream's data never lands in another.
        if (!this.equals(stream)) return;
        super.copyData(stream);
        DeepOrderBookStream item = (DeepOrderBookStream) stream;
        this.isSubscribe = item.isSubscribe;
        this.priceBase = item.priceBase;
        this.time = item.time;
        // This assigns a reference, so both streams then share the same DeepOrderQuoteData object.
        this.deepOrderData = item.deepOrderData;
    }

    @Override
    public boolean equals(DomainModelStream stream) {
        if (this == stream) return true;

        if (stream instanceof DeepOrderBookStream) {
            DeepOrderBookStream item = (DeepOrderBookStream) stream;
            // All three must match. For example, the same ID with priceMerge true and with
            // priceMerge false gives two distinct streams.
            return this.id.equalsId(item.id)
                    && this.bookType == item.bookType
                    && this.priceMerge == item.priceMerge;
        }
        return false;
    }

    public int getBookType() {
        return bookType;
    }

    public DeepOrderQuoteData getDeepOrderData() {
        return deepOrderData;
    }

    public SecuID getId() {
        return id;
    }

    @Override
    public String getKeyValue() {
        // The key includes quoteLevel and isSubscribe, so the same stream yields a different key
        // before and after its subscription state changes.
        return "DeepOrderStream->" + id.getMarket() + ":" + id.getCode() + ":" + bookType + ":" + priceMerge + ":" + quoteLevel + ":" + isSubscribe;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public boolean isPriceMerge() {
        return priceMerge;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDeepOrderData(DeepOrderQuoteData deepOrderData) {
        this.deepOrderData = deepOrderData;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setPriceMerge(boolean priceMerge) {
        this.priceMerge = priceMerge;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public DomainModelStream clone() {
        // The constructor re-derives bookType from the market, so it is set from this stream
        // before copyData, which only copies from an equal stream.
        DeepOrderBookStream stream = new DeepOrderBookStream(id, priceMerge);
        stream.bookType = bookType;
        stream.copyData(this);
        return stream;
    }
}
