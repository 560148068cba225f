/*
 * Three parallel lookups keyed by the same string-resource ids: one picks a text field from a
 * QuoteSummaryItem, one picks its colour, and one returns a fixed integer per id. An id missing
 * from a switch falls to that switch's default, so a new id must be added to each lookup where it
 * applies.
 */
package app.chart.render;

import com.gamma.sec.hk.R;
import com.fentalor.stock.bean.market.QuoteSummaryItem;
import com.fentalor.stock.utils.ResUtils;

public class QuoteFieldMapper {

    public static String fieldValue(QuoteSummaryItem data, int stringRes) {
        // Case labels must be compile-time constants, so these R.string ids work only where the R
        // fields are final. lur and luz both read pbRatio, and unknown ids give an empty string.
        switch (stringRes) {
            case R.string.l5j:
                return data.lastPrice;
            case R.string.lur:
            case R.string.luz:
                return data.pbRatio;
            case R.string.hiv:
                return data.outerVolume;
            case R.string.loq:
                return data.peRatio;
            case R.string.lbd:
                return data.changePercent;
            case R.string.loy:
                return data.volumeRatio;
            case R.string.lbt:
                return data.totalShares;
            case R.string.l5g:
                return data.marketCap;
            case R.string.hju:
                return data.netInflow;
            case R.string.lbk:
                return data.turnoverText;
            case R.string.lbw:
                return data.volumeText;
            case R.string.luo:
                return data.eps;
            case R.string.lmh:
                return data.tradeDate;
            default:
                return "";
        }
    }

    public static int fieldColor(QuoteSummaryItem data, int stringRes) {
        // Only two ids take their colour from the item: l5j uses quoteLevel and lmh uses
        // accerValue. All other ids get R.color.w5.
        if (stringRes == R.string.l5j) {
            return data.quoteLevel;
        }
        if (stringRes == R.string.lmh) {
            return data.accerValue;
        }
        return ResUtils.getColor(R.color.w5);
    }

    public static int columnWidth(int stringRes) {
        switch (stringRes) {
            case R.string.l5g:
                return 11;
            case R.string.lur:
            case R.string.luz:
                return 20;
            case R.string.hiv:
                return 62;
            case R.string.loq:
                return 14;
            case R.string.lbd:
                return 4;
            case R.string.loy:
                return 61;
            case R.string.lbt:
                return 40;
            case R.string.hju:
                return 16;
            case R.string.lbk:
                return 10;
            case R.string.lbw:
                return 5;
            case R.string.luo:
                return 21;
            case R.string.lmh:
                return 15;
            default:
                // Ids not listed above, including l5j, fall to 1.
                return 1;
        }
    }
}
