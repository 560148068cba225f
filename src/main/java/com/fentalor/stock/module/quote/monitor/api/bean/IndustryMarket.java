package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class IndustryMarket {
    private List<Industry> industries;

    public List<Industry> getIndustries() {
        return industries;
    }
}
