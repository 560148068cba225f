/*
 * Lays out the numbered rows of a buy/sell depth strip whose length is fixed by gearCount. Binding
 * only sizes and colours each row and writes its 1-based number. The price and count views are
 * resized here, but their text is not set. mode picks the background of the first row only.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import app.util2.UIUtil;

public class BuySellBusinessAdapter extends RecyclerView.Adapter<BuySellBusinessAdapter.BuySellBusinessViewHolder> {
    private int gearCount;

    private int mode;

    @Override
    public void onBindViewHolder(@NonNull BuySellBusinessViewHolder holder, int position) {
        // A single-row strip uses 16sp text and a 25dp number badge, and any longer strip uses
        // 12sp and 20dp. Both branches set every size, so a recycled holder never keeps the other
        // layout's sizes.
        if (getItemCount() == 1) {
            holder.numberView.setTextSize(16);
            ViewGroup.LayoutParams layoutParams = holder.numberView.getLayoutParams();
            layoutParams.height = UIUtil.dpToPx(25.0F);
            layoutParams.width = UIUtil.dpToPx(25.0F);
            holder.priceView.setTextSize(16);
            holder.countView.setTextSize(16);
        } else {
            holder.numberView.setTextSize(12);
            ViewGroup.LayoutParams layoutParams = holder.numberView.getLayoutParams();
            layoutParams.height = UIUtil.dpToPx(20.0F);
            layoutParams.width = UIUtil.dpToPx(20.0F);
            holder.priceView.setTextSize(12);
            holder.countView.setTextSize(12);
        }
        // Only the first row is highlighted, with one colour when mode is 1 and another for any
        // other mode; every later row shares a third colour.
        if (position == 0) {
            if (mode == 1) {
                holder.itemView.setBackgroundColor(Color.parseColor("#0F1B32"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#1F1F20"));
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#0B121F"));
        }
        // Numbers are 1-based, so position 4 shows "5".
        holder.numberView.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        // Only 1 and 10 are matched; any other value, including the default 0, gives five rows.
        switch (gearCount) {
            case 1:
                return 1;
            case 10:
                return 10;
            default:
                return 5;
        }
    }

    @NonNull
    @Override
    public BuySellBusinessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_business, parent, false);
        return new BuySellBusinessViewHolder(view);
    }

    class BuySellBusinessViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView priceView;
        TextView countView;

        public BuySellBusinessViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.buysell_number_tv);
            priceView = itemView.findViewById(R.id.buysell_price_tv);
            countView = itemView.findViewById(R.id.buysell_count_tv);
        }
    }


}
