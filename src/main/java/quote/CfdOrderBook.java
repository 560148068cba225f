/*
 * Holds an immutable order-book snapshot and converts it to and from protobuf bytes with Wire. The
 * snapshot has an id, two lists of CfdOrder entries named ask and bid, a time and a priceBase. The
 * constructor freezes both lists, so a built message cannot change, and newBuilder hands out
 * mutable copies for editing. The adapter writes tag 1, then one tag-2 or tag-3 record per list
 * element, delegating each element and the id to their own adapters. decode appends elements in
 * the order they arrive, and redact clears unknown bytes and redacts every list element.
 */
package quote;

import java.io.IOException;
import java.util.List;
import market.info.FullId;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CfdOrderBook extends Message<CfdOrderBook, CfdOrderBook.Builder> {
    public static final ProtoAdapter<CfdOrderBook> ADAPTER = new CfdOrderBookAdapter();

    /**
     * Neither default is applied by the constructor. An unset time or priceBase stays null and is
     * left out of encode and toString.
     */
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

    /**
     * The lists are stored as immutable copies through Internal.immutableCopyOf, so later changes
     * to a Builder's lists do not reach this message. equals, hashCode and toString call ask and
     * bid directly, relying on them being non-null.
     */
    public CfdOrderBook(FullId id, List<CfdOrder> ask, List<CfdOrder> bid, Long time, Integer priceBase, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.ask = Internal.immutableCopyOf("ask", ask);
        this.bid = Internal.immutableCopyOf("bid", bid);
        this.time = time;
        this.priceBase = priceBase;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      // Fresh ArrayLists are needed because the message's own lists are immutable, while Builder
      // users add to the lists in place.
      builder.ask = new java.util.ArrayList<>(ask);
      builder.bid = new java.util.ArrayList<>(bid);
      builder.time = time;
      builder.priceBase = priceBase;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CfdOrderBook)) return false;
        CfdOrderBook o = (CfdOrderBook) other;
        // List equality depends on element order, so the same orders in a different sequence make
        // the books unequal. Unknown bytes are compared as well.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && ask.equals(o.ask)
                && bid.equals(o.bid)
                && Internal.equals(time, o.time)
                && Internal.equals(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // The hash is cached in hashCode, with 0 meaning not yet computed. A hash that works out to
        // exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            int hash = unknownFields().hashCode();
            hash = hash * 37 + (id != null?id.hashCode() : 0);
            // A list's hash depends on its elements and their order. An empty list still
            // contributes 1, not 0.
            hash = hash * 37 + ask.hashCode();
            hash = hash * 37 + bid.hashCode();
            hash = hash * 37 + (time != null?time.hashCode() : 0);
            hash = hash * 37 + (priceBase != null?priceBase.hashCode() : 0);
            result = hash;
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        // An empty list is left out of the text, just as a null scalar is.
        if (!ask.isEmpty()) builder.append(", ask=").append(ask);
        if (!bid.isEmpty()) builder.append(", bid=").append(bid);
        if (time != null) builder.append(", time=").append(time);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        // With only time=7 set, the output is CfdOrderBook{time=7}.
        return builder.replace(0, 2, "CfdOrderBook{").append('}').toString();
    }

    private static final class CfdOrderBookAdapter extends ProtoAdapter<CfdOrderBook> {
        public CfdOrderBookAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CfdOrderBook.class);
        }

        @Override
        public void encode(ProtoWriter writer, CfdOrderBook value) throws IOException {
            FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
            // asRepeated writes one tag-2 record per element in list order and nothing for an
            // empty list. All ask records come before all bid records.
            CfdOrder.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ask);
            CfdOrder.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bid);
            // time and priceBase use different adapters. Tags 4 and 5 must be read back in decode
            // with the same ones.
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
            // UINT32 treats the Integer as unsigned. A priceBase of 100 costs 1 key byte (40) plus
            // 1 value byte, while any negative value takes 5 value bytes.
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.priceBase);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * For a list, the size is the sum over its entries of each entry's key, length prefix and
         * body. Two ask entries of 10 body bytes each add 2 × (1 + 1 + 10) = 24.
         */
        @Override
        public int encodedSize(CfdOrderBook value) {
            // Must sum the same fields with the same adapters as encode, including the trailing unknownFields()
            // part.
            return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
                    + CfdOrder.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ask)
                    + CfdOrder.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.time)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.priceBase)
                    + value.unknownFields().size();
        }

        @Override
        public CfdOrderBook decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A second tag-1 record replaces the earlier id; it is not merged into it.
                    case 1: builder.id(FullId.ADAPTER.decode(reader)); break;
                    // Each tag-2 record appends one entry, so the list keeps the order of the
                    // input even when ask and bid records are interleaved.
                    case 2: builder.ask.add(CfdOrder.ADAPTER.decode(reader)); break;
                    case 3: builder.bid.add(CfdOrder.ADAPTER.decode(reader)); break;
                    case 4: builder.time(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.priceBase(ProtoAdapter.UINT32.decode(reader)); break;
                    // Any other tag is handed to readUnknownField, and the loop goes on until the end marker
                    // -1.
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public CfdOrderBook redact(CfdOrderBook value) {
        Builder builder = value.newBuilder();
        // Every ask and bid entry is replaced by its redacted form from CfdOrder's adapter. id,
        // time and priceBase are kept as they are.
        Internal.redactElements(builder.ask, CfdOrder.ADAPTER);
        Internal.redactElements(builder.bid, CfdOrder.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * ask and bid have no setter methods. Callers, decode included, add to these public lists
     * directly.
     */
    public static final class Builder extends Message.Builder<CfdOrderBook, Builder> {
        public FullId id;

        public List<CfdOrder> ask;

        public List<CfdOrder> bid;

        public Long time;

        public Integer priceBase;

        /**
         * Both lists start empty, so add works at once and build never receives a null list.
         */
        public Builder() {
            ask = Internal.newMutableList();
            bid = Internal.newMutableList();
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
        public CfdOrderBook build() {
            // The constructor copies ask and bid, so this Builder can go on being changed without
            // affecting the message it returned.
            return new CfdOrderBook(id, ask, bid, time, priceBase, super.buildUnknownFields());
        }
    }
}
