/*
 * Holds one AhQuote record as an immutable Wire protobuf message with seven optional boxed fields
 * plus any unknown fields read from the wire. Values are made through Builder, whose build()
 * passes its fields and buffered unknown bytes to the constructor, and newBuilder() goes the other
 * way so a copy can be edited. The nested adapter, published as ADAPTER, writes fields 1 to 7 and
 * then the unknown bytes, computes the matching size, and decodes by filling a Builder tag by tag.
 * equals and hashCode both cover the unknown fields, so two quotes that differ only in
 * unrecognised data are unequal.
 */
package quote;

import java.io.IOException;
import market.info.FullId;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class AhQuote
        extends Message<AhQuote, AhQuote.Builder>
{
    /**
     * Shared codec for every AhQuote; each instance passes it to Message in its constructor, and
     * callers use it to encode and decode.
     */
    public static final ProtoAdapter<AhQuote> ADAPTER = new
                                                         AhQuoteAdapter
                                                         ();
    /**
     * Id
     */
    public final FullId id;

    /**
     * Boxed like every field here, so null means the value was not set or not present in the
     * decoded bytes; toString skips nulls and hashCode counts them as 0.
     */
    public final Long latestPrice;

    /**
     * 净价变化
     */
    public final Long netchng;

    public final Integer pctchng;

    public final Integer premium;

    /**
     * Encoded with the UINT32 helper but held in a signed Integer, so wire values above
     * Integer.MAX_VALUE come back as negative ints carrying the same bits; latestTime works the
     * same way with UINT64 and Long.
     */
    public final Integer priceBase;

    public final Long latestTime;

    /**
     * Stores the arguments as given, with no checks; unknownFields goes to Message and is what
     * unknownFields() later returns. Builder.build() is the caller in this class.
     */
    public AhQuote(FullId id, Long latestPrice, Long netchng, Integer pctchng,
            Integer premium, Integer priceBase, Long latestTime,
            ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.premium = premium;
        this.priceBase = priceBase;
        this.latestTime = latestTime;
    }

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() gives a quote equal to
     * this one; redact relies on this copy before clearing the unknown part.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.latestPrice = latestPrice;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.premium = premium;
      builder.priceBase = priceBase;
      builder.latestTime = latestTime;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other)
    {
        // Identity short-cut; the instanceof test below also returns false for null.
        if(other == this)
        {
            return true;
        }
        if(!(other instanceof AhQuote))
        {
            return false;
        }
        AhQuote o = (AhQuote) other;
        // unknownFields() is compared first, then each field. Any field added here must also go into
        // hashCode, so that equal objects keep equal hashes.
        return unknownFields().equals(o.unknownFields())
               && Internal.equals(id, o.id)
               && Internal.equals(latestPrice,
                                                                    o.latestPrice)
               && Internal.equals(netchng,
                                                                    o.netchng)
               && Internal.equals(pctchng,
                                                                    o.pctchng)
               && Internal.equals(premium, o.premium)
               && Internal.equals(priceBase,
                                                                    o.priceBase)
               && Internal.equals(latestTime,
                                                                    o.latestTime);
    }

    @Override
    public int hashCode()
    {
        // hashCode caches the hash, and 0 means not yet computed, so a hash that really works out to 0
        // is recomputed on every call. The cache stays valid only because every field is final.
        int result = hashCode;
        if(result == 0)
        {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0.
            // Example: unknown-field hash 0, id null and latestPrice 5L give 0*37+0 = 0, then
            // 0*37+5 = 5, before the five remaining fields are folded in.
            result = result * 37
                     + (id != null ? id.hashCode() : 0);
            result = result * 37 + (latestPrice != null ? latestPrice
                                                                        .hashCode
                    () : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode
                    () : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode
                    () : 0);
            result = result * 37 + (premium != null ? premium.hashCode
                    () : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode
                    () : 0);
            result = result * 37 + (latestTime != null ? latestTime
                                                                        .hashCode
                    () : 0);
            // Stored in the cache field inherited from Message, so later calls return without
            // recomputing.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a leading ", ", and the final replace turns the first one into
        // the opening prefix.
        if(id != null)
        {
            builder.append(", id=").append(id);
        }
        if(latestPrice != null)
        {
            builder.append(", latestPrice=")
                    .append(latestPrice);
        }
        if(netchng != null)
        {
            builder.append(", netchng=").append(netchng);
        }
        if(pctchng != null)
        {
            builder.append(", pctchng=").append(pctchng);
        }
        if(premium != null)
        {
            builder.append(", premium=").append(premium);
        }
        if(priceBase != null)
        {
            builder.append(", priceBase=").append(priceBase);
        }
        if(latestTime != null)
        {
            builder.append(", latestTime=").append(latestTime);
        }
        // Example: only latestPrice = 5 set gives ", latestPrice=5", which becomes
        // "AHQuote{latestPrice=5}". With every field null the builder is empty, replace clamps its
        // end to length 0 and the result is "AHQuote{}".
        return builder.replace(0, 2, "AHQuote{").append('}')
                .toString();
    }

    /**
     * Converts AhQuote to and from protobuf bytes; LENGTH_DELIMITED makes the whole message be
     * written with a length prefix when it is nested inside another message.
     */
    private static final class AhQuoteAdapter
            extends ProtoAdapter<AhQuote>
    {
        public AhQuoteAdapter()
        {
            super(FieldEncoding.LENGTH_DELIMITED,
                                             AhQuote.class);
        }

        @Override
        public void encode(ProtoWriter writer,
                                          AhQuote value) throws IOException
        {
            // These field numbers must match encodedSize and decode below. The helper used for each field must
            // also be the same in all three.
            FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.latestPrice);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pctchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.premium);
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.priceBase);
            ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.latestTime);
            // unknownFields() is written after all the numbered fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(AhQuote value)
        {
            // This sum must equal the bytes encode writes for the same value, field by field,
            // including unknownFields().size().
            return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
                   + ProtoAdapter.INT64.encodedSizeWithTag(2, value.latestPrice)
                   + ProtoAdapter.INT64.encodedSizeWithTag(3, value.netchng)
                   + ProtoAdapter.INT32.encodedSizeWithTag(4, value.pctchng)
                   + ProtoAdapter.INT32.encodedSizeWithTag(5, value.premium)
                   + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.priceBase)
                   + ProtoAdapter.UINT64.encodedSizeWithTag(7, value.latestTime)
                   + value.unknownFields().size();
        }

        @Override
        public AhQuote decode(ProtoReader reader) throws IOException
        {
            Builder builder = new Builder();
            // The token from beginMessage() is handed back to endMessageAndGetUnknownFields() when the message ends.
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1 at the end of this message. Each known tag
            // overwrites its builder field, so a field that appears twice keeps its last value.
            for(; ; )
            {
                int tag = reader.nextTag();
                switch(tag)
                {
                    case -1:
                    {
                        // Attaches the unknown fields buffered by readUnknownField during the
                        // loop, then builds; this is the only exit from the loop apart from an
                        // IOException.
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                    case 1:
                    {
                        builder.setId(FullId.ADAPTER.decode(reader));
                        break;
                    }
                    case 2:
                    {
                        builder.setLatestPrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 3:
                    {
                        builder.setNetchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 4:
                    {
                        builder.setPctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 5:
                    {
                        builder.setPremium(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 6:
                    {
                        builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    }
                    case 7:
                    {
                        builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    }
                    // Any tag outside 1 to 7 goes to readUnknownField and the loop carries on, so it is never
                    // matched to a field.
                    default:
                    {
                        reader.readUnknownField(tag);
                    }
                }
            }
        }

      /**
       * Keeps every declared field, including the nested id exactly as it is, and drops only the
       * unknown bytes.
       */
      @Override
      public AhQuote redact(AhQuote value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable holder whose public fields start as null. Setters assign and return the same builder
     * for chaining, and nothing checks that any field is set before build().
     */
    public static final class Builder
            extends
            Message.Builder<AhQuote,
                                                                                     Builder>
    {
        /**
         * Assigns as given, null included; decode calls these setters once per matching tag.
         */
        public AhQuote.Builder setPremium(Integer premium)
        {
            this.premium = premium;
            return this;
        }

        // 净价变化
        public AhQuote.Builder setNetchng(Long netchng)
        {
            this.netchng = netchng;
            return this;
        }

        // Id
        public AhQuote.Builder setId(FullId id)
        {
            this.id = id;
            return this;
        }

        public AhQuote.Builder setLatestPrice(Long latestPrice)
        {
            this.latestPrice = latestPrice;
            return this;
        }

        public AhQuote.Builder setPriceBase(Integer
                                                                    priceBase)
        {
            this.priceBase = priceBase;
            return this;
        }

        public AhQuote.Builder setLatestTime(Long latestTime)
        {
            this.latestTime = latestTime;
            return this;
        }

        public AhQuote.Builder setPctchng(Integer pctchng)
        {
            this.pctchng = pctchng;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Read directly by build() and newBuilder(); set through the setters or by direct
         * assignment, with null meaning unset.
         */
        public FullId id;

        public Long latestPrice;

        public Long netchng;

        public Integer pctchng;

        public Integer premium;

        public Integer priceBase;

        public Long latestTime;

        /**
         * Makes a new AhQuote from the current field values and the unknown fields gathered
         * through addUnknownFields.
         */
        public AhQuote build()
        {
            return new AhQuote(id, latestPrice, netchng, pctchng,
                                                     premium, priceBase, latestTime,
                                                     super.buildUnknownFields());
        }
    }

    /**
     * Named zero values in each numeric field's boxed type, one per numeric field; id has none.
     */
    public static final Long DEFAULT_LATEST_PRICE =
            0L;

    public static final Long DEFAULT_NETCHNG =
            0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Integer DEFAULT_PREMIUM = 0;

    public static final Integer DEFAULT_PRICE_BASE = 0;

    public static final Long DEFAULT_LATEST_TIME = 0L;

}
