/*
 * Pairs an adapter with optional data, as stored by the builder; both fields are fixed at
 * construction.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterItem {

    public final RecyclerView.Adapter adapter;

    public final Object data;

    public AdapterItem(@NonNull RecyclerView.Adapter adapter, @Nullable Object data) {
        this.adapter = adapter;
        this.data = data;
    }

}
