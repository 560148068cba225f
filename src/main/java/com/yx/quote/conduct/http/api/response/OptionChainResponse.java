/*
 * Holds one page of an option chain as Gson reads it from JSON: the underlying's code and market,
 * an expiry, paging values, and separate call and put groups of raw option rows. The rows arrive
 * as scaled whole numbers. toOptionCallData and toOptionPutData each pass one group through
 * toOptionChainData, which divides prices and Greeks back to decimals and copies them into domain
 * OptionChainData objects. The raw lists stay in place and can still be read or replaced through
 * getCall, getPut and their setters, so conversion can run again at any time, and each run builds
 * fresh objects.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.OptionChainData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionChainResponse {

    @SerializedName("code")
    private String code;
    /**
     * The paging values hasMore and nextPageBegin are only stored and exposed; no method in this
     * class reads them.
     */
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("market")
    private String market;
    @SerializedName("maturityDate")
    private long maturityDate;
    @SerializedName("nextPageBegin")
    private double nextPageBegin;
    /**
     * The JSON key is callGroup, not call, and the put group likewise comes from putGroup. Either
     * group stays null when its key is missing, and toOptionChainData turns that into an empty
     * list.
     */
    @SerializedName("callGroup")
    private List<OptionBean> call;
    @SerializedName("putGroup")
    private List<OptionBean> put;

    /**
     * Converts raw rows into domain objects one for one, keeping their order. Both a null input
     * and an empty input give an empty list, never null. Each row is scaled by its own priceBase
     * rather than a shared value, so rows with different bases can sit in one list.
     */
    private List<OptionChainData> toOptionChainData(List<OptionBean> beans){
        List<OptionChainData> list = new ArrayList<>();
        if(beans != null){

            for (OptionBean bean : beans) {
                // priceBaseValue turns the integer priceBase into the divisor used below. For
                // example, if it returns 1000 for a row, a latestPrice of 12345 becomes 12.345. It
                // is computed once per row, so every base-scaled field of that row uses the same
                // divisor.
                double base = DomainModelDataUtil.priceBaseValue(bean.priceBase);
                OptionChainData d = new OptionChainData();
                d.setMarket(bean.market);
                d.setCode(bean.code);
                d.setName(bean.name);
                d.setLatestTime(bean.latestTime);
                // The raw fields are longs. Dividing by the double base yields a double, so
                // fractional parts are kept rather than truncated.
                d.setLatestPrice(bean.latestPrice / base);
                // Volumes and openInt pass through unscaled, as do latestTime, maturityDate and
                // caFlag.
                d.setVolume(bean.volume);
                d.setAmount(bean.amount / base);
                d.setChange(bean.netchng / base);
                // Percent-style values use a fixed divisor of 100 instead of the price base: a
                // pctchng of 250 becomes 2.5. premium and impliedVolatility below follow the same
                // rule.
                d.setRoc(bean.pctchng / 100.d);
                d.setAskVolume(bean.askVolume);
                d.setAskPrice(bean.askPrice / base);
                d.setBidVolume(bean.bidVolume);
                d.setBidPrice(bean.bidPrice / base);
                d.setPremium(bean.premium / 100.d);
                d.setImplied_volatility(bean.impliedVolatility / 100.d);
                // Delta is scaled by the row's price base, while gamma, theta, vega and rho below
                // use a fixed divisor.
                d.setDelta(bean.delta / base);
                d.setOpenInt(bean.openInt);
                // Fixed divisor of 10000: a raw gamma of 1234 becomes 0.1234. Theta, vega and rho
                // are treated the same way.
                d.setGamma(bean.gamma / 10000.d);
                d.setTheta(bean.theta / 10000.d);
                d.setVega(bean.vega / 10000.d);
                d.setRho(bean.rho / 10000.d);
                d.setStrikePrice(bean.strikePrice / base);
                d.setCaFlag(bean.caFlag);
                d.setMaturityDate(bean.maturityDate);
                // The raw priceBase is copied too, so users of OptionChainData can still see which
                // base the row was scaled with.
                d.setPriceBase(bean.priceBase);

                list.add(d);
            }
        }
        return list;
    }
    /**
     * Builds a new list of new objects on each call, so changes to the returned objects do not
     * reach the raw call rows.
     */
    public List<OptionChainData> toOptionCallData() {
        return toOptionChainData(call);
    }

    public List<OptionChainData> toOptionPutData() {
        return toOptionChainData(put);
    }

    /**
     * Returns the raw, unscaled rows, not converted ones.
     */
    public List<OptionBean> getCall() {
        return call;
    }

    public String getCode() {
        return code;
    }

    public String getMarket() {
        return market;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    public double getNextPageBegin() {
        return nextPageBegin;
    }

    public List<OptionBean> getPut() {
        return put;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCall(List<OptionBean> call) {
        this.call = call;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setNextPageBegin(double nextPageBegin) {
        this.nextPageBegin = nextPageBegin;
    }

    public void setPut(List<OptionBean> put) {
        this.put = put;
    }

    /**
     * One raw option row as read from JSON. Its numeric values are integers that toOptionChainData
     * rescales, and priceBase decides the divisor for the price-like fields.
     */
    @Keep
    public static class OptionBean {

        @SerializedName("latestTime")
        private long latestTime;
        @SerializedName("latestPrice")
        private long latestPrice;
        @SerializedName("volume")
        private long volume;
        @SerializedName("amount")
        private long amount;
        @SerializedName("netchng")
        private long netchng;
        @SerializedName("pctchng")
        private long pctchng;
        @SerializedName("askVolume")
        private long askVolume;
        @SerializedName("askPrice")
        private long askPrice;
        @SerializedName("bidVolume")
        private long bidVolume;
        @SerializedName("bidPrice")
        private long bidPrice;
        @SerializedName("premium")
        private long premium;
        @SerializedName("impliedVolatility")
        private long impliedVolatility;
        @SerializedName("delta")
        private long delta;
        @SerializedName("openInt")
        private long openInt;
        @SerializedName("gamma")
        private long gamma;
        @SerializedName("theta")
        private long theta;
        @SerializedName("vega")
        private long vega;
        @SerializedName("rho")
        private long rho;
        /**
         * code, name and market have no SerializedName, so Gson matches them by their field names.
         */
        private String code;
        private String name;
        private String market;
        @SerializedName("strikePrice")
        private long strikePrice;
        @SerializedName("maturityDate")
        private long maturityDate;
        /**
         * Read from the upper-case JSON key CAFlag; when the key is absent it stays false.
         */
        @SerializedName("CAFlag")
        private boolean caFlag;
        /**
         * Kept as an int and turned into a divisor only at conversion time, through
         * DomainModelDataUtil.priceBaseValue.
         */
        @SerializedName("priceBase")
        private int priceBase;

        public long getAmount() {
            return amount;
        }

        public long getAskPrice() {
            return askPrice;
        }

        public long getAskVolume() {
            return askVolume;
        }

        public long getBidPrice() {
            return bidPrice;
        }

        public long getBidVolume() {
            return bidVolume;
        }

        public String getCode() {
            return code;
        }

        public long getDelta() {
            return delta;
        }

        public long getGamma() {
            return gamma;
        }

        public long getImpliedVolatility() {
            return impliedVolatility;
        }

        public long getLatestPrice() {
            return latestPrice;
        }

        public long getLatestTime() {
            return latestTime;
        }

        public String getMarket() {
            return market;
        }

        public long getMaturityDate() {
            return maturityDate;
        }

        public String getName() {
            return name;
        }

        public long getNetchng() {
            return netchng;
        }

        public long getOpenInt() {
            return openInt;
        }

        public long getPctchng() {
            return pctchng;
        }

        public long getPremium() {
            return premium;
        }

        public int getPriceBase() {
            return priceBase;
        }

        public long getRho() {
            return rho;
        }

        public long getStrikePrice() {
            return strikePrice;
        }

        public long getTheta() {
            return theta;
        }

        public long getVega() {
            return vega;
        }

        public long getVolume() {
            return volume;
        }

        public boolean isCaFlag() {
            return caFlag;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAskPrice(long askPrice) {
            this.askPrice = askPrice;
        }

        public void setAskVolume(long askVolume) {
            this.askVolume = askVolume;
        }

        public void setBidPrice(long bidPrice) {
            this.bidPrice = bidPrice;
        }

        public void setBidVolume(long bidVolume) {
            this.bidVolume = bidVolume;
        }

        public void setCaFlag(boolean caFlag) {
            this.caFlag = caFlag;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDelta(long delta) {
            this.delta = delta;
        }

        public void setGamma(long gamma) {
            this.gamma = gamma;
        }

        public void setImpliedVolatility(long impliedVolatility) {
            this.impliedVolatility = impliedVolatility;
        }

        public void setLatestPrice(long latestPrice) {
            this.latestPrice = latestPrice;
        }

        public void setLatestTime(long latestTime) {
            this.latestTime = latestTime;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMaturityDate(long maturityDate) {
            this.maturityDate = maturityDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNetchng(long netchng) {
            this.netchng = netchng;
        }

        public void setOpenInt(long openInt) {
            this.openInt = openInt;
        }

        public void setPctchng(long pctchng) {
            this.pctchng = pctchng;
        }

        public void setPremium(long premium) {
            this.premium = premium;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }

        public void setRho(long rho) {
            this.rho = rho;
        }

        public void setStrikePrice(long strikePrice) {
            this.strikePrice = strikePrice;
        }

        public void setTheta(long theta) {
            this.theta = theta;
        }

        public void setVega(long vega) {
            this.vega = vega;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }
    }
}
