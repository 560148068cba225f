/*
 * Holds one quote of seven nullable values (six longs and one ImbalanceType) as an immutable
 * protobuf message, and converts it to and from wire bytes through the nested adapter held in
 * CODER. Decoding fills a CasQuoteBuilder tag by tag and then calls build(), while newBuilder()
 * copies a quote back into a builder, so an edit always goes quote, builder, new quote. Unknown
 * fields travel through decode, encode and newBuilder and take part in equals and hashCode. redact
 * is the one path that drops them.
 */
package quote;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * Immutable quote of seven optional fields, each null when absent on decode or never set. Equality
 * and hash also include unknownFields(), so equal fields alone do not make two quotes equal.
 */
public final class CasQuote extends Message<CasQuote, CasQuote.CasQuoteBuilder> {
    /**
     * The constructor hands this single adapter to Message, so every CasQuote encodes and decodes
     * through this one instance.
     */
    public static final ProtoAdapter<CasQuote> CODER = new CasQuoteAdapter();

    /**
     * These defaults chain as aliases, so every Long default here resolves to 0L and the enum
     * default is IMB_NONE. The constructor does not apply them, so an unset field stays null
     * rather than taking these values.
     */
    public static final Long DEFAULT_REF_PRICE = 0L;
    public static final Long DEFAULT_LOWER_PRICE = DEFAULT_REF_PRICE;
    public static final Long DEFAULT_UPPER_PRICE = DEFAULT_LOWER_PRICE;
    public static final ImbalanceType DEFAULT_IMB_DIRECTION = ImbalanceType.IMB_NONE;
    public static final Long DEFAULT_ORD_IMB_QTY = DEFAULT_UPPER_PRICE;
    public static final Long DEFAULT_IE_PRICE = DEFAULT_ORD_IMB_QTY;
    public static final Long DEFAULT_IE_VOL = DEFAULT_IE_PRICE;

    /**
     * Each field may be null, meaning not set. encodeWithTag writes nothing for a null value, so
     * that tag is left out of the bytes.
     */
    public final Long refPrice;
    public final Long lowerPrice;
    public final Long upperPrice;
    public final ImbalanceType imbDirection;
    public final Long ordImbQty;
    public final Long iePrice;
    public final Long ieVol;

    public CasQuote(Long refPrice,
                    Long lowerPrice,
                    Long upperPrice,
                    ImbalanceType imbDirection,
                    Long ordImbQty,
                    Long iePrice,
                    Long ieVol,
                    ByteString unknownfields) {
        // Message keeps the adapter and the unknown-field bytes, and unknownFields() returns those
        // bytes to encode, equals and hashCode.
        super(CODER, unknownfields);
        this.refPrice = refPrice;
        this.lowerPrice = lowerPrice;
        this.upperPrice = upperPrice;
        this.imbDirection = imbDirection;
        this.ordImbQty = ordImbQty;
        this.iePrice = iePrice;
        this.ieVol = ieVol;
    }

    @Override
    public CasQuoteBuilder newBuilder() {
      // Copies all seven fields plus the unknown fields, so calling build() on the result without
      // changes gives a quote equal to this one.
      CasQuoteBuilder builder = new CasQuoteBuilder();
      builder.refPrice = refPrice;
      builder.lowerPrice = lowerPrice;
      builder.upperPrice = upperPrice;
      builder.imbDirection = imbDirection;
      builder.ordImbQty = ordImbQty;
      builder.iePrice = iePrice;
      builder.ieVol = ieVol;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity comes first as a shortcut. The instanceof check also turns away null.
        if (other == this) return true;
        if (!(other instanceof CasQuote)) return false;
        CasQuote o = (CasQuote) other;
            // Internal.equals counts two nulls as equal. A quote with refPrice = 5 and another
            // with refPrice = 5 plus one extra unknown tag still compare unequal, because the
            // unknown bytes differ.
            return unknownFields().equals(o.unknownFields()) &&
                Internal.equals(this.refPrice, o.refPrice) &&
                Internal.equals(this.lowerPrice, o.lowerPrice) &&
                Internal.equals(this.upperPrice, o.upperPrice) &&
                Internal.equals(this.imbDirection, o.imbDirection) &&
                Internal.equals(this.ordImbQty, o.ordImbQty) &&
                Internal.equals(this.iePrice, o.iePrice) &&
                Internal.equals(this.ieVol, o.ieVol);
    }

    @Override
    public int hashCode() {
        // The hash is kept in hashCode with 0 meaning not yet computed, so a hash that really comes out
        // as 0 is recomputed on every call. Caching holds only because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field, with null adding 0 and int
            // overflow wrapping. With h = unknownFields().hashCode() and only ieVol = 3L set, the
            // result is h * 37^7 + 3, since Long.hashCode(3) is 3.
            result = result * 37 + (refPrice != null ? refPrice.hashCode() : 0);
            result = result * 37 + (lowerPrice != null ? lowerPrice.hashCode() : 0);
            result = result * 37 + (upperPrice != null ? upperPrice.hashCode() : 0);
            result = result * 37 + (imbDirection != null ? imbDirection.hashCode() : 0);
            result = result * 37 + (ordImbQty != null ? ordImbQty.hashCode() : 0);
            result = result * 37 + (iePrice != null ? iePrice.hashCode() : 0);
            result = result * 37 + (ieVol != null ? ieVol.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed. With refPrice = 5 and ieVol = 9 the text is ",
        // refPrice=5, ieVol=9", which becomes "CASQuote{refPrice=5, ieVol=9}". With nothing set
        // the builder is empty, replace clamps its end to length 0, and the result is
        // "CASQuote{}".
        if (refPrice != null) builder.append(", refPrice=").append(refPrice);
        if (lowerPrice != null) builder.append(", lowerPrice=").append(lowerPrice);
        if (upperPrice != null) builder.append(", upperPrice=").append(upperPrice);
        if (imbDirection != null) builder.append(", imbDirection=").append(imbDirection);
        if (ordImbQty != null) builder.append(", ordImbQty=").append(ordImbQty);
        if (iePrice != null) builder.append(", iePrice=").append(iePrice);
        if (ieVol != null) builder.append(", ieVol=").append(ieVol);
        // Replace the leading ", " with the type name
        return builder.replace(0, 2, "CASQuote{").append('}').toString();
    }

    /**
     * This adapter is stateless. LENGTH_DELIMITED is the encoding used when a CasQuote is embedded
     * as a field of another message.
     */
    private static final class CasQuoteAdapter extends ProtoAdapter<CasQuote> {


        public CasQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CasQuote.class);
        }

        @Override
        public void encode(ProtoWriter writer, CasQuote value) throws IOException {
            // Tags 1 to 7 here must match encodedSize and decode. Field 5 goes through UINT64 while the other
            // longs use INT64; keep that split identical in all three methods.
            INT64.encodeWithTag(writer, 1, value.refPrice);
            INT64.encodeWithTag(writer, 2, value.lowerPrice);
            INT64.encodeWithTag(writer, 3, value.upperPrice);
            // The enum adapter writes the constant's getValue() number as a varint under tag 4.
            ImbalanceType.ADAPTER.encodeWithTag(writer, 4, value.imbDirection);
            UINT64.encodeWithTag(writer, 5, value.ordImbQty);
            INT64.encodeWithTag(writer, 6, value.iePrice);
            INT64.encodeWithTag(writer, 7, value.ieVol);
            // Unknown fields are appended after the known ones as the raw bytes held by the quote,
            // so tags a decoder skipped are written out again.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(CasQuote value) {
            // Must equal, field for field, what encode writes, including the trailing unknownFields() part.
            return INT64.encodedSizeWithTag(1, value.refPrice) +
                    INT64.encodedSizeWithTag(2, value.lowerPrice) +
                    INT64.encodedSizeWithTag(3, value.upperPrice) +
                    ImbalanceType.ADAPTER.encodedSizeWithTag(4, value.imbDirection) +
                    UINT64.encodedSizeWithTag(5, value.ordImbQty) +
                    INT64.encodedSizeWithTag(6, value.iePrice) +
                    INT64.encodedSizeWithTag(7, value.ieVol) +
                    value.unknownFields().size();
        }

        @Override
        public CasQuote decode(ProtoReader reader) throws IOException {
            CasQuoteBuilder builder = new CasQuoteBuilder();
            // beginMessage bounds the reader to this quote's bytes, so nextTag returns -1 at the
            // end of the quote, even when the quote sits inside a larger message.
            long token = reader.beginMessage();
            // Reads tags until reader.nextTag() returns -1. A tag seen twice overwrites the earlier
            // value through its setter, so the last one wins.
            while (true) {
                int nextInt = reader.nextTag();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        builder.setRefPrice(INT64.decode(reader));
                        break;
                    case 2:
                        builder.setLowerPrice(INT64.decode(reader));
                        break;
                    case 3:
                        builder.setUpperPrice(INT64.decode(reader));
                        break;
                    case 4:
                        // A number with no ImbalanceType constant leaves imbDirection unset and
                        // keeps the raw e.value as a varint under tag 4.
                        try {
                            builder.setImbDirection(ImbalanceType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keep an unrecognized enum value as an unknown field
                            builder.addUnknownField(nextInt, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        // UINT64 hands back the raw 64-bit value, so a quantity above
                        // Long.MAX_VALUE on the wire arrives as a negative long.
                        builder.setOrdImbQty(UINT64.decode(reader));
                        break;
                    case 6:
                        builder.setIePrice(INT64.decode(reader));
                        break;
                    case 7:
                        builder.setIeVol(INT64.decode(reader));
                        break;
                    // Any tag outside 1 to 7 goes to reader.readUnknownField; a new field needs its own case or
                    // it lands here.
                    default:
                        reader.readUnknownField(nextInt);
                        break;
                }
            }
            // Called only after the last tag, pairing the token from reader.beginMessage() at the start.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() applies no checks, so a quote with any mix of null fields, even all seven,
            // comes out of decode.
            return builder.build();
        }

      @Override
      public CasQuote redact(CasQuote value) {
        // Keeps all seven fields and drops only the unknown fields. Because equals counts unknown
        // fields, the result differs from a decoded original that carried any.
        CasQuoteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * This mutable holder is filled by decode and by newBuilder. Its public fields can be assigned
     * directly or through the setters, each of which returns this for chaining.
     */
    public static final class CasQuoteBuilder extends Message.Builder<CasQuote, CasQuoteBuilder> {
        public Long refPrice;
        public Long lowerPrice;
        public Long upperPrice;
        public ImbalanceType imbDirection;
        public Long ordImbQty;
        public Long iePrice;
        public Long ieVol;

        public CasQuoteBuilder setRefPrice(Long ref_price) {
            this.refPrice = ref_price;
            return this;
        }

        /**
         * Passes the fields as they stand, nulls included, together with the unknown fields
         * gathered so far. The builder can be changed and built again to get another quote.
         */
        public CasQuote build() {
            return new CasQuote(refPrice,
                    lowerPrice,
                    upperPrice,
                    imbDirection,
                    ordImbQty,
                    iePrice,
                    ieVol,
                    super.buildUnknownFields());
        }

        /**
         * Accepts null, which clears the direction. decode calls it only with a recognized
         * constant and routes other numbers to the unknown fields.
         */
        public CasQuoteBuilder setImbDirection(ImbalanceType i) {
            this.imbDirection = i;
            return this;
        }

        public CasQuoteBuilder setLowerPrice(Long l) {
            this.lowerPrice = l;
            return this;
        }

        public CasQuoteBuilder setIePrice(Long i) {
            this.iePrice = i;
            return this;
        }

        public CasQuoteBuilder setIeVol(Long i) {
            this.ieVol = i;
            return this;
        }

        public CasQuoteBuilder setUpperPrice(Long i) {
            this.upperPrice = i;
            return this;
        }

        public CasQuoteBuilder setOrdImbQty(Long i) {
            this.ordImbQty = i;
            return this;
        }
    }
}
