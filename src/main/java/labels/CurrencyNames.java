package labels;

import app.currency.CurrencyDictionary;

/** Display names of a security's currency code (BaseInfo.currency: 1 CNY, 2 USD, otherwise HKD). */
public final class CurrencyNames {
    private CurrencyNames() {
    }

    public static String getName(int currency) {
        return CurrencyDictionary.INSTANCE.nameForKey(currency == 1 ? "CNY" : currency == 2 ? "USD" : "HKD");
    }
}
