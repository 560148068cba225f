package scroll;

/**
 * A list page that can go back to its first item and load again.
 */
public interface TopScrollable {
    void scrollToTopAndAutoRefresh();

    void scrollToTopAndReload();
}
