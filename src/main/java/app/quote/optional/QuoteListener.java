package app.quote.optional;

import com.yx.quote.domainmodel.base.DomainModelStream;

/**
 * Receives the watchlist's quote updates: the stream that changed, or null when the quotes were
 * cleared.
 */
public interface QuoteListener {
    void onQuoteUpdate(DomainModelStream stream);
}
