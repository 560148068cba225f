package listener;

/**
 * Touch down and up on list rows; true means the touch was handled.
 */
public interface ItemScrollListener {
    boolean onItemDown(int position);

    boolean onItemUp(int position);
}
