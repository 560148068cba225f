/*
 * Holds one immutable quote record of eighteen optional price, volume, bid/ask and status fields,
 * and converts it to and from protobuf bytes. Callers fill a CfdQuoteDataBuilder through its
 * chained setters and call build, which hands the builder and its collected unknown bytes to the
 * constructor; newBuilder goes the other way for copy-and-modify. The nested codec, reached
 * through ADAPTER, writes each field under a fixed tag and reads tags back into a fresh builder,
 * so encode, encodedSize and decode must agree on tag numbers and adapters. equals, hashCode and
 * toString each cover the same eighteen fields, and equals and hashCode also cover the unknown
 * bytes.
 */
package quote;


import okio.ByteString;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

/**
 * Every field is final and set once in the constructor, so an instance never changes after build;
 * a change means newBuilder, the setters and a new build.
 */
public final class CfdQuoteData extends Message<CfdQuoteData, CfdQuoteData.CfdQuoteDataBuilder> {
    /**
     * One shared codec instance, passed to the Message superclass by the constructor and usable
     * directly by callers to encode or decode.
     */
    public static final ProtoAdapter<CfdQuoteData> ADAPTER = new CfdQuoteDataCodec();

    /**
     * The Long defaults are chained so each resolves to the same boxed 0L in ZERO_LONG; for
     * example DEFAULT_ASK_PRICE follows DEFAULT_BID_PRICE, DEFAULT_AVG, DEFAULT_NETCHNG and so on
     * back to ZERO_LONG, so each initializer must name one declared above it.
     */
    public static final Long ZERO_LONG = 0L;
    public static final Long DEFAULT_PRE_CLOSE = ZERO_LONG;
    public static final Long DEFAULT_OPEN = DEFAULT_PRE_CLOSE;
    public static final Long DEFAULT_LATEST_PRICE = DEFAULT_OPEN;
    public static final Long DEFAULT_HIGH = DEFAULT_LATEST_PRICE;
    public static final Long DEFAULT_LOW = DEFAULT_HIGH;
    public static final Long DEFAULT_CLOSE = DEFAULT_LOW;
    public static final Long DEFAULT_VOLUME = DEFAULT_CLOSE;
    public static final Long DEFAULT_AMOUNT = DEFAULT_VOLUME;
    public static final TradingStatus DEFAULT_TRD_STATUS = TradingStatus.TS_UNKNOWN;
    public static final Long DEFAULT_NETCHNG = DEFAULT_AMOUNT;
    /**
     * The Integer defaults follow the same pattern: DEFAULT_AMP, DEFAULT_BID_SIZE and
     * DEFAULT_ASK_SIZE all resolve to the boxed 0 in ZERO_INT; pctchng has no default constant.
     */
    public static final Integer ZERO_INT = 0;
    public static final Integer DEFAULT_AMP = ZERO_INT;
    public static final Long DEFAULT_AVG = DEFAULT_NETCHNG;
    public static final Long DEFAULT_BID_PRICE = DEFAULT_AVG;
    public static final Long DEFAULT_ASK_PRICE = DEFAULT_BID_PRICE;
    public static final Integer DEFAULT_BID_SIZE = DEFAULT_AMP;
    public static final Integer DEFAULT_ASK_SIZE = DEFAULT_BID_SIZE;

    /**
     * Any field may be null; decode leaves a field null when its tag is absent, and nothing in
     * this class substitutes a DEFAULT_ constant for a null.
     */
    public final Long latestTime;
    public final Long preClose;
    public final Long open;
    public final Long latestPrice;
    public final Long high;
    public final Long low;
    public final Long close;
    public final Long volume;
    public final Long amount;
    public final TradingStatus trdStatus;
    public final Long netchng;
    public final Integer pctchng;
    public final Integer amp;
    public final Long avg;
    public final Long bidPrice;
    public final Long askPrice;
    public final Integer bidSize;
    public final Integer askSize;

    /**
     * Copies each builder field by reference; Long, Integer and enum values are immutable, so
     * later builder changes cannot reach this instance, and no field is checked for null or range.
     */
    public CfdQuoteData(CfdQuoteDataBuilder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = builder.latestTime;
        this.preClose = builder.preClose;
        this.open = builder.open;
        this.latestPrice = builder.latestPrice;
        this.high = builder.high;
        this.low = builder.low;
        this.close = builder.close;
        this.volume = builder.volume;
        this.amount = builder.amount;
        this.trdStatus = builder.trdStatus;
        this.netchng = builder.netchng;
        this.pctchng = builder.pctchng;
        this.amp = builder.amp;
        this.avg = builder.avg;
        this.bidPrice = builder.bidPrice;
        this.askPrice = builder.askPrice;
        this.bidSize = builder.bidSize;
        this.askSize = builder.askSize;
    }

    /**
     * Preloads a new builder with every field and the unknown bytes, so building it unchanged
     * gives an instance equal to this one, while setting fields on it leaves this message
     * untouched.
     */
    @Override
    public CfdQuoteDataBuilder newBuilder() {
      CfdQuoteDataBuilder builder = new CfdQuoteDataBuilder();
      builder.latestTime = latestTime;
      builder.preClose = preClose;
      builder.open = open;
      builder.latestPrice = latestPrice;
      builder.high = high;
      builder.low = low;
      builder.close = close;
      builder.volume = volume;
      builder.amount = amount;
      builder.trdStatus = trdStatus;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.amp = amp;
      builder.avg = avg;
      builder.bidPrice = bidPrice;
      builder.askPrice = askPrice;
      builder.bidSize = bidSize;
      builder.askSize = askSize;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two quotes are equal only when their unknown bytes match as well as all eighteen fields, so
     * a decoded copy carrying an extra unrecognized tag is not equal to one built without it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CfdQuoteData)) {
            return false;
        }
        CfdQuoteData other = (CfdQuoteData) o;
        // The unknown bytes are compared first, then the fields in declaration order; the first
        // mismatch ends the check.
        return unknownFields().equals(other.unknownFields())
                && Internal.equals(this.latestTime, other.latestTime)
                && Internal.equals(this.preClose, other.preClose)
                && Internal.equals(this.open, other.open)
                && Internal.equals(this.latestPrice, other.latestPrice)
                && Internal.equals(this.high, other.high)
                && Internal.equals(this.low, other.low)
                && Internal.equals(this.close, other.close)
                && Internal.equals(this.volume, other.volume)
                && Internal.equals(this.amount, other.amount)
                && Internal.equals(this.trdStatus, other.trdStatus)
                && Internal.equals(this.netchng, other.netchng)
                && Internal.equals(this.pctchng, other.pctchng)
                && Internal.equals(this.amp, other.amp)
                && Internal.equals(this.avg, other.avg)
                && Internal.equals(this.bidPrice, other.bidPrice)
                && Internal.equals(this.askPrice, other.askPrice)
                && Internal.equals(this.bidSize, other.bidSize)
                && Internal.equals(this.askSize, other.askSize);
    }

    /**
     * Folds the unknown-bytes hash and then each field in declaration order as result*37 plus the
     * field's hash, null adding 0, so equal quotes give equal hashes; overflow simply wraps in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        // Cached; 0 means not computed yet.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.latestTime != null ? this.latestTime.hashCode() : 0);
            result = result * 37 + (this.preClose != null ? this.preClose.hashCode() : 0);
            result = result * 37 + (this.open != null ? this.open.hashCode() : 0);
            result = result * 37 + (this.latestPrice != null ? this.latestPrice.hashCode() : 0);
            result = result * 37 + (this.high != null ? this.high.hashCode() : 0);
            result = result * 37 + (this.low != null ? this.low.hashCode() : 0);
            result = result * 37 + (this.close != null ? this.close.hashCode() : 0);
            result = result * 37 + (this.volume != null ? this.volume.hashCode() : 0);
            result = result * 37 + (this.amount != null ? this.amount.hashCode() : 0);
            result = result * 37 + (this.trdStatus != null ? this.trdStatus.hashCode() : 0);
            result = result * 37 + (this.netchng != null ? this.netchng.hashCode() : 0);
            result = result * 37 + (this.pctchng != null ? this.pctchng.hashCode() : 0);
            result = result * 37 + (this.amp != null ? this.amp.hashCode() : 0);
            result = result * 37 + (this.avg != null ? this.avg.hashCode() : 0);
            result = result * 37 + (this.bidPrice != null ? this.bidPrice.hashCode() : 0);
            result = result * 37 + (this.askPrice != null ? this.askPrice.hashCode() : 0);
            result = result * 37 + (this.bidSize != null ? this.bidSize.hashCode() : 0);
            result = result * 37 + (this.askSize != null ? this.askSize.hashCode() : 0);
            // Stored in the field inherited from Message; a combined result of exactly 0 looks
            // like not computed, so it is recomputed on each call, still giving the same value.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Each non-null field is appended with a leading ", " and the first two characters are then
     * replaced by the class name and brace; with only open=7 and volume=100 set, ", open=7,
     * volume=100" becomes CfdQuoteData{open=7, volume=100}. With no field set the buffer is empty,
     * replace covers the empty range, and the result is CfdQuoteData{}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (open != null) builder.append(", open=").append(open);
        if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
        if (high != null) builder.append(", high=").append(high);
        if (low != null) builder.append(", low=").append(low);
        if (close != null) builder.append(", close=").append(close);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (trdStatus != null) builder.append(", trdStatus=").append(trdStatus);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (amp != null) builder.append(", amp=").append(amp);
        if (avg != null) builder.append(", avg=").append(avg);
        if (bidPrice != null) builder.append(", bidPrice=").append(bidPrice);
        if (askPrice != null) builder.append(", askPrice=").append(askPrice);
        if (bidSize != null) builder.append(", bidSize=").append(bidSize);
        if (askSize != null) builder.append(", askSize=").append(askSize);
        return builder.replace(0, 2, "CfdQuoteData{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED, the wire type a message uses when embedded in another; encode,
     * encodedSize and decode must pair each tag with the same field and adapter, since a tag read
     * into the wrong field silently swaps values.
     */
    private static final class CfdQuoteDataCodec extends ProtoAdapter<CfdQuoteData> {

        public CfdQuoteDataCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, CfdQuoteData.class);
        }

        /**
         * Writes fields in ascending tag order from 1 to 18 and appends the unknown bytes last, so
         * fields kept from an earlier decode are re-emitted after the known ones.
         */
        @Override
        public void encode(ProtoWriter writer, CfdQuoteData value) throws IOException {
            // latestTime and volume use the UINT64 adapter, the other Long fields INT64 and the
            // four Integer fields INT32; decode reads each tag with the same adapter.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.preClose);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.open);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.latestPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.high);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.low);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.close);
            ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.amount);
            // The enum goes through TradingStatus's own adapter, which writes its number under tag
            // 10.
            TradingStatus.ADAPTER.encodeWithTag(writer, 10, value.trdStatus);
            ProtoAdapter.INT64.encodeWithTag(writer, 11, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.pctchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.amp);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.avg);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.bidPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 16, value.askPrice);
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.bidSize);
            ProtoAdapter.INT32.encodeWithTag(writer, 18, value.askSize);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Sums the same eighteen tagged sizes as encode plus the raw unknown byte count; this
         * total is the length prefix written when the quote is embedded, so it must change
         * whenever encode does.
         */
        @Override
        public int encodedSize(CfdQuoteData value) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.preClose)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.open)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.latestPrice)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.high)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.low)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.close)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(8, value.volume)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.amount)
                    + TradingStatus.ADAPTER.encodedSizeWithTag(10, value.trdStatus)
                    + ProtoAdapter.INT64.encodedSizeWithTag(11, value.netchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.pctchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(13, value.amp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.avg)
                    + ProtoAdapter.INT64.encodedSizeWithTag(15, value.bidPrice)
                    + ProtoAdapter.INT64.encodedSizeWithTag(16, value.askPrice)
                    + ProtoAdapter.INT32.encodedSizeWithTag(17, value.bidSize)
                    + ProtoAdapter.INT32.encodedSizeWithTag(18, value.askSize)
                    + value.unknownFields().size();
        }

        /**
         * Starts from an empty builder, so any absent tag leaves its field null; a repeated tag
         * runs its setter again and the last value wins, e.g. tag 4 carrying 100 then 120 ends
         * with latestPrice 120.
         */
        @Override
        public CfdQuoteData decode(ProtoReader reader) throws IOException {
            CfdQuoteDataBuilder builder = new CfdQuoteDataBuilder();

            // The token marks where this message starts and must be handed back to
            // endMessageAndGetUnknownFields after the loop, which closes the message and returns
            // its unknown bytes.
            long token = reader.beginMessage();
            int tag;

            // nextTag returns -1 once this message's bytes are consumed, which ends the loop.
            while ((tag = reader.nextTag()) != -1) {

                switch (tag) {
                    case 1:
                        builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 2:
                        builder.setPreClose(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.setOpen(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.setLatestPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.setHigh(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.setLow(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.setClose(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.setVolume(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 9:
                        builder.setAmount(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        // For a number TradingStatus does not define, trdStatus stays null and the
                        // raw number is kept under tag 10, so encoding the result writes it back
                        // after the known fields.
                        try {
                            builder.setTrdStatus(TradingStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown varint fields.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 11:
                        builder.setNetchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 12:
                        builder.setPctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 13:
                        builder.setAmp(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 14:
                        builder.setAvg(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 15:
                        builder.setBidPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 16:
                        builder.setAskPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 17:
                        builder.setBidSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 18:
                        builder.setAskSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 18 are consumed here and the reader keeps their bytes
                        // for the unknown fields returned after the loop.
                        reader.readUnknownField(tag);
                        break;
                }
            }

            // Attached before build so the new instance carries them into equals, hashCode and any
            // re-encoding.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      /**
       * Keeps every declared field and drops only the unknown bytes, including any enum number
       * decode kept for tag 10.
       */
      @Override
      public CfdQuoteData redact(CfdQuoteData value) {
        CfdQuoteDataBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Fields are public and may be set directly or through the setters, each of which assigns one
     * field and returns this so calls chain.
     */
    public static final class CfdQuoteDataBuilder extends Message.Builder<CfdQuoteData, CfdQuoteDataBuilder> {
        public Long latestTime;
        public Long preClose;
        public Long open;
        public Long latestPrice;
        public Long high;
        public Long low;
        public Long close;
        public Long volume;
        public Long amount;
        public TradingStatus trdStatus;
        public Long netchng;
        public Integer pctchng;
        public Integer amp;
        public Long avg;
        public Long bidPrice;
        public Long askPrice;
        public Integer bidSize;
        public Integer askSize;

        /**
         * Passes itself to the constructor, which reads the fields as they are at that moment,
         * together with the unknown bytes gathered through addUnknownField and addUnknownFields.
         */
        public CfdQuoteData build() {
            return new CfdQuoteData(this, super.buildUnknownFields());
        }

        /**
         * Setters store the argument as given, null included, with no range check, so e.g. a
         * negative volume is accepted.
         */
        public CfdQuoteDataBuilder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public CfdQuoteDataBuilder setPreClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public CfdQuoteDataBuilder setOpen(Long open) {
            this.open = open;
            return this;
        }

        public CfdQuoteDataBuilder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        public CfdQuoteDataBuilder setHigh(Long high) {
            this.high = high;
            return this;
        }

        public CfdQuoteDataBuilder setLow(Long low) {
            this.low = low;
            return this;
        }

        public CfdQuoteDataBuilder setClose(Long close) {
            this.close = close;
            return this;
        }

        public CfdQuoteDataBuilder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public CfdQuoteDataBuilder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public CfdQuoteDataBuilder setTrdStatus(TradingStatus trdStatus) {
            this.trdStatus = trdStatus;
            return this;
        }

        public CfdQuoteDataBuilder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public CfdQuoteDataBuilder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public CfdQuoteDataBuilder setAmp(Integer amp) {
            this.amp = amp;
            return this;
        }

        public CfdQuoteDataBuilder setAvg(Long avg) {
            this.avg = avg;
            return this;
        }

        public CfdQuoteDataBuilder setBidPrice(Long bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public CfdQuoteDataBuilder setAskPrice(Long askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public CfdQuoteDataBuilder setBidSize(Integer bidSize) {
            this.bidSize = bidSize;
            return this;
        }

        public CfdQuoteDataBuilder setAskSize(Integer askSize) {
            this.askSize = askSize;
            return this;
        }
    }
}
