package capflow;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.CapNetStream;

import java.util.List;

import app.quote.calc.QuoteTextFormatter;

/**
 * The intraday net inflow line of one stock prepared for the chart: the value range of the points
 * and the axis labels. Net inflows are integers of price_base decimals, so labels divide them by
 * the unit divisor. The line runs from maxValue at the top to maxValue - range at the bottom.
 */
public class CapNetChartData {
    private final Stock stock;
    private final List<CapNetData> list;
    private final double unitDivisor;
    private double maxValue;
    private double minValue;

    public CapNetChartData(CapNetStream stream) {
        SecuID id = stream.getId();
        stock = id instanceof Stock ? (Stock) id : Stock.newStock(id.getMarket(), id.getCode());
        list = stream.getDatas();
        unitDivisor = DomainModelDataUtil.priceBaseValue(stream.getPrice_base());
        if (list != null && !list.isEmpty()) {
            maxValue = minValue = list.get(0).getNetin();
            for (CapNetData data : list) {
                maxValue = Math.max(maxValue, data.getNetin());
                minValue = Math.min(minValue, data.getNetin());
            }
        }
    }

    public Stock getStock() {
        return stock;
    }

    public List<CapNetData> getList() {
        return list;
    }

    public double getUnitDivisor() {
        return unitDivisor;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getRange() {
        return maxValue - minValue;
    }

    /**
     * 0 when the line crosses zero, so the middle label marks the zero line; otherwise the value
     * half way between the ends.
     */
    public double getCenterValue() {
        return minValue < 0 && maxValue > 0 ? 0 : (maxValue + minValue) / 2;
    }

    /**
     * Distance of the zero line above the bottom of the chart, as a value.
     */
    public double getCenterOffset() {
        return -minValue;
    }

    /**
     * Label at the bottom of the axis, the lowest value.
     */
    public String getTopLabel() {
        return QuoteTextFormatter.formatAmount(minValue / unitDivisor);
    }

    /**
     * Label at the top of the axis, the highest value.
     */
    public String getBottomLabel() {
        return QuoteTextFormatter.formatAmount(maxValue / unitDivisor);
    }

    public String getMiddleLabel() {
        return QuoteTextFormatter.formatAmount(getCenterValue() / unitDivisor);
    }
}
