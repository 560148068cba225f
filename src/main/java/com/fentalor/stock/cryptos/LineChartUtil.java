/*
 * Formats K-line and quote values for display and picks their colors. Most process methods return
 * "--" for a null node. Otherwise they prefer a node's string field when it is non-empty, and fall
 * back to formatting the numeric field. The show methods write a value and a price color into a
 * KInfoView or TextView, or "--" in the flat color when the bean is null. Two methods give node
 * counts per market for Hong Kong and US stocks by chart type, and two turn a time value into axis
 * or tooltip text by type.
 */
package com.fentalor.stock.cryptos;

import quote.QuoteUtils;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;

import app.util2.AppUtils2;

public class LineChartUtil {
    /**
     * Type 0 gives hour text, types 1 and 2 give day text, types 3 and 4 give a month name, and
     * any other type gives the year.
     */
    public static String formatAxisTime(Context ctx, int type, long time) {
        switch (type) {
            case 0:
                return DateUtils2.formatTime12(time, R.string.format_HH);
            case 1:
            case 2:
                return DateUtils2.formatTime12(time, R.string.format_DD);
            case 3:
            case 4:
                // Dividing by 1000000 and keeping the last two digits gives the month; for example
                // 1203150000 / 1000000 = 1203, so month is 3 and monthArray[2] is returned.
                long l = time / 1000000;
                int month = (int) (l % 100);
                String[] monthArray = ctx.getResources().getStringArray(R.array.month_array);
                // A month outside 1 to 12 yields "--" instead of indexing into the array.
                if (month < 13 && month > 0) {
                    return monthArray[month - 1];
                } else {
                    return "--";
                }

            default:
                return DateUtils2.formatTime12(time, R.string.format_YYYY);

        }
    }

    /**
     * Types 0 to 2 share the first pattern, and every other value, including negatives, uses the
     * default pattern.
     */
    public static String formatTime(int type, long time) {
        switch (type) {
            case 0:
            case 1:
            case 2:
                return DateUtils2.formatTime12(time, R.string.format_MM_DD_HH_MM);
            default:
                return DateUtils2.formatTime12(time, R.string.format_YYYY_MM_DD);
        }
    }


    public static String processAmount(KLineNode data) {
        if (data == null) {
            return "--";
        }
        // A non-empty mAmountString is passed through getCryptosNumberText; mAmount is formatted
        // only when that string is null or empty.
        if (!TextUtils.isEmpty(data.mAmountString)) {
            return QuoteUtil.getCryptosNumberText(data.mAmountString);
        } else {
            return QuoteUtil.formatNumWithUnitKeep2Decimal(data.mAmount);
        }
    }

    /**
     * A null bean gets the fall color.
     */
    public static int processCandleColor(Context ctx, KLineData data) {
        if (data == null) {
            return StockUtils.getFallColor();
        }
        // A flat candle is colored by its open against the previous close, and only a candle flat
        // against both gets the fall color; for example, open and close of 10 with a pclose of 9.5
        // pass 0.5 to resolvePriceColor.
        if (data.getOpen() == data.getClose()) {
            if (data.getOpen() == data.getPclose()) {
                return StockUtils.getFallColor();
            } else {
                return StockUtils.resolvePriceColor(ctx, (data.getOpen() - data.getPclose()));
            }
        } else {
            // Otherwise the sign of close - open decides the color, so an open of 10 and a close
            // of 9 pass -1.
            return StockUtils.getPriceColor(data.getClose() - data.getOpen());
        }
    }

    public static String processChangeWithSign(KLineNode data, int signDigits) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mChangeString)) {
            String cryptosPriceText = QuoteUtil.getCryptosPriceText(data.mChangeString);
            // Text that already starts with a sign is kept as it is; any other text, including
            // zero, gets a "+" prefix.
            if (cryptosPriceText.startsWith("-") || cryptosPriceText.startsWith("+")) {
                return cryptosPriceText;
            } else {
                return "+" + cryptosPriceText;
            }
        } else {
            // signDigits sets the decimal places only on this numeric path.
            return AppUtils2.formatSignedFixed(signDigits, data.mChange);
        }
    }

    public static String processClose(KLineNode data, int priceDigits) {
        if (data == null) {
            return "--";
        }
        // Close and open fall back to formatFixed, while high and low fall back to formatOrDash.
        if (!TextUtils.isEmpty(data.mCloseString)) {
            return QuoteUtil.getCryptosPriceText(data.mCloseString);
        } else {
            return AppUtils2.formatFixed(priceDigits, data.mClose);
        }
    }

    public static String processHigh(KLineNode data, int priceDigits) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mHighString)) {
            return QuoteUtil.getCryptosPriceText(data.mHighString);
        } else {
            return AppUtils2.formatOrDash(priceDigits, data.mHigh);
        }
    }

    public static int processKLineNodeCount(Stock stock, int klineType) {
        //港股
        if (Stock.isHKStock(stock.getMarket())) {
            if (klineType == 0) {
                return 66;
            } else if (klineType == 1) {
                return 55;
            } else if (klineType == 2) {
                return 22;
            } else if (klineType == 3) {
                return 26;
            } else if (klineType == 4) {
                return 52;
            } else if (klineType == 5) {
                return 60;
            }
            //美股
        } else if (Stock.isUSStock(stock.getMarket())) {
            if (klineType == 0) {
                return 78;
            } else if (klineType == 1) {
                return 65;
            } else if (klineType == 2) {
                return 22;
            } else if (klineType == 3) {
                return 26;
            } else if (klineType == 4) {
                return 52;
            } else if (klineType == 5) {
                return 60;
            }
        }
        // Any other market, or a type outside 0 to 5, gives 0; stock must be non-null because
        // getMarket is called on it directly.
        return 0;
    }

    /**
     * Here both markets return the same values; types 0 and 1 follow
     * QuoteUtils.getTradeTimeNodeCount, so 100 session nodes give 100 for type 0 and 500 for type
     * 1.
     */
    public static int processLineNodeCount(Stock stock, int klineType) {
        //港股
        if (Stock.isHKStock(stock.getMarket())) {
            if (klineType == 0) {
                return QuoteUtils.getTradeTimeNodeCount(stock, 0);
            } else if (klineType == 1) {
                return QuoteUtils.getTradeTimeNodeCount(stock, 0) * 5;
            } else if (klineType == 2) {
                return 22;
            } else if (klineType == 3) {
                return 132;
            } else if (klineType == 4) {
                return 264;
            } else if (klineType == 5) {
                return 260;
            }
            //美股
        } else if (Stock.isUSStock(stock.getMarket())) {
            if (klineType == 0) {
                return QuoteUtils.getTradeTimeNodeCount(stock, 0);
            } else if (klineType == 1) {
                return QuoteUtils.getTradeTimeNodeCount(stock, 0) * 5;
            } else if (klineType == 2) {
                return 22;
            } else if (klineType == 3) {
                return 132;
            } else if (klineType == 4) {
                return 264;
            } else if (klineType == 5) {
                return 260;
            }
        }
        // Any other market or type gives 0.
        return 0;
    }

    public static String processLow(KLineNode data, int priceDigits) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mLowString)) {
            return QuoteUtil.getCryptosPriceText(data.mLowString);
        } else {
            return AppUtils2.formatOrDash(priceDigits, data.mLow);
        }
    }

    public static String processOpen(KLineNode data, int priceDigits) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mOpenString)) {
            return QuoteUtil.getCryptosPriceText(data.mOpenString);
        } else {
            return AppUtils2.formatFixed(priceDigits, data.mOpen);
        }
    }

    public static String processRocWithSign(KLineNode data) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mRocString)) {
            // The string is formatted to two decimals first, then signed and given "%"; a
            // formatted "-0.75" becomes "-0.75%" and "0.75" becomes "+0.75%".
            String s = AppUtils2.formatNumericString(2, data.mRocString);
            if (s.startsWith("-") || s.startsWith("+")) {
                return s + "%";
            } else {
                return "+" + s + "%";
            }
        } else {
            return AppUtils2.formatSignedFixed(2, data.mRoc) + "%";
        }
    }

    /**
     * usinLotSize chooses which unit template is used, and the template receives the formatted
     * number as its one argument.
     */
    public static String processVolume(KLineNode data, boolean usinLotSize) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mVolumeString)) {
            return String.format(ResUtils.getString(usinLotSize ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                    QuoteUtil.getCryptosNumberText(data.mVolumeString));
        } else {
            return String.format(ResUtils.getString(usinLotSize ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                    QuoteUtil.formatNumWithUnitKeep2Decimal(data.mVolume));
        }
    }

    /**
     * The change is colored by its own sign.
     */
    public static void showChange(KLineData bean, int priceDigits, KInfoView kInfoView) {
        if (bean == null) {
            kInfoView.setValue("--");
            kInfoView.setColor(ResUtils.getColor(R.color.flat));
        } else {
            kInfoView.setValue(AppUtils2.formatSignedFixed(priceDigits, bean.getChange()));
            kInfoView.setColor(StockUtils.getPriceColor(bean.getChange()));
        }
    }

    /**
     * Values from SeltaLixData are shown to three decimals.
     */
    public static void showChangePrice(SeltaLixData bean, TextView textView) {
        if (bean == null) {
            textView.setText("--");
            textView.setTextColor(ResUtils.getColor(R.color.flat));
        } else {
            textView.setText(AppUtils2.formatSignedFixed(3, bean.getChange()));
            textView.setTextColor(StockUtils.getPriceColor(bean.getChange()));
        }
    }

    public static void showChangeRate(SeltaLixData bean, TextView textView) {
        if (bean == null) {
            textView.setText("--");
            textView.setTextColor(ResUtils.getColor(R.color.flat));
        } else {
            textView.setText(AppUtils2.formatSignedFixed(3, bean.getRoc()) + "%");
            textView.setTextColor(StockUtils.getPriceColor(bean.getRoc()));
        }
    }

    /**
     * The close is colored against the previous close, not against the open as in
     * processCandleColor.
     */
    public static void showClose(KLineData bean, int priceDigits, KInfoView kInfoView) {
        if (bean == null) {
            kInfoView.setValue("--");
            kInfoView.setColor(ResUtils.getColor(R.color.flat));
        } else {
            kInfoView.setValue(AppUtils2.formatFixed(priceDigits, bean.getClose()));
            kInfoView.setColor(StockUtils.getPriceColor(bean.getClose() - bean.getPclose()));
        }
    }

    /**
     * The open is likewise colored against the previous close.
     */
    public static void showOpen(KLineData bean, int priceDigits, KInfoView kInfoView) {
        if (bean == null) {
            kInfoView.setValue("--");
            kInfoView.setColor(ResUtils.getColor(R.color.flat));
        } else {
            kInfoView.setValue(AppUtils2.formatFixed(priceDigits, bean.getOpen()));
            kInfoView.setColor(StockUtils.getPriceColor(bean.getOpen() - bean.getPclose()));
        }
    }

    /**
     * The price text is colored by the change, so it matches showChangePrice for the same bean.
     */
    public static void showPriceNow(SeltaLixData bean, TextView textView) {
        if (bean == null) {
            textView.setText("--");
            textView.setTextColor(ResUtils.getColor(R.color.flat));
        } else {
            textView.setText(AppUtils2.formatFixed(3, bean.getPrice()));
            textView.setTextColor(StockUtils.getPriceColor(bean.getChange()));
        }
    }

    /**
     * With isShowNumber set, the bare number is returned without the unit template; otherwise the
     * result matches the two-argument overload.
     */
    public static String processVolume(KLineNode data, boolean usinLotSize, boolean isShowNumber) {
        if (data == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(data.mVolumeString)) {
            if (isShowNumber) {
                return QuoteUtil.getCryptosNumberText(data.mVolumeString);
            } else {
                return String.format(ResUtils.getString(usinLotSize ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                        QuoteUtil.getCryptosNumberText(data.mVolumeString));
            }
        } else {
            if (isShowNumber) {
                return QuoteUtil.formatNumWithUnitKeep2Decimal(data.mVolume);
            }
            return String.format(ResUtils.getString(usinLotSize ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                    QuoteUtil.formatNumWithUnitKeep2Decimal(data.mVolume));
        }
    }

    /**
     * The rate is shown with a sign, two decimals and "%", and is colored by its own sign.
     */
    public static void showChangeRate(KLineData bean, int priceDigits, KInfoView kInfoView) {
        if (bean == null) {
            kInfoView.setValue("--");
            kInfoView.setColor(ResUtils.getColor(R.color.flat));
        } else {
            kInfoView.setValue(AppUtils2.formatSignedFixed(2, bean.getRoc()) + "%");
            kInfoView.setColor(StockUtils.getPriceColor(bean.getRoc()));
        }
    }
}
