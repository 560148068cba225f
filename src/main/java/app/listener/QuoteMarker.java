package app.listener;

/**
 * 行情报价(五档&逐笔) Marker
 */
public interface QuoteMarker {
}
