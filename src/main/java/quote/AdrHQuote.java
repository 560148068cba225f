package quote;

import java.io.IOException;
import market.info.FullId;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;

/**
 * Immutable message of ten optional values under tags 1 to 10, where tag 1 is a nested FullId. A
 * null field means the tag was absent. The DEFAULT_ constants are not applied during decoding, so
 * a missing tag stays null.
 */
public final class AdrHQuote
        extends znc_2<AdrHQuote, AdrHQuote.AdrHQuoteBuilder> {
    public static final Long DEFAULT_CONV_PRICE = 0L;

    public static final Integer DEFAULT_CONV_RATIO = 0;

    public static final Long DEFAULT_RELA_NETCHNG = 0L;

    public static final Integer DEFAULT_RELA_PCTCHNG = 0;

    public static final Long DEFAULT_LATEST_PRICE = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public static final Integer DEFAULT_PRICE_BASE = 0;

    public static final guh_2<AdrHQuote> ADAPTER = new AdrHQuoteAdapter();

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
     * Arguments are positional. Swapping any two Long or any two Integer arguments still compiles,
     * for example latestPrice and netchng, which sit next to each other. build() must pass them in
     * exactly this order.
     */
    public AdrHQuote(FullId quoteId, Long convPrice, Integer convRatio, Long relaNetchng, Integer relaPctchng, Long latestPrice, Long netchng, Integer pctchng, Long latestTime, Integer priceBase, zsu.pmq_2 unknownFields) {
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
    public boolean equals(Object other) {
        if (other == this) return true;
        // The class is final, so this check accepts only AdrHQuote itself and equality stays
        // symmetric.
        if (!(other instanceof AdrHQuote)) return false;
        AdrHQuote o = (AdrHQuote) other;
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(quoteId, o.quoteId)
                && th.dpl_2.dpl(convPrice, o.convPrice)
                && th.dpl_2.dpl(convRatio, o.convRatio)
                && th.dpl_2.dpl(relaNetchng, o.relaNetchng)
                && th.dpl_2.dpl(relaPctchng, o.relaPctchng)
                && th.dpl_2.dpl(latestPrice, o.latestPrice)
                && th.dpl_2.dpl(netchng, o.netchng)
                && th.dpl_2.dpl(pctchng, o.pctchng)
                && th.dpl_2.dpl(latestTime, o.latestTime)
                && th.dpl_2.dpl(priceBase, o.priceBase);
    }

    @Override
    public int hashCode() {
        // the hash is cached in the base class; 0 means not yet computed
        int result = uqv;
        // A hash that works out to 0 is never cached and is recomputed on every call. A null field
        // and a field holding 0 both add 0, since Long and Integer zero both hash to 0.
        if (result == 0) {
            result = dpl().hashCode();
            // Each step multiplies by 37 before adding, so reordering these lines changes every
            // hash value.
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
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with ", " and the leading two characters are replaced by
        // the label. quoteId is printed as "id=", not under its field name. convPrice=100 and
        // priceBase=2 give "ADRHQuote{convPrice=100, priceBase=2}". With every field null the
        // result is "ADRHQuote{}".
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

    private static final class AdrHQuoteAdapter extends guh_2<AdrHQuote> {
        public AdrHQuoteAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, AdrHQuote.class);
        }

        @Override
        public int eo(AdrHQuote value) {
            // Tags and per-field adapters here must match those in znc and dpl. quoteId uses
            // FullId.ADAPTER, and convRatio and priceBase use pmq while relaPctchng and pctchng
            // use guh. latestTime uses uqv and the other Long fields use clx.
            return FullId.ADAPTER.ghi(1, value.quoteId)
                    + guh_2.clx.ghi(2, value.convPrice)
                    + guh_2.pmq.ghi(3, value.convRatio)
                    + guh_2.clx.ghi(4, value.relaNetchng)
                    + guh_2.guh.ghi(5, value.relaPctchng)
                    + guh_2.clx.ghi(6, value.latestPrice)
                    + guh_2.clx.ghi(7, value.netchng)
                    + guh_2.guh.ghi(8, value.pctchng)
                    + guh_2.uqv.ghi(9, value.latestTime)
                    + guh_2.pmq.ghi(10, value.priceBase)
                    + value.dpl().ggg();
        }

        @Override
        public void znc(ghi_2 writer, AdrHQuote value) throws IOException {
            FullId.ADAPTER.pmq(writer, 1, value.quoteId);
            guh_2.clx.pmq(writer, 2, value.convPrice);
            guh_2.pmq.pmq(writer, 3, value.convRatio);
            guh_2.clx.pmq(writer, 4, value.relaNetchng);
            guh_2.guh.pmq(writer, 5, value.relaPctchng);
            guh_2.clx.pmq(writer, 6, value.latestPrice);
            guh_2.clx.pmq(writer, 7, value.netchng);
            guh_2.guh.pmq(writer, 8, value.pctchng);
            guh_2.uqv.pmq(writer, 9, value.latestTime);
            guh_2.pmq.pmq(writer, 10, value.priceBase);
            // The dpl() content is written after all ten tags, and its ggg() term is counted in eo
            // to match.
            writer.vtn(value.dpl());
        }

        @Override
        public AdrHQuote dpl(eo_2 reader) throws IOException {
            AdrHQuoteBuilder builder = new AdrHQuoteBuilder();
            // The token from znc must be handed back to eev after every field has been read, so it
            // is taken before the loop.
            long token = reader.znc();
            int field;
            while ((field = reader.pmq()) != -1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                switch (field) {
                    case 1:
                        builder.quoteId(FullId.ADAPTER.dpl(reader));
                        break;
                    case 2:
                        builder.convPrice(guh_2.clx.dpl(reader));
                        break;
                    case 3:
                        builder.convRatio(guh_2.pmq.dpl(reader));
                        break;
                    case 4:
                        builder.relaNetchng(guh_2.clx.dpl(reader));
                        break;
                    case 5:
                        builder.relaPctchng(guh_2.guh.dpl(reader));
                        break;
                    case 6:
                        builder.latestPrice(guh_2.clx.dpl(reader));
                        break;
                    case 7:
                        builder.netchng(guh_2.clx.dpl(reader));
                        break;
                    case 8:
                        builder.pctchng(guh_2.guh.dpl(reader));
                        break;
                    case 9:
                        builder.latestTime(guh_2.uqv.dpl(reader));
                        break;
                    case 10:
                        builder.priceBase(guh_2.pmq.dpl(reader));
                        break;
                    default:
                        // Tags outside 1 to 10 go to gfb instead of failing the read.
                        reader.gfb(field);
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }

    }

    /**
     * Field declarations and setters do not follow tag order. Only the argument order in build()
     * has to match the constructor.
     */
    public static final class AdrHQuoteBuilder
            extends znc_2.vtn_2<AdrHQuote, AdrHQuoteBuilder> {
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
         * The built message keeps the values as they are at this call. Later setter calls on this
         * builder replace the builder's fields only.
         */
        public AdrHQuote build() {
            return new AdrHQuote(quoteId, convPrice, convRatio, relaNetchng, relaPctchng, latestPrice, netchng, pctchng, latestTime, priceBase, super.cav());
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

        public AdrHQuoteBuilder convRatio(Integer convRatio) {
            this.convRatio = convRatio;
            return this;
        }

    }
}
