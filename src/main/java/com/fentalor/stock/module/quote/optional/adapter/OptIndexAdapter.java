package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.IndexSelectListener;

public class OptIndexAdapter extends RecyclerView.Adapter<OptIndexAdapter.ViewHolder> {
    private Context context;
    private int selectedIndex;
    private int[] indexes;
    private IndexSelectListener listener;

    @Override
    public int getItemCount() {
        // One row per entry in indexes. Each entry is a string resource id, not a type code.
        return indexes.length;
    }

    /**
     * Called to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The resource id is shown as text directly.
        holder.nameView.setText(indexes[position]);
        // selectedIndex holds a type code, so the resource id is mapped through toIndexType before
        // comparing.
        holder.nameView.setTextColor(ContextCompat.getColor(context, selectedIndex == toIndexType(indexes[position])
                ? R.color.colorAccent : R.color.dark_default_text_color));
        // The divider is hidden only after the last row.
        holder.splitView.setVisibility(position == indexes.length - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_opt_stock_index, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View splitView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_index_name);
            splitView = itemView.findViewById(R.id.split);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener != null) {
                // The listener receives the type code, not the resource id.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onIndexSelected(toIndexType(indexes[position]));
            }
        }
    }

    /**
     * Maps a label resource id to its index type code: change 2, volume 4, turnover 5,
     * after/before hours 20. Any other id falls back to 1.
     */
    public int toIndexType(int type) {
        switch (type) {
            case R.string.index_change:
                return 2;
            case R.string.index_vol:
                return 4;
            case R.string.index_turnover:
                return 5;
            case R.string.index_after_or_before:
                return 20;
        }
        return 1;
    }
}
