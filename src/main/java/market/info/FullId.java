/*
 * Holds an identifier made of an exchange, a market and a code, and converts it to and from
 * protobuf bytes through the Wire library. Callers set fields on a Builder and call build(), or
 * use newBuilder() to copy a value and change it. The nested Adapter writes tags 1, 2 and 3 in
 * order, then any unknown bytes it kept. decode() reads those tags back into a Builder and keeps
 * enum numbers it cannot map as unknown fields. Equality and the cached hash cover the three
 * fields and the unknown bytes.
 */
package market.info;

import common.Exchange;
import common.Market;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class FullId extends Message<FullId, FullId.Builder> {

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

    /**
     * Each setter stores its argument without checks and returns the same builder, so calls can be
     * chained. Passing null clears the field.
     */
    public static final class Builder extends Message.Builder<FullId, Builder> {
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
         * No field is required. Any field left unset reaches the constructor as null. The unknown
         * bytes are those added through addUnknownField() or addUnknownFields(), as decode() and
         * newBuilder() do.
         */
        public FullId build() {
            return new FullId(
                    exchange,
                    market,
                    code,
                    super.buildUnknownFields());
        }
    }

    /**
     * Every constructor call hands this adapter to Message, so the base class serializes each
     * instance through Adapter.
     */
    public static final ProtoAdapter<FullId> ADAPTER = new Adapter();

    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Market DEFAULT_MARKET = Market.none;

    public FullId(Exchange exchange, Market market, String code, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.exchange = exchange;
        this.market = market;
        this.code = code;
    }

    /**
     * LENGTH_DELIMITED makes a nested FullId, such as the ones OptionInfo2 writes, go out as a
     * length prefix followed by its bytes.
     */
    private static final class Adapter extends ProtoAdapter<FullId> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FullId.class);
        }

        /**
         * Must sum the same three tags that encode() writes, plus the unknownFields() part, or the enclosing
         * length will be wrong.
         */
        @Override
        public int encodedSize(FullId value) {
            // As a worked case, a code of "ABC" adds 5 bytes on its own: one key byte, one length
            // byte and three UTF-8 bytes.
            return
                    (Exchange.ADAPTER.encodedSizeWithTag(1, value.exchange)) +
                            (Market.ADAPTER.encodedSizeWithTag(2, value.market)) +
                            (ProtoAdapter.STRING.encodedSizeWithTag(3, value.code)) +
                            value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FullId value) throws IOException {
            // The tags 1 to 3 here must match the case labels in decode() and the tags in
            // encodedSize(). The unknown bytes go last, so enum numbers kept by decode() are
            // written after the known fields.
            Exchange.ADAPTER.encodeWithTag(writer, 1, value.exchange);
            Market.ADAPTER.encodeWithTag(writer, 2, value.market);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * 未识别的枚举值作为未知字段保留
         */
        @Override
        public FullId decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reading stops when reader.nextTag() returns -1. A repeated tag keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.setExchange(Exchange.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // e.value is the raw number read from the wire. It is stored as a
                            // VARINT under the same tag, and exchange keeps any value set by an
                            // earlier tag 1, or stays null.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            builder.setMarket(Market.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.setCode(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // The reader keeps skipped fields and returns them from
                        // endMessageAndGetUnknownFields(), so they survive a decode followed by an
                        // encode.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // This must run after the loop, with the token from beginMessage(). It appends the
            // skipped fields after the enum numbers added inside the loop.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public FullId redact(FullId value) {
        // The copy keeps the three fields but drops all unknown bytes, including enum numbers that
        // decode() could not map.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override
    public Builder newBuilder() {
      // Copies the field references and the unknown bytes into a new builder, so changes to the
      // builder leave this instance as it is.
      Builder builder = new Builder();
      builder.exchange = exchange;
      builder.market = market;
      builder.code = code;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FullId)) return false;
        FullId o = (FullId) other;
        // The unknownFields() values take part in equality, so equal exchange, market and code alone are not
        // enough.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(exchange, o.exchange)
                && Internal.equals(market, o.market)
                && Internal.equals(code, o.code);
    }

    @Override
    public int hashCode() {
        // Cached in hashCode, and 0 means not computed yet, so a true hash of 0 is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            // When all three fields are null and h is the hash of unknownFields(), the result is
            // h*37*37*37.
            result = unknownFields().hashCode();
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            result = result * 37 + (market != null ? market.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each set field is written with a leading ", ", and replace(0, 2, ...) swaps the first of
        // these for "FullID{". With only exchange X set, the result is "FullID{exchange=X}". With
        // no field set, the empty builder becomes "FullID{}".
        StringBuilder sb = new StringBuilder();
        if (exchange != null) sb.append(", exchange=").append(exchange);
        if (market != null) sb.append(", market=").append(market);
        if (code != null) sb.append(", code=").append(code);
        return sb.replace(0, 2, "FullID{").append('}').toString();
    }
}
