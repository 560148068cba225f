/*
 * Turns one quote into precomputed strings and color ints by calling QuoteTextFormatter once per
 * field in the constructor, so binding code reads stored values. Most fields are final;
 * gearingRatio, priceRatio, listingDate and industryName stay mutable. The formatter calls receive
 * quoteInfo as given, even when it is null. The sign colors and the 52-week ratio read quote_data
 * only after checking both quoteInfo and quote_data for null.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import app.quote.calc.QuoteTextFormatter;

public class QuoteInfoItem extends TagHolder {

    /**
     * The constructor's formatter call decides what each field holds, and the field name may not
     * reflect it. For example, fullName receives formatNow, lastPrice receives formatRoc, and
     * changePercent receives formatVolumeText, so read the call before using a field.
     */
    public final int quoteLevel;
    public final int changeColor;
    public final int tradingStatus;
    public final int lastPriceScale;
    public final String name;
    public final String code;
    public final String market;
    public final String fullName;
    public final String lastPrice;
    public final String changeText;
    public final String changePercent;
    public final String volumeText;
    public final String turnoverText;
    public final String marketCap;
    public final String peRatio;
    public final String pbRatio;
    public final String totalShares;
    public final String floatShares;
    public final String eps;
    public final String bps;
    public final String dividendYield;
    public final String highPrice;
    public final String lowPrice;
    public final String openPrice;
    public final String preClosePrice;
    public final boolean suspended;
    public final String amplitude;
    public final String tradeDate;
    public final int decimalDigits;
    public final int accerValue;
    public final String volumeRatio;
    public final String netInflow;
    public  final String outerVolume;
    public final String innerVolume;
    public final String peTtm;
    public final String pbRatioTtm;
    public final String epsTtm;
    public final String netProfit;
    public final int pctChg5Day;
    public final String holdingRatio;
    public final int pctChg10Day;
    public final String shortRatio;
    public final int pctChg30Day;
    public final String marginRatio;
    public final int pctChg60Day;
    public final String cashFlow;
    public final int pctChg120Day;
    public final String industryCode;
    public final int pctChg250Day;
    public final String sectorName;
    public final int pctChg1Year;
    /**
     * Stays 0 without quote data; otherwise it is the gearing ratio cut toward zero by the int
     * cast.
     */
    public int gearingRatio;
    /**
     * Position of the current price within the 52-week range, 0 at the low and 1 at the high, with
     * no clamping when the price lies outside the range. It stays 1.0 when there is no quote data
     * or the range is empty.
     */
    public float priceRatio = 1.0f;
    public final String totalValue;
    public final String circulatingValue;
    public final QuoteInfo quoteInfo;
    public String listingDate;
    public String industryName;

    public QuoteInfoItem(String tag, QuoteInfo quoteInfo) {
        setTag(tag);
        this.quoteInfo = quoteInfo;
        // quoteLevel holds the change-sign color int, while getQuoteLevel reads the actual level
        // from quoteInfo.
        quoteLevel = QuoteTextFormatter.getChangeSignColor(quoteInfo);
        changeColor = QuoteTextFormatter.getIpoAccuRocColor(quoteInfo);
        tradingStatus = QuoteTextFormatter.getIpoFirstdayRocColor(quoteInfo);
        lastPriceScale = QuoteTextFormatter.getGreyRocColor(quoteInfo);
        name = QuoteTextFormatter.formatStockDisplayName(quoteInfo);
        code = QuoteTextFormatter.formatStockCode(quoteInfo);
        market = QuoteTextFormatter.getMarket(quoteInfo);
        fullName = QuoteTextFormatter.formatNow(quoteInfo);
        lastPrice = QuoteTextFormatter.formatRoc(quoteInfo);
        changeText = QuoteTextFormatter.formatChange(quoteInfo);
        changePercent = QuoteTextFormatter.formatVolumeText(quoteInfo);
        volumeText = QuoteTextFormatter.formatAmountValue(quoteInfo);
        turnoverText = QuoteTextFormatter.formatTurnoverRate(quoteInfo);
        marketCap = QuoteTextFormatter.formatPeRatio(quoteInfo);
        peRatio = QuoteTextFormatter.formatAmplitude(quoteInfo);
        pbRatio = QuoteTextFormatter.formatMarketValue(quoteInfo);
        totalShares = QuoteTextFormatter.formatVolumeRatio(quoteInfo);
        floatShares = QuoteTextFormatter.formatPositionPct(quoteInfo);
        eps = QuoteTextFormatter.formatPbRatio(quoteInfo);
        bps = QuoteTextFormatter.formatIpoIssuePrice(quoteInfo);
        dividendYield = QuoteTextFormatter.formatIpoAccuRoc(quoteInfo);
        highPrice = QuoteTextFormatter.formatIpoFirstdayClose(quoteInfo);
        lowPrice = QuoteTextFormatter.formatIpoFirstdayRoc(quoteInfo);
        openPrice = QuoteTextFormatter.formatIpoListDate(quoteInfo);
        preClosePrice = QuoteTextFormatter.formatIpoListDays(quoteInfo);
        suspended = QuoteTextFormatter.isIpoOrSuspended(quoteInfo);
        amplitude = QuoteTextFormatter.formatAccer3(quoteInfo);
        decimalDigits = QuoteTextFormatter.getAccer3Color(quoteInfo);
        tradeDate = QuoteTextFormatter.formatAccer(quoteInfo);
        // getSignColor gets the raw accer value, or 0 when quoteInfo or quote_data is null, so a
        // missing quote is colored as getSignColor(0).
        accerValue = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getAccer()
                : 0);
        volumeRatio = QuoteTextFormatter.formatDividendYield(quoteInfo);
        netInflow = QuoteTextFormatter.formatNetInflow(quoteInfo);
        outerVolume = QuoteTextFormatter.formatMainInflow(quoteInfo);
        innerVolume = QuoteTextFormatter.formatMarginRatio(quoteInfo);
        peTtm = QuoteTextFormatter.formatBail(quoteInfo);
        pbRatioTtm = QuoteTextFormatter.formatWinningRate(quoteInfo);
        epsTtm = QuoteTextFormatter.formatGreyRoc(quoteInfo);
        // From here on, each rolling-change string is paired with a sign color taken from the raw
        // value for the same horizon: 5, 10, 30, 60, 120 and 250 days, then 1 year.
        netProfit = QuoteTextFormatter.formatPctChange5Day(quoteInfo);
        pctChg5Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg5day()
                : 0);
        holdingRatio = QuoteTextFormatter.formatPctChange10Day(quoteInfo);
        pctChg10Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg10day()
                : 0);
        shortRatio = QuoteTextFormatter.formatPctChange30Day(quoteInfo);
        pctChg30Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg30day()
                : 0);
        marginRatio = QuoteTextFormatter.formatPctChange60Day(quoteInfo);
        pctChg60Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg60day()
                : 0);
        cashFlow = QuoteTextFormatter.formatPctChange120Day(quoteInfo);
        pctChg120Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg120day()
                : 0);
        industryCode = QuoteTextFormatter.formatPctChange250Day(quoteInfo);
        pctChg250Day = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg250day()
                : 0);
        sectorName = QuoteTextFormatter.formatPctChange1Year(quoteInfo);
        pctChg1Year = QuoteTextFormatter.getSignColor(quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getPctChg1year()
                : 0);
        // This guard covers the direct quote_data reads below; without quote data the fields keep
        // their initial values.
        if (quoteInfo != null && quoteInfo.getQuote_data() != null){
            QuoteData quoteData = quoteInfo.getQuote_data();
            gearingRatio = (int) quoteData.getGearingRatio();
            // Strict greater-than skips a zero-width range, which would divide by zero. Example:
            // low 80, high 120 and now 110 give (110-80)/(120-80) = 0.75.
            if (quoteData.getWeek52_high() > quoteData.getWeek52_low()) {
                priceRatio = (float) ((quoteData.getNow() - quoteData.getWeek52_low())
                        / (quoteData.getWeek52_high() - quoteData.getWeek52_low()));
            } else {
                priceRatio = 1.0f;
            }
        }
        // These four strings come from the previous-close, close, 52-week-high and 52-week-low
        // formatters, in field order.
        totalValue = QuoteTextFormatter.formatPreviousCloseValue(quoteInfo);
        circulatingValue = QuoteTextFormatter.formatClose(quoteInfo);
        listingDate = QuoteTextFormatter.formatWeek52High(quoteInfo);
        industryName = QuoteTextFormatter.formatWeek52LowPrice(quoteInfo);

    }

    /**
     * Reads quoteInfo with no null check, so the item must have been built with a non-null quote.
     */
    public int getQuoteLevel() {
        return quoteInfo.getQuote_level();
    }
}
