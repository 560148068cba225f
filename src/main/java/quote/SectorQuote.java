/*
 * Holds eight nullable figures, three int counts, two longs and three ints, as an immutable
 * protobuf message. The nested adapter writes them under tags 1 to 8 with three different coders,
 * and decode reads them back into a SectorQuoteBuilder before building. Because every field is
 * final, a quote is changed through newBuilder, edit, build. Unknown fields follow the quote
 * through decode, encode and newBuilder, and redact is the one path that drops them.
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
 * Optional sector counts and figures, null when absent; equality and hash include unknownFields() as in the
 * other quote types.
 */
public final class SectorQuote extends Message<SectorQuote, SectorQuote.SectorQuoteBuilder> {
    /**
     * The constructor gives this shared adapter to Message, so all encoding of a SectorQuote goes
     * through this instance.
     */
    public static final ProtoAdapter<SectorQuote> ADAPTER = new SectorQuoteAdapter();

    /**
     * Through the alias chain all eight defaults resolve to 0, or 0L for the two Long ones. The
     * constructor does not apply them, so unset fields stay null.
     */
    public static final Integer DEFAULT_UP = 0;
    public static final Integer DEFAULT_UNCHANGE = DEFAULT_UP;
    public static final Integer DEFAULT_DOWN = DEFAULT_UNCHANGE;
    public static final Long DEFAULT_MKT_CAP = 0L;
    public static final Long DEFAULT_FLOAT_CAP = DEFAULT_MKT_CAP;
    public static final Integer DEFAULT_PE = DEFAULT_DOWN;
    public static final Integer DEFAULT_PE_TTM = DEFAULT_PE;
    public static final Integer DEFAULT_PB = DEFAULT_PE_TTM;

    /**
     * Every field may be null. encode writes nothing for a null field, and decode leaves an absent
     * one null.
     */
    public final Integer up;
    public final Integer unchange;
    public final Integer down;
    public final Long mktCap;
    public final Long floatCap;
    public final Integer pe;
    public final Integer peTTM;
    public final Integer pb;

    public SectorQuote(Integer up,
                       Integer unchange,
                       Integer down,
                       Long mktCap,
                       Long floatCap,
                       Integer pe,
                       Integer peTTM,
                       Integer pb,
                       ByteString unknownfields) {
        super(ADAPTER, unknownfields);
        this.up = up;
        this.unchange = unchange;
        this.down = down;
        this.mktCap = mktCap;
        this.floatCap = floatCap;
        this.pe = pe;
        this.peTTM = peTTM;
        this.pb = pb;
    }

    @Override
    public SectorQuoteBuilder newBuilder() {
      // Copies all eight fields and the unknown fields, so build() without edits returns an equal
      // quote.
      SectorQuoteBuilder builder = new SectorQuoteBuilder();
      builder.up = up;
      builder.unchange = unchange;
      builder.down = down;
      builder.mktCap = mktCap;
      builder.floatCap = floatCap;
      builder.pe = pe;
      builder.peTTM = peTTM;
      builder.pb = pb;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SectorQuote)) return false;
        SectorQuote o = (SectorQuote) other;
            // Unknown fields are compared first, then the eight fields in order, each null-safe
            // through Internal.equals.
            return unknownFields().equals(o.unknownFields()) &&
                Internal.equals(this.up, o.up) &&
                Internal.equals(this.unchange, o.unchange) &&
                Internal.equals(this.down, o.down) &&
                Internal.equals(this.mktCap, o.mktCap) &&
                Internal.equals(this.floatCap, o.floatCap) &&
                Internal.equals(this.pe, o.pe) &&
                Internal.equals(this.peTTM, o.peTTM) &&
                Internal.equals(this.pb, o.pb);
    }

    @Override
    public int hashCode() {
        // The hash is built in eight multiply-by-37-and-add steps. With h =
        // unknownFields().hashCode() and only pb = 1 set, the result is h * 37^8 + 1 in wrapping
        // int arithmetic. A result of 0 is never kept, since 0 marks the cache as empty.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (up != null ? up.hashCode() : 0);
            result = result * 37 + (unchange != null ? unchange.hashCode() : 0);
            result = result * 37 + (down != null ? down.hashCode() : 0);
            result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
            result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
            result = result * 37 + (pe != null ? pe.hashCode() : 0);
            result = result * 37 + (peTTM != null ? peTTM.hashCode() : 0);
            result = result * 37 + (pb != null ? pb.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nulls are skipped. With up = 4 and down = 1 the text becomes "SectorQuoteData{up=4,
        // down=1}", using the prefix set in the replace below.
        if (up != null) builder.append(", up=").append(up);
        if (unchange != null) builder.append(", unchange=").append(unchange);
        if (down != null) builder.append(", down=").append(down);
        if (mktCap != null) builder.append(", mktCap=").append(mktCap);
        if (floatCap != null) builder.append(", floatCap=").append(floatCap);
        if (pe != null) builder.append(", pe=").append(pe);
        if (peTTM != null) builder.append(", peTTM=").append(peTTM);
        if (pb != null) builder.append(", pb=").append(pb);
        // Replace the leading ", " with the type name
        return builder.replace(0, 2, "SectorQuoteData{").append('}').toString();
    }

    /**
     * This adapter is stateless, and it is length-delimited when a SectorQuote is nested in
     * another message.
     */
    private static final class SectorQuoteAdapter extends ProtoAdapter<SectorQuote> {
        public SectorQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SectorQuote.class);
        }

        @Override
        public void encode(ProtoWriter writer, SectorQuote value) throws IOException {
            // Three coders are used: UINT32 for the counts on tags 1 to 3, INT64 for the caps on 4 and
            // 5, INT32 for pe, peTTM and pb on 6 to 8. encodedSize and decode must pair each tag with the same
            // coder, or sizes and decoded values go wrong.
            UINT32.encodeWithTag(writer, 1, value.up);
            UINT32.encodeWithTag(writer, 2, value.unchange);
            UINT32.encodeWithTag(writer, 3, value.down);
            // INT64 writes a negative cap as a ten-byte varint. Zero and small positive values
            // take one byte plus the tag.
            INT64.encodeWithTag(writer, 4, value.mktCap);
            INT64.encodeWithTag(writer, 5, value.floatCap);
            // INT32 sign-extends negative values, so a negative pe, peTTM or pb also costs ten
            // bytes, unlike the UINT32 counts.
            INT32.encodeWithTag(writer, 6, value.pe);
            INT32.encodeWithTag(writer, 7, value.peTTM);
            INT32.encodeWithTag(writer, 8, value.pb);
            // Unknown fields go last as raw bytes, matching the unknownFields().size() term in
            // encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(SectorQuote value) {
            // Must equal what encode writes, field for field, including the trailing unknownFields() part.
            return UINT32.encodedSizeWithTag(1, value.up) +
                    UINT32.encodedSizeWithTag(2, value.unchange) +
                    UINT32.encodedSizeWithTag(3, value.down) +
                    INT64.encodedSizeWithTag(4, value.mktCap) +
                    INT64.encodedSizeWithTag(5, value.floatCap) +
                    INT32.encodedSizeWithTag(6, value.pe) +
                    INT32.encodedSizeWithTag(7, value.peTTM) +
                    INT32.encodedSizeWithTag(8, value.pb) +
                    value.unknownFields().size();
        }

        @Override
        public SectorQuote decode(ProtoReader reader) throws IOException {
            SectorQuoteBuilder builder = new SectorQuoteBuilder();
            // beginMessage bounds the reader to this quote, so the loop stops at its end even
            // inside an enclosing message.
            long token = reader.beginMessage();
            // Reads until reader.nextTag() returns -1; a repeated tag overwrites the earlier value, so
            // the last one wins.
            while (true) {
                int nextInt = reader.nextTag();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        builder.setUp(UINT32.decode(reader));
                        break;
                    case 2:
                        builder.setUnchange(UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setDown(UINT32.decode(reader));
                        break;
                    case 4:
                        builder.setMktCap(INT64.decode(reader));
                        break;
                    case 5:
                        builder.setFloatCap(INT64.decode(reader));
                        break;
                    case 6:
                        builder.setPe(INT32.decode(reader));
                        break;
                    case 7:
                        // Tag 7 goes through setPeTtm, which fills the peTTM field.
                        builder.setPeTtm(INT32.decode(reader));
                        break;
                    case 8:
                        builder.setPb(INT32.decode(reader));
                        break;
                    // Tags outside 1 to 8 go to reader.readUnknownField; a new field needs its own case or it
                    // lands here.
                    default:
                        reader.readUnknownField(nextInt);
                        break;
                }
            }
            // Collects the fields skipped by readUnknownField and ends the message opened with
            // token.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public SectorQuote redact(SectorQuote value) {
        // Drops only the unknown fields and keeps all eight values. The redacted quote therefore
        // equals one built from the same values with no unknown fields.
        SectorQuoteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * This mutable holder serves decode and newBuilder. Each of the eight fields can be assigned
     * directly or through a setter that returns this.
     */
    public static final class SectorQuoteBuilder extends Message.Builder<SectorQuote, SectorQuoteBuilder> {
        public Integer up;
        public Integer unchange;
        public Integer down;
        public Long mktCap;
        public Long floatCap;
        public Integer pe;
        public Integer peTTM;
        public Integer pb;

        public SectorQuoteBuilder setPeTtm(Integer peTtm) {
            this.peTTM = peTtm;
            return this;
        }

        /**
         * Builds with whatever is set, nulls included, and makes no checks.
         */
        public SectorQuote build() {
            return new SectorQuote(up,
                    unchange,
                    down,
                    mktCap,
                    floatCap,
                    pe,
                    peTTM,
                    pb,
                    super.buildUnknownFields());
        }

        public SectorQuoteBuilder setFloatCap(Long floatCap) {
            this.floatCap = floatCap;
            return this;
        }

        public SectorQuoteBuilder setUp(Integer i) {
            this.up = i;
            return this;
        }

        public SectorQuoteBuilder setPb(Integer i) {
            this.pb = i;
            return this;
        }

        public SectorQuoteBuilder setDown(Integer i) {
            this.down = i;
            return this;
        }

        public SectorQuoteBuilder setMktCap(Long mktCap) {
            this.mktCap = mktCap;
            return this;
        }

        public SectorQuoteBuilder setUnchange(Integer i) {
            this.unchange = i;
            return this;
        }

        public SectorQuoteBuilder setPe(Integer pe) {
            this.pe = pe;
            return this;
        }
    }
}
