package quote.hk;

/** Sectors show the fields of HK indices, with the counts of rising, unchanged and falling members. */
public class QuoteTabsWithSummary extends QuoteTabsCompact {
}
