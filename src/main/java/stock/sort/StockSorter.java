/*
 * Sorts a watchlist in place by a three-level key: a market group first, then a chosen quote
 * field, then pinyin. sortStocks builds the comparator. On every comparison, compareStocks fetches
 * each stock's QuoteInfo through SingleManager.getOptStockManager(), takes the group order from
 * compareByMarket, the field order from compareQuoteField and the name order from compareStrings,
 * and merges them with firstNonZero. A descending sort reverses only the field and pinyin levels,
 * so the group order is the same in both directions.
 */
package stock.sort;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;

import java.util.Collections;
import java.util.List;

import util.DateUtils;

/**
 * 自选股排序器
 */
public class StockSorter {

    // 根据 stock 获取行情信息
    private static QuoteInfo fetchQuoteInfo(final Stock stock, final int underlyingType) {
        return SingleManager.getOptStockManager()
                .getQuoteInfo(stock, true, underlyingType);
    }


    /**
     * @param stockList      要进行排序的stock列表
     * @param direction      排序方向，1 为升序
     * @param field          排序字段
     * @param underlyingType 标的类型
     */
    public static void sortStocks(final List<Stock> stockList, final int direction, final int field, final int underlyingType) {
        try {
            // Only direction 1 sorts ascending; every other value sorts descending.
            boolean bOrderUp = direction == 1 ? true : false;

            // The list is reordered in place; any exception raised while sorting is logged and not
            // rethrown.
            Collections.sort(stockList, (o1, o2) -> compareStocks(underlyingType, field, bOrderUp, o1, o2));

        } catch (Exception e) {
            AppLogger.logException("CyviNoUtil", e);
        }
    }

    /**
     * 获取市场排名，数值越小越靠前
     * 夜盘：美股 = 0，港股 = 1，其他 = 2
     * 日盘：港股 = 0，其他 = 1，美股 = 2
     */
    private static int marketRank(Stock stock) {
        // The session is read on each call, so the rank depends on the clock at the moment of
        // comparison.
        boolean isNight = DateUtils.isNightTime();
        if (isNight) {
            // 夜盘排序
            if (stock.isHKStock()) {
                return 1;
            } else if (stock.isUSStock() || stock.isUSStockOpt()) {
                return 0;
            } else {
                return 2;
            }
        } else {
            // 日盘排序
            if (stock.isHKStock()) {
                return 0;
            } else if (stock.isUSStock() || stock.isUSStockOpt()) {
                return 2;
            } else {
                return 1;
            }
        }
    }


    /**
     * 比较两只股票
     * 比较规则（优先级从高到低）：
     * 1. 场外基金标记与市场排名
     * 2. 排序字段
     * 3. 拼音
     * 降序时排序字段与拼音的结果一起取反
     */
    private static int compareStocks(int underlyingType, int sortType, boolean isUpThenDown, Stock stock1, Stock stock2) {
        //先比基金标记与市场
        int cmpP = compareByMarket(stock1, stock2);
        //其次比排序字段
        QuoteInfo quoteInfo1 = fetchQuoteInfo(stock1, underlyingType);
        QuoteInfo quoteInfo2 = fetchQuoteInfo(stock2, underlyingType);
        // A missing QuoteInfo becomes null quote data, which compareQuoteField orders before any
        // stock that has data.
        int cmpPrice = compareQuoteField(quoteInfo1 != null ? quoteInfo1.getQuote_data() : null, quoteInfo2 != null ? quoteInfo2.getQuote_data() : null, sortType);
        //其次比拼音
        int cmpPinyin = compareStrings(stock1.getPinyin(), stock2.getPinyin());
        //排序因子
        int cmpRank = firstNonZero(cmpPrice, cmpPinyin);
        //降序时取反
        if (!isUpThenDown) {
            // Rocs of 3 and 5 compare to -1, which is negated to 1, so the 5 sorts first when
            // descending.
            cmpRank = 0 - cmpRank;
        }
        //市场 > 排序因子
        return firstNonZero(cmpP, cmpRank);
    }

    /**
     * A null first name compares as smaller even when the second is also null; a null second name
     * after a non-null first compares as larger.
     */
    private static int compareStrings(String s1, String s2) {
        if (s1 == null) {
            return -1;
        }
        if (s2 == null) {
            return 1;
        }
        return s1.compareTo(s2);
    }


    private static int compareFundFlag(Stock stock1, Stock stock2) {
        // With isSortEnabled() false there is no fund ordering. Otherwise OTC funds (1) sort after other
        // stocks (0).
        if(SingleManager.getOptStockManager().isSortEnabled()){
            int is1 = stock1.isOtcFundStock() ? 1 : 0;
            int is2 = stock2.isOtcFundStock() ? 1 : 0;
            return is1 - is2;
        }else{
            return 0;
        }
    }

    /**
     * Returns 0 when sorting is disabled, so the order then comes from the quote field and pinyin
     * alone.
     */
    public static int compareByMarket(Stock stock1, Stock stock2) {
        if(SingleManager.getOptStockManager().isSortEnabled()){
            int fundFlag = compareFundFlag(stock1, stock2);
            // Two non-OTC stocks compare by marketRank: in the day session an HK stock (0) against
            // a US stock (2) gives -2, so HK comes first. Two OTC funds give 0 here and fall
            // through to the quote field.
            if (fundFlag == 0 && !stock1.isOtcFundStock()) {
                return marketRank(stock1) - marketRank(stock2);
            }
            return fundFlag;
        }else{
            return 0;
        }

    }

    private static int compareQuoteField(QuoteData data1, QuoteData data2, int sortType) {
        // Null data compares as smaller than non-null; two nulls, or the same object, compare
        // equal without reading any field.
        if (data1 == null && data2 != null) {
            return -1;
        } else if (data1 != null && data2 == null) {
            return 1;
        } else if (data1 == data2) {
            return 0;
        }

        Object value1 = null;
        Object value2 = null;

        // 按排序字段取出两边的值，停牌时取 "停牌"
        switch (sortType) {
            // A sortType outside 0 to 12 leaves both values null, so they compare equal and pinyin
            // decides.
            case 0:
                value1 = data1.getNow();
                value2 = data2.getNow();
                break;
            case 1:
                // A suspended stock (status 1) yields the string marker instead of a number, which
                // the type ranking below places before numbers.
                value1 = data1.getTrading_status() == 1 ? "停牌" : data1.getRoc();
                value2 = data2.getTrading_status() == 1 ? "停牌" : data2.getRoc();
                break;
            case 2:
                value1 = data1.getTrading_status() == 1 ? "停牌" : data1.getChange();
                value2 = data2.getTrading_status() == 1 ? "停牌" : data2.getChange();
                break;
            case 3:
                value1 = data1.getTurnover_rate();
                value2 = data2.getTurnover_rate();
                break;
            case 4:
                value1 = data1.getVolume();
                value2 = data2.getVolume();
                break;
            case 5:
                value1 = data1.getAmount();
                value2 = data2.getAmount();
                break;
            case 6:
                value1 = data1.getAmp();
                value2 = data2.getAmp();
                break;
            case 7:
                value1 = data1.getVolume_ratio();
                value2 = data2.getVolume_ratio();
                break;
            case 8:
                value1 = (data1.getSecu_data() != null && data1.getSecu_data() instanceof StockData) ? Double.valueOf(data1.getSecu_data().getMarket_value()) : null;
                value2 = (data2.getSecu_data() != null && data2.getSecu_data() instanceof StockData) ? data2.getSecu_data().getMarket_value() : null;
                break;
            case 9:
                value1 = (data1.getSecu_data() != null && data1.getSecu_data() instanceof StockData) ? data1.getSecu_data().getPe() : null;
                value2 = (data2.getSecu_data() != null && data2.getSecu_data() instanceof StockData) ? data2.getSecu_data().getPe() : null;
                break;
            case 10:
                value1 = (data1.getSecu_data() != null && data1.getSecu_data() instanceof StockData) ? data1.getSecu_data().getPb() : null;
                value2 = (data2.getSecu_data() != null && data2.getSecu_data() instanceof StockData) ? data2.getSecu_data().getPb() : null;
                break;
            case 11:
                value1 = data1.getTrading_status() == 1 ? "停牌" : data1.getThisYearRoc();
                value2 = data2.getTrading_status() == 1 ? "停牌" : data2.getThisYearRoc();
                break;
            case 12:
                value1 = data1.getTrading_status() == 1 ? "停牌" : data1.getPctChg5day();
                value2 = data2.getTrading_status() == 1 ? "停牌" : data2.getPctChg5day();
                break;

        }

        // Values rank by type, ascending: null, then the suspended marker, then numbers. Two
        // Doubles or two Longs use their natural order, other number types compare equal, and any
        // two markers are equal. Example: a marker against a roc of 1.5 gives -1.
        if (value1 instanceof Number) {
            if (value2 instanceof Number) {
                if (value1 instanceof Double) {
                    return ((Double) value1).compareTo((Double) value2);
                } else if (value1 instanceof Long) {
                    return ((Long) value1).compareTo((Long) value2);
                } else {
                    return 0;
                }
            } else {
                return 1;
            }
        } else if (value1 instanceof String) {
            if (value2 instanceof Number) {
                return -1;
            } else if (value2 instanceof String) {
                return 0;
            } else {
                return 1;
            }
        } else return value2 == null ? 0 : -1;
    }

    // 返回可变参数里第一个非0的值
    private static int firstNonZero(int... args) {
        if (args == null) {
            return 0;
        }
        // Returns the first nonzero argument, or the last one when all earlier ones are 0: (0, -3)
        // gives -3 and (2, 5) gives 2.
        for (int i = 0; i < args.length; i++) {
            if (i >= args.length - 1) {
                return args[i];
            } else {
                int item = args[i];
                if (item != 0) {
                    return item;
                }
            }
        }
        return 0;
    }

    /**
     * Same as sortStocks with underlying type 0.
     */
    public static void sortStocksDefault(List<Stock> stockList, int direction, int field) {
        sortStocks(stockList, direction, field, 0);
    }

}
