package quote;

import java.io.IOException;
import protocol.wire.dpl_2;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Quote bar with every field final and possibly null. Instances come from KLineDataBuilder.build()
 * or from ADAPTER reading the wire form.
 */
public final class KLineData2 extends znc_2<KLineData2, KLineData2.KLineDataBuilder> {
    /**
     * Each field has a fixed wire tag from 1 to 15. For every field, znc, eo and dpl in
     * KLineDataAdapter must use the same tag and the same guh_2 member.
     */
    public static final guh_2<KLineData2> ADAPTER = new KLineDataAdapter();

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public static final Long DEFAULT_PRE_CLOSE = 0L;

    public static final Long DEFAULT_OPEN = 0L;

    public static final Long DEFAULT_CLOSE = 0L;

    public static final Long DEFAULT_HIGH = 0L;

    public static final Long DEFAULT_LOW = 0L;

    public static final Long DEFAULT_AVG = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Integer DEFAULT_TURNOVER_RATE = 0;

    public static final Long DEFAULT_POST_VOLUME = 0L;

    public static final Long DEFAULT_POST_AMOUNT = 0L;

    public static final Long DEFAULT_IMPLIED_VOLATILITY = 0L;

    /**
     * 行情时间戳
     */
    public final Long latestTime;

    /**
     * 昨收
     */
    public final Long preClose;

    /**
     * 开盘
     */
    public final Long open;

    /**
     * 收盘
     */
    public final Long close;

    /**
     * 最高
     */
    public final Long high;

    /**
     * 最低
     */
    public final Long low;

    /**
     * 均价
     */
    public final Long avg;

    /**
     * 总量
     */
    public final Long volume;

    /**
     * 总金额
     */
    public final Long amount;

    /**
     * 涨跌额
     */
    public final Long netchng;

    /**
     * 涨跌幅
     */
    public final Integer pctchng;

    /**
     * 换手率
     */
    public final Integer turnoverRate;

    /**
     * 盘后交易量
     */
    public final Long postVolume;

    /**
     * 盘后交易额
     */
    public final Long postAmount;

    /**
     * 隐含波动率
     */
    public final Long impliedVolatility;

    /**
     * Arguments are stored as given, with no null checks. No DEFAULT_* value is substituted, so a
     * missing value stays null.
     */
    public KLineData2(Long latestTime, Long preClose, Long open, Long close, Long high, Long low, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, Integer turnoverRate, Long postVolume, Long postAmount, Long impliedVolatility, pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.turnoverRate = turnoverRate;
        this.postVolume = postVolume;
        this.postAmount = postAmount;
        this.impliedVolatility = impliedVolatility;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KLineData2)) return false;
        KLineData2 o = (KLineData2) other;
        // dpl() is compared as well as the fields. Two bars with identical fields but different
        // dpl() are therefore unequal.
        return dpl().equals(o.dpl()) && th.dpl_2.dpl(latestTime, o.latestTime) && th.dpl_2.dpl(preClose, o.preClose) && th.dpl_2.dpl(open, o.open) && th.dpl_2.dpl(close, o.close) && th.dpl_2.dpl(high, o.high) && th.dpl_2.dpl(low, o.low) && th.dpl_2.dpl(avg, o.avg) && th.dpl_2.dpl(volume, o.volume) && th.dpl_2.dpl(amount, o.amount) && th.dpl_2.dpl(netchng, o.netchng) && th.dpl_2.dpl(pctchng, o.pctchng) && th.dpl_2.dpl(turnoverRate, o.turnoverRate) && th.dpl_2.dpl(postVolume, o.postVolume) && th.dpl_2.dpl(postAmount, o.postAmount) && th.dpl_2.dpl(impliedVolatility, o.impliedVolatility);
    }

    @Override
    public int hashCode() {
        // uqv caches the hash, and 0 means not yet computed. A bar whose hash works out to exactly
        // 0 is recomputed on every call. The cache stays valid because every field is final.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            // A null field adds 0, and so does a field holding 0L, so null and 0 contribute the
            // same to the hash. Each step multiplies by 37 and adds the next field's hash.
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
            result = result * 37 + (open != null ? open.hashCode() : 0);
            result = result * 37 + (close != null ? close.hashCode() : 0);
            result = result * 37 + (high != null ? high.hashCode() : 0);
            result = result * 37 + (low != null ? low.hashCode() : 0);
            result = result * 37 + (avg != null ? avg.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            result = result * 37 + (turnoverRate != null ? turnoverRate.hashCode() : 0);
            result = result * 37 + (postVolume != null ? postVolume.hashCode() : 0);
            result = result * 37 + (postAmount != null ? postAmount.hashCode() : 0);
            result = result * 37 + (impliedVolatility != null ? impliedVolatility.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", ". The replace below swaps those first
        // two characters for the prefix.
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (open != null) builder.append(", open=").append(open);
        if (close != null) builder.append(", close=").append(close);
        if (high != null) builder.append(", high=").append(high);
        if (low != null) builder.append(", low=").append(low);
        if (avg != null) builder.append(", avg=").append(avg);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (turnoverRate != null) builder.append(", turnoverRate=").append(turnoverRate);
        if (postVolume != null) builder.append(", postVolume=").append(postVolume);
        if (postAmount != null) builder.append(", postAmount=").append(postAmount);
        if (impliedVolatility != null) builder.append(", impliedVolatility=").append(impliedVolatility);
        // For example, open=5 and close=6 build ", open=5, close=6", which becomes
        // "KLineData{open=5, close=6}". With every field null the builder is empty and replace
        // clamps its end to length 0, giving "KLineData{}". The prefix reads KLineData, not the
        // class name.
        return builder.replace(0, 2, "KLineData{").append('}').toString();
    }

    /**
     * Mutable counterpart with public fields. Setters return this so calls chain, and a field
     * never set stays null.
     */
    public static final class KLineDataBuilder extends znc_2.vtn_2<KLineData2, KLineData2.KLineDataBuilder> {
        public Long latestTime;

        public Long preClose;

        public Long open;

        public Long close;

        public Long high;

        public Long low;

        public Long avg;

        public Long volume;

        public Long amount;

        public Long netchng;

        public Integer pctchng;

        public Integer turnoverRate;

        public Long postVolume;

        public Long postAmount;

        public Long impliedVolatility;

        public KLineDataBuilder() {
        }

        public KLineData2.KLineDataBuilder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public KLineData2.KLineDataBuilder setPreClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public KLineData2.KLineDataBuilder setOpen(Long open) {
            this.open = open;
            return this;
        }

        public KLineData2.KLineDataBuilder setClose(Long close) {
            this.close = close;
            return this;
        }

        public KLineData2.KLineDataBuilder setHigh(Long high) {
            this.high = high;
            return this;
        }

        public KLineData2.KLineDataBuilder setLow(Long low) {
            this.low = low;
            return this;
        }

        public KLineData2.KLineDataBuilder setAvg(Long avg) {
            this.avg = avg;
            return this;
        }

        public KLineData2.KLineDataBuilder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public KLineData2.KLineDataBuilder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public KLineData2.KLineDataBuilder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public KLineData2.KLineDataBuilder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public KLineData2.KLineDataBuilder setTurnoverRate(Integer turnoverRate) {
            this.turnoverRate = turnoverRate;
            return this;
        }

        public KLineData2.KLineDataBuilder setPostVolume(Long postVolume) {
            this.postVolume = postVolume;
            return this;
        }

        public KLineData2.KLineDataBuilder setPostAmount(Long postAmount) {
            this.postAmount = postAmount;
            return this;
        }

        public KLineData2.KLineDataBuilder setImpliedVolatility(Long impliedVolatility) {
            this.impliedVolatility = impliedVolatility;
            return this;
        }

        public KLineData2 build() {
            // Argument order must match the KLineData2 constructor exactly. Most neighbours are
            // both Long, so a swap still compiles and silently moves values between fields.
            return new KLineData2(latestTime, preClose, open, close, high, low, avg, volume, amount, netchng, pctchng, turnoverRate, postVolume, postAmount, impliedVolatility, super.cav());
        }
    }

    private static final class KLineDataAdapter extends guh_2<KLineData2> {
        public KLineDataAdapter() {
            super(dpl_2.LENGTH_DELIMITED, KLineData2.class);
        }

        @Override
        public void znc(ghi_2 writer, KLineData2 value) throws IOException {
            guh_2.uqv.pmq(writer, 1, value.latestTime);
            guh_2.clx.pmq(writer, 2, value.preClose);
            guh_2.clx.pmq(writer, 3, value.open);
            guh_2.clx.pmq(writer, 4, value.close);
            guh_2.clx.pmq(writer, 5, value.high);
            guh_2.clx.pmq(writer, 6, value.low);
            guh_2.clx.pmq(writer, 7, value.avg);
            guh_2.uqv.pmq(writer, 8, value.volume);
            guh_2.clx.pmq(writer, 9, value.amount);
            guh_2.clx.pmq(writer, 10, value.netchng);
            guh_2.guh.pmq(writer, 11, value.pctchng);
            guh_2.guh.pmq(writer, 12, value.turnoverRate);
            guh_2.uqv.pmq(writer, 13, value.postVolume);
            guh_2.clx.pmq(writer, 14, value.postAmount);
            guh_2.clx.pmq(writer, 15, value.impliedVolatility);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(KLineData2 value) {
            // Must list the same tags and the same guh_2 members as znc. A field added to one
            // method and not the other makes the computed size disagree with what is actually
            // written.
            return guh_2.uqv.ghi(1, value.latestTime)
                    + guh_2.clx.ghi(2, value.preClose)
                    + guh_2.clx.ghi(3, value.open)
                    + guh_2.clx.ghi(4, value.close)
                    + guh_2.clx.ghi(5, value.high)
                    + guh_2.clx.ghi(6, value.low)
                    + guh_2.clx.ghi(7, value.avg)
                    + guh_2.uqv.ghi(8, value.volume)
                    + guh_2.clx.ghi(9, value.amount)
                    + guh_2.clx.ghi(10, value.netchng)
                    + guh_2.guh.ghi(11, value.pctchng)
                    + guh_2.guh.ghi(12, value.turnoverRate)
                    + guh_2.uqv.ghi(13, value.postVolume)
                    + guh_2.clx.ghi(14, value.postAmount)
                    + guh_2.clx.ghi(15, value.impliedVolatility) + value.dpl().ggg();
        }

        @Override
        public KLineData2 dpl(eo_2 reader) throws IOException {
            KLineData2.KLineDataBuilder builder = new KLineData2.KLineDataBuilder();
            // The token is only consumed by reader.eev(token) after the loop. No early return may
            // skip that call.
            long token = reader.znc();
            int tag;
            // Reads until reader.pmq() returns -1. A tag seen twice keeps the later value, since
            // each setter overwrites. A tag that never appears leaves its field null.
            while ((tag = reader.pmq()) != -1) {
                switch (tag) {
                    case 1: builder.setLatestTime(guh_2.uqv.dpl(reader)); break;
                    case 2: builder.setPreClose(guh_2.clx.dpl(reader)); break;
                    case 3: builder.setOpen(guh_2.clx.dpl(reader)); break;
                    case 4: builder.setClose(guh_2.clx.dpl(reader)); break;
                    case 5: builder.setHigh(guh_2.clx.dpl(reader)); break;
                    case 6: builder.setLow(guh_2.clx.dpl(reader)); break;
                    case 7: builder.setAvg(guh_2.clx.dpl(reader)); break;
                    case 8: builder.setVolume(guh_2.uqv.dpl(reader)); break;
                    case 9: builder.setAmount(guh_2.clx.dpl(reader)); break;
                    case 10: builder.setNetchng(guh_2.clx.dpl(reader)); break;
                    case 11: builder.setPctchng(guh_2.guh.dpl(reader)); break;
                    case 12: builder.setTurnoverRate(guh_2.guh.dpl(reader)); break;
                    case 13: builder.setPostVolume(guh_2.uqv.dpl(reader)); break;
                    case 14: builder.setPostAmount(guh_2.clx.dpl(reader)); break;
                    case 15: builder.setImpliedVolatility(guh_2.clx.dpl(reader)); break;
                    // Any tag outside 1 to 15 is handed to reader.gfb instead of failing the read.
                    default: reader.gfb(tag); break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }
}
