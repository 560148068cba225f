/*
 * Holds one immutable protobuf message with a FullId, two repeated Order lists under fields 2 and
 * 3, three 64-bit integers, a flag and an unsigned 32-bit integer, and converts it to and from
 * bytes through ADAPTER. Decoding fills an OrderBookBuilder and calls build(), which passes the
 * builder's lists to the constructor. newBuilder() copies the lists into new ArrayLists, so edits
 * made through a builder leave the message unchanged. encode and encodedSize must list the same
 * fields with the same encoders.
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

public final class OrderBook extends Message<OrderBook, OrderBook.OrderBookBuilder> {
    public static final ProtoAdapter<OrderBook> ADAPTER = new OrderBookAdapter();

    /**
     * Published defaults. The decoder and constructor leave an absent field null instead of
     * filling in these values.
     */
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

    /**
     * ask and bid are stored as the results of Internal.immutableCopyOf. Every other argument is
     * stored as passed, and unknownFields goes to the superclass.
     */
    public OrderBook(FullId id, List<Order> ask, List<Order> bid,
                       Long time, Boolean mergeFlag, Long recvTime, Long sendTime,
                       Integer priceBase, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        // equals, hashCode and toString use ask and bid without null checks, so both fields are
        // relied on to be non-null.
        this.ask = Internal.immutableCopyOf("ask", ask);
        this.bid = Internal.immutableCopyOf("bid", bid);
        this.time = time;
        this.mergeFlag = mergeFlag;
        this.recvTime = recvTime;
        this.sendTime = sendTime;
        this.priceBase = priceBase;
    }

    @Override
    public OrderBookBuilder newBuilder() {
      OrderBookBuilder builder = new OrderBookBuilder();
      // Fresh ArrayLists mean that adding or removing entries in the builder does not change this
      // message. The Order objects and id are shared, not copied.
      builder.ask = new java.util.ArrayList<>(ask);
      builder.bid = new java.util.ArrayList<>(bid);
      builder.id = id;
      builder.time = time;
      builder.mergeFlag = mergeFlag;
      builder.recvTime = recvTime;
      builder.sendTime = sendTime;
      builder.priceBase = priceBase;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderBook)) return false;
        OrderBook o = (OrderBook) other;
        // The unknownFields() value takes part in equality, as it does in hashCode.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && ask.equals(o.ask)
                && bid.equals(o.bid)
                && Internal.equals(time, o.time)
                && Internal.equals(mergeFlag, o.mergeFlag)
                && Internal.equals(recvTime, o.recvTime)
                && Internal.equals(sendTime, o.sendTime)
                && Internal.equals(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = hashCode;
        // A hash that computes to 0 is recomputed on every call. The value is still stable because
        // every field is final.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + ask.hashCode();
            result = result * 37 + bid.hashCode();
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (mergeFlag != null ? mergeFlag.hashCode() : 0);
            result = result * 37 + (recvTime != null ? recvTime.hashCode() : 0);
            result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only fields that are set and lists that are not empty are printed. With only time set to
        // 5 the result is OrderBook{time=5}, and with nothing set it is OrderBook{}.
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (!ask.isEmpty()) builder.append(", ask=").append(ask);
        if (!bid.isEmpty()) builder.append(", bid=").append(bid);
        if (time != null) builder.append(", time=").append(time);
        if (mergeFlag != null) builder.append(", mergeFlag=").append(mergeFlag);
        if (recvTime != null) builder.append(", recvTime=").append(recvTime);
        if (sendTime != null) builder.append(", sendTime=").append(sendTime);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        return builder.replace(0, 2, "OrderBook{").append('}').toString();
    }

    private static final class OrderBookAdapter extends ProtoAdapter<OrderBook> {
        public OrderBookAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderBook.class);
        }

        @Override
        public void encode(ProtoWriter writer, OrderBook value) throws IOException {
            // encodeWithTag skips null values. Each ask and bid element is written as its own
            // tagged entry.
            FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
            Order.CODEC.asRepeated().encodeWithTag(writer, 2, value.ask);
            Order.CODEC.asRepeated().encodeWithTag(writer, 3, value.bid);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mergeFlag);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.recvTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.sendTime);
            // priceBase goes through UINT32, so its 32 bits are treated as unsigned. A field
            // carrying 3000000000 decodes into the Java int -1294967296.
            ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.priceBase);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(OrderBook value) {
            // This must list the same fields, numbers and encoders as encode, or the two disagree.
            return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
                    + Order.CODEC.asRepeated().encodedSizeWithTag(2, value.ask)
                    + Order.CODEC.asRepeated().encodedSizeWithTag(3, value.bid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.time)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.mergeFlag)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.recvTime)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.sendTime)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(8, value.priceBase)
                    + value.unknownFields().size();
        }

        @Override
        public OrderBook decode(ProtoReader reader) throws IOException {
            OrderBookBuilder builder = new OrderBookBuilder();
            long token = reader.beginMessage();
            int value;
            while ((value = reader.nextTag()) != -1) {
                switch (value) {
                    case 1: builder.setId(FullId.ADAPTER.decode(reader)); break;
                    // Each field-2 or field-3 entry is appended, so both lists keep their order
                    // from the input. Entries of one list need not be next to each other in the
                    // bytes.
                    case 2: builder.ask.add(Order.CODEC.decode(reader)); break;
                    case 3: builder.bid.add(Order.CODEC.decode(reader)); break;
                    case 4: builder.setTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.setMergeFlag(ProtoAdapter.BOOL.decode(reader)); break;
                    case 6: builder.setRecvTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.setSendTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.setPriceBase(ProtoAdapter.UINT32.decode(reader)); break;
                    // Numbers not listed above go to reader.readUnknownField instead of failing the read.
                    default: reader.readUnknownField(value);
                }
            }
            // The reader's collected unknown bytes are attached only after the loop, and then
            // build() creates the message.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public OrderBook redact(OrderBook value) {
        OrderBookBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart. ask and bid start as lists from Internal.newMutableList() and are passed as they
     * are to the constructor by build().
     */
    public static final class OrderBookBuilder extends Message.Builder<OrderBook, OrderBookBuilder> {
        public FullId id;

        /**
         * Starts mutable and empty so that decode can append without first assigning a list.
         */
        public List<Order> ask = Internal.newMutableList();

        public List<Order> bid = Internal.newMutableList();

        public Long time;

        public Boolean mergeFlag;

        public Long recvTime;

        public Long sendTime;

        public Integer priceBase;

        public OrderBookBuilder() {
        }

        /**
         * Setters assign their value and return this for chaining, and null clears a field. ask
         * and bid have no setters and are edited through the public lists.
         */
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
            // The builder's own ask and bid lists are handed to the constructor, which stores the
            // results of Internal.immutableCopyOf. The same lists are used again on any later
            // build() call.
            return new OrderBook(id, ask, bid, time, mergeFlag, recvTime, sendTime, priceBase, super.buildUnknownFields());
        }
    }
}
