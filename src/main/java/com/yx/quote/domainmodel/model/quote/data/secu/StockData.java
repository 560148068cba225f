/*
 * Holds a stock's valuation and related-market data. pe, pe_ttm, pb and the dividend yield are
 * boxed Doubles that can be null, while market and float value are primitives. It also nests a
 * CASData and three related-stock objects.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

public class StockData {
    private Double pe;
    private Double pe_ttm;
    private Double pb;
    private double market_value;
    private double float_value;
    private Double dividend_yield_ratio;
    private CASData cas;
    /**
     * AH_stock_data, relative_stock_data and ADRH_stock_data come from one type chain,
     * ADRHStockData extends AHStockData extends RelativeStockData. They are still separate fields,
     * each null until set.
     */
    private AHStockData AH_stock_data;
    private RelativeStockData relative_stock_data;
    private ADRHStockData ADRH_stock_data;

    public Double getPe() {
        return pe;
    }

    public Double getPe_ttm() {
        return pe_ttm;
    }

    public Double getPb() {
        return pb;
    }

    public double getMarket_value() {
        return market_value;
    }

    public double getFloat_value() {
        return float_value;
    }

    public Double getDividend_yield_ratio() {
        return dividend_yield_ratio;
    }

    public CASData getCas() {
        return cas;
    }

    public AHStockData getAH_stock_data() {
        return AH_stock_data;
    }

    public RelativeStockData getRelative_stock_data() {
        return relative_stock_data;
    }

    public ADRHStockData getADRH_stock_data() {
        return ADRH_stock_data;
    }
}
