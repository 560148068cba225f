/*
 * Lists pre-market or after-hours quotes in a horizontally scrollable table, one row per
 * QuoteInfoItem, with the row total and window offset supplied through updatePreAfterData. getItem
 * maps an adapter position into the loaded page and returns null outside it, and the row then
 * binds "--" placeholders. setMode switches between two modes: mode 0 shows a delay badge on each
 * stock row, and mode 1 appends a tip row when there are 20 or more rows. The marketType given at
 * construction picks which value fills the close-price column.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;

import java.util.List;

public class PreAfterStockAdapter extends HVSRecyclerAdapter<QuoteInfoItem> {
    private int count = 0;
    private int offset = 0;
    /**
     * Stays 0 until setMode is called.
     */
    private int mode = 0;
    /**
     * Compared with "USPRE_ALL" in bindItem to choose between totalValue and circulatingValue.
     */
    private String marketType;

    public PreAfterStockAdapter(Context context,String marketType) {
        super(context, null, R.layout.pre_after_stock_list_item, R.id.scroll_layout);
        this.marketType = marketType;
    }

    public void updatePreAfterData(int offset, int count, List<QuoteInfoItem> dataList) {
        this.offset = offset;
        this.count = count;
        setDataList(dataList);
    }

    /**
     * Returns the adapter's own list reference, so changes made through it alter what rows bind.
     */
    public List<QuoteInfoItem> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // Example: mode 1 with count 20 reports 21 rows, with the tip at position 20.
        if (mode == 1 && count >= 20) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1, the extra last row (position count) is type 1.
        if (mode == 1 && count >= 20 && position == count) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PreAfterTipHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int viewType) {
        return new PreAfterHolder(itemView);
    }

    @Override
    public QuoteInfoItem getItem(int position) {
        // Same position-to-index shift as the other adapters here; e.g. offset 10 maps position 12
        // to index 2.
        int realPosition = position - offset;
        if (dataList != null && realPosition >= 0 && realPosition < dataList.size()) {
            return dataList.get(realPosition);
        }
        return null;
    }

    /**
     * Only stores the value; getItemCount, getItemViewType and bindItem pick it up the next time
     * the list counts or binds rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private class PreAfterTipHolder extends HVSRecyclerViewHolder {

        public PreAfterTipHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class PreAfterHolder extends HVSRecyclerViewHolder {


        private TextView nameView, codeView, preePriceView,
                closePriceView, rocView;
        private View delayView;

        public PreAfterHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.stock_name_tv);
            codeView = (TextView)itemView.findViewById(R.id.stock_code_tv);
            preePriceView = (TextView)itemView.findViewById(R.id.pre_price_tv);
            closePriceView = (TextView)itemView.findViewById(R.id.close_price_tv);
            rocView = (TextView)itemView.findViewById(R.id.roc_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindItem(int position, Object data) {
            super.bindItem(position, data);
            QuoteInfoItem item = getItem(position);
            if (item != null) {
                nameView.setText(item.name);
                codeView.setText(item.code);
                // quoteLevel is used as the colour int for both preePriceView and rocView.
                preePriceView.setTextColor(item.quoteLevel);
                preePriceView.setText(item.fullName);
                // With the constant first, a null marketType falls through to circulatingValue
                // instead of throwing.
                if ("USPRE_ALL".equals(marketType)){
                    closePriceView.setText(item.totalValue);
                }else {
                    closePriceView.setText(item.circulatingValue);
                }
                rocView.setText(item.lastPrice);
                rocView.setTextColor(item.quoteLevel);
                //delay
                if (mode == 0) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // The placeholder recolours preePriceView and roc with the zero-value colour.
                int color = QuoteTextFormatter.getSignColor(0.00);
                nameView.setText("--");
                codeView.setText("--");
                preePriceView.setText("--");
                preePriceView.setTextColor(color);
                closePriceView.setText("--");
                rocView.setText("--");
                rocView.setTextColor(color);
                //delay
                delayView.setVisibility(View.GONE);
            }
        }
    }
}
