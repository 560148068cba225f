package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;

/**
 * Immutable message of eight optional values under tags 1 to 8. A null field means the tag was
 * absent. The DEFAULT_ constants are never applied to fields in this file, so a missing tag stays
 * null after decoding.
 */
public final class CfdTsData
        extends znc_2<CfdTsData, CfdTsData.CfdTsDataBuilder> {
    public static final guh_2<CfdTsData> ADAPTER = new CfdTsDataAdapter();

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public static final Long DEFAULT_PRE_CLOSE = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_AVG = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public final Long latestTime;

    public final Long preClose;

    public final Long price;

    public final Long avg;

    public final Long volume;

    public final Long amount;

    public final Long netchng;

    public final Integer pctchng;

    /**
     * Arguments are positional and seven of them are Long, so swapping two of those still
     * compiles. build() must pass them in exactly this order.
     */
    public CfdTsData(Long latestTime, Long preClose, Long price, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.price = price;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The class is final, so this check accepts only CfdTsData itself and equality stays
        // symmetric.
        if (!(other instanceof CfdTsData)) return false;
        CfdTsData o = (CfdTsData) other;
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(latestTime, o.latestTime)
                && th.dpl_2.dpl(preClose, o.preClose)
                && th.dpl_2.dpl(price, o.price)
                && th.dpl_2.dpl(avg, o.avg)
                && th.dpl_2.dpl(volume, o.volume)
                && th.dpl_2.dpl(amount, o.amount)
                && th.dpl_2.dpl(netchng, o.netchng)
                && th.dpl_2.dpl(pctchng, o.pctchng);
    }

    @Override
    public int hashCode() {
        // the hash is cached in the base class; 0 means not yet computed
        int result = uqv;
        // A hash that works out to 0 looks like the unset marker, so it is recomputed on every
        // call. A null field and a field holding 0 both add 0 here, because
        // Long.valueOf(0).hashCode() is 0.
        if (result == 0) {
            result = dpl().hashCode();
            // Each step multiplies by 37 before adding, so reordering these lines changes every
            // hash value.
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (avg != null ? avg.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with ", ". The final replace swaps the first two
        // characters for the label, so price=5 and pctchng=2 give "CfdTSData{price=5, pctchng=2}".
        // With every field null the buffer is empty, replace clamps its end to 0, and the result
        // is "CfdTSData{}".
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (price != null) builder.append(", price=").append(price);
        if (avg != null) builder.append(", avg=").append(avg);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        return builder.replace(0, 2, "CfdTSData{").append('}').toString();
    }

    private static final class CfdTsDataAdapter extends guh_2<CfdTsData> {
        public CfdTsDataAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CfdTsData.class);
        }

        /**
         * Tags and per-field adapters here must match those in znc and dpl. latestTime and volume
         * use uqv, the other Long fields use clx and pctchng uses guh.
         */
        @Override
        public int eo(CfdTsData value) {
            return guh_2.uqv.ghi(1, value.latestTime)
                    + guh_2.clx.ghi(2, value.preClose)
                    + guh_2.clx.ghi(3, value.price)
                    + guh_2.clx.ghi(4, value.avg)
                    + guh_2.uqv.ghi(5, value.volume)
                    + guh_2.clx.ghi(6, value.amount)
                    + guh_2.clx.ghi(7, value.netchng)
                    + guh_2.guh.ghi(8, value.pctchng)
                    + value.dpl().ggg();
        }

        @Override
        public void znc(ghi_2 writer, CfdTsData value) throws IOException {
            guh_2.uqv.pmq(writer, 1, value.latestTime);
            guh_2.clx.pmq(writer, 2, value.preClose);
            guh_2.clx.pmq(writer, 3, value.price);
            guh_2.clx.pmq(writer, 4, value.avg);
            guh_2.uqv.pmq(writer, 5, value.volume);
            guh_2.clx.pmq(writer, 6, value.amount);
            guh_2.clx.pmq(writer, 7, value.netchng);
            guh_2.guh.pmq(writer, 8, value.pctchng);
            // The dpl() content is written after all eight tags, and its ggg() term is counted in
            // eo to match.
            writer.vtn(value.dpl());
        }

        @Override
        public CfdTsData dpl(eo_2 reader) throws IOException {
            CfdTsDataBuilder builder = new CfdTsDataBuilder();
            // The token from znc must be handed back to eev after the loop has read every field,
            // so it is taken before the first read.
            long token = reader.znc();
            int field;
            while ((field = reader.pmq()) != -1) {
                // A tag that appears more than once overwrites the earlier value, so the last
                // occurrence wins.
                switch (field) {
                    case 1:
                        builder.latestTime(guh_2.uqv.dpl(reader));
                        break;
                    case 2:
                        builder.preClose(guh_2.clx.dpl(reader));
                        break;
                    case 3:
                        builder.price(guh_2.clx.dpl(reader));
                        break;
                    case 4:
                        builder.avg(guh_2.clx.dpl(reader));
                        break;
                    case 5:
                        builder.volume(guh_2.uqv.dpl(reader));
                        break;
                    case 6:
                        builder.amount(guh_2.clx.dpl(reader));
                        break;
                    case 7:
                        builder.netchng(guh_2.clx.dpl(reader));
                        break;
                    case 8:
                        builder.pctchng(guh_2.guh.dpl(reader));
                        break;
                    default:
                        // Tags outside 1 to 8 go to gfb instead of failing the read.
                        reader.gfb(field);
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }

    }

    /**
     * Fields are public and mutable. build() copies their current values, so later setter calls do
     * not change a message that is already built.
     */
    public static final class CfdTsDataBuilder
            extends znc_2.vtn_2<CfdTsData, CfdTsDataBuilder> {
        public Long latestTime;

        public Long preClose;

        public Long price;

        public Long avg;

        public Long volume;

        public Long amount;

        public Long netchng;

        public Integer pctchng;

        public CfdTsData build() {
            return new CfdTsData(latestTime, preClose, price, avg, volume, amount, netchng, pctchng, super.cav());
        }

        public CfdTsDataBuilder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public CfdTsDataBuilder price(Long price) {
            this.price = price;
            return this;
        }

        public CfdTsDataBuilder preClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public CfdTsDataBuilder netchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public CfdTsDataBuilder pctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public CfdTsDataBuilder avg(Long avg) {
            this.avg = avg;
            return this;
        }

        public CfdTsDataBuilder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public CfdTsDataBuilder volume(Long volume) {
            this.volume = volume;
            return this;
        }

    }
}
