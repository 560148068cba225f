/*
 * Carries one candlestick bar of quote data, fifteen optional whole numbers for time, prices,
 * volumes, change, turnover and volatility, and converts it to and from protobuf wire form.
 * Nothing here scales or converts the numbers. The nested adapter writes each non-null field under
 * its own tag with a fixed integer encoding and appends retained unknown bytes. Decode fills a
 * builder tag by tag and then builds the immutable bar. Changes go through newBuilder, setters and
 * build, and equality and hashing cover every field plus the unknown bytes.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import okio.ByteString;
import com.squareup.wire.internal.Internal;

/**
 * Every field is a boxed Long or Integer so that null can mean never set; nothing in this class
 * checks ranges or relations such as low not exceeding high.
 */
public final class KLineData2 extends Message<KLineData2, KLineData2.KLineDataBuilder> {
    /**
     * Each field has a fixed wire tag from 1 to 15. For every field, encode, encodedSize and decode in
     * KLineDataAdapter must use the same tag and the same ProtoAdapter member.
     */
    public static final ProtoAdapter<KLineData2> ADAPTER = new KLineDataAdapter();

    /**
     * Zero defaults of matching boxed type for each field; decode and build do not substitute
     * them, so a field absent on the wire is null rather than 0.
     */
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
     * Stores the fifteen values and the unknown bytes as given; the base Message keeps the adapter
     * and those bytes, and no argument is checked.
     */
    public KLineData2(Long latestTime, Long preClose, Long open, Long close, Long high, Long low, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, Integer turnoverRate, Long postVolume, Long postAmount, Long impliedVolatility, ByteString unknownFields) {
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
    public KLineDataBuilder newBuilder() {
      KLineDataBuilder builder = new KLineDataBuilder();
      builder.latestTime = latestTime;
      builder.preClose = preClose;
      builder.open = open;
      builder.close = close;
      builder.high = high;
      builder.low = low;
      builder.avg = avg;
      builder.volume = volume;
      builder.amount = amount;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.turnoverRate = turnoverRate;
      builder.postVolume = postVolume;
      builder.postAmount = postAmount;
      builder.impliedVolatility = impliedVolatility;
      // Copying the unknown bytes too means newBuilder().build() on an unmodified builder returns
      // a bar equal to this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KLineData2)) return false;
        KLineData2 o = (KLineData2) other;
        // unknownFields() is compared as well as the fields. Two bars with identical fields but different
        // unknownFields() are therefore unequal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(latestTime, o.latestTime) && Internal.equals(preClose, o.preClose) && Internal.equals(open, o.open) && Internal.equals(close, o.close) && Internal.equals(high, o.high) && Internal.equals(low, o.low) && Internal.equals(avg, o.avg) && Internal.equals(volume, o.volume) && Internal.equals(amount, o.amount) && Internal.equals(netchng, o.netchng) && Internal.equals(pctchng, o.pctchng) && Internal.equals(turnoverRate, o.turnoverRate) && Internal.equals(postVolume, o.postVolume) && Internal.equals(postAmount, o.postAmount) && Internal.equals(impliedVolatility, o.impliedVolatility);
    }

    @Override
    public int hashCode() {
        // hashCode caches the hash, and 0 means not yet computed. A bar whose hash works out to exactly
        // 0 is recomputed on every call. The cache stays valid because every field is final.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown bytes' hash, then for each field in declaration order
            // multiplies by 37 and adds that field's hash, 0 when null; int overflow wraps
            // silently, and reordering the lines changes the result.
            result = unknownFields().hashCode();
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
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, each after a comma and space that replace swaps for the
        // label. A bar with open 100 and close 105 prints KLineData{open=100, close=105}, and one
        // with no fields prints KLineData{}.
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
        return builder.replace(0, 2, "KLineData{").append('}').toString();
    }

    /**
     * Mutable holder for assembling a bar; fields are public, and the setters assign and return
     * the same builder for chaining, doing no conversion or checks.
     */
    public static final class KLineDataBuilder extends Message.Builder<KLineData2, KLineData2.KLineDataBuilder> {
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

        /**
         * Passes every field as is, so unset ones stay null, and includes the unknown bytes added
         * so far through addUnknownFields.
         */
        public KLineData2 build() {
            return new KLineData2(latestTime, preClose, open, close, high, low, avg, volume, amount, netchng, pctchng, turnoverRate, postVolume, postAmount, impliedVolatility, super.buildUnknownFields());
        }
    }

    private static final class KLineDataAdapter extends ProtoAdapter<KLineData2> {
        public KLineDataAdapter() {
            // LENGTH_DELIMITED means a parent message embeds a bar as a length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, KLineData2.class);
        }

        @Override
        public void encode(ProtoWriter writer, KLineData2 value) throws IOException {
            // encodeWithTag skips null values, so only set fields produce bytes. Tags 1 to 15 all
            // fit in a one-byte key, so each field costs a single byte before its varint.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            // INT64 writes a negative value as a ten-byte varint; a netchng of -5, for instance,
            // takes 1 key byte plus 10, 11 bytes in all.
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.preClose);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.open);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.close);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.high);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.low);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.avg);
            // latestTime, volume and postVolume use UINT64, which writes the Long's 64 bits as an
            // unsigned varint and reads the same bits back, so the Long is unchanged after a round
            // trip.
            ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.amount);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.netchng);
            // pctchng and turnoverRate are INT32; a negative Integer is sign-extended on the wire
            // and also takes ten bytes, while values 0 to 127 take one.
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.pctchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.turnoverRate);
            ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.postVolume);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.postAmount);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.impliedVolatility);
            // Unknown bytes follow the known fields verbatim, letting fields this type does not
            // define survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * With only latestTime 300 and volume 1 set and no unknown bytes, the size is 1 + 2 for
         * tag 1 plus 1 + 1 for tag 8, 5 bytes in all.
         */
        @Override
        public int encodedSize(KLineData2 value) {
            // Must list the same tags and the same ProtoAdapter members as encode. A field added to one
            // method and not the other makes the computed size disagree with what is actually
            // written.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.preClose)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.open)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.close)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.high)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.low)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.avg)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(8, value.volume)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.amount)
                    + ProtoAdapter.INT64.encodedSizeWithTag(10, value.netchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.pctchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.turnoverRate)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(13, value.postVolume)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.postAmount)
                    + ProtoAdapter.INT64.encodedSizeWithTag(15, value.impliedVolatility) + value.unknownFields().size();
        }

        @Override
        public KLineData2 decode(ProtoReader reader) throws IOException {
            // A fresh builder starts with every field null, so each tag read fills one field and
            // the rest stay null.
            KLineData2.KLineDataBuilder builder = new KLineData2.KLineDataBuilder();
            // The token is only consumed by reader.endMessageAndGetUnknownFields(token) after the loop. No early return may
            // skip that call.
            long token = reader.beginMessage();
            int tag;
            // Reads until reader.nextTag() returns -1. A tag seen twice keeps the later value, since
            // each setter overwrites. A tag that never appears leaves its field null.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // Each case uses the same ProtoAdapter member as encode for that tag, so a
                    // value written under tag 8 with UINT64 is read back by UINT64 into volume.
                    case 1: builder.setLatestTime(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.setPreClose(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.setOpen(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.setClose(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.setHigh(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.setLow(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.setAvg(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.setVolume(ProtoAdapter.UINT64.decode(reader)); break;
                    case 9: builder.setAmount(ProtoAdapter.INT64.decode(reader)); break;
                    case 10: builder.setNetchng(ProtoAdapter.INT64.decode(reader)); break;
                    case 11: builder.setPctchng(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.setTurnoverRate(ProtoAdapter.INT32.decode(reader)); break;
                    case 13: builder.setPostVolume(ProtoAdapter.UINT64.decode(reader)); break;
                    case 14: builder.setPostAmount(ProtoAdapter.INT64.decode(reader)); break;
                    case 15: builder.setImpliedVolatility(ProtoAdapter.INT64.decode(reader)); break;
                    // Any tag outside 1 to 15 is handed to reader.readUnknownField instead of failing the read.
                    default: reader.readUnknownField(tag); break;
                }
            }
            // The collected unknown bytes are attached before build so they are kept for
            // re-encoding and count in equals and hashCode.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public KLineData2 redact(KLineData2 value) {
        // redact copies all fifteen values through newBuilder and only removes the unknown bytes;
        // no numeric field is cleared.
        KLineDataBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
}
