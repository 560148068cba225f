/*
 * Offers a static method that takes an item-action listener; its body performs no action.
 */
package app.optional;

import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;

public final class RecyclerClickHelper {
    public static void onRecyclerItemClick(RecyclerClickListener.OnItemActionListener itemActionListener) {
    }
}
