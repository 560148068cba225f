package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import market.Exchange;
import zsu.pmq_2;

/**
 * Immutable message with twelve nullable fields; a null field means the value is absent and is
 * left out of toString, while hashCode counts it as 0.
 */
public final
class TickData2 extends znc_2<TickData2, TickData2.Builder> {
    /**
     * Every instance passes ADAPTER to super, so it must already be assigned when the first
     * TickData2 is built.
     */
    public static final guh_2<TickData2> ADAPTER = new TickDataAdapter();

    /**
     * Nothing in this file applies the DEFAULT_* values: build() passes null fields through
     * unchanged, so readers must fall back to these themselves.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final Long DEFAULT_TIME = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final TradeDirection DEFAULT_DIRECTION = TradeDirection.TD_BOTH;

    public static final Integer DEFAULT_TICK = 0;

    public static final Long DEFAULT_BIDORDERNO = 0L;

    public static final Long DEFAULT_BIDORDERSIZE = 0L;

    public static final Long DEFAULT_ASKORDERNO = 0L;

    public static final Long DEFAULT_ASKORDERSIZE = 0L;

    public static final Integer DEFAULT_TRDTYPE = 0;

    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;

    public final Long id;

    public final Long time;

    public final Long price;

    public final Long volume;

    public final TradeDirection direction;

    public final Integer tick;

    public final Long bidOrderNo;

    public final Long bidOrderSize;

    public final Long askOrderNo;

    public final Long askOrderSize;

    public final Integer trdType;

    public final Exchange exchange;

    /**
     * Values are stored as given, with no null checks or range checks.
     */
    public TickData2(
        Long id,
        Long time,
        Long price,
        Long volume,
        TradeDirection direction,
        Integer tick,
        Long bidOrderNo,
        Long bidOrderSize,
        Long askOrderNo,
        Long askOrderSize,
        Integer trdType,
        Exchange exchange,
        pmq_2 unknownFields
    ) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.time = time;
        this.price = price;
        this.volume = volume;
        this.direction = direction;
        this.tick = tick;
        this.bidOrderNo = bidOrderNo;
        this.bidOrderSize = bidOrderSize;
        this.askOrderNo = askOrderNo;
        this.askOrderSize = askOrderSize;
        this.trdType = trdType;
        this.exchange = exchange;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TickData2)) return false;
        TickData2 o = (TickData2) other;
        // dpl() is compared first, so two messages with equal fields but different dpl() contents
        // are not equal.
        return dpl().equals(o.dpl())
            && th.dpl_2.dpl(this.id, o.id)
            && th.dpl_2.dpl(this.time, o.time)
            && th.dpl_2.dpl(this.price, o.price)
            && th.dpl_2.dpl(this.volume, o.volume)
            && th.dpl_2.dpl(this.direction, o.direction)
            && th.dpl_2.dpl(this.tick, o.tick)
            && th.dpl_2.dpl(this.bidOrderNo, o.bidOrderNo)
            && th.dpl_2.dpl(this.bidOrderSize, o.bidOrderSize)
            && th.dpl_2.dpl(this.askOrderNo, o.askOrderNo)
            && th.dpl_2.dpl(this.askOrderSize, o.askOrderSize)
            && th.dpl_2.dpl(this.trdType, o.trdType)
            && th.dpl_2.dpl(this.exchange, o.exchange);
    }

    @Override
    public int hashCode() {
        // uqv caches the hash, and 0 means not yet computed. A message whose hash really is 0 is
        // therefore rehashed on every call.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            // Multiplying by 37 before each field makes the result depend on field order. With
            // only id = 5L set, the hash is (dpl().hashCode() * 37 + 5) * 37^11, wrapped to int.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (tick != null ? tick.hashCode() : 0);
            result = result * 37 + (bidOrderNo != null ? bidOrderNo.hashCode() : 0);
            result = result * 37 + (bidOrderSize != null ? bidOrderSize.hashCode() : 0);
            result = result * 37 + (askOrderNo != null ? askOrderNo.hashCode() : 0);
            result = result * 37 + (askOrderSize != null ? askOrderSize.hashCode() : 0);
            result = result * 37 + (trdType != null ? trdType.hashCode() : 0);
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    /**
     * Each field that is present adds ", name=value", and absent fields add nothing.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (time != null) builder.append(", time=").append(time);
        if (price != null) builder.append(", price=").append(price);
        if (volume != null) builder.append(", volume=").append(volume);
        if (direction != null) builder.append(", direction=").append(direction);
        if (tick != null) builder.append(", tick=").append(tick);
        if (bidOrderNo != null) builder.append(", bidOrderNo=").append(bidOrderNo);
        if (bidOrderSize != null) builder.append(", bidOrderSize=").append(bidOrderSize);
        if (askOrderNo != null) builder.append(", askOrderNo=").append(askOrderNo);
        if (askOrderSize != null) builder.append(", askOrderSize=").append(askOrderSize);
        if (trdType != null) builder.append(", trdType=").append(trdType);
        if (exchange != null) builder.append(", exchange=").append(exchange);
        // replace(0, 2, ...) swaps the leading ", " of the first field for the prefix. When every
        // field is null the builder is empty, replace clamps to length 0, and the result is
        // "TickData{}".
        return builder.replace(0, 2, "TickData{").append('}').toString();
    }

    /**
     * The tag numbers and the encoder used for each field must be the same in eo, znc and dpl. A
     * value written with one encoder cannot be read back with another.
     */
    private static final class TickDataAdapter extends guh_2<TickData2> {
        public TickDataAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, TickData2.class);
        }

        /**
         * Tag 7 is not used by any field here.
         */
        @Override
        public int eo(TickData2 value) {
            // This sum must list the same fields, tags and encoders as znc, plus the trailing
            // dpl().ggg() term for the dpl() contents that znc writes last.
            return guh_2.uqv.ghi(1, value.id)
                + guh_2.uqv.ghi(2, value.time)
                + guh_2.clx.ghi(3, value.price)
                + guh_2.uqv.ghi(4, value.volume)
                + TradeDirection.ADAPTER.ghi(5, value.direction)
                + guh_2.pmq.ghi(6, value.tick)
                + guh_2.clx.ghi(8, value.bidOrderNo)
                + guh_2.uqv.ghi(9, value.bidOrderSize)
                + guh_2.clx.ghi(10, value.askOrderNo)
                + guh_2.uqv.ghi(11, value.askOrderSize)
                + guh_2.pmq.ghi(12, value.trdType)
                + Exchange.ADAPTER.ghi(13, value.exchange)
                + value.dpl().ggg();
        }

        @Override
        public void znc(ghi_2 writer, TickData2 value) throws IOException {
            guh_2.uqv.pmq(writer, 1, value.id);
            guh_2.uqv.pmq(writer, 2, value.time);
            guh_2.clx.pmq(writer, 3, value.price);
            guh_2.uqv.pmq(writer, 4, value.volume);
            TradeDirection.ADAPTER.pmq(writer, 5, value.direction);
            guh_2.pmq.pmq(writer, 6, value.tick);
            guh_2.clx.pmq(writer, 8, value.bidOrderNo);
            guh_2.uqv.pmq(writer, 9, value.bidOrderSize);
            guh_2.clx.pmq(writer, 10, value.askOrderNo);
            guh_2.uqv.pmq(writer, 11, value.askOrderSize);
            guh_2.pmq.pmq(writer, 12, value.trdType);
            Exchange.ADAPTER.pmq(writer, 13, value.exchange);
            // The dpl() contents are written after all known fields, matching the order in which
            // eo counts them.
            writer.vtn(value.dpl());
        }

        @Override
        public TickData2 dpl(eo_2 reader) throws IOException {
            TickData2.Builder builder = new TickData2.Builder();
            // The token from znc() must be handed back to eev() after the loop. The two calls
            // bracket the whole field loop.
            long token = reader.znc();
            // Fields may arrive in any order. If a tag repeats, the later value overwrites the
            // earlier one because the setters just assign.
            for (int tag; (tag = reader.pmq()) != -1;) {
                switch (tag) {
                    case 1: builder.id(guh_2.uqv.dpl(reader)); break;
                    case 2: builder.time(guh_2.uqv.dpl(reader)); break;
                    case 3: builder.price(guh_2.clx.dpl(reader)); break;
                    case 4: builder.volume(guh_2.uqv.dpl(reader)); break;
                    case 5: {
                        try {
                            builder.direction(TradeDirection.ADAPTER.dpl(reader));
                        } catch (guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    }
                    case 6: builder.tick(guh_2.pmq.dpl(reader)); break;
                    case 8: builder.bidOrderNo(guh_2.clx.dpl(reader)); break;
                    case 9: builder.bidOrderSize(guh_2.uqv.dpl(reader)); break;
                    case 10: builder.askOrderNo(guh_2.clx.dpl(reader)); break;
                    case 11: builder.askOrderSize(guh_2.uqv.dpl(reader)); break;
                    case 12: builder.trdType(guh_2.pmq.dpl(reader)); break;
                    // Same handling as tag 5, so a rejected exchange number is kept and exchange
                    // stays null.
                    case 13: {
                        try {
                            builder.exchange(Exchange.ADAPTER.dpl(reader));
                        } catch (guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    }
                    // Any tag not listed, including 7, goes to reader.gfb instead of failing the
                    // decode.
                    default: {
                        reader.gfb(tag);
                    }
                }
            }
            // The result of eev(token) becomes the built message's dpl() contents, so it must be
            // set before build().
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }

    /**
     * The fields are public and mutable, and nothing is validated. build() copies the current
     * values, so a builder can be reused after build().
     */
    public static final class Builder extends znc_2.vtn_2<TickData2, TickData2.Builder> {
        public Long id;

        public Long time;

        public Long price;

        public Long volume;

        public TradeDirection direction;

        public Integer tick;

        public Long bidOrderNo;

        public Long bidOrderSize;

        public Long askOrderNo;

        public Long askOrderSize;

        public Integer trdType;

        public Exchange exchange;

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder volume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder direction(TradeDirection direction) {
            this.direction = direction;
            return this;
        }

        public Builder tick(Integer tick) {
            this.tick = tick;
            return this;
        }

        public Builder bidOrderNo(Long bidOrderNo) {
            this.bidOrderNo = bidOrderNo;
            return this;
        }

        public Builder bidOrderSize(Long bidOrderSize) {
            this.bidOrderSize = bidOrderSize;
            return this;
        }

        public Builder askOrderNo(Long askOrderNo) {
            this.askOrderNo = askOrderNo;
            return this;
        }

        public Builder askOrderSize(Long askOrderSize) {
            this.askOrderSize = askOrderSize;
            return this;
        }

        public Builder trdType(Integer trdType) {
            this.trdType = trdType;
            return this;
        }

        public Builder exchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        /**
         * super.cav() supplies the unknownFields argument taken by the constructor.
         */
        public TickData2 build() {
            return new TickData2(id, time, price, volume, direction, tick, bidOrderNo, bidOrderSize, askOrderNo,
                askOrderSize, trdType, exchange, super.cav());
        }
    }
}
