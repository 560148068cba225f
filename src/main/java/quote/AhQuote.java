package quote;

import java.io.IOException;
import market.info.FullId;
import protocol.wire.dpl_2;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Immutable AH quote whose fields may each be null when unset. Equality, hashing, encoding and
 * decoding all cover the same seven fields, so a field change must be made in every one of them.
 */
public final class AhQuote
        extends znc_2<AhQuote, AhQuote.Builder>
{
    /**
     * This one adapter is handed to every instance through the constructor, and it fixes the field
     * numbers 1 to 7 used below.
     */
    public static final guh_2<AhQuote> ADAPTER = new
                                                         AhQuoteAdapter
                                                         ();
    /**
     * Id
     */
    public final FullId id;

    public final Long latestPrice;

    /**
     * 净价变化
     */
    public final Long netchng;

    public final Integer pctchng;

    public final Integer premium;

    public final Integer priceBase;

    public final Long latestTime;

    public AhQuote(FullId id, Long latestPrice, Long netchng, Integer pctchng,
            Integer premium, Integer priceBase, Long latestTime,
            pmq_2 unknownFields)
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

    @Override
    public boolean equals(Object other)
    {
        if(other == this)
        {
            return true;
        }
        if(!(other instanceof AhQuote))
        {
            return false;
        }
        AhQuote o = (AhQuote) other;
        // dpl() is compared first, then each field. Any field added here must also go into
        // hashCode, so that equal objects keep equal hashes.
        return dpl().equals(o.dpl())
               && th.dpl_2.dpl(id, o.id)
               && th.dpl_2.dpl(latestPrice,
                                                                    o.latestPrice)
               && th.dpl_2.dpl(netchng,
                                                                    o.netchng)
               && th.dpl_2.dpl(pctchng,
                                                                    o.pctchng)
               && th.dpl_2.dpl(premium, o.premium)
               && th.dpl_2.dpl(priceBase,
                                                                    o.priceBase)
               && th.dpl_2.dpl(latestTime,
                                                                    o.latestTime);
    }

    @Override
    public int hashCode()
    {
        // uqv caches the hash, and 0 means not yet computed, so a hash that really works out to 0
        // is recomputed on every call. The cache stays valid only because every field is final.
        int result = uqv;
        if(result == 0)
        {
            result = dpl().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // Field order therefore changes the result, and int overflow just wraps.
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
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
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
        // Every field is appended with a leading ", ". Replacing the first two characters turns
        // that first separator into the prefix. With no field set the builder is empty, replace
        // clamps to its length, and the result is "AHQuote{}".
        return builder.replace(0, 2, "AHQuote{").append('}')
                .toString();
    }

    private static final class AhQuoteAdapter
            extends guh_2<AhQuote>
    {
        public AhQuoteAdapter()
        {
            super(dpl_2.LENGTH_DELIMITED,
                                             AhQuote.class);
        }

        @Override
        public void znc(ghi_2 writer,
                                          AhQuote value) throws IOException
        {
            // These field numbers must match eo and dpl below. The helper used for each field must
            // also be the same in all three.
            FullId.ADAPTER.pmq(writer, 1, value.id);
            guh_2.clx.pmq(writer, 2, value.latestPrice);
            guh_2.clx.pmq(writer, 3, value.netchng);
            guh_2.guh.pmq(writer, 4, value.pctchng);
            guh_2.guh.pmq(writer, 5, value.premium);
            guh_2.pmq.pmq(writer, 6, value.priceBase);
            guh_2.uqv.pmq(writer, 7, value.latestTime);
            // dpl() is written after all the numbered fields.
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(AhQuote value)
        {
            // This sum must equal the bytes znc writes for the same value, field by field,
            // including dpl().ggg().
            return FullId.ADAPTER.ghi(1, value.id)
                   + guh_2.clx.ghi(2, value.latestPrice)
                   + guh_2.clx.ghi(3, value.netchng)
                   + guh_2.guh.ghi(4, value.pctchng)
                   + guh_2.guh.ghi(5, value.premium)
                   + guh_2.pmq.ghi(6, value.priceBase)
                   + guh_2.uqv.ghi(7, value.latestTime)
                   + value.dpl().ggg();
        }

        @Override
        public AhQuote dpl(eo_2 reader) throws IOException
        {
            Builder builder = new Builder();
            // The token from znc() is handed back to eev when the message ends.
            long token = reader.znc();
            for(; ; )
            {
                int tag = reader.pmq();
                switch(tag)
                {
                    // A tag of -1 ends the message, and this is the only exit from the loop.
                    case -1:
                    {
                        builder.dpl(reader.eev(token));
                        return builder.build();
                    }
                    // A repeated tag overwrites the earlier value, since each setter just assigns.
                    case 1:
                    {
                        builder.setId(FullId.ADAPTER.dpl(reader));
                        break;
                    }
                    case 2:
                    {
                        builder.setLatestPrice(guh_2.clx.dpl(reader));
                        break;
                    }
                    case 3:
                    {
                        builder.setNetchng(guh_2.clx.dpl(reader));
                        break;
                    }
                    case 4:
                    {
                        builder.setPctchng(guh_2.guh.dpl(reader));
                        break;
                    }
                    case 5:
                    {
                        builder.setPremium(guh_2.guh.dpl(reader));
                        break;
                    }
                    case 6:
                    {
                        builder.setPriceBase(guh_2.pmq.dpl(reader));
                        break;
                    }
                    case 7:
                    {
                        builder.setLatestTime(guh_2.uqv.dpl(reader));
                        break;
                    }
                    // Any tag outside 1 to 7 goes to gfb and the loop carries on, so it is never
                    // matched to a field.
                    default:
                    {
                        reader.gfb(tag);
                    }
                }
            }
        }
    }

    /**
     * Mutable builder with public fields. Unset fields stay null and reach the message as null.
     * Setters return this for chaining.
     */
    public static final class Builder
            extends
            znc_2.vtn_2<AhQuote,
                                                                                     Builder>
    {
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

        public FullId id;

        public Long latestPrice;

        public Long netchng;

        public Integer pctchng;

        public Integer premium;

        public Integer priceBase;

        public Long latestTime;

        /**
         * Each call creates a new AhQuote from the current values, so the builder may be changed
         * and built again.
         */
        public AhQuote build()
        {
            return new AhQuote(id, latestPrice, netchng, pctchng,
                                                     premium, priceBase, latestTime,
                                                     super.cav());
        }
    }

    public static final Long DEFAULT_LATEST_PRICE =
            0L;

    public static final Long DEFAULT_NETCHNG =
            0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Integer DEFAULT_PREMIUM = 0;

    public static final Integer DEFAULT_PRICE_BASE = 0;

    public static final Long DEFAULT_LATEST_TIME = 0L;

}
