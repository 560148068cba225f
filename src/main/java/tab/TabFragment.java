package tab;

/**
 * A tab page of a tabbed screen: the current tab scrolls to top, the others reload from the top.
 */
public interface TabFragment {
    void scrollToTop();

    void refreshFromTop();
}
