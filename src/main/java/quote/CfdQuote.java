/*
 * Holds one quote made of an id, a price base and three nested messages, each nullable, as an
 * immutable protobuf message. The nested adapter writes each field under tags 1 to 5 with the
 * adapter of its own type, so every nested message becomes a length-delimited record inside this
 * one. Decoding runs the tag loop into a CfdQuoteBuilder and builds at the end, and newBuilder
 * turns a quote back into a builder for edits. Unknown fields are carried along and count in
 * equals and hashCode, and redact drops only them.
 */
package quote;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import java.io.IOException;
import market.info.FullId;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CfdQuote extends Message<CfdQuote, CfdQuote.CfdQuoteBuilder> {
    /**
     * The constructor hands this shared adapter to Message. Other message adapters can embed a
     * CfdQuote by calling it with their own tag.
     */
    public static final ProtoAdapter<CfdQuote> ADAPTER = new CfdQuoteAdapter();

    /**
     * Only priceBase has a default, 0. The constructor does not apply it, so an absent priceBase
     * stays null.
     */
    public static final Integer DEFAULT_PRICE_BASE = 0;

    /**
     * Nested values are held by reference as given, so this quote's equals and hashCode depend on
     * theirs.
     */
    public final FullId id;
    public final Integer priceBase;
    public final MarketStatusInfo2 msInfo;
    public final CfdInfo info;
    public final CfdQuoteData quoteData;

    public CfdQuote(FullId id,
                    Integer priceBase,
                    MarketStatusInfo2 msInfo,
                    CfdInfo info,
                    CfdQuoteData quoteData,
                    ByteString unknownfields) {
        super(ADAPTER, unknownfields);
        this.id = id;
        this.priceBase = priceBase;
        this.msInfo = msInfo;
        this.info = info;
        this.quoteData = quoteData;
    }

    @Override
    public CfdQuoteBuilder newBuilder() {
      // Copies the five references and the unknown fields. The builder and this quote then point
      // to the same nested message objects.
      CfdQuoteBuilder builder = new CfdQuoteBuilder();
      builder.id = id;
      builder.priceBase = priceBase;
      builder.msInfo = msInfo;
      builder.info = info;
      builder.quoteData = quoteData;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CfdQuote)) return false;
        CfdQuote o = (CfdQuote) other;
            // Unknown fields are compared first, then each field with Internal.equals, so nested
            // messages compare through their own equals and two nulls match.
            return unknownFields().equals(o.unknownFields()) &&
                Internal.equals(this.id, o.id) &&
                Internal.equals(this.priceBase, o.priceBase) &&
                Internal.equals(this.msInfo, o.msInfo) &&
                Internal.equals(this.info, o.info) &&
                Internal.equals(this.quoteData, o.quoteData);
    }

    @Override
    public int hashCode() {
        // Same caching as the other quotes: a real hash of 0 is recomputed each call. Example with
        // unknownFields() hashing to 0 and only priceBase = 2 set: 0, then 2, 74, 2738, 101306.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (quoteData != null ? quoteData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nested messages print through their own toString. With only priceBase = 2 the result is
        // "CfdQuote{priceBase=2}", and with nothing set it is "CfdQuote{}".
        if (id != null) builder.append(", id=").append(id);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        if (msInfo != null) builder.append(", msInfo=").append(msInfo);
        if (info != null) builder.append(", info=").append(info);
        if (quoteData != null) builder.append(", quoteData=").append(quoteData);
        // Replace the leading ", " with the type name
        return builder.replace(0, 2, "CfdQuote{").append('}').toString();
    }

    /**
     * This adapter has the same shape as the other quote adapters, but each nested field delegates
     * its size and bytes to that type's ADAPTER.
     */
    private static final class CfdQuoteAdapter extends ProtoAdapter<CfdQuote> {
        public CfdQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CfdQuote.class);
        }

        @Override
        public void encode(ProtoWriter writer, CfdQuote value) throws IOException {
            // Nested messages on tags 1, 3, 4 and 5 use their own ADAPTERs, priceBase uses UINT32 on
            // tag 2; encodedSize and decode must pair each tag with the same coder.
            FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
            UINT32.encodeWithTag(writer, 2, value.priceBase);
            MarketStatusInfo2.ADAPTER.encodeWithTag(writer, 3, value.msInfo);
            CfdInfo.ADAPTER.encodeWithTag(writer, 4, value.info);
            CfdQuoteData.ADAPTER.encodeWithTag(writer, 5, value.quoteData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(CfdQuote value) {
            // Must equal what encode writes, term for term. For tags 1, 3, 4 and 5 the nested
            // adapter's size covers the tag, the length prefix and the nested body.
            return FullId.ADAPTER.encodedSizeWithTag(1, value.id) +
                    UINT32.encodedSizeWithTag(2, value.priceBase) +
                    MarketStatusInfo2.ADAPTER.encodedSizeWithTag(3, value.msInfo) +
                    CfdInfo.ADAPTER.encodedSizeWithTag(4, value.info) +
                    CfdQuoteData.ADAPTER.encodedSizeWithTag(5, value.quoteData) +
                    value.unknownFields().size();
        }

        @Override
        public CfdQuote decode(ProtoReader reader) throws IOException {
            CfdQuoteBuilder builder = new CfdQuoteBuilder();
            // beginMessage bounds reading to this quote's bytes, so nextTag gives -1 at its end
            // even when the quote is nested in a larger message.
            long token = reader.beginMessage();
            while (true) {
                int nextInt = reader.nextTag();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        // Each nested decode consumes one length-delimited value. A second tag 1
                        // replaces the earlier id through the setter instead of merging into it.
                        builder.setId(FullId.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setPriceBase(UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setMsInfo(MarketStatusInfo2.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.setInfo(CfdInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.setQuoteData(CfdQuoteData.ADAPTER.decode(reader));
                        break;
                    // Tags other than 1 to 5 go to reader.readUnknownField; a new field needs its own case.
                    default:
                        reader.readUnknownField(nextInt);
                        break;
                }
            }
            // Hands over the fields skipped by readUnknownField and closes the message opened with
            // this token.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public CfdQuote redact(CfdQuote value) {
        // Keeps all five fields, with the nested messages passed through unredacted, and drops
        // only this quote's own unknown fields.
        CfdQuoteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * This mutable builder is filled by decode and newBuilder. Its setters return this, so calls
     * can be chained.
     */
    public static final class CfdQuoteBuilder extends Message.Builder<CfdQuote, CfdQuoteBuilder> {
        public FullId id;
        public Integer priceBase;
        public MarketStatusInfo2 msInfo;
        public CfdInfo info;
        public CfdQuoteData quoteData;

        /**
         * No checks are made, so any of the five fields may be null in the built quote.
         */
        public CfdQuote build() {
            return new CfdQuote(id,
                    priceBase,
                    msInfo,
                    info,
                    quoteData,
                    super.buildUnknownFields());
        }

        public CfdQuoteBuilder setMsInfo(MarketStatusInfo2 i) {
            msInfo = i;
            return this;
        }

        public CfdQuoteBuilder setPriceBase(Integer p) {
            this.priceBase = p;
            return this;
        }

        public CfdQuoteBuilder setId(FullId i) {
            this.id = i;
            return this;
        }

        public CfdQuoteBuilder setInfo(CfdInfo i) {
            info = i;
            return this;
        }

        public CfdQuoteBuilder setQuoteData(CfdQuoteData q) {
            this.quoteData = q;
            return this;
        }
    }
}
