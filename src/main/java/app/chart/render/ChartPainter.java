/*
 * Static helpers for chart rendering: they place text on a Canvas using Paint font metrics, turn
 * amounts, prices and yyyyMMddHHmmssSSS date numbers into labels, and look up colours from
 * resources. initColors fills the static colour, typeface and dash fields from a Context. The
 * label, secondary, accent and border colour getters and getTypeface only return those cached
 * values, so they give 0 or null until initColors has run. drawBaselineText leaves its chosen text
 * alignment set on the caller's Paint.
 */
package app.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.UIUtil;

public class ChartPainter  {
    private   static int borderColor;
    private   static int labelColor = 0;
    private   static int secondaryColor = 0;
    private   static int accentColor = 0;
    private   static int backgroundColor = 0;
    private   static int strokeColor = 0;
    private   static int referenceColor = 0;
    private   static int gridColor = 0;
    private   static Typeface typeface = null;
    private   static DashPathEffect dashEffect = null;
    private static  int[] lineColors;


    // align: 0x20 centres horizontally, 0x2 aligns right; verticalAnchor is a fraction of the
    // rect height (0 = top, >= 1 = bottom, negative = nothing drawn)
    public static void drawAlignedText(Canvas canvas, Paint paint, String text, Rect rect, int align, float verticalAnchor) {
        // A negative anchor is the only way to skip drawing; the method then returns without
        // touching the canvas.
        if (verticalAnchor < 0.0f) {
            return;
        }
        android.graphics.Paint.FontMetrics fm = paint.getFontMetrics();
        int x = rect.left;
        // Centring subtracts half the measured width from the rect's midpoint: left 10, width 100
        // and text width 40 give x = 10 + 50 - 20 = 40. With neither flag set, the text starts at
        // rect.left.
        if ((align & 32) == 32) {
            x = (rect.left + (rect.width() / 2)) - (measureTextWidth(text, paint) / 2);
        } else if ((align & 2) == 2) {
            x = rect.right - measureTextWidth(text, paint);
        }
        // At anchor 0 the text top (fm.top) sits on rect.top, and at 1 or more the descent bottom
        // sits on rect.bottom. In between, the text is centred on top + height * anchor: top 0,
        // height 100, anchor 0.5, font height 20 and fm.bottom 4 give y = 50 + 10 - 4 = 56. The
        // first two branches truncate fm.bottom to int.
        float y = verticalAnchor == 0.0f ? (((float) rect.top) + getFontHeight(paint.getFontMetrics())) - ((int) fm.bottom) : verticalAnchor >= 1.0f ? ((float) rect.bottom) - ((int) fm.bottom) : (((((float) rect.top) + (((float) rect.height()) * verticalAnchor)) + (getFontHeight(fm) / 2.0f)) - fm.bottom);
        canvas.drawText(text, (float) x, y, paint);
    }

    /**
     * Divides the absolute value by 1e9 when the environment type is 3 and by 1e8 otherwise,
     * formats it with two decimals, then re-adds the sign. For example, 250000000 outside type 3
     * gives "2.50", and -1500000000 in type 3 gives "-1.50". String.format uses the default
     * locale, so the decimal separator can vary.
     */
    public static String formatAmount(double amount) {
        double abs = Math.abs(amount);
        String s;
        if (GlobalConfig.getEnvironmentType() == 3) {
            s = String.format("%1$.2f", abs / 1000000000);
        } else {
            s = String.format("%1$.2f", abs / 100000000);
        }
        if (amount < 0) {
            return '-' + s;
        }

        return s;
    }

    // align: 0x20 centre, 0x2 right, else left; 0x10 centres the text on y,
    // 0x8 puts the text bottom on y, else the text top is on y
    public static void drawBaselineText(Canvas canvas, Paint paint, String text, int x, int y, int align) {
        android.graphics.Paint.FontMetrics fm = paint.getFontMetrics();
        if ((align & 32) == 32) {
            // setTextAlign changes the caller's Paint and is not restored, so later draws with
            // that Paint keep this alignment; x becomes the left edge, centre or right edge of the
            // text.
            paint.setTextAlign(Paint.Align.CENTER);
        } else if ((align & 2) == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        float baseY = (float) y;
        float bottom;
        // All three branches subtract fm.bottom at the end: centring adds half the font height,
        // bottom alignment uses y as is, and top alignment adds the full height. With font height
        // 20, fm.bottom 4 and y = 100, the baselines are 106, 96 and 116.
        if ((align & 16) == 16) {
            baseY += getFontHeight(fm) / 2.0f;
            bottom = fm.bottom;
        } else if ((align & 8) == 8) {
            bottom = fm.bottom;
        } else {
            baseY = ((float) y) + getFontHeight(paint.getFontMetrics());
            bottom = fm.bottom;
        }
        canvas.drawText(text, (float) x, baseY - bottom, paint);
    }


    public static float getFontHeight(Paint.FontMetrics fm) {
        return fm.bottom - fm.top;
    }

    public static int toPixels(float dp) {
        return UIUtil.dpToPx(dp);
    }

    /**
     * Truncates and then adds one, so a fractional width is rounded up to cover the last pixel:
     * 40.3 gives 41, and an exact 40.0 also gives 41.
     */
    public static int measureTextWidth(String text, Paint paint) {
        return ((int) paint.measureText(text)) + 1;
    }

    public static String formatVolumeLabel(double amount) {
        if (amount <= 0.0) {
            return "";
        }
        if (GlobalConfig.getEnvironmentType() == 3) {
            return ResUtils.getFormattedString(R.string.lbj, "");
        }
        return ResUtils.getFormattedString(R.string.lg_, "");
    }

    public static int getIndexColor(String index) {
        int c = -1;
        // Switches on hashCode, then calls equals to rule out collisions. Only the exact code
        // "399001" picks R.color.ll, and every other code falls to R.color.l_. A null index throws
        // NullPointerException at hashCode.
        switch (index.hashCode()) {
            case 1514473150:
                if (index.equals("399001")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return ResUtils.getColor(R.color.ll);
            default:
                return ResUtils.getColor(R.color.l_);
        }
    }

    public static int getMarketColor(String market) {
        switch (market) {
            case "SHSCHK":
            case "HKSCSH":
                return ResUtils.getColor(R.color.lh);
            case "SZSCHK":
            case "HKSCSZ":
                return ResUtils.getColor(R.color.lf);
            default:
                return ResUtils.getColor(R.color.l9);
        }
    }

    public static int getHighlightColor() {
        return ResUtils.getColor(R.color.n);
    }

    public static int getMarkerColor() {
        return ResUtils.getColor(R.color.m2);
    }

    public static String formatDateTime(long date) {
        // date is a number whose decimal digits follow yyyyMMddHHmmssSSS. It is turned into a
        // string and reformatted to yyyy/MM/dd, followed by a space and the weekday from
        // QuoteTextFormatter.
        return String.format("%1s %2s", new Object[]{DateUtils.reformatDate(date + "", "yyyyMMddHHmmssSSS", "yyyy/MM/dd"), QuoteTextFormatter.formatWeekday(date)});
    }

    public static String formatDate(long date) {
        return DateUtils.reformatDate(date + "", "yyyyMMddHHmmssSSS", "MM/dd");
    }


    public static void initColors(Context context) {
        lineColors = new int[]{ResUtils.getColor(context, R.color.k_), ResUtils.getColor(context, R.color.kh), ResUtils.getColor(context, R.color.kl),
                ResUtils.getColor(context, R.color.kf), ResUtils.getColor(context,R.color.kw), ResUtils.getColor(context,R.color.kq)};
        labelColor = ResUtils.getColor(context, R.color.k9);
        borderColor = ResUtils.getColor(context, R.color.ke);
        secondaryColor = ResUtils.getColor(context, R.color.ka);
        gridColor = ResUtils.getColor(context,R.color.kx);
        accentColor = ResUtils.getColor(context,R.color.k6);
        strokeColor = ResUtils.getColor(context,R.color.n);
        backgroundColor = ResUtils.getColor(context, R.color.r9);
        typeface = ResUtils.getFont(R.font.w);
        dashEffect = new DashPathEffect(new float[]{8.0f, 8.0f, 8.0f, 8.0f}, 0.0f);
        referenceColor = ResUtils.getColor(R.color.z3);
    }

    public static int getLabelColor() {
        return labelColor;
    }

    public static int getSecondaryColor() {
        return secondaryColor;
    }

    public static int getAccentColor() {
        return accentColor;
    }

    /**
     * Reads R.color.r9 through ResUtils on every call instead of returning backgroundColor, so it
     * does not depend on initColors having run.
     */
    public static int getBackgroundColor() {
        return ResUtils.getColor(R.color.r9);
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    public static String formatPrice(int decimals, double val) {
        return AppUtils2.formatFixed(decimals, val);
    }

    public static int getBorderColor() {
        return borderColor;
    }

    public static void logDebug(String msg, String level) {
        AppLogger.logVerbose(msg, level);
    }
}
