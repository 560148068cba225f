/*
 * Turns quote snapshots into display strings, colours and drawables for a quote screen. Most
 * formatters take a QuoteInfo, walk down to one field of its quote data, stock, warrant, option,
 * fund, sector or CAS data, and null-check each level on the way. They return the literal "--"
 * when a checked level is missing. Prices are formatted through AppUtils2 with the quote's price
 * base as the decimal count, ratios with two decimals and a trailing percent sign, and large
 * quantities through formatScaledAmount, whose unit ladder depends on
 * GlobalConfig.getEnvironmentType(). Colour helpers reduce a value to its sign and ask StockUtils
 * or ResUtils for the matching colour. The class has no fields and every method is static, so
 * calls can happen in any order.
 */
package app.quote.calc;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import util.DateUtils;
import com.fentalor.stock.cryptos.DateUtil;

import labels.AssetTypeNames;
import labels.CurrencyNames;

import kline.settings.KLineSettingsRegistry;

public class QuoteTextFormatter {

    /**
     * Values that NumberFormatter.isValid rejects get the neutral mp colour. Of the rest, only
     * values strictly above zero get the rise colour, so a valid zero gets the fall colour just
     * like a negative value. Several callers below pass 0.0 when quote data is missing, and for
     * those the result depends on how NumberFormatter.isValid treats 0.0.
     */
    public static int getSignColor(double value) {
        return !NumberFormatter.isValid(value)
                ? ResUtils.getColor(R.color.mp)
                : value > 0 ? StockUtils.getRiseColor() : StockUtils.getFallColor();
    }

    /**
     * Chooses a decimal count from the magnitude alone: below 0.01 gives 8, below 1 gives 6, below
     * 100 gives 4, and anything else gives 2. Each bound is exclusive, so 0.5 gives 6, 1.0 gives
     * 4, 99.99 gives 4 and 100 gives 2. Because Math.abs is taken first, -0.005 gives 8 just like
     * 0.005.
     */
    public static int getDecimalDigits(double val) {
        double absVal = Math.abs(val);
        if (absVal < 0.01) {
            return 8;
        } else if (absVal < 1.0) {
            return 6;
        } else if (absVal < 100.0) {
            return 4;
        }
        return 2;
    }

    /**
     * Divides the absolute value by each unit of a three-step ladder, largest first, and stops at
     * the first unit the value reaches at least once. The scaled number, printed with digits
     * decimals, is passed into that unit's string template, and the sign is added back at the end.
     * Environment type 3 uses 1e9, 1e6 and 1e3 with the lhh, lhw and lhq templates; any other
     * environment uses 1e12, 1e8 and 1e4 with lhm, lhx and lhc. A value below the smallest unit is
     * printed unscaled, with the same digits.
     */
    public static String formatScaledAmount(double value, int digits, boolean plusPrefix) {
        String result;
        double absVal = Math.abs(value);
        // Builds the precision pattern once from digits (2 gives "%1$.2f"). The same pattern
        // serves both the scaled figure and the unscaled remainder.
        String fmt = "%1$." + digits + "f";
        if (GlobalConfig.getEnvironmentType() == 3) {
            double val = absVal / 1_000_000_000.0;
            if (val >= 1) {
                result = String.format(ResUtils.getString(R.string.lhh), String.format(fmt, val));
            } else {
                val = absVal / 1_000_000.0;
                if (val >= 1) {
                    result = String.format(ResUtils.getString(R.string.lhw), String.format(fmt, val));
                } else {
                    val = absVal / 1_000.0;
                    if (val >= 1) {
                        result = String.format(ResUtils.getString(R.string.lhq), String.format(fmt, val));
                    } else {
                        result = String.format(fmt, absVal);
                    }
                }
            }
        } else {
            // Worked example outside environment 3: 1,234,567 divided by 1e12 and by 1e8 both stay
            // below 1. Divided by 1e4 it is 123.4567, so with digits 2 the string "123.46" is
            // passed into the lhc template.
            double val = absVal / 1_000_000_000_000.0;
            if (val >= 1) {
                result = String.format(ResUtils.getString(R.string.lhm), String.format(fmt, val));
            } else {
                val = absVal / 100_000_000.0;
                if (val >= 1) {
                    result = String.format(ResUtils.getString(R.string.lhx), String.format(fmt, val));
                } else {
                    val = absVal / 10_000.0;
                    if (val >= 1) {
                        result = String.format(ResUtils.getString(R.string.lhc), String.format(fmt, val));
                    } else {
                        result = String.format(fmt, absVal);
                    }
                }
            }
        }
        // Only the absolute value was formatted, so the minus goes in front of the whole unit
        // template text here. Zero and positive values get no minus.
        if (value < 0) {
            result = "-" + result;
        }
        // A plus is added only when the caller asks for it and the value is strictly positive, so
        // zero is shown without any sign.
        if (plusPrefix && value > 0) {
            return "+" + result;
        }
        return result;
    }

    /**
     * Uses the same unit ladder and templates as formatScaledAmount, but fixes two decimals for
     * scaled figures and zero decimals for the unscaled remainder. For example, in environment
     * type 3, 2,500,000 divided by 1e9 stays below 1, divided by 1e6 gives 2.5, and the result is
     * "2.50" inside lhw. A value of 999.4 stays below every unit and prints as "999".
     */
    public static String formatCompactAmount(double value, boolean plusPrefix) {
        String result;
        double absVal = Math.abs(value);
        if (GlobalConfig.getEnvironmentType() == 3) {
            double val = absVal / 1_000_000_000.0;
            if (val >= 1) {
                result = String.format(ResUtils.getString(R.string.lhh), String.format("%1$.2f", val));
            } else {
                val = absVal / 1_000_000.0;
                if (val >= 1) {
                    result = String.format(ResUtils.getString(R.string.lhw), String.format("%1$.2f", val));
                } else {
                    val = absVal / 1_000.0;
                    if (val >= 1) {
                        result = String.format(ResUtils.getString(R.string.lhq), String.format("%1$.2f", val));
                    } else {
                        result = String.format("%1$.0f", absVal);
                    }
                }
            }
        } else {
            double val = absVal / 1_000_000_000_000.0;
            if (val >= 1) {
                result = String.format(ResUtils.getString(R.string.lhm), String.format("%1$.2f", val));
            } else {
                val = absVal / 100_000_000.0;
                if (val >= 1) {
                    result = String.format(ResUtils.getString(R.string.lhx), String.format("%1$.2f", val));
                } else {
                    val = absVal / 10_000.0;
                    if (val >= 1) {
                        result = String.format(ResUtils.getString(R.string.lhc), String.format("%1$.2f", val));
                    } else {
                        result = String.format("%1$.0f", absVal);
                    }
                }
            }
        }
        // Sign handling matches formatScaledAmount: a minus for negatives, and a plus only on
        // request for values above zero.
        if (value < 0) {
            result = "-" + result;
        }
        if (plusPrefix && value > 0) {
            return "+" + result;
        }
        return result;
    }

    /**
     * Two-decimal, unsigned wrapper over formatScaledAmount. Most amount, volume and share-count
     * formatters in this class go through it.
     */
    public static String formatAmount(double value) {
        return formatScaledAmount(value, 2, false);
    }

    /**
     * Same as formatAmount, but the caller picks the decimals for both the scaled figure and the
     * unscaled remainder.
     */
    public static String formatAmountWithDigits(double value, int decimalDigits) {
        return formatScaledAmount(value, decimalDigits, false);
    }

    /**
     * Unsigned wrapper over formatCompactAmount. The post-market volume and open-interest
     * formatters use it, so values below the smallest unit show as whole numbers there.
     */
    public static String formatCompactAmountPlain(double value) {
        return formatCompactAmount(value, false);
    }

    /**
     * Float value of a sector (plate) quote. Missing sector data gives "--", and so does a value
     * that formatAmountOrDash finds invalid.
     */
    public static String formatSectorFloatValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getSectorData() != null) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getSectorData().getFloat_value());
        }
        return "--";
    }

    /**
     * Only a WarrantInfo carries a conversion ratio, so any other info type, or none, shows "--".
     * The ratio uses two fixed decimals regardless of the price base.
     */
    public static String formatConversionRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getInfo() != null
                && (quoteInfo.getStock().getInfo() instanceof WarrantInfo)) {
            WarrantInfo warrantInfo = (WarrantInfo) quoteInfo.getStock().getInfo();
            return AppUtils2.formatFixed(2, warrantInfo.getConversion_ratio());
        }
        return "--";
    }

    /**
     * Opening price printed with the quote's price base as its decimal count.
     */
    public static String formatOpen(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOpen());
        }
        return "--";
    }

    /**
     * Parses a numeric string and lets getDecimalDigits pick the decimals from its size, so "0.5"
     * gets 6 decimals and "250" gets 2. A null or non-numeric string shows "--".
     */
    public static String formatStringAmount(String value) {
        if (value != null && AppUtils2.isNumeric(value)) {
            double num = AppUtils2.parseDoubleOrZero(value);
            return AppUtils2.formatFixed(getDecimalDigits(num), num);
        }
        return "--";
    }

    /**
     * Call price of a warrant at the quote's price base. Any info that is not a WarrantInfo shows
     * "--".
     */
    public static String formatCallPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getInfo() != null
                && (quoteInfo.getStock().getInfo() instanceof WarrantInfo)) {
            WarrantInfo warrantInfo = (WarrantInfo) quoteInfo.getStock().getInfo();
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), warrantInfo.getCall_price());
        }
        return "--";
    }

    /**
     * Signed two-decimal percentage built from the quote data's accer field.
     */
    public static String formatAccer(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getAccer()) + "%";
        }
        return "--";
    }

    /**
     * Bid order count of one depth level as a plain integer string; a null level shows "--".
     */
    public static String formatBidOrderCount(PositionQuoteData.PositionItem item) {
        if (item == null) return "--";
        return String.valueOf(item.getBid_order_count());
    }

    /**
     * Five-day change as a signed two-decimal percentage. OTC fund stocks show "--" instead.
     */
    public static String formatPctChange5Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && !quoteInfo.getStock().isOtcFundStock()) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg5day()) + "%";
        }
        return "--";
    }

    /**
     * Closing price on the first IPO trading day, at the quote's price base.
     */
    public static String formatIpoFirstdayClose(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getIpo_firstday_close());
        }
        return "--";
    }

    /**
     * Signed two-decimal percentage built from the accer3 field.
     */
    public static String formatAccer3(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getAccer3()) + "%";
        }
        return "--";
    }

    /**
     * A null dividend yield and an exactly zero one both show "--", so 0.00% is never printed. Any
     * other value is printed with two decimals and a percent sign.
     */
    public static String formatStockDividendYield(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio() != null
                && quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio().doubleValue() != 0.0) {
            return AppUtils2.formatOrZero(2, quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()) + "%";
        }
        return "--";
    }

    /**
     * The strike source depends on the instrument: US stock options read
     * OptionInfo.getStrikePrice, and every other stock reads WarrantInfo.getStrike_price.
     * Whichever of the two info objects is needed and missing gives "--".
     */
    public static String formatStrikePrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            Stock stock = quoteInfo.getStock();
            if (stock.isUSStockOpt()) {
                return stock.getOptionInfo() == null ? "--"
                        : AppUtils2.formatFixed(quoteInfo.getPrice_base(), stock.getOptionInfo().getStrikePrice());
            } else {
                return stock.getWarrantInfo() == null ? "--"
                        : AppUtils2.formatFixed(quoteInfo.getPrice_base(), stock.getWarrantInfo().getStrike_price());
            }
        }
        return "--";
    }

    /**
     * Option time value with two fixed decimals.
     */
    public static String formatTimeValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getOptionData().getTimeValue());
        }
        return "--";
    }

    /**
     * Ask order count of one depth level; a null level shows "--".
     */
    public static String formatAskOrderCount(PositionQuoteData.PositionItem item) {
        if (item == null) return "--";
        return String.valueOf(item.getAsk_order_count());
    }

    /**
     * Net inflow passed through formatAmountOrDash, so an invalid number shows "--" rather than a
     * scaled amount.
     */
    public static String formatNetInflow(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getNetInflow());
        }
        return "--";
    }

    /**
     * Wraps the scaled volume in a template chosen by instrument: US options use l4s and all other
     * stocks use lbx. formatVolumeText differs in two ways: it uses fw9 for non-options and shows
     * "--" for OTC fund stocks.
     */
    public static String formatVolume(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            boolean isOpt = quoteInfo.getStock() != null && quoteInfo.getStock().isUSStockOpt();
            int resId = isOpt ? R.string.l4s : R.string.lbx;
            return String.format(ResUtils.getString(resId),
                    formatAmount(quoteInfo.getQuote_data().getVolume()));
        }
        return "--";
    }

    /**
     * Yes or no label taken from the shared basic resources; a missing stock shows "--".
     */
    public static String formatVoteDifferentFlag(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return ResUtils.getString(quoteInfo.getStock().isVoteDifferent()
                    ? com.yx.basic.R.string.yes : com.yx.basic.R.string.no);
        }
        return "--";
    }

    /**
     * Price ceiling of a warrant. The decimals come from the related stock's price base, or
     * default to 3 when the warrant has no related stock data. A null quoteInfo is allowed,
     * because getWarrantRelativeData returns null for it.
     */
    public static String formatWarrantPriceCeiling(QuoteInfo quoteInfo, StockWarrant warrant) {
        if (warrant == null) return "--";
        RelativeStockData relative = getWarrantRelativeData(quoteInfo);
        int decimalDigits = relative != null ? relative.getPrice_base() : 3;
        return AppUtils2.formatFixed(decimalDigits, warrant.getPrice_ceiling());
    }

    /**
     * Conversion price taken from the warrant data, at the quote's price base.
     */
    public static String formatConvertPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getConvert_price());
        }
        return "--";
    }

    /**
     * Plate stocks are sent to the sector float value. Every other stock needs secu data that is a
     * StockData instance; any other secu type shows "--".
     */
    public static String formatFloatValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
            return formatSectorFloatValue(quoteInfo);
        }
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getSecu_data() != null
                && quoteInfo.getQuote_data().getSecu_data() instanceof StockData) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getSecu_data().getFloat_value());
        }
        return "--";
    }

    /**
     * Starts from the quote's own price base and switches to the related stock's price base when
     * that stock exists. The ceiling and floor formatters instead fall back to 3 decimals.
     */
    public static String formatWarrantStrikeUpper(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return "--";
        }
        int decimalDigits = quoteInfo.getPrice_base();
        RelativeStockData relative = getWarrantRelativeData(quoteInfo);
        if (relative != null) decimalDigits = relative.getPrice_base();
        return AppUtils2.formatFixed(decimalDigits, quoteInfo.getStock().getWarrantInfo().getStrike_upper());
    }

    /**
     * Rate of change as a signed two-decimal percentage.
     */
    public static String formatRoc(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getRoc()) + "%";
        }
        return "--";
    }

    /**
     * Contract multiplier printed with zero decimals. Missing option info shows "--".
     */
    public static String formatOptionMultiplier(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getStock().getOptionInfo() == null) {
            return "--";
        }
        return AppUtils2.formatFixed(0, quoteInfo.getStock().getOptionInfo().getMultiplier());
    }

    /**
     * Looks up the fund's asset-type code in AssetTypeNames. A code with no name (null) shows "--"
     * instead of the word null.
     */
    public static String formatFundAssetType(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getFundInfo() != null) {
            String name = AssetTypeNames.getName(quoteInfo.getStock().getFundInfo().getAssetType());
            return name == null ? "--" : name;
        }
        return "--";
    }

    /**
     * Ask price of one depth level; the caller supplies the decimals as priceBase.
     */
    public static String formatAskPrice(PositionQuoteData.PositionItem item, int priceBase) {
        if (item == null) return "--";
        return AppUtils2.formatFixed(priceBase, item.getAsk_price());
    }

    /**
     * Outstanding quantity of a warrant, scaled through formatAmount.
     */
    public static String formatOutstandingQty(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getWarrantInfo() != null) {
            return formatAmount(quoteInfo.getStock().getWarrantInfo().getOutstanding_qty());
        }
        return "--";
    }

    /**
     * Colour for the greyRoc field. A null boxed value becomes 0 through unboxOrZero, and so does
     * missing quote data, before getSignColor picks the colour.
     */
    public static int getGreyRocColor(QuoteInfo quoteInfo) {
        double roc = quoteInfo != null && quoteInfo.getQuote_data() != null
                ? AppUtils2.unboxOrZero(quoteInfo.getQuote_data().getGreyRoc()) : 0.0;
        return getSignColor(roc);
    }

    /**
     * Position percentage read from the position quote's getCittthan value, with two decimals. The
     * null check comes first because formatOrZero receives the value as is.
     */
    public static String formatPositionPct(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null
                || quoteInfo.getPosition_quote().getCittthan() == null) {
            return "--";
        }
        return AppUtils2.formatOrZero(2, quoteInfo.getPosition_quote().getCittthan()) + "%";
    }

    /**
     * Day low at the quote's price base.
     */
    public static String formatLow(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getLow());
        }
        return "--";
    }

    /**
     * Amplitude with two decimals through formatGrouped. OTC fund stocks show "--".
     */
    public static String formatAmplitude(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getStock().isOtcFundStock()) {
            return "--";
        }
        return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getAmp()) + "%";
    }

    /**
     * When isWarrant is set, this returns a market label instead of the stock name: hk gives lkf,
     * us gives lka, and any other non-empty market gives lkw. Otherwise it returns the stock name,
     * or "--" when the name is empty. Both paths need a non-empty market, so a stock without a
     * market shows "--" even if it has a name.
     */
    public static String formatMarketOrName(QuoteInfo quoteInfo, boolean isWarrant) {
        if (quoteInfo != null && quoteInfo.getStock() != null && !TextUtils.isEmpty(quoteInfo.getStock().getMarket())) {
            if (isWarrant) {
                if ("hk".equals(quoteInfo.getStock().getMarket())) {
                    return ResUtils.getString(R.string.lkf);
                } else if ("us".equals(quoteInfo.getStock().getMarket())) {
                    return ResUtils.getString(R.string.lka);
                } else {
                    return ResUtils.getString(R.string.lkw);
                }
            }
            if (!TextUtils.isEmpty(quoteInfo.getStock().getName())) {
                return quoteInfo.getStock().getName();
            }
        }
        return "--";
    }

    /**
     * Bail (margin) figure with two decimals. A null boxed value shows "--".
     */
    public static String formatBail(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getBail() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getBail());
        }
        return "--";
    }

    /**
     * Values that NumberFormatter.isValid rejects show "--". Valid ones are compacted and placed
     * into the fw9 template.
     */
    public static String formatPostVolume(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            if (!NumberFormatter.isValid(quoteInfo.getQuote_data().getPost_volume())) {
                return "--";
            }
            return ResUtils.getFormattedString(R.string.fw9,
                    formatCompactAmountPlain(quoteInfo.getQuote_data().getPost_volume()));
        }
        return "--";
    }

    /**
     * Short volume form: one decimal with an M suffix from one million up, one decimal with a k
     * suffix from one thousand up, and a whole number below that. Locale.CHINA fixes the decimal
     * separator to a point whatever the device locale. For example, 2,340,000 gives 2.34, shown as
     * "2.3M"; 4,500 gives "4.5k"; 999 gives "999".
     */
    public static String formatCompactVolume(double value) {
        double absVal = Math.abs(value);
        String result;
        double val = absVal / 1_000_000.0;
        if (val >= 1) {
            result = String.format(Locale.CHINA, "%1$.1fM", val);
        } else {
            val = absVal / 1_000.0;
            if (val >= 1) {
                result = String.format(Locale.CHINA, "%1$.1fk", val);
            } else {
                result = String.format(Locale.CHINA, "%1$.0f", absVal);
            }
        }
        // Negatives regain their minus here. A plus sign is never added.
        if (value < 0) {
            return "-" + result;
        }
        return result;
    }

    /**
     * Ask size of one depth level in the short M/k form.
     */
    public static String formatAskSize(PositionQuoteData.PositionItem item) {
        if (item == null) return "--";
        return formatCompactVolume(item.getAsk_size());
    }

    /**
     * Margin ratio with two decimals plus a percent sign; null shows "--".
     */
    public static String formatMarginRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getMarginRatio() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getMarginRatio()) + "%";
        }
        return "--";
    }

    /**
     * Grey ROC as a signed percentage. A null boxed value prints as zero instead of "--".
     */
    public static String formatGreyRoc(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, AppUtils2.unboxOrZero(quoteInfo.getQuote_data().getGreyRoc())) + "%";
        }
        return "--";
    }

    /**
     * Colour from the absolute price change. Missing quote data is treated as 0.0.
     */
    public static int getChangeSignColor(QuoteInfo quoteInfo) {
        double change = quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getChange() : 0.0;
        return getSignColor(change);
    }

    /**
     * Change since the start of the year, as a signed two-decimal percentage.
     */
    public static String formatThisYearRoc(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getThisYearRoc()) + "%";
        }
        return "--";
    }

    /**
     * Ten-day change, as a signed two-decimal percentage.
     */
    public static String formatPctChange10Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg10day()) + "%";
        }
        return "--";
    }

    /**
     * Fund total asset through formatAmountOrDash; a missing fund info shows "--".
     */
    public static String formatTotalAsset(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getFundInfo() == null) {
            return "--";
        }
        return formatAmountOrDash(quoteInfo.getStock().getFundInfo().getTotalAsset());
    }

    /**
     * Turns the long into its decimal digits and reuses the string parser, so the number must have
     * exactly the 17-digit shape that parser expects.
     */
    public static String formatWeekday(long value) {
        return formatWeekdayFromString(String.valueOf(value));
    }

    /**
     * Day high at the quote's price base.
     */
    public static String formatHigh(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getHigh());
        }
        return "--";
    }

    /**
     * Dividend from the stock info, at the quote's price base.
     */
    public static String formatStockInfoDividend(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getStockInfo() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getStock().getStockInfo().getDividend());
        }
        return "--";
    }

    /**
     * Moneyness of a warrant with two decimals and a percent sign.
     */
    public static String formatMoneyness(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getWarrantData().getMoneyness()) + "%";
        }
        return "--";
    }

    /**
     * Imbalance volume from the CAS data, scaled through formatAmount.
     */
    public static String formatImbalanceVolume(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return formatAmount(cas.getImb_volume());
        }
        return "--";
    }

    /**
     * Previous close at the quote's price base. It gives the same output as formatPreviousClose.
     */
    public static String formatPreviousCloseValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getPclose());
        }
        return "--";
    }

    /**
     * Option delta at the quote's price base, not the fixed three decimals that formatDelta uses.
     */
    public static String formatOptionDelta(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getDelta());
        }
        return "--";
    }

    /**
     * Option theta at the quote's price base.
     */
    public static String formatOptionTheta(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getTheta());
        }
        return "--";
    }

    /**
     * Open interest, compacted and wrapped in the same l4s template that option volume uses.
     */
    public static String formatOpenInterest(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return String.format(ResUtils.getString(R.string.l4s),
                    formatCompactAmountPlain(quoteInfo.getQuote_data().getOptionData().getOpenInt()));
        }
        return "--";
    }

    /**
     * Bid price of one depth level; the caller supplies the decimals as priceBase.
     */
    public static String formatBidPrice(PositionQuoteData.PositionItem item, int priceBase) {
        if (item == null) return "--";
        return AppUtils2.formatFixed(priceBase, item.getBid_price());
    }

    /**
     * Warrant gearing with two fixed decimals.
     */
    public static String formatGearing(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getWarrantData().getGearing());
        }
        return "--";
    }

    /**
     * Warrant premium through formatGrouped with two decimals, plus a percent sign.
     */
    public static String formatWarrantPremium(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getWarrantData().getPremium()) + "%";
        }
        return "--";
    }

    /**
     * Indicative volume from the CAS data, scaled and wrapped in the fw9 template.
     */
    public static String formatIeVol(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return String.format(ResUtils.getString(R.string.fw9), formatAmount(cas.getIeVol()));
        }
        return "--";
    }

    /**
     * Implied volatility of an option. Values that NumberFormatter.isValid rejects show "--";
     * valid ones get two grouped decimals and a percent sign.
     */
    public static String formatOptionImpliedVol(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            if (!NumberFormatter.isValid(quoteInfo.getQuote_data().getOptionData().getImplied_volatility())) {
                return "--";
            }
            return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getOptionData().getImplied_volatility()) + "%";
        }
        return "--";
    }

    /**
     * Listed date reformatted by DateUtil.formatDateStringYmd. A null or empty date shows "--".
     */
    public static String formatWarrantListedDate(StockWarrant warrant) {
        if (warrant != null && !TextUtils.isEmpty(warrant.getListed_date())) {
            return DateUtil.formatDateStringYmd(warrant.getListed_date());
        }
        return "--";
    }

    /**
     * Maps the currency code to a display name through CurrencyNames. An unmapped code shows "--".
     */
    public static String formatCurrency(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getInfo() != null) {
            String name = CurrencyNames.getName(quoteInfo.getStock().getInfo().getCurrency());
            return name == null ? "--" : name;
        }
        return "--";
    }

    /**
     * Colour by the sign of the fund premium. Without fund data, 0.0 is coloured instead.
     */
    public static int getFundPremiumColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getFundData() != null) {
            return getSignColor(quoteInfo.getQuote_data().getFundData().getPremium());
        }
        return getSignColor(0.0);
    }

    /**
     * Name of the stock a warrant relates to. Every missing link in that chain shows "--" through
     * getStockName.
     */
    public static String formatStockName(QuoteInfo quoteInfo) {
        return getStockName(getWarrantRelativeData(quoteInfo));
    }

    /**
     * Lower price limit at the quote's price base.
     */
    public static String formatLowerLimit(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getLowerLimit());
        }
        return "--";
    }

    /**
     * Rate of change of a related stock, as a signed two-decimal percentage.
     */
    public static String formatRelativeRoc(RelativeStockData relative) {
        if (relative == null) return "--";
        return AppUtils2.formatSignedFixed(2, relative.getRoc()) + "%";
    }

    /**
     * Quote timestamp formatted by DateUtils.formatMonthDayTime. formatTimeOfQuote prints the same
     * timestamp as month and day only.
     */
    public static String formatTime(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return DateUtils.formatMonthDayTime(quoteInfo.getQuote_data().getTime());
        }
        return "--";
    }

    /**
     * Bid size of one depth level in the short M/k form.
     */
    public static String formatBidSize(PositionQuoteData.PositionItem item) {
        if (item == null) return "--";
        return formatCompactVolume(item.getBid_size());
    }

    /**
     * 52-week low at the quote's price base. It gives the same output as formatWeek52LowPrice.
     */
    public static String formatWeek52Low(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_low());
        }
        return "--";
    }

    /**
     * 120-day change, as a signed two-decimal percentage.
     */
    public static String formatPctChange120Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg120day()) + "%";
        }
        return "--";
    }

    /**
     * Close price at the quote's price base.
     */
    public static String formatClose(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getClose());
        }
        return "--";
    }

    /**
     * 250-day change, as a signed two-decimal percentage.
     */
    public static String formatPctChange250Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg250day()) + "%";
        }
        return "--";
    }

    /**
     * Fund dividend at the quote's price base.
     */
    public static String formatFundDividend(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getFundInfo() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getStock().getFundInfo().getDividend());
        }
        return "--";
    }

    // Expects a 17-digit timestamp starting with yyyyMMdd
    public static String formatDateOnly(long value) {
        // A number of any other length returns an empty string, not "--". Dashes go in at index 6
        // before index 4, so the first insertion does not move the second position. The digits
        // yyyyMMdd… become yyyy-MM-dd…, and the first ten characters are kept.
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        if (sb.length() != 17) return "";
        sb.insert(6, "-").insert(4, "-");
        return sb.substring(0, 10);
    }

    /**
     * Yes or no label for the protocol flag; a missing stock shows "--".
     */
    public static String formatProtocolFlag(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return ResUtils.getString(quoteInfo.getStock().isProtocol()
                    ? com.yx.basic.R.string.yes : com.yx.basic.R.string.no);
        }
        return "--";
    }

    /**
     * Yes or no label for the profit flag; a missing stock shows "--".
     */
    public static String formatProfitFlag(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return ResUtils.getString(quoteInfo.getStock().isProfit()
                    ? com.yx.basic.R.string.yes : com.yx.basic.R.string.no);
        }
        return "--";
    }

    /**
     * Yes or no label for the register-system flag; a missing stock shows "--".
     */
    public static String formatRegisterFlag(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return ResUtils.getString(quoteInfo.getStock().isRegisterSystem()
                    ? com.yx.basic.R.string.yes : com.yx.basic.R.string.no);
        }
        return "--";
    }

    // Expects a 17-digit timestamp; returns the HH:mm:ss part
    public static String formatTimeOfDay(long value) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        if (sb.length() != 17) return "";
        // Colons go in at index 12 before index 10, higher index first, so both land between the
        // intended digits. With digits laid out as yyyyMMddHHmmssSSS, the slice from 8 to 16 is
        // then HH:mm:ss.
        sb.insert(12, ":").insert(10, ":");
        return sb.substring(8, 16);
    }

    /**
     * Lower price bound from the CAS data, at the quote's price base.
     */
    public static String formatCasLowerPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), cas.getLower_price());
        }
        return "--";
    }

    /**
     * Gives the same output as formatPreviousCloseValue, reading the pclose field at the quote's
     * price base.
     */
    public static String formatPreviousClose(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getPclose());
        }
        return "--";
    }

    /**
     * Warrant diff ratio with two decimals and a percent sign.
     */
    public static String formatWarrantDiffRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getWarrantData().getDiff_ratio()) + "%";
        }
        return "--";
    }

    /**
     * First-day IPO change, as a signed two-decimal percentage.
     */
    public static String formatIpoFirstdayRoc(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getIpo_firstday_roc()) + "%";
        }
        return "--";
    }

    /**
     * Distance from the upper rate, as a grouped two-decimal percentage.
     */
    public static String formatFromUpperRate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getWarrantData().getFrom_upper_rate()) + "%";
        }
        return "--";
    }

    /**
     * Gives the same output as formatWeek52Low.
     */
    public static String formatWeek52LowPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_low());
        }
        return "--";
    }

    /**
     * Warrant delta at the quote's price base.
     */
    public static String formatWarrantDelta(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getDelta());
        }
        return "--";
    }

    /**
     * Conversion ratio of the ADR/H-share pair with two decimals; a null pair shows "--".
     */
    public static String formatConvRatio(ADRHStockData adr) {
        if (adr == null) return "--";
        return AppUtils2.formatFixed(2, adr.getConv_ratio());
    }

    /**
     * Last trading date passed through DateUtils.formatDateOnly. An empty result there also shows
     * "--".
     */
    public static String formatLastTradingDate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getWarrantInfo() != null) {
            String date = DateUtils.formatDateOnly(quoteInfo.getStock().getWarrantInfo().getLast_trading_date());
            return TextUtils.isEmpty(date) ? "--" : date;
        }
        return "--";
    }

    /**
     * Reads the adjust type from the current K-line settings and maps it to a label through
     * getLabelForCode.
     */
    public static String formatUserUnit() {
        return getLabelForCode(KLineSettingsRegistry.getAdjustedSettings().getAdjustType());
    }

    /**
     * 52-week high at the quote's price base. It gives the same output as formatWeek52High.
     */
    public static String formatWeek52HighPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_high());
        }
        return "--";
    }

    /**
     * Upper price bound from the CAS data, at the quote's price base.
     */
    public static String formatCasUpperPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), cas.getUpper_price());
        }
        return "--";
    }

    public static String formatWeek52High(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_high());
        }
        return "--";
    }

    /**
     * Chooses decimals the same way as formatWarrantStrikeUpper: the quote's price base, replaced
     * by the related stock's price base when one exists.
     */
    public static String formatWarrantStrikeLower(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return "--";
        }
        int decimalDigits = quoteInfo.getPrice_base();
        RelativeStockData relative = getWarrantRelativeData(quoteInfo);
        if (relative != null) decimalDigits = relative.getPrice_base();
        return AppUtils2.formatFixed(decimalDigits, quoteInfo.getStock().getWarrantInfo().getStrike_lower());
    }

    /**
     * The null check on the boxed issue price comes first, so a missing price shows "--".
     * formatOrZero then prints the price at the quote's price base.
     */
    public static String formatIpoIssuePrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getIpo_issue_price() != null) {
            return AppUtils2.formatOrZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getIpo_issue_price());
        }
        return "--";
    }

    /**
     * Stock code, or "--" when it is empty.
     */
    public static String formatStockCode(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && !TextUtils.isEmpty(quoteInfo.getStock().getCode())) {
            return quoteInfo.getStock().getCode();
        }
        return "--";
    }

    /**
     * Stock name, or "--" when it is empty. Unlike formatMarketOrName, no market is needed.
     */
    public static String formatStockDisplayName(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && !TextUtils.isEmpty(quoteInfo.getStock().getName())) {
            return quoteInfo.getStock().getName();
        }
        return "--";
    }

    /**
     * Exercise-style codes 1, 2, 3 and 99 each map to their own string resource. Any other code,
     * or missing option info, shows "--".
     */
    public static String formatExerciseStyle(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getOptionInfo() != null) {
            int style = quoteInfo.getStock().getOptionInfo().getExerciseStyle();
            switch (style) {
                case 1: return ResUtils.getString(R.string.lqk);
                case 2: return ResUtils.getString(R.string.lqe);
                case 3: return ResUtils.getString(R.string.lqc);
                case 99: return ResUtils.getString(R.string.lj8);
                default: return "--";
            }
        }
        return "--";
    }

    /**
     * Plate stocks use the sector P/B ratio. Other stocks need a non-null P/B in stock data and
     * must not be OTC funds; the ratio is printed with two decimals.
     */
    public static String formatPbRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
            return formatSectorPb(quoteInfo);
        }
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getPb() != null
                && !quoteInfo.getStock().isOtcFundStock()) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getStockData().getPb());
        }
        return "--";
    }

    /**
     * Warrant implied volatility at the quote's price base, with no percent sign.
     * formatOptionImpliedVol adds one.
     */
    public static String formatImpliedVolatility(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getImplied_volatility());
        }
        return "--";
    }

    /**
     * 30-day change, as a signed two-decimal percentage.
     */
    public static String formatPctChange30Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg30day()) + "%";
        }
        return "--";
    }

    /**
     * One-year change, as a signed two-decimal percentage.
     */
    public static String formatPctChange1Year(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg1year()) + "%";
        }
        return "--";
    }

    /**
     * Entitlement ratio of a warrant, with two grouped decimals.
     */
    public static String formatEntRatio(StockWarrant warrant) {
        if (warrant == null) return "--";
        return AppUtils2.formatGrouped(2, warrant.getEnt_ratio());
    }

    /**
     * Yes or no label for the same-right flag; a missing stock shows "--".
     */
    public static String formatSameRight(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return ResUtils.getString(quoteInfo.getStock().isSameRight()
                    ? com.yx.basic.R.string.yes : com.yx.basic.R.string.no);
        }
        return "--";
    }

    /**
     * Main inflow through formatAmountOrDash.
     */
    public static String formatMainInflow(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getMainInflow());
        }
        return "--";
    }

    /**
     * A negative sector P/E shows the gg label instead of a number. Zero and positive values get
     * two decimals.
     */
    public static String formatSectorPe(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getSectorData() != null
                && quoteInfo.getQuote_data().getSectorData().getPe() != null) {
            Double pe = quoteInfo.getQuote_data().getSectorData().getPe();
            // The comparison pe < 0 unboxes the Double; the null check above is what keeps it from
            // throwing.
            return pe < 0 ? ResUtils.getString(R.string.gg) : AppUtils2.formatFixed(2, pe);
        }
        return "--";
    }

    /**
     * 60-day change, as a signed two-decimal percentage.
     */
    public static String formatPctChange60Day(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getPctChg60day()) + "%";
        }
        return "--";
    }

    /**
     * Accumulated change since the IPO, as a signed two-decimal percentage.
     */
    public static String formatIpoAccuRoc(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(2, quoteInfo.getQuote_data().getIpo_accu_roc()) + "%";
        }
        return "--";
    }

    /**
     * Sector P/B ratio with two decimals; a null ratio shows "--".
     */
    public static String formatSectorPb(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getSectorData() != null
                && quoteInfo.getQuote_data().getSectorData().getPb() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getSectorData().getPb());
        }
        return "--";
    }

    /**
     * Fund net asset value per share, with two grouped decimals.
     */
    public static String formatFundNav(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getFundInfo() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getStock().getFundInfo().getNav_ps());
        }
        return "--";
    }

    /**
     * Days since listing, printed as a raw integer.
     */
    public static String formatIpoListDays(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return String.valueOf(quoteInfo.getQuote_data().getIpo_list_days());
        }
        return "--";
    }

    /**
     * Absolute price change, signed, at the quote's price base.
     */
    public static String formatChange(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatSignedFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getChange());
        }
        return "--";
    }

    /**
     * Turnover rate with two decimals plus a percent sign. OTC fund stocks show "--".
     */
    public static String formatTurnoverRate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && !quoteInfo.getStock().isOtcFundStock()) {
            return AppUtils2.formatOrZero(2, quoteInfo.getQuote_data().getTurnover_rate()) + "%";
        }
        return "--";
    }

    /**
     * Puts the remaining days into the lhl template, one less than stored unless the stored value
     * is zero. For example, 10 becomes 9, 1 becomes 0, and 0 stays 0.
     */
    public static String formatDaysRemain(StockWarrant warrant) {
        if (warrant == null) return "--";
        return String.format(ResUtils.getString(R.string.lhl),
                warrant.getDays_remain() == 0 ? 0 : warrant.getDays_remain() - 1);
    }

    /**
     * Chooses the time text shown next to the market status. When isMarketStatusHidden is true,
     * status 55 shows nothing, status 57 shows a fixed time (18:30 when grey_flag is 1, else
     * 16:30), and any other status shows formatTime. Otherwise, IPO quotes and quotes with trading
     * status 3 show nothing, and the rest show formatTime. Missing market status info shows "--".
     */
    public static String formatMarketTime(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getMarket_status_info() != null) {
            MarketStatusInfo status = quoteInfo.getMarket_status_info();
            String result;
            if (isMarketStatusHidden(quoteInfo)) {
                if (status.getStatus() == 55) {
                    result = "";
                } else if (status.getStatus() == 57) {
                    result = quoteInfo.getStock() != null && quoteInfo.getStock().getGrey_flag() == 1
                            ? "18:30" : "16:30";
                } else {
                    result = formatTime(quoteInfo);
                }
            } else if (isIpoOrSuspended(quoteInfo)) {
                result = "";
            } else {
                result = formatTime(quoteInfo);
            }
            return result;
        }
        return "--";
    }

    /**
     * Checks the value with NumberFormatter.isValid before formatAmount, so rejected values show
     * "--" instead of a scaled number.
     */
    public static String formatAmountOrDash(double value) {
        return !NumberFormatter.isValid(value) ? "--" : formatAmount(value);
    }

    /**
     * Distance from the lower rate, as a grouped two-decimal percentage.
     */
    public static String formatFromLowerRate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getWarrantData().getFrom_lower_rate()) + "%";
        }
        return "--";
    }

    /**
     * Maps a numeric status code to a string resource. Each nested switch runs only when the
     * switches outside it matched nothing, so together they act as one flat lookup. The mapped
     * codes are 1000–1016, 101, 102, 111, 201, 301–306, 308–319, 401, 2000 and 2001. Code 307 and
     * every other code give "--".
     */
    public static String formatStatusCode(int status) {
        String result;
        switch (status) {
            case 1000:
                result = ResUtils.getString(R.string.h5z);
                break;
            case 1001:
                result = ResUtils.getString(R.string.h6n);
                break;
            case 1002:
                result = ResUtils.getString(R.string.h6p);
                break;
            case 1003:
                result = ResUtils.getString(R.string.h6i);
                break;
            case 1004:
                result = ResUtils.getString(R.string.h66);
                break;
            case 1005:
                result = ResUtils.getString(R.string.h5s);
                break;
            case 1006:
                result = ResUtils.getString(R.string.h6x);
                break;
            case 1007:
                result = ResUtils.getString(R.string.h6m);
                break;
            case 1008:
                result = ResUtils.getString(R.string.h5g);
                break;
            case 1009:
                result = ResUtils.getString(R.string.h5y);
                break;
            case 1010:
                result = ResUtils.getString(R.string.h6_);
                break;
            case 1011:
                result = ResUtils.getString(R.string.h6w);
                break;
            case 1012:
                result = ResUtils.getString(R.string.h67);
                break;
            case 1013:
                result = ResUtils.getString(R.string.h65);
                break;
            case 1014:
                result = ResUtils.getString(R.string.h5i);
                break;
            case 1015:
                result = ResUtils.getString(R.string.h6l);
                break;
            case 1016:
                result = ResUtils.getString(R.string.h6h);
                break;
            default:
                // Reached only when the code is outside 1000–1016.
                switch (status) {
                    case 201:
                        result = ResUtils.getString(R.string.h63);
                        break;
                    case 101:
                        result = ResUtils.getString(R.string.h6d);
                        break;
                    case 102:
                        result = ResUtils.getString(R.string.h6t);
                        break;
                    case 111:
                        result = ResUtils.getString(R.string.h6q);
                        break;
                    default:
                        switch (status) {
                            case 305:
                                result = ResUtils.getString(R.string.h5t);
                                break;
                            case 2000:
                                result = ResUtils.getString(R.string.h6a);
                                break;
                            case 2001:
                                result = ResUtils.getString(R.string.h6e);
                                break;
                            default:
                                switch (status) {
                                    case 301:
                                        result = ResUtils.getString(R.string.h6f);
                                        break;
                                    case 302:
                                        result = ResUtils.getString(R.string.h6k);
                                        break;
                                    case 303:
                                        result = ResUtils.getString(R.string.h5d);
                                        break;
                                    case 304:
                                        result = ResUtils.getString(R.string.h5r);
                                        break;
                                    case 306:
                                        result = ResUtils.getString(R.string.h6v);
                                        break;
                                    default:
                                        switch (status) {
                                            case 401:
                                                result = ResUtils.getString(R.string.h6z);
                                                break;
                                            case 308:
                                                result = ResUtils.getString(R.string.h64);
                                                break;
                                            case 309:
                                                result = ResUtils.getString(R.string.h62);
                                                break;
                                            case 310:
                                                result = ResUtils.getString(R.string.h61);
                                                break;
                                            case 311:
                                                result = ResUtils.getString(R.string.h5b);
                                                break;
                                            case 312:
                                                result = ResUtils.getString(R.string.h68);
                                                break;
                                            case 313:
                                                result = ResUtils.getString(R.string.h5o);
                                                break;
                                            case 314:
                                                result = ResUtils.getString(R.string.h60);
                                                break;
                                            case 315:
                                                result = ResUtils.getString(R.string.h6r);
                                                break;
                                            case 316:
                                                result = ResUtils.getString(R.string.h5u);
                                                break;
                                            case 317:
                                                result = ResUtils.getString(R.string.h6c);
                                                break;
                                            case 318:
                                                result = ResUtils.getString(R.string.h69);
                                                break;
                                            case 319:
                                                result = ResUtils.getString(R.string.h5j);
                                                break;
                                            default:
                                                // An unmapped code gets the same "--" placeholder
                                                // the value formatters use.
                                                result = "--";
                                                break;
                                        }
                                }
                        }
                }
        }
        return result;
    }

    /**
     * Scaled volume inside a template: l4s for US options and fw9 for other stocks. OTC fund
     * stocks show "--".
     */
    public static String formatVolumeText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && !quoteInfo.getStock().isOtcFundStock()) {
            boolean isOpt = quoteInfo.getStock() != null && quoteInfo.getStock().isUSStockOpt();
            int resId = isOpt ? R.string.l4s : R.string.fw9;
            return String.format(ResUtils.getString(resId),
                    formatAmount(quoteInfo.getQuote_data().getVolume()));
        }
        return "--";
    }

    /**
     * Issue volume of a warrant, scaled through formatAmount.
     */
    public static String formatIssueVolume(StockWarrant warrant) {
        if (warrant == null) return "--";
        return formatAmount(warrant.getIssue_vol());
    }

    /**
     * A null P/E TTM shows "--", a negative one shows the gg label, and any other value gets two
     * decimals.
     */
    public static String formatPeTtm(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getPe_ttm() == null) {
            return "--";
        }
        if (quoteInfo.getQuote_data().getStockData().getPe_ttm() < 0) {
            return ResUtils.getString(R.string.gg);
        }
        return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getStockData().getPe_ttm());
    }

    /**
     * The stock behind a warrant's related data, or null when there is no warrant data or related
     * data.
     */
    public static Stock getRelativeStock(QuoteInfo quoteInfo) {
        RelativeStockData relative = getWarrantRelativeData(quoteInfo);
        return relative != null ? relative.getStock() : null;
    }

    /**
     * US options use their expiry date; every other stock uses its warrant maturity date. Both go
     * through DateUtils.formatDateOnly, and a missing info object or an empty result shows "--".
     */
    public static String formatExpiryDate(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return "--";
        }
        Stock stock = quoteInfo.getStock();
        String dateStr = null;
        if (stock.isUSStockOpt()) {
            if (stock.getOptionInfo() != null) {
                dateStr = DateUtils.formatDateOnly(stock.getOptionInfo().getExpDate());
            }
        } else {
            if (stock.getWarrantInfo() != null) {
                dateStr = DateUtils.formatDateOnly(stock.getWarrantInfo().getMaturity_date());
            }
        }
        return TextUtils.isEmpty(dateStr) ? "--" : dateStr;
    }

    /**
     * Price floor of a warrant, with decimals chosen like formatWarrantPriceCeiling: the related
     * stock's price base, or 3 when there is none.
     */
    public static String formatWarrantPriceFloor(QuoteInfo quoteInfo, StockWarrant warrant) {
        if (warrant == null) return "--";
        RelativeStockData relative = getWarrantRelativeData(quoteInfo);
        int decimalDigits = relative != null ? relative.getPrice_base() : 3;
        return AppUtils2.formatFixed(decimalDigits, warrant.getPrice_floor());
    }

    /**
     * Fund premium, as a grouped two-decimal percentage.
     */
    public static String formatFundPremium(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getFundData() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getQuote_data().getFundData().getPremium()) + "%";
        }
        return "--";
    }

    /**
     * Sector market value through formatAmountOrDash.
     */
    public static String formatSectorMarketValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getSectorData() != null) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getSectorData().getMarket_value());
        }
        return "--";
    }

    /**
     * Trading statuses 1, 3, 4 and 5 each have a fixed label. Any other status falls back to the
     * market status description for the current environment type, or "--" when that description is
     * empty. Market status info must be present even for the fixed labels.
     */
    public static String formatTradingStatus(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && quoteInfo.getMarket_status_info() != null) {
            QuoteData data = quoteInfo.getQuote_data();
            if (data.getTrading_status() == 1) {
                return ResUtils.getString(R.string.f4h);
            } else if (data.getTrading_status() == 3) {
                return ResUtils.getString(R.string.fww);
            } else if (data.getTrading_status() == 5) {
                return ResUtils.getString(R.string.j6);
            } else if (data.getTrading_status() == 4) {
                return ResUtils.getString(R.string.faz);
            } else {
                MarketStatusInfo status = quoteInfo.getMarket_status_info();
                return TextUtils.isEmpty(status.getStatus_desc(GlobalConfig.getEnvironmentType()))
                        ? "--"
                        : status.getStatus_desc(GlobalConfig.getEnvironmentType());
            }
        }
        return "--";
    }

    /**
     * Option gamma at the quote's price base.
     */
    public static String formatOptionGamma(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(),
                    quoteInfo.getQuote_data().getOptionData().getGamma());
        }
        return "--";
    }

    /**
     * Quote timestamp formatted by DateUtils.formatMonthDay.
     */
    public static String formatTimeOfQuote(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return DateUtils.formatMonthDay(quoteInfo.getQuote_data().getTime());
        }
        return "--";
    }

    /**
     * Imbalance direction codes 1, 2 and 3 map to their own labels. Any other code shows "--".
     */
    public static String formatImbalanceDirection(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            int imbDirection = quoteInfo.getQuote_data().getStockData().getCas().getImb_direction();
            switch (imbDirection) {
                case 1: return ResUtils.getString(R.string.rh);
                case 2: return ResUtils.getString(R.string.r_);
                case 3: return ResUtils.getString(R.string.re);
                default: return "--";
            }
        }
        return "--";
    }

    /**
     * Effective gearing with two fixed decimals.
     */
    public static String formatEffectiveGearing(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getWarrantData().getEffgearing());
        }
        return "--";
    }

    /**
     * Winning rate with two decimals plus a percent sign.
     */
    public static String formatWinningRate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatOrZero(2, quoteInfo.getQuote_data().getWinningRate()) + "%";
        }
        return "--";
    }

    /**
     * Reads issued shares from StockInfo when present, otherwise from FundInfo. A count of zero,
     * which includes the case where neither info exists, shows "--". Otherwise the long is widened
     * to double for formatAmount and wrapped in the fw9 template.
     */
    public static String formatIssuedShare(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return "--";
        }
        long issuedShare = 0;
        if (quoteInfo.getStock().getStockInfo() != null) {
            issuedShare = quoteInfo.getStock().getStockInfo().getIssued_share();
        } else if (quoteInfo.getStock().getFundInfo() != null) {
            issuedShare = quoteInfo.getStock().getFundInfo().getIssued_share();
        }
        return issuedShare == 0 ? "--" : String.format(ResUtils.getString(R.string.fw9), formatAmount(issuedShare));
    }

    public static String formatDividendYield(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getStockData() == null) {
            return "--";
        }
        Double dividendRatio = quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio();
        // Same null-or-zero rule as formatStockDividendYield. The comparison with 0.0 unboxes only
        // after the null check has passed.
        if (dividendRatio != null && dividendRatio != 0.0) {
            return AppUtils2.formatOrZero(2, dividendRatio) + "%";
        }
        return "--";
    }

    /**
     * Plate stocks use the sector value. Other stocks take their value from getMarketValue, where
     * an exact 0.0 is the marker for missing data and shows "--".
     */
    public static String formatMarketValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
            return formatSectorMarketValue(quoteInfo);
        }
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && !quoteInfo.getStock().isOtcFundStock()) {
            double marketValue = getMarketValue(quoteInfo);
            return marketValue == 0.0 ? "--" : formatAmount(marketValue);
        }
        return "--";
    }

    /**
     * Turnover amount through formatAmount. OTC fund stocks show "--".
     */
    public static String formatAmountValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && !quoteInfo.getStock().isOtcFundStock()) {
            return formatAmount(quoteInfo.getQuote_data().getAmount());
        }
        return "--";
    }

    /**
     * Warrant issue shares, scaled through formatAmount.
     */
    public static String formatIssueShares(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getWarrantInfo() != null) {
            return formatAmount(quoteInfo.getStock().getWarrantInfo().getIssue_shares());
        }
        return "--";
    }

    /**
     * Latest price of a SimpleQuoteData at three fixed decimals rather than a price base.
     */
    public static String formatNowPrice(SimpleQuoteData quoteData) {
        if (quoteData == null) return "--";
        return AppUtils2.formatFixed(3, quoteData.getNow());
    }

    /**
     * Rate of change of a SimpleQuoteData, as a signed two-decimal percentage.
     */
    public static String formatSimpleRoc(SimpleQuoteData quoteData) {
        if (quoteData == null) return "--";
        return AppUtils2.formatSignedFixed(2, quoteData.getRoc()) + "%";
    }

    /**
     * Chooses which value to colour: dayType 11 uses this year's change, 12 uses the five-day
     * change, and any other value uses the absolute change. Missing quote data colours 0.0.
     */
    public static int getPeriodRocColor(QuoteInfo quoteInfo, int dayType) {
        double value = 0.0;
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            if (dayType == 11) {
                value = quoteInfo.getQuote_data().getThisYearRoc();
            } else if (dayType == 12) {
                value = quoteInfo.getQuote_data().getPctChg5day();
            } else {
                value = quoteInfo.getQuote_data().getChange();
            }
        }
        return getSignColor(value);
    }

    /**
     * Colour by the related stock's rate of change; a null relative colours 0.0.
     */
    public static int getRelativeRocColor(RelativeStockData relative) {
        double roc = relative != null ? relative.getRoc() : 0.0;
        return getSignColor(roc);
    }

    /**
     * Colour by the quote's rate of change; missing quote data colours 0.0.
     */
    public static int getQuoteRocColor(QuoteInfo quoteInfo) {
        double roc = quoteInfo != null && quoteInfo.getQuote_data() != null
                ? quoteInfo.getQuote_data().getRoc() : 0.0;
        return getSignColor(roc);
    }

    /**
     * Colour by the accer3 field; missing quote data colours 0.0.
     */
    public static int getAccer3Color(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return getSignColor(quoteInfo.getQuote_data().getAccer3());
        }
        return getSignColor(0.0);
    }

    /**
     * Colours the day low by its difference from the previous close, using
     * StockUtils.getPriceColor. For example, a low of 9.8 against a close of 10 gives -0.2. An
     * invalid low gives the neutral mp colour.
     */
    public static int getLowChangeColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && NumberFormatter.isValid(quoteInfo.getQuote_data().getLow())) {
            double change = quoteInfo.getQuote_data().getLow() - quoteInfo.getQuote_data().getPclose();
            return StockUtils.getPriceColor(change);
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * Same scheme as getLowChangeColor, applied to the day high.
     */
    public static int getHighChangeColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && NumberFormatter.isValid(quoteInfo.getQuote_data().getHigh())) {
            double change = quoteInfo.getQuote_data().getHigh() - quoteInfo.getQuote_data().getPclose();
            return StockUtils.getPriceColor(change);
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * Same scheme as getLowChangeColor, applied to the opening price.
     */
    public static int getOpenChangeColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && NumberFormatter.isValid(quoteInfo.getQuote_data().getOpen())) {
            double change = quoteInfo.getQuote_data().getOpen() - quoteInfo.getQuote_data().getPclose();
            return StockUtils.getPriceColor(change);
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * Missing quote data gets the neutral mp colour here, while getAccer3Color colours 0.0
     * instead.
     */
    public static int getIpoAccuRocColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return getSignColor(quoteInfo.getQuote_data().getIpo_accu_roc());
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * First-day IPO change colour; missing quote data gets the neutral mp colour.
     */
    public static int getIpoFirstdayRocColor(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return getSignColor(quoteInfo.getQuote_data().getIpo_firstday_roc());
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * A signalChg of 3 or less gets the fall colour, and anything above 3 gets the rise colour. A
     * null signal gets neutral mp. formatSignalLabel uses the same threshold, so label and colour
     * always agree.
     */
    public static int getSignalColor(HistorySignalResponse.SignalBean signal) {
        if (signal != null) {
            if (signal.getSignalChg() <= 3) {
                return StockUtils.getFallColor();
            }
            return StockUtils.getRiseColor();
        }
        return ResUtils.getColor(R.color.mp);
    }

    /**
     * Picks between two labels using the signalChg threshold of 3; a null signal gives an empty
     * string rather than "--".
     */
    public static String formatSignalLabel(HistorySignalResponse.SignalBean signal) {
        String result;
        if (signal != null) {
            if (signal.getSignalChg() <= 3) {
                result = ResUtils.getString(R.string.fmg);
            } else {
                result = ResUtils.getString(R.string.fc6);
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * dayType 11 uses this year's change and any other type uses the day's change. Invalid or
     * missing values become 0.0 before StockUtils.getPriceBackground picks the drawable.
     */
    public static Drawable getChangeBackground(QuoteInfo quoteInfo, int dayType) {
        double value = 0.0;
        if (dayType == 11) {
            value = (quoteInfo != null && quoteInfo.getQuote_data() != null
                    && NumberFormatter.isValid(quoteInfo.getQuote_data().getThisYearRoc()))
                    ? quoteInfo.getQuote_data().getThisYearRoc() : 0.0;
        } else {
            value = (quoteInfo != null && quoteInfo.getQuote_data() != null
                    && NumberFormatter.isValid(quoteInfo.getQuote_data().getChange()))
                    ? quoteInfo.getQuote_data().getChange() : 0.0;
        }
        return StockUtils.getPriceBackground(value);
    }

    /**
     * Compares the clock part of the server time with the grey start time. The server time must be
     * exactly 19 characters, and the part from index 11 on is read as HH:mm:ss; the start time
     * must be 8 characters. Colons are stripped and both sides parsed as numbers: 09:15:00 gives
     * 91500 against 16:30:00 giving 163000, so the result is true. Wrong lengths give false before
     * any parsing, but digits replaced by other characters would make Long.parseLong throw.
     */
    public static boolean isBeforeGreyTimeBegin(IpoInfo ipoInfo) {
        if (ipoInfo == null || ipoInfo.getServerTime() == null || ipoInfo.getGreyTimeBegin() == null) {
            return false;
        }
        return ipoInfo.getServerTime().length() == 19
                && ipoInfo.getGreyTimeBegin().length() == 8
                && Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":", ""))
                < Long.parseLong(ipoInfo.getGreyTimeBegin().replaceAll(":", ""));
    }

    /**
     * Same parsing as isBeforeGreyTimeBegin, but tests strictly after the grey end time, so an
     * equal time gives false.
     */
    public static boolean isAfterGreyTimeEnd(IpoInfo ipoInfo) {
        if (ipoInfo == null || ipoInfo.getServerTime() == null || ipoInfo.getGreyTimeEnd() == null) {
            return false;
        }
        return ipoInfo.getServerTime().length() == 19
                && ipoInfo.getGreyTimeEnd().length() == 8
                && Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":", ""))
                > Long.parseLong(ipoInfo.getGreyTimeEnd().replaceAll(":", ""));
    }

    /**
     * Both depth items must be non-null, so two null items compare as not equal.
     */
    public static boolean isSameAskSize(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getAsk_size() == b.getAsk_size();
    }

    /**
     * Same null rule as isSameAskSize, applied to bid size.
     */
    public static boolean isSameBidSize(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getBid_size() == b.getBid_size();
    }

    /**
     * Same null rule as isSameAskSize, applied to bid order count.
     */
    public static boolean isSameBidOrderCount(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getBid_order_count() == b.getBid_order_count();
    }

    /**
     * Same null rule as isSameAskSize, applied to ask order count.
     */
    public static boolean isSameAskOrderCount(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getAsk_order_count() == b.getAsk_order_count();
    }

    /**
     * Same null rule, comparing ask prices with ==.
     */
    public static boolean isSameAskPrice(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getAsk_price() == b.getAsk_price();
    }

    /**
     * Same null rule, comparing bid prices with ==.
     */
    public static boolean isSameBidPrice(PositionQuoteData.PositionItem a, PositionQuoteData.PositionItem b) {
        return a != null && b != null && a.getBid_price() == b.getBid_price();
    }

    /**
     * True only for a non-null stock whose type1 is 5 or 3.
     */
    public static boolean isDerivativeType(Stock stock) {
        return stock != null && (stock.getType1() == 5 || stock.getType1() == 3);
    }

    /**
     * Requires an HK or US market, isStandStock, and not isLowAdr, all on a non-null stock.
     */
    public static boolean isStandardStockTradable(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && (quoteInfo.getStock().isHKStock() || quoteInfo.getStock().isUSStock())
                && quoteInfo.getStock().isStandStock()
                && !quoteInfo.getStock().isLowAdr();
    }

    /**
     * True when the IPO flag is set or the trading status is 3. formatMarketTime uses it to blank
     * the time.
     */
    public static boolean isIpoOrSuspended(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getQuote_data() != null
                && (quoteInfo.getQuote_data().isIpo_flag()
                || quoteInfo.getQuote_data().getTrading_status() == 3);
    }

    /**
     * Any code other than 0, 1 and 6 counts as unknown, including negative codes.
     */
    public static boolean isUnknownCode(int code) {
        return code != 1 && code != 0 && code != 6;
    }

    /**
     * Numeric strings of 1000 or more are compacted through formatCompactVolume. Smaller values,
     * including all negatives, return the input string unchanged, so "12.50" keeps its own
     * formatting.
     */
    public static String formatStringVolume(String value) {
        if (value != null && AppUtils2.isNumeric(value)) {
            double num = AppUtils2.parseDoubleOrZero(value);
            return num >= 1000 ? formatCompactVolume(num) : value;
        }
        return "--";
    }

    /**
     * Lead stock of an index, or null when index data is missing.
     */
    public static RelativeStockData getIndexLeadStock(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getIndexData() != null) {
            return quoteInfo.getQuote_data().getIndexData().getLead_stock();
        }
        return null;
    }

    /**
     * Upper price limit at the quote's price base.
     */
    public static String formatUpperLimit(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getUpperLimit());
        }
        return "--";
    }

    /**
     * Option intrinsic value with two fixed decimals.
     */
    public static String formatIntrinsicValue(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(2, quoteInfo.getQuote_data().getOptionData().getInValue());
        }
        return "--";
    }

    /**
     * Outstanding percentage of a warrant, as a grouped two-decimal percentage.
     */
    public static String formatOutstandingPct(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getWarrantInfo() != null) {
            return AppUtils2.formatGrouped(2, quoteInfo.getStock().getWarrantInfo().getOutstanding_pct()) + "%";
        }
        return "--";
    }

    /**
     * Calls setText only when Objects.equals finds the text differs from the view's current text.
     * The view must be non-null, but text may be null.
     */
    public static void setTextIfChanged(TextView view, String text) {
        if (!Objects.equals(text, view.getText().toString())) {
            view.setText(text);
        }
    }

    /**
     * Returns the related stock's name only when the related data, its stock and a non-empty name
     * are all present; otherwise "--".
     */
    public static String getStockName(RelativeStockData relative) {
        if (relative != null && relative.getStock() != null && !TextUtils.isEmpty(relative.getStock().getName())) {
            return relative.getStock().getName();
        }
        return "--";
    }

    /**
     * Option vega at the quote's price base.
     */
    public static String formatOptionVega(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getVega());
        }
        return "--";
    }

    /**
     * Delegates to isUSStockOpt only when the stock has a non-null market; otherwise returns
     * false.
     */
    public static boolean isUSOption(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null) {
            return quoteInfo.getStock().isUSStockOpt();
        }
        return false;
    }

    /**
     * Plate stocks return the sector market value directly. Other stocks read the stock data value
     * and keep 0.0 when quote or stock data is absent. Zero is the marker that formatMarketValue
     * turns into "--".
     */
    public static double getMarketValue(QuoteInfo quoteInfo) {
        double marketValue = 0.0;
        if (quoteInfo != null) {
            try {
                if (quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
                    return quoteInfo.getQuote_data().getSectorData().getMarket_value();
                }
                if (quoteInfo.getQuote_data() != null && quoteInfo.getQuote_data().getStockData() != null) {
                    marketValue = quoteInfo.getQuote_data().getStockData().getMarket_value();
                }
            } catch (Exception e) {
                // Missing quote or sector data leaves the value at zero
            }
        }
        return marketValue;
    }

    /**
     * Warrant breakeven point at the quote's price base.
     */
    public static String formatBreakevenPoint(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getBreakeven_point());
        }
        return "--";
    }

    /**
     * Null-safe access to the position quote; formatPositionPct checks the same path itself.
     */
    public static PositionQuoteData getPositionQuote(QuoteInfo quoteInfo) {
        if (quoteInfo == null) return null;
        return quoteInfo.getPosition_quote();
    }

    /**
     * Reads the listing date as a yyyyMMdd number and inserts dashes after the year and the month.
     * A zero value means no date and shows "--".
     */
    public static String formatIpoListDate(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getIpo_list_date() != 0L) {
            String date = "" + quoteInfo.getQuote_data().getIpo_list_date();
            return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        }
        return "--";
    }

    /**
     * Returns false for every quote; formatMarketTime consults it before the IPO check.
     */
    public static boolean isMarketStatusHidden(QuoteInfo quoteInfo) {
        return false;
    }

    /**
     * Falls back to the literal "none" rather than "--" when the market is missing or empty.
     */
    public static String getMarket(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && !TextUtils.isEmpty(quoteInfo.getStock().getMarket())) {
            return quoteInfo.getStock().getMarket();
        }
        return "none";
    }

    public static void setTextColorIfChanged(TextView view, @ColorInt int color) {
        if (view.getTextColors() != ColorStateList.valueOf(color)) {
            view.setTextColor(color);
        }
    }

    /**
     * Code 1 gives w_, code 2 gives w9, and any other code gives wh.
     */
    public static String getLabelForCode(int code) {
        if (code == 1) {
            return ResUtils.getString(R.string.w_);
        }
        if (code == 2) {
            return ResUtils.getString(R.string.w9);
        }
        return ResUtils.getString(R.string.wh);
    }

    /**
     * Issuer name, or "--" when it is null or empty.
     */
    public static String formatIssuer(StockWarrant warrant) {
        if (warrant != null && !TextUtils.isEmpty(warrant.getIssuer())) {
            return warrant.getIssuer();
        }
        return "--";
    }

    /**
     * us and usoption share one icon, sh and sz each have their own, and every other market gets
     * hk4. The drawable is loaded against the application instance. The market must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    public static Drawable getMarketIcon(String market) {
        int resId;
        switch (market) {
            case "us":
            case "usoption":
                resId = R.drawable.hkh;
                break;
            case "sh":
                resId = R.drawable.hk6;
                break;
            case "sz":
                resId = R.drawable.hk_;
                break;
            default:
                resId = R.drawable.hk4;
                break;
        }
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }

    /**
     * When the user's lineColorHk setting is 1, non-negative values get lq and negatives get lw;
     * any other setting swaps the two. Zero counts as non-negative.
     */
    public static int getHkLineColor(double value) {
        boolean lineColorHk = SingleManager.getUserInfo().getLineColorHk() == 1;
        if (lineColorHk) {
            return ResUtils.getColor(value >= 0.0 ? R.color.lq : R.color.lw);
        }
        return ResUtils.getColor(value >= 0.0 ? R.color.lw : R.color.lq);
    }

    /**
     * Delegates to isUSStock only when the market is non-null; otherwise returns false.
     */
    public static boolean isUSStock(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null) {
            return quoteInfo.getStock().isUSStock();
        }
        return false;
    }

    /**
     * Delegates to isHSStock only when the market is non-null; otherwise returns false.
     */
    public static boolean isHSStock(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null) {
            return quoteInfo.getStock().isHSStock();
        }
        return false;
    }

    /**
     * Option rho at the quote's price base.
     */
    public static String formatOptionRho(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getOptionData() != null) {
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getRho());
        }
        return "--";
    }

    /**
     * Trading unit printed as a whole number, followed by the f11 suffix.
     */
    public static String formatTradingUnit(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getInfo() != null) {
            return AppUtils2.formatFixed(0, quoteInfo.getStock().getInfo().getTrading_unit())
                    + ResUtils.getString(R.string.f11);
        }
        return "--";
    }

    /**
     * Default decimal count by market and type: null gives 2, HK gives 3, and US gives 2. For
     * SH_GGT stocks, type1 2 gives 3, and type1 1 with type3 10102 also gives 3. SZ stocks with
     * type1 4 or 2 give 3. Everything else gives 2, so an SH_GGT stock of type1 1 with any other
     * type3 gets 2.
     */
    public static int getPriceBase(Stock stock) {
        if (stock == null) {
            return 2;
        }
        if (stock.isHKStock()) {
            return 3;
        }
        if (stock.isUSStock()) {
            return 2;
        }
        if (stock.isSH_GGT()) {
            if (stock.getType1() == 2) {
                return 3;
            }
            if (stock.getType1() == 1 && stock.getType3() == 10102) {
                return 3;
            }
        } else if (stock.isSZStock() && (stock.getType1() == 4 || stock.getType1() == 2)) {
            return 3;
        }
        return 2;
    }

    /**
     * Related stock data of a warrant, or null when the quote or warrant data is missing. Several
     * warrant formatters use it to override their decimals.
     */
    public static RelativeStockData getWarrantRelativeData(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getWarrantData() != null) {
            return quoteInfo.getQuote_data().getWarrantData().getRelative_stock_data();
        }
        return null;
    }

    /**
     * Shows a two-button dialog. Confirming opens CommonWebViewActivity with an empty title on a
     * page built by UrlUtils.buildMainUrl, with ?market=us appended. The second button is passed a
     * null listener.
     */
    public static void showUsQuotesDialog(Activity activity) {
        DialogHelper.showTwoButtonDialog(activity, ResUtils.getString(R.string.lci), ResUtils.getString(R.string.lcs),
                ResUtils.getString(R.string.fq3), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "",
                                UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
                    }
                }, ResUtils.getString(R.string.tw), null, false);
    }

    // Expects a 17-digit timestamp starting with yyyyMMdd
    public static String formatWeekdayFromString(String value) {
        // Follows the same 17-digit input rule as formatDateOnly. A null value or any other length
        // returns an empty string.
        String result = "";
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value);
        if (sb.length() != 17) {
            return "";
        }
        // The Calendar starts at the current instant and only year, month and day are replaced.
        // Calendar months are zero-based, hence the -1, so "01" becomes January. Non-digit
        // characters in the first eight positions make Integer.parseInt throw.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(sb.substring(0, 4)), Integer.parseInt(sb.substring(4, 6)) - 1,
                Integer.parseInt(sb.substring(6, 8)));
        // Each of the seven Calendar weekdays maps to its own string resource; the default branch
        // keeps result empty.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                result = ResUtils.getString(R.string.f47);
                break;
            case Calendar.MONDAY:
                result = ResUtils.getString(R.string.hb4);
                break;
            case Calendar.TUESDAY:
                result = ResUtils.getString(R.string.fls);
                break;
            case Calendar.WEDNESDAY:
                result = ResUtils.getString(R.string.fer);
                break;
            case Calendar.THURSDAY:
                result = ResUtils.getString(R.string.f5v);
                break;
            case Calendar.FRIDAY:
                result = ResUtils.getString(R.string.hhp);
                break;
            case Calendar.SATURDAY:
                result = ResUtils.getString(R.string.la9);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Delegates to isHKStock only when the market is non-null. The HK level checks below rely on
     * this to handle a null quoteInfo.
     */
    public static boolean isHKStock(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null) {
            return quoteInfo.getStock().isHKStock();
        }
        return false;
    }

    /**
     * Follows the same source order and zero rule as formatIssuedShare: StockInfo first, then
     * FundInfo, and zero shows "--".
     */
    public static String formatFloatShare(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return "--";
        }
        long floatShare = 0;
        if (quoteInfo.getStock().getStockInfo() != null) {
            floatShare = quoteInfo.getStock().getStockInfo().getFloat_share();
        } else if (quoteInfo.getStock().getFundInfo() != null) {
            floatShare = quoteInfo.getStock().getFundInfo().getFloat_share();
        }
        return floatShare == 0 ? "--" : String.format(ResUtils.getString(R.string.fw9), formatAmount(floatShare));
    }

    /**
     * OTC fund stocks get four decimals; every other stock uses the quote's price base.
     */
    public static String formatNow(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return AppUtils2.formatFixed(quoteInfo.getStock().isOtcFundStock() ? 4 : quoteInfo.getPrice_base(),
                    quoteInfo.getQuote_data().getNow());
        }
        return "--";
    }

    /**
     * Indicative price from the CAS data, at the quote's price base.
     */
    public static String formatCasIePrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), cas.getIePrice());
        }
        return "--";
    }

    /**
     * Volume ratio with two decimals and no percent sign. A null ratio or an OTC fund stock shows
     * "--".
     */
    public static String formatVolumeRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getVolume_ratio() != null
                && !quoteInfo.getStock().isOtcFundStock()) {
            return AppUtils2.formatOrZero(2, quoteInfo.getQuote_data().getVolume_ratio());
        }
        return "--";
    }

    /**
     * Plate stocks use the sector P/E. Other stocks need a non-null P/E and must not be OTC funds;
     * a negative P/E shows the gg label, as in formatSectorPe.
     */
    public static String formatPeRatio(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
            return formatSectorPe(quoteInfo);
        }
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getPe() != null
                && !quoteInfo.getStock().isOtcFundStock()) {
            Double pe = quoteInfo.getQuote_data().getStockData().getPe();
            return pe < 0 ? ResUtils.getString(R.string.gg) : AppUtils2.formatFixed(2, pe);
        }
        return "--";
    }

    /**
     * Post-market amount through formatAmountOrDash.
     */
    public static String formatPostAmount(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            return formatAmountOrDash(quoteInfo.getQuote_data().getPost_amount());
        }
        return "--";
    }

    /**
     * Reference price from the CAS data, at the quote's price base.
     */
    public static String formatCasRefPrice(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getQuote_data() != null
                && quoteInfo.getQuote_data().getStockData() != null
                && quoteInfo.getQuote_data().getStockData().getCas() != null) {
            CASData cas = quoteInfo.getQuote_data().getStockData().getCas();
            return AppUtils2.formatFixed(quoteInfo.getPrice_base(), cas.getRef_price());
        }
        return "--";
    }

    /**
     * Chooses a label from type1, refined by type3, tested in this order. A US option comes first,
     * then type1 1 gives ly6. Type1 2 gives h5m for 20102, lfw for 20106, else lfq. Type1 4 gives
     * lfw for 40200, lff for 40101, else l3l. Type1 9 gives lfc, and type1 6 gives he9. Type1 5
     * maps 50102 and 50202 to hy1, 50103 to ru, 50104 to haw and 50201 to lfk. Any other type3
     * under type1 5, and any unlisted type1, falls back to ly6. The stock must be non-null.
     */
    public static String getStockTypeLabel(Stock stock) {
        if (stock.isUSStockOpt()) {
            return ResUtils.getString(R.string.lfm);
        }
        if (stock.getType1() == 1) {
            return ResUtils.getString(R.string.ly6);
        }
        if (stock.getType1() == 2) {
            if (stock.getType3() == 20102) {
                return ResUtils.getString(R.string.h5m);
            }
            if (stock.getType3() == 20106) {
                return ResUtils.getString(R.string.lfw);
            }
            return ResUtils.getString(R.string.lfq);
        }
        if (stock.getType1() == 4) {
            if (stock.getType3() == 40200) {
                return ResUtils.getString(R.string.lfw);
            }
            if (stock.getType3() == 40101) {
                return ResUtils.getString(R.string.lff);
            }
            return ResUtils.getString(R.string.l3l);
        }
        if (stock.getType1() == 9) {
            return ResUtils.getString(R.string.lfc);
        }
        if (stock.getType1() == 5) {
            if (stock.getType3() == 50102) {
                return ResUtils.getString(R.string.hy1);
            }
            if (stock.getType3() == 50103) {
                return ResUtils.getString(R.string.ru);
            }
            if (stock.getType3() == 50104) {
                return ResUtils.getString(R.string.haw);
            }
            if (stock.getType3() == 50201) {
                return ResUtils.getString(R.string.lfk);
            }
            if (stock.getType3() == 50202) {
                return ResUtils.getString(R.string.hy1);
            }
        } else if (stock.getType1() == 6) {
            return ResUtils.getString(R.string.he9);
        }
        return ResUtils.getString(R.string.ly6);
    }

    public static String formatContractSize(QuoteInfo quoteInfo) {
        // Contract size printed as a whole number, followed by the same f11 suffix as the trading
        // unit.
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getOptionInfo() != null) {
            return AppUtils2.formatFixed(0, quoteInfo.getStock().getOptionInfo().getContractSize())
                    + ResUtils.getString(R.string.f11);
        }
        return "--";
    }

    /** Delta of a warrant, else of an option. */
    public static String formatDelta(QuoteInfo quoteInfo) {
        // When both exist, warrant data wins over option data. Three fixed decimals are used here,
        // unlike formatWarrantDelta and formatOptionDelta, which use the price base.
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            if (quoteInfo.getQuote_data().getWarrantData() != null) {
                return AppUtils2.formatFixed(3, quoteInfo.getQuote_data().getWarrantData().getDelta());
            }
            if (quoteInfo.getQuote_data().getOptionData() != null) {
                return AppUtils2.formatFixed(3, quoteInfo.getQuote_data().getOptionData().getDelta());
            }
        }
        return "--";
    }

    public static String formatEps(QuoteInfo quoteInfo) {
        // Earnings per share with three fixed decimals.
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getStockInfo() != null) {
            return AppUtils2.formatFixed(3, quoteInfo.getStock().getStockInfo().getEps());
        }
        return "--";
    }

    /** Premium of a warrant, else of a fund. */
    public static String formatPremium(QuoteInfo quoteInfo) {
        // Quote data without warrant data uses the fund premium. Every other case, including a
        // null quoteInfo or null quote data, goes to formatWarrantPremium, which shows "--" when a
        // level is missing.
        if (quoteInfo != null && quoteInfo.getQuote_data() != null && quoteInfo.getQuote_data().getWarrantData() == null) {
            return formatFundPremium(quoteInfo);
        }
        return formatWarrantPremium(quoteInfo);
    }

    /** HK quote of level 2 (ten bid and ask levels). */
    public static boolean isHkLevel2Quote(QuoteInfo quoteInfo) {
        // The level must be exactly 3. The && short-circuit means getQuote_level is read only
        // after isHKStock has confirmed a non-null quote with a stock.
        return isHKStock(quoteInfo) && quoteInfo.getQuote_level() == 3;
    }

    /** HK quote with the full order-book depth. */
    public static boolean isHkDepthQuote(QuoteInfo quoteInfo) {
        // Any level of 4 or more counts. As with the level-3 check, isHKStock runs first so a null
        // quoteInfo is never dereferenced.
        return isHKStock(quoteInfo) && quoteInfo.getQuote_level() >= 4;
    }
}
