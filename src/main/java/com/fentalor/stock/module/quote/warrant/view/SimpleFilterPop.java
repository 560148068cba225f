/*
 * Full-width popup listing items in a recycler view, with row text supplied by the subclass
 * through toLabel, over a dimmed mask that dismisses it when tapped. The adapter keeps the
 * selected position, which setSelectedIndex sets directly and item taps update before reporting to
 * the listener. setItems only swaps the list; the adapter rereads it when showAsDropDown
 * refreshes. Dismissals go to the onDismiss that concrete subclasses must implement.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import java.util.List;

public abstract class SimpleFilterPop<T> extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    private List<T> items;
    private FrameLayout contentView;
    private OnItemSelectListener listener;
    private MaxHRecyclerView recyclerView;

    public SimpleFilterPop(@NonNull Context context, List<T> items, OnItemSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        initView();
        applyPopupStyle();
    }

    private void applyPopupStyle() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, lets a touch outside the window dismiss
        // it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent_dark)));
    }

    private void onMaskClick(View view) {
        this.dismiss();
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SimpleAdapter(context, listener));
    }

    private void initView() {
        contentView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_simple_filter_pop, null);
        View mask = new View(context);
        mask.setBackgroundResource(R.color.half_transparent_dark);
        mask.setOnClickListener(this::onMaskClick);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the full-size mask behind the inflated children, so it catches taps on the
        // area they leave uncovered.
        contentView.addView(mask, 0, layoutParams);
        initRecyclerView();
        setContentView(contentView);
        // Routes dismissal to this object's onDismiss, which the abstract class leaves to
        // subclasses.
        setOnDismissListener(this);
    }

    public interface OnItemSelectListener {
        /**
         * index is the tapped position; the adapter passes true for clicked on taps from the list.
         */
        void onItemSelect(int index, SimpleFilterPop pop, boolean clicked);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (recyclerView != null) {
            // Rebinds every row on each show, so a list passed to setItems since the last show is
            // displayed.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public T getSelectedItem() {
        // Requires the list to contain the adapter's selected position, which is 0 until something
        // changes it.
        return items.get(((SimpleAdapter) recyclerView.getAdapter()).selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        ((SimpleAdapter) recyclerView.getAdapter()).selectPosition(selectedIndex);
    }

    public abstract String toLabel(T t);

    public class SimpleAdapter extends RecyclerView.Adapter<SimpleHolder> {

        private OnItemSelectListener listener;
        private LayoutInflater inflater;
        private int selectedIndex;
        private Context context;

        public SimpleAdapter(Context context, OnItemSelectListener listener) {
            this.context = context;
            this.listener = listener;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return SimpleFilterPop.this.items == null ? 0 : SimpleFilterPop.this.items.size();
        }

        public void selectPosition(int index) {
            // Changes the selection without calling the listener, unlike a tap.
            selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleHolder holder, int position) {
            holder.nameView.setText(toLabel(items.get(position)));
            // Only the selected row gets the selected state on its name and a visible status view;
            // the others hide it with GONE.
            holder.nameView.setSelected(position == selectedIndex);
            holder.statusView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    // The selection only moves when a listener exists; the list is redrawn either
                    // way so rows follow selectedIndex.
                    selectedIndex = position;
                    listener.onItemSelect(position, SimpleFilterPop.this, true);
                }
                notifyDataSetChanged();
            });
        }

        @NonNull
        @Override
        public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimpleHolder(inflater.inflate(R.layout.item_simple_option, parent, false));
        }
    }

    public static class SimpleHolder extends RecyclerView.ViewHolder {
        private View statusView;
        public TextView nameView;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.iv_status);
        }
    }
}
