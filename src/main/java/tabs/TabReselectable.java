package tabs;

/**
 * A tab page told when its tab is tapped again or when the tab selection changes.
 */
public interface TabReselectable {
    void onTabReselected();

    void onTabChanged();
}
