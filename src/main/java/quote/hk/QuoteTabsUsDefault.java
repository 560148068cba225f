package quote.hk;

/** US indices show the fields of HS indices. */
public class QuoteTabsUsDefault extends QuoteTabsMinimal {
}
