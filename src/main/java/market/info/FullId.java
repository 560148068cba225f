package market.info;

import common.Exchange;
import common.Market;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import java.io.IOException;

/**
 * Immutable identifier made of exchange, market and code, any of which may be null. OptionInfo2
 * uses it for both underlyingId and optionSymbol.
 */
public final class FullId extends znc_2<FullId, FullId.Builder> {

    /**
     * 交易所
     *
     * @see Exchange
     */
    public final Exchange exchange;
    /**
     * 市场
     */
    public final Market market;
    /**
     * 代码
     */
    public final String code;

    public static final class Builder extends znc_2.vtn_2<FullId, Builder> {
        public Exchange exchange;
        public Market market;
        public String code;

        public Builder() {
        }

        /**
         * 交易所
         *
         * @see Exchange
         */
        public Builder setExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        /**
         * 市场
         */
        public Builder setMarket(Market market) {
            this.market = market;
            return this;
        }

        /**
         * 代码
         */
        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        /**
         * Fields that were never set are passed on as null. DEFAULT_EXCHANGE and DEFAULT_MARKET
         * are not applied here.
         */
        public FullId build() {
            return new FullId(
                    exchange,
                    market,
                    code,
                    super.cav());
        }
    }

    public static final guh_2<FullId> ADAPTER = new Adapter();

    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Market DEFAULT_MARKET = Market.none;

    public FullId(Exchange exchange, Market market, String code, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.exchange = exchange;
        this.market = market;
        this.code = code;
    }

    private static final class Adapter extends guh_2<FullId> {

        public Adapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, FullId.class);
        }

        /**
         * Must sum the same three tags that znc() writes, plus the dpl() part, or the enclosing
         * length will be wrong.
         */
        @Override
        public int eo(FullId value) {
            return
                    (Exchange.ADAPTER.ghi(1, value.exchange)) +
                            (Market.ADAPTER.ghi(2, value.market)) +
                            (guh_2.ggg.ghi(3, value.code)) +
                            value.dpl().ggg();
        }

        @Override
        public void znc(ghi_2 writer, FullId value) throws IOException {
            Exchange.ADAPTER.pmq(writer, 1, value.exchange);
            Market.ADAPTER.pmq(writer, 2, value.market);
            guh_2.ggg.pmq(writer, 3, value.code);
            writer.vtn(value.dpl());
        }

        /**
         * 未识别的枚举值作为未知字段保留
         */
        @Override
        public FullId dpl(eo_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.znc();
            // Reading stops when reader.pmq() returns -1. A repeated tag keeps its last value.
            for (int tag; (tag = reader.pmq()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.setExchange(Exchange.ADAPTER.dpl(reader));
                        } catch (guh_2.dpl_2 e) {
                            // The field stays null and the raw number is kept under this tag, so
                            // re-encoding does not lose it.
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 2:
                        try {
                            builder.setMarket(Market.ADAPTER.dpl(reader));
                        } catch (guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 3:
                        // Code has no catch, so any exception from reading it ends decoding of the
                        // whole message.
                        builder.setCode(guh_2.ggg.dpl(reader));
                        break;
                    default:
                        reader.gfb(tag);
                        break;
                }
            }
            builder.dpl(reader.eev(token));
            return builder.build();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FullId)) return false;
        FullId o = (FullId) other;
        // The dpl() values take part in equality, so equal exchange, market and code alone are not
        // enough.
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(exchange, o.exchange)
                && th.dpl_2.dpl(market, o.market)
                && th.dpl_2.dpl(code, o.code);
    }

    @Override
    public int hashCode() {
        // Cached in uqv, and 0 means not computed yet, so a true hash of 0 is recomputed on each
        // call.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            result = result * 37 + (market != null ? market.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are shown, and replace(0, 2) turns the first ", " into the prefix.
        // For example, code "ABC" alone gives "FullID{code=ABC}", and no fields at all gives
        // "FullID{}".
        StringBuilder sb = new StringBuilder();
        if (exchange != null) sb.append(", exchange=").append(exchange);
        if (market != null) sb.append(", market=").append(market);
        if (code != null) sb.append(", code=").append(code);
        return sb.replace(0, 2, "FullID{").append('}').toString();
    }
}
