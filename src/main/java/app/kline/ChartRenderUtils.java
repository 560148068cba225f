/*
 * Holds chart-wide drawing style in static fields and hands it to the K-line and time-share
 * drawing code through plain getters. init fills these fields from app resources. It must run once
 * with a Context before any getter or draw helper. Until then colors read 0, typefaces and dash
 * effects are null, and getLineColor throws on the null array. The drawText overloads place a
 * string against a point or a Rect using bit flags, and they work out the baseline from font
 * metrics. The remaining helpers turn bar types, dates and large numbers into label text, pick
 * colors and build scaled bitmap marks.
 */
package app.kline;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.gamma.sec.hk.R;
import com.fentalor.stock.cryptos.KLineNode;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import com.fentalor.stock.utils.DensityUtils;
import util.DateUtils;

/**
 * K线和分时渲染工具类
 */
public class ChartRenderUtils {
    /**
     * Alignment flags are bits combined with |, and each is tested as (align & FLAG) == FLAG, so a
     * flag counts only when all its bits are set. TEXT_ALIGN_CENTER is H_CENTER | V_CENTER. The
     * quarter flags add bit 0x100 to TOP or BOTTOM, so 0x108 also passes the plain BOTTOM test.
     */
    public static final int TEXT_ALIGN_H_CENTER = 0x00000020;
    public static final int TEXT_ALIGN_V_CENTER = 0x00000010;
    public static final int TEXT_ALIGN_V_QUARTER_BOTTOM = 0x00000108;
    public static final int TEXT_ALIGN_CENTER = 0x00000030;
    public static final int TEXT_ALIGN_LEFT = 0x00000001;
    public static final int TEXT_ALIGN_RIGHT = 0x00000002;
    public static final int TEXT_ALIGN_TOP = 0x00000004;
    public static final int TEXT_ALIGN_BOTTOM = 0x00000008;
    public static final int TEXT_ALIGN_V_QUARTER_TOP = 0x00000104;

    private static Typeface sFont;
    private static Typeface sMediumFont;
    private static int[] sLineColors;
    private static int sFlatColor;
    private static int sRiseColor;
    private static int sFallColor;
    // K线涨跌颜色
    private static int sCandleRiseColor, sCandleFallColor;
    private static DashPathEffect sDashPathEffect;
    private static DashPathEffect sOrderDashPathEffect;
    private static int sPriceDashLineColor;
    private static int sCostDashLineColor;
    private static int sOrderBuyColor;
    private static int sOrderSellColor;
    private static int sOrderDoubleColor;
    // 十字线颜色
    private static int sCrossLineColor;
    // 十字线文字颜色及背景颜色
    private static int sCrossTextColor;
    private static int sCrossTextColorBg;
    private static int[] sCrossTextColorsBg;
    // 字体颜色
    private static int sTextColorDefault;
    private static int sTextColorTitle;
    private static int sTextColorLabel;
    private static int sDividerColor;

    private static int sCheckTimeTextColor;
    private static int sTimeShareColorBg;

    /**
     * Reads every style value at once. Values taken from StockUtils and ResUtils are fixed at call
     * time and are not refreshed until init runs again, which overwrites every field it sets.
     */
    public static void init(Context context) {
        Resources res = context.getResources();
        sCandleRiseColor = StockUtils.getFallColor();
        sCandleFallColor = StockUtils.getRiseColor();

        // Indicator line colors in index order; getLineColor clamps any requested index into this
        // six-entry array.
        sLineColors = new int[]{
                res.getColor(R.color.k_), res.getColor(R.color.kh),
                res.getColor(R.color.kl), res.getColor(R.color.kf),
                res.getColor(R.color.kw), res.getColor(R.color.kq)
        };
        sDividerColor = ResUtils.getColor(R.color.qe);
        sTextColorDefault = ResUtils.getColor(R.color.ke);
        sTextColorTitle = ResUtils.getColor(R.color.ka);
        sTextColorLabel = ResUtils.getColor(R.color.kx);

        sCrossLineColor = ResUtils.getColor(R.color.k6);
        sCrossTextColorBg = ResUtils.getColor(R.color.k8);
        sCrossTextColor = ResUtils.getColor(R.color.k7);

        sTimeShareColorBg = ResUtils.getColor(context, R.color.lt);
        sCheckTimeTextColor = ResUtils.getColor(context, R.color.dq);

        sFlatColor = ResUtils.getColor(R.color.mp);
        sRiseColor = StockUtils.getFallColor();
        sFallColor = StockUtils.getRiseColor();
        sFont = ResUtils.getFont(R.font.q);
        sMediumFont = ResUtils.getFont(R.font.w);

        // Dash intervals are on/off lengths in pixels: 8 on and 8 off repeating here, and 2 on and
        // 3 off for the order line below, both starting at phase 0.
        sDashPathEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        sOrderDashPathEffect = new DashPathEffect(new float[]{2, 3}, 0);

        sPriceDashLineColor = ResUtils.getColor(R.color.z3);
        sCostDashLineColor = ResUtils.getColor(R.color.z0);

        sOrderBuyColor = ResUtils.getColor(R.color.km);
        sOrderSellColor = ResUtils.getColor(R.color.kk);
        sOrderDoubleColor = ResUtils.getColor(R.color.kc);
    }

    /**
     * Null gives false. Otherwise a stock counts if its id is one of the four listed ids, or if it
     * is both an HK stock and an index stock, since && binds tighter than ||.
     */
    public static boolean isHkIndex(Stock stock) {
        return stock != null && (TextUtils.equals("hkHSI", stock.getId())
                || TextUtils.equals("hkHSCEI", stock.getId())
                || TextUtils.equals("hkHSCCI", stock.getId())
                || TextUtils.equals("hkHSTECH", stock.getId())
                || stock.isHKStock() && stock.isIndexStock());
    }

    /**
     * Maps a bar type code to its label. Codes 7 and 11 and any unlisted value all fall through to
     * the same default string.
     */
    public static String getKLineTypeText(int kItemType) {
        switch (kItemType) {
            case 1:
                return ResUtils.getString(R.string.i1);
            case 2:
                return ResUtils.getString(R.string.hrm);
            case 3:
                return ResUtils.getString(R.string.hrk);
            case 4:
                return ResUtils.getString(R.string.hrq);
            case 5:
                return ResUtils.getString(R.string.hrx);
            case 6:
                return ResUtils.getString(R.string.hrc);
            case 8:
                return ResUtils.getString(R.string.hrz);
            case 9:
                return ResUtils.getString(R.string.hre);
            case 10:
                return ResUtils.getString(R.string.hra);
            case 12:
                return ResUtils.getString(R.string.hrd);
        }

        return ResUtils.getString(R.string.hrf);
    }



    /**
     * Types 7 and above get a date-only string, and lower types get date plus hour and minute.
     */
    public static String formatDate(int kItemType, long date) {
        // 类型 7 及以上只显示日期
        if (kItemType >= 7) {
            return DateUtils.formatDateOnly(date);
        } else {
            return DateUtils.formatDateTimeMinute(date);
        }
    }

    /**
     * Differs from formatDate only at type 7, which appends the short weekday to the date. Types
     * above 7 get the date alone, and types below 7 get date and minute.
     */
    public static String formatDateForCrossline(int kItemType, long date) {
        if (kItemType > 7) {
            return DateUtils.formatDateOnly(date);
        } else if (kItemType == 7) {
            return DateUtils.formatDateOnly(date) + " " + DateUtils.getWeekdayShort(date);
        } else {
            return DateUtils.formatDateTimeMinute(date);
        }
    }

    public static String reBuildNum(int digits, double d) {
        return AppUtils2.formatFixed(digits, d);
    }

    /**
     * Out-of-range indexes are clamped instead of throwing. For example -3 gives index 0, and 9
     * with six colors gives index 5.
     */
    public static int getLineColor(int type) {
        if (type < 0) {
            type = 0;
        } else if (type >= sLineColors.length) {
            type = sLineColors.length - 1;
        }
        return sLineColors[type];
    }

    /**
     * Compares close with open, and only on a tie compares open with the previous close. For
     * example close 10, open 10 and pClose 11 gives -1, so the fall color. A bar equal on both
     * comparisons gets the rise color.
     */
    public static int getCandleColor(KLineNode item) {
        int cp = Double.compare(item.mClose, item.mOpen);
        if (cp == 0) {
            cp = Double.compare(item.mOpen, item.mPClose);
        }
        return cp < 0 ? sCandleFallColor : sCandleRiseColor;
    }

    /**
     * Same rule as the KLineNode overload, so a bar gets the same color from either data source.
     */
    public static int getCandleColor(KLinePoint item) {
        int cp = Double.compare(item.close, item.open);
        if (cp == 0) {
            cp = Double.compare(item.open, item.preClose);
        }
        return cp < 0 ? sCandleFallColor : sCandleRiseColor;
    }

    /** The candle color of a signed value such as a MACD bar: negative falls, else rises. */
    public static int getCandleColor(double value) {
        return value < 0 ? sCandleFallColor : sCandleRiseColor;
    }

    public static int getTextColorDefault() {
        return sTextColorDefault;
    }

    public static int getTextColorTitle() {
        return sTextColorTitle;
    }

    public static int getTextColorLabel() {
        return sTextColorLabel;
    }

    public static int getDividerColor() {
        return sDividerColor;
    }

    public static int getCandleRiseColor() {
        return sCandleRiseColor;
    }

    public static int getCandleFallColor() {
        return sCandleFallColor;
    }

    public static int getFlatColor() {
        return sFlatColor;
    }

    public static int getRiseColor() {
        return sRiseColor;
    }

    public static int getFallColor() {
        return sFallColor;
    }

    public static int getCostDashLineColor() {
        return sCostDashLineColor;
    }

    public static int getPriceDashLineColor() {
        return sPriceDashLineColor;
    }

    public static int getCrossLineColor() {
        return sCrossLineColor;
    }

    public static int[] getCrossTextColorsBg() {
        return sCrossTextColorsBg;
    }

    public static int getCrossTextColorBg() {
        return sCrossTextColorBg;
    }

    public static int getCrossTextColor() {
        return sCrossTextColor;
    }

    public static int getCheckTimeShareBg() {
        return sTimeShareColorBg;
    }

    public static int getCheckTimeTextColor() {
        return sCheckTimeTextColor;
    }

    public static Typeface getTextMediumTypeFace() {
        return sMediumFont;
    }

    public static Typeface getTextTypeFace() {
        return sFont;
    }

    public static DashPathEffect getDashPathEffect() {
        return sDashPathEffect;
    }

    public static DashPathEffect getOrderDashPathEffect() {
        return sOrderDashPathEffect;
    }

    public static int getOrderBuyColor() {
        return sOrderBuyColor;
    }

    public static int getOrderSellColor() {
        return sOrderSellColor;
    }

    public static int getOrderDoubleColor() {
        return sOrderDoubleColor;
    }

    public static void logOut(String tag, String info) {
        AppLogger.logVerbose(tag, info);
    }

    /**
     * measureText returns a float, and truncating it then adding 1 rounds up a fractional width.
     * For example 41.3 becomes 42.
     */
    public static int getTextWidth(String text, Paint paint) {
        float width = paint.measureText(text);
        return (int) width + 1;
    }

    /**
     * top is negative, so descent - top is the full glyph height, and 2 pixels of padding are
     * added. For example top -30.2 and descent 7.8 give 38, then 40.
     */
    public static int getTextHeight(Paint.FontMetrics fm) {
        return (int) Math.ceil((fm.descent - fm.top)) + 2;
    }

    /**
     * Treats (x, y) as a reference point, not a baseline. With no vertical flag, y is the top edge
     * of the text. With BOTTOM, y is the bottom edge. With V_CENTER, y is the middle. Quarter
     * flags are not handled here: 0x108 acts as BOTTOM and 0x104 as top.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, int x, int y, int align) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // H_CENTER is checked first, so it wins over RIGHT. With neither flag, x stays the left
        // edge.
        if ((align & TEXT_ALIGN_H_CENTER) == TEXT_ALIGN_H_CENTER) {
            x -= getTextWidth(text, paint) / 2;
        } else if ((align & TEXT_ALIGN_RIGHT) == TEXT_ALIGN_RIGHT) {
            x -= getTextWidth(text, paint);
        }

        if ((align & TEXT_ALIGN_V_CENTER) == TEXT_ALIGN_V_CENTER) {
            y += (getTextHeight(fm) / 2) - (int) fm.bottom;
        } else {
            if ((align & TEXT_ALIGN_BOTTOM) == TEXT_ALIGN_BOTTOM) {
                // Lifting the baseline by fm.bottom keeps descenders inside the given bottom edge.
                y -= (int) fm.bottom;
            } else {
                y += getTextHeight(paint.getFontMetrics()) - (int) fm.bottom;
            }
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Places text inside rect. Horizontally, any align without H_CENTER or RIGHT is left-aligned
     * at rect.left.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, Rect rect, int align) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int x, y;
        if ((align & TEXT_ALIGN_H_CENTER) == TEXT_ALIGN_H_CENTER) {
            x = rect.left + rect.width() / 2 - getTextWidth(text, paint) / 2;
        } else if ((align & TEXT_ALIGN_RIGHT) != TEXT_ALIGN_RIGHT) {
            x = rect.left;
        } else {
            x = rect.right - getTextWidth(text, paint);
        }
        // V_CENTER puts the padded text height around the rectangle's midline. The quarter tests
        // come before the BOTTOM test because V_QUARTER_BOTTOM contains the BOTTOM bit and would
        // otherwise be drawn flush to the bottom.
        if ((align & TEXT_ALIGN_V_CENTER) == TEXT_ALIGN_V_CENTER) {
            y = rect.top + rect.height() / 2 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & TEXT_ALIGN_V_QUARTER_TOP) == TEXT_ALIGN_V_QUARTER_TOP) {
            y = rect.top + rect.height() / 4 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & TEXT_ALIGN_V_QUARTER_BOTTOM) == TEXT_ALIGN_V_QUARTER_BOTTOM) {
            // Centers the text on the line one quarter of the height above rect.bottom. For
            // example, rect top 0 and bottom 100 gives a center line at 75.
            y = rect.bottom - rect.height() / 4 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else {
            if ((align & TEXT_ALIGN_BOTTOM) == TEXT_ALIGN_BOTTOM) {
                y = rect.bottom - (int) fm.bottom;
            } else {
                y = rect.top + getTextHeight(paint.getFontMetrics()) - (int) fm.bottom;
            }
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Same placement as the Rect overload, then shifts x by a float offset. The offset is added
     * after the integer position is computed, so it can move the text by sub-pixel amounts.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, Rect rect, float offset, int align) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int x, y;
        if ((align & TEXT_ALIGN_H_CENTER) == TEXT_ALIGN_H_CENTER) {
            x = rect.left + rect.width() / 2 - getTextWidth(text, paint) / 2;
        } else if ((align & TEXT_ALIGN_RIGHT) != TEXT_ALIGN_RIGHT) {
            x = rect.left;
        } else {
            x = rect.right - getTextWidth(text, paint);
        }
        if ((align & TEXT_ALIGN_V_CENTER) == TEXT_ALIGN_V_CENTER) {
            y = rect.top + rect.height() / 2 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & TEXT_ALIGN_V_QUARTER_TOP) == TEXT_ALIGN_V_QUARTER_TOP) {
            y = rect.top + rect.height() / 4 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & TEXT_ALIGN_V_QUARTER_BOTTOM) == TEXT_ALIGN_V_QUARTER_BOTTOM) {
            y = rect.bottom - rect.height() / 4 + getTextHeight(fm) / 2 - (int) fm.bottom;
        } else {
            if ((align & TEXT_ALIGN_BOTTOM) == TEXT_ALIGN_BOTTOM) {
                y = rect.bottom - (int) fm.bottom;
            } else {
                y = rect.top + getTextHeight(paint.getFontMetrics()) - (int) fm.bottom;
            }
        }
        canvas.drawText(text, x + offset, y, paint);
    }

    /**
     * 绘制路径---线
     */
    public static void drawLineWithPath(Canvas canvas, Paint paint,
                                        float startx, float starty, float endx, float endy) {
        // Allocates a new Path on each call and draws it with the caller's paint, including any
        // path effect already set on that paint.
        Path path = new Path();
        path.moveTo(startx, starty);
        path.lineTo(endx, endy);
        canvas.drawPath(path, paint);
    }

    /**
     * Picks the divisor for a magnitude: 1e12 only when strictly above 1e12, and 1e8 or 1e4 when
     * at or above them. For example -2.5e8 gives 1e8, exactly 1e12 gives 1e8, and 9999 gives 1.
     */
    public static double getNumUnit(double bigNum) {
        double num = Math.abs(bigNum);
        if (num / (1e12) > 1) {
            return 1e12;
        } else if (num / (1e8) >= 1) {
            return 1e8;
        } else if (num / (1e4) >= 1) {
            return 1e4;
        }
        return 1;
    }

    public static String formatNumWithUnit(double bigNum) {
        return QuoteTextFormatter.formatCompactAmountPlain(bigNum);
    }

    public static String getAdjustedText(int adjustedType) {
        return QuoteTextFormatter.getLabelForCode(adjustedType);
    }

    public static String getCurrAdjustedText() {
        return QuoteTextFormatter.formatUserUnit();
    }

    /**
     * A unit of 0 is replaced by 1 to avoid division by zero. The absolute value is formatted and
     * the minus sign added afterward. For example -12345 with unit 1e4 formats 1.2345, then
     * prefixes "-".
     */
    public static String formatNumWithoutUnit(int digits, double bigNum, double unit) {
        double realNum = (unit == 0 ? 1 : unit);
        String num = reBuildNum(digits, Math.abs(bigNum) / realNum);
        return bigNum < 0 ? "-" + num : num;
    }

    /**
     * Scales the absolute value into a unit tier and fills the matching localized unit template
     * with a number of the given decimals. String.format uses the default locale, so the decimal
     * separator can vary. The sign is restored at the end.
     */
    public static String formatNumWithUnitPriceBase(double bigNum, int digits) {
        double num = Math.abs(bigNum);
        String result;

        // Environment type 3 uses thousand-based tiers (1e3, 1e6, 1e9), while other environments
        // use 1e4, 1e8 and 1e12. For example 2,500,000 with 2 digits gives "2.50" in the 1e6
        // template here, and "250.00" in the 1e4 template otherwise.
        if (GlobalConfig.getEnvironmentType() == 3) {
            if (num / (1e9) > 1) {
                result = String.format(ResUtils.getString(R.string.lhh), String.format("%1$." + digits + "f", num / 1e9));
            } else if (num / (1e6) >= 1) {
                result = String.format(ResUtils.getString(R.string.lhw), String.format("%1$." + digits + "f", num / 1e6));
            } else if (num / 1e3 >= 1) {
                result = String.format(ResUtils.getString(R.string.lhq), String.format("%1$." + digits + "f", num / 1e3));
            } else {
                result = String.format("%1$." + digits + "f", num);
            }
        } else {
            if (num / (1e12) > 1) {
                result = String.format(ResUtils.getString(R.string.lhm), String.format("%1$." + digits + "f", num / 1e12));
            } else if (num / (1e8) >= 1) {
                result = String.format(ResUtils.getString(R.string.lhx), String.format("%1$." + digits + "f", num / 1e8));
            } else if (num / 1e4 >= 1) {
                result = String.format(ResUtils.getString(R.string.lhc), String.format("%1$." + digits + "f", num / 1e4));
            } else {
                result = String.format("%1$." + digits + "f", num);
            }
        }
        return bigNum < 0 ? "-" + result : result;
    }

    /**
     * Applies the same tiers and thresholds as formatNumWithUnitPriceBase but returns only the
     * scaled number. The caller needs the matching unit from elsewhere, such as getNumUnit for
     * non-type-3 environments.
     */
    public static String formatNumPriceBase(double bigNum, int digits) {
        double num = Math.abs(bigNum);
        String result;
        if (GlobalConfig.getEnvironmentType() == 3) {
            if (num / (1e9) > 1) {
                result = String.format("%1$." + digits + "f", num / 1e9);
            } else if (num / (1e6) >= 1) {
                result = String.format("%1$." + digits + "f", num / 1e6);
            } else if (num / 1e3 >= 1) {
                result = String.format("%1$." + digits + "f", num / 1e3);
            } else {
                result = String.format("%1$." + digits + "f", num);
            }
        } else {
            if (num / (1e12) > 1) {
                result = String.format("%1$." + digits + "f", num / 1e12);
            } else if (num / (1e8) >= 1) {
                result = String.format("%1$." + digits + "f", num / 1e8);
            } else if (num / 1e4 >= 1) {
                result = String.format("%1$." + digits + "f", num / 1e4);
            } else {
                result = String.format("%1$." + digits + "f", num);
            }
        }

        return bigNum < 0 ? "-" + result : result;
    }

    public static float px2dip(float pxValue) {
        return DensityUtils.pxToDp(pxValue);
    }

    public static int dip2px(float dipValue) {
        return DensityUtils.dpToPx(dipValue);
    }

    public static int sp2px(float spValue) {
        return DensityUtils.spToPx(spValue);
    }

    public static boolean doubleEqualsZero(double value) {
        return AppUtils2.isZero(value);
    }

    /**
     * Integer division drops the last 11 decimal digits of date.
     */
    public static long formatDateYYYYmm(long date) {
        return date / 100000000000L;
    }

    /**
     * Decodes the drawable on each call, then returns a new bitmap stretched to exactly width by
     * height, ignoring aspect ratio. Filtering is off, so scaling uses nearest-neighbor sampling.
     * The two methods below follow the same steps with other drawables.
     */
    public static Bitmap getTradeMarkB(int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.ht8);
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static Bitmap getTradeMarkS(int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.hth);
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static Bitmap getTradeMarkT(int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.htl);
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

}
