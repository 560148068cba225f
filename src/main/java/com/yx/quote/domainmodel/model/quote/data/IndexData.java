/*
 * Read-only counts of rising, falling and draw members plus a lead_stock entry. There are no
 * setters, and nothing checks that the counts add up to any total.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

public class IndexData {
    private int rise_num;
    private int fall_num;
    private int draw_num;
    private RelativeStockData lead_stock;

    public int getRise_num() {
        return rise_num;
    }

    public int getFall_num() {
        return fall_num;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public RelativeStockData getLead_stock() {
        return lead_stock;
    }
}
