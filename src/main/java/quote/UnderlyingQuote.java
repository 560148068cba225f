/*
 * Holds an immutable quote for one underlying instrument, identified by a FullId plus four
 * optional numbers, and converts it to and from protobuf bytes. UnderlyingQuoteBuilder collects
 * values and build passes them positionally to the constructor; newBuilder copies an instance back
 * into a builder. The nested codec writes the id under tag 1 as an embedded message and the
 * numbers under tags 2 to 5, and decode fills a fresh builder from those tags.
 */
package quote;


import okio.ByteString;
import java.io.IOException;
import market.info.FullId;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class UnderlyingQuote extends Message<UnderlyingQuote, UnderlyingQuote.UnderlyingQuoteBuilder> {
    public static final ProtoAdapter<UnderlyingQuote> ADAPTER = new UnderlyingQuoteCodec();

    /**
     * Only netchng and priceBase have DEFAULT_ constants, both zero; nothing here applies them, so
     * an unset field stays null.
     */
    public static final Long ZERO_LONG = 0L;
    public static final Long DEFAULT_NETCHNG = ZERO_LONG;
    public static final Integer ZERO_INT = 0;
    public static final Integer DEFAULT_PRICE_BASE = ZERO_INT;

    public final FullId underlyingId;
    public final Long latestPrice;
    public final Long netchng;
    public final Integer pctchng;
    public final Integer priceBase;

    /**
     * Values arrive positionally rather than through a builder, so build must pass them in exactly
     * this order; latestPrice and netchng are both Long and pctchng and priceBase both Integer, so
     * a swap compiles and silently exchanges values.
     */
    public UnderlyingQuote(FullId id, Long latestPrice, Long netchng, Integer pctchng, Integer priceBase, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.underlyingId = id;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.priceBase = priceBase;
    }

    /**
     * Copies all five fields and the unknown bytes, so building the result unchanged gives an
     * equal instance.
     */
    @Override
    public UnderlyingQuoteBuilder newBuilder() {
      UnderlyingQuoteBuilder builder = new UnderlyingQuoteBuilder();
      builder.underlyingId = underlyingId;
      builder.latestPrice = latestPrice;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.priceBase = priceBase;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equality covers the unknown bytes and all five fields, the id included, so two quotes with
     * the same numbers but different ids differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnderlyingQuote)) {
            return false;
        }
        UnderlyingQuote other = (UnderlyingQuote) o;
        return unknownFields().equals(other.unknownFields())
                && Internal.equals(this.underlyingId, other.underlyingId)
                && Internal.equals(this.latestPrice, other.latestPrice)
                && Internal.equals(this.netchng, other.netchng)
                && Internal.equals(this.pctchng, other.pctchng)
                && Internal.equals(this.priceBase, other.priceBase);
    }

    /**
     * Uses the same multiply-by-37 fold over the unknown-bytes hash and then the fields in equals'
     * order, so equal quotes give equal hashes; the id contributes its own hashCode.
     */
    @Override
    public int hashCode() {
        // Cached; 0 means not computed yet.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.underlyingId != null ? this.underlyingId.hashCode() : 0);
            result = result * 37 + (this.latestPrice != null ? this.latestPrice.hashCode() : 0);
            result = result * 37 + (this.netchng != null ? this.netchng.hashCode() : 0);
            result = result * 37 + (this.pctchng != null ? this.pctchng.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * The id prints under the label id rather than underlyingId; with only latestPrice 12 and
     * pctchng -3 set the output is UnderlyingQuote{latestPrice=12, pctchng=-3}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (underlyingId != null) builder.append(", id=").append(underlyingId);
        if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        return builder.replace(0, 2, "UnderlyingQuote{").append('}').toString();
    }

    private static final class UnderlyingQuoteCodec extends ProtoAdapter<UnderlyingQuote> {

        public UnderlyingQuoteCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, UnderlyingQuote.class);
        }

        @Override
        public void encode(ProtoWriter writer, UnderlyingQuote value) throws IOException {
            // The id goes through FullId's adapter as a nested message under tag 1; decode reads
            // tag 1 with the same adapter.
            FullId.ADAPTER.encodeWithTag(writer, 1, value.underlyingId);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.latestPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pctchng);
            // priceBase is written with UINT32 while pctchng uses INT32; decode reads tag 5 with
            // UINT32 too, so both sides must change together.
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.priceBase);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Sums the same tags and adapters as encode plus the unknown byte count, since this total
         * becomes the length prefix when the quote is embedded.
         */
        @Override
        public int encodedSize(UnderlyingQuote value) {
            return FullId.ADAPTER.encodedSizeWithTag(1, value.underlyingId)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.latestPrice)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.netchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.pctchng)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.priceBase)
                    + value.unknownFields().size();
        }

        /**
         * Fields whose tags never appear stay null and a repeated tag keeps its last value; the
         * token from beginMessage must go to endMessageAndGetUnknownFields after the loop, which
         * ends when nextTag returns -1.
         */
        @Override
        public UnderlyingQuote decode(ProtoReader reader) throws IOException {
            UnderlyingQuoteBuilder builder = new UnderlyingQuoteBuilder();

            long token = reader.beginMessage();
            int tag;

            while ((tag = reader.nextTag()) != -1) {

                switch (tag) {
                    case 1:
                        builder.setUnderlyingId(FullId.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setLatestPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.setNetchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.setPctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 5 are consumed here and their bytes collected into the
                        // unknown fields attached after the loop.
                        reader.readUnknownField(tag);
                        break;
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      /**
       * Keeps the id and all numbers and drops only the unknown bytes.
       */
      @Override
      public UnderlyingQuote redact(UnderlyingQuote value) {
        UnderlyingQuoteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Each setter assigns one field as given, null included, and returns this for chaining; the
     * public fields may also be set directly.
     */
    public static final class UnderlyingQuoteBuilder extends Message.Builder<UnderlyingQuote, UnderlyingQuoteBuilder> {
        public FullId underlyingId;
        public Long latestPrice;
        public Long netchng;
        public Integer pctchng;
        public Integer priceBase;

        public UnderlyingQuote build() {
            return new UnderlyingQuote(
                    this.underlyingId,
                    latestPrice,
                    netchng,
                    pctchng,
                    priceBase,
                    super.buildUnknownFields());
        }

        public UnderlyingQuoteBuilder setUnderlyingId(FullId underlyingId) {
            this.underlyingId = underlyingId;
            return this;
        }

        public UnderlyingQuoteBuilder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        public UnderlyingQuoteBuilder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public UnderlyingQuoteBuilder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public UnderlyingQuoteBuilder setPriceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }
    }
}
