/*
 * Holds twelve nullable fields and maps them to and from protobuf bytes through Wire. Four of the
 * fields are enums, five are integer numbers, two are FullId values and one is a nested
 * StockInfo2. The nested Adapter writes tags 1 to 12 and hands the nested values to FullId.ADAPTER
 * and StockInfo2.ADAPTER. decode() fills a Builder tag by tag and then calls build(), while
 * newBuilder() copies an instance back into a Builder so it can be changed. Equality and the
 * cached hash cover every field plus the unknown bytes.
 */
package market.info;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class OptionInfo2 extends Message<OptionInfo2, OptionInfo2.Builder> {
    /**
     * 币种
     */
    public final Currency currency;
    /**
     * 看涨/看跌标志
     *
     * @see OptionType
     */
    public final OptionType callPutFlag;
    /**
     * 合约大小
     */
    public final Integer contractSize;
    /**
     * 行权价
     */
    public final Long strikePrice;
    /**
     * 期权到期日
     */
    public final Long expDate;
    /**
     * 标的合约id
     */
    public final FullId underlyingId;
    /**
     * 标的合约信息
     *
     * @see StockInfo2
     */
    public final StockInfo2 underlyingInfo;

    /**
     * 行权方式
     *
     * @see ExerciseStyle
     */
    public final ExerciseStyle exerciseStyle;
    /**
     * 合约乘数
     */
    public final Integer multiplier;
    /**
     * 期权合约代码
     */
    public final FullId optionSymbol;

    /**
     * @see MaturityPeriodType
     */
    public final MaturityPeriodType maturityPeriodType;

    /**
     * 距离收盘时间(秒)
     */
    public final Integer aheadClosedTimeSec;

    /**
     * Setters store their argument without checks and return the builder for chaining. The public
     * members can also be assigned directly, as newBuilder() does.
     */
    public static final class Builder extends Message.Builder<OptionInfo2, Builder> {
        public Currency currency;
        public OptionType callPutFlag;
        public Integer contractSize;
        public Long strikePrice;
        public Long expDate;
        public FullId underlyingId;
        public StockInfo2 underlyingInfo;
        public ExerciseStyle exerciseStyle;
        public Integer multiplier;
        public FullId optionSymbol;
        public MaturityPeriodType maturityPeriodType;
        public Integer aheadClosedTimeSec;

        public Builder() {
        }

        /**
         * 币种
         */
        public Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        /**
         * 看涨/看跌标志
         *
         * @see OptionType
         */
        public Builder setCallPutFlag(OptionType callPutFlag) {
            this.callPutFlag = callPutFlag;
            return this;
        }

        /**
         * 合约大小
         */
        public Builder setContractSize(Integer contractSize) {
            this.contractSize = contractSize;
            return this;
        }

        /**
         * 行权价
         */
        public Builder setStrikePrice(Long strikePrice) {
            this.strikePrice = strikePrice;
            return this;
        }

        /**
         * 期权到期日
         */
        public Builder setExpDate(Long expDate) {
            this.expDate = expDate;
            return this;
        }

        /**
         * 标的合约id
         */
        public Builder setUnderlyingId(FullId underlyingId) {
            this.underlyingId = underlyingId;
            return this;
        }

        /**
         * 标的合约信息
         *
         * @see StockInfo2
         */
        public Builder setUnderlyingInfo(StockInfo2 underlyingInfo) {
            this.underlyingInfo = underlyingInfo;
            return this;
        }

        /**
         * 行权方式
         *
         * @see ExerciseStyle
         */
        public Builder setExerciseStyle(ExerciseStyle exerciseStyle) {
            this.exerciseStyle = exerciseStyle;
            return this;
        }

        /**
         * 合约乘数
         */
        public Builder setMultiplier(Integer multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        /**
         * 期权合约代码
         */
        public Builder setOptionSymbol(FullId optionSymbol) {
            this.optionSymbol = optionSymbol;
            return this;
        }

        /**
         * 到期周期类型
         */
        public Builder setMaturityPeriodType(MaturityPeriodType maturityPeriodType) {
            this.maturityPeriodType = maturityPeriodType;
            return this;
        }

        /**
         * 距离收盘时间(秒)
         */
        public Builder setAheadClosedTimeSec(Integer aheadClosedTimeSec) {
            this.aheadClosedTimeSec = aheadClosedTimeSec;
            return this;
        }

        /**
         * Unset fields reach the constructor as null, and no field is required.
         */
        public OptionInfo2 build() {
            return new OptionInfo2(
                    currency,
                    callPutFlag,
                    contractSize,
                    strikePrice,
                    expDate,
                    underlyingId,
                    underlyingInfo,
                    exerciseStyle,
                    multiplier,
                    optionSymbol,
                    maturityPeriodType,
                    aheadClosedTimeSec,
                    super.buildUnknownFields());
        }
    }

    /**
     * FullId.ADAPTER and StockInfo2.ADAPTER carry the nested values, so changes to those messages'
     * wire layout show up inside this one.
     */
    public static final ProtoAdapter<OptionInfo2> ADAPTER = new Adapter();

    public static final Currency DEFAULT_CURRENCY = Currency.OTH;
    public static final OptionType DEFAULT_CALL_PUT_FLAG = OptionType.All;
    public static final Integer DEFAULT_CONTRACT_SIZE = 0;
    public static final Long DEFAULT_STRIKE_PRICE = 0l;
    public static final Long DEFAULT_EXP_DATE = 0l;
    public static final ExerciseStyle DEFAULT_EXERCISE_STYLE = ExerciseStyle.EXER_NONE;
    public static final Integer DEFAULT_MULTIPLIER = 0;
    public static final MaturityPeriodType DEFAULT_MATURITY_PERIOD_TYPE = MaturityPeriodType.OPT_All;
    public static final Integer DEFAULT_AHEAD_CLOSED_TIME_SEC = 0;

    /**
     * Arguments follow tag order 1 to 12, with the unknown bytes last, and are stored as given.
     * The seventh argument fills underlyingInfo.
     */
    public OptionInfo2(Currency currency,
                      OptionType callPutFlag,
                      Integer contractSize,
                      Long strikePrice,
                      Long expDate,
                      FullId underlyingId,
                      StockInfo2 underlingInfo,
                      ExerciseStyle exerciseStyle,
                      Integer multiplier,
                      FullId optionSymbol,
                      MaturityPeriodType maturityPeriodType,
                      Integer aheadClosedTimeSec,
                      ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.currency = currency;
        this.callPutFlag = callPutFlag;
        this.contractSize = contractSize;
        this.strikePrice = strikePrice;
        this.expDate = expDate;
        this.underlyingId = underlyingId;
        this.underlyingInfo = underlingInfo;
        this.exerciseStyle = exerciseStyle;
        this.multiplier = multiplier;
        this.optionSymbol = optionSymbol;
        this.maturityPeriodType = maturityPeriodType;
        this.aheadClosedTimeSec = aheadClosedTimeSec;
    }

    /**
     * Declared LENGTH_DELIMITED, so when this message is nested it is written as a length prefix
     * followed by its bytes.
     */
    private static final class Adapter extends ProtoAdapter<OptionInfo2> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, OptionInfo2.class);
        }

        /**
         * Size must cover exactly the fields that encode() writes, with the same tags. If the two
         * drift apart, the length written for an enclosing message will not match the bytes that
         * follow it.
         */
        @Override
        public int encodedSize(OptionInfo2 value) {
            // Every tag here fits in a one-byte key. A strikePrice of 100 therefore adds 2 bytes,
            // while a negative strikePrice under INT64 takes a ten-byte varint and adds 11. Each
            // nested message adds a key byte, a length varint and its own encodedSize().
            return
                    (Currency.ADAPTER.encodedSizeWithTag(1, value.currency)) +
                    (OptionType.CONVERTER.encodedSizeWithTag(2, value.callPutFlag)) +
                    (ProtoAdapter.UINT32.encodedSizeWithTag(3, value.contractSize)) +
                    (ProtoAdapter.INT64.encodedSizeWithTag(4, value.strikePrice)) +
                    (ProtoAdapter.UINT64.encodedSizeWithTag(5, value.expDate)) +
                    (FullId.ADAPTER.encodedSizeWithTag(6, value.underlyingId)) +
                    (StockInfo2.ADAPTER.encodedSizeWithTag(7, value.underlyingInfo)) +
                    (ExerciseStyle.ADAPTER.encodedSizeWithTag(8, value.exerciseStyle)) +
                    (ProtoAdapter.UINT32.encodedSizeWithTag(9, value.multiplier)) +
                    (FullId.ADAPTER.encodedSizeWithTag(10, value.optionSymbol)) +
                    (MaturityPeriodType.ADAPTER.encodedSizeWithTag(11, value.maturityPeriodType)) +
                    (ProtoAdapter.UINT32.encodedSizeWithTag(12, value.aheadClosedTimeSec)) +
                    value.unknownFields().size();
        }

        /**
         * Fields are written in tag order 1 to 12, and the unknownFields() part goes last. The tag numbers
         * are shared with every reader of this message, so existing ones must not be renumbered or
         * reused.
         */
        @Override
        public void encode(ProtoWriter writer, OptionInfo2 value) throws IOException {
            Currency.ADAPTER.encodeWithTag(writer, 1, value.currency);
            OptionType.CONVERTER.encodeWithTag(writer, 2, value.callPutFlag);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.contractSize);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.strikePrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.expDate);
            // The nested adapters write each nested message as a length-delimited field, and the
            // length prefix comes from that message's own encodedSize().
            FullId.ADAPTER.encodeWithTag(writer, 6, value.underlyingId);
            StockInfo2.ADAPTER.encodeWithTag(writer, 7, value.underlyingInfo);
            ExerciseStyle.ADAPTER.encodeWithTag(writer, 8, value.exerciseStyle);
            ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.multiplier);
            FullId.ADAPTER.encodeWithTag(writer, 10, value.optionSymbol);
            MaturityPeriodType.ADAPTER.encodeWithTag(writer, 11, value.maturityPeriodType);
            ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.aheadClosedTimeSec);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * 未识别的枚举值作为未知字段保留
         */
        @Override
        public OptionInfo2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from reader.beginMessage() is handed back to reader.endMessageAndGetUnknownFields() after the loop. The loop
            // ends when reader.nextTag() returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.setCurrency(Currency.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The raw number is kept under tag 1 as a VARINT, and currency keeps
                            // any value from an earlier tag 1, or stays null. encode() later
                            // writes that number after the twelve known fields.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            // OptionType.CONVERTER is also used in encode() and encodedSize(), so
                            // all three places must change together.
                            builder.setCallPutFlag(OptionType.CONVERTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // UINT32 is read into a signed Integer. A wire value above 2147483647
                        // therefore comes back negative; for example, 4294967295 becomes -1. The
                        // same holds for tags 9 and 12.
                        builder.setContractSize(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.setStrikePrice(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come
                        // back negative.
                        builder.setExpDate(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 6:
                        // A second tag 6 replaces the earlier FullId whole, without merging the
                        // two. The nested decode reads only that field's length-delimited bytes.
                        builder.setUnderlyingId(FullId.ADAPTER.decode(reader));
                        break;
                    case 7:
                        // Unknown fields inside the nested value stay in that value and are not
                        // added to this message's unknownFields().
                        builder.setUnderlyingInfo(StockInfo2.ADAPTER.decode(reader));
                        break;
                    case 8:
                        try {
                            builder.setExerciseStyle(ExerciseStyle.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 9:
                        builder.setMultiplier(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 10:
                        // Tag 10 is read by the same adapter as tag 6. Swapping the two tag
                        // numbers would exchange underlyingId and optionSymbol for every reader
                        // without any error.
                        builder.setOptionSymbol(FullId.ADAPTER.decode(reader));
                        break;
                    case 11:
                        try {
                            builder.setMaturityPeriodType(MaturityPeriodType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 12:
                        builder.setAheadClosedTimeSec(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 12 go to reader.readUnknownField() so that decoding can carry on
                        // past them.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // Appends the fields skipped by readUnknownField() after any enum numbers added inside
            // the loop.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public OptionInfo2 redact(OptionInfo2 value) {
        // Drops only this message's own unknown bytes. underlyingId, underlyingInfo and
        // optionSymbol are carried over as the same references, so their inner unknown fields
        // remain.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override
    public Builder newBuilder() {
      // Copies every field and the unknown bytes, so calling build() on an unchanged builder gives
      // a value equal to this one.
      Builder builder = new Builder();
      builder.currency = currency;
      builder.callPutFlag = callPutFlag;
      builder.contractSize = contractSize;
      builder.strikePrice = strikePrice;
      builder.expDate = expDate;
      builder.underlyingId = underlyingId;
      builder.underlyingInfo = underlyingInfo;
      builder.exerciseStyle = exerciseStyle;
      builder.multiplier = multiplier;
      builder.optionSymbol = optionSymbol;
      builder.maturityPeriodType = maturityPeriodType;
      builder.aheadClosedTimeSec = aheadClosedTimeSec;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OptionInfo2)) return false;
        // Nested FullId values are compared with FullId.equals(), which also counts their unknown
        // bytes.
        OptionInfo2 o = (OptionInfo2) other;
        // The unknownFields() values are compared first. Two instances with equal fields but different unknownFields()
        // values are therefore not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(currency, o.currency)
                && Internal.equals(callPutFlag, o.callPutFlag)
                && Internal.equals(contractSize, o.contractSize)
                && Internal.equals(strikePrice, o.strikePrice)
                && Internal.equals(expDate, o.expDate)
                && Internal.equals(underlyingId, o.underlyingId)
                && Internal.equals(underlyingInfo, o.underlyingInfo)
                && Internal.equals(exerciseStyle, o.exerciseStyle)
                && Internal.equals(multiplier, o.multiplier)
                && Internal.equals(optionSymbol, o.optionSymbol)
                && Internal.equals(maturityPeriodType, o.maturityPeriodType)
                && Internal.equals(aheadClosedTimeSec, o.aheadClosedTimeSec);
    }

    @Override
    public int hashCode() {
        // The hash is cached in hashCode, where 0 means not computed yet. A hash that really works out
        // to 0 is recomputed on every call. The cache is valid because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, with unknownFields() hash h, currency hash c and all later fields null, the
            // result is (h*37 + c) * 37^11. Changing the field order changes every hash.
            result = result * 37 + (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (callPutFlag != null ? callPutFlag.hashCode() : 0);
            result = result * 37 + (contractSize != null ? contractSize.hashCode() : 0);
            result = result * 37 + (strikePrice != null ? strikePrice.hashCode() : 0);
            result = result * 37 + (expDate != null ? expDate.hashCode() : 0);
            result = result * 37 + (underlyingId != null ? underlyingId.hashCode() : 0);
            result = result * 37 + (underlyingInfo != null ? underlyingInfo.hashCode() : 0);
            result = result * 37 + (exerciseStyle != null ? exerciseStyle.hashCode() : 0);
            result = result * 37 + (multiplier != null ? multiplier.hashCode() : 0);
            result = result * 37 + (optionSymbol != null ? optionSymbol.hashCode() : 0);
            result = result * 37 + (maturityPeriodType != null ? maturityPeriodType.hashCode() : 0);
            result = result * 37 + (aheadClosedTimeSec != null ? aheadClosedTimeSec.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each set field adds a ", name=value" piece, and the leading ", " is then replaced with
        // "OptionInfo{". With only multiplier 10 set, the result is "OptionInfo{multiplier=10}".
        // underlyingId and underlyingInfo print under the labels underlingID and underlingInfo.
        StringBuilder sb = new StringBuilder();
        if (currency != null) sb.append(", currency=").append(currency);
        if (callPutFlag != null) sb.append(", callPutFlag=").append(callPutFlag);
        if (contractSize != null) sb.append(", contractSize=").append(contractSize);
        if (strikePrice != null) sb.append(", strikePrice=").append(strikePrice);
        if (expDate != null) sb.append(", expDate=").append(expDate);
        if (underlyingId != null) sb.append(", underlingID=").append(underlyingId);
        if (underlyingInfo != null) sb.append(", underlingInfo=").append(underlyingInfo);
        if (exerciseStyle != null) sb.append(", exerciseStyle=").append(exerciseStyle);
        if (multiplier != null) sb.append(", multiplier=").append(multiplier);
        if (optionSymbol != null) sb.append(", optionSymbol=").append(optionSymbol);
        if (maturityPeriodType != null) sb.append(", maturityPeriodType=").append(maturityPeriodType);
        if (aheadClosedTimeSec != null) sb.append(", aheadClosedTimeSec=").append(aheadClosedTimeSec);
        return sb.replace(0, 2, "OptionInfo{").append('}').toString();
    }
}
