/*
 * Holds one pushed K-line update as an immutable protobuf message and converts it to and from the
 * wire format through the nested adapter. Decoding goes through the Builder: each recognised tag
 * sets one builder field, any other tag is kept as unknown bytes, and build() passes every field
 * to the constructor, which registers ADAPTER with the base class. encodedSize and encode must
 * list the same tags with the same adapters, because the size is worked out before any bytes are
 * written. A field that is never set stays null, since neither build nor decode reads the DEFAULT_
 * constants.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import market.info.FullId;
import okio.ByteString;
import quote.CfdData;
import quote.CryptosData;
import quote.KLineData2;
import quote.KlineType;
import quote.KnockDirection;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class KlPush extends Message<KlPush, KlPush.Builder> {
    public static final ProtoAdapter<KlPush> ADAPTER = new KlPushAdapter();
    public static final KlineType DEFAULT_TYPE = KlineType.KT_NONE;
    public static final KnockDirection DEFAULT_DIRECTION = KnockDirection.KD_NONE;
    public static final Integer DEFAULT_PRICE_BASE = 0;
    public static final Long DEFAULT_SEND_TIME = 0L;
    /**
     * Set from DEFAULT_SEND_TIME, which is declared just above and so already holds 0L; both
     * default times are therefore 0L, and changing the send default changes this one too.
     */
    public static final Long DEFAULT_QUOTE_TIME = KlPush.DEFAULT_SEND_TIME;
    public static final DataType DEFAULT_DATA_TYPE = DataType.Normal;

    /**
     * K线标识
     */
    public final FullId id;

    /**
     * 类型
     */
    public final KlineType type;

    /**
     * 方向
     */
    public final KnockDirection direction;

    /**
     * 价格基数
     */
    public final Integer priceBase;

    /**
     * 价格
     */
    public final KLineData2 data;

    /**
     * 服务器发送时间
     */
    public final Long sendTime;

    /**
     * 行情时间
     */
    public final Long quoteTime;

    /**
     * 数据类型
     */
    public final DataType dataType;

    /**
     * 加密货币私有数据
     */
    public final CryptosData cryptosData;

    /**
     * CFD私有数据
     */
    public final CfdData cfdData;

    /**
     * Parameter order must match the call in build(): sendTime and quoteTime are both Long, so
     * swapping them would compile and silently exchange the two times. unknownFields goes to the
     * base class, and encode writes those bytes out again after the known fields.
     */
    public KlPush(FullId id, KlineType type, KnockDirection direction, Integer priceBase, KLineData2 data, Long sendTime, Long quoteTime, DataType dataType, CryptosData cryptosData, CfdData cfdData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
        this.direction = direction;
        this.priceBase = priceBase;
        this.data = data;
        this.sendTime = sendTime;
        this.quoteTime = quoteTime;
        this.dataType = dataType;
        this.cryptosData = cryptosData;
        this.cfdData = cfdData;
    }

    @Override
    public Builder newBuilder() {
      // Copies each field reference and the unknown bytes into a fresh builder, so calling build()
      // on it with no changes gives a message equal to this one; redact relies on this copy.
      Builder builder = new Builder();
      builder.dataType = dataType;
      builder.type = type;
      builder.data = data;
      builder.cfdData = cfdData;
      builder.sendTime = sendTime;
      builder.direction = direction;
      builder.priceBase = priceBase;
      builder.cryptosData = cryptosData;
      builder.id = id;
      builder.quoteTime = quoteTime;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof KlPush) {
            KlPush push = (KlPush)other;
            // Null-safe comparison of every field, with the kept unknown bytes compared first; two
            // pushes that differ only in an unrecognised tag are therefore unequal.
            return this.unknownFields().equals(push.unknownFields()) && Internal.equals(this.id, push.id) && Internal.equals(this.type, push.type) && Internal.equals(this.direction, push.direction) && Internal.equals(this.priceBase, push.priceBase) && Internal.equals(this.data, push.data) && Internal.equals(this.sendTime, push.sendTime) && Internal.equals(this.quoteTime, push.quoteTime) && Internal.equals(this.dataType, push.dataType) && Internal.equals(this.cryptosData, push.cryptosData) && Internal.equals(this.cfdData, push.cfdData);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The base class's hashCode field is the cache, and 0 means not yet computed, so a message
        // whose hash really works out to 0 recomputes it on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with a null field adding
            // 0; e.g. with unknown-field hash h and only id set (hash a), the first two steps give
            // h*37 + a, and each later null field only multiplies the total by 37 again.
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.direction != null ? this.direction.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (this.data != null ? this.data.hashCode() : 0);
            result = result * 37 + (this.sendTime != null ? this.sendTime.hashCode() : 0);
            result = result * 37 + (this.quoteTime != null ? this.quoteTime.hashCode() : 0);
            result = result * 37 + (this.dataType != null ? this.dataType.hashCode() : 0);
            result = result * 37 + (this.cryptosData != null ? this.cryptosData.hashCode() : 0);
            result = result * 37 + (this.cfdData != null ? this.cfdData.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " so the first separator can be swapped
        // for the prefix below; null fields are left out entirely.
        StringBuilder builder = new StringBuilder();
        if(this.id != null) {
            builder.append(", id=");
            builder.append(this.id);
        }

        if(this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }

        if(this.direction != null) {
            builder.append(", direction=");
            builder.append(this.direction);
        }

        if(this.priceBase != null) {
            builder.append(", priceBase=");
            builder.append(this.priceBase);
        }

        if(this.data != null) {
            builder.append(", data=");
            builder.append(this.data);
        }

        if(this.sendTime != null) {
            builder.append(", sendTime=");
            builder.append(this.sendTime);
        }

        if(this.quoteTime != null) {
            builder.append(", quoteTime=");
            builder.append(this.quoteTime);
        }

        if(this.dataType != null) {
            builder.append(", dataType=");
            builder.append(this.dataType);
        }

        if(this.cryptosData != null) {
            builder.append(", cryptosData=");
            builder.append(this.cryptosData);
        }

        if(this.cfdData != null) {
            builder.append(", cfdData=");
            builder.append(this.cfdData);
        }

        // the leading ", " is replaced by the message name
        StringBuilder result = builder.replace(0, 2, "KLPush{");
        // With only priceBase=2 set, ", priceBase=2" becomes "KLPush{priceBase=2}"; with no field
        // set, replace on the empty builder clamps its end to 0 and just inserts the prefix, so
        // the result is "KLPush{}".
        result.append('}');
        return result.toString();
    }

    /**
     * LENGTH_DELIMITED makes a KlPush nested inside another message travel as a length-prefixed
     * field.
     */
    private static final class KlPushAdapter extends ProtoAdapter<KlPush> {
        public KlPushAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, KlPush.class);
        }

        @Override
        public int encodedSize(KlPush value) {
            // Sum of each field's tagged size; Wire's adapters give 0 for a null value, so absent
            // fields cost nothing, and the unknown bytes are counted at their raw length because
            // encode writes them unchanged.
            return FullId.ADAPTER.encodedSizeWithTag(1, value.id) + KlineType.codec.encodedSizeWithTag(2, value.type) + KnockDirection.ADAPTER.encodedSizeWithTag(3, value.direction) + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.priceBase) + KLineData2.ADAPTER.encodedSizeWithTag(6, value.data) + ProtoAdapter.UINT64.encodedSizeWithTag(7, value.sendTime) + ProtoAdapter.UINT64.encodedSizeWithTag(8, value.quoteTime) + DataType.ADAPTER.encodedSizeWithTag(9, value.dataType) + CryptosData.ADAPTER.encodedSizeWithTag(10, value.cryptosData) + CfdData.ADAPTER.encodedSizeWithTag(11, value.cfdData) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KlPush value) throws IOException {
            // Tags run 1, 2, 3 and then 5 to 11; no field uses tag 4, so a tag 4 in the input ends
            // up among the unknown bytes and is written back by writeBytes at the end.
            FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
            KlineType.codec.encodeWithTag(writer, 2, value.type);
            KnockDirection.ADAPTER.encodeWithTag(writer, 3, value.direction);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.priceBase);
            KLineData2.ADAPTER.encodeWithTag(writer, 6, value.data);
            // sendTime and quoteTime both go through the UINT64 adapter, so they share one wire
            // encoding.
            ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.sendTime);
            ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.quoteTime);
            DataType.ADAPTER.encodeWithTag(writer, 9, value.dataType);
            CryptosData.ADAPTER.encodeWithTag(writer, 10, value.cryptosData);
            CfdData.ADAPTER.encodeWithTag(writer, 11, value.cfdData);
            // Unknown bytes always come last, after every known tag, whatever their position in
            // the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public KlPush decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessageAndGetUnknownFields at the
            // end, which returns the bytes of every field skipped by readUnknownField.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, and only then is the
                // message built; a tag that appears twice has its setter called twice, so the last
                // value wins.
                if(tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.setId(FullId.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // An enum number with no matching constant does not fail decoding: the
                        // number is kept as an unknown VARINT field under the same tag and the
                        // field stays null, so re-encoding still carries the value. Tags 3 and 9
                        // use the same fallback.
                        try {
                            builder.setType(KlineType.codec.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 3:
                        try {
                            builder.setDirection(KnockDirection.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 5:
                        builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 6:
                        builder.setData(KLineData2.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.setSendTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 8:
                        builder.setQuoteTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 9:
                        try {
                            builder.setDataType(DataType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 10:
                        builder.setCryptosData(CryptosData.ADAPTER.decode(reader));
                        break;
                    case 11:
                        builder.setCfdData(CfdData.ADAPTER.decode(reader));
                        break;
                    default:
                        // Reached for tag 4 and any tag above 11; the field's bytes are skipped
                        // here and handed back later by endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
        }

      @Override
      public KlPush redact(KlPush value) {
        // Redaction only drops the unknown bytes; every known field is carried over unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable staging area used by decode and newBuilder; its fields are public, so they can be
     * set directly or through the chained setters, and nothing is checked before build().
     */
    public static final class Builder extends Message.Builder<KlPush, Builder> {
        public DataType dataType;
        public KlineType type;
        public KLineData2 data;
        public CfdData cfdData;
        public Long sendTime;
        public KnockDirection direction;
        public Integer priceBase;
        public CryptosData cryptosData;
        public FullId id;
        public Long quoteTime;

        public Builder setId(FullId id) {
            this.id = id;
            return this;
        }

        public KlPush build() {
            return new KlPush(this.id, this.type, this.direction, this.priceBase, this.data, this.sendTime, this.quoteTime, this.dataType, this.cryptosData, this.cfdData, this.buildUnknownFields());
        }

        public Builder setData(KLineData2 data) {
            this.data = data;
            return this;
        }

        public Builder setQuoteTime(Long quoteTime) {
            this.quoteTime = quoteTime;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setCfdData(CfdData cfdData) {
            this.cfdData = cfdData;
            return this;
        }

        public Builder setSendTime(Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder setCryptosData(CryptosData cryptosData) {
            this.cryptosData = cryptosData;
            return this;
        }

        public Builder setPriceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        public Builder setType(KlineType type) {
            this.type = type;
            return this;
        }

        public Builder setDirection(KnockDirection direction) {
            this.direction = direction;
            return this;
        }
    }
}
