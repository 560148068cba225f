/*
 * Holds static attributes of one security: name, pinyin, type codes, exchange, trading and
 * grey-market flags, margin and short-selling figures, and a nested BaseInfo. Callers fill it
 * through plain setters and read it through getters. It implements Parcelable: writeToParcel
 * flattens it into a Parcel, and CREATOR rebuilds it through the protected Parcel constructor,
 * which must read the fields in exactly the order they were written. Only getSupportGreyMarkets
 * changes its value on the way out; every other getter returns its field unchanged.
 */
package com.yx.quote.domainmodel.model.secu;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.quote.domainmodel.base.DomainModelObject;
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;

public class SecuInfo extends DomainModelObject implements Parcelable {

    /**
     * The no-argument constructor leaves numeric fields at 0, flags false and info null, while
     * name and pinyin start as empty strings, so getName and getPinyin return non-null values
     * until a setter stores something else.
     */
    public SecuInfo() {
    }

    protected String name = "";
    protected String pinyin = "";
    protected int type1;
    protected int type2;
    protected int type3;
    protected int typeTip;
    protected int scm_type;
    protected int exchange;
    protected boolean cas_flag;
    protected boolean vcm_flag;
    protected boolean short_sell_flag;
    protected int grey_flag;//是否支持暗盘交易  0:不支持 1:支持
    protected int supportGreyMarkets;//支持的暗盘，非0即为支持
    protected int greyStyle;
    protected int greyTradingMarkets;
    protected int stc;
    protected int listedSector;//上市板块
    protected int list_status;//证券是否上市状态
    protected int margin;
    protected double marginRatio;
    protected int otcAdrTradingType;
    protected boolean dailyMargin;//是否支持保证金日内交易
    protected int dailyMarginGearing;
    protected boolean shortSelling;//是否支持卖空
    protected double shortRate;//卖空保证金比例
    protected double shortFeeRate;// 费率
    protected long shortMaxAvailable;//已开通卖空可用数量
    protected BaseInfo info;
    protected int aStockFlag; //港股股票互通标示
    protected boolean fractionalTrade; //是否支持零股逐股买
    protected boolean autoInvestment;//是否支持定投

    public int getDailyMarginGearing() {
        return dailyMarginGearing;
    }

    public int getExchange() {
        return exchange;
    }

    public int getGreyStyle() {
        return greyStyle;
    }

    /**
     * 获取港美股 支持暗盘交易的 市场ID
     *
     * @return marketId
     */
    public int getGreyTradingMarkets() {
        return greyTradingMarkets;
    }

    public int getGrey_flag() {
        return grey_flag;
    }

    public BaseInfo getInfo() {
        return info;
    }

    public int getList_status() {
        return list_status;
    }

    public int getListedSector() {
        return listedSector;
    }

    public int getMargin() {
        return margin;
    }

    public double getMarginRatio() {
        return marginRatio;
    }

    public String getName() {
        return name;
    }

    public int getOtcAdrTradingType() {
        return otcAdrTradingType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getScm_type() {
        return scm_type;
    }

    public double getShortFeeRate() {
        return shortFeeRate;
    }

    public long getShortMaxAvailable() {
        return shortMaxAvailable;
    }

    public double getShortRate() {
        return shortRate;
    }

    public int getStc() {
        return stc;
    }

    /**
     * The getter and setter names drop the leading "a" of the field they use, aStockFlag.
     */
    public int getStockFlag() {
        return aStockFlag;
    }

    /**
     * Any nonzero stored value comes back as 1, so callers see only 0 or 1. For example,
     * setSupportGreyMarkets(6) then getSupportGreyMarkets() returns 1. writeToParcel writes the
     * raw stored value, not this collapsed one.
     */
    public int getSupportGreyMarkets() {
        return supportGreyMarkets == 0 ? 0 : 1;
    }

    public int getType1() {
        return type1;
    }

    public int getType2() {
        return type2;
    }

    public int getType3() {
        return type3;
    }

    public int getTypeTip() {
        return typeTip;
    }

    public boolean isAutoInvestment() {
        return autoInvestment;
    }

    public boolean isCas_flag() {
        return cas_flag;
    }

    public boolean isDailyMargin() {
        return dailyMargin;
    }

    public boolean isFractionalTrade() {
        return fractionalTrade;
    }

    public boolean isShortSelling() {
        return shortSelling;
    }

    public boolean isShort_sell_flag() {
        return short_sell_flag;
    }

    public boolean isVcm_flag() {
        return vcm_flag;
    }

    public void setAutoInvestment(boolean autoInvestment) {
        this.autoInvestment = autoInvestment;
    }

    public void setCas_flag(boolean cas_flag) {
        this.cas_flag = cas_flag;
    }

    public void setDailyMargin(boolean dailyMargin) {
        this.dailyMargin = dailyMargin;
    }

    public void setDailyMarginGearing(int dailyMarginGearing) {
        this.dailyMarginGearing = dailyMarginGearing;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public void setFractionalTrade(boolean fractionalTrade) {
        this.fractionalTrade = fractionalTrade;
    }

    public void setGreyStyle(int greyStyle) {
        this.greyStyle = greyStyle;
    }

    /**
     * 设置港美股 支持暗盘交易的 市场ID
     */
    public void setGreyTradingMarkets(int greyTradingMarkets) {
        this.greyTradingMarkets = greyTradingMarkets;
    }

    public void setGrey_flag(int grey_flag) {
        this.grey_flag = grey_flag;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public void setList_status(int list_status) {
        this.list_status = list_status;
    }

    public void setListedSector(int listedSector) {
        this.listedSector = listedSector;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setMarginRatio(double marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtcAdrTradingType(int otcAdrTradingType) {
        this.otcAdrTradingType = otcAdrTradingType;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setScm_type(int scm_type) {
        this.scm_type = scm_type;
    }

    public void setShortFeeRate(double shortFeeRate) {
        this.shortFeeRate = shortFeeRate;
    }

    public void setShortMaxAvailable(long shortMaxAvailable) {
        this.shortMaxAvailable = shortMaxAvailable;
    }

    public void setShortRate(double shortRate) {
        this.shortRate = shortRate;
    }

    public void setShortSelling(boolean shortSelling) {
        this.shortSelling = shortSelling;
    }

    public void setShort_sell_flag(boolean short_sell_flag) {
        this.short_sell_flag = short_sell_flag;
    }

    public void setStc(int stc) {
        this.stc = stc;
    }

    public void setStockFlag(int aStockFlag) {
        this.aStockFlag = aStockFlag;
    }

    /**
     * The value is stored as given; it is reduced to 0 or 1 only when read through
     * getSupportGreyMarkets.
     */
    public void setSupportGreyMarkets(int supportGreyMarkets) {
        this.supportGreyMarkets = supportGreyMarkets;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }

    public void setTypeTip(int typeTip) {
        this.typeTip = typeTip;
    }

    public void setVcm_flag(boolean vcm_flag) {
        this.vcm_flag = vcm_flag;
    }

    @Override
    public String toString() {
        // Prints only the name, pinyin, type, exchange and info fields; the flags and the margin
        // and short-selling figures are left out.
        return "SecuInfo{" +
                "name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", type1=" + type1 +
                ", type2=" + type2 +
                ", type3=" + type3 +
                ", typeTip=" + typeTip +
                ", connect_type=" + scm_type +
                ", exchange=" + exchange +
                ", info=" + info +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor, the only case the
        // Parcelable contract marks with a nonzero value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed sequence that the Parcel constructor reads back in the
        // same sequence. Adding, removing or reordering a write here needs the matching change
        // there. Otherwise every later read takes the wrong bytes and the object is rebuilt with
        // shifted values.
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeInt(this.type1);
        dest.writeInt(this.type2);
        dest.writeInt(this.type3);
        dest.writeInt(this.typeTip);
        dest.writeInt(this.scm_type);
        dest.writeInt(this.exchange);
        // Booleans travel as int 1 or 0, and the reader treats a field as true only when the int
        // equals 1.
        dest.writeInt(cas_flag ? 1 : 0);
        dest.writeInt(vcm_flag ? 1 : 0);
        dest.writeInt(short_sell_flag ? 1 : 0);
        dest.writeInt(this.grey_flag);
        dest.writeInt(supportGreyMarkets);
        dest.writeInt(stc);
        dest.writeInt(listedSector);
        dest.writeInt(list_status);
        dest.writeInt(margin);
        dest.writeDouble(marginRatio);
        dest.writeInt(otcAdrTradingType);
        dest.writeInt(dailyMargin ? 1 : 0);
        dest.writeInt(dailyMarginGearing);
        // aStockFlag sits between dailyMarginGearing and shortSelling rather than in declaration
        // order, and the reader takes it from the same position.
        dest.writeInt(aStockFlag);
        dest.writeInt(shortSelling ? 1 : 0);
        dest.writeDouble(shortRate);
        dest.writeDouble(shortFeeRate);
        dest.writeLong(shortMaxAvailable);
        dest.writeInt(fractionalTrade ? 1 : 0);
        dest.writeInt(autoInvestment ? 1 : 0);
        // info goes last as a nested Parcelable and receives the caller's flags; writeParcelable
        // also accepts a null info, which readParcelable later returns as null.
        dest.writeParcelable(this.info, flags);
    }

    /**
     * Rebuilds an instance only from a parcel produced by writeToParcel. It is protected, so
     * subclasses can reuse it from their own Parcel constructors.
     */
    protected SecuInfo(Parcel in) {
        this.name = in.readString();
        this.pinyin = in.readString();
        this.type1 = in.readInt();
        this.type2 = in.readInt();
        this.type3 = in.readInt();
        this.typeTip = in.readInt();
        this.scm_type = in.readInt();
        this.exchange = in.readInt();
        this.cas_flag = in.readInt() == 1;
        this.vcm_flag = in.readInt() == 1;
        this.short_sell_flag = in.readInt() == 1;
        this.grey_flag = in.readInt();
        supportGreyMarkets = in.readInt();
        this.stc = in.readInt();
        this.listedSector = in.readInt();
        this.list_status = in.readInt();
        this.margin = in.readInt();
        this.marginRatio = in.readDouble();
        this.otcAdrTradingType = in.readInt();
        this.dailyMargin = in.readInt() == 1;
        this.dailyMarginGearing = in.readInt();
        this.aStockFlag = in.readInt();
        this.shortSelling = in.readInt() == 1;
        this.shortRate = in.readDouble();
        this.shortFeeRate = in.readDouble();
        this.shortMaxAvailable = in.readLong();
        this.fractionalTrade = in.readInt() == 1;
        this.autoInvestment = in.readInt() == 1;
        // readParcelable uses the class loader that loaded BaseInfo to resolve the class name that
        // writeParcelable stored for info.
        this.info = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild SecuInfo objects from
     * a parcel. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of null slots.
     */
    public static final Creator<SecuInfo> CREATOR = new Creator<SecuInfo>() {
        @Override
        public SecuInfo createFromParcel(Parcel source) {
            return new SecuInfo(source);
        }

        @Override
        public SecuInfo[] newArray(int size) {
            return new SecuInfo[size];
        }
    };
}
