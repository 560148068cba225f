package quote;

import java.io.IOException;
import java.util.List;
import market.info.FullId;

/**
 * Order book message. ask and bid are separate lists of Order and must never be null, because
 * equals, hashCode, toString and the writer use them directly. The other fields may be null.
 */
public final class OrderBook extends dvy.znc_2<OrderBook, OrderBook.OrderBookBuilder> {
    public static final dvy.guh_2<OrderBook> ADAPTER = new OrderBookAdapter();

    public static final Long DEFAULT_TIME = Long.valueOf(0L);

    public static final Boolean DEFAULT_MERGE_FLAG = false;

    public static final Long DEFAULT_RECV_TIME = Long.valueOf(0L);

    public static final Long DEFAULT_SEND_TIME = Long.valueOf(0L);

    public static final Integer DEFAULT_PRICE_BASE = Integer.valueOf(0);

    public final FullId id;

    public final List<Order> ask;

    public final List<Order> bid;

    public final Long time;

    public final Boolean mergeFlag;

    public final Long recvTime;

    public final Long sendTime;

    public final Integer priceBase;

    public OrderBook(FullId id, List<Order> ask, List<Order> bid,
                       Long time, Boolean mergeFlag, Long recvTime, Long sendTime,
                       Integer priceBase, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.ask = th.dpl_2.cav("ask", ask);
        this.bid = th.dpl_2.cav("bid", bid);
        this.time = time;
        this.mergeFlag = mergeFlag;
        this.recvTime = recvTime;
        this.sendTime = sendTime;
        this.priceBase = priceBase;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderBook)) return false;
        OrderBook o = (OrderBook) other;
        // The dpl() value takes part in equality, as it does in hashCode.
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(id, o.id)
                && ask.equals(o.ask)
                && bid.equals(o.bid)
                && th.dpl_2.dpl(time, o.time)
                && th.dpl_2.dpl(mergeFlag, o.mergeFlag)
                && th.dpl_2.dpl(recvTime, o.recvTime)
                && th.dpl_2.dpl(sendTime, o.sendTime)
                && th.dpl_2.dpl(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            // Lists hash element by element, so the same levels in a different order give a
            // different hash and do not compare equal.
            result = result * 37 + ask.hashCode();
            result = result * 37 + bid.hashCode();
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (mergeFlag != null ? mergeFlag.hashCode() : 0);
            result = result * 37 + (recvTime != null ? recvTime.hashCode() : 0);
            result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        // An empty ask or bid list is left out. With nothing set, the output is "OrderBook{}".
        if (!ask.isEmpty()) builder.append(", ask=").append(ask);
        if (!bid.isEmpty()) builder.append(", bid=").append(bid);
        if (time != null) builder.append(", time=").append(time);
        if (mergeFlag != null) builder.append(", mergeFlag=").append(mergeFlag);
        if (recvTime != null) builder.append(", recvTime=").append(recvTime);
        if (sendTime != null) builder.append(", sendTime=").append(sendTime);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        return builder.replace(0, 2, "OrderBook{").append('}').toString();
    }

    private static final class OrderBookAdapter extends dvy.guh_2<OrderBook> {
        public OrderBookAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, OrderBook.class);
        }

        @Override
        public void znc(dvy.ghi_2 writer, OrderBook value) throws IOException {
            FullId.ADAPTER.pmq(writer, 1, value.id);
            // ask and bid use the same encoder under numbers 2 and 3. Exchanging the numbers
            // exchanges the sides when the bytes are read back.
            Order.CODEC.vtn().pmq(writer, 2, value.ask);
            Order.CODEC.vtn().pmq(writer, 3, value.bid);
            // time, recvTime and sendTime (4, 6, 7) share one encoder, while priceBase (8) uses a
            // different one. The reader must decode each number with its matching encoder.
            dvy.guh_2.clx.pmq(writer, 4, value.time);
            dvy.guh_2.eev.pmq(writer, 5, value.mergeFlag);
            dvy.guh_2.clx.pmq(writer, 6, value.recvTime);
            dvy.guh_2.clx.pmq(writer, 7, value.sendTime);
            dvy.guh_2.pmq.pmq(writer, 8, value.priceBase);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(OrderBook value) {
            // This must list the same fields, numbers and encoders as znc, or the two disagree.
            return FullId.ADAPTER.ghi(1, value.id)
                    + Order.CODEC.vtn().ghi(2, value.ask)
                    + Order.CODEC.vtn().ghi(3, value.bid)
                    + dvy.guh_2.clx.ghi(4, value.time)
                    + dvy.guh_2.eev.ghi(5, value.mergeFlag)
                    + dvy.guh_2.clx.ghi(6, value.recvTime)
                    + dvy.guh_2.clx.ghi(7, value.sendTime)
                    + dvy.guh_2.pmq.ghi(8, value.priceBase)
                    + value.dpl().ggg();
        }

        @Override
        public OrderBook dpl(dvy.eo_2 reader) throws IOException {
            OrderBookBuilder builder = new OrderBookBuilder();
            long token = reader.znc();
            int value;
            // No field here has an enum fallback. Every known number is decoded directly, and a
            // scalar seen twice keeps its last value.
            while ((value = reader.pmq()) != -1) {
                switch (value) {
                    case 1: builder.setId(FullId.ADAPTER.dpl(reader)); break;
                    // Each occurrence is appended, so levels keep their wire order within each
                    // side.
                    case 2: builder.ask.add(Order.CODEC.dpl(reader)); break;
                    case 3: builder.bid.add(Order.CODEC.dpl(reader)); break;
                    case 4: builder.setTime(dvy.guh_2.clx.dpl(reader)); break;
                    case 5: builder.setMergeFlag(dvy.guh_2.eev.dpl(reader)); break;
                    case 6: builder.setRecvTime(dvy.guh_2.clx.dpl(reader)); break;
                    case 7: builder.setSendTime(dvy.guh_2.clx.dpl(reader)); break;
                    case 8: builder.setPriceBase(dvy.guh_2.pmq.dpl(reader)); break;
                    // Numbers not listed above go to reader.gfb instead of failing the read.
                    default: reader.gfb(value);
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }

    /**
     * Mutable counterpart. ask and bid start as lists from th.dpl_2.znc() and are passed as they
     * are to the constructor by build().
     */
    public static final class OrderBookBuilder extends dvy.znc_2.vtn_2<OrderBook, OrderBookBuilder> {
        public FullId id;

        public List<Order> ask = th.dpl_2.znc();

        public List<Order> bid = th.dpl_2.znc();

        public Long time;

        public Boolean mergeFlag;

        public Long recvTime;

        public Long sendTime;

        public Integer priceBase;

        public OrderBookBuilder() {
        }

        public OrderBookBuilder setId(FullId id) {
            this.id = id;
            return this;
        }

        public OrderBookBuilder setTime(Long time) {
            this.time = time;
            return this;
        }

        public OrderBookBuilder setMergeFlag(Boolean mergeFlag) {
            this.mergeFlag = mergeFlag;
            return this;
        }

        public OrderBookBuilder setRecvTime(Long recvTime) {
            this.recvTime = recvTime;
            return this;
        }

        public OrderBookBuilder setSendTime(Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public OrderBookBuilder setPriceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        public OrderBook build() {
            return new OrderBook(id, ask, bid, time, mergeFlag, recvTime, sendTime, priceBase, super.cav());
        }
    }
}
