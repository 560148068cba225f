package quote;

import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import java.io.IOException;

/**
 * Optional sector counts and figures, null when absent; equality and hash include dpl() as in the
 * other quote types.
 */
public final class SectorQuote extends znc_2<SectorQuote, SectorQuote.SectorQuoteBuilder> {
    public static final guh_2<SectorQuote> ADAPTER = new SectorQuoteAdapter();

    /**
     * Integer defaults chain from DEFAULT_UP, DEFAULT_PE through DEFAULT_DOWN, so all are 0; the
     * two Long caps chain separately from DEFAULT_MKT_CAP and are 0L. The builder applies none of
     * them.
     */
    public static final Integer DEFAULT_UP = 0;
    public static final Integer DEFAULT_UNCHANGE = DEFAULT_UP;
    public static final Integer DEFAULT_DOWN = DEFAULT_UNCHANGE;
    public static final Long DEFAULT_MKT_CAP = 0L;
    public static final Long DEFAULT_FLOAT_CAP = DEFAULT_MKT_CAP;
    public static final Integer DEFAULT_PE = DEFAULT_DOWN;
    public static final Integer DEFAULT_PE_TTM = DEFAULT_PE;
    public static final Integer DEFAULT_PB = DEFAULT_PE_TTM;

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
                       zsu.pmq_2 unknownfields) {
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
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SectorQuote)) return false;
        SectorQuote o = (SectorQuote) other;
            return dpl().equals(o.dpl()) &&
                th.dpl_2.dpl(this.up, o.up) &&
                th.dpl_2.dpl(this.unchange, o.unchange) &&
                th.dpl_2.dpl(this.down, o.down) &&
                th.dpl_2.dpl(this.mktCap, o.mktCap) &&
                th.dpl_2.dpl(this.floatCap, o.floatCap) &&
                th.dpl_2.dpl(this.pe, o.pe) &&
                th.dpl_2.dpl(this.peTTM, o.peTTM) &&
                th.dpl_2.dpl(this.pb, o.pb);
    }

    @Override
    public int hashCode() {
        // A real hash of 0 is never cached and is recomputed on each call; caching holds only
        // because every field is final.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (up != null ? up.hashCode() : 0);
            result = result * 37 + (unchange != null ? unchange.hashCode() : 0);
            result = result * 37 + (down != null ? down.hashCode() : 0);
            result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
            result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
            result = result * 37 + (pe != null ? pe.hashCode() : 0);
            result = result * 37 + (peTTM != null ? peTTM.hashCode() : 0);
            result = result * 37 + (pb != null ? pb.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // With every field null this yields "SectorQuoteData{}".
        StringBuilder builder = new StringBuilder();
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

    private static final class SectorQuoteAdapter extends guh_2<SectorQuote> {
        public SectorQuoteAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, SectorQuote.class);
        }

        @Override
        public void znc(ghi_2 writer, SectorQuote value) throws IOException {
            // Three coders are used: pmq for the counts on tags 1 to 3, clx for the caps on 4 and
            // 5, guh for pe, peTTM and pb on 6 to 8. eo and dpl must pair each tag with the same
            // coder, or sizes and decoded values go wrong.
            pmq.pmq(writer, 1, value.up);
            pmq.pmq(writer, 2, value.unchange);
            pmq.pmq(writer, 3, value.down);
            clx.pmq(writer, 4, value.mktCap);
            clx.pmq(writer, 5, value.floatCap);
            guh.pmq(writer, 6, value.pe);
            guh.pmq(writer, 7, value.peTTM);
            guh.pmq(writer, 8, value.pb);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(SectorQuote value) {
            // Must equal what znc writes, field for field, including the trailing dpl() part.
            return pmq.ghi(1, value.up) +
                    pmq.ghi(2, value.unchange) +
                    pmq.ghi(3, value.down) +
                    clx.ghi(4, value.mktCap) +
                    clx.ghi(5, value.floatCap) +
                    guh.ghi(6, value.pe) +
                    guh.ghi(7, value.peTTM) +
                    guh.ghi(8, value.pb) +
                    value.dpl().ggg();
        }

        @Override
        public SectorQuote dpl(eo_2 reader) throws IOException {
            SectorQuoteBuilder builder = new SectorQuoteBuilder();
            long token = reader.znc();
            // Reads until reader.pmq() returns -1; a repeated tag overwrites the earlier value, so
            // the last one wins.
            while (true) {
                int nextInt = reader.pmq();
                if (nextInt == -1) {
                    break;
                }
                switch (nextInt) {
                    case 1:
                        builder.setUp(pmq.dpl(reader));
                        break;
                    case 2:
                        builder.setUnchange(pmq.dpl(reader));
                        break;
                    case 3:
                        builder.setDown(pmq.dpl(reader));
                        break;
                    case 4:
                        builder.setMktCap(clx.dpl(reader));
                        break;
                    case 5:
                        builder.setFloatCap(clx.dpl(reader));
                        break;
                    case 6:
                        builder.setPe(guh.dpl(reader));
                        break;
                    // Tag 7 fills peTTM through setPeTtm, whose name differs from the field only
                    // in case.
                    case 7:
                        builder.setPeTtm(guh.dpl(reader));
                        break;
                    case 8:
                        builder.setPb(guh.dpl(reader));
                        break;
                    // Tags outside 1 to 8 go to reader.gfb; a new field needs its own case or it
                    // lands here.
                    default:
                        reader.gfb(nextInt);
                        break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    public static final class SectorQuoteBuilder extends znc_2.vtn_2<SectorQuote, SectorQuoteBuilder> {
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
         * Each call builds a new quote from the current fields; reusing the builder does not alter
         * quotes already built.
         */
        public SectorQuote eev() {
            return new SectorQuote(up,
                    unchange,
                    down,
                    mktCap,
                    floatCap,
                    pe,
                    peTTM,
                    pb,
                    super.cav());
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
