package scroll;

/**
 * Clicks on list rows; true means the click was handled.
 */
public interface ItemListener {
    boolean onItemClick(int position);

    default boolean onItemLongClick(int position) {
        return ItemListenerDefaults.onItemLongClick(this, position);
    }
}
