package quote;

import java.io.IOException;
import java.util.List;

/**
 * Message with tags 1 to 3. The adapter, builder, equals, hashCode and toString must all list the
 * same fields.
 */
public final class CryptosOrderBook extends dvy.znc_2<CryptosOrderBook, CryptosOrderBook.Builder> {
    public static final dvy.guh_2<CryptosOrderBook> ADAPTER = new CryptosOrderBookAdapter();

    public static final Long DEFAULT_LATESTTIME = 0L;

    ///[1] 1L: 申报
    public final List<CryptosOrderBookItem> items;

    ///[2] 2L: 最新时间戳
    public final Long latestTime;

    ///[3] 3L: 市场
    public final String market;

    public CryptosOrderBook(List<CryptosOrderBookItem> items, Long latestTime, String market, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        // items is used without a null check in equals, hashCode and toString, so it must never be
        // null.
        this.items = th.dpl_2.cav("items", items);
        this.latestTime = latestTime;
        this.market = market;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosOrderBook)) return false;
        CryptosOrderBook o = (CryptosOrderBook) other;
        return dpl().equals(o.dpl())
                && items.equals(o.items)
                && th.dpl_2.dpl(latestTime, o.latestTime)
                && th.dpl_2.dpl(market, o.market);
    }

    @Override
    public int hashCode() {
        // Cached in uqv, with 0 meaning not computed. A hash of 0 is therefore recomputed each
        // time.
        int result = uqv;
        if (result == 0) {
            int hash = dpl().hashCode();
            hash = hash * 37 + items.hashCode();
            hash = hash * 37 + (latestTime != null?latestTime.hashCode() : 0);
            hash = hash * 37 + (market != null?market.hashCode() : 0);
            result = hash;
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty items list is left out, like a null field. With only market "X" set the result
        // is "CryptosOrderBook{market=X}".
        if (!items.isEmpty()) builder.append(", items=").append(items);
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (market != null) builder.append(", market=").append(market);
        return builder.replace(0, 2, "CryptosOrderBook{").append('}').toString();
    }

    private static final class CryptosOrderBookAdapter extends dvy.guh_2<CryptosOrderBook> {
        public CryptosOrderBookAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CryptosOrderBook.class);
        }

        @Override
        public void znc(dvy.ghi_2 writer, CryptosOrderBook value) throws IOException {
            CryptosOrderBookItem.ADAPTER.vtn().pmq(writer, 1, value.items);
            // latestTime is written with the uqv adapter, unlike time in CfdOrderBook. Tag 2 must
            // be read back with the same one.
            dvy.guh_2.uqv.pmq(writer, 2, value.latestTime);
            dvy.guh_2.ggg.pmq(writer, 3, value.market);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CryptosOrderBook value) {
            // Must cover the same fields and adapters as znc, plus the trailing dpl() part.
            return CryptosOrderBookItem.ADAPTER.vtn().ghi(1, value.items)
                    + dvy.guh_2.uqv.ghi(2, value.latestTime)
                    + dvy.guh_2.ggg.ghi(3, value.market)
                    + value.dpl().ggg();
        }

        @Override
        public CryptosOrderBook dpl(dvy.eo_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.znc();
            for (int tag; (tag = reader.pmq()) != -1; ) {
                switch (tag) {
                    // Each tag 1 appends one item in wire order. A repeated latestTime or market
                    // tag keeps the last value read.
                    case 1: builder.items.add(CryptosOrderBookItem.ADAPTER.dpl(reader)); break;
                    case 2: builder.latestTime(dvy.guh_2.uqv.dpl(reader)); break;
                    case 3: builder.market(dvy.guh_2.ggg.dpl(reader)); break;
                    default: reader.gfb(tag); break;
                }
            }
            // Must follow the loop; the token was taken before the first tag was read.
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    public static final class Builder extends dvy.znc_2.vtn_2<CryptosOrderBook, Builder> {
        public List<CryptosOrderBookItem> items;

        public Long latestTime;

        public String market;

        public Builder() {
            // Filled in advance so the reader can append. items has no setter and is filled
            // through the public field.
            items = th.dpl_2.znc();
        }

        public Builder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder market(String market) {
            this.market = market;
            return this;
        }

        @Override
        public CryptosOrderBook eev() {
            return new CryptosOrderBook(items, latestTime, market, super.cav());
        }
    }
}
