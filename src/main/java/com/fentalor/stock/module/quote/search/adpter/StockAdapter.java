/*
 * Shows stocks recognised from a photo as rows that can each be ticked. The tick state lives in
 * each item's mChecked field rather than in the adapter. A tap flips that field, redraws the row
 * and runs the optional callback. getCheckedItems and setAllChecked both walk the same item list.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.Holder> {


    private List<PhotoToStockResponse.ArrListBean> items;

    private Context context;

    /**
     * Runs after each single-row tap, not after setAllChecked, so callers recount the selection
     * there.
     */
    private Runnable onCheckChanged;

    private LayoutInflater inflater;

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView nameView, idView;

        public ImageView checkView;

        public View dividerView;


        public Holder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_stock_name);
            idView = itemView.findViewById(R.id.tv_stock_id);
            checkView = itemView.findViewById(R.id.iv_check);
            dividerView = itemView.findViewById(R.id.v_divider);

        }
    }


    public StockAdapter(ArrayList<PhotoToStockResponse.ArrListBean> items, Context context, Runnable onCheckChanged) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.onCheckChanged = onCheckChanged;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list as-is; existing mChecked values carry over into the display.
     */
    public void setItems(List<PhotoToStockResponse.ArrListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setAllChecked(boolean check) {
        for (PhotoToStockResponse.ArrListBean item : items) {
            item.mChecked = check;
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.nameView.setText(items.get(position).stock_name);
        // Example: symbol "600000" with market "sh" shows "600000.sh".
        holder.idView.setText(String.format("%s.%s", items.get(position).symbol, items.get(position).market));
        holder.checkView.setSelected(items.get(position).mChecked);

        holder.checkView.setOnClickListener(v -> {
            items.get(position).mChecked = !items.get(position).mChecked;
            notifyItemChanged(position);
            if (onCheckChanged != null) {
                onCheckChanged.run();
            }
        });

    }

    /**
     * Builds a new list each call, in display order, holding the same item objects.
     */
    public ArrayList<PhotoToStockResponse.ArrListBean> getCheckedItems() {
        ArrayList<PhotoToStockResponse.ArrListBean> res = new ArrayList<>();
        for (PhotoToStockResponse.ArrListBean item : items) {
            if (item.mChecked) {
                res.add(item);
            }
        }
        return res;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_photo_to_stock, parent, false));
    }
}
