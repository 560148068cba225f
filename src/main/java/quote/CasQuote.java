package quote;

import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import java.io.IOException;

/**
 * Immutable quote of seven optional fields, each null when absent on decode or never set. Equality
 * and hash also include dpl(), so equal fields alone do not make two quotes equal.
 */
public final class CasQuote extends znc_2<CasQuote, CasQuote.CasQuoteBuilder> {
    public static final guh_2<CasQuote> CODER = new CasQuoteAdapter();

    /**
     * Each default is taken from the one before, so every Long default here resolves to 0L and
     * changing this one changes all six. The builder never fills these in; unset fields stay null.
     */
    public static final Long DEFAULT_REF_PRICE = 0L;
    public static final Long DEFAULT_LOWER_PRICE = DEFAULT_REF_PRICE;
    public static final Long DEFAULT_UPPER_PRICE = DEFAULT_LOWER_PRICE;
    public static final ImbalanceType DEFAULT_IMB_DIRECTION = ImbalanceType.IMB_NONE;
    public static final Long DEFAULT_ORD_IMB_QTY = DEFAULT_UPPER_PRICE;
    public static final Long DEFAULT_IE_PRICE = DEFAULT_ORD_IMB_QTY;
    public static final Long DEFAULT_IE_VOL = DEFAULT_IE_PRICE;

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
                    zsu.pmq_2 unknownfields) {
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
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CasQuote)) return false;
        CasQuote o = (CasQuote) other;
            return dpl().equals(o.dpl()) &&
                th.dpl_2.dpl(this.refPrice, o.refPrice) &&
                th.dpl_2.dpl(this.lowerPrice, o.lowerPrice) &&
                th.dpl_2.dpl(this.upperPrice, o.upperPrice) &&
                th.dpl_2.dpl(this.imbDirection, o.imbDirection) &&
                th.dpl_2.dpl(this.ordImbQty, o.ordImbQty) &&
                th.dpl_2.dpl(this.iePrice, o.iePrice) &&
                th.dpl_2.dpl(this.ieVol, o.ieVol);
    }

    @Override
    public int hashCode() {
        // The hash is kept in uqv with 0 meaning not yet computed, so a hash that really comes out
        // as 0 is recomputed on every call. Caching holds only because every field is final.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (refPrice != null ? refPrice.hashCode() : 0);
            result = result * 37 + (lowerPrice != null ? lowerPrice.hashCode() : 0);
            result = result * 37 + (upperPrice != null ? upperPrice.hashCode() : 0);
            result = result * 37 + (imbDirection != null ? imbDirection.hashCode() : 0);
            result = result * 37 + (ordImbQty != null ? ordImbQty.hashCode() : 0);
            result = result * 37 + (iePrice != null ? iePrice.hashCode() : 0);
            result = result * 37 + (ieVol != null ? ieVol.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With every field null the builder is empty; replace clamps its end to the length, giving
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

    private static final class CasQuoteAdapter extends guh_2<CasQuote> {


        public CasQuoteAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CasQuote.class);
        }

        @Override
        public void znc(ghi_2 writer, CasQuote value) throws IOException {
            // Tags 1 to 7 here must match eo and dpl. Field 5 goes through uqv while the other
            // longs use clx; keep that split identical in all three methods.
            clx.pmq(writer, 1, value.refPrice);
            clx.pmq(writer, 2, value.lowerPrice);
            clx.pmq(writer, 3, value.upperPrice);
            ImbalanceType.ADAPTER.pmq(writer, 4, value.imbDirection);
            uqv.pmq(writer, 5, value.ordImbQty);
            clx.pmq(writer, 6, value.iePrice);
            clx.pmq(writer, 7, value.ieVol);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CasQuote value) {
            // Must equal, field for field, what znc writes, including the trailing dpl() part.
            return clx.ghi(1, value.refPrice) +
                    clx.ghi(2, value.lowerPrice) +
                    clx.ghi(3, value.upperPrice) +
                    ImbalanceType.ADAPTER.ghi(4, value.imbDirection) +
                    uqv.ghi(5, value.ordImbQty) +
                    clx.ghi(6, value.iePrice) +
                    clx.ghi(7, value.ieVol) +
                    value.dpl().ggg();
        }

        @Override
        public CasQuote dpl(eo_2 reader) throws IOException {
            CasQuoteBuilder builder = new CasQuoteBuilder();
            long token = reader.znc();
            // Reads tags until reader.pmq() returns -1. A tag seen twice overwrites the earlier
            // value through its setter, so the last one wins.
            while (true) {
                int nextInt = reader.pmq();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        builder.setRefPrice(clx.dpl(reader));
                        break;
                    case 2:
                        builder.setLowerPrice(clx.dpl(reader));
                        break;
                    case 3:
                        builder.setUpperPrice(clx.dpl(reader));
                        break;
                    case 4:
                        // A number with no ImbalanceType constant leaves imbDirection unset and
                        // keeps the raw e.clx as a varint under tag 4.
                        try {
                            builder.setImbDirection(ImbalanceType.ADAPTER.dpl(reader));
                        } catch (guh_2.dpl_2 e) {
                            // Keep an unrecognized enum value as an unknown field
                            builder.vtn(nextInt, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 5:
                        builder.setOrdImbQty(uqv.dpl(reader));
                        break;
                    case 6:
                        builder.setIePrice(clx.dpl(reader));
                        break;
                    case 7:
                        builder.setIeVol(clx.dpl(reader));
                        break;
                    // Any tag outside 1 to 7 goes to reader.gfb; a new field needs its own case or
                    // it lands here.
                    default:
                        reader.gfb(nextInt);
                        break;
                }
            }
            // Called only after the last tag, pairing the token from reader.znc() at the start.
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    public static final class CasQuoteBuilder extends znc_2.vtn_2<CasQuote, CasQuoteBuilder> {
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
         * Each call builds a new quote from the current fields; all are immutable values, so
         * reusing the builder does not change earlier quotes.
         */
        public CasQuote eev() {
            return new CasQuote(refPrice,
                    lowerPrice,
                    upperPrice,
                    imbDirection,
                    ordImbQty,
                    iePrice,
                    ieVol,
                    super.cav());
        }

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
