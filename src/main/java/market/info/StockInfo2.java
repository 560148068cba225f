package market.info;

import common.Exchange;
import common.ListSector;
import java.io.IOException;
import java.util.List;

/**
 * 证券资料
 *
 */
public final class StockInfo2 extends dvy.znc_2<StockInfo2, StockInfo2.InfoBuilder> {
    /**
     * The constructor passes this adapter to super. It is the first static field, so it is
     * initialised before anything else in the class could build an instance.
     */
    public static final dvy.guh_2<StockInfo2> ADAPTER = new InfoAdapter();

    /**
     * The constructor and the builder never apply these defaults, so an unset field stays null.
     * Several defaults are chained: changing DEFAULT_INT also changes DEFAULT_SCM_TYPE,
     * DEFAULT_A_STOCK_FLAG and DEFAULT_HK_SECU_FLAG, and changing DEFAULT_FLAG also changes the
     * VCM, CAS and daily margin defaults.
     */
    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Type1 DEFAULT_TYPE1 = Type1.ST1_NONE;
    public static final Type2 DEFAULT_TYPE2 = Type2.ST2_NONE;
    public static final Type3 DEFAULT_TYPE3 = Type3.ST3_NONE;
    public static final ListingStatus DEFAULT_LIST_STATUS = ListingStatus.LS_NONE;
    public static final Integer DEFAULT_INT = 0;
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    public static final Boolean DEFAULT_VCM_FLAG = DEFAULT_FLAG;
    public static final Boolean DEFAULT_CAS_FLAG = DEFAULT_VCM_FLAG;
    public static final GreyFlag DEFAULT_GREY_FLAG = GreyFlag.GREY_NONE;
    public static final Stc DEFAULT_STC = Stc.STC_NONE;
    public static final ListSector DEFAULT_LIST_SECTOR = ListSector.LS_NONE;
    public static final Integer DEFAULT_SCM_TYPE = DEFAULT_INT;
    public static final Double DEFAULT_RATIO = 0.0;
    public static final Boolean DEFAULT_DAILY_MARGIN = DEFAULT_CAS_FLAG;
    /**
     * DEFAULT_GEARING follows DEFAULT_RATIO, so both are 0.0 unless DEFAULT_RATIO changes.
     */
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
    public final Integer scmType;
    public final Boolean vcmFlag;
    public final Boolean casFlag;
    public final Boolean shortSellFlag;
    /**
     * 暗盘交易资格
     */
    public final GreyFlag greyFlag;
    public final Stc stc;
    /**
     * 板块
     */
    public final ListSector listSector;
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
     * th.dpl_2.cav, and it is passed along with its field name.
     */
    public StockInfo2(InfoBuilder builder, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        name = builder.name;
        exchange = builder.exchange;
        type1 = builder.type1;
        type2 = builder.type2;
        type3 = builder.type3;
        listStatus = builder.listStatus;
        secuNames = th.dpl_2.cav("secuNames", builder.secuNames);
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
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockInfo2)) {
            return false;
        }
        StockInfo2 o = (StockInfo2) obj;
        // The value from dpl() is compared first, then each field in declaration order. A field
        // added to the class must also be added here, in hashCode and in toString. Otherwise two
        // instances that differ only in that field will still compare equal.
        return !dpl().equals(o.dpl()) ? false
                : !th.dpl_2.dpl(name, o.name) ? false
                : !th.dpl_2.dpl(exchange, o.exchange) ? false
                : !th.dpl_2.dpl(type1, o.type1) ? false
                : !th.dpl_2.dpl(type2, o.type2) ? false
                : !th.dpl_2.dpl(type3, o.type3) ? false
                : !th.dpl_2.dpl(listStatus, o.listStatus) ? false
                : !secuNames.equals(o.secuNames) ? false
                : !th.dpl_2.dpl(scmType, o.scmType) ? false
                : !th.dpl_2.dpl(vcmFlag, o.vcmFlag) ? false
                : !th.dpl_2.dpl(casFlag, o.casFlag) ? false
                : !th.dpl_2.dpl(shortSellFlag, o.shortSellFlag) ? false
                : !th.dpl_2.dpl(greyFlag, o.greyFlag) ? false
                : !th.dpl_2.dpl(stc, o.stc) ? false
                : !th.dpl_2.dpl(listSector, o.listSector) ? false
                : !th.dpl_2.dpl(margin, o.margin) ? false
                : !th.dpl_2.dpl(marginRatio, o.marginRatio) ? false
                : !th.dpl_2.dpl(dailyMargin, o.dailyMargin) ? false
                : !th.dpl_2.dpl(dailyMarginGearing, o.dailyMarginGearing) ? false
                : !th.dpl_2.dpl(aStockFlag, o.aStockFlag) ? false
                : !th.dpl_2.dpl(hkSecuFlag, o.hkSecuFlag) ? false
                : !th.dpl_2.dpl(stock, o.stock) ? false
                : !th.dpl_2.dpl(fund, o.fund) ? false
                : !th.dpl_2.dpl(bond, o.bond) ? false
                : !th.dpl_2.dpl(warrant, o.warrant) ? false
                : !th.dpl_2.dpl(index, o.index) ? false
                : !th.dpl_2.dpl(sector, o.sector) ? false
                : !th.dpl_2.dpl(option, o.option) ? false
                : !th.dpl_2.dpl(spreadTab, o.spreadTab) ? false
                : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in uqv, and 0 means not yet computed. A message whose hash really
        // works out to 0 is therefore recomputed on every call. The cache stays valid only because
        // every field is final and set once in the constructor.
        int result = uqv;
        if (result == 0) {
            result = dpl().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for a null field. For example, a running value of 1 and a name hashing to 5 give 1 *
            // 37 + 5 = 42. Overflow wraps around, as Java int arithmetic does.
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
            result = result * 37 + (type1 != null ? type1.hashCode() : 0);
            result = result * 37 + (type2 != null ? type2.hashCode() : 0);
            result = result * 37 + (type3 != null ? type3.hashCode() : 0);
            result = result * 37 + (listStatus != null ? listStatus.hashCode() : 0);
            // Unlike the other fields, secuNames has no null check here. It is taken as never
            // null, and equals and toString assume the same.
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
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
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
        // An empty list is left out of the text, the same way null fields are.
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

        // Every appended part starts with ", ", so replacing the first two characters turns the
        // leading separator into "Info{". A name of "A" alone gives ", name=A" and then
        // "Info{name=A}". If nothing is set, the builder is empty, the replace only inserts, and
        // the result is "Info{}".
        return builder.replace(0, 2, "Info{").append('}').toString();
    }

    /**
     * The adapter is created with dvy.dpl_2.LENGTH_DELIMITED and StockInfo2.class, and it handles
     * writing (znc), sizing (eo) and reading (dpl) of the message.
     */
    private static final class InfoAdapter extends dvy.guh_2<StockInfo2> {
        public InfoAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, StockInfo2.class);
        }

        @Override
        public void znc(dvy.ghi_2 writer, StockInfo2 value) throws IOException {
            // Field numbers 1 to 28 are the tags on the wire. Each field must use the same number
            // and adapter in znc, eo and dpl. Changing a number makes data written earlier decode
            // into a different field, or into none.
            ggg.pmq(writer, 1, value.name);
            Exchange.ADAPTER.pmq(writer, 2, value.exchange);
            Type1.ADAPTER.pmq(writer, 3, value.type1);
            Type2.ADAPTER.pmq(writer, 4, value.type2);
            Type3.ADAPTER.pmq(writer, 5, value.type3);
            ListingStatus.ADAPTER.pmq(writer, 6, value.listStatus);
            SecurityName.ADAPTER.vtn().pmq(writer, 7, value.secuNames);
            // Fields of the same Java type do not all share an adapter. scmType uses pmq, while
            // margin, aStockFlag and hkSecuFlag use guh, and the Boolean flags use eev. Keep each
            // field's adapter identical in all three methods.
            pmq.pmq(writer, 8, value.scmType);
            eev.pmq(writer, 9, value.vcmFlag);
            eev.pmq(writer, 10, value.casFlag);
            eev.pmq(writer, 11, value.shortSellFlag);
            GreyFlag.ADAPTER.pmq(writer, 12, value.greyFlag);
            Stc.ADAPTER.pmq(writer, 13, value.stc);
            ListSector.ADAPTER.pmq(writer, 14, value.listSector);
            guh.pmq(writer, 15, value.margin);
            vga.pmq(writer, 16, value.marginRatio);
            eev.pmq(writer, 17, value.dailyMargin);
            vga.pmq(writer, 18, value.dailyMarginGearing);
            guh.pmq(writer, 19, value.aStockFlag);
            guh.pmq(writer, 20, value.hkSecuFlag);
            Stock2.ADAPTER.pmq(writer, 21, value.stock);
            Fund.ADAPTER.pmq(writer, 22, value.fund);
            Bond.ADAPTER.pmq(writer, 23, value.bond);
            Warrant.ADAPTER.pmq(writer, 24, value.warrant);
            IndexInfo.ADAPTER.pmq(writer, 25, value.index);
            Sector.ADAPTER.pmq(writer, 26, value.sector);
            OptionInfo2.ADAPTER.pmq(writer, 27, value.option);
            ggg.pmq(writer, 28, value.spreadTab);
            // This is written after all known fields. eo counts it through value.dpl().ggg().
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(StockInfo2 value) {
            // The total must cover exactly what znc writes, term for term, with the same tags and
            // adapters. If a field is added to one method and not the other, the two will
            // disagree.
            return ggg.ghi(1, value.name)
                    + Exchange.ADAPTER.ghi(2, value.exchange)
                    + Type1.ADAPTER.ghi(3, value.type1)
                    + Type2.ADAPTER.ghi(4, value.type2)
                    + Type3.ADAPTER.ghi(5, value.type3)
                    + ListingStatus.ADAPTER.ghi(6, value.listStatus)
                    + SecurityName.ADAPTER.vtn().ghi(7, value.secuNames)
                    + pmq.ghi(8, value.scmType)
                    + eev.ghi(9, value.vcmFlag)
                    + eev.ghi(10, value.casFlag)
                    + eev.ghi(11, value.shortSellFlag)
                    + GreyFlag.ADAPTER.ghi(12, value.greyFlag)
                    + Stc.ADAPTER.ghi(13, value.stc)
                    + ListSector.ADAPTER.ghi(14, value.listSector)
                    + guh.ghi(15, value.margin)
                    + vga.ghi(16, value.marginRatio)
                    + eev.ghi(17, value.dailyMargin)
                    + vga.ghi(18, value.dailyMarginGearing)
                    + guh.ghi(19, value.aStockFlag)
                    + guh.ghi(20, value.hkSecuFlag)
                    + Stock2.ADAPTER.ghi(21, value.stock)
                    + Fund.ADAPTER.ghi(22, value.fund)
                    + Bond.ADAPTER.ghi(23, value.bond)
                    + Warrant.ADAPTER.ghi(24, value.warrant)
                    + IndexInfo.ADAPTER.ghi(25, value.index)
                    + Sector.ADAPTER.ghi(26, value.sector)
                    + OptionInfo2.ADAPTER.ghi(27, value.option)
                    + ggg.ghi(28, value.spreadTab)
                    + value.dpl().ggg();
        }

        @Override
        public StockInfo2 dpl(dvy.eo_2 reader) throws IOException {
            InfoBuilder builder = new InfoBuilder();
            long token = reader.znc();
            int tag;
            // Reading stops when reader.pmq() returns -1.
            while ((tag = reader.pmq()) != -1) {
                switch (tag) {
                    case 1:
                        builder.setName(ggg.dpl(reader));
                        break;
                    case 2:
                        // If an enum adapter throws dvy.guh_2.dpl_2, the field is left unset. The
                        // tag and e.clx, widened to long, are passed to builder.vtn as a VARINT,
                        // so decoding continues with the next tag instead of failing. Fields 3 to
                        // 6 and 12 to 14 repeat this handling.
                        try {
                            builder.setExchange(Exchange.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 3:
                        try {
                            builder.setType1(Type1.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 4:
                        try {
                            builder.setType2(Type2.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 5:
                        try {
                            builder.setType3(Type3.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 6:
                        try {
                            builder.setListStatus(ListingStatus.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 7:
                        // Field 7 is repeated: each occurrence is appended in arrival order, and
                        // duplicates are kept. Every other case overwrites through its setter, so
                        // the last occurrence of a single-valued field wins.
                        builder.secuNames.add(SecurityName.ADAPTER.dpl(reader));
                        break;
                    case 8:
                        builder.setScmType(pmq.dpl(reader));
                        break;
                    case 9:
                        builder.setVcmFlag(eev.dpl(reader));
                        break;
                    case 10:
                        builder.setCasFlag(eev.dpl(reader));
                        break;
                    case 11:
                        builder.setShortSellFlag(eev.dpl(reader));
                        break;
                    case 12:
                        try {
                            builder.setGreyFlag(GreyFlag.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 13:
                        try {
                            builder.setStc(Stc.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 14:
                        try {
                            builder.setListSector(ListSector.ADAPTER.dpl(reader));
                        } catch (dvy.guh_2.dpl_2 e) {
                            builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
                        }
                        break;
                    case 15:
                        builder.setMargin(guh.dpl(reader));
                        break;
                    case 16:
                        builder.setMarginRatio(vga.dpl(reader));
                        break;
                    case 17:
                        builder.setDailyMargin(eev.dpl(reader));
                        break;
                    case 18:
                        builder.setDailyMarginGearing(vga.dpl(reader));
                        break;
                    case 19:
                        builder.setAStockFlag(guh.dpl(reader));
                        break;
                    case 20:
                        builder.setHkSecuFlag(guh.dpl(reader));
                        break;
                    case 21:
                        // If a nested message arrives more than once, the later one replaces the
                        // earlier one whole, and their fields are not merged. The same holds for
                        // fields 22 to 27.
                        builder.setStock(Stock2.ADAPTER.dpl(reader));
                        break;
                    case 22:
                        builder.setFund(Fund.ADAPTER.dpl(reader));
                        break;
                    case 23:
                        builder.setBond(Bond.ADAPTER.dpl(reader));
                        break;
                    case 24:
                        builder.setWarrant(Warrant.ADAPTER.dpl(reader));
                        break;
                    case 25:
                        builder.setIndex(IndexInfo.ADAPTER.dpl(reader));
                        break;
                    case 26:
                        builder.setSector(Sector.ADAPTER.dpl(reader));
                        break;
                    case 27:
                        builder.setOption(OptionInfo2.ADAPTER.dpl(reader));
                        break;
                    case 28:
                        builder.setSpreadTab(ggg.dpl(reader));
                        break;
                    default:
                        // Any tag without a case here goes to reader.gfb. A new field therefore
                        // needs its own case here, as well as matching lines in znc and eo.
                        reader.gfb(tag);
                }
            }
            // This runs only after the loop ends. It uses the token that reader.znc() returned
            // before the first tag was read.
            builder.dpl(reader.eev(token));
            return builder.pmq();
        }
    }

    /**
     * The fields are public and can be set directly or through the setters, which return this for
     * chaining.
     */
    public static final class InfoBuilder extends dvy.znc_2.vtn_2<StockInfo2, InfoBuilder> {
        public String name;
        public Exchange exchange;
        public Type1 type1;
        public Type2 type2;
        public Type3 type3;
        public ListingStatus listStatus;
        /**
         * The list starts non-null so that decoding can append to it right away and the built
         * message always receives a list.
         */
        public List<SecurityName> secuNames = th.dpl_2.znc();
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
         * super.cav().
         */
        public StockInfo2 pmq() {
            return new StockInfo2(this, super.cav());
        }
    }
}
