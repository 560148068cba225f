package currencies;

import market.info.Currency;

/**
 * Currency codes of the quote protocol (market.info.Currency) as ISO keys.
 */
public final class CurrencyNames {
    private CurrencyNames() {
    }

    /**
     * "CNY", "USD", "HKD", ... for a known code; empty for OTH or an unknown code.
     */
    public static String nameOf(int code) {
        Currency currency = Currency.fromValue(code);
        return currency == null || currency == Currency.OTH ? "" : currency.name();
    }
}
