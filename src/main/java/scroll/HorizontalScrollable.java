package scroll;

/**
 * Something scrolled horizontally to one offset between 0 and getScrollXOffsetMax().
 */
public interface HorizontalScrollable {
    int getScrollXOffset();

    int getScrollXOffsetMax();

    void setScrollXOffset(int offset);
}
