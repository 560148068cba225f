/*
 * Shows index constituent rows, each with name, code.market, price and percent change, plus an
 * optional trailing tip row. The number of rows comes from setItemCount, not from the data list.
 * Each row subtracts offset from its position to find its list entry, and rows with no entry show
 * "--" placeholders. Once showTip is set and at least 20 rows are requested, one extra row of view
 * type 1 is added at the end.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.util2.AppUtils2;
import com.jakewharton.rxbinding4.view.RxView;

public class IndexRandAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, QuoteInfo> {
    /**
     * Number of leading rows with no data entry, since list index = position - offset.
     */
    private int offset = 0;
    private int itemCount = 0;
    private boolean showDelayTag = false;
    private boolean showTip = false;

    /**
     * Only a real change triggers a full refresh, so repeating the same count costs nothing.
     */
    public void setItemCount(int itemCount) {
        if (this.itemCount != itemCount) {
            this.itemCount = itemCount;
            notifyDataSetChanged();
        }
    }

    /**
     * No refresh is triggered here, so the delay tag changes only when rows are next bound.
     */
    public void setShowDelayTag(boolean showDelayTag) {
        this.showDelayTag = showDelayTag;
    }

    public IndexRandAdapter(Context context, String title, List<QuoteInfo> list) {
        super(context, list);
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public int getItemCount() {
        // Example: itemCount 25 with showTip gives 26 rows, the tip at position 25. With itemCount
        // 19, no tip row is added.
        if (showTip && itemCount >= 20) {
            return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // While showTip is set, only the extra row at position itemCount reports type 1, which
        // selects the tip layout in onCreateView.
        if (showTip && itemCount >= 20 && position == itemCount) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // The tip row is a TipViewHolder and has nothing to bind.
        if (holder instanceof ConstituentViewHolder) {
            ((ConstituentViewHolder) holder).bind(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TipViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bmp_tip, parent, false));
        }
        // Every other view type uses the constituent row layout.
        return onCreateView(parent);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_constiuent_stock, parent, false);
        return new ConstituentViewHolder(inflate);
    }

    class TipViewHolder extends RecyclerView.ViewHolder {

        public TipViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }
    }

    class ConstituentViewHolder extends RecyclerView.ViewHolder {
        private TextView stockNameView;
        private TextView stockCodeView;
        private TextView stockPriceView;
        private TextView stockChangeView;

        private View delayView;

        public ConstituentViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            stockNameView = itemView.findViewById(R.id.stock_name_tv);
            stockCodeView = itemView.findViewById(R.id.stock_code_tv);
            stockPriceView = itemView.findViewById(R.id.stock_price_tv);
            stockChangeView = itemView.findViewById(R.id.stock_chg_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        public void bind(int position) {
            // Example: offset 2 and 10 entries map positions 2..11 to indexes 0..9. Positions 0, 1
            // and 12 onward take the placeholder branch.
            if (position - offset >= 0 && position - offset < mDataList.size()) {
                AppLogger.logInfo(IndexRandAdapter.class.getSimpleName(), position + "----" + offset + "-----" + mDataList.size());
                QuoteInfo item = mDataList.get(position - offset);
                stockNameView.setText(item.getStock().getName());
                // Builds the code, a dot, then the market upper-cased.
                String stockCode = String.format("%s.%s", item.getStock().getCode(), item.getStock().getMarket().toUpperCase());
                stockCodeView.setText(stockCode);
                double change = item.getQuote_data().getChange();
                stockPriceView.setText(AppUtils2.formatFixed(item.getPrice_base(), item.getQuote_data().getNow()));
                // ROC is shown signed with two decimals. Both the price and the change are then
                // coloured by the sign of change.
                String roc = AppUtils2.formatSignedFixed(2, item.getQuote_data().getRoc());
                stockChangeView.setText(roc + "%");
                StockUtils.setPriceTextColor(change, stockPriceView);
                StockUtils.setPriceTextColor(change, stockChangeView);
                // throttled item clicks
                RxView.clicks(itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit o) {
                        super.onNext(o);
                        if (mClickListener != null) mClickListener.onItemClick(position - offset, item);
                    }
                });
                if (showDelayTag) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // Recycled holders would keep the last stock's text, colour, click handler and
                // delay tag, so each is reset here. A change of 0.0 selects the neutral colour.
                stockNameView.setText("--");
                stockCodeView.setText("--");
                stockPriceView.setText("--");
                stockChangeView.setText("--");
                StockUtils.setPriceTextColor(0.0, stockPriceView);
                StockUtils.setPriceTextColor(0.0, stockChangeView);
                itemView.setOnClickListener(null);
                delayView.setVisibility(View.GONE);
            }
        }
    }
}
