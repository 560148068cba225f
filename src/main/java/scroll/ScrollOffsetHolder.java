package scroll;

/**
 * Like HorizontalScrollable, for several horizontally scrolled views with one offset each.
 */
public interface ScrollOffsetHolder {
    int[] getScrollXOffset();

    int[] getScrollXOffsetMax();

    void setScrollXOffset(int[] offsets);
}
