/*
 * Adds two things to the item callbacks: picking a view type for an item at a position, and
 * binding an AdapterBinding to a position.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemDelegate<VH extends RecyclerView.ViewHolder> extends ItemCallback<VH>{

    int getViewType(@NonNull AdapterItem item, int position);

    void bindBinding(@NonNull AdapterBinding binding, int position);
}
