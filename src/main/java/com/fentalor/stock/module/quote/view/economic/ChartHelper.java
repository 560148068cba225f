/*
 * Helper for the economic charts, built only from static members. It keeps theme colors and a font
 * that initColors loads from resources, and it shortens large amounts into compact strings plus a
 * matching unit label, with the scale set chosen by environment type. It also draws text on a
 * Canvas, placed inside a Rect or around a point according to alignment bit flags. The drawing
 * methods all rest on measureTextWidth and getFontHeight, which round up, so placement can differ
 * from the raw Paint metrics by a pixel or two.
 */
package com.fentalor.stock.module.quote.view.economic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.UIUtil;

public class ChartHelper {

    // 绘 标题颜色
    private static int titleTextColor;
    // 绘 默认字体颜色
    private static int textColorDefault;
    // 绘 分割线颜色
    private static int dividerColor;
    // 绘 cross线 颜色
    private static int crossLineColor;
    // 绘 cross字底色
    private static int crossTextBgColor;
    // 绘 cross字颜色
    private static int crossTextColor;
    // 字体
    private static Typeface typeface;

    // K线线条颜色
    private static int[] colors;
    /**
     * Must run before the cached getters are used, since the static fields default to 0 and
     * getTypeface returns null until this call. Calling it again, for example after a theme
     * change, overwrites every cached value.
     */
    public static void initColors(Context context) {
        colors = new int[]{
                ResUtils.getColor(context,R.color.klineLineColor1),
                ResUtils.getColor(context,R.color.klineLineColor2),
                ResUtils.getColor(context,R.color.klineLineColor3),
                ResUtils.getColor(context,R.color.klineLineColor4),
                ResUtils.getColor(context,R.color.klineLineColor5),
                ResUtils.getColor(context,R.color.klineLineColor6)};

        dividerColor = ResUtils.getColor(context,R.color.klineDividerColor);
        textColorDefault = ResUtils.getColor(context,R.color.klineTextColorDefault);
        titleTextColor = ResUtils.getColor(context,R.color.klineTextColorTitle);
        crossLineColor = ResUtils.getColor(context,R.color.klineCrossLineColor);
        crossTextBgColor = ResUtils.getColor(context,R.color.klineCrossTextColorBg);
        crossTextColor = ResUtils.getColor(context,R.color.klineCrossTextColor);
        typeface = ResUtils.getFont(R.font.dinpro_medium);
    }

    // 交易量的颜色
    public static int getVolumeColor () {
        // Unlike the getters below that read fields cached by initColors, these resolve the color
        // through ResUtils on every call.
        return ResUtils.getColor(R.color.economic_volume_color);
    }
    // 纳斯达克交易量的颜色
    public static int getNasdaqVolumeColor () {
        return ResUtils.getColor(R.color.economic_nasdaq_volume_color);
    }
    // 比例曲线的颜色
    public static int getRatioColor () {
        return ResUtils.getColor(R.color.economic_ratio_color);
    }
    // 获取主折线颜色的颜色
    public static int getPriceColor () {
        return ResUtils.getColor(R.color.economic_price_color);
    }


    public static String formatFixed(int valueIndex, double value) {
        return AppUtils2.formatFixed(valueIndex, value);
    }

    @SuppressLint("DefaultLocale")
    public static String formatCompactNumber(double number) {
        double absNumber = Math.abs(number);
        String result;

        // Environment type 3 scales by thousand, million and billion, while any other value scales
        // by ten thousand, hundred million and trillion. Example with type 3: 2,500,000 gives
        // billions 0.0025 and millions 2.5, so the result is "2.50".
        if (GlobalConfig.getEnvironmentType() == 3) {

            double billions = absNumber / 1_000_000_000.0;
            // The top tier uses a strict greater-than, so exactly 1e9 falls through to millions
            // and formats as "1000.00".
            if (billions > 1) {
                result = String.format("%1$.2f", billions);
            } else {
                double millions = absNumber / 1_000_000.0;
                if (millions >= 1) {
                    result = String.format("%1$.2f", millions);
                } else {
                    double thousands = absNumber / 1_000;
                    if (thousands >= 1) {
                        result = String.format("%1$.2f", thousands);
                    } else {
                        // Below the smallest scale the value prints with no decimals, rounded half
                        // up, so 999.6 becomes "1000".
                        result = String.format("%1$.0f", absNumber);
                    }
                }
            }
        }else {
            double trillions = absNumber / 1_000_000_000_000.0;
            if (trillions > 1) {
                result = String.format("%1$.2f", trillions);
            } else {
                double hundredMillions = absNumber / 100_000_000.0;
                if (hundredMillions >= 1) {
                    result = String.format("%1$.2f", hundredMillions);
                } else {
                    double tenThousands = absNumber / 10_000.0;
                    if (tenThousands >= 1) {
                        result = String.format("%1$.2f", tenThousands);
                    } else {
                        result = String.format("%1$.0f", absNumber);
                    }
                }
            }
        }


        // The digits come from the absolute value and the sign is added back here, so -2500 with
        // type 3 gives "-2.50".
        return number < 0 ? "-" + result : result;
    }

    public static String formatDateWithWeekday(String s) {
        // The digits in "%1s %2s" are minimum widths, not argument indices, so the date and
        // weekday fill in order. Long.parseLong throws NumberFormatException if s is not a plain
        // integer string.
        return String.format("%1s %2s", DateUtils.formatDateOnly(Long.parseLong(s)),
                QuoteTextFormatter.formatWeekdayFromString(s));
    }

    public static String formatDateOnly(String s) {
        return DateUtils.formatDateOnly(Long.parseLong(s));
    }

    public static void logVerbose(String msg, String content) {
        AppLogger.logVerbose(msg, content);
    }

    public static int spToPx(float sp) {
        return UIUtil.spToPx(sp);
    }

    static int getFontHeight(Paint.FontMetrics fm) {
        // fm.top is negative, so descent minus top is the full glyph height. It is rounded up and
        // padded by 2 px: top -20.3 and descent 5.1 give ceil(25.4) + 2 = 28.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    // 测量字符串的宽度
    static int measureTextWidth(String text, Paint paint) {
        // Truncates and then adds 1, so 40.7 becomes 41 and 40.0 also becomes 41.
        return (int) paint.measureText(text) + 1;
    }

    // align 标志位: 0x20 水平居中, 2 居右, 0x10 垂直居中, 8 居底, 0x104 上四分之一处, 0x108 下四分之一处
    public static void drawAlignedText(Canvas canvas, Paint paint, String text, Rect rect, int align) {
        // 1. 计算文字长度、高度
        Paint.FontMetrics fm = paint.getFontMetrics();
        int x;
        int y;
        // The horizontal flags are tested in order, so center wins when both 0x20 and 2 are set.
        if ((align & 0x20) == 0x20) {
            x = rect.left + rect.width() / 2 - measureTextWidth(text, paint) / 2;
        } else if ((align & 2) == 2) {
            x = rect.right - measureTextWidth(text, paint);
        } else {
            x = rect.left;
        }

        if ((align & 0x10) == 0x10) {
            // The baseline sits half a font height below the rect's middle, lifted by fm.bottom.
            // With top 0, height 100, font height 28 and bottom 6: 0 + 50 + 14 - 6 = 58.
            y = rect.top + rect.height() / 2 + getFontHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & 0x104) == 0x104) {
            y = rect.top + rect.height() / 4 + getFontHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & 0x108) == 0x108) {
            y = rect.bottom - rect.height() / 4 + getFontHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & 8) == 8) {
            y = rect.bottom - (int) fm.bottom;
        } else {
            // The default is top alignment, with the baseline one padded font height below
            // rect.top.
            y = rect.top + getFontHeight(paint.getFontMetrics()) - (int) fm.bottom;
        }
        canvas.drawText(text, x, y, paint);
    }

    // align 标志位: 0x20 水平居中, 2 居右(外扩43dp), 其余居左(外扩43dp); 8 居底, 5 上三分之一处, 0x110 下三分之一处
    public static void drawLabelText(Canvas canvas, Paint paint, String text, Rect rect, int align) {
        // 1. 计算文字长度、高度
        Paint.FontMetrics fm = paint.getFontMetrics();
        int x;
        int y;
        if ((align & 0x20) == 0x20) {
            x = rect.left + rect.width() / 2 - measureTextWidth(text, paint) / 2;
        } else if ((align & 2) == 2) {
            // With this flag the text's right edge ends 43 dp outside the rect. The left-aligned
            // case below likewise starts 43 dp before rect.left.
            int marginRight = UIUtil.dpToPx(43);
            x = rect.right + marginRight - measureTextWidth(text, paint);
        } else {
            int marginLeft = UIUtil.dpToPx(43);
            x = rect.left - marginLeft;
        }

        // Bottom is tested first, so any value containing bit 8 never reaches the one-third
        // positions.
        if ((align & 8) == 8) {
            y = rect.bottom - (int) fm.bottom;
        } else if ((align & 5) == 5) {
            y = rect.top + rect.height() / 3 + getFontHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & 0x110) == 0x110) {
            y = rect.bottom - rect.height() / 3 + getFontHeight(fm) / 2 - (int) fm.bottom;
        } else {
            y = rect.top + getFontHeight(paint.getFontMetrics()) - (int) fm.bottom;
        }
        canvas.drawText(text, x, y, paint);
    }


    // align 标志位: 0x20 水平居中, 2 居右, 0x10 垂直居中, 8 居底
    public static void drawTextAt(Canvas canvas, Paint paint, String text, int x, int y, int align) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Here x and y are an anchor point rather than a Rect. The flags shift that anchor to the
        // text's left edge and baseline.
        if ((align & 0x20) == 0x20) {
            x -= measureTextWidth(text, paint) / 2;
        } else if ((align & 2) == 2) {
            x = x - measureTextWidth(text, paint);
        }

        if ((align & 0x10) == 0x10) {// 垂直居中
            // Centers the text vertically on y: 0x10 with y 100, font height 28 and bottom 6 draws
            // at baseline 108.
            y += getFontHeight(fm) / 2 - (int) fm.bottom;
        } else if ((align & 8) == 8) {
            y = y - (int) fm.bottom;
        } else {// 默认居顶
            y += getFontHeight(paint.getFontMetrics()) - (int) fm.bottom;
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * These getters return whatever the last initColors call stored.
     */
    static int getCrossLineColor() {
        return crossLineColor;
    }

    static int getDividerColor() {
        return dividerColor;
    }

    public static int getTitleTextColor() {
        return titleTextColor;
    }

    static int getCrossTextBgColor() {
        return crossTextBgColor;
    }

    static int getCrossTextColor() {
        return crossTextColor;
    }

    public static int getTextColorDefault() {
        return textColorDefault;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    public static int dpToPx(float dp) {
        return UIUtil.dpToPx(dp);
    }

    // 标题后拼接数量级前缀和单位
    public static String formatAmountWithUnit(double value, String text) {
        double absNumber = Math.abs(value);
        StringBuilder suffix = new StringBuilder();
        // The thresholds match formatCompactNumber tier for tier, so the unit shown in a title
        // agrees with the numbers formatted for the same magnitude.
        if (GlobalConfig.getEnvironmentType() == 3) {
            if (absNumber / 1_000_000_000 > 1) {
                // The prefix resource is formatted with an empty argument. Below the smallest tier
                // the suffix stays empty, which leaves a space before the unit, as in "text (
                // unit)".
                suffix.append(String.format(ResUtils.getString(R.string.prefix_billion), ""));
            } else if (absNumber / 1_000_000 >= 1) {
                suffix.append(String.format(ResUtils.getString(R.string.prefix_million), ""));
            } else if (absNumber / 1_000 >= 1) {
                suffix.append(String.format(ResUtils.getString(R.string.prefix_thousand), ""));
            }
        }else {
            if (absNumber / 1_000_000_000_000.0 > 1) {
                suffix.append(String.format(ResUtils.getString(R.string.prefix_trillion), ""));
            } else if (absNumber / 100_000_000 >= 1) {
                suffix.append(String.format(ResUtils.getString(R.string.prefix_yi), ""));
            } else if (absNumber / 10_000 >= 1) {
                suffix.append(String.format(ResUtils.getString(R.string.prefix_wan), ""));
            }
        }


        return String.format("%s (%s %s)", text, suffix.toString(), ResUtils.getString(R.string.stock_unit));
    }
}
