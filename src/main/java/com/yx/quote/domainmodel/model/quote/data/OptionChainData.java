/*
 * A mutable row for one option in a chain. Each field has a plain getter and setter, and no setter
 * checks or converts its input. Prices, sizes, the greeks, open interest, strike and expiry sit
 * side by side with priceBase. No method here scales a price by priceBase or derives change, roc,
 * premium or the greeks from other fields. A caller that updates latestPrice must therefore set
 * those fields itself.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class OptionChainData {
    /**
     * market and code are plain strings; unlike Stock.newStock, nothing here rejects a null or
     * empty market.
     */
    private String market;
    private String code;
    private String name;
    /**
     * latestTime, maturityDate and remainingTime are raw longs, with no unit or conversion applied
     * here.
     */
    private long latestTime;
    private double latestPrice;
    /**
     * Volumes and openInt are longs, while amount and all prices are doubles.
     */
    private long volume;
    private double amount;
    private double change;
    /**
     * roc and change are independent fields, so setting one leaves the other unchanged.
     */
    private double roc;
    private long askVolume;
    private double askPrice;
    private long bidVolume;
    private double bidPrice;
    private double premium;
    /**
     * implied_volatility, like premium, is only stored and is never computed from price or strike.
     */
    private double implied_volatility;
    /**
     * The five greeks are separate doubles, and no relation among them is enforced.
     */
    private double delta;
    private double gamma;
    private double theta;
    private double vega;
    private double rho;
    private long openInt;
    private double strikePrice;
    private boolean caFlag;
    private long maturityDate;
    private int priceBase;
    private long remainingTime;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getRoc() {
        return roc;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }

    public long getAskVolume() {
        return askVolume;
    }

    public void setAskVolume(long askVolume) {
        this.askVolume = askVolume;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(double askPrice) {
        this.askPrice = askPrice;
    }

    public long getBidVolume() {
        return bidVolume;
    }

    public void setBidVolume(long bidVolume) {
        this.bidVolume = bidVolume;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public void setImplied_volatility(double implied_volatility) {
        this.implied_volatility = implied_volatility;
    }

    public double getDelta() {
        return delta;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public double getGamma() {
        return gamma;
    }

    public void setGamma(double gamma) {
        this.gamma = gamma;
    }

    public double getTheta() {
        return theta;
    }

    public void setTheta(double theta) {
        this.theta = theta;
    }

    public double getVega() {
        return vega;
    }

    public void setVega(double vega) {
        this.vega = vega;
    }

    public double getRho() {
        return rho;
    }

    public void setRho(double rho) {
        this.rho = rho;
    }

    public long getOpenInt() {
        return openInt;
    }

    public void setOpenInt(long openInt) {
        this.openInt = openInt;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }

    public boolean isCaFlag() {
        return caFlag;
    }

    public void setCaFlag(boolean caFlag) {
        this.caFlag = caFlag;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }

    public int getPriceBase() {
        return priceBase;
    }

    /**
     * Changing priceBase does not rescale prices that are already stored.
     */
    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Setting remainingTime does not update maturityDate, and setting maturityDate does not update
     * remainingTime.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }
}
