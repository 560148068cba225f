/*
 * Identifies a security by market and code and classifies it in three ways. Market tests compare
 * the market string, kind tests read the type1 and type3 numbers, and flag tests mask bits of
 * scm_type, stc and supportGreyMarkets, which are inherited from SecuID. Ids such as "hk00700" are
 * split by matching the MARKETS prefixes in order. The InfoAdapter reads the JSON "info" object
 * only after market and type1 are set, so infoClass can pick the matching BaseInfo subclass. The
 * extra Parcel values follow the SecuID part and must stay in the order the Parcel constructor
 * reads them.
 */
package com.yx.quote.domainmodel.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo;
import com.yx.quote.domainmodel.model.secu.info.FundInfo;
import com.yx.quote.domainmodel.model.secu.info.OptionInfo;
import com.yx.quote.domainmodel.model.secu.info.StockInfo;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

/**
 * A security with its info. type1: 1 stock, 2 fund, 3 bond, 4 trust, 5 warrant/derivative,
 * 6 index, 9 sector (plate); type3 refines it (50102 warrant, 50103 CBBC, 50104 inline warrant).
 * scm_type bits: 1 Shanghai connect, 2 Shenzhen connect. stc bits: 1 not yet profitable,
 * 2 weighted voting rights, 4 protocol (VIE) control, 8 registration system.
 * supportGreyMarkets bits: 1 Futu grey, 2 PMP grey.
 * In JSON its "info" is read as the BaseInfo subclass of its market and type.
 */
@JsonAdapter(Stock.InfoAdapter.class)
public class Stock extends SecuID {
    /**
     * getMarket checks these with startsWith in this order, so "usoption" must stay before "us".
     * For "usoptionXYZ" the first match is "usoption". With "us" first, the market would be "us"
     * and the code "optionXYZ". Any market that is a prefix of another must likewise come after
     * it.
     */
    private static final String[] MARKETS = {"usoption", "cryptoosl", "cryptohash", "cryptobn", "fund", "hk", "us", "sh", "sz", "sg", "fx"};

    private int pageId;
    private int accessFlag;
    private boolean adrFlag;

    public Stock(String market, String code) {
        super(market, code);
    }

    /**
     * Returns null when the market is null or empty, or when the code is null. An empty code is
     * accepted, so newStock("hk", "") gives a Stock.
     */
    public static Stock newStock(String market, String code) {
        if (TextUtils.isEmpty(market) || code == null) {
            return null;
        }
        return new Stock(market, code);
    }

    /**
     * A null name leaves the name unset, and a rejected market or code still gives null.
     */
    public static Stock newStock(String market, String code, String name) {
        Stock stock = newStock(market, code);
        if (stock != null && name != null) {
            stock.setName(name);
        }
        return stock;
    }

    /**
     * From an id such as "hk00700"; null when the id starts with no known market.
     */
    public static Stock newStock(String id) {
        // getMarket returns null for a null id, so substring only runs on a non-null id. Example:
        // "hk00700" matches "hk" and yields code "00700"; "usoption" alone yields an empty code.
        String market = getMarket(id);
        return market == null ? null : new Stock(market, id.substring(market.length()));
    }

    /**
     * Returns the first MARKETS entry that the id starts with, or null. Matching is
     * case-sensitive, so "HK00700" gives null.
     */
    public static String getMarket(String id) {
        if (id == null) {
            return null;
        }
        for (String market : MARKETS) {
            if (id.startsWith(market)) {
                return market;
            }
        }
        return null;
    }

    public static boolean isHKStock(String market) {
        return "hk".equals(market);
    }

    public static boolean isUSStock(String market) {
        return "us".equals(market);
    }

    public static boolean isSGStock(String market) {
        return "sg".equals(market);
    }

    public static boolean isHSStock(String market) {
        return "sh".equals(market) || "sz".equals(market);
    }

    public boolean isHKStock() {
        return isHKStock(market);
    }

    public boolean isUSStock() {
        return isUSStock(market);
    }

    public boolean isSGStock() {
        return isSGStock(market);
    }

    public boolean isHSStock() {
        return isHSStock(market);
    }

    public boolean isSHStock() {
        return "sh".equals(market);
    }

    public boolean isSZStock() {
        return "sz".equals(market);
    }

    public boolean isUSStockOpt() {
        return "usoption".equals(market);
    }

    public boolean isFXStock() {
        return "fx".equals(market);
    }

    /**
     * True for all three crypto entries in MARKETS and for any other market starting with
     * "crypto".
     */
    public boolean isCryptosCoin() {
        return market != null && market.startsWith("crypto");
    }

    public boolean isOtcFundStock() {
        return "fund".equals(market);
    }

    /**
     * The type1 tests read only the number, so isStandStock is true for type1 1 in any market;
     * isUSIndex and isHK_POS add a market check.
     */
    public boolean isStandStock() {
        return type1 == 1;
    }

    public boolean isFundStock() {
        return type1 == 2;
    }

    public boolean isIndexStock() {
        return type1 == 6;
    }

    public boolean isUSIndex() {
        return isUSStock() && isIndexStock();
    }

    /** HK equities and funds take part in the pre-opening session. */
    public boolean isHK_POS() {
        return isHKStock() && (isStandStock() || isFundStock());
    }

    public boolean isInfoNoNull() {
        return info != null;
    }

    public boolean isPlate() {
        return type1 == 9;
    }

    public boolean isSector() {
        return isPlate();
    }

    /**
     * type3 50102 counts only in the hk market, whereas isInlineWarrant checks type3 50104 in any
     * market.
     */
    public boolean isHKWarrant() {
        return isHKStock() && type3 == 50102;
    }

    public boolean isHKCbbc() {
        return isHKStock() && type3 == 50103;
    }

    public boolean isInlineWarrant() {
        return type3 == 50104;
    }

    /** STAR market (Shanghai 688xxx). */
    public boolean isStmStock() {
        return isSHStock() && code != null && code.startsWith("688");
    }

    /** ChiNext (Shenzhen 300xxx/301xxx). */
    public boolean isGemStock() {
        // The test is the prefix "30", so any Shenzhen code starting with 30 passes, for example
        // "300750" as well as "302000".
        return isSZStock() && code != null && code.startsWith("30");
    }

    public boolean isGrey_flag() {
        return grey_flag == 1;
    }

    public boolean isSupportFutuGrey() {
        // Bit 1 of supportGreyMarkets. With the value 3, both this and isSupportPmpGrey are true,
        // which is what isSupportAllGrey needs.
        return (supportGreyMarkets & 1) != 0;
    }

    public boolean isSupportPmpGrey() {
        return (supportGreyMarkets & 2) != 0;
    }

    public boolean isSupportAllGrey() {
        return isSupportFutuGrey() && isSupportPmpGrey();
    }

    /** OTC-traded US ADR. */
    public boolean isLowAdr() {
        // Outside the us market this is false whatever otcAdrTradingType holds. canOtcAdrTrade
        // needs exactly 1, so a value of 2 gives isLowAdr true but canOtcAdrTrade false.
        return isUSStock() && otcAdrTradingType != 0;
    }

    public boolean canOtcAdrTrade() {
        return isLowAdr() && otcAdrTradingType == 1;
    }

    public boolean hasAdrStock() {
        return adrFlag;
    }

    public void setAdrFlag(boolean adrFlag) {
        this.adrFlag = adrFlag;
    }

    public boolean isHK_CAS() {
        return isHKStock() && cas_flag;
    }

    /** A-share tradable through the Shanghai connect. */
    public boolean isGGT_SH() {
        // The isGGT_* and *_GGT methods read the same scm_type bits for different markets.
        // scm_type 1 means isGGT_SH for an "sh" stock and isSH_GGT for an "hk" stock.
        return isSHStock() && (scm_type & 1) != 0;
    }

    public boolean isGGT_SZ() {
        return isSZStock() && (scm_type & 2) != 0;
    }

    /** HK stock tradable from the Shanghai connect. */
    public boolean isSH_GGT() {
        return isHKStock() && (scm_type & 1) != 0;
    }

    public boolean isSZ_GGT() {
        return isHKStock() && (scm_type & 2) != 0;
    }

    public boolean isSupportMargin() {
        return margin != 0;
    }

    /**
     * Bits 1 and 2 of stc are read as negative flags: a clear bit means profitable and same
     * rights. Example: stc 9 gives isProfit false, isSameRight true, isProtocol false and
     * isRegisterSystem true.
     */
    public boolean isProfit() {
        return (stc & 1) == 0;
    }

    public boolean isSameRight() {
        return (stc & 2) == 0;
    }

    public boolean isVoteDifferent() {
        return !isSameRight();
    }

    public boolean isProtocol() {
        return (stc & 4) != 0;
    }

    public boolean isRegisterSystem() {
        return (stc & 8) != 0;
    }

    /**
     * False for an index (type1 6), a plate (type1 9) or the fx market; everything else passes,
     * including warrants and crypto.
     */
    public boolean canTradeStock() {
        return !isIndexStock() && !isPlate() && !isFXStock();
    }

    public WarrantInfo getWarrantInfo() {
        return info instanceof WarrantInfo ? (WarrantInfo) info : null;
    }

    public OptionInfo getOptionInfo() {
        return info instanceof OptionInfo ? (OptionInfo) info : null;
    }

    public FundInfo getFundInfo() {
        return info instanceof FundInfo ? (FundInfo) info : null;
    }

    public StockInfo getStockInfo() {
        return info instanceof StockInfo ? (StockInfo) info : null;
    }

    public CryptosInfo getCryptosInfo() {
        return info instanceof CryptosInfo ? (CryptosInfo) info : null;
    }

    /**
     * The checks run in this order: crypto market, usoption market, type1 2, type1 5, and
     * otherwise StockInfo. So a usoption stock with type1 5 gets OptionInfo, and a crypto coin
     * gets CryptosInfo whatever its type1.
     */
    private Class<? extends BaseInfo> infoClass() {
        return isCryptosCoin() ? CryptosInfo.class : isUSStockOpt() ? OptionInfo.class : isFundStock() ? FundInfo.class
                : type1 == 5 ? WarrantInfo.class : StockInfo.class;
    }

    static final class InfoAdapter implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The delegate is the adapter Gson would use without this factory, so calling it does
            // not loop back here.
            TypeAdapter<T> fields = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws java.io.IOException {
                    fields.write(out, value);
                }

                @Override
                public T read(JsonReader in) {
                    JsonElement json = JsonParser.parseReader(in);
                    // "info" is removed from the tree before the delegate parses it, so only this
                    // adapter picks its class. A non-object input such as JSON null leaves info
                    // null.
                    JsonElement info = json.isJsonObject() ? json.getAsJsonObject().remove("info") : null;
                    // The plain fields are filled first because infoClass reads market and type1.
                    T stock = fields.fromJsonTree(json);
                    if (stock != null && info != null) {
                        ((Stock) stock).info = gson.fromJson(info, ((Stock) stock).infoClass());
                    }
                    return stock;
                }
            };
        }
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getAccessFlag() {
        return accessFlag;
    }

    public void setAccessFlag(int accessFlag) {
        this.accessFlag = accessFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SecuID part goes first, then the three extras in the order the Parcel constructor
        // reads them, with adrFlag as 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeInt(pageId);
        dest.writeInt(accessFlag);
        dest.writeInt(adrFlag ? 1 : 0);
    }

    protected Stock(Parcel in) {
        super(in);
        pageId = in.readInt();
        accessFlag = in.readInt();
        adrFlag = in.readInt() == 1;
    }

    public static final Creator<Stock> CREATOR = new Creator<Stock>() {
        @Override
        public Stock createFromParcel(Parcel source) {
            return new Stock(source);
        }

        @Override
        public Stock[] newArray(int size) {
            return new Stock[size];
        }
    };
}
