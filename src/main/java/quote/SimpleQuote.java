package quote;

import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import java.io.IOException;
import vlu.MarketStatus;

/**
 * Immutable quote message whose field values are nullable; null means the field was never set. The
 * builder does not fill in the DEFAULT_ constants, so an unset field stays null.
 */
public final class SimpleQuote extends znc_2<SimpleQuote, SimpleQuote.Builder> {
    public static final guh_2<SimpleQuote> ADAPTER = new SimpleQuoteAdapter();
    public static final Integer DEFAULT_SEQ = 0;
    public static final Long DEFAULT_LATESTTIME = 0L;
    /**
     * The Long defaults chain back to DEFAULT_LATESTTIME, so all of them, down to DEFAULT_BIDSIZE,
     * are 0L. Changing DEFAULT_LATESTTIME changes every later Long default.
     */
    public static final Long DEFAULT_LATESTPRICE = SimpleQuote.DEFAULT_LATESTTIME;
    public static final Long DEFAULT_NETCHNG = SimpleQuote.DEFAULT_LATESTPRICE;
    /**
     * Tied to DEFAULT_SEQ, so it is also 0.
     */
    public static final Integer DEFAULT_PCTCHNG = SimpleQuote.DEFAULT_SEQ;
    public static final MarketStatus DEFAULT_MKTSTATUS = MarketStatus.MS_UNKNOWN;
    public static final TradingStatus DEFAULT_TRDSTATUS = TradingStatus.TS_UNKNOWN;
    public static final QuoteType DEFAULT_QTTYPE = QuoteType.QT_NONE;
    public static final Long DEFAULT_HIGH = SimpleQuote.DEFAULT_NETCHNG;
    public static final Long DEFAULT_LOW = SimpleQuote.DEFAULT_HIGH;
    public static final Long DEFAULT_VOLUME = SimpleQuote.DEFAULT_LOW;
    public static final Long DEFAULT_AMOUNT = SimpleQuote.DEFAULT_VOLUME;
    public static final Long DEFAULT_ASKSIZE = SimpleQuote.DEFAULT_AMOUNT;
    public static final Long DEFAULT_BIDSIZE = SimpleQuote.DEFAULT_ASKSIZE;
    public final Integer seq;
    public final Long latestTime;
    public final Long latestPrice;
    public final Long netchng;
    public final Integer pctchng;
    public final MarketStatus mktStatus;
    public final TradingStatus trdStatus;
    public final QuoteType qtType;
    public final Long high;
    public final Long low;
    public final Long volume;
    public final Long amount;
    public final Long askSize;
    public final Long bidSize;

    public static final class Builder extends znc_2.vtn_2<SimpleQuote, Builder> {
        public QuoteType qtType;
        public Long amount;
        public Long latestTime;
        public Integer pctchng;
        public MarketStatus mktStatus;
        public Long latestPrice;
        public Long volume;
        public Long high;
        public Long bidSize;
        public TradingStatus trdStatus;
        public Long netchng;
        public Long askSize;
        public Long low;
        public Integer seq;

        public Builder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public SimpleQuote eo() {
            // Arguments are positional and mostly share type Long. Swapping two of them still
            // compiles but silently moves values between fields, so keep this order the same as
            // the constructor's.
            return new SimpleQuote(this.seq, this.latestTime, this.latestPrice, this.netchng, this.pctchng, this.mktStatus, this.trdStatus, this.qtType, this.high, this.low, this.volume, this.amount, this.askSize, this.bidSize, super.cav());
        }

        public Builder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder setHigh(Long high) {
            this.high = high;
            return this;
        }

        public Builder setAskSize(Long askSize) {
            this.askSize = askSize;
            return this;
        }

        public Builder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public Builder setBidSize(Long bidSize) {
            this.bidSize = bidSize;
            return this;
        }

        public Builder setLow(Long low) {
            this.low = low;
            return this;
        }

        public Builder setMktStatus(MarketStatus mktStatus) {
            this.mktStatus = mktStatus;
            return this;
        }

        public Builder setSeq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder setQtType(QuoteType qtType) {
            this.qtType = qtType;
            return this;
        }

        public Builder setTrdStatus(TradingStatus trdStatus) {
            this.trdStatus = trdStatus;
            return this;
        }

        public Builder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public Builder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }
    }

    private static final class SimpleQuoteAdapter extends guh_2<SimpleQuote> {
        public SimpleQuoteAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, SimpleQuote.class);
        }

        @Override
        public int eo(SimpleQuote value) {
            // Size must match what znc() writes: same tags, same codec per field and the same
            // trailing dpl() part. Note that volume, askSize and bidSize use uqv, but high, low
            // and amount use clx.
            return guh_2.pmq.ghi(1, value.seq) + guh_2.uqv.ghi(2, value.latestTime) + guh_2.clx.ghi(3, value.latestPrice) + guh_2.clx.ghi(4, value.netchng) + guh_2.guh.ghi(5, value.pctchng) + MarketStatus.ADAPTER.ghi(6, value.mktStatus) + TradingStatus.ADAPTER.ghi(7, value.trdStatus) + QuoteType.CODER.ghi(8, value.qtType) + guh_2.clx.ghi(9, value.high) + guh_2.clx.ghi(10, value.low) + guh_2.uqv.ghi(11, value.volume) + guh_2.clx.ghi(12, value.amount) + guh_2.uqv.ghi(13, value.askSize) + guh_2.uqv.ghi(14, value.bidSize) + value.dpl().ggg();
        }

        @Override
        public SimpleQuote dpl(eo_2 reader) throws IOException {
            Builder builder = new Builder();
            // The token from znc() must be handed back to eev() once reading ends. Its result
            // becomes the builder's dpl() data.
            long token = reader.znc();
            while (true) {
                // A tag of -1 ends the message. A repeated tag simply overwrites the earlier
                // value, because the setters only assign.
                int tag = reader.pmq();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.setSeq(guh_2.pmq.dpl(reader));
                        break;
                    case 2:
                        builder.setLatestTime(guh_2.uqv.dpl(reader));
                        break;
                    case 3:
                        builder.setLatestPrice(guh_2.clx.dpl(reader));
                        break;
                    case 4:
                        builder.setNetchng(guh_2.clx.dpl(reader));
                        break;
                    case 5:
                        builder.setPctchng(guh_2.guh.dpl(reader));
                        break;
                    case 6:
                        // An enum number the adapter cannot map raises dpl_2. Its raw number is
                        // handed to builder.vtn under the same tag as a VARINT instead of failing
                        // the whole read. Tags 7 and 8 do the same.
                        try {
                            builder.setMktStatus(MarketStatus.ADAPTER.dpl(reader));
                            break;
                        } catch (guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                            break;
                        }
                    case 7:
                        try {
                            builder.setTrdStatus(TradingStatus.ADAPTER.dpl(reader));
                            break;
                        } catch (guh_2.dpl_2 e2) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e2.clx);
                            break;
                        }
                    case 8:
                        try {
                            builder.setQtType(QuoteType.CODER.dpl(reader));
                            break;
                        } catch (guh_2.dpl_2 e22) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e22.clx);
                            break;
                        }
                    case 9:
                        builder.setHigh(guh_2.clx.dpl(reader));
                        break;
                    case 10:
                        builder.setLow(guh_2.clx.dpl(reader));
                        break;
                    case 11:
                        builder.setVolume(guh_2.uqv.dpl(reader));
                        break;
                    case 12:
                        builder.setAmount(guh_2.clx.dpl(reader));
                        break;
                    case 13:
                        builder.setAskSize(guh_2.uqv.dpl(reader));
                        break;
                    case 14:
                        builder.setBidSize(guh_2.uqv.dpl(reader));
                        break;
                    default:
                        // Tags outside 1..14 are passed to gfb so reading continues past them.
                        reader.gfb(tag);
                        break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.eo();
        }

        @Override
        public void znc(ghi_2 writer, SimpleQuote value) throws IOException {
            guh_2.pmq.pmq(writer, 1, value.seq);
            guh_2.uqv.pmq(writer, 2, value.latestTime);
            guh_2.clx.pmq(writer, 3, value.latestPrice);
            guh_2.clx.pmq(writer, 4, value.netchng);
            guh_2.guh.pmq(writer, 5, value.pctchng);
            MarketStatus.ADAPTER.pmq(writer, 6, value.mktStatus);
            TradingStatus.ADAPTER.pmq(writer, 7, value.trdStatus);
            QuoteType.CODER.pmq(writer, 8, value.qtType);
            guh_2.clx.pmq(writer, 9, value.high);
            guh_2.clx.pmq(writer, 10, value.low);
            guh_2.uqv.pmq(writer, 11, value.volume);
            guh_2.clx.pmq(writer, 12, value.amount);
            guh_2.uqv.pmq(writer, 13, value.askSize);
            guh_2.uqv.pmq(writer, 14, value.bidSize);
            // Written after all known fields, mirroring the final term of eo().
            writer.vtn(value.dpl());
        }
    }

    /**
     * Field values are stored as given, including null. The order of the parameters is relied on
     * by Builder.eo().
     */
    public SimpleQuote(Integer seq, Long latestTime, Long latestPrice, Long netchng, Integer pctchng, MarketStatus mktStatus, TradingStatus trdStatus, QuoteType qtType, Long high, Long low, Long volume, Long amount, Long askSize, Long bidSize, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.seq = seq;
        this.latestTime = latestTime;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.mktStatus = mktStatus;
        this.trdStatus = trdStatus;
        this.qtType = qtType;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.amount = amount;
        this.askSize = askSize;
        this.bidSize = bidSize;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimpleQuote)) {
            return false;
        }
        SimpleQuote o = (SimpleQuote) other;
        // Equal only when dpl() and all fourteen fields match. Two quotes with identical fields
        // but different dpl() data are unequal.
        return (!dpl().equals(o.dpl()) || !th.dpl_2.dpl(this.seq, o.seq) || !th.dpl_2.dpl(this.latestTime, o.latestTime) || !th.dpl_2.dpl(this.latestPrice, o.latestPrice) || !th.dpl_2.dpl(this.netchng, o.netchng) || !th.dpl_2.dpl(this.pctchng, o.pctchng) || !th.dpl_2.dpl(this.mktStatus, o.mktStatus) || !th.dpl_2.dpl(this.trdStatus, o.trdStatus) || !th.dpl_2.dpl(this.qtType, o.qtType) || !th.dpl_2.dpl(this.high, o.high) || !th.dpl_2.dpl(this.low, o.low) || !th.dpl_2.dpl(this.volume, o.volume) || !th.dpl_2.dpl(this.amount, o.amount) || !th.dpl_2.dpl(this.askSize, o.askSize) || !th.dpl_2.dpl(this.bidSize, o.bidSize)) ? false : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in uqv, and 0 means not yet computed. A hash that really comes out as
        // 0 is recomputed on every call, with the same result.
        int hashCode = this.uqv;
        if (hashCode == 0) {
            // Null fields count as 0. With every field null, the result is dpl().hashCode()
            // multiplied by 37 fourteen times, wrapping on int overflow.
            hashCode = (this.seq != null ? this.seq.hashCode() : 0) + (dpl().hashCode() * 37);
            hashCode = (this.latestTime != null ? this.latestTime.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.latestPrice != null ? this.latestPrice.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.netchng != null ? this.netchng.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.pctchng != null ? this.pctchng.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.mktStatus != null ? this.mktStatus.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.trdStatus != null ? this.trdStatus.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.qtType != null ? this.qtType.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.high != null ? this.high.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.low != null ? this.low.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.volume != null ? this.volume.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.amount != null ? this.amount.hashCode() : 0) + (hashCode * 37);
            hashCode = (this.askSize != null ? this.askSize.hashCode() : 0) + (hashCode * 37);
            // The operands are written in the other order here, but the sum is the same as in the
            // lines above.
            hashCode = (hashCode * 37) + (this.bidSize != null ? this.bidSize.hashCode() : 0);
            this.uqv = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Each present field adds ", name=value". Null fields are left out entirely.
        StringBuilder builder = new StringBuilder();
        if (this.seq != null) {
            builder.append(", seq=").append(this.seq);
        }
        if (this.latestTime != null) {
            builder.append(", latestTime=").append(this.latestTime);
        }
        if (this.latestPrice != null) {
            builder.append(", latestPrice=").append(this.latestPrice);
        }
        if (this.netchng != null) {
            builder.append(", netchng=").append(this.netchng);
        }
        if (this.pctchng != null) {
            builder.append(", pctchng=").append(this.pctchng);
        }
        if (this.mktStatus != null) {
            builder.append(", mktStatus=").append(this.mktStatus);
        }
        if (this.trdStatus != null) {
            builder.append(", trdStatus=").append(this.trdStatus);
        }
        if (this.qtType != null) {
            builder.append(", qtType=").append(this.qtType);
        }
        if (this.high != null) {
            builder.append(", high=").append(this.high);
        }
        if (this.low != null) {
            builder.append(", low=").append(this.low);
        }
        if (this.volume != null) {
            builder.append(", volume=").append(this.volume);
        }
        if (this.amount != null) {
            builder.append(", amount=").append(this.amount);
        }
        if (this.askSize != null) {
            builder.append(", askSize=").append(this.askSize);
        }
        if (this.bidSize != null) {
            builder.append(", bidSize=").append(this.bidSize);
        }
        // Replaces the leading ", " of the first entry with the class prefix. For example, ",
        // seq=5" becomes "SimpleQuote{seq=5}". With every field null the buffer is empty, and
        // replace still works, giving "SimpleQuote{}".
        return builder.replace(0, 2, "SimpleQuote{").append('}').toString();
    }
}
