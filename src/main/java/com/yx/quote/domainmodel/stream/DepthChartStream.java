/*
 * A subscribable stream for one security ID, carrying the latest DepthChartQuoteData with its
 * price base and time, plus a book type the constructor sets to 10 for IDs whose market passes
 * Stock.isSGStock and 1 otherwise. Unlike DeepOrderBookStream, equals compares only the ID. As a
 * result copyData also carries bookType across, and clone needs no extra step to keep it.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class DepthChartStream extends SubscribableStream {

    private final SecuID id;
    private int bookType;
    private DepthChartQuoteData depthChartQuoteData;
    private int priceBase;
    private long time;

    public DepthChartStream(SecuID id){
        this.id = id;
        if(Stock.isSGStock(id.getMarket())){
            bookType = 10;
        }else{
            bookType = 1;
        }
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        // Streams for the same ID but different book types still count as equal here, so copying
        // between them overwrites this stream's bookType with the source's.
        if (!this.equals(stream)) return;
        super.copyData(stream);
        DepthChartStream item = (DepthChartStream) stream;
        this.isSubscribe = item.isSubscribe;
        this.priceBase = item.priceBase;
        this.time = item.time;
        this.bookType = item.bookType;
        this.depthChartQuoteData = item.depthChartQuoteData;
    }

    @Override
    public boolean equals(DomainModelStream stream) {
        if (this == stream) return true;

        if (stream instanceof DepthChartStream) {
            DepthChartStream item = (DepthChartStream) stream;
            return this.id.equalsId(item.id);
        }
        return false;
    }

    public int getBookType() {
        return bookType;
    }

    public DepthChartQuoteData getDepthChartQuoteData() {
        return depthChartQuoteData;
    }

    public SecuID getId() {
        return id;
    }

    @Override
    public String getKeyValue() {
        // bookType is part of this key but not of equals, so two equal streams can produce
        // different keys.
        return "DepthChartStream->" + id.getMarket() + ":" + id.getCode() + ":" + bookType + ":" + quoteLevel + ":" + isSubscribe;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public long getTime() {
        return time;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDepthChartQuoteData(DepthChartQuoteData depthChartQuoteData) {
        this.depthChartQuoteData = depthChartQuoteData;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public DomainModelStream clone() {
        DepthChartStream stream = new DepthChartStream(id);
        stream.copyData(this);
        return stream;
    }
}
