package quote.hk;

/** HK stocks outside the grey market show the fields of grey-market ones. */
public class QuoteTabsBasic extends QuoteTabsPrimary {
}
