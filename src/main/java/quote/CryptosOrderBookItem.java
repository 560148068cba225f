package quote;

import java.io.IOException;
import protocol.wire.dpl_2;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Bid and ask price and volume, each kept as a String exactly as set or read. Nothing in this
 * class parses or range-checks them.
 */
public final class CryptosOrderBookItem extends znc_2<CryptosOrderBookItem, CryptosOrderBookItem.CryptosOrderBookItemBuilder> {
    public static final guh_2<CryptosOrderBookItem> ADAPTER = new CryptosOrderBookItemAdapter();

    /**
     * 买价, type = string
     */
    public final String bidPrice;

    /**
     * 买量, type = string
     */
    public final String bidVolume;

    /**
     * 卖价, type = string
     */
    public final String askPrice;

    /**
     * 卖量, type = string
     */
    public final String askVolume;

    public CryptosOrderBookItem(String bidPrice, String bidVolume, String askPrice, String askVolume, pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.bidPrice = bidPrice;
        this.bidVolume = bidVolume;
        this.askPrice = askPrice;
        this.askVolume = askVolume;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosOrderBookItem)) return false;
        CryptosOrderBookItem o = (CryptosOrderBookItem) other;
        // dpl() is compared as well as the fields. Equal prices and volumes with different dpl()
        // are unequal.
        return dpl().equals(o.dpl()) && th.dpl_2.dpl(bidPrice, o.bidPrice) && th.dpl_2.dpl(bidVolume, o.bidVolume) && th.dpl_2.dpl(askPrice, o.askPrice) && th.dpl_2.dpl(askVolume, o.askVolume);
    }

    @Override
    public int hashCode() {
        // uqv caches the hash, and 0 means not yet computed. A hash that comes out 0 is recomputed
        // on every call.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (bidPrice != null ? bidPrice.hashCode() : 0);
            result = result * 37 + (bidVolume != null ? bidVolume.hashCode() : 0);
            result = result * 37 + (askPrice != null ? askPrice.hashCode() : 0);
            result = result * 37 + (askVolume != null ? askVolume.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (bidPrice != null) builder.append(", bidPrice=").append(bidPrice);
        if (bidVolume != null) builder.append(", bidVolume=").append(bidVolume);
        if (askPrice != null) builder.append(", askPrice=").append(askPrice);
        if (askVolume != null) builder.append(", askVolume=").append(askVolume);
        // For example, only askPrice="1.5" gives "CryptosOrderBookItem{askPrice=1.5}". All fields
        // null give "CryptosOrderBookItem{}".
        return builder.replace(0, 2, "CryptosOrderBookItem{").append('}').toString();
    }

    public static final class CryptosOrderBookItemBuilder extends znc_2.vtn_2<CryptosOrderBookItem, CryptosOrderBookItem.CryptosOrderBookItemBuilder> {
        public String bidPrice;

        public String bidVolume;

        public String askPrice;

        public String askVolume;

        public CryptosOrderBookItemBuilder() {
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setBidVolume(String bidVolume) {
            this.bidVolume = bidVolume;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setAskPrice(String askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setAskVolume(String askVolume) {
            this.askVolume = askVolume;
            return this;
        }

        public CryptosOrderBookItem build() {
            // The four String arguments must follow constructor order. Swapping two of them
            // compiles and silently exchanges bid and ask values.
            return new CryptosOrderBookItem(bidPrice, bidVolume, askPrice, askVolume, super.cav());
        }
    }

    private static final class CryptosOrderBookItemAdapter extends guh_2<CryptosOrderBookItem> {
        public CryptosOrderBookItemAdapter() {
            super(dpl_2.LENGTH_DELIMITED, CryptosOrderBookItem.class);
        }

        @Override
        public void znc(ghi_2 writer, CryptosOrderBookItem value) throws IOException {
            // Tags start at 2, and nothing is written under tag 1. The tags must match the cases
            // in dpl and the sizes in eo.
            guh_2.ggg.pmq(writer, 2, value.bidPrice);
            guh_2.ggg.pmq(writer, 3, value.bidVolume);
            guh_2.ggg.pmq(writer, 4, value.askPrice);
            guh_2.ggg.pmq(writer, 5, value.askVolume);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CryptosOrderBookItem value) {
            // Must cover the same four tags as znc, or the computed size disagrees with what is
            // written.
            return guh_2.ggg.ghi(2, value.bidPrice)
                    + guh_2.ggg.ghi(3, value.bidVolume)
                    + guh_2.ggg.ghi(4, value.askPrice)
                    + guh_2.ggg.ghi(5, value.askVolume) + value.dpl().ggg();
        }

        @Override
        public CryptosOrderBookItem dpl(eo_2 reader) throws IOException {
            CryptosOrderBookItem.CryptosOrderBookItemBuilder builder = new CryptosOrderBookItem.CryptosOrderBookItemBuilder();
            long token = reader.znc();
            int tag;
            // Reads until reader.pmq() returns -1. A repeated tag keeps its last value, and an
            // absent one leaves the field null.
            while ((tag = reader.pmq()) != -1) {
                switch (tag) {
                    case 2: builder.setBidPrice(guh_2.ggg.dpl(reader)); break;
                    case 3: builder.setBidVolume(guh_2.ggg.dpl(reader)); break;
                    case 4: builder.setAskPrice(guh_2.ggg.dpl(reader)); break;
                    case 5: builder.setAskVolume(guh_2.ggg.dpl(reader)); break;
                    // Tag 1 and any tag above 5 go to reader.gfb rather than to a field.
                    default: reader.gfb(tag); break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }
}
