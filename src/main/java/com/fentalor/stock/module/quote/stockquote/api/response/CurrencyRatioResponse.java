package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Exchange rates by currency; rate is a JSON object text keyed by rate kind (e.g. "pjUSD").
 */
@Keep
public class CurrencyRatioResponse {
    public List<CurrencyRatio> list;

    @Keep
    public static class CurrencyRatio {
        public String currency;
        public String rate;
    }
}
