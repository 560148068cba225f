package scroll;

/**
 * The default behaviour of ItemListener for callers that name it explicitly.
 */
public final class ItemListenerDefaults {
    private ItemListenerDefaults() {
    }

    /**
     * A long click is not handled unless the listener overrides it.
     */
    public static boolean onItemLongClick(ItemListener listener, int position) {
        return false;
    }
}
