/*
 * Static helpers that turn a QuoteInfo model, its stock data, related underlying data and position
 * items into display strings, colors, icons and decimal counts. Most text getters walk one chain
 * (quote, then stock or quote_data, then a sub-object), return NONE_VALUE as soon as a link is
 * null, and otherwise hand the number to AppUtils2 or to the unit formatters here, using the
 * quote's price_base as the decimal count. Quotes whose stock market is the "cryptoosl" key take a
 * separate branch that reads string fields from the crypto quote data and often returns them as
 * received. The class keeps no state; results depend on the passed objects and on global language,
 * user color and K-line settings.
 */
package com.fentalor.stock.cryptos;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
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

import labels.AssetTypeNames;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

import kline.settings.KLineSettingsRegistry;

import app.util2.AppUtils2;

import labels.CurrencyNames;

/**
 * @desc: 有关quote工具类
 */
public class QuoteUtil {

    /**
     * 获取行情时间格式化为HH:mm样式
     * Quote time format to HH:mm
     */
    public static String formatQuoteTimeToHHmm(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        // Only a 17-digit value is accepted. Every slice below uses fixed offsets into that
        // layout, so a shorter or longer number returns the empty string instead of a shifted
        // result.
        if(time.length()!=17){
            return "";
        }
        // The colon at index 12 goes in before the one at 10, so the earlier insert does not move
        // the later index. For 12345678901234567 this builds 1234567890:12:34567, and substring(8,
        // 13) gives 90:12, i.e. digits 8-9 and 10-11.
        return time.insert(12,":").insert(10,":").substring(8, 13);
    }

    /**
     * 获取行情时间格式化为YYYY-MM-DD样式
     * Quote time format to YYYYMMDD
     */
    public static String formatQuoteTimeToYYYYMMDD(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        // Same 17-digit guard; callers get the empty string for any other length and must treat it
        // as no value.
        if(time.length()!=17){
            return "";
        }
        // Dashes are inserted at 6 and then at 4, from right to left so indexes stay valid. For
        // 12345678901234567 the builder becomes 1234-56-78901234567 and substring(0, 10) yields
        // 1234-56-78.
        return time.insert(6,"-").insert(4,"-").substring(0, 10);
    }

    /**
     * 获取行情时间格式化为MM-DD样式
     * Quote time format to MMDD
     */
    public static String formatQuoteTimeToMMDD(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        if(time.length()!=17){
            return "";
        }
        // A single dash at index 6 gives 123456-78901234567 for 12345678901234567; substring(4, 9)
        // then keeps 56-78, the digits 4-5 and 6-7 with a dash between.
        return time.insert(6,"-").substring(4, 9);
    }

    /**
     * 获取行情时间格式化为YYYY-MM-DD HH:mm样式
     * Quote time format to YYYY-MM-DD HH:mm
     */
    public static String formatQuoteTimeToYYYYMMDDHHmm(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        if(time.length()!=17){
            return "";
        }
        // Inserts run from the highest index down so each one leaves the lower offsets untouched.
        // For 12345678901234567: colon at 10, space at 8, dashes at 6 and 4 give 1234-56-78
        // 90:1234567, and substring(0, 16) keeps 1234-56-78 90:12.
        return time.insert(10,":").insert(8," ").insert(6,"-").insert(4,"-").substring(0, 16);
    }

    /**
     * 获取行情时间格式化为MM-DD HH:mm:ss样式
     * Quote time format to MM-DD HH:mm:ss
     */
    public static String formatQuoteTimeToMMDDHHmmss(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        if(time.length()!=17){
            return "";
        }
        // Two colons, a space and one dash are added right to left, giving 123456-78 90:12:34567
        // for 12345678901234567 before the last step; substring(4, 18) drops the first four digits
        // and the tail, leaving 56-78 90:12:34.
        return time.insert(12,":").insert(10,":").insert(8," ").insert(6,"-").substring(4, 18);
    }

    /**
     * Quote time format to HH:mm:ss
     */
    public static String formatQuoteTimeToHHmmss(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        if(time.length()!=17){
            return "";
        }
        // After the colons at 12 and 10 the builder reads 1234567890:12:34567 for
        // 12345678901234567; substring(8, 16) gives 90:12:34, so digits 12-13 become the seconds
        // and the last three digits are dropped.
        return time.insert(12,":").insert(10,":").substring(8, 16);
    }


    /**
     * 获取行情时间格式化为YYYY-MM-DD HH:mm:ss样式
     * Quote time format to YYYY-MM-DD HH:mm:ss
     */
    public static String formatQuoteTimeToYYYYMMDDHHmmss(long quoteTime) {
        StringBuilder time =new StringBuilder(String.valueOf(quoteTime));
        if(time.length()!=17){
            return "";
        }
        // This is the full form of the earlier slicers: all five separators are inserted from
        // right to left, giving 1234-56-78 90:12:34567 for 12345678901234567, and the first 19
        // characters, 1234-56-78 90:12:34, are returned.
        return time.insert(12,":").insert(10,":").insert(8," ").insert(6,"-").insert(4,"-").substring(0, 19);
    }


    /**
     * Placeholder that almost every getter below returns for a missing link or value; a few
     * methods return "none" or the empty string instead, so callers checking for absence must know
     * which one applies.
     */
    public static final String NONE_VALUE = "--";

    // 为空返回默认值
    public static String getCurrencyText2(QuoteInfo quote) {
        // The currency is read from the position quote and returned as stored, without the
        // CurrencyNames mapping that getCurrencyText applies to the stock info currency.
        if (quote != null && quote.getPosition_quote() != null) {
            return quote.getPosition_quote().getCurrency();
        }
        return NONE_VALUE;
    }

    /**
     * Compact form with one decimal and K or M suffixes. Locale.CHINA fixes a dot as decimal
     * separator whatever the device locale. The magnitude is picked from the absolute value and
     * the sign is added back at the end.
     */
    public static String formatWithUnit(double value) {
        double absValue = Math.abs(value);
        double iv;

        String formatValue;
        // Each condition assigns iv before testing it, so the branch that matches formats the
        // value already scaled. For 2,500,000 iv is 2.5 and the result is 2.5M; 1,500 fails the
        // first test, gives iv 1.5 and 1.5K; 999 reaches the last branch and prints 999 with no
        // decimals.
        if ((iv = absValue / 1E06) >= 1) {
            formatValue = String.format(Locale.CHINA, "%1$.1fM", iv);
        } else if ((iv = absValue / 1000.0) >= 1) {
            formatValue = String.format(Locale.CHINA, "%1$.1fK", iv);
        } else {
            formatValue = String.format(Locale.CHINA, "%1$.0f", absValue);
        }

        // The formatted text came from the absolute value, so a negative input only needs the
        // minus sign restored, e.g. -1,500 gives -1.5K.
        if (value < 0) {
            formatValue = "-" + formatValue;
        }
        return formatValue;
    }

    /**
     * Variant with steps of 10^12, 10^8 and 10^4 and a caller-chosen number of decimals. The
     * scaled number is formatted first and then substituted into a localized resource pattern, so
     * each of prefix_trillion, prefix_yi and prefix_wan must hold one string placeholder.
     */
    public static String formatWithUnit(double value, int digits) {
        double absValue = Math.abs(value);
        double iv;

        String formatValue;
        if ((iv = absValue / 1E12) >= 1) {
            formatValue = String.format(ResUtils.getString(R.string.prefix_trillion), String.format("%." + digits + "f", iv));
        } else if ((iv = absValue / 1E08) >= 1) {
            // For 123,456,789 with digits 2 the trillion test fails, iv becomes 1.23456789 here,
            // and 1.23 is placed into the prefix_yi pattern.
            formatValue = String.format(ResUtils.getString(R.string.prefix_yi), String.format("%." + digits + "f", iv));
        } else if ((iv = absValue / 10000.0) >= 1) {
            formatValue = String.format(ResUtils.getString(R.string.prefix_wan), String.format("%." + digits + "f", iv));
        } else {
            // Below 10,000 no unit is used but the same decimal count still applies, so 1234.5
            // with digits 1 prints 1234.5 and with digits 0 prints 1234 or 1235 per the
            // formatter's rounding.
            formatValue = String.format("%." + digits + "f", absValue);
        }

        // As in the one-argument overload, only the minus sign is restored here; positive values
        // never get a plus.
        if (value < 0) {
            formatValue = "-" + formatValue;
        }
        return formatValue;
    }

    public static String formatNumWithUnit(double value) {
        // Delegates with withSign false, so positive values carry no plus sign and only negatives
        // show a sign.
        return formatNumWithUnit(value, false);
    }

    public static String formatNumWithUnit(double value, boolean withSign) {
        String formatValue;

        double absValue = Math.abs(value);

        double iv;
        // Chinese UI uses the 10^4, 10^8 and 10^12 steps with wan, yi and trillion resources;
        // every other language uses 10^3, 10^6 and 10^9 with thousand, million and billion. Scaled
        // values always get two decimals, unscaled ones none.
        if (Global.isChineseLangType()) {
            if ((iv = absValue / 1E12) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_trillion), String.format("%1$.2f", iv));
            } else if ((iv = absValue / 1E08) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_yi), String.format("%1$.2f", iv));
            } else if ((iv = absValue / 10000.0) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_wan), String.format("%1$.2f", iv));
            } else {
                // Values under 10,000 in the Chinese branch are printed as whole numbers, so
                // 9,876.5 shows without any unit and without decimals.
                formatValue = String.format("%1$.0f", absValue);
            }
        } else {
            // In this branch 56,780 gives iv 56.78 at the 1000.0 step and 56.78 inside
            // prefix_thousand, while the Chinese branch would show the same value as 5.68 inside
            // prefix_wan.
            if ((iv = absValue / 1E09) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_billion), String.format("%1$.2f", iv));
            } else if ((iv = absValue / 1E06) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_million), String.format("%1$.2f", iv));
            } else if ((iv = absValue / 1000.0) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_thousand), String.format("%1$.2f", iv));
            } else {
                formatValue = String.format("%1$.0f", absValue);
            }
        }

        // Zero gets no sign at all. A plus is added only when withSign is set and the value is
        // strictly positive, so 0 is never shown as +0.
        if (value < 0) {
            formatValue = "-" + formatValue;
        }else if(withSign && value > 0){
			formatValue = "+" + formatValue;
		}
        return formatValue;
    }

    public static String formatNumWithUnitKeep2Decimal(double value) {
        // Two decimals everywhere, including unscaled values, unlike formatNumWithUnit which
        // prints small values as whole numbers.
        return formatNumWithUnitPriceBase(value, 2, false);
    }

    public static String formatNumWithUnitKeep2DecimalNoZero(double value) {
        // Values that AppUtils2.isZero accepts as zero are shown as the placeholder instead of a
        // formatted zero.
        if(AppUtils2.isZero(value)){
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(value);
    }

    public static String formatNumWithUnitKeepDecimal(double value, int digits) {
        return formatNumWithUnitPriceBase(value, digits, false);
    }

    /**
     * Same language split as formatNumWithUnit, but priceBase sets the decimals in every range and
     * the 10^4, 10^8 and 10^12 steps apply to Japanese as well as Chinese UI.
     */
    public static String formatNumWithUnitPriceBase(double value, int priceBase, boolean withSign) {
        String formatValue;

        double absValue = Math.abs(value);

        double iv;
        // Japanese joins the Chinese steps here only; formatNumWithUnit above still sends Japanese
        // to the thousand, million and billion branch, so the two can show different units for one
        // value.
        if (Global.isChineseLangType()||Global.isJapanLangType()) {
            if ((iv = absValue / 1E12) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_trillion), String.format("%1$." + priceBase + "f", iv));
            } else if ((iv = absValue / 1E08) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_yi), String.format("%1$." + priceBase + "f", iv));
            } else if ((iv = absValue / 10000.0) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_wan), String.format("%1$." + priceBase + "f", iv));
            } else {
                formatValue = String.format("%1$." + priceBase + "f", absValue);
            }
        } else {
            if ((iv = absValue / 1E09) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_billion), String.format("%1$." + priceBase + "f", iv));
            } else if ((iv = absValue / 1E06) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_million), String.format("%1$." + priceBase + "f", iv));
            } else if ((iv = absValue / 1000.0) >= 1) {
                formatValue = String.format(ResUtils.getString(R.string.prefix_thousand), String.format("%1$." + priceBase + "f", iv));
            } else {
                // Unscaled values also use priceBase digits, e.g. English UI with priceBase 3
                // turns 512.25 into 512.250.
                formatValue = String.format("%1$." + priceBase + "f", absValue);
            }
        }

        // The same sign rule as formatNumWithUnit: minus for negatives, plus only when withSign is
        // set and the value is above zero.
        if (value < 0) {
            formatValue = "-" + formatValue;
        }else if(withSign && value > 0){
			formatValue = "+" + formatValue;
		}
        return formatValue;
    }

    public static String getCallPriceText(QuoteInfo quote) {
        // The info must actually be a WarrantInfo; a null info or any other subtype returns the
        // placeholder before the cast is reached.
        if (quote == null || quote.getStock() == null || quote.getStock().getInfo() == null
                || !(quote.getStock().getInfo() instanceof WarrantInfo)) {
            return NONE_VALUE;
        }
        // The call price is passed to AppUtils2.formatOrDash with the quote's price_base as its
        // decimal count.
        return AppUtils2.formatOrDash(quote.getPrice_base(), ((WarrantInfo) quote.getStock().getInfo()).getCall_price());
    }

    public static String getConversionRatioText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getInfo() == null
                || !(quote.getStock().getInfo() instanceof WarrantInfo)) {
            return NONE_VALUE;
        }
        // The conversion ratio always uses two decimals, independent of the quote's price_base.
        return AppUtils2.formatOrDash(2, ((WarrantInfo) quote.getStock().getInfo()).getConversion_ratio());
    }

    public static String getConvertPriceText(QuoteInfo quote) {
        // This value is read from quote_data's warrant data rather than from the stock's
        // WarrantInfo, so a quote that has warrant info but no warrant data still yields the
        // placeholder.
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWarrantData().getConvert_price());
    }

    public static String getBreakEvenPointText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWarrantData().getBreakeven_point());
    }

    public static String getDiffRatioText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // The percent sign is appended without scaling, so the stored diff ratio must already be
        // in percent units, e.g. 12.345 shows as 12.35% subject to formatOrDash's rounding.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getWarrantData().getDiff_ratio()) + "%";
    }

    public static String getCurrencyText(QuoteInfo quote) {
        if (quote != null && quote.getStock() != null && quote.getStock().getInfo() != null) {
            // Maps the stock's currency code through CurrencyNames; a code with no name there
            // returns null, which is turned into the placeholder.
            String currencyName = CurrencyNames.getName(quote.getStock().getInfo().getCurrency());
            return currencyName == null ? NONE_VALUE : currencyName;
        }
        return NONE_VALUE;
    }

    public static String getCurrAdjustedText(){
        // The adjust type comes from the global K-line settings, so the label follows the chart's
        // current adjust mode rather than any argument.
        int adjustedType = KLineSettingsRegistry.getAdjustedSettings().getAdjustType();
        return getAdjustedText(adjustedType);
    }

    public static String getAdjustedText(int adjustedType){
        // 1 selects the forward label, 2 the backward label, and every other value, including 0
        // and negatives, the unadjusted label.
        if(adjustedType ==1){
            return ResUtils.getString(R.string.adjusted_forward);
        } else if(adjustedType == 2){
            return ResUtils.getString(R.string.adjusted_backward);
        }else{
            return ResUtils.getString(R.string.adjusted_none);
        }
    }

    public static String getDeltaText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Delta is formatted with the quote's price_base, not a fixed two decimals like the
        // gearing figures.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWarrantData().getDelta());
    }

    public static String getEffectiveGearingText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Effective gearing uses two decimals with no percent sign.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getWarrantData().getEffgearing());
    }


    /**
     * 每股收益 = 归属股东净利润 / 期末普通股份数
     */
    public static String getEpsText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getStockInfo() == null) {
            return NONE_VALUE;
        }
        // Unit scaling with two decimals; an EPS of zero shows as the placeholder through the
        // NoZero formatter rather than as 0.00.
        return formatNumWithUnitKeep2DecimalNoZero(quote.getStock().getStockInfo().getEps());
    }

    public static String getEpsTTMText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getStockInfo() == null) {
            return NONE_VALUE;
        }
        // Same path as getEpsText but reading the TTM figure from stock info.
        return formatNumWithUnitKeep2DecimalNoZero(quote.getStock().getStockInfo().getEps_ttm());
    }

    public static String getExchangeEnName(int exchange) {
        // Maps a numeric exchange id to its English name resource; any id not listed keeps the
        // placeholder. The ids sit in separate ranges (101-111, 201, 301-319, 401, 1000-1016,
        // 2000-2001), so each new exchange needs its own case.
        String exchangeName = NONE_VALUE;
        switch (exchange) {
            case 101:
                exchangeName = ResUtils.getString(R.string.exchange_SSE_en);
                break;
            case 102:
                exchangeName = ResUtils.getString(R.string.exchange_SZSE_en);
                break;
            case 111:
                exchangeName = ResUtils.getString(R.string.exchange_NEEQ_en);
                break;
            case 201:
                exchangeName = ResUtils.getString(R.string.exchange_HKEX_en);
                break;
            case 401:
                exchangeName = ResUtils.getString(R.string.exchange_SGX_en);
                break;
            case 2000:
                exchangeName = ResUtils.getString(R.string.exchange_OTCPK_en);
                break;
            case 2001:
                exchangeName = ResUtils.getString(R.string.exchange_OTCBB_en);
                break;
            case 301:
                exchangeName = ResUtils.getString(R.string.exchange_NASDAQ_en);
                break;
            case 302:
                exchangeName = ResUtils.getString(R.string.exchange_NYSE_en);
                break;
            case 303:
                exchangeName = ResUtils.getString(R.string.exchange_ARCA_en);
                break;
            case 304:
                exchangeName = ResUtils.getString(R.string.exchange_AMEX_en);
                break;
            case 305:
                exchangeName = ResUtils.getString(R.string.exchange_BATS_en);
                break;
            case 306:
                exchangeName = ResUtils.getString(R.string.exchange_OTC_en);
                break;
            case 308:
                exchangeName = ResUtils.getString(R.string.exchange_IEX_en);
                break;
            case 309:
                exchangeName = ResUtils.getString(R.string.exchange_FINRA_en);
                break;
            case 310:
                exchangeName = ResUtils.getString(R.string.exchange_EDGX_en);
                break;
            case 311:
                exchangeName = ResUtils.getString(R.string.exchange_BZX_en);
                break;
            case 312:
                exchangeName = ResUtils.getString(R.string.exchange_MEMX_en);
                break;
            case 313:
                exchangeName = ResUtils.getString(R.string.exchange_BX_en);
                break;
            case 314:
                exchangeName = ResUtils.getString(R.string.exchange_EDGA_en);
                break;
            case 315:
                exchangeName = ResUtils.getString(R.string.exchange_PSX_en);
                break;
            case 316:
                exchangeName = ResUtils.getString(R.string.exchange_BYX_en);
                break;
            case 317:
                exchangeName = ResUtils.getString(R.string.exchange_NSX_en);
                break;
            case 318:
                exchangeName = ResUtils.getString(R.string.exchange_MIAX_en);
                break;
            case 319:
                exchangeName = ResUtils.getString(R.string.exchange_CHX_en);
                break;
            case 1000:
                exchangeName = ResUtils.getString(R.string.exchange_AOE_en);
                break;
            case 1001:
                exchangeName = ResUtils.getString(R.string.exchange_PHO_en);
                break;
            case 1002:
                exchangeName = ResUtils.getString(R.string.exchange_PAO_en);
                break;
            case 1003:
                exchangeName = ResUtils.getString(R.string.exchange_WCB_en);
                break;
            case 1004:
                exchangeName = ResUtils.getString(R.string.exchange_ISO_en);
                break;
            case 1005:
                exchangeName = ResUtils.getString(R.string.exchange_BOX_en);
                break;
            case 1006:
                exchangeName = ResUtils.getString(R.string.exchange_OPQ_en);
                break;
            case 1007:
                exchangeName = ResUtils.getString(R.string.exchange_NOX_en);
                break;
            case 1008:
                exchangeName = ResUtils.getString(R.string.exchange_C2E_en);
                break;
            case 1009:
                exchangeName = ResUtils.getString(R.string.exchange_BTX_en);
                break;
            case 1010:
                exchangeName = ResUtils.getString(R.string.exchange_MIA_en);
                break;
            case 1011:
                exchangeName = ResUtils.getString(R.string.exchange_NBZ_en);
                break;
            case 1012:
                exchangeName = ResUtils.getString(R.string.exchange_ISZ_en);
                break;
            case 1013:
                exchangeName = ResUtils.getString(R.string.exchange_ISJ_en);
                break;
            case 1014:
                exchangeName = ResUtils.getString(R.string.exchange_BEX_en);
                break;
            case 1015:
                exchangeName = ResUtils.getString(R.string.exchange_MPO_en);
                break;
            case 1016:
                exchangeName = ResUtils.getString(R.string.exchange_MIX_en);
                break;
        }
        return exchangeName;
    }


    public static String getFromLowerText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Uses AppUtils2.formatFixed with two decimals and appends a percent sign, the same shape
        // as getFromUpperText.
        return AppUtils2.formatFixed(2, quote.getQuote_data().getWarrantData().getFrom_lower_rate()) + "%";
    }

    public static String getFromUpperText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return AppUtils2.formatFixed(2, quote.getQuote_data().getWarrantData().getFrom_upper_rate()) + "%";
    }

    public static String getGammaText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Gamma is read from option data, not warrant data, and formatted with the quote's
        // price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getOptionData().getGamma());
    }

    public static String getGearingText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Gearing uses two decimals regardless of price_base.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getWarrantData().getGearing());
    }

    public static int getHighColor(QuoteInfo quote) {
        // High and previous close come from the shared private readers, which parse strings for
        // crypto quotes and read doubles otherwise.
        Double high = getQuoteHigh(quote);
        Double pClose = getQuotePClose(quote);

        // A missing high or close, or a zero high, gives the flat color. Otherwise the sign of
        // high minus close picks the color, e.g. high 10.5 against close 10.0 passes +0.5 to
        // StockUtils.getPriceColor.
        if (high == null || pClose == null || AppUtils2.isNullOrZero(high)) {
            return ResUtils.getColor(R.color.flat);
        } else {
            return StockUtils.getPriceColor(high - pClose);
        }
    }

    public static String getHeightPriceText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // The high is formatted from quote_data even for crypto quotes; processHigh is the variant
        // with a crypto branch.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getHigh());
    }

    public static String getImpliedVolatilityText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Implied volatility for warrants is formatted with price_base and has no percent sign,
        // unlike getOptionImpliedVolatilityText.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWarrantData().getImplied_volatility());
    }

    public static String getInValueText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // In-value from option data, fixed at two decimals.
        return AppUtils2.formatFixed(2, quote.getQuote_data().getOptionData().getInValue());
    }

    public static String getIssueVolText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // The warrant issue size goes through the two-decimal unit formatter, so large counts show
        // with wan or thousand style units.
        return formatNumWithUnitKeep2Decimal(quote.getStock().getWarrantInfo().getIssue_shares());
    }

    public static String getLowPriceText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Like the high text, this ignores the crypto branch; processLow handles crypto quotes.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getLow());
    }

    public static int getLowColor(QuoteInfo quote) {
        Double low = getQuoteLow(quote);
        Double pClose = getQuotePClose(quote);

        // Same rule as getHighColor: a zero low means flat, otherwise the sign of low minus
        // previous close picks the color.
        if (low == null || pClose == null || AppUtils2.isNullOrZero(low)) {
            return ResUtils.getColor(R.color.flat);
        } else {
            return StockUtils.getPriceColor(low - pClose);
        }
    }

    /**
     * 获取当前Market id
     */

    public static String getMarketId(QuoteInfo quoteInfo) {
        // Returns the literal "none" rather than NONE_VALUE, matching getStockMarket, so callers
        // that compare against the placeholder will not see a missing market.
        if (quoteInfo == null || quoteInfo.getStock() == null
                || TextUtils.isEmpty(quoteInfo.getStock().getMarket())) {
            return "none";
        } else {
            return quoteInfo.getStock().getMarket();
        }
    }


    @Deprecated
    public static String get52WeekPriceHigh(QuoteInfo quote) {
        // Deprecated alias that forwards to getWeek52HighText, including its crypto branch.
        return getWeek52HighText(quote);
    }

    @Deprecated
    public static String get52WeekPriceLow(QuoteInfo quote) {
        // Deprecated alias that forwards to getWeek52LowText.
        return getWeek52LowText(quote);
    }


    public static String getFloatShareText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        }
        // Stock info is preferred; fund info is used only when stock info is null. When neither
        // exists the count stays 0.
        long float_share = 0;
        if (quote.getStock().getStockInfo() != null) {
            float_share = quote.getStock().getStockInfo().getFloat_share();
        } else if (quote.getStock().getFundInfo() != null) {
            float_share = quote.getStock().getFundInfo().getFloat_share();
        }
        // A zero count, whether missing or stored as zero, is shown as the placeholder.
        if (float_share == 0) {
            return NONE_VALUE;
        }
        // The scaled number is wrapped in the stock_detail_unit pattern, which adds the share unit
        // text.
        return String.format(ResUtils.getString(R.string.stock_detail_unit),
                formatNumWithUnitKeep2Decimal(float_share));
    }

    public static String getIssuedShareText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        }
        // Same source order as getFloatShareText: stock info first, then fund info, otherwise 0
        // and the placeholder.
        long issued_share = 0;
        if (quote.getStock().getStockInfo() != null) {
            issued_share = quote.getStock().getStockInfo().getIssued_share();
        } else if (quote.getStock().getFundInfo() != null) {
            issued_share = quote.getStock().getFundInfo().getIssued_share();
        }
        if (issued_share == 0) {
            return NONE_VALUE;
        }
        return String.format(ResUtils.getString(R.string.stock_detail_unit),
                formatNumWithUnitKeep2Decimal(issued_share));
    }

    public static String getMoneynessText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        // Moneyness is treated as already in percent units; two decimals plus a literal percent
        // sign.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getWarrantData().getMoneyness()) + "%";
    }

    public static String getNowPriceText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        // Crypto prices are strings and are returned exactly as received, with no rounding to
        // price_base; other markets format the double now price.
        if (quote.getStock() != null
                && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getCryptos_quote_data() == null
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getNow())) {
                return NONE_VALUE;
            } else {
                return quote.getCryptos_quote_data().getNow();
            }
        }
        if (quote.getQuote_data() != null) {
            // A non-crypto quote without quote_data, or with a null stock and no quote_data, falls
            // through to the placeholder.
            return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getNow());
        }
        return NONE_VALUE;
    }

    public static String getOptionDeltaText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Option delta uses the quote's price_base as its decimal count, like the warrant delta.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getOptionData().getDelta());
    }

    public static String getOptionImpliedVolatilityText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }

        // A zero implied volatility counts as missing and shows the placeholder rather than 0.00%.
        if(AppUtils2.isZero(quote.getQuote_data().getOptionData().getImplied_volatility())){
            return NONE_VALUE;
        }

        return AppUtils2.formatFixed(2, quote.getQuote_data().getOptionData().getImplied_volatility()) + "%";
    }


    public static String getOptionOpenIntText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Open interest uses formatWithUnit (one decimal, K or M) inside the option_chain_unit
        // pattern, e.g. 12,300 becomes 12.3K with the contract unit.
        return String.format(ResUtils.getString(R.string.option_chain_unit),
                formatNumWithUnit(quote.getQuote_data().getOptionData().getOpenInt()));
    }

    public static int getOpenColor(QuoteInfo quote) {
        // Unlike the other crypto branches here, this one is keyed on Stock.isCryptosCoin instead
        // of the market string.
        if (quote != null && quote.getStock() != null && quote.getStock().isCryptosCoin()) {
            if (quote.getCryptos_quote_data() == null || TextUtils.isEmpty(quote.getCryptos_quote_data().getOpen())
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getPclose())) {
                return ResUtils.getColor(R.color.flat);
            }
            // Double.parseDouble is used directly, so non-empty open and previous close strings
            // must be plain numbers or a NumberFormatException propagates to the caller.
            double openVal = Double.parseDouble(quote.getCryptos_quote_data().getOpen());
            double priceClos = Double.parseDouble(quote.getCryptos_quote_data().getPclose());
            return StockUtils.getPriceColor(openVal - priceClos);
        }
        // For other quotes a zero open means flat; otherwise the open is compared with the
        // previous close from the same quote_data.
        if (quote == null || quote.getQuote_data() == null || AppUtils2.isZero(quote.getQuote_data().getOpen())) {
            return ResUtils.getColor(R.color.flat);
        }
        return StockUtils.getPriceColor(quote.getQuote_data().getOpen() - quote.getQuote_data().getPclose());
    }

    public static String getOpenText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Open price from quote_data, formatted with price_base; processOpen is the variant with a
        // crypto branch.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getOpen());
    }

    public static String getOutstandingRatioText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // Outstanding percentage with two decimals and a literal percent sign; no null check on
        // the value beyond the WarrantInfo link.
        return AppUtils2.formatFixed(2, quote.getStock().getWarrantInfo().getOutstanding_pct()) + "%";
    }

    public static String getOutstandingQuantityText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // Outstanding quantity uses the two-decimal unit formatter, without a unit pattern around
        // it.
        return formatNumWithUnitKeep2Decimal(quote.getStock().getWarrantInfo().getOutstanding_qty());
    }

    public static String getRhoText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Rho from option data, formatted with the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getOptionData().getRho());
    }

    public static String getStockVolumeText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        if (quote.getStock() != null
                && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getCryptos_quote_data() == null
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getVolume())) {
                return NONE_VALUE;
            } else {
                // Crypto volume is a string; getCryptosNumberText validates it and scales values
                // of 1000 and above.
                return QuoteUtil.getCryptosNumberText(quote.getCryptos_quote_data().getVolume());
            }
        }
        if (quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // US options show volume in the option_chain_unit pattern, every other stock in
        // stock_detail_unit; a null stock counts as not a US option.
        boolean isUSOPT = quote.getStock() != null
                && quote.getStock().isUSStockOpt();
        return String.format(ResUtils.getString(isUSOPT ? R.string.option_chain_unit : R.string.stock_detail_unit),
                formatNumWithUnitKeep2Decimal(quote.getQuote_data().getVolume()));
    }

    @Deprecated
    public static String getVolumeText(QuoteInfo quote) {
        // Deprecated alias for getStockVolumeText with identical behavior.
        return getStockVolumeText(quote);
    }

    public static String getStrikePriceText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        }
        Stock stock = quote.getStock();
        // US options read the strike from option info, and every other stock from warrant info;
        // either missing object yields the placeholder.
        if (stock.isUSStockOpt()) { // 美股期权的行权价
            if (stock.getOptionInfo() == null) {
                return NONE_VALUE;
            }

            return AppUtils2.formatOrDash(quote.getPrice_base(), stock.getOptionInfo().getStrikePrice());
        } else { // 港股窝轮的行权价
            if (stock.getWarrantInfo() == null) {
                return NONE_VALUE;
            }

            return AppUtils2.formatOrDash(quote.getPrice_base(), stock.getWarrantInfo().getStrike_price());
        }
    }

    public static String getStrikeUpperText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // Strike bounds are formatted with the underlying stock's price_base when warrant data
        // carries underlying data, otherwise with the warrant quote's own price_base; e.g. a
        // warrant at 3 decimals over an underlying at 2 shows 2.
        int priceBase = quote.getPrice_base();
        RelativeStockData underlineStock = getWarrantStock(quote);
        if (underlineStock != null) {
            priceBase = underlineStock.getPrice_base();
        }
        return AppUtils2.formatOrDash(priceBase, quote.getStock().getWarrantInfo().getStrike_upper());
    }

    public static String getStrikeLowerText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // Same decimal choice as getStrikeUpperText: the underlying's price_base wins when
        // available.
        int priceBase = quote.getPrice_base();
        RelativeStockData underlineStock = getWarrantStock(quote);
        if (underlineStock != null) {
            priceBase = underlineStock.getPrice_base();
        }
        return AppUtils2.formatOrDash(priceBase, quote.getStock().getWarrantInfo().getStrike_lower());
    }

    public static String getThetaText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Theta from option data, formatted with price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getOptionData().getTheta());
    }

    public static String getTimeValueText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        // Time value from option data, fixed at two decimals with no unit.
        return AppUtils2.formatFixed(2, quote.getQuote_data().getOptionData().getTimeValue());
    }

    public static String getTradeLastDateText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        // The last trading date is a packed quote time converted by DateUtil; an empty result from
        // that call becomes the placeholder.
        String last_trading_date = DateUtil.formatQuoteTimeToYYYYMMDD(quote.getStock().getWarrantInfo().getLast_trading_date());
        return TextUtils.isEmpty(last_trading_date) ? NONE_VALUE : last_trading_date;
    }

    public static String getDueDateText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        }
        Stock stock = quote.getStock();
        String dueDate = null;
        // A US option with option info uses the expiry date. A US option without option info falls
        // through to the warrant branch, so it gets the warrant maturity date when warrant info
        // exists.
        if (stock.isUSStockOpt() && stock.getOptionInfo() != null) {
            dueDate = DateUtil.formatQuoteTimeToYYYYMMDD((stock.getOptionInfo().getExpDate()));
        } else if (stock.getWarrantInfo() != null) {
            dueDate = DateUtil.formatQuoteTimeToYYYYMMDD((stock.getWarrantInfo().getMaturity_date()));
        }
        return TextUtils.isEmpty(dueDate) ? NONE_VALUE : dueDate;
    }

    public static String getChangeText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }

        if (quote.getStock() != null
                && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getCryptos_quote_data() == null
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getChange())) {
                return NONE_VALUE;
            } else {
                // Crypto change strings are checked by getCryptosPriceText and otherwise shown
                // verbatim, without rounding.
                return getCryptosPriceText(quote.getCryptos_quote_data().getChange());
            }
        }

        if (quote.getQuote_data() != null) {
            // Non-crypto change uses formatFixed with price_base and no explicit plus sign;
            // getChangeTextWithSign is the signed form.
            return AppUtils2.formatFixed(quote.getPrice_base(), quote.getQuote_data().getChange());
        }

        return NONE_VALUE;
    }


    public static String getChangeTextWithSign(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }

        if (quote.getStock() != null
                && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getCryptos_quote_data() == null
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getChange())) {
                return NONE_VALUE;
            } else {

                String change = quote.getCryptos_quote_data().getChange();
                // A crypto change that already starts with a sign is kept; an unsigned one gets a
                // plus, so 1.5 becomes +1.5, -0.3 stays as is, and 0 becomes +0.
                if (change.startsWith("-") || change.startsWith("+")) {
                    return change;
                } else {
                    return "+" + change;
                }
            }
        }
        if (quote.getQuote_data() != null) {
            // Non-crypto change is signed by AppUtils2.formatSignedFixed at price_base decimals.
            return AppUtils2.formatSignedFixed(quote.getPrice_base(), quote.getQuote_data().getChange());
        }

        return NONE_VALUE;
    }

    public static String getFundDividendText(QuoteInfo quote) {
        if (quote == null ||
                quote.getStock() == null ||
                quote.getStock().getFundInfo() == null) {
            return NONE_VALUE;
        }
        // Reads only fund info; getDividendText also falls back to stock info.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getStock().getFundInfo().getDividend());
    }

    public static String getDividendText(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        }
        // Fund info is checked first, so a stock carrying both fund and stock info shows the fund
        // dividend.
        if (quote.getStock().getFundInfo() != null) {
            return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getStock().getFundInfo().getDividend());
        }
        if (quote.getStock().getStockInfo() != null) {
            return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getStock().getStockInfo().getDividend());
        }
        return NONE_VALUE;
    }

    public static boolean isUsMarket(QuoteInfo quote) {
        // All five market predicates share this guard: a null quote, stock or market string
        // answers false before the Stock method is asked.
        if (quote == null || quote.getStock() == null || quote.getStock().getMarket() == null) {
            return false;
        }
        return quote.getStock().isUSStock();
    }

    public static boolean isUsOptionMarket(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getMarket() == null) {
            return false;
        }
        return quote.getStock().isUSStockOpt();
    }

    public static boolean isHkMarket(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getMarket() == null) {
            return false;
        }
        return quote.getStock().isHKStock();
    }


    public static boolean isHSMarket(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getMarket() == null) {
            return false;
        }
        return quote.getStock().isHSStock();
    }

    public static boolean isCryptosMarket(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || quote.getStock().getMarket() == null) {
            return false;
        }
        return quote.getStock().isCryptosCoin();
    }


    public static int getPriceBaseWithStock(Stock stock) {
        // A null stock defaults to two decimals, the same as US stocks and the final fallback.
        if (stock == null) {
            return 2;
        }
        // HK stocks always take three decimals, checked before any type codes.
        if (stock.isHKStock()) {
            return 3;
        }
        if (stock.isUSStock()) {
            return 2;
        }
        // For stocks that isSH_GGT accepts, type1 2, or type1 1 together with type3 10102, take
        // three decimals; other type pairs fall to two.
        if (stock.isSH_GGT()) {
            if (stock.getType1() == 2) {
                return 3;
            } else if (stock.getType1() == 1 && stock.getType3() == 10102) {
                return 3;
            }
        } else if (stock.isSZStock()) {
            if (stock.getType1() == 4 || stock.getType1() == 2) {
                return 3;
            }
        }
        return 2;

    }

    public static int getQuotePriceBase(QuoteInfo quote) {
        // Crypto quotes derive decimals from the current price through getCryptosQuotePriceBase,
        // e.g. a now of 0.5 gives 6; without crypto data the finest setting, 8, is used. Other
        // quotes use price_base, and a null quote gets 2.
        if (quote != null) {
            if (quote.getStock() != null
                    && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return 8;
                }
                return getCryptosQuotePriceBase(AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getNow()));
            } else {
                return quote.getPrice_base();
            }
        }
        return 2;
    }

    public static Double getQuoteNow(QuoteInfo quote) {
        if (quote != null) {
            // Returns null when no price source exists, but an unparsable crypto now string
            // becomes whatever parseDoubleOrZero yields, so a crypto price of zero and a bad
            // string look alike.
            if (quote.getStock() != null
                    && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                } else {
                    return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getNow());
                }
            } else if(quote.getQuote_data()!=null){
                return quote.getQuote_data().getNow();
            }
        }
        return null;
    }

    public static int getPriceTextColor(QuoteInfo quote) {
        // A null change is treated as 0, which getQuoteTextColor maps to the flat color.
        Double change=getQuoteChange(quote);
        return getQuoteTextColor(change != null ? change : 0D);
    }

    public static int getPriceTextColor(RelativeStockData quoteData) {
        // A null data object also falls back to 0 and the flat color.
        return getQuoteTextColor(quoteData != null ? quoteData.getChange() : 0D);
    }

    public static int getRocTextColor(QuoteInfo quote) {
        // Same null-to-zero rule as getPriceTextColor, but keyed on the rate of change.
        Double roc=getQuoteRoc(quote);
        return getQuoteTextColor(roc != null ? roc : 0D);
    }

    public static int getRocTextColor(RelativeStockData quoteData) {
        // Null data falls back to 0, which gives the flat color.
        return getQuoteTextColor(quoteData != null ? quoteData.getRoc() : 0D);
    }

    public static int getBgColor(double value) {
        // The user's getLineColorHk setting decides the mapping: 1 puts values of zero and above
        // on the rise background and negatives on fall, any other setting swaps them. Zero is
        // grouped with positives here, unlike getQuoteTextColor, which gives it the flat color.
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            return ResUtils.getColor(value >= 0 ? R.color.cbbc_bg_rise : R.color.cbbc_bg_fall);
        } else {
            return ResUtils.getColor(value >= 0 ? R.color.cbbc_bg_fall : R.color.cbbc_bg_rise);
        }
    }

    public static int getQuoteTextColor(double value) {
        // Near-zero values get the flat color. Otherwise a positive value takes
        // StockUtils.getRiseColor() and a negative one StockUtils.getFallColor().
        if (AppUtils2.isZero(value)){
            return ResUtils.getColor(R.color.flat);
        } else {
            return value>0? StockUtils.getRiseColor(): StockUtils.getFallColor();
        }
    }

    /**
     * Private readers shared by the color getters all follow one shape: crypto quotes parse the
     * string field with parseDoubleOrZero, other quotes read quote_data, and null means no source
     * was present.
     */
    private static Double getQuoteHigh(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getHigh());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getHigh();
            }
        }
        return null;
    }

    /**
     * Reads the low with the same crypto and quote_data split, feeding getLowColor.
     */
    private static Double getQuoteLow(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getLow());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getLow();
            }
        }
        return null;
    }

    /**
     * Deprecated reader for the open with the same shape; getOpenColor reads the open itself.
     */
    @Deprecated
    private static Double getQuoteOpen(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getOpen());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getOpen();
            }
        }
        return null;
    }

    /**
     * Previous close reader used as the reference by the high and low color getters.
     */
    private static Double getQuotePClose(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getPclose());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getPclose();
            }
        }
        return null;
    }

    /**
     * Public reader for the change; getPriceTextColor relies on it returning null only when no
     * source exists.
     */
    public static Double getQuoteChange(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getChange());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getChange();
            }
        }
        return null;
    }

    /**
     * Rate-of-change reader behind getRocTextColor.
     */
    private static Double getQuoteRoc(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getRoc());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getRoc();
            }
        }
        return null;
    }

    /**
     * Two kinds of absent result: a null quote returns 0D while a crypto quote without crypto
     * data, or a non-crypto quote without quote_data, returns null, so callers must handle both.
     */
    public static Double getQuoteWeek52Low(QuoteInfo quote) {
        if (quote!=null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getWeek52_low());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getWeek52_low();
            }
        }
        return 0D;
    }

    /**
     * Same return pattern as getQuoteWeek52Low: 0D for a null quote, null for a quote with no
     * matching data.
     */
    public static Double getQuoteWeek52High(QuoteInfo quote) {
        if (quote!=null) {
            if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null) {
                    return null;
                }
                return AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getWeek52_high());
            } else if (quote.getQuote_data() != null) {
                return quote.getQuote_data().getWeek52_high();
            }
        }
        return 0D;
    }

    public static String getPrevCloseText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        // A quote with no stock is treated as non-crypto; crypto quotes return the previous close
        // string as received.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getPclose());
            }
        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getPclose())) {
            return quote.getCryptos_quote_data().getPclose();
        }

        return NONE_VALUE;
    }

    public static String getRocText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        // Non-crypto roc is fixed at two decimals with a literal percent sign appended.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatFixed(2, quote.getQuote_data().getRoc()) + "%";
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getRoc())) {
            // Crypto roc strings get a percent sign appended as received, without sign or
            // rounding.
            return quote.getCryptos_quote_data().getRoc() + "%";
        }

        return NONE_VALUE;
    }

    public static String getRocTextWithSign(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }

        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getRoc()) + "%";
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getRoc())) {
            // The signed variant parses the crypto string first so it can round to two decimals
            // and add a sign, e.g. 3.456 becomes +3.46%.
            return AppUtils2.formatSignedFixed(2, AppUtils2.parseDoubleOrZero(quote.getCryptos_quote_data().getRoc())) + "%";
        }

        return NONE_VALUE;
    }

    public static String getCryptosPriceText(String price) {
        // Null, empty or anything AppUtils2.isDecimalNumber rejects gives the placeholder; a valid
        // string is returned untouched.
        if (TextUtils.isEmpty(price) || !AppUtils2.isDecimalNumber(price)) {
            return NONE_VALUE;
        } else {
            return price;
        }
    }

    public static String getCryptosNumberText(String number) {
        // Values of 1000 and above use the two-decimal unit formatter. Smaller ones are normalised
        // by BigDecimal, so 12.500 becomes 12.5 and 100.0 becomes 100, with toPlainString avoiding
        // the 1E+2 form that stripTrailingZeros alone would print. The test is not on the absolute
        // value, so large negatives also take the BigDecimal path.
        if (number == null || !AppUtils2.isDecimalNumber(number)) {
            return NONE_VALUE;
        } else {
            double priceVal = AppUtils2.parseDoubleOrZero(number);
            if (priceVal >= 1000) {
                return QuoteUtil.formatNumWithUnitKeep2Decimal(priceVal);
            } else {
                return (new BigDecimal(number)).stripTrailingZeros().toPlainString();
            }
        }
    }

    public static String getCryptosNumberUnit(String number) {
        // Same split at 1000, but the large case uses formatWithUnit (one decimal, K or M) and the
        // small case returns the input string unchanged; e.g. 2500 gives 2.5K and 12.500 stays
        // 12.500.
        if (number == null || !AppUtils2.isDecimalNumber(number)) {
            return NONE_VALUE;
        } else {
            double priceVal = AppUtils2.parseDoubleOrZero(number);
            if (priceVal >= 1000) {
                return QuoteUtil.formatWithUnit(priceVal);
            } else {
                return number;
            }
        }
    }

    public static int getCryptosQuotePriceBase(double priceVal) {
        // The absolute value picks the decimals: 0.005 gives 8, 0.5 gives 6, 42 gives 4, and 30000
        // gives 2, so a negative value uses the same table as its positive counterpart.
        priceVal = Math.abs(priceVal);
        if (priceVal < 0.01) {
            return 8;
        }
        if (priceVal < 1) {
            return 6;
        }
        if (priceVal < 100) {
            return 4;
        }
        return 2;
    }

    public static String getChangeTextWithSign(int decimals,SimpleQuoteData simpleQuoteData) {
        if (simpleQuoteData == null) {
            return NONE_VALUE;
        }
        // The decimal count comes from the caller rather than from the data object.
        return AppUtils2.formatSignedFixed(decimals, simpleQuoteData.getChange());
    }

    public static String getRocTextWithSign(SimpleQuoteData simpleQuoteData) {
        if (simpleQuoteData == null) {
            return NONE_VALUE;
        }
        // Rate of change is always two decimals, signed, with a percent sign.
        return AppUtils2.formatSignedFixed(2, simpleQuoteData.getRoc()) + "%";

    }

    public static String getChangeTextWithSign(RelativeStockData relativeStockData) {
        if (relativeStockData == null) {
            return NONE_VALUE;
        }
        // The related stock's own price_base sets the decimals for its change.
        return AppUtils2.formatSignedFixed(relativeStockData.getPrice_base(), relativeStockData.getChange());
    }

    public static String getRocTextWithSign(RelativeStockData relativeStockData) {
        if (relativeStockData == null) {
            return NONE_VALUE;
        }
        // Two decimals with a sign and a percent sign, independent of price_base.
        return AppUtils2.formatSignedFixed(2, relativeStockData.getRoc()) + "%";
    }

    public static String getWeek52LowText(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null
                    && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null
                        || TextUtils.isEmpty(quote.getCryptos_quote_data().getWeek52_low())) {
                    return NONE_VALUE;
                } else {
                    // Crypto 52-week low is returned as the raw string; other markets format the
                    // double with price_base.
                    return quote.getCryptos_quote_data().getWeek52_low();
                }
            } else if (quote.getQuote_data() != null) {
                return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWeek52_low());
            }
        }
        return NONE_VALUE;
    }

    public static String getWeek52HighText(QuoteInfo quote) {
        if (quote != null) {
            if (quote.getStock() != null
                    && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
                if (quote.getCryptos_quote_data() == null
                        || TextUtils.isEmpty(quote.getCryptos_quote_data().getWeek52_high())) {
                    return NONE_VALUE;
                } else {
                    // Crypto 52-week high is returned as received, mirroring getWeek52LowText.
                    return quote.getCryptos_quote_data().getWeek52_high();
                }
            } else if (quote.getQuote_data() != null) {
                return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getWeek52_high());
            }
        }
        return NONE_VALUE;
    }

    public static String getStockCode(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || TextUtils.isEmpty(quote.getStock().getCode())) {
            return NONE_VALUE;
        }
        return quote.getStock().getCode();
    }

    public static String getStockMarket(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || TextUtils.isEmpty(quote.getStock().getMarket())) {
            // Returns "none" rather than the placeholder when the market is missing.
            return "none";
        }
        return quote.getStock().getMarket();
    }

    public static String getStockId(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || TextUtils.isEmpty(quote.getStock().getId())) {
            return NONE_VALUE;
        }
        return quote.getStock().getId();
    }

    public static String getStockName(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null || TextUtils.isEmpty(quote.getStock().getName())) {
            return NONE_VALUE;
        }
        return quote.getStock().getName();
    }

    public static String getRelativeStockName(QuoteInfo quote, boolean byMarket) {
        if (quote == null || quote.getStock() == null || TextUtils.isEmpty(quote.getStock().getMarket())) {
            return NONE_VALUE;
        }
        if (byMarket) {
            // With byMarket set, "hk" and "us" get their own labels and every other market,
            // whatever it is, gets the relative_hs_stock label.
            if ("hk".equals(quote.getStock().getMarket())) {
                return ResUtils.getString(R.string.relative_hk_stock);
            } else if ("us".equals(quote.getStock().getMarket())) {
                return ResUtils.getString(R.string.relative_us_stock);
            } else {
                return ResUtils.getString(R.string.relative_hs_stock);
            }
        }
        // Without byMarket the stock name is returned, with the placeholder when it is empty.
        if (TextUtils.isEmpty(quote.getStock().getName())) {
            return NONE_VALUE;
        }
        return quote.getStock().getName();
    }

    public static String getWinnngRateText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Uses formatOrZero rather than formatOrDash, so how a missing rate is shown depends on
        // that helper, with a percent sign appended.
        return AppUtils2.formatOrZero(2, quote.getQuote_data().getWinningRate()) + "%";
    }

    public static String getYieldRatio(QuoteInfo quote) {
        // The null test must come before the != 0 comparison, because comparing the Double with 0
        // unboxes it. A yield of exactly zero counts as missing.
        if (quote != null && quote.getQuote_data() != null
                && quote.getQuote_data().getStockData() != null
                && quote.getQuote_data().getStockData().getDividend_yield_ratio() != null
                && quote.getQuote_data().getStockData().getDividend_yield_ratio() != 0) {
            return AppUtils2.formatOrZero(2, quote.getQuote_data().getStockData().getDividend_yield_ratio()) + "%";
        }

        return NONE_VALUE;
    }

    public static String getYieldRatioNoPercent(QuoteInfo quote) {
        if (quote != null && quote.getQuote_data() != null
                && quote.getQuote_data().getStockData() != null
                && quote.getQuote_data().getStockData().getDividend_yield_ratio() != null
                && quote.getQuote_data().getStockData().getDividend_yield_ratio() != 0) {
            // Same zero-as-missing rule as getYieldRatio but without the trailing percent sign.
            return AppUtils2.formatOrZero(2, quote.getQuote_data().getStockData().getDividend_yield_ratio());
        }

        return NONE_VALUE;
    }

    public static String getDividendYieldText(QuoteInfo quote) {
        if (quote != null && quote.getQuote_data() != null && quote.getQuote_data().getStockData() != null) {
            // Same rule as getYieldRatio, fetching the ratio once into a local before the null and
            // zero checks.
            Double dividendYieldRatio = quote.getQuote_data().getStockData().getDividend_yield_ratio();
            if (dividendYieldRatio != null && dividendYieldRatio != 0) {
                return AppUtils2.formatOrZero(2, dividendYieldRatio) + "%";
            }
        }
        return NONE_VALUE;
    }

    public static String getChangeText(RelativeStockData relativeStockData) {
        if (relativeStockData == null) {
            return NONE_VALUE;
        }
        // The change is formatted with the related stock's own price_base and carries no plus
        // sign.
        return AppUtils2.formatFixed(relativeStockData.getPrice_base(), relativeStockData.getChange());
    }

    public static String getRocText(RelativeStockData relativeStockData) {
        if (relativeStockData == null) {
            return NONE_VALUE;
        }
        // Two decimals and a percent sign, no explicit sign.
        return AppUtils2.formatFixed(2, relativeStockData.getRoc()) + "%";
    }

    public static String getNowPriceText(RelativeStockData relativeStockData) {
        if (relativeStockData == null) {
            return NONE_VALUE;
        }
        // Now price of the related stock at its own price_base.
        return AppUtils2.formatOrDash(relativeStockData.getPrice_base(), relativeStockData.getNow());
    }

    public static String getStockCode(RelativeStockData relativeStockData) {
        if (relativeStockData == null || relativeStockData.getStock() == null || TextUtils.isEmpty(relativeStockData.getStock().getCode())) {
            return NONE_VALUE;
        }
        return relativeStockData.getStock().getCode();
    }

    public static String getStockMarket(RelativeStockData relativeStockData) {
        if (relativeStockData == null || relativeStockData.getStock() == null || TextUtils.isEmpty(relativeStockData.getStock().getMarket())) {
            // Returns "none", like the QuoteInfo overload, when the market is missing.
            return "none";
        }
        return relativeStockData.getStock().getMarket();
    }

    public static String getStockName(RelativeStockData relativeStockData) {
        if (relativeStockData == null || relativeStockData.getStock() == null || TextUtils.isEmpty(relativeStockData.getStock().getName())) {
            return NONE_VALUE;
        }
        return relativeStockData.getStock().getName();
    }

    public static RelativeStockData getLeadStock(QuoteInfo quote) {
        // Only index quotes carry index data, so for any other quote this returns null.
        if(quote != null && quote.getQuote_data()!=null && quote.getQuote_data().getIndexData()!=null){
            return quote.getQuote_data().getIndexData().getLead_stock();
        }
        return null;
    }

    public static String getIepText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // Price from the quote's CAS data, formatted with the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(),cas.getIePrice());
    }

    public static String getIevText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // Volume from the CAS data, scaled with two decimals and wrapped in the stock_detail_unit
        // pattern.
        return String.format(ResUtils.getString(R.string.stock_detail_unit), formatNumWithUnitKeep2Decimal(cas.getIeVol()));
    }

    public static String getImbVolumeText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();

        // Unlike getIevText, this volume has no unit pattern around the scaled number.
        return formatNumWithUnitKeep2Decimal(cas.getImb_volume());
    }

    public static String getCasDirectionText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // Direction 1 maps to the none label, 2 to buy, 3 to sell; any other value, including 0,
        // gives the placeholder.
        switch (cas.getImb_direction()){
            case 1:
                return ResUtils.getString(R.string.cas_direction_none);
            case 2:
                return ResUtils.getString(R.string.cas_buy);
            case 3:
                return ResUtils.getString(R.string.cas_sell);

            default:
                return NONE_VALUE;

        }
    }
    public static String getCasReferencePriceText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // CAS reference price at the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(),cas.getRef_price());
    }

    public static String getCasUpperPriceText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // CAS upper price, formatted like the reference price.
        return AppUtils2.formatOrDash(quote.getPrice_base(),cas.getUpper_price());
    }

    public static String getCasLowerrPriceText(QuoteInfo quote) {
        if (quote == null
                || quote.getQuote_data() == null
                || quote.getQuote_data().getStockData() == null
                || quote.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData cas = quote.getQuote_data().getStockData().getCas();
        // CAS lower price, formatted like the reference price.
        return AppUtils2.formatOrDash(quote.getPrice_base(),cas.getLower_price());
    }


    public static String getVoteDifferent(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return NONE_VALUE;
        } else {
            // Turns the stock's flag into the localized yes or no label.
            return ResUtils.getString(quote.getStock().isVoteDifferent() ? R.string.yes : R.string.no);
        }
    }

    public static boolean isZaldavexChannelSupported(QuoteInfo quote) {
        // True only for HK or US stocks that isStandStock accepts and that are not low ADR; any
        // null link returns false.
        return quote != null &&
                quote.getStock() != null &&
                (quote.getStock().isHKStock() || quote.getStock().isUSStock()) &&
                quote.getStock().isStandStock() &&
                !quote.getStock().isLowAdr();
    }

    public static boolean hasADR(QuoteInfo quote) {
        // True when stock info carries ADR-H data; any null link returns false.
        return quote != null && quote.getStock() != null && quote.getStock().getStockInfo() != null && quote.getStock().getStockInfo().getAdrh_stock()!= null;
    }

    public static boolean isAH(QuoteInfo quote) {
        // True when stock info carries AH data.
        return quote != null && quote.getStock() != null && quote.getStock().getStockInfo() != null && quote.getStock().getStockInfo().getAh_stock() != null;
    }

    public static boolean isLowAdr(QuoteInfo quote) {
        if (quote == null || quote.getStock() == null) {
            return false;
        }
        return quote.getStock().isLowAdr();
    }

    public static String getConversionRatioText(ADRHStockData adrData) {
        if (adrData == null) {
            return NONE_VALUE;
        }
        // The conversion ratio of ADR data uses two decimals.
        return AppUtils2.formatOrDash(2, adrData.getConv_ratio());
    }

    public static Object getValidPositionQuote(QuoteInfo quote) {
        // Typed as Object so one call can hand back either the crypto or the regular position
        // quote; callers need an instanceof check before use.
        if (quote == null) {
            return null;
        }
        if (quote.getStock() != null && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            return quote.getCryptos_position_quote();
        } else {
            return quote.getPosition_quote();
        }
    }

    public static boolean sameBidPrice(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        // Both items must be non-null for a true result, so a missing item on either side always
        // counts as changed. The same rule holds for the five comparators below.
        return oldItem!= null && newItem!=null && oldItem.getBid_price() == newItem.getBid_price();
    }

    public static boolean sameAskPrice(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem!= null && newItem!=null && oldItem.getAsk_price() == newItem.getAsk_price();
    }

    public static boolean sameBidSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem!= null && newItem!=null && oldItem.getBid_size() == newItem.getBid_size();
    }

    public static boolean sameAskSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem!= null && newItem!=null && oldItem.getAsk_size() == newItem.getAsk_size();
    }

    public static boolean sameBrokerBidSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem!= null && newItem!=null && oldItem.getBid_order_count() == newItem.getBid_order_count();
    }

    public static boolean sameBrokerAskSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem!= null && newItem!=null && oldItem.getAsk_order_count() == newItem.getAsk_order_count();
    }

    /**
     * The caller supplies the decimal count, since a position item alone has no price_base here.
     */
    public static String processBidPriceText(PositionQuoteData.PositionItem item, int pricebase) {
        if(item == null){
            return NONE_VALUE;
        }
        return AppUtils2.formatOrDash(pricebase, item.getBid_price());
    }

    public static String processAskPriceText(PositionQuoteData.PositionItem item, int pricebase) {
        if(item == null){
            return NONE_VALUE;
        }
        return AppUtils2.formatOrDash(pricebase, item.getAsk_price());
    }

    public static String processBidSizeText(PositionQuoteData.PositionItem item) {
        if(item == null){
            return NONE_VALUE;
        }
        // Sizes use formatWithUnit, so they show one decimal with K or M, e.g. 15,000 becomes
        // 15.0K.
        return formatWithUnit(item.getBid_size());
    }

    public static String processAskSizeText(PositionQuoteData.PositionItem item) {
        if(item == null){
            return NONE_VALUE;
        }
        return formatWithUnit(item.getAsk_size());
    }

    public static String processBrokerBidCountText(PositionQuoteData.PositionItem item) {
        if(item == null){
            return NONE_VALUE;
        }
        // Order counts are printed as plain numbers with no scaling.
        return String.valueOf(item.getBid_order_count());
    }

    public static String processBrokerAskCountText(PositionQuoteData.PositionItem item) {
        if(item == null){
            return NONE_VALUE;
        }
        return String.valueOf(item.getAsk_order_count());
    }

    public static String processListState(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getListed_date())) {
            return NONE_VALUE;
        }
        // The listing date string is reformatted by DateUtil.formatDateStringYmd; empty strings
        // never reach it.
        return DateUtil.formatDateStringYmd(stockWarrant.getListed_date());
    }

    public static String processWarrantDeadLine(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getMaturity_date())) {
            return NONE_VALUE;
        }
        return DateUtil.formatDateStringYmd(stockWarrant.getMaturity_date());
    }

    public static String processDaysRemain(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        // A positive count is shown one lower, e.g. 5 becomes 4 in the prefix_day pattern; 0 stays
        // 0.
        return String.format(ResUtils.getString(R.string.prefix_day),
                stockWarrant.getDays_remain()==0?0:stockWarrant.getDays_remain()-1);
    }

    public static String processWarrantStockCode(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getSecu_code())) {
            return NONE_VALUE;
        }
        return stockWarrant.getSecu_code();
    }

    public static String processWarrantStockName(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getSecu_name())) {
            return NONE_VALUE;
        }
        return stockWarrant.getSecu_name();
    }

    public static String processWarrantCeilPrice(QuoteInfo quote,StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }

        // The ceiling uses the underlying's price_base when present and otherwise 3 decimals,
        // unlike getStrikeUpperText, which falls back to the warrant's own price_base.
        RelativeStockData underlineStock = getWarrantStock(quote);
        int stockPricebase=3;
        if (underlineStock != null) {
            stockPricebase=underlineStock.getPrice_base();
        }
        return AppUtils2.formatOrDash(stockPricebase, stockWarrant.getPrice_ceiling());
    }

    public static String processWarrantFloorPrice(QuoteInfo quote,StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }

        // Same decimal rule as processWarrantCeilPrice: underlying price_base if available,
        // otherwise 3.
        RelativeStockData underlineStock = getWarrantStock(quote);
        int stockPricebase=3;
        if (underlineStock != null) {
            stockPricebase=underlineStock.getPrice_base();
        }
        return AppUtils2.formatOrDash(stockPricebase, stockWarrant.getPrice_floor());
    }

    public static String processWarrantIssuer(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getIssuer())) {
            return NONE_VALUE;
        }
        return stockWarrant.getIssuer();
    }

    public static String processPublishCount(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        // The issue volume goes through the two-decimal unit formatter.
        return formatNumWithUnitKeep2Decimal(stockWarrant.getIssue_vol());
    }

    public static String processWarrantEntRatio(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        // Entitlement ratio at two decimals with no unit.
        return AppUtils2.formatFixed(2, stockWarrant.getEnt_ratio());
    }


    public static String processCompanyBrief(StockProfileResponse mStockProfileResponse) {
        // Any null link or an empty brief gives the placeholder.
        if (mStockProfileResponse == null || mStockProfileResponse.getProfile() == null || TextUtils.isEmpty(mStockProfileResponse.getProfile().getCompanyBrief())) {
            return NONE_VALUE;
        }
        return mStockProfileResponse.getProfile().getCompanyBrief();
    }

    public static String processQuoteStatus(QuoteInfo quote) {
        // Market status info is required up front even though the trading-status cases below never
        // read it.
        if (quote == null || quote.getQuote_data() == null || quote.getMarket_status_info() == null) {
            return NONE_VALUE;
        }
        QuoteData quoteData = quote.getQuote_data();
        // Trading status overrides the market phase: 1 gives suspended, 3 unlisted, 5 delisted and
        // 4 the zanting label. Any other status falls through to the market status description.
        if (quoteData.getTrading_status() == 1) {
            return ResUtils.getString(R.string.suspended);
        } else if (quoteData.getTrading_status() == 3) {
            return ResUtils.getString(R.string.unlisted);
        } else if (quoteData.getTrading_status() == 5) {
            return ResUtils.getString(R.string.delisted);
        } else if (quoteData.getTrading_status() == 4) {
            return ResUtils.getString(R.string.zanting);
        }
        MarketStatusInfo marketStatusInfo = quote.getMarket_status_info();
        // The description is looked up for the current app language; an empty one gives the
        // placeholder.
        if (TextUtils.isEmpty(marketStatusInfo.getStatus_desc(Global.getAppLangType()))) {
            return NONE_VALUE;
        }
        return marketStatusInfo.getStatus_desc(Global.getAppLangType());
    }

    public static String processPClose(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        // Same branch rules as getPrevCloseText: a stockless quote counts as non-crypto and crypto
        // values are returned as raw strings.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getQuote_data() != null) {
                return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getPclose());
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getPclose())) {
            return quote.getCryptos_quote_data().getPclose();
        }
        return NONE_VALUE;
    }

    public static String processLow(QuoteInfo quote){
        if(quote==null){
            return NONE_VALUE;
        }

        // Non-crypto lows are formatted with price_base; crypto lows are returned as received when
        // non-empty.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatOrDash(quote.getPrice_base(),quote.getQuote_data().getLow());
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getLow())) {
            return quote.getCryptos_quote_data().getLow();
        }
        return NONE_VALUE;
    }

    public static String processHigh(QuoteInfo quote){
        if(quote==null){
            return NONE_VALUE;
        }

        // Non-crypto highs are formatted with price_base; crypto highs are returned as received
        // when non-empty.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatOrDash(quote.getPrice_base(),quote.getQuote_data().getHigh());
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getHigh())) {
            return quote.getCryptos_quote_data().getHigh();
        }
        return NONE_VALUE;
    }

    public static String processOpen(QuoteInfo quote){
        if(quote==null){
            return NONE_VALUE;
        }

        // Non-crypto opens are formatted with price_base; crypto opens are returned as received
        // when non-empty.
        if (quote.getStock() == null ||
                !TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if(quote.getQuote_data() != null){
                return AppUtils2.formatOrDash(quote.getPrice_base(),quote.getQuote_data().getOpen());
            }

        } else if (quote.getCryptos_quote_data() != null && !TextUtils.isEmpty(quote.getCryptos_quote_data().getOpen())) {
            return quote.getCryptos_quote_data().getOpen();
        }
        return NONE_VALUE;
    }

    public static double processPriceValue(String price) {
        // Null or empty input returns 0.0, the same as a real zero price.
        if(TextUtils.isEmpty(price)){
            return 0.0;
        }
        try {
            // Commas are stripped before parsing, so 1,234.5 gives 1234.5; anything still
            // unparsable is caught and returns 0.0.
            return Double.parseDouble(price.replace(",",""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public static String processUpperLimit(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Upper price limit at the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getUpperLimit());
    }

    public static String processLowerLimit(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Lower price limit at the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getQuote_data().getLowerLimit());
    }

    public static Stock processUnderlineStock(QuoteInfo quoteInfo) {
        // Returns the underlying Stock through getWarrantStock, or null when the quote has no
        // warrant data.
        RelativeStockData underlineStock = getWarrantStock(quoteInfo);
        if (underlineStock != null) {
            return underlineStock.getStock();
        }
        return null;
    }

    public static String processUnderlineStockName(QuoteInfo quoteInfo) {
        // getStockName(RelativeStockData) handles a null underlying, so this always yields a name
        // or the placeholder.
        return getStockName(getWarrantStock(quoteInfo));
    }

    public static Drawable getPriceShareBgDrawable(QuoteInfo quote){
        // A missing or zero change passes exactly 0.0, so small values that isZero accepts are not
        // colored by their sign.
        if (quote == null || quote.getQuote_data() == null || AppUtils2.isZero(quote.getQuote_data().getChange())){
            return StockUtils.getPriceBackground(0.0);
        }
        return StockUtils.getPriceBackground(quote.getQuote_data().getChange());
    }

    public static int getAskPriceColor(QuoteInfo quote) {
        // The ask price is compared with the previous close from quote_data, so both objects are
        // needed; a zero ask gives the flat color.
        if (quote == null || quote.getPosition_quote() == null || quote.getQuote_data() == null || AppUtils2.isZero(quote.getPosition_quote().getAsk_price())){
            return ResUtils.getColor(R.color.flat);
        } else {
            return StockUtils.getPriceColor(quote.getPosition_quote().getAsk_price() - quote.getQuote_data().getPclose());
        }
    }

    public static String getAskPriceText(QuoteInfo quote) {
        if (quote == null || quote.getPosition_quote() == null) {
            return NONE_VALUE;
        }
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getPosition_quote().getAsk_price());
    }

    public static String getAskVolumeText(QuoteInfo quote) {
        // Ask size is boxed and null-checked; longValue drops any fraction before unit formatting
        // in the stock_detail_unit pattern.
        if (quote == null || quote.getPosition_quote() == null || quote.getPosition_quote().getAsk_size() == null) {
            return NONE_VALUE;
        }
        return ResUtils.getFormattedString(R.string.stock_detail_unit,
                formatNumWithUnitKeep2Decimal(quote.getPosition_quote().getAsk_size().longValue()));
    }

    public static int getBidPriceColor(QuoteInfo quote) {
        // Mirrors getAskPriceColor for the bid side: a zero bid is flat, otherwise bid minus
        // previous close picks the color.
        if (quote == null || quote.getPosition_quote() == null || quote.getQuote_data() == null || AppUtils2.isZero(quote.getPosition_quote().getBid_price())){
            return ResUtils.getColor(R.color.flat);
        } else {
            return StockUtils.getPriceColor(quote.getPosition_quote().getBid_price() - quote.getQuote_data().getPclose());
        }
    }

    public static String getBidPriceText(QuoteInfo quote) {
        if (quote == null || quote.getPosition_quote() == null) {
            return NONE_VALUE;
        }
        // Bid price at the quote's price_base.
        return AppUtils2.formatOrDash(quote.getPrice_base(), quote.getPosition_quote().getBid_price());
    }

    public static String getBidVolumeText(QuoteInfo quote) {
        // Same as getAskVolumeText for the bid size: null check, truncation to long, two-decimal
        // unit formatting.
        if (quote == null || quote.getPosition_quote() == null || quote.getPosition_quote().getBid_size() == null) {
            return NONE_VALUE;
        }
        return ResUtils.getFormattedString(R.string.stock_detail_unit,
                formatNumWithUnitKeep2Decimal(quote.getPosition_quote().getBid_size().longValue()));
    }

    public static String getEtfPremiumText(QuoteInfo quote) {
        if(quote==null || quote.getQuote_data()==null || quote.getQuote_data().getFundData()==null){
            return NONE_VALUE;
        }

        // Fund premium at two decimals with a percent sign, no explicit sign.
        return AppUtils2.formatFixed(2,quote.getQuote_data().getFundData().getPremium())+"%";

    }

    public static int getEtfPremiumTextColor(QuoteInfo quote) {
        // Missing fund data is colored as zero, i.e. flat.
        if(quote==null || quote.getQuote_data()==null || quote.getQuote_data().getFundData()==null){
            return getQuoteTextColor(0);
        }
        return getQuoteTextColor(quote.getQuote_data().getFundData().getPremium());
    }

    public static String getEtfNavPsText(QuoteInfo quote) {
        if(quote==null || quote.getStock()==null  || quote.getStock().getFundInfo()==null){
            return NONE_VALUE;
        }
        // Net asset value per share is fixed at two decimals rather than price_base.
        return AppUtils2.formatFixed(2,quote.getStock().getFundInfo().getNav_ps());
    }

    public static boolean hasScore(QuoteInfo quote) {
        // True only for HK stand stocks that are neither in IPO state, per isIpoFlag, nor grey.
        return quote!=null && quote.getStock() != null && quote.getStock().isStandStock()
                && quote.getStock().isHKStock() && !isIpoFlag(quote) && !quote.getStock().isGrey_flag();
    }

    public static boolean isIpoFlag(QuoteInfo quote){
        // Trading status 3 also counts as IPO; processQuoteStatus shows the same status as
        // unlisted.
        return quote!=null && quote.getQuote_data() != null && (quote.getQuote_data().isIpo_flag() || quote.getQuote_data().getTrading_status() == 3);
    }

    public static boolean isSuspended(QuoteInfo quote){
        // A stock object is required as well as quote_data, then status 1 means suspended.
        return quote!=null && quote.getStock() != null && quote.getQuote_data() != null && quote.getQuote_data().getTrading_status() == 1;
    }

    public static int getTradingStatus(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            // 0 is returned when the quote or its quote_data is missing.
            return 0;
        }
        return quote.getQuote_data().getTrading_status();
    }

    public static boolean isGreyTrading(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return false;
        }
        Stock stock = quoteInfo.getStock();
        if (stock == null) {
            return false;
        }
        MarketStatusInfo marketStatusInfo = quoteInfo.getMarket_status_info();
        if (marketStatusInfo == null) {
            return false;
        }
        // True only for grey-flagged stocks whose market status is 55 or 56.
        return stock.isGrey_flag() && (marketStatusInfo.getStatus() == 55 || marketStatusInfo.getStatus() == 56);
    }

    public static boolean isGreyPreTrading(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return false;
        }
        Stock stock = quoteInfo.getStock();
        if (stock == null) {
            return false;
        }
        MarketStatusInfo marketStatusInfo = quoteInfo.getMarket_status_info();
        if (marketStatusInfo == null) {
            return false;
        }
        // Narrower than isGreyTrading: grey flag plus market status 55 only.
        return stock.isGrey_flag() && marketStatusInfo.getStatus() == 55;
    }

    public static boolean isGrey(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock()==null) {
            return false;
        }
        // Reads the stock's grey flag directly; any null link returns false.
        return quoteInfo.getStock().isGrey_flag();
    }

    public static boolean isGreyNoOpen(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getMarket_status_info()== null) {
            return false;
        }
        // Unlike isGreyPreTrading this does not check the stock's grey flag, only market status
        // 55.
        return quoteInfo.getMarket_status_info().getStatus() == 55;
    }

    public static boolean isGreyClosed(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getMarket_status_info()== null) {
            return false;
        }
        // Status 57 alone, again without the grey flag check.
        return quoteInfo.getMarket_status_info().getStatus() == 57;
    }
    public static boolean isGreyNoOpen(IpoInfo ipoInfo){
        // Both times must be present and have exactly the lengths of the sample patterns: 19
        // characters for the server time and 8 for the begin time; any other shape returns false.
        if(ipoInfo == null
                ||ipoInfo.getServerTime() == null
                ||ipoInfo.getGreyTimeBegin() == null
                || ipoInfo.getServerTime().length() != "yyyy-MM-dd HH:mm:ss".length()
                || ipoInfo.getGreyTimeBegin().length() != "HH:mm:ss".length()
        ){
            return false;
        }

        // substring(11) takes the HH:mm:ss part of the server time, and removing colons turns both
        // times into numbers that compare in clock order, e.g. 09:15:00 gives 91500, less than
        // 93000 for a begin of 09:30:00, so the result is true. Non-digit characters would make
        // Long.parseLong throw.
        return Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":","")) < Long.parseLong(ipoInfo.getGreyTimeBegin().replaceAll(":", ""));
    }
    public static boolean isGreyClosed(IpoInfo ipoInfo){
        if(ipoInfo == null
                || ipoInfo.getServerTime() == null
                || ipoInfo.getGreyTimeEnd() == null
                || ipoInfo.getServerTime().length() != "yyyy-MM-dd HH:mm:ss".length()
                || ipoInfo.getGreyTimeEnd().length() != "HH:mm:ss".length()
        ){
            return false;
        }
        // Same parsing; true only once the server time is strictly after the end time, so the end
        // second itself still returns false.
        return Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":","")) > Long.parseLong(ipoInfo.getGreyTimeEnd().replaceAll(":", ""));

    }

    public static void setMarketLabelIcon(TextView tvMarketLabel,String market) {
        // An empty market is treated as "hk", so the HK label is shown.
        if(TextUtils.isEmpty(market)){
            market="hk";
        }

        String marketName="--";
        // -1 marks no label; only the "cryptoosl" case leaves it, which hides the view below.
        int bgColor=-1;
        switch (market){
            case "cryptoosl":
                break;
            case "us":
            case "usoption":
                bgColor=R.color.label_us_bg;
                marketName="us".toUpperCase();
                break;
            case "sh":
                bgColor=R.color.label_hs_bg;
                marketName="sh".toUpperCase();
                break;
            case "sz":
                bgColor=R.color.label_hs_bg;
                marketName="sz".toUpperCase();
                break;
            // Every market not listed above, including hkfuture, sg or fx, gets the HK label and
            // color.
            default:
                bgColor=R.color.label_hk_bg;
                marketName="hk".toUpperCase();
                break;
        }

        if(bgColor==-1){
            tvMarketLabel.setVisibility(View.GONE);
        } else {
            tvMarketLabel.setVisibility(View.VISIBLE);
            tvMarketLabel.setText(marketName);

            // Tinting keeps the view's own background drawable and only recolors it with the
            // market color.
            tvMarketLabel.setBackgroundTintList(ColorStateList.valueOf(ResUtils.getColor(bgColor)));
        }
    }

    public static void setBackgroundColorIfChanged(View view, @ColorInt int color) {
        // Skips setBackgroundColor when the current ColorDrawable already has that color; any
        // other background type, or none, is always replaced.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            if (((ColorDrawable) background).getColor() != color) {
                view.setBackgroundColor(color);
            }
        } else {
            view.setBackgroundColor(color);
        }
    }

    public static void setTextColorIfChanged(TextView view, @ColorInt int color) {
        if (view.getTextColors() != ColorStateList.valueOf(color)) {
            view.setTextColor(color);
        }
    }

    public static void setTextIfChanged(TextView view, String text) {
        // Skips setText when the displayed string already equals text.
        if (!Objects.equals(text, view.getText().toString())) {
            view.setText(text);
        }
    }

    public static void showUnderlneStockChange(TextView view, QuoteInfo quote) {
        // The text shows the underlying's change while the color follows its rate of change;
        // getWarrantStock is called once for each.
        view.setText(getChangeText(getWarrantStock(quote)));
        view.setTextColor(getRocTextColor(getWarrantStock(quote)));
    }

    public static int getMarketIconResId(int exchageType){
        // Exchange type 5 is US, 6 SH, 7 SZ; every other value, including 0, gets the HK icon.
        switch (exchageType){
            case 5:
                return R.drawable.ic_us;
            case 6:
                return R.drawable.ic_market_sh;
            case 7:
                return R.drawable.ic_market_sz;
            default:
                return R.drawable.ic_hk;
        }
    }

    public static String getMarketByExchangeType(int exchageType){
        // 0, 5, 6 and 7 map to market keys; anything else returns the empty string rather than a
        // default market.
        switch (exchageType){
            case 0:
                return "hk";
            case 5:
                return "us";
            case 6:
                return "sh";
            case 7:
                return "sz";
            default:
                return "";
        }
    }

    public static int getMarketIconResId(String market){
        // Empty input defaults to "hk" and the key is lowercased, so "US" and "us" match; "hgt"
        // shares the SH icon and "sgt" the SZ icon.
        switch ((TextUtils.isEmpty(market)?"hk":market).toLowerCase()){
            case "hk":
            case "hkfuture":
                return R.drawable.ic_hk;
            case "us":
            case "usoption":
                return R.drawable.ic_us;
            case "sh":
            case "hgt":
                return R.drawable.ic_market_sh;
            case "sz":
            case "sgt":
                return R.drawable.ic_market_sz;
            case "cryptoosl":
                return R.drawable.ic_market_cryptos;
            case "sg":
                return R.drawable.ic_market_small_sg;
            case "fx":
                return R.drawable.ic_market_small_fx;
            default:
                return R.drawable.ic_hk;
        }
    }

    public static Drawable getMarketIconDrawable(String market){
        int drawbleId;
        // Unlike getMarketIconResId(String), "hgt" and "sgt" are not listed here and fall to the
        // HK icon. The drawable is loaded with the application instance as context.
        switch (TextUtils.isEmpty(market)?"hk":market.toLowerCase()){
            case "hk":
            case "hkfuture":
                drawbleId = R.drawable.ic_hk;
                break;
            case "us":
            case "usoption":
                drawbleId = R.drawable.ic_us;
                break;
            case "sh":
                drawbleId = R.drawable.ic_market_sh;
                break;
            case "sz":
                drawbleId = R.drawable.ic_market_sz;
                break;
            case "cryptoosl":
                drawbleId = R.drawable.ic_market_cryptos;
                break;
            case "sg":
                drawbleId = R.drawable.ic_market_small_sg;
                break;
            case "fx":
                drawbleId = R.drawable.ic_market_small_fx;
                break;
            default:
                drawbleId = R.drawable.ic_hk;
                break;
        }

        return ContextCompat.getDrawable(BaseApplication.getInstance(),drawbleId);
    }

    public static int getMarketIconResIdLight(String market){
        // Light variants exist for HK, US and SG; the other markets reuse their regular icons.
        switch (TextUtils.isEmpty(market)?"hk":market.toLowerCase()){
            case "hk":
            case "hkfuture":
                return R.drawable.ic_hk_light;
            case "us":
            case "usoption":
                return R.drawable.ic_us_light;
            case "sh":
                return R.drawable.ic_market_sh;
            case "sz":
                return R.drawable.ic_market_sz;
            case "cryptoosl":
                return R.drawable.ic_market_cryptos;
            case "sg":
                return R.drawable.ic_market_small_sg_light;
            case "fx":
                return R.drawable.ic_market_small_fx;
            default:
                return R.drawable.ic_hk_light;
        }
    }

    public static double getMarketValue(QuoteInfo quote) {
        if (quote != null) {
            // Plates read market value from sector data, everything else from stock data; any
            // missing link returns 0.
            if (quote.getStock() != null && quote.getStock().isPlate()) {
                if (quote.getQuote_data() == null || quote.getQuote_data().getSectorData() == null) {
                    return 0;
                }
                return quote.getQuote_data().getSectorData().getMarket_value();
            } else {
                if (quote.getQuote_data() == null || quote.getQuote_data().getStockData() == null) {
                    return 0;
                }
                return quote.getQuote_data().getStockData().getMarket_value();
            }
        }
        return 0;
    }

    public static String getMarketValueText(QuoteInfo quote) {
        if (quote != null && quote.getStock() != null && quote.getStock().isPlate()) {
            return getPlatMarketValueText(quote);
        } else {
            if (quote == null || quote.getQuote_data() == null) {
                return NONE_VALUE;
            }
            double marketValue = getMarketValue(quote);
            // A market value of exactly 0, missing or real, shows the placeholder.
            return marketValue == 0 ? NONE_VALUE : formatNumWithUnitKeep2Decimal(marketValue);
        }
    }

    public static String getPbText(QuoteInfo quote) {
        // Plates are routed to getPlatPbText before any stock data is checked.
        if (quote != null && quote.getStock() != null && quote.getStock().isPlate()) {
            return getPlatPbText(quote);
        } else {
            if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getStockData() == null || quote.getQuote_data().getStockData().getPb() == null) {
                return NONE_VALUE;
            }
            return AppUtils2.formatOrDash(2, quote.getQuote_data().getStockData().getPb());
        }
    }

    public static String getPeText(QuoteInfo quote) {
        if (quote != null && quote.getStock() != null && quote.getStock().isPlate()) {
            return getPlatPeText(quote);
        } else {
            if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getStockData() == null || quote.getQuote_data().getStockData().getPe() == null) {
                return NONE_VALUE;
            }
            Double peValue = quote.getQuote_data().getStockData().getPe();
            // A negative pe is shown as the deficit label instead of a number; non-negative values
            // use two decimals.
            if (peValue < 0) {
                return ResUtils.getString(R.string.deficit);
            } else {
                return AppUtils2.formatOrDash(2, peValue);
            }
        }
    }

    public static String getPemText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getStockData() == null || quote.getQuote_data().getStockData().getPe_ttm() == null) {
            return NONE_VALUE;
        } else {
            // Same rule for pe_ttm: a negative value shows the deficit label.
            if (quote.getQuote_data().getStockData().getPe_ttm() < 0) {
                return ResUtils.getString(R.string.deficit);
            }

            return AppUtils2.formatOrDash(2, quote.getQuote_data().getStockData().getPe_ttm());
        }

    }

    public static String getPlatFloatValueText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getSectorData() == null) {
            return NONE_VALUE;
        } else {
            // Plate float value through the NoZero formatter, so zero shows the placeholder.
            return formatNumWithUnitKeep2DecimalNoZero(quote.getQuote_data().getSectorData().getFloat_value());
        }

    }

    public static String getPlatMarketValueText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getSectorData() == null) {
            return NONE_VALUE;
        } else {
            // Plate market value, zero shown as the placeholder.
            return formatNumWithUnitKeep2DecimalNoZero(quote.getQuote_data().getSectorData().getMarket_value());
        }

    }

    public static String getPlatPbText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getSectorData() == null || quote.getQuote_data().getSectorData().getPb() == null) {
            return NONE_VALUE;
        } else {

            // Plate pb at two decimals, with a null pb already answered by the placeholder.
            return AppUtils2.formatOrDash(2, quote.getQuote_data().getSectorData().getPb());
        }
    }

    public static String getPlatPeText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getSectorData() == null || quote.getQuote_data().getSectorData().getPe() == null) {
            return NONE_VALUE;
        } else {
            Double peValue = quote.getQuote_data().getSectorData().getPe();
            // Negative plate pe shows the deficit label, as for single stocks.
            if (peValue < 0) {
                return ResUtils.getString(R.string.deficit);
            } else {
                return AppUtils2.formatOrDash(2, peValue);
            }
        }
    }

    public static String getPremiumText(StockData stockData) {
        if (stockData == null || stockData.getAH_stock_data() == null) {
            return NONE_VALUE;
        }
        // AH premium at two decimals with a percent sign.
        return AppUtils2.formatFixed(2, stockData.getAH_stock_data().getPremium()) + "%";
    }

    public static String getTurnoverRateText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Turnover rate uses formatOrZero, so it does not take the dash path of formatOrDash.
        return AppUtils2.formatOrZero(2, quote.getQuote_data().getTurnover_rate()) + "%";
    }

    public static String getPctChg120dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // All the period change getters below share this shape: a signed two-decimal value with a
        // percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg120day()) + "%";
    }

    public static String getPctChg10dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg10day()) + "%";
    }

    public static String getPctChg1YearText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg1year()) + "%";
    }

    public static String getPctChg250dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg250day()) + "%";
    }

    public static String getPctChg30dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg30day()) + "%";
    }

    public static String getPctChg5dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg5day()) + "%";
    }

    public static String getPctChg60dayText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getPctChg60day()) + "%";
    }

    public static String getWarrantPremiumText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }

        // Warrant premium at two decimals with a percent sign.
        return AppUtils2.formatFixed(2, quote.getQuote_data().getWarrantData().getPremium()) + "%";
    }

    public static RelativeStockData getWarrantStock(QuoteInfo quote) {
        // Accessor for a warrant's underlying data used by the strike, ceiling, floor and
        // underlying helpers; each of them treats null as no underlying.
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getWarrantData() == null) {
            return null;
        }
        return quote.getQuote_data().getWarrantData().getRelative_stock_data();
    }

    public static String getAmpText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Amplitude at two decimals with a percent sign.
        return AppUtils2.formatFixed(2, quote.getQuote_data().getAmp()) + "%";
    }

    public static String getVolumeRatioText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getVolume_ratio() == null) {
            return NONE_VALUE;
        }

        // Volume ratio is boxed and null-checked, then formatted with formatOrZero.
        return AppUtils2.formatOrZero(2, quote.getQuote_data().getVolume_ratio());
    }

    public static String getBailText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getBail() == null) {
            return NONE_VALUE;
        }

        // Bail at two decimals with no unit.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getBail());
    }

    public static String getMarginRatioText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getMarginRatio() == null) {
            return NONE_VALUE;
        }

        // Margin ratio at two decimals with a percent sign.
        return AppUtils2.formatOrDash(2, quote.getQuote_data().getMarginRatio()) + "%";
    }

    public static String getMainInflowText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Zero inflow shows the placeholder via the NoZero formatter.
        return formatNumWithUnitKeep2DecimalNoZero(quote.getQuote_data().getMainInflow());
    }

    public static String getNetInflowText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return formatNumWithUnitKeep2DecimalNoZero(quote.getQuote_data().getNetInflow());
    }

    public static String getPostAmount(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Post amount, zero shown as the placeholder.
        return formatNumWithUnitKeep2DecimalNoZero(quote.getQuote_data().getPost_amount());
    }

    public static String getPostVolume(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Zero post volume is treated as missing.
        if (AppUtils2.isZero(quote.getQuote_data().getPost_volume())) {
            return NONE_VALUE;
        }

        // Post volume uses formatWithUnit (K or M) inside the stock_detail_unit pattern.
        return ResUtils.getFormattedString(R.string.stock_detail_unit, formatNumWithUnit(quote.getQuote_data().getPost_volume()));
    }

    public static String getCittthanText(QuoteInfo quote) {
        if (quote == null || quote.getPosition_quote() == null || quote.getPosition_quote().getCittthan() == null) {
            return NONE_VALUE;
        }

        // The position quote value is boxed and null-checked, then shown with a percent sign.
        return AppUtils2.formatOrZero(2, quote.getPosition_quote().getCittthan()) + "%";
    }


    public static String getGreyRocText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getGreyRoc() == null) {
            return NONE_VALUE;
        }

        // Grey roc is boxed and null-checked, then signed with a percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getGreyRoc()) + "%";
    }

    public static int getGreyRocTextColor(QuoteInfo quote) {
        double greyRoc = 0d;

        if(quote!=null&&quote.getQuote_data()!=null){
            // A null grey roc becomes 0 and so gets the flat color.
            greyRoc=AppUtils2.unboxOrZero(quote.getQuote_data().getGreyRoc());
        }

        return getQuoteTextColor(greyRoc);
    }

    public static String getIpoFirstdayRocText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Signed two-decimal first-day change with a percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getIpo_firstday_roc()) + "%";
    }

    public static int getIpoFirstDayRocTextColor(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return ResUtils.getColor(R.color.flat);
        }

        // Colored by the sign of the first-day change.
        return getQuoteTextColor(quote.getQuote_data().getIpo_firstday_roc());
    }

    public static String getIpoIssuePriceText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getIpo_issue_price()==null) {
            return NONE_VALUE;
        }

        // The issue price uses price_base and formatOrZero.
        return AppUtils2.formatOrZero(quote.getPrice_base(),quote.getQuote_data().getIpo_issue_price());
    }

    public static String getIpoFirstCloseText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatOrDash(quote.getPrice_base(),quote.getQuote_data().getIpo_firstday_close());
    }

    public static String getIpoListDate(QuoteInfo quote) {
        // A list date of 0 counts as missing.
        if (quote == null || quote.getQuote_data() == null || quote.getQuote_data().getIpo_list_date() == 0L) {
            return NONE_VALUE;
        }
        String listDate = "" + quote.getQuote_data().getIpo_list_date();
        // The date is a packed number split by position, e.g. 12345678 gives 1234-56-78; it needs
        // at least eight digits or substring throws.
        return listDate.substring(0, 4) + "-" + listDate.substring(4, 6) + "-" + listDate.substring(6, 8);
    }

    public static String getIpoListDays(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Day count printed as a plain integer.
        return String.valueOf(quote.getQuote_data().getIpo_list_days());
    }

    public static int getIpoAccuRocTextColor(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return ResUtils.getColor(R.color.flat);
        }

        // Colored by the sign of the accumulated change.
        return getQuoteTextColor(quote.getQuote_data().getIpo_accu_roc());
    }

    public static String getIpoAccuRocText(QuoteInfo quote) {
        if (quote == null || quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Signed two-decimal accumulated change with a percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getIpo_accu_roc()) + "%";
    }

    public static String getAmountText(QuoteInfo quote) {
        if (quote == null) {
            return NONE_VALUE;
        }
        if (quote.getStock() != null
                && TextUtils.equals("cryptoosl", quote.getStock().getMarket())) {
            if (quote.getCryptos_quote_data() == null
                    || TextUtils.isEmpty(quote.getCryptos_quote_data().getAmount())) {
                return NONE_VALUE;
            } else {
                // Crypto amount strings go through getCryptosNumberText, so values of 1000 and
                // above are scaled.
                return QuoteUtil.getCryptosNumberText(quote.getCryptos_quote_data().getAmount());
            }
        }
        if (quote.getQuote_data() == null) {
            return NONE_VALUE;
        }

        // Non-crypto amount uses the two-decimal unit formatter without a unit pattern.
        return formatNumWithUnitKeep2Decimal(quote.getQuote_data().getAmount());
    }

    public static String getCirculaitonValue(QuoteInfo quotedata){
        // Plates use sector float value; otherwise the secu data must be a StockData before its
        // float value is read, and zero shows the placeholder.
        if (quotedata != null && quotedata.getStock()!=null && quotedata.getStock().isPlate()) {
            return getPlatFloatValueText(quotedata);
        } else if(quotedata!=null && quotedata.getQuote_data()!=null && quotedata.getQuote_data().getSecu_data()!=null &&quotedata.getQuote_data().getSecu_data() instanceof StockData){
            return formatNumWithUnitKeep2DecimalNoZero(quotedata.getQuote_data().getSecu_data().getFloat_value());
        } else {
            return NONE_VALUE;
        }
    }

    public static boolean isDerivativesTrade(Stock stock){
        if(stock == null){
            return false;
        }
        // True only for type1 5 or 3; a null stock is false.
        return stock.getType1() == 5 || stock.getType1() == 3;
    }

    public static String getAssetTypeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getFundInfo() == null) {
            return NONE_VALUE;
        }
        // Fund asset type mapped through AssetTypeNames, with null mapped to the placeholder.
        String assetTypeName = AssetTypeNames.getName(quoteInfo.getStock().getFundInfo().getAssetType());
        return assetTypeName == null ? NONE_VALUE : assetTypeName;
    }

    public static String getAccer3Text(QuoteInfo quote) {
        if (quote == null||quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Signed two-decimal value with a percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getAccer3())+"%";
    }

    public static int getAccer3TextColor(QuoteInfo quote) {
        if (quote == null||quote.getQuote_data() == null) {
            return getQuoteTextColor(0);
        }
        // Missing data is colored as zero, i.e. flat.
        return getQuoteTextColor(quote.getQuote_data().getAccer3());
    }

    public static String getAccer5Text(QuoteInfo quote) {
        if (quote == null||quote.getQuote_data() == null) {
            return NONE_VALUE;
        }
        // Reads getAccer, not a separate five-period field, and signs it with two decimals and a
        // percent sign.
        return AppUtils2.formatSignedFixed(2, quote.getQuote_data().getAccer())+"%";
    }

    public static String getTradingUnitText(QuoteInfo quoteInfo) {

        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getInfo() == null) {
            return NONE_VALUE;
        }
        // Trading unit with zero decimals inside the stock_detail_unit pattern.
        return ResUtils.getFormattedString(R.string.stock_detail_unit, AppUtils2.formatOrDash(0, quoteInfo.getStock().getInfo().getTrading_unit()));

    }

    public static String getContractSizeText(QuoteInfo quoteInfo) {

        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getOptionInfo() == null) {
            return NONE_VALUE;
        }

        // Contract size with zero decimals and no unit.
        return AppUtils2.formatOrDash(0, quoteInfo.getStock().getOptionInfo().getContractSize());

    }

    public static String getMultiplierText(QuoteInfo quoteInfo) {

        // quote_data is required here as well, though only option info is read.
        if (quoteInfo == null || quoteInfo.getQuote_data()==null || quoteInfo.getStock() == null || quoteInfo.getStock().getOptionInfo() == null) {
            return NONE_VALUE;
        }

        return AppUtils2.formatOrDash(0, quoteInfo.getStock().getOptionInfo().getMultiplier());

    }

    public static boolean isDelay(QuoteInfo quoteInfo) {
        if(quoteInfo == null || quoteInfo.getStock() == null){
            return false;
        }
        String market = quoteInfo.getStock().getMarket();
        // A quote permission of 0 for the stock's market means delayed quotes.
        return SingleManager.getUserInfo().getQuotePermission(market) == 0;
    }

    public static String getTotalAssetText(QuoteInfo quoteInfo) {
        if(quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getFundInfo() == null){
            return NONE_VALUE;
        }

        // Total fund assets through the NoZero formatter, so zero shows the placeholder.
        return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getStock().getFundInfo().getTotalAsset());
    }

    public static String getProtocol(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        }
        // The protocol flag becomes the localized yes or no label.
        return ResUtils.getString(quoteInfo.getStock().isProtocol() ? R.string.yes : R.string.no);
    }

    public static String getProfit(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        }
        // The profit flag becomes the yes or no label.
        return ResUtils.getString(quoteInfo.getStock().isProfit() ? R.string.yes : R.string.no);
    }


    public static String getSystemRegister(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        }
        // The register-system flag becomes the yes or no label.
        return ResUtils.getString(quoteInfo.getStock().isRegisterSystem() ?  R.string.yes : R.string.no);
    }

    public static String getSameRight(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        }
        // The same-right flag becomes the yes or no label.
        return ResUtils.getString(quoteInfo.getStock().isSameRight() ?  R.string.yes : R.string.no);
    }

    public static int getSignalColor(HistorySignalResponse.SignalBean signalBean) {
        if (signalBean == null) {
            return ResUtils.getColor(R.color.flat);
        }
        // A signal change of 3 or less gets the fall color, anything above the rise color.
        return signalBean.getSignalChg() <= 3 ? StockUtils.getFallColor() : StockUtils.getRiseColor();
    }

    public static String getSignalTypeText(HistorySignalResponse.SignalBean signalBean) {
        if (signalBean == null) {
            return "";
        }
        // Uses the same threshold as getSignalColor: 3 or less gives the buy label, above it the
        // sell label; a null bean gives the empty string.
        return ResUtils.getString(signalBean.getSignalChg() <= 3 ? R.string.zaldavex_channel_buy : R.string.zaldavex_channel_sell);
    }

    public static String getProductName(Stock stockInfos,QuoteInfo quoteInfo) {
        // stockInfos is dereferenced at once and must not be null. US options are checked before
        // any type1 code.
        if(stockInfos.isUSStockOpt()){
            return ResUtils.getString(R.string.product_option);
        }else if(stockInfos.getType1()==1){
            return ResUtils.getString(R.string.stock);
        }else if(stockInfos.getType1()==2){
            // Within type1 2, type3 20102 and 20106 have their own labels and every other type3
            // the fund label.
            if(stockInfos.getType3()==20102){
                return ResUtils.getString(R.string.etf_all);
            }else if(stockInfos.getType3()==20106){
                return ResUtils.getString(R.string.product_etn);
            }else {
                return ResUtils.getString(R.string.product_fund);
            }
        }else if(stockInfos.getType1()==4){
            // Within type1 4, type3 40200 and 40101 have their own labels and every other type3
            // the bond label.
            if(stockInfos.getType3()==40200){
                return ResUtils.getString(R.string.product_etn);
            }else if(stockInfos.getType3()==40101){
                return ResUtils.getString(R.string.product_efn);
            }else {
                return ResUtils.getString(R.string.op_bonds);
            }
        }else if(stockInfos.getType1()==9){
            return ResUtils.getString(R.string.product_sector);
        }else if(stockInfos.getType1()==5){
            // Within type1 5 only the listed type3 codes return here; 50102 and 50202 share one
            // label, and any other type3 falls through to the stock label after the chain.
            if(stockInfos.getType3()==50102){
                return ResUtils.getString(R.string.market_warrant);
            }else if(stockInfos.getType3()==50103){
                return ResUtils.getString(R.string.cbbc);
            }else if(stockInfos.getType3()==50104){
                return ResUtils.getString(R.string.inline_warrants);
            }else if(stockInfos.getType3()==50201){
                return ResUtils.getString(R.string.product_us_right);
            }else if(stockInfos.getType3()==50202){
                return ResUtils.getString(R.string.market_warrant);
            }
        }else if(stockInfos.getType1()==6){
            return ResUtils.getString(R.string.index);
        }else if(stockInfos.isCryptosCoin()){
            return String.format(ResUtils.getString(R.string.quote_l2_desc), "5");
        } else {
            return ResUtils.getString(R.string.stock);
        }
        return ResUtils.getString(R.string.stock);
    }

    public static String getOptionType(QuoteInfo quoteInfo){
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getOptionInfo() == null) {
            return NONE_VALUE;
        }
        int exerciseStyle = quoteInfo.getStock().getOptionInfo().getExerciseStyle();
        // Exercise style 1, 2, 3 and 99 map to labels; any other value gives the placeholder.
        switch (exerciseStyle){
            case 1:
                return ResUtils.getString(R.string.quote_option_eur);
            case 2:
                return ResUtils.getString(R.string.quote_option_usa);
            case 3:
                return ResUtils.getString(R.string.quote_option_bmd);
            case 99:
                return ResUtils.getString(R.string.stock_other);
            default:
                return NONE_VALUE;
        }

    }

    public static String reBuildVolume(Stock stock, double volume) {
        // A null stock or a zero volume skips conversion; otherwise the volume is converted by
        // market and type1 and compact-formatted, e.g. a US 12,500 becomes 125.
        return formatNumWithUnit(stock != null && !AppUtils2.isZero(volume)
                ? reCaculateVolume(stock.getMarket(), stock.getType1(), volume) : volume);
    }

    public static String reBuildVolume(String market, int type1, double volume) {
        // reCaculateVolume calls market.equals, so market must not be null.
        return formatNumWithUnit(reCaculateVolume(market, type1, volume));
    }

    public static String reBuildVolumeKeep2Decimal(Stock stock, double volume) {
        // Same conversion rule as reBuildVolume, but with two decimals and Chinese or English
        // units.
        return formatNumWithUnitKeep2Decimal(stock != null && !AppUtils2.isZero(volume)
                ? reCaculateVolume(stock.getMarket(), stock.getType1(), volume) : volume);
    }

    public static String reBuildVolumeKeep2DecimalNoZero(Stock stock, double volume) {
        // A null stock or zero volume gives the placeholder instead of a formatted zero.
        if (stock == null || AppUtils2.isZero(volume)) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(reCaculateVolume(stock.getMarket(), stock.getType1(), volume));
    }

    /**
     * 按市场和证券类型把成交量换算为手数：港股与沪市 type1 为 4、6 的不换算，深市 type1 为 4 的除以 10，其余除以 100
     */
    public static double reCaculateVolume(String market, int type1, double volume) {
        // market is dereferenced first and must not be null. Examples: sz with type1 4 and 5000
        // gives 500, sh with type1 6 keeps 5000, and us with 5000 gives 50.
        if (market.equals("hk")) {
            return volume;
        }
        if (market.equals("sz") && type1 == 4) {
            return volume / 10.0;
        }
        if (market.equals("sh") && (type1 == 4 || type1 == 6)) {
            return volume;
        }
        return volume / 100.0;
    }

    public static double revertCaculateVolume(String market, int type1, double volume) {
        // Multiplies by 10 for sz with type1 4 and by 100 for every other pair, e.g. sz type1 4
        // volume 500 becomes 5000; market must not be null.
        return volume * (market.equals("sz") && type1 == 4 ? 10.0 : 100.0);
    }


}
