/*
 * Lists ranked quotes for newly listed stocks in a horizontally scrollable table, where each row
 * shows preformatted strings and colour values carried by a QuoteInfoItem. updateNewStockData sets
 * the reported row count and the adapter position of the page's first item. getItem returns null
 * outside that page, and the row then shows placeholders. In mode 1 with at least 20 rows, an
 * extra tip row follows the data, while mode 0 marks each stock row with a delay logo. The market
 * string decides whether the winningRateView and greyRocView columns appear.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;
import app.util2.UIUtil;

import java.util.List;

public class NewStockRankAdapter extends HVSRecyclerAdapter<QuoteInfoItem> {
    private int count = 0;
    private int offset = 0;
    /**
     * Fixed at construction: 1 enables the trailing tip row, and 0 shows the delay logo on stock
     * rows.
     */
    private int mode;
    private String market;
    private Drawable marketIcon;

    public NewStockRankAdapter(Context context, int mode, String market) {
        super(context, null, R.layout.layout_new_stocks_rank_item, R.id.scroll_layout);
        this.mode = mode;
        this.market = market;
    }

    @Override
    public QuoteInfoItem getItem(int position) {
        int realPosition = toListIndex(position);
        if (dataList != null && realPosition >= 0 && realPosition < dataList.size()) {
            return dataList.get(realPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Example: mode 1 with count 25 reports 26 rows, the last being the tip; with count 19 no
        // tip is added and 19 rows are reported.
        if (mode == 1 && count >= 20) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1, the extra row after the data rows is type 1 and gets the tip holder, not a stock row.
        if (mode == 1 && count >= 20 && position == count) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the tip row comes from item_bmp_tip, and its holder binds no data.
        if (viewType == 1) {
            return new NewStockTipHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int viewType) {
        // Every non-tip row is a NewStockRankHolder, whatever viewType is passed.
        return new NewStockRankHolder(itemView);
    }

    /**
     * offset is the adapter position of dataList's first element, and count is the full row total,
     * not the page size.
     */
    public void updateNewStockData(int offset, int count, List<QuoteInfoItem> dataList) {
        this.offset = offset;
        this.count = count;
        setDataList(dataList);
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        System.nanoTime();
        super.onBindViewHolder(holder, position);
    }

    /**
     * The result may be negative or past the end of dataList; getItem range-checks it before
     * indexing.
     */
    public int toListIndex(int position) {
        return position - offset;
    }

    private class NewStockTipHolder extends HVSRecyclerViewHolder {

        public NewStockTipHolder(View itemView) {
            super(itemView);
        }
    }

    private class NewStockRankHolder extends HVSRecyclerViewHolder {


        private TextView nameView, codeView, nowPriceView, rocView,
                changeView, turnoverView, volumeView,
                amountView, ampView,
                delayLogoView, winningRateView,greyRocView;

        public NewStockRankHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.stock_name_tv);
            codeView = itemView.findViewById(R.id.stock_code_tv);
            nowPriceView = itemView.findViewById(R.id.now_tv);
            rocView = itemView.findViewById(R.id.roc_tv);
            changeView = itemView.findViewById(R.id.change_tv);
            turnoverView = itemView.findViewById(R.id.turnover_rate_tv);
            volumeView = itemView.findViewById(R.id.volume_tv);
            amountView = itemView.findViewById(R.id.amount_tv);
            ampView = itemView.findViewById(R.id.amp_tv);
            delayLogoView = itemView.findViewById(R.id.mDelayLogo);
            winningRateView = itemView.findViewById(R.id.winning_rate_tv);
            greyRocView = itemView.findViewById(R.id.grey_roc_tv);
        }


        @Override
        protected void bindItem(int position, Object data) {
            QuoteInfoItem item = getItem(position);
            // winning rate and grey roc columns are only shown for "hk"
            winningRateView.setVisibility(TextUtils.equals(market,"hk")?View.VISIBLE:View.GONE);
            // The second column copies the first one's visibility so both toggle together; a null
            // market hides both, because TextUtils.equals treats null as unequal to "hk".
            greyRocView.setVisibility(winningRateView.getVisibility());
            if (item != null) {
                nameView.setText(item.name);
                // Code and upper-cased market are joined with a dot, e.g. "1234" and "hk" give
                // "1234.HK".
                codeView.setText(String.format("%s.%s", item.code, item.market.toUpperCase()));
                nowPriceView.setText(item.openPrice);
                rocView.setText(item.bps);
                changeView.setText(item.fullName);

                // Integer fields of the item serve as colours: changeColor tints turnover and
                // change, tradingStatus tints amp and amount, and lastPriceScale tints greyRocView
                // below.
                turnoverView.setTextColor(item.changeColor);
                changeView.setTextColor(item.changeColor);
                ampView.setTextColor(item.tradingStatus);
                amountView.setTextColor(item.tradingStatus);

                volumeView.setText(item.preClosePrice);
                amountView.setText(item.highPrice);
                turnoverView.setText(item.dividendYield);
                ampView.setText(item.lowPrice);
                winningRateView.setText(item.pbRatioTtm);
                greyRocView.setText(item.epsTtm);
                greyRocView.setTextColor(item.lastPriceScale);

                if (mode == 0) {
                    delayLogoView.setVisibility(View.VISIBLE);
                } else {
                    delayLogoView.setVisibility(View.GONE);
                }

                marketIcon = QuoteTextFormatter.getMarketIcon(item.market);
                marketIcon.setBounds(0,0, UIUtil.dpToPx(16.0F),UIUtil.dpToPx(11.0F));
            } else {
                // Placeholder rows use the flat colour from resources and clear every text,
                // including the two hk-only columns, whose visibility was already set above for
                // both branches.
                int flatColor = ResUtils.getColor(R.color.flat);
                nameView.setText("--");
                codeView.setText("--");
                nowPriceView.setText("--");
                changeView.setText("--");
                rocView.setText("--");

                turnoverView.setTextColor(flatColor);
                changeView.setTextColor(flatColor);
                ampView.setTextColor(flatColor);
                amountView.setTextColor(flatColor);

                volumeView.setText("--");
                amountView.setText("--");
                turnoverView.setText("--");
                ampView.setText("--");
                delayLogoView.setVisibility(View.GONE);
                winningRateView.setText("--");
                greyRocView.setText("--");
                greyRocView.setTextColor(flatColor);
            }
        }
    }
}
