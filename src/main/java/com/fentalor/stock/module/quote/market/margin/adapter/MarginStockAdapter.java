/*
 * Feeds a stock list that scrolls both ways and whose row count is set apart from the loaded data,
 * so it can show a window of quotes inside a longer list. updateData sets an offset, a total row
 * count and the loaded items together. getItem subtracts the offset from a row position, and rows
 * outside the loaded window bind as "--" placeholders. In mode 1 with at least 20 rows, one extra
 * tip row is added after them with its own view type and holder. In mode 0 each loaded row shows a
 * delay marker.
 */
package com.fentalor.stock.module.quote.market.margin.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class MarginStockAdapter extends HVSRecyclerAdapter<QuoteInfoItem> {

    /**
     * Number of stock rows reported to the list; it can be larger than the loaded list, and the
     * rows past the loaded items bind as placeholders.
     */
    private int count = 0;
    /**
     * Row position of the first loaded item; rows before it have no data and show placeholders.
     */
    private int offset = 0;
    /**
     * 0 shows the delay marker on loaded rows; 1 adds the trailing tip row once count reaches 20.
     * setMode only stores the value and does not notify the list, so a refresh has to follow.
     */
    private int mode = 0;

    public MarginStockAdapter(Context context, ArrayList<QuoteInfoItem> dataList) {
        super(context, dataList, R.layout.margin_stock_list_item, R.id.scroll_layout);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<QuoteInfoItem> getStocks() {
        return dataList;
    }

    @Override
    public QuoteInfoItem getItem(int position) {
        // Maps the row to an index in the loaded list: with offset 40 and 20 loaded items, rows 40
        // to 59 give indices 0 to 19, while row 10 gives -30 and returns null, which bindItem
        // draws as placeholders.
        int tmp = position - offset;
        if (dataList != null && tmp >= 0 && tmp < dataList.size()) {
            return dataList.get(tmp);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Example: mode 1 with count 25 reports 26 rows, the last being the tip row; with count 15
        // it reports 15 and has no tip. In mode 0 the count is returned unchanged.
        if (mode == 1) {
            if (count >= 20) {
                return count + 1;
            } else return count;

        } else return count;
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1, only the extra row after the count rows is view type 1 and is bound as a tip
        // row instead of a stock row.
        if (mode == 1) {
            if (count >= 20 && position == count) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the tip row uses its own layout; every other view type is left to the base class.
        if (viewType == 1) {
            return new TipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View view, int viewType) {
        // Holder for every row the base class creates; type 1 has already been handled in
        // onCreateViewHolder before the base class is asked.
        return new MarginStockViewHolder(view);
    }

    private class MarginStockViewHolder extends HVSRecyclerViewHolder {

        private TextView nameTv;
        private TextView codeTv;
        private TextView symbolTv;
        private TextView nowTv;
        private TextView rocTv;
        private TextView changeTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView turnoverRateTv;
        private TextView peRatioTv;
        private TextView marketValueTv;
        private TextView volumeRatioTv;
        private TextView ampTv;
        private View delayView;

        public MarginStockViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.stock_name_tv);
            codeTv = itemView.findViewById(R.id.stock_code_tv);
            nowTv = itemView.findViewById(R.id.now_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            symbolTv = itemView.findViewById(R.id.tv_margin_ratio);
            changeTv = itemView.findViewById(R.id.change_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            turnoverRateTv = itemView.findViewById(R.id.turnover_rate_tv);
            peRatioTv = itemView.findViewById(R.id.pe_ratio_tv);
            ampTv = itemView.findViewById(R.id.amp_tv);
            marketValueTv = itemView.findViewById(R.id.market_value_tv);
            volumeRatioTv = itemView.findViewById(R.id.volume_ratio_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindItem(int position, Object data) {
            super.bindItem(position, data);

            // Looks the row up through the adapter's offset mapping rather than using the data
            // argument, so rows outside the loaded window come back null.
            QuoteInfoItem quoteInfoItem = MarginStockAdapter.this.getItem(position);

            if (quoteInfoItem != null) {

                nameTv.setText(quoteInfoItem.name);
                // Shows the code joined to the upper-cased market, in the form code.MARKET.
                codeTv.setText(quoteInfoItem.code + "." + quoteInfoItem.market.toUpperCase());
                nowTv.setText(quoteInfoItem.fullName);
                rocTv.setText(quoteInfoItem.lastPrice);
                changeTv.setText(quoteInfoItem.changeText);

                // quoteLevel is applied directly as a color value to the three price-related
                // views.
                nowTv.setTextColor(quoteInfoItem.quoteLevel);
                changeTv.setTextColor(quoteInfoItem.quoteLevel);
                rocTv.setTextColor(quoteInfoItem.quoteLevel);
                symbolTv.setText(quoteInfoItem.innerVolume);

                volumeTv.setText(quoteInfoItem.changePercent);
                amountTv.setText(quoteInfoItem.volumeText);
                turnoverRateTv.setText(quoteInfoItem.turnoverText);

                peRatioTv.setText(quoteInfoItem.marketCap);
                ampTv.setText(quoteInfoItem.peRatio);
                marketValueTv.setText(quoteInfoItem.pbRatio);

                volumeRatioTv.setText(quoteInfoItem.totalShares);
                // The marker is set both ways so that a recycled holder never keeps the state from
                // a previous row.
                if (mode == 0) delayView.setVisibility(View.VISIBLE);
                else delayView.setVisibility(View.GONE);
            } else {

                // Placeholder rows use the color QuoteTextFormatter returns for a zero value.
                // Every text is reset to "--" because the holder may be reused from a loaded row.
                int itemQuoteLevel = QuoteTextFormatter.getSignColor(0.0);

                nameTv.setText("--");
                codeTv.setText("--");
                nowTv.setText("--");
                changeTv.setText("--");
                rocTv.setText("--");
                symbolTv.setText("--");

                nowTv.setTextColor(itemQuoteLevel);
                changeTv.setTextColor(itemQuoteLevel);
                rocTv.setTextColor(itemQuoteLevel);

                volumeTv.setText("--");
                amountTv.setText("--");
                turnoverRateTv.setText("--");
                peRatioTv.setText("--");
                ampTv.setText("--");
                marketValueTv.setText("--");
                volumeRatioTv.setText("--");
                delayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the tip row; it adds no binding of its own, so the tip layout shows as inflated.
     */
    private class TipViewHolder extends HVSRecyclerViewHolder {

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Offset and count are stored before setDataList so they are already in place when the new
     * list is applied.
     */
    public void updateData(int offset, int count, List<QuoteInfoItem> stocks) {
        this.offset = offset;
        this.count = count;
        setDataList(stocks);
    }
}
