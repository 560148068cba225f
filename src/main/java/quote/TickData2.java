/*
 * Holds one immutable record of twelve optional values, ten numeric plus a TradeDirection and an
 * Exchange enum, and converts it to and from protobuf bytes through Wire. TickDataAdapter decodes
 * tagged fields into a Builder, build() creates the TickData2, and encode and encodedSize write
 * the fields back in tag order. No field uses tag 7, so bytes under it end up in unknownFields()
 * with any other unmapped tag. The enum fields differ from the numeric ones. A number that matches
 * no constant is not dropped: it is moved into unknownFields() under its tag, and the field itself
 * stays null.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import common.Exchange;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;

public final
class TickData2 extends Message<TickData2, TickData2.Builder> {
    /**
     * ADAPTER is a static field set when the class initializes, before any constructor can pass it
     * to super. TradeDirection.ADAPTER and Exchange.ADAPTER handle the enum fields inside it.
     */
    public static final ProtoAdapter<TickData2> ADAPTER = new TickDataAdapter();

    public static final Long DEFAULT_ID = 0L;

    public static final Long DEFAULT_TIME = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    /**
     * DEFAULT_DIRECTION and DEFAULT_EXCHANGE name enum constants, yet build() and the adapter
     * apply no DEFAULT_ value, so an absent direction or exchange stays null.
     */
    public static final TradeDirection DEFAULT_DIRECTION = TradeDirection.TD_BOTH;

    public static final Integer DEFAULT_TICK = 0;

    public static final Long DEFAULT_BIDORDERNO = 0L;

    public static final Long DEFAULT_BIDORDERSIZE = 0L;

    public static final Long DEFAULT_ASKORDERNO = 0L;

    public static final Long DEFAULT_ASKORDERSIZE = 0L;

    public static final Integer DEFAULT_TRDTYPE = 0;

    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;

    /**
     * Null means not set. In equals an explicit 0L differs from null, and encode writes the 0L
     * while it skips the null.
     */
    public final Long id;

    public final Long time;

    public final Long price;

    public final Long volume;

    /**
     * direction is null both when tag 5 was absent and when it carried a number with no
     * TradeDirection constant; in the second case that number sits in unknownFields().
     */
    public final TradeDirection direction;

    public final Integer tick;

    public final Long bidOrderNo;

    public final Long bidOrderSize;

    public final Long askOrderNo;

    public final Long askOrderSize;

    public final Integer trdType;

    /**
     * As with direction, an Exchange number with no matching constant leaves this null and
     * survives only in unknownFields() under tag 13.
     */
    public final Exchange exchange;

    public TickData2(
        Long id,
        Long time,
        Long price,
        Long volume,
        TradeDirection direction,
        Integer tick,
        Long bidOrderNo,
        Long bidOrderSize,
        Long askOrderNo,
        Long askOrderSize,
        Integer trdType,
        Exchange exchange,
        ByteString unknownFields
    ) {
        // The values are stored as given, with no null or range checks; unknownFields goes to the
        // Message superclass.
        super(ADAPTER, unknownFields);
        this.id = id;
        this.time = time;
        this.price = price;
        this.volume = volume;
        this.direction = direction;
        this.tick = tick;
        this.bidOrderNo = bidOrderNo;
        this.bidOrderSize = bidOrderSize;
        this.askOrderNo = askOrderNo;
        this.askOrderSize = askOrderSize;
        this.trdType = trdType;
        this.exchange = exchange;
    }

    @Override
    public Builder newBuilder() {
      // Both the fields and unknownFields() are copied. An enum number that decode kept as an
      // unknown field therefore survives newBuilder().build() and is written again on encode.
      Builder builder = new Builder();
      builder.id = id;
      builder.time = time;
      builder.price = price;
      builder.volume = volume;
      builder.direction = direction;
      builder.tick = tick;
      builder.bidOrderNo = bidOrderNo;
      builder.bidOrderSize = bidOrderSize;
      builder.askOrderNo = askOrderNo;
      builder.askOrderSize = askOrderSize;
      builder.trdType = trdType;
      builder.exchange = exchange;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TickData2)) return false;
        TickData2 o = (TickData2) other;
        // unknownFields() is compared first, so two messages with equal fields but different unknownFields() contents
        // are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(this.id, o.id)
            && Internal.equals(this.time, o.time)
            && Internal.equals(this.price, o.price)
            && Internal.equals(this.volume, o.volume)
            && Internal.equals(this.direction, o.direction)
            && Internal.equals(this.tick, o.tick)
            && Internal.equals(this.bidOrderNo, o.bidOrderNo)
            && Internal.equals(this.bidOrderSize, o.bidOrderSize)
            && Internal.equals(this.askOrderNo, o.askOrderNo)
            && Internal.equals(this.askOrderSize, o.askOrderSize)
            && Internal.equals(this.trdType, o.trdType)
            && Internal.equals(this.exchange, o.exchange);
    }

    @Override
    public int hashCode() {
        // hashCode caches the hash, and 0 means not yet computed. A message whose hash really is 0 is
        // therefore rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Multiplying by 37 before each field makes the result depend on field order. With
            // only id = 5L set, the hash is (unknownFields().hashCode() * 37 + 5) * 37^11, wrapped to int.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (tick != null ? tick.hashCode() : 0);
            result = result * 37 + (bidOrderNo != null ? bidOrderNo.hashCode() : 0);
            result = result * 37 + (bidOrderSize != null ? bidOrderSize.hashCode() : 0);
            result = result * 37 + (askOrderNo != null ? askOrderNo.hashCode() : 0);
            result = result * 37 + (askOrderSize != null ? askOrderSize.hashCode() : 0);
            result = result * 37 + (trdType != null ? trdType.hashCode() : 0);
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are listed. With id = 1 and all else null the text is ", id=1", and
        // replace(0, 2, ...) turns it into "TickData{id=1}". If every field is null the result is
        // "TickData{}".
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (time != null) builder.append(", time=").append(time);
        if (price != null) builder.append(", price=").append(price);
        if (volume != null) builder.append(", volume=").append(volume);
        if (direction != null) builder.append(", direction=").append(direction);
        if (tick != null) builder.append(", tick=").append(tick);
        if (bidOrderNo != null) builder.append(", bidOrderNo=").append(bidOrderNo);
        if (bidOrderSize != null) builder.append(", bidOrderSize=").append(bidOrderSize);
        if (askOrderNo != null) builder.append(", askOrderNo=").append(askOrderNo);
        if (askOrderSize != null) builder.append(", askOrderSize=").append(askOrderSize);
        if (trdType != null) builder.append(", trdType=").append(trdType);
        if (exchange != null) builder.append(", exchange=").append(exchange);
        return builder.replace(0, 2, "TickData{").append('}').toString();
    }

    /**
     * The tag numbers and the encoder used for each field must be the same in encodedSize, encode and decode. A
     * value written with one encoder cannot be read back with another.
     */
    private static final class TickDataAdapter extends ProtoAdapter<TickData2> {
        public TickDataAdapter() {
            // LENGTH_DELIMITED means that a nested TickData2 is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, TickData2.class);
        }

        /**
         * Null fields add 0, and tags 1 to 13 all fit in a one-byte key. tick and trdType use
         * UINT32, so a value of -1 costs 1 key byte plus 5 varint bytes, 6 in all. price is INT64,
         * so -1 costs 1 plus 10, 11 in all. The enum fields cost the varint of their constant's
         * number.
         */
        @Override
        public int encodedSize(TickData2 value) {
            // This sum must list the same fields, tags and encoders as encode, plus the trailing
            // unknownFields().size() term for the unknownFields() contents that encode writes last.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
                + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.time)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.volume)
                + TradeDirection.ADAPTER.encodedSizeWithTag(5, value.direction)
                + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.tick)
                + ProtoAdapter.INT64.encodedSizeWithTag(8, value.bidOrderNo)
                + ProtoAdapter.UINT64.encodedSizeWithTag(9, value.bidOrderSize)
                + ProtoAdapter.INT64.encodedSizeWithTag(10, value.askOrderNo)
                + ProtoAdapter.UINT64.encodedSizeWithTag(11, value.askOrderSize)
                + ProtoAdapter.UINT32.encodedSizeWithTag(12, value.trdType)
                + Exchange.ADAPTER.encodedSizeWithTag(13, value.exchange)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TickData2 value) throws IOException {
            // Null fields write nothing. The two enum adapters write the constant's number as a
            // varint, in the same slots that encodedSize counts.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.time);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.volume);
            TradeDirection.ADAPTER.encodeWithTag(writer, 5, value.direction);
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.tick);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.bidOrderNo);
            ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.bidOrderSize);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.askOrderNo);
            ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.askOrderSize);
            ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.trdType);
            Exchange.ADAPTER.encodeWithTag(writer, 13, value.exchange);
            // The unknownFields() contents are written after all known fields, matching the order in which
            // encodedSize counts them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TickData2 decode(ProtoReader reader) throws IOException {
            // The builder starts with every field null, so tags absent from the input leave their
            // fields null. If a tag repeats, the later value overwrites the earlier one.
            TickData2.Builder builder = new TickData2.Builder();
            // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields() after the loop. The two calls
            // bracket the whole field loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.time(ProtoAdapter.UINT64.decode(reader)); break;
                    case 3: builder.price(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.volume(ProtoAdapter.UINT64.decode(reader)); break;
                    // TradeDirection.ADAPTER throws EnumConstantNotFoundException for a number
                    // with no constant. Catching it keeps the raw number. For input 99 on tag 5,
                    // direction stays null and an unknown field with tag 5, VARINT and value 99 is
                    // added, so encode writes 99 back out.
                    case 5: {
                        try {
                            builder.direction(TradeDirection.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 6: builder.tick(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.bidOrderNo(ProtoAdapter.INT64.decode(reader)); break;
                    case 9: builder.bidOrderSize(ProtoAdapter.UINT64.decode(reader)); break;
                    case 10: builder.askOrderNo(ProtoAdapter.INT64.decode(reader)); break;
                    case 11: builder.askOrderSize(ProtoAdapter.UINT64.decode(reader)); break;
                    case 12: builder.trdType(ProtoAdapter.UINT32.decode(reader)); break;
                    // Handled like tag 5: an Exchange number with no constant is kept as a VARINT
                    // unknown field under tag 13 instead of failing the decode.
                    case 13: {
                        try {
                            builder.exchange(Exchange.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // Any tag not listed, including 7, goes to reader.readUnknownField instead of failing the
                    // decode.
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The result of endMessageAndGetUnknownFields(token) becomes the built message's unknownFields() contents, so it must be
            // set before build().
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public TickData2 redact(TickData2 value) {
        // Every known field is kept. Clearing unknownFields() also discards any unmatched enum
        // numbers that decode kept there, while direction and exchange remain null.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<TickData2, TickData2.Builder> {
        /**
         * The Builder fields are public and mutable. They may be set directly or through the
         * chained setters, and any of them may stay null.
         */
        public Long id;

        public Long time;

        public Long price;

        public Long volume;

        public TradeDirection direction;

        public Integer tick;

        public Long bidOrderNo;

        public Long bidOrderSize;

        public Long askOrderNo;

        public Long askOrderSize;

        public Integer trdType;

        public Exchange exchange;

        /**
         * Each setter assigns without validation and returns this, e.g. new
         * Builder().id(1L).price(100L).build().
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder volume(Long volume) {
            this.volume = volume;
            return this;
        }

        /**
         * Accepts any TradeDirection constant or null. An enum number with no constant can only be
         * held as an unknown field, as decode does.
         */
        public Builder direction(TradeDirection direction) {
            this.direction = direction;
            return this;
        }

        public Builder tick(Integer tick) {
            this.tick = tick;
            return this;
        }

        public Builder bidOrderNo(Long bidOrderNo) {
            this.bidOrderNo = bidOrderNo;
            return this;
        }

        public Builder bidOrderSize(Long bidOrderSize) {
            this.bidOrderSize = bidOrderSize;
            return this;
        }

        public Builder askOrderNo(Long askOrderNo) {
            this.askOrderNo = askOrderNo;
            return this;
        }

        public Builder askOrderSize(Long askOrderSize) {
            this.askOrderSize = askOrderSize;
            return this;
        }

        public Builder trdType(Integer trdType) {
            this.trdType = trdType;
            return this;
        }

        public Builder exchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        /**
         * super.buildUnknownFields() supplies the unknownFields argument taken by the constructor.
         */
        public TickData2 build() {
            // The arguments must follow the constructor's parameter order. Many of them are Long,
            // so swapping two, e.g. bidOrderNo and askOrderNo, still compiles but silently mixes
            // the values.
            return new TickData2(id, time, price, volume, direction, tick, bidOrderNo, bidOrderSize, askOrderNo,
                askOrderSize, trdType, exchange, super.buildUnknownFields());
        }
    }
}
