/*
 * Adapts a windowed slice of warrant quotes to the rows of a horizontally scrollable list built on
 * HVSRecyclerAdapter, showing a compact set of price, volume, range and expiry columns. setWindow
 * fixes the total row count and the absolute position where the loaded rows begin. getItemCount
 * then reports the full count, while getItem maps each position back into the loaded slice.
 * Positions outside the slice are drawn as placeholder rows, and an optional tip row can be
 * appended after the last stock row.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;

import java.util.List;

public class InlineWarrantAdapter extends HVSRecyclerAdapter<WarrantStock> {

    /**
     * Total number of stock rows the list shows, which may be larger than the number of loaded
     * rows; it is set only through setWindow.
     */
    private int itemCount = 0;
    /**
     * Absolute list position of the first element in dataList; it is subtracted from every
     * position before the loaded rows are indexed.
     */
    private int dataOffset = 0;
    /**
     * Read at bind time, so a change only reaches rows that are bound afterwards.
     */
    private boolean showDelay = false;
    /**
     * Together with itemCount >= 20, this turns on the single trailing tip row of view type 1.
     */
    private boolean tipEnabled = false;

    public InlineWarrantAdapter(Context context) {
        super(context, null, R.layout.layout_inline_warrant_item, R.id.scroll_layout);
    }

    public void setShowDelay(boolean showDelay) {
        this.showDelay = showDelay;
    }

    /**
     * Returns null instead of throwing when the list is unset or the position falls outside the
     * loaded slice, and bindItem relies on that null to draw placeholders. Example: offset 40 with
     * 20 loaded rows covers positions 40 to 59, so position 39 or 60 yields null.
     */
    @Override
    public WarrantStock getItem(int position) {
        int dataPosition = toDataIndex(position);
        if (dataList != null && dataPosition >= 0 && dataPosition < dataList.size()) {
            return dataList.get(dataPosition);
        }
        return null;
    }

    /**
     * The result can be negative or past the end of dataList, so callers must range-check it.
     */
    public int toDataIndex(int position) {
        return position - dataOffset;
    }

    /**
     * Counts rows from itemCount rather than dataList.size(), so unloaded rows still take up
     * space. With the tip on and 25 stock rows this reports 26; with 19 rows it reports 19 and
     * adds no tip.
     */
    @Override
    public int getItemCount() {
        if (tipEnabled && itemCount >= 20) {
            return itemCount + 1;
        }
        return itemCount;
    }

    /**
     * The tip takes position itemCount, just after the last stock row at itemCount - 1; every
     * other position keeps the base view type.
     */
    @Override
    public int getItemViewType(int position) {
        if (tipEnabled && itemCount >= 20 && position == itemCount) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Type 1 inflates the tip layout here; every other type goes through the base adapter's
     * creation path.
     */
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new InlineTipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns a stock-row holder for whatever type it is given.
     */
    @Override
    protected HVSRecyclerViewHolder createViewHolder(View view, int type) {
        return new InlineWarrantViewHolder(view);
    }

    /**
     * Offset and count are stored before setDataList, so they are already in place when the new
     * rows arrive. Example: setWindow(40, 100, rows) with 20 rows reports 100 positions, with data
     * at positions 40 to 59.
     */
    public void setWindow(int offset, int itemCount, List<WarrantStock> rows) {
        this.dataOffset = offset;
        this.itemCount = itemCount;
        setDataList(rows);
    }

    private class InlineWarrantViewHolder extends HVSRecyclerViewHolder {
        private TextView nameText;
        private TextView codeText;
        private TextView nowPriceText;
        private TextView rocText;
        private TextView changeText;
        private TextView priceFloorText;
        private TextView priceCeilingText;
        private TextView volumeText;
        private TextView amountText;
        private TextView toPriceFloorText;
        private TextView toPriceCeilingText;
        private TextView expiryDateText;
        private View delayView;

        public InlineWarrantViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.stock_name_tv);
            codeText = (TextView) itemView.findViewById(R.id.stock_code_tv);
            nowPriceText = (TextView) itemView.findViewById(R.id.now_tv);
            rocText = (TextView) itemView.findViewById(R.id.roc_tv);
            changeText = (TextView) itemView.findViewById(R.id.change_tv);
            priceFloorText = (TextView) itemView.findViewById(R.id.price_floor_tv);
            priceCeilingText = (TextView) itemView.findViewById(R.id.price_ceiling_tv);
            volumeText = (TextView) itemView.findViewById(R.id.volume_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
            toPriceFloorText = (TextView) itemView.findViewById(R.id.to_price_floor_tv);
            toPriceCeilingText = (TextView) itemView.findViewById(R.id.to_price_ceiling_tv);
            expiryDateText = (TextView) itemView.findViewById(R.id.expiry_date_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        /**
         * Ignores itemData and looks the row up again through getItem(position), so the window
         * offset decides what is shown. Every view is written on both branches because holders are
         * recycled and would otherwise keep the previous row's text, colours or delay marker.
         */
        @Override
        protected void bindItem(int position, Object itemData) {
            super.bindItem(position, itemData);
            WarrantStock data = getItem(position);
            if (data != null) {
                nameText.setText(data.name);
                codeText.setText(data.code);
                nowPriceText.setText(data.getNowPriceText());
                rocText.setText(data.getRocText());
                changeText.setText(data.getChangeText());
                // Price, change and change rate share the one colour that the stock provides.
                nowPriceText.setTextColor(data.getPriceTextColor());
                changeText.setTextColor(data.getPriceTextColor());
                rocText.setTextColor(data.getPriceTextColor());
                volumeText.setText(data.getVolumeText());
                amountText.setText(data.getAmountText());
                expiryDateText.setText(data.getExpiryDateText());
                priceFloorText.setText(data.getPriceFloorText());
                priceCeilingText.setText(data.getPriceCeilingText());
                toPriceFloorText.setText(data.getToPriceFloorText());
                toPriceCeilingText.setText(data.getToPriceCeilingText());
                if (showDelay) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // Placeholder rows use the formatter's colour for a zero value, so no up or down
                // colour is left over from a recycled row.
                int color = QuoteTextFormatter.getSignColor(0.0);
                nameText.setText("--");
                codeText.setText("--");
                nowPriceText.setText("--");
                changeText.setText("--");
                rocText.setText("--");
                nowPriceText.setTextColor(color);
                changeText.setTextColor(color);
                rocText.setTextColor(color);
                volumeText.setText("--");
                amountText.setText("--");
                expiryDateText.setText("--");
                priceFloorText.setText("--");
                priceCeilingText.setText("--");
                toPriceFloorText.setText("--");
                toPriceCeilingText.setText("--");
                delayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the tip row; it adds no binding of its own, so the inflated layout is shown as it
     * is.
     */
    private class InlineTipViewHolder extends HVSRecyclerViewHolder {
        public InlineTipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
