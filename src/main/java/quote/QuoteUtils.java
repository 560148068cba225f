package quote;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gamma.sec.hk.R;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;

import java.util.Locale;

/**
 * Trading sessions and colors of the time-sharing charts. A session is {start, end} in HHmm.
 * Types: 0 the regular sessions of the market, 71 US pre-market + regular + after-hours,
 * 7 the same plus the overnight session. The first minute of a session is a point of its own
 * only for the first session (a later session's first bar closes one minute after it opens).
 */
public final class QuoteUtils {
    public static final int TYPE_US_EXTENDED = 71;
    public static final int TYPE_US_ALL = 7;
    /** A-share sessions, also used when no stock is known. */
    public static final int[][] DEFAULT_SECTIONS = {{930, 1130}, {1300, 1500}};
    private static final int[][] HK_SECTIONS = {{930, 1200}, {1300, 1600}};
    /** The regular day in two adjacent halves: the charts that mark the middle of the day take it from the first one's end. */
    private static final int[][] US_SECTIONS = {{930, 1245}, {1245, 1600}};
    private static final int[][] US_EXTENDED_SECTIONS = {{400, 930}, {930, 1600}, {1600, 2000}};
    private static final int[][] US_ALL_SECTIONS = {{400, 930}, {930, 1600}, {1600, 2000}, {2000, 2359}};
    private static final int[][] SG_SECTIONS = {{900, 1200}, {1300, 1700}};
    private static final int[][] ALL_DAY_SECTIONS = {{0, 2359}};

    private static int sPriceLineColor;
    private static int sPriceLineShadowColor;
    private static int sAvgLineColor;
    private static int sUsDashLineColor;
    private static int sUsLightColor;

    private QuoteUtils() {
    }

    public static void init(Context context) {
        sPriceLineColor = ContextCompat.getColor(context, R.color.ts_price_line);
        sPriceLineShadowColor = ContextCompat.getColor(context, R.color.ts_price_line_shadow);
        sAvgLineColor = ContextCompat.getColor(context, R.color.ts_avg_line);
        sUsDashLineColor = ContextCompat.getColor(context, R.color.ts_us_dash_line);
        sUsLightColor = ContextCompat.getColor(context, R.color.ts_us_light);
    }

    public static int[][] getTradeTimeSections(Stock stock) {
        return getTradeTimeSections(stock, 0);
    }

    public static int[][] getTradeTimeSections(Stock stock, int type) {
        if (stock == null) return DEFAULT_SECTIONS;
        if (stock.isUSStock() || stock.isUSStockOpt()) {
            return type == TYPE_US_ALL ? US_ALL_SECTIONS : type == TYPE_US_EXTENDED ? US_EXTENDED_SECTIONS : US_SECTIONS;
        }
        if (stock.isHKStock()) return HK_SECTIONS;
        if (stock.isHSStock()) return DEFAULT_SECTIONS;
        if (stock.isSGStock()) return SG_SECTIONS;
        return ALL_DAY_SECTIONS;
    }

    /** The HHmm of every point of the day, in order. */
    public static int[] buildTradeTimeNodes(Stock stock, int type) {
        int[][] sections = getTradeTimeSections(stock, type);
        int[] nodes = new int[getTradeTimeNodeCount(sections)];
        int n = 0;
        for (int i = 0; i < sections.length; i++) {
            int minute = toMinutes(sections[i][0]) + (i == 0 ? 0 : 1);
            for (; minute <= toMinutes(sections[i][1]); minute++) {
                nodes[n++] = minute / 60 * 100 + minute % 60;
            }
        }
        return nodes;
    }

    public static int getTradeTimeNodeCount(Stock stock, int type) {
        return getTradeTimeNodeCount(getTradeTimeSections(stock, type));
    }

    public static int getTradeTimeNodeCount(int[][] sections) {
        int count = 0;
        for (int i = 0; i < sections.length; i++) {
            count += toMinutes(sections[i][1]) - toMinutes(sections[i][0]) + (i == 0 ? 1 : 0);
        }
        return count;
    }

    private static int toMinutes(int hhmm) {
        return hhmm / 100 * 60 + hhmm % 100;
    }

    /** The type of the latest day. */
    public static int getSeltaLixType(SeltaLixProStream stream) {
        return getSeltaLixType(stream, stream.getDataOfDays() - 1);
    }

    /** A day with four sessions is type 7, with three 71, otherwise the requested type. */
    public static int getSeltaLixType(SeltaLixProStream stream, int day) {
        SeltaLixProStream.SeltaLixBean bean = stream.getSeltaLixBean(day);
        int sessions = bean == null ? 0 : bean.size();
        return sessions >= 4 ? TYPE_US_ALL : sessions == 3 ? TYPE_US_EXTENDED : stream.getType();
    }

    public static int getPriceBaseWithStock(Stock stock) {
        if (stock == null) return 2;
        if (stock.isHKStock()) return 3;
        if (stock.isCryptosCoin()) return 8;
        if (stock.isFXStock()) return 5;
        return 2;
    }

    /** e.g. 930 -> "09:30". */
    public static String getTimeHHmmStr(int hhmm) {
        return String.format(Locale.US, "%02d:%02d", hhmm / 100, hhmm % 100);
    }

    /** yyyyMMddHHmm -> "MM/dd". */
    public static String getTimeMMDDStr(long time) {
        long day = time / 10000;
        return String.format(Locale.US, "%02d/%02d", day / 100 % 100, day % 100);
    }

    /** Indexes and sectors have no average price line. */
    public static boolean isAvgLineAvailable(Stock stock) {
        return stock != null && !stock.isIndexStock() && !stock.isPlate();
    }

    public static int getPriceLineColor() {
        return sPriceLineColor;
    }

    public static int getPriceLineShadowColor() {
        return sPriceLineShadowColor;
    }

    /** The fill under the price line fades out towards the bottom. */
    public static int[] getPriceLineShadowColors() {
        return new int[]{sPriceLineShadowColor & 0x00FFFFFF, sPriceLineShadowColor};
    }

    public static int getAvgLineColor() {
        return sAvgLineColor;
    }

    public static int getUsDashLineColor() {
        return sUsDashLineColor;
    }

    public static int getUsLightColor() {
        return sUsLightColor;
    }
}
