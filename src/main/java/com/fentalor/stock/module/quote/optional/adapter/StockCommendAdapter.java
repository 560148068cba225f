/*
 * Shows a list of hot stocks, each with a market icon, name, time, change and a tick that the user
 * toggles by tapping the row. Selected rows are kept as position strings. The first four positions
 * start selected, and setHotStocks resets to that default each time it replaces the list.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.utils.ResUtils;

import app.quote.calc.QuoteTextFormatter;

import java.util.ArrayList;
import java.util.List;

import com.fentalor.stock.utils.DensityUtils;

public class StockCommendAdapter extends RecyclerView.Adapter<StockCommendAdapter.CommendViewHolder> {

    /**
     * Positions are stored as decimal strings, so position 3 is "3"; the defaults can include
     * positions beyond the end of a short list.
     */
    private ArrayList<String> selectedPositions = new ArrayList<>();
    private List<HotStockResponse.ListBean> hotStocks = new ArrayList<>();
    private Context context;

    public StockCommendAdapter(Context context) {
        this.context = context;
        initSelection();
    }

    // 默认选中前 4 项
    private void initSelection() {
        selectedPositions.clear();
        // Always selects positions 0 to 3, whatever the list size.
        for (int i = 0; i < 4; i++) {
            selectedPositions.add(i + "");
        }
    }


    private void toggleSelect(int position, View iconView) {
        if (!selectedPositions.contains(position + "")) {
            selectedPositions.add(position + "");
        } else {
            // The cast applies to position, and + "" then builds the string, so remove drops the
            // matching string entry.
            selectedPositions.remove((Integer) position + "");
        }
        // Only the tapped row is rebound.
        notifyItemChanged(position);
    }

    public void setHotStocks(List<HotStockResponse.ListBean> hotStocks) {
        // Keeps the passed list itself; a null list makes getItemCount return 0.
        this.hotStocks = hotStocks;
        initSelection();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hotStocks != null ? hotStocks.size() : 0;
    }

    @NonNull
    @Override
    public CommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_stock, parent, false);
        return new CommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommendViewHolder holder, int position) {
        HotStockResponse.ListBean listBean = hotStocks.get(position);
        // Draws the market icon to the left of the name at 16 by 11 dp.
        ResUtils.setLeftDrawable(context, holder.nameText, QuoteTextFormatter.getMarketIcon(listBean.market), DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(11.0F));
        holder.nameText.setText(listBean.name);
        holder.timeText.setText(listBean.time);
        // roc is shown as its plain string form, with no formatting.
        holder.changeText.setText(listBean.roc + "");
        holder.selectIcon.setSelected(selectedPositions.contains(position + ""));
        holder.itemView.setOnClickListener(v -> {
            // Toggles the position captured when this row was bound.
            toggleSelect(position, v);
        });
    }

    static class CommendViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView tagText;
        TextView timeText;
        TextView changeText;
        ImageView selectIcon;

        public CommendViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_stock_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            timeText = itemView.findViewById(R.id.tv_title);
            changeText = itemView.findViewById(R.id.tv_chg);
            selectIcon = itemView.findViewById(R.id.iv_select_state);
        }
    }
}
