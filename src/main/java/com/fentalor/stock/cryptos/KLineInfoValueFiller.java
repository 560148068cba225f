/*
 * Fills the rows of a K-line info panel in place. Each entry of the insertion-ordered map is keyed
 * by a label string resource, and its PankouData receives a display value, plus a color for price
 * rows, from the given node or stock. Price, change and rate rows fall back to "--" in the flat
 * color when no node is given. Volume and amount rows depend on the stock's flags instead. The two
 * post-trading rows are also shown or hidden by kType. Keys that match no case leave their entry
 * untouched.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * KLine值填充器
 *
 */
public final class KLineInfoValueFiller {

    /**
     * Walks dataMap once, in its iteration order, and mutates each matched PankouData without
     * adding or removing entries. node may be null. index is passed on to the LineChartUtil
     * formatters for the open, close, high, low and change rows. stock is dereferenced without a
     * check in the volume and amount rows, so it must be non-null whenever those keys are present.
     */
    public static void fillKLineInfo(IKInfoStrategy strategy, int kType, Stock stock,
                                     KLineNode node, int index, LinkedHashMap<Integer, PankouData> dataMap) {
        for (Map.Entry<Integer, PankouData> entry : dataMap.entrySet()) {
            Integer nameId = entry.getKey();
            PankouData data = entry.getValue();
            // Several keys share one branch, so a cryptocurrency label and a stock label for the
            // same figure get identical handling.
            switch (nameId) {
                case R.string.open_price:
                case R.string.cryptos_open:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processOpen(node, index));
                        // The color comes from open minus previous close: open 10.5 and previous
                        // close 10.0 hand 0.5 to getPriceColor. The close, high and low branches
                        // below follow the same pattern with their own field.
                        data.setColor(StockUtils.getPriceColor(node.mOpen - node.mPClose));
                    }
                    break;
                case R.string.close_price:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processClose(node, index));
                        data.setColor(StockUtils.getPriceColor(node.mClose - node.mPClose));
                    }
                    break;
                case R.string.cryptos_high:
                case R.string.stock_detail_high:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processHigh(node, index));
                        data.setColor(StockUtils.getPriceColor(node.mHigh - node.mPClose));
                    }
                    break;
                case R.string.cryptos_low:
                case R.string.stock_detail_low:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processLow(node, index));
                        data.setColor(StockUtils.getPriceColor(node.mLow - node.mPClose));
                    }
                    break;
                case R.string.cryptos_volume:
                case R.string.stock_detail_vol:
                    // Foreign-exchange stocks show "--" here, checked before node is looked at. No
                    // color is set in this branch, so the row keeps whatever color its PankouData
                    // already had.
                    if (stock.isFXStock()) {
                        data.setValue("--");
                    } else {
                        // The stock's option and coin flags are passed to processVolume together
                        // with node.
                        data.setValue(LineChartUtil.processVolume(node, stock.isUSStockOpt(), stock.isCryptosCoin()));
                    }
                    break;
                case R.string.stock_detail_24_amount:
                case R.string.stock_detail_sum_trade:
                    if (stock.isFXStock()) {
                        data.setValue("--");
                    } else {
                        data.setValue(LineChartUtil.processAmount(node));
                    }
                    break;
                // The change color uses the node's own mChange rather than a difference against
                // the previous close. The rate row below does the same with mRoc.
                case R.string.optionalStockManager_change:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processChangeWithSign(node, index));
                        data.setColor(StockUtils.getPriceColor(node.mChange));
                    }
                    break;
                case R.string.optionalStockManager_roc:
                    if (node == null) {
                        data.setValue("--");
                        data.setColor(ResUtils.getColor(R.color.flat));
                    } else {
                        data.setValue(LineChartUtil.processRocWithSign(node));
                        data.setColor(StockUtils.getPriceColor(node.mRoc));
                    }
                    break;
                case R.string.stockdetail_post_anount:
                    if (node == null) {
                        data.setValue("--");
                    } else {
                        data.setValue(QuoteUtil.formatNumWithUnitKeep2Decimal(node.mPostAmount));
                    }
                    // Visibility is set whether or not node is null. Any kType below 7 hides the
                    // row: kType 5 gives GONE and kType 7 gives VISIBLE. The post-volume row
                    // applies the same rule.
                    data.setVisibility(kType < 7 ? View.GONE : View.VISIBLE);
                    break;
                case R.string.stockdetail_post_volume:
                    if (node == null) {
                        data.setValue("--");
                    } else {
                        // The formatted volume is wrapped in the unit_amount format string, which
                        // the post-amount row above does not do.
                        data.setValue(ResUtils.getFormattedString(R.string.unit_amount, QuoteUtil.formatNumWithUnitKeep2Decimal(node.mPostVolume)));
                    }
                    data.setVisibility(kType < 7 ? View.GONE : View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

}
