/*
 * Shows a fixed-length order-book-style list of buy or sell rows whose count comes from a level
 * setting, resized and recolored per row on binding. The adapter holds no row data: getItemCount
 * derives the row count from mBusinessNumber, and onBindViewHolder uses that count to pick a
 * compact or large text layout. Changing the level through setBusinessNumber triggers a full
 * rebind.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import app.util2.UIUtil;

public class BuySellBusinessAdapter extends RecyclerView.Adapter<BuySellBusinessAdapter.ViewHolder> {

    /**
     * Compared only with BUSINESS_BUY, so any other value, BUSINESS_SELL included, gets the
     * sell-side header color.
     */
    private int mBusinessType;
    private int mBusinessNumber = BUSINESS_NUMBER_5;

    public static final int BUSINESS_NUMBER_1 = 1;
    public static final int BUSINESS_NUMBER_5 = 5;
    public static final int BUSINESS_NUMBER_10 = 10;
    public static final int BUSINESS_NUMBER_20 = 20;

    public static final int BUSINESS_BUY = 1;
    public static final int BUSINESS_SELL = 2;

    public BuySellBusinessAdapter(int type) {
        mBusinessType = type;

    }

    public BuySellBusinessAdapter(int businessType, int businessNumber) {
        mBusinessType = businessType;
        mBusinessNumber = businessNumber;
    }

    @Override
    public int getItemCount() {
        // Only 1 and 10 map to themselves; any other value, including BUSINESS_NUMBER_20, yields 5
        // rows.
        if (mBusinessNumber == BUSINESS_NUMBER_1) {
            return 1;
        } else if (mBusinessNumber == BUSINESS_NUMBER_10) {
            return 10;
        } else {
            return 5;
        }
    }

    public void setBusinessNumber(int businessNumber) {
        mBusinessNumber = businessNumber;
        // A full refresh is needed because a change in row count also changes the text size and
        // badge size of every row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Single-row mode uses 16sp text and a 25dp number badge, while every multi-row mode uses
        // 12sp text and a 20dp badge.
        if (getItemCount() == 1) {
            holder.mNumberText.setTextSize(16);
            ViewGroup.LayoutParams params = holder.mNumberText.getLayoutParams();
            params.height = UIUtil.dpToPx(25);
            params.width = UIUtil.dpToPx(25);

            holder.mPriceText.setTextSize(16);
            holder.mCountText.setTextSize(16);
        } else {
            holder.mNumberText.setTextSize(12);
            ViewGroup.LayoutParams params = holder.mNumberText.getLayoutParams();
            params.height = UIUtil.dpToPx(20);
            params.width = UIUtil.dpToPx(20);

            holder.mPriceText.setTextSize(12);
            holder.mCountText.setTextSize(12);
        }
        // Only the first row gets a side-specific background; every later row shares one common
        // color.
        if (position == 0) {
            if (mBusinessType == BUSINESS_BUY) {
                holder.itemView.setBackgroundColor(Color.parseColor("#0F1B32"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#1F1F20"));
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#0B121F"));
        }
        // Row labels are one-based, so position 0 shows "1".
        holder.mNumberText.setText(position + 1 + "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_business, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Caches the three text views of a row so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mNumberText;
        TextView mPriceText;
        TextView mCountText;

        public ViewHolder(View itemView) {
            super(itemView);

            mNumberText = itemView.findViewById(R.id.buysell_number_tv);
            mPriceText = itemView.findViewById(R.id.buysell_price_tv);
            mCountText = itemView.findViewById(R.id.buysell_count_tv);
        }
    }
}
