/*
 * Declares holder lifecycle hooks keyed by position: bind, recycle, attach, and a failed recycle
 * that returns a boolean.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemCallback<VH extends RecyclerView.ViewHolder> {

    void onBind(VH holder, int position);

    void onRecycled(VH holder, int position);

    boolean onFailedToRecycle(VH holder, int position);

    void onAttached(VH holder, int position);
}
