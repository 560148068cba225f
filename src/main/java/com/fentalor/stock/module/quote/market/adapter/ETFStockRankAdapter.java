/*
 * Recycler adapter for an ETF ranking list with horizontally scrolled columns, built on
 * HVSRecyclerAdapter. setDataWithOffset stores a header count and a row count and passes the list
 * to the base class. getItem shifts view positions by the header count and returns null outside
 * the data, and bindItem then draws "--" placeholders. Rank types 0 and 1 add one extra row at
 * index dataCount, which is created as a code-built bottom tips TextView.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.module.quote.market.BottomTipsItemViewHolder;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;

import app.util2.UIUtil;

import java.util.List;

/**
 * etf 热门列表 adapter
 *
 */


public class ETFStockRankAdapter extends HVSRecyclerAdapter<QuoteInfoItem> {
    /**
     * View rows before this index map to no data item; getItem and toDataPosition subtract it.
     */
    private int headerCount = 0;
    /**
     * Sets the row count independently of the list size, so rows beyond the list render as
     * placeholders.
     */
    private int dataCount = 0;

    private int rankType = 0;

    public ETFStockRankAdapter(Context context, String scrollTitles, int rankType) {
        super(context, null, R.layout.layout_etf_stocks_rank_item, R.id.scroll_layout);
        this.rankType = rankType;
    }

    @Override
    public QuoteInfoItem getItem(int position) {
        // With headerCount 2, position 1 gives -1 and position 2 gives data index 0; negative or
        // too-large indexes return null, as does a null list.
        int itemPosition = position - headerCount;
        if (dataList == null || itemPosition < 0 || (itemPosition >= dataList.size())) {
            return null;
        }
        return dataList.get(itemPosition);
    }

    public int toDataPosition(int viewIdx) {
        return viewIdx - headerCount;
    }

    @Override
    public int getItemCount() {
        // For dataCount 20, rank types 0 and 1 report 21 rows, the last being the tips row at
        // index 20; other types report exactly 20.
        if (rankType == 0 || rankType == 1) {
            return dataCount + 1;
        } else if (rankType == 2 || rankType == 3) {
            return dataCount;
        } else {
            return dataCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Index dataCount is only inside the count for rank types 0 and 1, so other types never
        // get the tips view type.
        if (position == dataCount) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tips row is a plain TextView with 11 dp side and top margins and a 20 dp bottom
        // margin, and its holder receives rankType.
        if (viewType == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UIUtil.dpToPx(11.0F), UIUtil.dpToPx(11.0F), UIUtil.dpToPx(11.0F), UIUtil.dpToPx(20.0F));
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.colorTipHint));
            textView.setLayoutParams(layoutParams);
            return new BottomTipsItemViewHolder(textView, rankType);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int viewType) {
        return new EtfRankViewHolder(itemView);
    }

    public void setDataWithOffset(int headerCount, int dataCount, List<QuoteInfoItem> objects) {
        // The counts are stored before the base class takes the list, so they are in place for any
        // refresh that follows.
        this.headerCount = headerCount;
        this.dataCount = dataCount;
        super.setDataList(objects);
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        long bst = System.nanoTime();
        super.onBindViewHolder(holder, position);
    }

    private class EtfRankViewHolder extends HVSRecyclerViewHolder {
        TextView nameTv;
        TextView codeTv;
        TextView nowTv;
        TextView rocTv;
        TextView changeTv;
        TextView volumeTv;
        TextView amountTv;
        TextView delayLogo;


        public EtfRankViewHolder(View itemView) {
            super(itemView);

            nameTv = (TextView) itemView.findViewById(R.id.stock_name_tv);
            codeTv = (TextView) itemView.findViewById(R.id.stock_code_tv);
            nowTv = (TextView) itemView.findViewById(R.id.now_tv);
            rocTv = (TextView) itemView.findViewById(R.id.roc_tv);
            changeTv = (TextView) itemView.findViewById(R.id.change_tv);
            volumeTv = (TextView) itemView.findViewById(R.id.volume_tv);
            amountTv = (TextView) itemView.findViewById(R.id.amount_tv);
            delayLogo = (TextView) itemView.findViewById(R.id.mDelayLogo);
        }

        @Override
        protected void bindItem(int position, Object item) {
            // Uses the adapter's offset-aware getItem instead of the passed item, so header rows
            // and rows past the list get the placeholder branch.
            QuoteInfoItem stock = ETFStockRankAdapter.this.getItem(position);

            if (stock == null) {
                // Placeholders use the color for a zero change, so empty rows look flat.
                int flatColor = QuoteTextFormatter.getSignColor(0.0);

                nameTv.setText("--");
                codeTv.setText("--");
                nowTv.setText("--");
                changeTv.setText("--");
                rocTv.setText("--");

                nowTv.setTextColor(flatColor);
                changeTv.setTextColor(flatColor);
                rocTv.setTextColor(flatColor);

                volumeTv.setText("--");
                amountTv.setText("--");
                delayLogo.setVisibility(View.GONE);
            } else {
                nameTv.setText(stock.name);
                codeTv.setText(stock.code);
                nowTv.setText(stock.fullName);
                rocTv.setText(stock.lastPrice);
                changeTv.setText(stock.changeText);

                // quoteLevel is applied as the text color of all three value views, keeping them
                // in one color.
                nowTv.setTextColor(stock.quoteLevel);
                changeTv.setTextColor(stock.quoteLevel);
                rocTv.setTextColor(stock.quoteLevel);

                volumeTv.setText(stock.changePercent);
                amountTv.setText(stock.volumeText);
                // The delay badge shows only for rank type 0.
                if (rankType == 0) {
                    delayLogo.setVisibility(View.VISIBLE);
                } else {
                    delayLogo.setVisibility(View.GONE);
                }
            }
        }
    }
}
