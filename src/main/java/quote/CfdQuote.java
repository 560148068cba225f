package quote;

import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import java.io.IOException;
import market.info.FullId;

/**
 * Quote made of an id, a price base and three nested messages, each optional and null when absent.
 */
public final class CfdQuote extends znc_2<CfdQuote, CfdQuote.CfdQuoteBuilder> {
    public static final guh_2<CfdQuote> ADAPTER = new CfdQuoteAdapter();

    /**
     * Not applied by the builder; an unset priceBase stays null, not 0.
     */
    public static final Integer DEFAULT_PRICE_BASE = 0;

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
                    zsu.pmq_2 unknownfields) {
        super(ADAPTER, unknownfields);
        this.id = id;
        this.priceBase = priceBase;
        this.msInfo = msInfo;
        this.info = info;
        this.quoteData = quoteData;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CfdQuote)) return false;
        CfdQuote o = (CfdQuote) other;
            return dpl().equals(o.dpl()) &&
                th.dpl_2.dpl(this.id, o.id) &&
                th.dpl_2.dpl(this.priceBase, o.priceBase) &&
                th.dpl_2.dpl(this.msInfo, o.msInfo) &&
                th.dpl_2.dpl(this.info, o.info) &&
                th.dpl_2.dpl(this.quoteData, o.quoteData);
    }

    @Override
    public int hashCode() {
        // Same caching as the other quotes: a real hash of 0 is recomputed each call. Example with
        // dpl() hashing to 0 and only priceBase = 2 set: 0, then 2, 74, 2738, 101306.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (quoteData != null ? quoteData.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // With every field null this yields "CfdQuote{}".
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (priceBase != null) builder.append(", priceBase=").append(priceBase);
        if (msInfo != null) builder.append(", msInfo=").append(msInfo);
        if (info != null) builder.append(", info=").append(info);
        if (quoteData != null) builder.append(", quoteData=").append(quoteData);
        // Replace the leading ", " with the type name
        return builder.replace(0, 2, "CfdQuote{").append('}').toString();
    }

    private static final class CfdQuoteAdapter extends guh_2<CfdQuote> {
        public CfdQuoteAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CfdQuote.class);
        }

        @Override
        public void znc(ghi_2 writer, CfdQuote value) throws IOException {
            // Nested messages on tags 1, 3, 4 and 5 use their own ADAPTERs, priceBase uses pmq on
            // tag 2; eo and dpl must pair each tag with the same coder.
            FullId.ADAPTER.pmq(writer, 1, value.id);
            pmq.pmq(writer, 2, value.priceBase);
            MarketStatusInfo2.ADAPTER.pmq(writer, 3, value.msInfo);
            CfdInfo.ADAPTER.pmq(writer, 4, value.info);
            CfdQuoteData.ADAPTER.pmq(writer, 5, value.quoteData);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CfdQuote value) {
            return FullId.ADAPTER.ghi(1, value.id) +
                    pmq.ghi(2, value.priceBase) +
                    MarketStatusInfo2.ADAPTER.ghi(3, value.msInfo) +
                    CfdInfo.ADAPTER.ghi(4, value.info) +
                    CfdQuoteData.ADAPTER.ghi(5, value.quoteData) +
                    value.dpl().ggg();
        }

        @Override
        public CfdQuote dpl(eo_2 reader) throws IOException {
            CfdQuoteBuilder builder = new CfdQuoteBuilder();
            long token = reader.znc();
            // A nested message whose tag repeats is replaced by the later one, not merged, because
            // each setter just overwrites.
            while (true) {
                int nextInt = reader.pmq();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        builder.setId(FullId.ADAPTER.dpl(reader));
                        break;
                    case 2:
                        builder.setPriceBase(pmq.dpl(reader));
                        break;
                    case 3:
                        builder.setMsInfo(MarketStatusInfo2.ADAPTER.dpl(reader));
                        break;
                    case 4:
                        builder.setInfo(CfdInfo.ADAPTER.dpl(reader));
                        break;
                    case 5:
                        builder.setQuoteData(CfdQuoteData.ADAPTER.dpl(reader));
                        break;
                    // Tags other than 1 to 5 go to reader.gfb; a new field needs its own case.
                    default:
                        reader.gfb(nextInt);
                        break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    public static final class CfdQuoteBuilder extends znc_2.vtn_2<CfdQuote, CfdQuoteBuilder> {
        public FullId id;
        public Integer priceBase;
        public MarketStatusInfo2 msInfo;
        public CfdInfo info;
        public CfdQuoteData quoteData;

        public CfdQuote eev() {
            return new CfdQuote(id,
                    priceBase,
                    msInfo,
                    info,
                    quoteData,
                    super.cav());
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
