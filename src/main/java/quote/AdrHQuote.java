/*
 * Immutable Wire protobuf message holding one quote record: a FullId key plus nine numeric fields,
 * all optional. Values come in through AdrHQuoteBuilder, either from callers' setters or from the
 * nested adapter's decode, which feeds each recognised tag into a builder and finishes with
 * build(). encode and encodedSize walk the same ten tags with the same integer encodings, so the
 * predicted byte count matches what is written. Tags the adapter does not recognise are kept as
 * raw unknownFields bytes, carried through newBuilder, written back by encode and counted in
 * equals and hashCode.
 */
package quote;

import java.io.IOException;
import market.info.FullId;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class AdrHQuote
        extends Message<AdrHQuote, AdrHQuote.AdrHQuoteBuilder> {
    /**
     * The DEFAULT_ constants are not applied by build or decode, so a field missing from the input
     * stays null instead of taking these values.
     */
    public static final Long DEFAULT_CONV_PRICE = 0L;

    public static final Integer DEFAULT_CONV_RATIO = 0;

    public static final Long DEFAULT_RELA_NETCHNG = 0L;

    public static final Integer DEFAULT_RELA_PCTCHNG = 0;

    public static final Long DEFAULT_LATEST_PRICE = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public static final Integer DEFAULT_PRICE_BASE = 0;

    /**
     * Every constructor call hands this adapter to the superclass, which is how the base Message
     * knows how to encode and redact instances of this class.
     */
    public static final ProtoAdapter<AdrHQuote> ADAPTER = new AdrHQuoteAdapter();

    /**
     * Nested message written under tag 1 through FullId.ADAPTER; it is null when tag 1 was absent
     * from the input.
     */
    public final FullId quoteId;

    public final Long convPrice;

    public final Integer convRatio;

    public final Long relaNetchng;

    public final Integer relaPctchng;

    public final Long latestPrice;

    public final Long netchng;

    public final Integer pctchng;

    public final Long latestTime;

    public final Integer priceBase;

    /**
     * Stores the arguments as given with no null or range checks; unknownFields holds the bytes of
     * tags outside 1 to 10 so encode can emit them again.
     */
    public AdrHQuote(FullId quoteId, Long convPrice, Integer convRatio, Long relaNetchng, Integer relaPctchng, Long latestPrice, Long netchng, Integer pctchng, Long latestTime, Integer priceBase, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.quoteId = quoteId;
        this.convPrice = convPrice;
        this.convRatio = convRatio;
        this.relaNetchng = relaNetchng;
        this.relaPctchng = relaPctchng;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.latestTime = latestTime;
        this.priceBase = priceBase;
    }

    @Override
    public AdrHQuoteBuilder newBuilder() {
      AdrHQuoteBuilder builder = new AdrHQuoteBuilder();
      builder.quoteId = quoteId;
      builder.convPrice = convPrice;
      builder.convRatio = convRatio;
      builder.relaNetchng = relaNetchng;
      builder.relaPctchng = relaPctchng;
      builder.latestPrice = latestPrice;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.priceBase = priceBase;
      builder.latestTime = latestTime;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdrHQuote)) return false;
        AdrHQuote o = (AdrHQuote) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(quoteId, o.quoteId)
                && Internal.equals(convPrice, o.convPrice)
                && Internal.equals(convRatio, o.convRatio)
                && Internal.equals(relaNetchng, o.relaNetchng)
                && Internal.equals(relaPctchng, o.relaPctchng)
                && Internal.equals(latestPrice, o.latestPrice)
                && Internal.equals(netchng, o.netchng)
                && Internal.equals(pctchng, o.pctchng)
                && Internal.equals(latestTime, o.latestTime)
                && Internal.equals(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // the hash is cached in the base class; 0 means not yet computed
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0 and int overflow wrapping; with only convPrice = 5 set and the
            // unknown bytes hashing to h0, the result is h0 times 37 to the tenth plus 5 times 37
            // to the eighth. A result that works out to 0 is recomputed on every call.
            result = unknownFields().hashCode();
            result = result * 37 + (quoteId != null ? quoteId.hashCode() : 0);
            result = result * 37 + (convPrice != null ? convPrice.hashCode() : 0);
            result = result * 37 + (convRatio != null ? convRatio.hashCode() : 0);
            result = result * 37 + (relaNetchng != null ? relaNetchng.hashCode() : 0);
            result = result * 37 + (relaPctchng != null ? relaPctchng.hashCode() : 0);
            result = result * 37 + (latestPrice != null ? latestPrice.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " and the first two characters are then
        // replaced by the prefix, dropping the extra separator: only latestPrice = 12 gives
        // "ADRHQuote{latestPrice=12}", and with no fields the empty buffer gives "ADRHQuote{}"
        // because replace clamps its end to the length.
        StringBuilder builder = new StringBuilder();
        if (quoteId != null) builder.append(", id=").append(quoteId);
        if (convPrice != null) builder.append(", convPrice=").append(convPrice);
        if (convRatio != null) builder.append(", convRatio=").append(convRatio);
        if (relaNetchng != null) builder.append(", relaNetchng=").append(relaNetchng);
        if (relaPctchng != null) builder.append(", relaPctchng=").append(relaPctchng);
        if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        return builder.replace(0, 2, "ADRHQuote{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested in another, so it is
     * written there as a length-prefixed block.
     */
    private static final class AdrHQuoteAdapter extends ProtoAdapter<AdrHQuote> {
        public AdrHQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AdrHQuote.class);
        }

        /**
         * Null fields add nothing; with only convPrice = 100 and priceBase = 300 the total is 2
         * bytes for tag 2 (one key byte, one varint byte) plus 3 for tag 10 (one key byte, two
         * varint bytes), so 5 when no unknown bytes are present.
         */
        @Override
        public int encodedSize(AdrHQuote value) {
            // Tags and per-field adapters here must match those in encode and decode. quoteId uses
            // FullId.ADAPTER, and convRatio and priceBase use UINT32 while relaPctchng and pctchng
            // use INT32. latestTime uses UINT64 and the other Long fields use INT64.
            return FullId.ADAPTER.encodedSizeWithTag(1, value.quoteId)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.convPrice)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.convRatio)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.relaNetchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.relaPctchng)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.latestPrice)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.netchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(8, value.pctchng)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(9, value.latestTime)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(10, value.priceBase)
                    + value.unknownFields().size();
        }

        /**
         * Null fields write no bytes, which keeps this in step with encodedSize. A negative
         * relaPctchng or pctchng under INT32 is sign-extended to a ten-byte varint, while a UINT32
         * field writes its unsigned 32-bit form, so -1 in convRatio takes five bytes.
         */
        @Override
        public void encode(ProtoWriter writer, AdrHQuote value) throws IOException {
            FullId.ADAPTER.encodeWithTag(writer, 1, value.quoteId);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.convPrice);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.convRatio);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.relaNetchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.relaPctchng);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.latestPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.pctchng);
            ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.latestTime);
            ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.priceBase);
            // The unknownFields() content is written after all ten tags, and its size() term is counted in encodedSize
            // to match.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tags may arrive in any order, and a repeated tag overwrites the earlier value through
         * the builder setter, so the last occurrence wins; nextTag returns -1 once this message's
         * bytes are used up.
         */
        @Override
        public AdrHQuote decode(ProtoReader reader) throws IOException {
            AdrHQuoteBuilder builder = new AdrHQuoteBuilder();
            // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields() after every field has been read, so it
            // is taken before the loop.
            long token = reader.beginMessage();
            int field;
            while ((field = reader.nextTag()) != -1) {
                switch (field) {
                    case 1:
                        builder.quoteId(FullId.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.convPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.convRatio(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.relaNetchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.relaPctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.latestPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.netchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.pctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        builder.latestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 10:
                        builder.priceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 10 go to readUnknownField instead of failing the read.
                        reader.readUnknownField(field);
                }
            }
            // Only after the loop has readUnknownField collected every unrecognised tag, so this
            // call must stay after it; the returned bytes are what encode later writes back.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() runs no checks, so an input with none of tags 1 to 10 decodes to a quote
            // whose fields are all null.
            return builder.build();
        }

      /**
       * Keeps all ten declared fields as they are and drops only the unknown bytes.
       */
      @Override
      public AdrHQuote redact(AdrHQuote value) {
        AdrHQuoteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart used by decode and newBuilder; its fields are public and can be assigned
     * directly, and each setter returns the builder so calls chain in any order before build().
     */
    public static final class AdrHQuoteBuilder
            extends Message.Builder<AdrHQuote, AdrHQuoteBuilder> {
        public FullId quoteId;

        public Long convPrice;

        public Integer convRatio;

        public Long relaNetchng;

        public Integer relaPctchng;

        public Long latestPrice;

        public Long netchng;

        public Integer pctchng;

        public Integer priceBase;

        public Long latestTime;

        public AdrHQuoteBuilder quoteId(FullId quoteId) {
            this.quoteId = quoteId;
            return this;
        }

        public AdrHQuoteBuilder latestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        /**
         * Arguments are positional, so their order must follow the constructor, where latestTime
         * comes before priceBase although this builder declares them the other way round;
         * buildUnknownFields supplies the bytes gathered through addUnknownFields.
         */
        public AdrHQuote build() {
            return new AdrHQuote(quoteId, convPrice, convRatio, relaNetchng, relaPctchng, latestPrice, netchng, pctchng, latestTime, priceBase, super.buildUnknownFields());
        }

        public AdrHQuoteBuilder convPrice(Long convPrice) {
            this.convPrice = convPrice;
            return this;
        }

        public AdrHQuoteBuilder priceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        public AdrHQuoteBuilder relaPctchng(Integer relaPctchng) {
            this.relaPctchng = relaPctchng;
            return this;
        }

        public AdrHQuoteBuilder pctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public AdrHQuoteBuilder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public AdrHQuoteBuilder netchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public AdrHQuoteBuilder relaNetchng(Long relaNetchng) {
            this.relaNetchng = relaNetchng;
            return this;
        }

        /**
         * Any Integer is accepted; because tag 3 is UINT32, a negative value is written in its
         * unsigned 32-bit form and decodes back to the same int.
         */
        public AdrHQuoteBuilder convRatio(Integer convRatio) {
            this.convRatio = convRatio;
            return this;
        }

    }
}
