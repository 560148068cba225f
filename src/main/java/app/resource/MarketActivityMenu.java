package app.resource;

/**
 * Told to drop what it cached whenever ResourceLoader changes its resource source.
 */
interface MarketActivityMenu {
    void clear();
}
