/*
 * Defines an immutable protobuf message for one security record, together with the Wire adapter
 * that serializes it and the builder that assembles it. Values are set on an InfoBuilder, either
 * by callers or by InfoAdapter.decode reading tagged fields from a ProtoReader. build() then
 * passes the builder to the constructor, which copies the values into final fields.
 * InfoAdapter.encode and encodedSize walk the same 28 tags to write the message, and newBuilder
 * copies a message back into a builder for editing or for redact. Bytes under tags this class does
 * not handle, and enum numbers with no matching constant, are kept as unknown fields and written
 * back after the known fields.
 */
package market.info;

import common.Exchange;
import common.ListSector;
import java.io.IOException;
import java.util.List;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * 证券资料
 *
 */
public final class StockInfo2 extends Message<StockInfo2, StockInfo2.InfoBuilder> {
    /**
     * One shared adapter instance that every StockInfo2 hands to its superclass in the
     * constructor. The Message base class uses it to encode the instance.
     */
    public static final ProtoAdapter<StockInfo2> ADAPTER = new InfoAdapter();

    /**
     * Each enum default is the constant of that enum whose name ends in NONE. The numeric and
     * Boolean defaults below are zero, 0.0 and FALSE.
     */
    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Type1 DEFAULT_TYPE1 = Type1.ST1_NONE;
    public static final Type2 DEFAULT_TYPE2 = Type2.ST2_NONE;
    public static final Type3 DEFAULT_TYPE3 = Type3.ST3_NONE;
    public static final ListingStatus DEFAULT_LIST_STATUS = ListingStatus.LS_NONE;
    public static final Integer DEFAULT_INT = 0;
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    /**
     * These defaults are chained: DEFAULT_VCM_FLAG takes DEFAULT_FLAG (Boolean.FALSE),
     * DEFAULT_CAS_FLAG takes that, and DEFAULT_DAILY_MARGIN takes DEFAULT_CAS_FLAG, so all four
     * Boolean defaults are FALSE. Java rejects a simple-name forward reference in a static
     * initializer, so each constant must stay below the one it copies.
     */
    public static final Boolean DEFAULT_VCM_FLAG = DEFAULT_FLAG;
    public static final Boolean DEFAULT_CAS_FLAG = DEFAULT_VCM_FLAG;
    public static final GreyFlag DEFAULT_GREY_FLAG = GreyFlag.GREY_NONE;
    public static final Stc DEFAULT_STC = Stc.STC_NONE;
    public static final ListSector DEFAULT_LIST_SECTOR = ListSector.LS_NONE;
    /**
     * Same chaining for the integers: DEFAULT_INT is 0, DEFAULT_SCM_TYPE copies it,
     * DEFAULT_A_STOCK_FLAG copies that, and DEFAULT_HK_SECU_FLAG copies that in turn, so all are
     * 0. DEFAULT_GEARING likewise copies DEFAULT_RATIO, 0.0.
     */
    public static final Integer DEFAULT_SCM_TYPE = DEFAULT_INT;
    public static final Double DEFAULT_RATIO = 0.0;
    public static final Boolean DEFAULT_DAILY_MARGIN = DEFAULT_CAS_FLAG;
    public static final Double DEFAULT_GEARING = DEFAULT_RATIO;
    public static final Integer DEFAULT_A_STOCK_FLAG = DEFAULT_SCM_TYPE;
    public static final Integer DEFAULT_HK_SECU_FLAG = DEFAULT_A_STOCK_FLAG;


    /**
     * 全称
     */
    public final String name;
    /**
     * 市场
     */
    public final Exchange exchange;
    /**
     * 证券大类
     */
    public final Type1 type1;
    /**
     * 证券子类
     */
    public final Type2 type2;
    /**
     * 证券明细类别
     */
    public final Type3 type3;
    /**
     * 上市状态
     */
    public final ListingStatus listStatus;
    /**
     * 证券简称
     */
    public final List<SecurityName> secuNames;
    /**
     * Sent on tag 8 as UINT32. Like every boxed field here, null means the field is absent, so
     * encode writes nothing for it and toString leaves it out.
     */
    public final Integer scmType;
    /**
     * The three flags on tags 9 to 11 are encoded with BOOL. A null flag is absent, which is
     * distinct from an explicit FALSE.
     */
    public final Boolean vcmFlag;
    public final Boolean casFlag;
    public final Boolean shortSellFlag;
    /**
     * 暗盘交易资格
     */
    public final GreyFlag greyFlag;
    /**
     * Enum on tag 13. When decoding meets a number with no Stc constant, this stays null and the
     * raw number is kept among the unknown fields.
     */
    public final Stc stc;
    /**
     * 板块
     */
    public final ListSector listSector;
    /**
     * margin, aStockFlag and hkSecuFlag are signed INT32 on the wire, while marginRatio and
     * dailyMarginGearing are fixed 64-bit DOUBLE values.
     */
    public final Integer margin;
    public final Double marginRatio;
    public final Boolean dailyMargin;
    public final Double dailyMarginGearing;
    public final Integer aStockFlag;
    public final Integer hkSecuFlag;

    // 分大类
    // 股票
    public final Stock2 stock;
    // 基金
    public final Fund fund;
    // 债券
    public final Bond bond;
    // 权证
    public final Warrant warrant;
    // 指数
    public final IndexInfo index;
    // 板块
    public final Sector sector;
    // 期权
    public final OptionInfo2 option;

    // 点差表
    public final String spreadTab;

    /**
     * Every builder field is copied as it stands at this moment. Only secuNames goes through
     * Internal.immutableCopyOf, and it is passed along with its field name.
     */
    public StockInfo2(InfoBuilder builder, ByteString unknownFields) {
        // Must be the first statement. The adapter and the unknown-field bytes handed to the
        // superclass are what unknownFields(), equals, hashCode and encode read later.
        super(ADAPTER, unknownFields);
        name = builder.name;
        exchange = builder.exchange;
        type1 = builder.type1;
        type2 = builder.type2;
        type3 = builder.type3;
        listStatus = builder.listStatus;
        // The copy is unmodifiable, so later edits to builder.secuNames do not reach this message.
        // Code that needs to change the list has to go through newBuilder, which wraps it in a
        // fresh ArrayList.
        secuNames = Internal.immutableCopyOf("secuNames", builder.secuNames);
        scmType = builder.scmType;
        vcmFlag = builder.vcmFlag;
        casFlag = builder.casFlag;
        shortSellFlag = builder.shortSellFlag;
        greyFlag = builder.greyFlag;
        stc = builder.stc;
        listSector = builder.listSector;
        margin = builder.margin;
        marginRatio = builder.marginRatio;
        dailyMargin = builder.dailyMargin;
        dailyMarginGearing = builder.dailyMarginGearing;
        aStockFlag = builder.aStockFlag;
        hkSecuFlag = builder.hkSecuFlag;
        // The seven category sub-messages are copied independently of each other, so more than one
        // of them can be non-null in the same message.
        stock = builder.stock;
        fund = builder.fund;
        bond = builder.bond;
        warrant = builder.warrant;
        index = builder.index;
        sector = builder.sector;
        option = builder.option;
        spreadTab = builder.spreadTab;
    }

    @Override
    public InfoBuilder newBuilder() {
      // Produces a builder that, if built again unchanged, yields a message equal to this one,
      // because every field and the unknown bytes are copied over.
      InfoBuilder builder = new InfoBuilder();
      // A new ArrayList is needed because the message's own list is unmodifiable, and builder
      // users such as decode and redact change the list in place.
      builder.secuNames = new java.util.ArrayList<>(secuNames);
      builder.name = name;
      builder.exchange = exchange;
      builder.type1 = type1;
      builder.type2 = type2;
      builder.type3 = type3;
      builder.listStatus = listStatus;
      builder.scmType = scmType;
      builder.vcmFlag = vcmFlag;
      builder.casFlag = casFlag;
      builder.shortSellFlag = shortSellFlag;
      builder.greyFlag = greyFlag;
      builder.stc = stc;
      builder.listSector = listSector;
      builder.margin = margin;
      builder.marginRatio = marginRatio;
      builder.dailyMargin = dailyMargin;
      builder.dailyMarginGearing = dailyMarginGearing;
      builder.aStockFlag = aStockFlag;
      builder.hkSecuFlag = hkSecuFlag;
      builder.stock = stock;
      builder.fund = fund;
      builder.bond = bond;
      builder.warrant = warrant;
      builder.index = index;
      builder.sector = sector;
      builder.option = option;
      builder.spreadTab = spreadTab;
      // Carrying the unknown bytes over keeps data this class cannot interpret through a
      // newBuilder().build() round trip. redact clears them again afterwards.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // An identity shortcut that skips the field-by-field walk when an instance is compared
        // with itself.
        if (obj == this) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false here without a separate
        // check.
        if (!(obj instanceof StockInfo2)) {
            return false;
        }
        // Internal.equals accepts null on either side. secuNames is compared with plain equals
        // because the constructor always stores a list, never null.
        StockInfo2 o = (StockInfo2) obj;
        // The value from unknownFields() is compared first, then each field in declaration order. A field
        // added to the class must also be added here, in hashCode and in toString. Otherwise two
        // instances that differ only in that field will still compare equal.
        return !unknownFields().equals(o.unknownFields()) ? false
                : !Internal.equals(name, o.name) ? false
                : !Internal.equals(exchange, o.exchange) ? false
                : !Internal.equals(type1, o.type1) ? false
                : !Internal.equals(type2, o.type2) ? false
                : !Internal.equals(type3, o.type3) ? false
                : !Internal.equals(listStatus, o.listStatus) ? false
                : !secuNames.equals(o.secuNames) ? false
                : !Internal.equals(scmType, o.scmType) ? false
                : !Internal.equals(vcmFlag, o.vcmFlag) ? false
                : !Internal.equals(casFlag, o.casFlag) ? false
                : !Internal.equals(shortSellFlag, o.shortSellFlag) ? false
                : !Internal.equals(greyFlag, o.greyFlag) ? false
                : !Internal.equals(stc, o.stc) ? false
                : !Internal.equals(listSector, o.listSector) ? false
                : !Internal.equals(margin, o.margin) ? false
                : !Internal.equals(marginRatio, o.marginRatio) ? false
                : !Internal.equals(dailyMargin, o.dailyMargin) ? false
                : !Internal.equals(dailyMarginGearing, o.dailyMarginGearing) ? false
                : !Internal.equals(aStockFlag, o.aStockFlag) ? false
                : !Internal.equals(hkSecuFlag, o.hkSecuFlag) ? false
                : !Internal.equals(stock, o.stock) ? false
                : !Internal.equals(fund, o.fund) ? false
                : !Internal.equals(bond, o.bond) ? false
                : !Internal.equals(warrant, o.warrant) ? false
                : !Internal.equals(index, o.index) ? false
                : !Internal.equals(sector, o.sector) ? false
                : !Internal.equals(option, o.option) ? false
                : !Internal.equals(spreadTab, o.spreadTab) ? false
                : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in hashCode, and 0 means not yet computed. A message whose hash really
        // works out to 0 is therefore recomputed on every call. The cache stays valid only because
        // every field is final and set once in the constructor.
        int result = hashCode;
        // result is 0 either on the first call or when the real hash is 0; in both cases the fold
        // below runs.
        if (result == 0) {
            // The unknown bytes seed the hash, so two messages with the same known fields but
            // different unknown bytes usually hash differently, matching equals.
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null. Example:
            // seed 1, name hash 2, exchange null gives 1*37+2=39, then 39*37+0=1443. Because null
            // still multiplies, a value hashes differently depending on its position. int overflow
            // simply wraps.
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            result = result * 37 + (type1 != null ? type1.hashCode() : 0);
            result = result * 37 + (type2 != null ? type2.hashCode() : 0);
            result = result * 37 + (type3 != null ? type3.hashCode() : 0);
            result = result * 37 + (listStatus != null ? listStatus.hashCode() : 0);
            // No null check is needed, since secuNames is always a list. An empty list contributes
            // 1, the List contract's hash for no elements.
            result = result * 37 + secuNames.hashCode();
            result = result * 37 + (scmType != null ? scmType.hashCode() : 0);
            result = result * 37 + (vcmFlag != null ? vcmFlag.hashCode() : 0);
            result = result * 37 + (casFlag != null ? casFlag.hashCode() : 0);
            result = result * 37 + (shortSellFlag != null ? shortSellFlag.hashCode() : 0);
            result = result * 37 + (greyFlag != null ? greyFlag.hashCode() : 0);
            result = result * 37 + (stc != null ? stc.hashCode() : 0);
            result = result * 37 + (listSector != null ? listSector.hashCode() : 0);
            result = result * 37 + (margin != null ? margin.hashCode() : 0);
            result = result * 37 + (marginRatio != null ? marginRatio.hashCode() : 0);
            result = result * 37 + (dailyMargin != null ? dailyMargin.hashCode() : 0);
            result = result * 37 + (dailyMarginGearing != null ? dailyMarginGearing.hashCode() : 0);
            result = result * 37 + (aStockFlag != null ? aStockFlag.hashCode() : 0);
            result = result * 37 + (hkSecuFlag != null ? hkSecuFlag.hashCode() : 0);
            result = result * 37 + (stock != null ? stock.hashCode() : 0);
            result = result * 37 + (fund != null ? fund.hashCode() : 0);
            result = result * 37 + (bond != null ? bond.hashCode() : 0);
            result = result * 37 + (warrant != null ? warrant.hashCode() : 0);
            result = result * 37 + (index != null ? index.hashCode() : 0);
            result = result * 37 + (sector != null ? sector.hashCode() : 0);
            result = result * 37 + (option != null ? option.hashCode() : 0);
            result = result * 37 + (spreadTab != null ? spreadTab.hashCode() : 0);
            // Stored so that later calls return at the check above without walking the fields
            // again.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", " separator. The first separator is
        // swapped out at the end.
        StringBuilder builder = new StringBuilder();
        if (name != null) {
            builder.append(", name=").append(name);
        }
        if (exchange != null) {
            builder.append(", exchange=").append(exchange);
        }
        if (type1 != null) {
            builder.append(", type1=").append(type1);
        }
        if (type2 != null) {
            builder.append(", type2=").append(type2);
        }
        if (type3 != null) {
            builder.append(", type3=").append(type3);
        }
        if (listStatus != null) {
            builder.append(", listStatus=").append(listStatus);
        }
        // The list is never null, so emptiness is the test, and an empty list is left out just as
        // null fields are.
        if (!secuNames.isEmpty()) {
            builder.append(", secuNames=").append(secuNames);
        }
        if (scmType != null) {
            builder.append(", scmType=").append(scmType);
        }
        if (vcmFlag != null) {
            builder.append(", vcmFlag=").append(vcmFlag);
        }
        if (casFlag != null) {
            builder.append(", casFlag=").append(casFlag);
        }
        if (shortSellFlag != null) {
            builder.append(", shortSellFlag=").append(shortSellFlag);
        }
        if (greyFlag != null) {
            builder.append(", greyFlag=").append(greyFlag);
        }
        if (stc != null) {
            builder.append(", stc=").append(stc);
        }
        if (listSector != null) {
            builder.append(", listSector=").append(listSector);
        }
        if (margin != null) {
            builder.append(", margin=").append(margin);
        }
        if (marginRatio != null) {
            builder.append(", marginRatio=").append(marginRatio);
        }
        if (dailyMargin != null) {
            builder.append(", dailyMargin=").append(dailyMargin);
        }
        if (dailyMarginGearing != null) {
            builder.append(", dailyMarginGearing=").append(dailyMarginGearing);
        }
        if (aStockFlag != null) {
            builder.append(", aStockFlag=").append(aStockFlag);
        }
        if (hkSecuFlag != null) {
            builder.append(", hkSecuFlag=").append(hkSecuFlag);
        }
        if (stock != null) {
            builder.append(", stock=").append(stock);
        }
        if (fund != null) {
            builder.append(", fund=").append(fund);
        }
        if (bond != null) {
            builder.append(", bond=").append(bond);
        }
        if (warrant != null) {
            builder.append(", warrant=").append(warrant);
        }
        if (index != null) {
            builder.append(", index=").append(index);
        }
        if (sector != null) {
            builder.append(", sector=").append(sector);
        }
        if (option != null) {
            builder.append(", option=").append(option);
        }
        if (spreadTab != null) {
            builder.append(", spreadTab=").append(spreadTab);
        }

        // replace(0, 2, "Info{") turns the first ", " into the opening brace. Example: only name
        // "X" set gives ", name=X" and then "Info{name=X}". With nothing set the buffer is empty,
        // StringBuilder clamps the end index, and the result is "Info{}".
        return builder.replace(0, 2, "Info{").append('}').toString();
    }

    /**
     * The adapter is created with FieldEncoding.LENGTH_DELIMITED and StockInfo2.class, and it handles
     * writing (encode), sizing (encodedSize) and reading (decode) of the message.
     */
    private static final class InfoAdapter extends ProtoAdapter<StockInfo2> {
        public InfoAdapter() {
            // LENGTH_DELIMITED is how this message is framed when it is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, StockInfo2.class);
        }

        @Override
        public void encode(ProtoWriter writer, StockInfo2 value) throws IOException {
            // Field numbers 1 to 28 are the tags on the wire. Each field must use the same number
            // and adapter in encode, encodedSize and decode. Changing a number makes data written earlier decode
            // into a different field, or into none.
            STRING.encodeWithTag(writer, 1, value.name);
            // The enum adapters write the constant's number as a varint under the tag, the same
            // number decode turns back into a constant.
            Exchange.ADAPTER.encodeWithTag(writer, 2, value.exchange);
            Type1.ADAPTER.encodeWithTag(writer, 3, value.type1);
            Type2.ADAPTER.encodeWithTag(writer, 4, value.type2);
            Type3.ADAPTER.encodeWithTag(writer, 5, value.type3);
            ListingStatus.ADAPTER.encodeWithTag(writer, 6, value.listStatus);
            // asRepeated writes one tagged entry per list element, in list order. An empty list
            // writes nothing. decode rebuilds the list by appending one element each time tag 7
            // appears.
            SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.secuNames);
            // Fields of the same Java type do not all share an adapter. scmType uses UINT32, while
            // margin, aStockFlag and hkSecuFlag use INT32, and the Boolean flags use BOOL. Keep each
            // field's adapter identical in all three methods.
            UINT32.encodeWithTag(writer, 8, value.scmType);
            // A Boolean flag takes two bytes when set, one key byte and one varint byte holding 0
            // or 1.
            BOOL.encodeWithTag(writer, 9, value.vcmFlag);
            BOOL.encodeWithTag(writer, 10, value.casFlag);
            BOOL.encodeWithTag(writer, 11, value.shortSellFlag);
            GreyFlag.ADAPTER.encodeWithTag(writer, 12, value.greyFlag);
            Stc.ADAPTER.encodeWithTag(writer, 13, value.stc);
            ListSector.ADAPTER.encodeWithTag(writer, 14, value.listSector);
            // The key byte is (field << 3) | wire type. Field 15 as a varint gives 120, which
            // still fits in one byte. Under INT32 a negative margin is sign-extended and takes ten
            // varint bytes.
            INT32.encodeWithTag(writer, 15, value.margin);
            // From field 16 on, the key needs two bytes. For this fixed 64-bit field it is 16<<3|1
            // = 129, so a set marginRatio costs 2 + 8 = 10 bytes.
            DOUBLE.encodeWithTag(writer, 16, value.marginRatio);
            BOOL.encodeWithTag(writer, 17, value.dailyMargin);
            DOUBLE.encodeWithTag(writer, 18, value.dailyMarginGearing);
            INT32.encodeWithTag(writer, 19, value.aStockFlag);
            INT32.encodeWithTag(writer, 20, value.hkSecuFlag);
            // Each sub-message is written as a length prefix followed by its own encoding. The
            // sub-message's adapter supplies the length, so encodedSize must stay exact all the
            // way down.
            Stock2.ADAPTER.encodeWithTag(writer, 21, value.stock);
            Fund.ADAPTER.encodeWithTag(writer, 22, value.fund);
            Bond.ADAPTER.encodeWithTag(writer, 23, value.bond);
            Warrant.ADAPTER.encodeWithTag(writer, 24, value.warrant);
            IndexInfo.ADAPTER.encodeWithTag(writer, 25, value.index);
            Sector.ADAPTER.encodeWithTag(writer, 26, value.sector);
            OptionInfo2.ADAPTER.encodeWithTag(writer, 27, value.option);
            STRING.encodeWithTag(writer, 28, value.spreadTab);
            // This is written after all known fields. encodedSize counts it through value.unknownFields().size().
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(StockInfo2 value) {
            // The total must cover exactly what encode writes, term for term, with the same tags and
            // adapters. If a field is added to one method and not the other, the two will
            // disagree.
            return STRING.encodedSizeWithTag(1, value.name)
                    + Exchange.ADAPTER.encodedSizeWithTag(2, value.exchange)
                    + Type1.ADAPTER.encodedSizeWithTag(3, value.type1)
                    + Type2.ADAPTER.encodedSizeWithTag(4, value.type2)
                    + Type3.ADAPTER.encodedSizeWithTag(5, value.type3)
                    + ListingStatus.ADAPTER.encodedSizeWithTag(6, value.listStatus)
                    + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(7, value.secuNames)
                    + UINT32.encodedSizeWithTag(8, value.scmType)
                    + BOOL.encodedSizeWithTag(9, value.vcmFlag)
                    + BOOL.encodedSizeWithTag(10, value.casFlag)
                    + BOOL.encodedSizeWithTag(11, value.shortSellFlag)
                    + GreyFlag.ADAPTER.encodedSizeWithTag(12, value.greyFlag)
                    + Stc.ADAPTER.encodedSizeWithTag(13, value.stc)
                    + ListSector.ADAPTER.encodedSizeWithTag(14, value.listSector)
                    + INT32.encodedSizeWithTag(15, value.margin)
                    + DOUBLE.encodedSizeWithTag(16, value.marginRatio)
                    + BOOL.encodedSizeWithTag(17, value.dailyMargin)
                    + DOUBLE.encodedSizeWithTag(18, value.dailyMarginGearing)
                    + INT32.encodedSizeWithTag(19, value.aStockFlag)
                    + INT32.encodedSizeWithTag(20, value.hkSecuFlag)
                    + Stock2.ADAPTER.encodedSizeWithTag(21, value.stock)
                    + Fund.ADAPTER.encodedSizeWithTag(22, value.fund)
                    + Bond.ADAPTER.encodedSizeWithTag(23, value.bond)
                    + Warrant.ADAPTER.encodedSizeWithTag(24, value.warrant)
                    + IndexInfo.ADAPTER.encodedSizeWithTag(25, value.index)
                    + Sector.ADAPTER.encodedSizeWithTag(26, value.sector)
                    + OptionInfo2.ADAPTER.encodedSizeWithTag(27, value.option)
                    + STRING.encodedSizeWithTag(28, value.spreadTab)
                    + value.unknownFields().size();
        }

        @Override
        public StockInfo2 decode(ProtoReader reader) throws IOException {
            InfoBuilder builder = new InfoBuilder();
            // The token returned here is handed back to endMessageAndGetUnknownFields after the
            // loop, which both closes this message's bounds in the reader and collects the unknown
            // bytes it saw.
            long token = reader.beginMessage();
            int tag;
            // Reading stops when reader.nextTag() returns -1.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // A scalar tag that appears more than once is simply set again, so the
                        // last occurrence wins.
                        builder.setName(STRING.decode(reader));
                        break;
                    case 2:
                        // If an enum adapter throws ProtoAdapter.EnumConstantNotFoundException, the field is left unset. The
                        // tag and e.value, widened to long, are passed to builder.addUnknownField as a VARINT,
                        // so decoding continues with the next tag instead of failing. Fields 3 to
                        // 6 and 12 to 14 repeat this handling.
                        try {
                            builder.setExchange(Exchange.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The cast widens the enum's int to the long that a VARINT unknown
                            // field holds, so re-encoding writes the same number back under the
                            // same tag.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        try {
                            builder.setType1(Type1.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        try {
                            builder.setType2(Type2.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        try {
                            builder.setType3(Type3.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 6:
                        try {
                            builder.setListStatus(ListingStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 7:
                        // Appends rather than replaces, which is why the builder's list must be
                        // mutable and why repeated tag 7 entries accumulate.
                        builder.secuNames.add(SecurityName.ADAPTER.decode(reader));
                        break;
                    case 8:
                        // UINT32 comes back as a Java int, so a wire value at or above 2^31 shows
                        // up as a negative Integer. For example, 3000000000 reads as -1294967296.
                        builder.setScmType(UINT32.decode(reader));
                        break;
                    case 9:
                        builder.setVcmFlag(BOOL.decode(reader));
                        break;
                    case 10:
                        builder.setCasFlag(BOOL.decode(reader));
                        break;
                    case 11:
                        builder.setShortSellFlag(BOOL.decode(reader));
                        break;
                    case 12:
                        try {
                            builder.setGreyFlag(GreyFlag.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 13:
                        try {
                            builder.setStc(Stc.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 14:
                        try {
                            builder.setListSector(ListSector.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 15:
                        builder.setMargin(INT32.decode(reader));
                        break;
                    case 16:
                        builder.setMarginRatio(DOUBLE.decode(reader));
                        break;
                    case 17:
                        builder.setDailyMargin(BOOL.decode(reader));
                        break;
                    case 18:
                        builder.setDailyMarginGearing(DOUBLE.decode(reader));
                        break;
                    case 19:
                        builder.setAStockFlag(INT32.decode(reader));
                        break;
                    case 20:
                        builder.setHkSecuFlag(INT32.decode(reader));
                        break;
                    case 21:
                        // A second occurrence of tag 21 replaces the first Stock2 outright. The
                        // two are not merged. Tags 22 to 27 behave the same way.
                        builder.setStock(Stock2.ADAPTER.decode(reader));
                        break;
                    case 22:
                        builder.setFund(Fund.ADAPTER.decode(reader));
                        break;
                    case 23:
                        builder.setBond(Bond.ADAPTER.decode(reader));
                        break;
                    case 24:
                        builder.setWarrant(Warrant.ADAPTER.decode(reader));
                        break;
                    case 25:
                        builder.setIndex(IndexInfo.ADAPTER.decode(reader));
                        break;
                    case 26:
                        builder.setSector(Sector.ADAPTER.decode(reader));
                        break;
                    case 27:
                        builder.setOption(OptionInfo2.ADAPTER.decode(reader));
                        break;
                    case 28:
                        builder.setSpreadTab(STRING.decode(reader));
                        break;
                    default:
                        // Any tag without a case here goes to reader.readUnknownField. A new field therefore
                        // needs its own case here, as well as matching lines in encode and encodedSize.
                        reader.readUnknownField(tag);
                }
            }
            // This runs only after the loop ends. It uses the token that reader.beginMessage() returned
            // before the first tag was read.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() copies the builder's list into an unmodifiable one, so nothing the loop
            // appended can change afterwards.
            return builder.build();
        }

      @Override
      public StockInfo2 redact(StockInfo2 value) {
        // Starts from a full copy, so every field other than secuNames and the unknown bytes
        // passes through unchanged.
        InfoBuilder builder = value.newBuilder();
        // Each SecurityName in the list is replaced in place with the result of that type's own
        // redact.
        Internal.redactElements(builder.secuNames, SecurityName.ADAPTER);
        // Dropped because the unknown bytes are uninterpreted and so cannot be redacted field by
        // field.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart of StockInfo2. Fields are public and can be set directly or through the
     * chaining setters. Nothing is validated before build().
     */
    public static final class InfoBuilder extends Message.Builder<StockInfo2, InfoBuilder> {
        public String name;
        public Exchange exchange;
        public Type1 type1;
        public Type2 type2;
        public Type3 type3;
        public ListingStatus listStatus;
        /**
         * Starts as an empty mutable list so decode and redact can work on it in place. There is
         * no setter. Callers either add to it or assign a new list before build().
         */
        public List<SecurityName> secuNames = Internal.newMutableList();
        public Integer scmType;
        public Boolean vcmFlag;
        public Boolean casFlag;
        public Boolean shortSellFlag;
        public GreyFlag greyFlag;
        public Stc stc;
        public ListSector listSector;
        public Integer margin;
        public Double marginRatio;
        public Boolean dailyMargin;
        public Double dailyMarginGearing;
        public Integer aStockFlag;
        public Integer hkSecuFlag;
        public Stock2 stock;
        public Fund fund;
        public Bond bond;
        public Warrant warrant;
        public IndexInfo index;
        public Sector sector;
        public OptionInfo2 option;
        public String spreadTab;

        /**
         * Every setter stores the reference as given and returns this for chaining. Passing null
         * clears the field, so encode and toString skip it.
         */
        public InfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public InfoBuilder setExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        public InfoBuilder setType1(Type1 type1) {
            this.type1 = type1;
            return this;
        }

        public InfoBuilder setType2(Type2 type2) {
            this.type2 = type2;
            return this;
        }

        public InfoBuilder setType3(Type3 type3) {
            this.type3 = type3;
            return this;
        }

        public InfoBuilder setListStatus(ListingStatus listStatus) {
            this.listStatus = listStatus;
            return this;
        }

        /**
         * Stored as a signed Integer but encoded as UINT32, so -1 goes out as 4294967295 and comes
         * back from decode as -1.
         */
        public InfoBuilder setScmType(Integer scmType) {
            this.scmType = scmType;
            return this;
        }

        public InfoBuilder setVcmFlag(Boolean vcmFlag) {
            this.vcmFlag = vcmFlag;
            return this;
        }

        public InfoBuilder setCasFlag(Boolean casFlag) {
            this.casFlag = casFlag;
            return this;
        }

        public InfoBuilder setShortSellFlag(Boolean shortSellFlag) {
            this.shortSellFlag = shortSellFlag;
            return this;
        }

        public InfoBuilder setGreyFlag(GreyFlag greyFlag) {
            this.greyFlag = greyFlag;
            return this;
        }

        public InfoBuilder setStc(Stc stc) {
            this.stc = stc;
            return this;
        }

        public InfoBuilder setListSector(ListSector listSector) {
            this.listSector = listSector;
            return this;
        }

        public InfoBuilder setMargin(Integer margin) {
            this.margin = margin;
            return this;
        }

        public InfoBuilder setMarginRatio(Double marginRatio) {
            this.marginRatio = marginRatio;
            return this;
        }

        public InfoBuilder setDailyMargin(Boolean dailyMargin) {
            this.dailyMargin = dailyMargin;
            return this;
        }

        public InfoBuilder setDailyMarginGearing(Double dailyMarginGearing) {
            this.dailyMarginGearing = dailyMarginGearing;
            return this;
        }

        public InfoBuilder setAStockFlag(Integer aStockFlag) {
            this.aStockFlag = aStockFlag;
            return this;
        }

        public InfoBuilder setHkSecuFlag(Integer hkSecuFlag) {
            this.hkSecuFlag = hkSecuFlag;
            return this;
        }

        public InfoBuilder setStock(Stock2 stock) {
            this.stock = stock;
            return this;
        }

        public InfoBuilder setFund(Fund fund) {
            this.fund = fund;
            return this;
        }

        public InfoBuilder setBond(Bond bond) {
            this.bond = bond;
            return this;
        }

        public InfoBuilder setWarrant(Warrant warrant) {
            this.warrant = warrant;
            return this;
        }

        public InfoBuilder setIndex(IndexInfo index) {
            this.index = index;
            return this;
        }

        public InfoBuilder setSector(Sector sector) {
            this.sector = sector;
            return this;
        }

        public InfoBuilder setOption(OptionInfo2 option) {
            this.option = option;
            return this;
        }

        public InfoBuilder setSpreadTab(String spreadTab) {
            this.spreadTab = spreadTab;
            return this;
        }

        /**
         * Each call builds a new message from the builder's current field values together with
         * super.buildUnknownFields().
         */
        public StockInfo2 build() {
            return new StockInfo2(this, super.buildUnknownFields());
        }
    }
}
