package quote;

import java.io.IOException;
import java.util.List;
import market.info.FullId;

/**
 * Immutable message with tagged fields 1 to 5. The adapter, the builder, equals, hashCode and
 * toString each list the same fields, so a field change must be made in all of them.
 */
public final class CfdOrderBook extends dvy.znc_2<CfdOrderBook, CfdOrderBook.Builder> {
    public static final dvy.guh_2<CfdOrderBook> ADAPTER = new CfdOrderBookAdapter();

    public static final Long DEFAULT_TIME = 0L;

    public static final Integer DEFAULT_PRICEBASE = 0;

    ///[ 1] 1L: ID
    public final FullId id;

    ///[ 2] 2L: 卖方申报
    public final List<CfdOrder> ask;

    ///[ 3] 3L: 买方申报
    public final List<CfdOrder> bid;

    ///[ 4] 4L: 订单簿时间
    public final Long time;

    ///[ 5] 5L: 价格刻度
    public final Integer priceBase;

    public CfdOrderBook(FullId id, List<CfdOrder> ask, List<CfdOrder> bid, Long time, Integer priceBase, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        // ask and bid are later used without null checks in equals, hashCode and toString, so they
        // must never be left null here.
        this.ask = th.dpl_2.cav("ask", ask);
        this.bid = th.dpl_2.cav("bid", bid);
        this.time = time;
        this.priceBase = priceBase;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CfdOrderBook)) return false;
        CfdOrderBook o = (CfdOrderBook) other;
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(id, o.id)
                && ask.equals(o.ask)
                && bid.equals(o.bid)
                && th.dpl_2.dpl(time, o.time)
                && th.dpl_2.dpl(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // The hash is cached in uqv, with 0 meaning not yet computed. A hash that works out to
        // exactly 0 is recomputed on every call.
        int result = uqv;
        if (result == 0) {
            int hash = dpl().hashCode();
            hash = hash * 37 + (id != null?id.hashCode() : 0);
            hash = hash * 37 + ask.hashCode();
            hash = hash * 37 + bid.hashCode();
            hash = hash * 37 + (time != null?time.hashCode() : 0);
            hash = hash * 37 + (priceBase != null?priceBase.hashCode() : 0);
            result = hash;
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with ", " and the first two characters are then replaced by the
        // prefix. With id and time set this gives "CfdOrderBook{id=..., time=5}". With nothing set
        // it gives "CfdOrderBook{}".
        if (id != null) builder.append(", id=").append(id);
        if (!ask.isEmpty()) builder.append(", ask=").append(ask);
        if (!bid.isEmpty()) builder.append(", bid=").append(bid);
        if (time != null) builder.append(", time=").append(time);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        return builder.replace(0, 2, "CfdOrderBook{").append('}').toString();
    }

    private static final class CfdOrderBookAdapter extends dvy.guh_2<CfdOrderBook> {
        public CfdOrderBookAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CfdOrderBook.class);
        }

        @Override
        public void znc(dvy.ghi_2 writer, CfdOrderBook value) throws IOException {
            FullId.ADAPTER.pmq(writer, 1, value.id);
            CfdOrder.ADAPTER.vtn().pmq(writer, 2, value.ask);
            CfdOrder.ADAPTER.vtn().pmq(writer, 3, value.bid);
            // time and priceBase use different adapters. Tags 4 and 5 must be read back in dpl
            // with the same ones.
            dvy.guh_2.clx.pmq(writer, 4, value.time);
            dvy.guh_2.pmq.pmq(writer, 5, value.priceBase);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CfdOrderBook value) {
            // Must sum the same fields with the same adapters as znc, including the trailing dpl()
            // part.
            return FullId.ADAPTER.ghi(1, value.id)
                    + CfdOrder.ADAPTER.vtn().ghi(2, value.ask)
                    + CfdOrder.ADAPTER.vtn().ghi(3, value.bid)
                    + dvy.guh_2.clx.ghi(4, value.time)
                    + dvy.guh_2.pmq.ghi(5, value.priceBase)
                    + value.dpl().ggg();
        }

        @Override
        public CfdOrderBook dpl(dvy.eo_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.znc();
            for (int tag; (tag = reader.pmq()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(FullId.ADAPTER.dpl(reader)); break;
                    // Each repeated tag 2 or 3 appends one order, so list order follows wire
                    // order. A repeated single-value tag keeps the last value read.
                    case 2: builder.ask.add(CfdOrder.ADAPTER.dpl(reader)); break;
                    case 3: builder.bid.add(CfdOrder.ADAPTER.dpl(reader)); break;
                    case 4: builder.time(dvy.guh_2.clx.dpl(reader)); break;
                    case 5: builder.priceBase(dvy.guh_2.pmq.dpl(reader)); break;
                    // Any other tag is handed to gfb, and the loop goes on until the end marker
                    // -1.
                    default: reader.gfb(tag); break;
                }
            }
            // Must run after the loop has consumed every tag, using the token taken before it.
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    public static final class Builder extends dvy.znc_2.vtn_2<CfdOrderBook, Builder> {
        public FullId id;

        public List<CfdOrder> ask;

        public List<CfdOrder> bid;

        public Long time;

        public Integer priceBase;

        public Builder() {
            // Both lists start out non-null so the reader can append to them directly. ask and bid
            // have no setters and are filled through these public fields.
            ask = th.dpl_2.znc();
            bid = th.dpl_2.znc();
        }

        public Builder id(FullId id) {
            this.id = id;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder priceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        @Override
        public CfdOrderBook eev() {
            return new CfdOrderBook(id, ask, bid, time, priceBase, super.cav());
        }
    }
}
