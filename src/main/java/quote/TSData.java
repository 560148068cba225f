package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Immutable message with nine nullable fields and no enum fields. Null means absent, and hashCode
 * counts it as 0.
 */
public final
class TSData extends znc_2<TSData, TSData.Builder> {
    /**
     * Instances hand ADAPTER to super, so it must be assigned before any TSData is constructed.
     */
    public static final guh_2<TSData> ADAPTER = new TSDataAdapter();

    /**
     * build() never substitutes these values. A field that was never set or decoded stays null,
     * and callers must apply the defaults.
     */
    public static final Long DEFAULT_LATESTTIME = 0L;

    public static final Long DEFAULT_PRECLOSE = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_AVG = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Long DEFAULT_AVGINDEX = 0L;

    public final Long latestTime;

    public final Long preClose;

    public final Long price;

    public final Long avg;

    public final Long volume;

    public final Long amount;

    public final Long netchng;

    public final Integer pctchng;

    public final Long avgIndex;

    /**
     * Values are stored exactly as passed in, with no validation.
     */
    public TSData(
        Long latestTime,
        Long preClose,
        Long price,
        Long avg,
        Long volume,
        Long amount,
        Long netchng,
        Integer pctchng,
        Long avgIndex,
        pmq_2 unknownFields
    ) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.price = price;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.avgIndex = avgIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TSData)) return false;
        TSData o = (TSData) other;
        // dpl() contents take part in equality, so an otherwise identical message with different
        // dpl() contents is not equal.
        return dpl().equals(o.dpl())
            && th.dpl_2.dpl(this.latestTime, o.latestTime)
            && th.dpl_2.dpl(this.preClose, o.preClose)
            && th.dpl_2.dpl(this.price, o.price)
            && th.dpl_2.dpl(this.avg, o.avg)
            && th.dpl_2.dpl(this.volume, o.volume)
            && th.dpl_2.dpl(this.amount, o.amount)
            && th.dpl_2.dpl(this.netchng, o.netchng)
            && th.dpl_2.dpl(this.pctchng, o.pctchng)
            && th.dpl_2.dpl(this.avgIndex, o.avgIndex);
    }

    @Override
    public int hashCode() {
        int result = uqv;
        // A result of 0 in uqv is read as "not computed". A real hash of 0 is recomputed on every
        // call, and it returns the same value each time.
        if (result == 0) {
            result = dpl().hashCode();
            // Each step is result * 37 + field hash, with int overflow wrapping. With every field
            // null the result is dpl().hashCode() * 37^9.
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (avg != null ? avg.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            result = result * 37 + (avgIndex != null ? avgIndex.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (price != null) builder.append(", price=").append(price);
        if (avg != null) builder.append(", avg=").append(avg);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (avgIndex != null) builder.append(", avgIndex=").append(avgIndex);
        // The first ", " is replaced by the prefix. With no fields present the clamped replace
        // yields "TSData{}".
        return builder.replace(0, 2, "TSData{").append('}').toString();
    }

    /**
     * Tags 1 to 9 are all used. The encoder chosen per tag must match across eo, znc and dpl, or a
     * value written one way is read back another way.
     */
    private static final class TSDataAdapter extends guh_2<TSData> {
        public TSDataAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, TSData.class);
        }

        @Override
        public int eo(TSData value) {
            // This must add up exactly what znc writes: the same nine fields and encoders, plus
            // dpl().ggg() for the trailing dpl() contents.
            return guh_2.uqv.ghi(1, value.latestTime)
                + guh_2.clx.ghi(2, value.preClose)
                + guh_2.clx.ghi(3, value.price)
                + guh_2.clx.ghi(4, value.avg)
                + guh_2.uqv.ghi(5, value.volume)
                + guh_2.clx.ghi(6, value.amount)
                + guh_2.clx.ghi(7, value.netchng)
                + guh_2.guh.ghi(8, value.pctchng)
                + guh_2.clx.ghi(9, value.avgIndex)
                + value.dpl().ggg();
        }

        /**
         * The write order follows the tag numbers. The dpl() contents come last, after every known
         * field.
         */
        @Override
        public void znc(ghi_2 writer, TSData value) throws IOException {
            guh_2.uqv.pmq(writer, 1, value.latestTime);
            guh_2.clx.pmq(writer, 2, value.preClose);
            guh_2.clx.pmq(writer, 3, value.price);
            guh_2.clx.pmq(writer, 4, value.avg);
            guh_2.uqv.pmq(writer, 5, value.volume);
            guh_2.clx.pmq(writer, 6, value.amount);
            guh_2.clx.pmq(writer, 7, value.netchng);
            guh_2.guh.pmq(writer, 8, value.pctchng);
            guh_2.clx.pmq(writer, 9, value.avgIndex);
            writer.vtn(value.dpl());
        }

        @Override
        public TSData dpl(eo_2 reader) throws IOException {
            TSData.Builder builder = new TSData.Builder();
            long token = reader.znc();
            // Tags may come in any order. A repeated tag keeps the last value, because each setter
            // overwrites.
            for (int tag; (tag = reader.pmq()) != -1;) {
                switch (tag) {
                    case 1: builder.latestTime(guh_2.uqv.dpl(reader)); break;
                    case 2: builder.preClose(guh_2.clx.dpl(reader)); break;
                    case 3: builder.price(guh_2.clx.dpl(reader)); break;
                    case 4: builder.avg(guh_2.clx.dpl(reader)); break;
                    case 5: builder.volume(guh_2.uqv.dpl(reader)); break;
                    case 6: builder.amount(guh_2.clx.dpl(reader)); break;
                    case 7: builder.netchng(guh_2.clx.dpl(reader)); break;
                    case 8: builder.pctchng(guh_2.guh.dpl(reader)); break;
                    case 9: builder.avgIndex(guh_2.clx.dpl(reader)); break;
                    // Tags outside 1 to 9 go to reader.gfb and do not stop the decode.
                    default: {
                        reader.gfb(tag);
                    }
                }
            }
            // The znc()/eev() token pair must surround the loop, and the result has to reach the
            // builder before build().
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }

    /**
     * The fields are public and mutable. No setter rejects null, so any field can be cleared by
     * passing null.
     */
    public static final class Builder extends znc_2.vtn_2<TSData, TSData.Builder> {
        public Long latestTime;

        public Long preClose;

        public Long price;

        public Long avg;

        public Long volume;

        public Long amount;

        public Long netchng;

        public Integer pctchng;

        public Long avgIndex;

        public Builder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder preClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder avg(Long avg) {
            this.avg = avg;
            return this;
        }

        public Builder volume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder netchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public Builder pctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public Builder avgIndex(Long avgIndex) {
            this.avgIndex = avgIndex;
            return this;
        }

        /**
         * build() passes the current fields and super.cav() to the constructor without filling in
         * defaults.
         */
        public TSData build() {
            return new TSData(latestTime, preClose, price, avg, volume, amount, netchng, pctchng, avgIndex,
                super.cav());
        }
    }
}
