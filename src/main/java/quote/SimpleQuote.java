/*
 * Holds one immutable quote record of fourteen optional fields and converts it to and from the
 * protobuf wire format through the Wire library. Callers fill a Builder, whose build() hands every
 * field plus any collected unknown data to the constructor, and newBuilder() goes the other way so
 * a copy can be edited and rebuilt. The nested adapter is the codec: encode() and encodedSize()
 * walk tags 1 to 14 in the same order with matching per-field codecs, and decode() reads tags into
 * a fresh Builder until the message ends. Fields the reader cannot place, including enum numbers
 * with no known constant, are kept in unknownFields(), which also takes part in equals(),
 * hashCode() and encoding.
 */
package quote;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import java.io.IOException;
import common.MarketStatus;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class SimpleQuote extends Message<SimpleQuote, SimpleQuote.Builder> {
    /**
     * Shared codec with no fields of its own; every constructor call passes it to the Message
     * superclass.
     */
    public static final ProtoAdapter<SimpleQuote> ADAPTER = new SimpleQuoteAdapter();
    public static final Integer DEFAULT_SEQ = 0;
    public static final Long DEFAULT_LATESTTIME = 0L;
    /**
     * Each Long default is read from the one before it, so the chain from DEFAULT_LATESTTIME
     * through DEFAULT_BIDSIZE makes all of them 0L, and editing one link changes every later one.
     * DEFAULT_PCTCHNG is tied to DEFAULT_SEQ the same way. Neither the constructor nor decode()
     * substitutes these for null.
     */
    public static final Long DEFAULT_LATESTPRICE = SimpleQuote.DEFAULT_LATESTTIME;
    public static final Long DEFAULT_NETCHNG = SimpleQuote.DEFAULT_LATESTPRICE;
    public static final Integer DEFAULT_PCTCHNG = SimpleQuote.DEFAULT_SEQ;
    public static final MarketStatus DEFAULT_MKTSTATUS = MarketStatus.MS_UNKNOWN;
    public static final TradingStatus DEFAULT_TRDSTATUS = TradingStatus.TS_UNKNOWN;
    public static final QuoteType DEFAULT_QTTYPE = QuoteType.QT_NONE;
    public static final Long DEFAULT_HIGH = SimpleQuote.DEFAULT_NETCHNG;
    public static final Long DEFAULT_LOW = SimpleQuote.DEFAULT_HIGH;
    public static final Long DEFAULT_VOLUME = SimpleQuote.DEFAULT_LOW;
    public static final Long DEFAULT_AMOUNT = SimpleQuote.DEFAULT_VOLUME;
    public static final Long DEFAULT_ASKSIZE = SimpleQuote.DEFAULT_AMOUNT;
    public static final Long DEFAULT_BIDSIZE = SimpleQuote.DEFAULT_ASKSIZE;
    /**
     * Declaration order matches the tag numbers used by the adapter, from seq as tag 1 to bidSize
     * as tag 14.
     */
    public final Integer seq;
    public final Long latestTime;
    public final Long latestPrice;
    public final Long netchng;
    public final Integer pctchng;
    public final MarketStatus mktStatus;
    public final TradingStatus trdStatus;
    public final QuoteType qtType;
    public final Long high;
    public final Long low;
    public final Long volume;
    public final Long amount;
    public final Long askSize;
    public final Long bidSize;

    /**
     * Mutable staging object whose fields start null. They are public, so they can be assigned
     * directly, as newBuilder() does, or through the chaining setters. Their declaration order
     * differs from the message, which does not matter because build() names each one.
     */
    public static final class Builder extends Message.Builder<SimpleQuote, Builder> {
        public QuoteType qtType;
        public Long amount;
        public Long latestTime;
        public Integer pctchng;
        public MarketStatus mktStatus;
        public Long latestPrice;
        public Long volume;
        public Long high;
        public Long bidSize;
        public TradingStatus trdStatus;
        public Long netchng;
        public Long askSize;
        public Long low;
        public Integer seq;

        /**
         * Each setter only stores its argument and returns this for chaining. No range or null
         * check is made, so passing null clears a value set earlier.
         */
        public Builder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Several neighbouring parameters share a type, such as latestTime, latestPrice and
         * netchng, all Long. A misordered argument would still compile and would silently swap
         * values. buildUnknownFields() supplies whatever addUnknownField or addUnknownFields
         * gathered.
         */
        public SimpleQuote build() {
            return new SimpleQuote(this.seq, this.latestTime, this.latestPrice, this.netchng, this.pctchng, this.mktStatus, this.trdStatus, this.qtType, this.high, this.low, this.volume, this.amount, this.askSize, this.bidSize, super.buildUnknownFields());
        }

        public Builder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder setHigh(Long high) {
            this.high = high;
            return this;
        }

        public Builder setAskSize(Long askSize) {
            this.askSize = askSize;
            return this;
        }

        public Builder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public Builder setBidSize(Long bidSize) {
            this.bidSize = bidSize;
            return this;
        }

        public Builder setLow(Long low) {
            this.low = low;
            return this;
        }

        public Builder setMktStatus(MarketStatus mktStatus) {
            this.mktStatus = mktStatus;
            return this;
        }

        public Builder setSeq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder setQtType(QuoteType qtType) {
            this.qtType = qtType;
            return this;
        }

        public Builder setTrdStatus(TradingStatus trdStatus) {
            this.trdStatus = trdStatus;
            return this;
        }

        public Builder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public Builder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }
    }

    private static final class SimpleQuoteAdapter extends ProtoAdapter<SimpleQuote> {
        public SimpleQuoteAdapter() {
            // LENGTH_DELIMITED tells Wire that a SimpleQuote nested inside another message is
            // written as a length prefix followed by encodedSize() bytes.
            super(FieldEncoding.LENGTH_DELIMITED, SimpleQuote.class);
        }

        /**
         * Null fields add 0 because encodedSizeWithTag skips them. Example: with only seq = 5 and
         * volume = 300 set and no unknown data, tag 1 and the one-byte varint 5 cost 2 bytes, and
         * tag 11 and the two-byte varint 300 cost 3, so 5 in all. Every tag here fits one byte
         * since field numbers stay below 16. A negative INT64 or INT32 value, such as latestPrice
         * = -1, costs a ten-byte varint plus its tag.
         */
        @Override
        public int encodedSize(SimpleQuote value) {
            // Size must match what encode() writes: same tags, same codec per field and the same
            // trailing unknownFields() part. Note that volume, askSize and bidSize use UINT64, but high, low
            // and amount use INT64.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.seq) + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.latestTime) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.latestPrice) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.netchng) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.pctchng) + MarketStatus.ADAPTER.encodedSizeWithTag(6, value.mktStatus) + TradingStatus.ADAPTER.encodedSizeWithTag(7, value.trdStatus) + QuoteType.CODER.encodedSizeWithTag(8, value.qtType) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.high) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.low) + ProtoAdapter.UINT64.encodedSizeWithTag(11, value.volume) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.amount) + ProtoAdapter.UINT64.encodedSizeWithTag(13, value.askSize) + ProtoAdapter.UINT64.encodedSizeWithTag(14, value.bidSize) + value.unknownFields().size();
        }

        @Override
        public SimpleQuote decode(ProtoReader reader) throws IOException {
            // A new Builder per call means nothing is shared between reads. Fields missing from
            // the input stay null rather than taking the DEFAULT_ values.
            Builder builder = new Builder();
            // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields() once reading ends. Its result
            // becomes the builder's unknownFields() data.
            long token = reader.beginMessage();
            while (true) {
                // nextTag() returns -1 once the bytes of this message are used up, which ends the
                // loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // A tag that appears twice is decoded twice, and the later value replaces the
                // earlier one because the setters overwrite.
                switch (tag) {
                    case 1:
                        // UINT32 lands in an Integer, so a value above 2147483647 reads back
                        // negative; for example, 4294967295 becomes -1. The UINT64 fields behave
                        // the same way above Long.MAX_VALUE.
                        builder.setSeq(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 3:
                        builder.setLatestPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.setNetchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.setPctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        // An enum number the adapter cannot map raises EnumConstantNotFoundException. Its raw number is
                        // handed to builder.addUnknownField under the same tag as a VARINT instead of failing
                        // the whole read. Tags 7 and 8 do the same.
                        try {
                            builder.setMktStatus(MarketStatus.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The field keeps whatever it held before, or null if it held nothing.
                            // The raw number comes back out of encode() after all known fields, so
                            // tag order in re-encoded bytes can differ from the input.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 7:
                        try {
                            builder.setTrdStatus(TradingStatus.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 8:
                        try {
                            builder.setQtType(QuoteType.CODER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 9:
                        builder.setHigh(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        builder.setLow(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.setVolume(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 12:
                        builder.setAmount(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 13:
                        builder.setAskSize(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 14:
                        builder.setBidSize(ProtoAdapter.UINT64.decode(reader));
                        break;
                    default:
                        // Tags outside 1..14 are passed to readUnknownField so reading continues past them.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // This must run after the loop. It closes the message opened by beginMessage() and
            // appends the bytes skipped by readUnknownField, so unknown enum values added inside
            // the loop come first in the builder's unknown data.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, SimpleQuote value) throws IOException {
            // encodeWithTag writes nothing for null, which matches the zero that encodedSize()
            // counts for it. A field set to 0 is still written, as its tag plus one zero byte, so
            // null and 0 survive a round trip as different values.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.seq);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.latestTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.latestPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.pctchng);
            MarketStatus.ADAPTER.encodeWithTag(writer, 6, value.mktStatus);
            TradingStatus.ADAPTER.encodeWithTag(writer, 7, value.trdStatus);
            QuoteType.CODER.encodeWithTag(writer, 8, value.qtType);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.high);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.low);
            ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.amount);
            ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.askSize);
            ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.bidSize);
            // Written after all known fields, mirroring the final term of encodedSize().
            writer.writeBytes(value.unknownFields());
        }

      @Override
      public SimpleQuote redact(SimpleQuote value) {
        // All fourteen known fields are kept and only unknownFields() is dropped. A quote that had
        // no unknown data therefore redacts to a value equal to itself.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Field values are stored as given, including null. The order of the parameters is relied on
     * by Builder.build().
     */
    public SimpleQuote(Integer seq, Long latestTime, Long latestPrice, Long netchng, Integer pctchng, MarketStatus mktStatus, TradingStatus trdStatus, QuoteType qtType, Long high, Long low, Long volume, Long amount, Long askSize, Long bidSize, ByteString unknownFields) {
        // Message stores the adapter and unknownFields; unknownFields() later feeds equals(),
        // hashCode(), encode() and newBuilder(). No field is checked or defaulted here.
        super(ADAPTER, unknownFields);
        this.seq = seq;
        this.latestTime = latestTime;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.mktStatus = mktStatus;
        this.trdStatus = trdStatus;
        this.qtType = qtType;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.amount = amount;
        this.askSize = askSize;
        this.bidSize = bidSize;
    }

    @Override
    public Builder newBuilder() {
      // Copies every field and the unknown data, so build() on an untouched builder yields a quote
      // equal to this one. Edits to the builder never reach this instance.
      Builder builder = new Builder();
      builder.qtType = qtType;
      builder.amount = amount;
      builder.latestTime = latestTime;
      builder.pctchng = pctchng;
      builder.mktStatus = mktStatus;
      builder.latestPrice = latestPrice;
      builder.volume = volume;
      builder.high = high;
      builder.bidSize = bidSize;
      builder.trdStatus = trdStatus;
      builder.netchng = netchng;
      builder.askSize = askSize;
      builder.low = low;
      builder.seq = seq;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SimpleQuote)) {
            return false;
        }
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field and never a field holding 0.
        SimpleQuote o = (SimpleQuote) other;
        // Equal only when unknownFields() and all fourteen fields match. Two quotes with identical fields
        // but different unknownFields() data are unequal.
        return (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.seq, o.seq) || !Internal.equals(this.latestTime, o.latestTime) || !Internal.equals(this.latestPrice, o.latestPrice) || !Internal.equals(this.netchng, o.netchng) || !Internal.equals(this.pctchng, o.pctchng) || !Internal.equals(this.mktStatus, o.mktStatus) || !Internal.equals(this.trdStatus, o.trdStatus) || !Internal.equals(this.qtType, o.qtType) || !Internal.equals(this.high, o.high) || !Internal.equals(this.low, o.low) || !Internal.equals(this.volume, o.volume) || !Internal.equals(this.amount, o.amount) || !Internal.equals(this.askSize, o.askSize) || !Internal.equals(this.bidSize, o.bidSize)) ? false : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in hashCode, and 0 means not yet computed. A hash that really comes out as
        // 0 is recomputed on every call, with the same result.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Null fields count as 0. With every field null, the result is unknownFields().hashCode()
            // multiplied by 37 fourteen times, wrapping on int overflow.
            hashCode = (this.seq != null ? this.seq.hashCode() : 0) + (unknownFields().hashCode() * 37);
            hashCode = (this.latestTime != null ? this.latestTime.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.latestPrice != null ? this.latestPrice.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.netchng != null ? this.netchng.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.pctchng != null ? this.pctchng.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.mktStatus != null ? this.mktStatus.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.trdStatus != null ? this.trdStatus.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.qtType != null ? this.qtType.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.high != null ? this.high.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.low != null ? this.low.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.volume != null ? this.volume.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.amount != null ? this.amount.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.askSize != null ? this.askSize.hashCode() : 0) + (hashCode * 37);
            // The operands are swapped compared with the lines above, but addition commutes, so
            // the step still adds the bidSize hash to the running value times 37.
            hashCode = (hashCode * 37) + (this.bidSize != null ? this.bidSize.hashCode() : 0);
            // Caching keeps its value valid because every field and unknownFields() are fixed
            // after construction. Equal quotes hash the same because both methods read the same
            // fifteen parts.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Every part starts with a comma and space, and unset fields are left out entirely.
        // unknownFields() is never printed.
        StringBuilder builder = new StringBuilder();
        if (this.seq != null) {
            builder.append(", seq=").append(this.seq);
        }
        if (this.latestTime != null) {
            builder.append(", latestTime=").append(this.latestTime);
        }
        if (this.latestPrice != null) {
            builder.append(", latestPrice=").append(this.latestPrice);
        }
        if (this.netchng != null) {
            builder.append(", netchng=").append(this.netchng);
        }
        if (this.pctchng != null) {
            builder.append(", pctchng=").append(this.pctchng);
        }
        if (this.mktStatus != null) {
            builder.append(", mktStatus=").append(this.mktStatus);
        }
        if (this.trdStatus != null) {
            builder.append(", trdStatus=").append(this.trdStatus);
        }
        if (this.qtType != null) {
            builder.append(", qtType=").append(this.qtType);
        }
        if (this.high != null) {
            builder.append(", high=").append(this.high);
        }
        if (this.low != null) {
            builder.append(", low=").append(this.low);
        }
        if (this.volume != null) {
            builder.append(", volume=").append(this.volume);
        }
        if (this.amount != null) {
            builder.append(", amount=").append(this.amount);
        }
        if (this.askSize != null) {
            builder.append(", askSize=").append(this.askSize);
        }
        if (this.bidSize != null) {
            builder.append(", bidSize=").append(this.bidSize);
        }
        // replace(0, 2, ...) turns the first leading separator into the prefix. For example, seq =
        // 5 and high = 10 build ", seq=5, high=10", which becomes "SimpleQuote{seq=5, high=10}".
        // With every field null the buffer is empty, replace clamps the end index to the length,
        // and the result is "SimpleQuote{}".
        return builder.replace(0, 2, "SimpleQuote{").append('}').toString();
    }
}
