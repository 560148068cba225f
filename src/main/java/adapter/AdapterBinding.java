/*
 * Links an adapter and its data to a list position. A position of -1 means unbound, and clear()
 * restores that state.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterBinding {

    public RecyclerView.Adapter adapter;

    public Object data;

    public int position = -1;

    public boolean isBound() {
        return adapter != null && position != -1;
    }

    public void clear() {
        adapter = null;
        data = null;
        position = -1;
    }
}
