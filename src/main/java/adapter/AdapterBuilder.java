/*
 * Collects adapter and data pairs in insertion order, for callers to read back. Every add path
 * ends in addItem, and each mutator returns the builder so calls can be chained.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdapterBuilder {

    private List<AdapterItem> items = new ArrayList<>();

    public AdapterBuilder addBinding(@NonNull AdapterBinding binding) {
        // Copies the binding's current adapter and data into a new item; the binding's position is
        // not carried over.
        return add(binding.adapter, binding.data);
    }

    public AdapterBuilder addItem(@NonNull AdapterItem item) {
        items.add(item);
        return this;
    }

    public AdapterItem last() {
        // Returns null when nothing has been added yet.
        return !items.isEmpty() ? items.get(items.size() - 1) : null;
    }

    public List<AdapterItem> getItems() {
        // Hands back the builder's own list, so a caller's changes to it change the builder's
        // contents.
        return items;
    }

    public AdapterBuilder add(@NonNull RecyclerView.Adapter adapter, @Nullable Object data) {
        return addItem(new AdapterItem(adapter, data));
    }

    public AdapterBuilder clear() {
        items.clear();
        return this;
    }
}
