package app.listener;

/**
 * K线和分时Marker
 */
public interface ChartMarker {
}
