/*
 * RecyclerView adapter for stock rank rows, built on HVSRecyclerAdapter with a row layout and
 * scroll container id. The caller supplies headerCount, itemCount and the data list through
 * setRankData. View positions minus headerCount index the list, and rows that fall outside the
 * list bind as "--" placeholders. The ETF, constituent and portfolio flags choose the row layout,
 * with ETF checked first, then constituent, then portfolio, and they limit which columns are
 * bound. showMore can add a tip row at the end.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import java.util.List;

public class StockRankAdapter extends HVSRecyclerAdapter<QuoteInfoItem> {
    /**
     * Tip row with fixed text set once when the holder is created.
     */
    private static class TipViewHolder extends HVSRecyclerViewHolder {

        TipViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView bmpTv = itemView.findViewById(R.id.tv_bmp);
            bmpTv.setText(R.string.tip_quote_permission_delay);
        }
    }

    private static final int ITEM_VIEW_TYPE_BMP_TIP = 1;
    private static final int ITEM_VIEW_TYPE_CONSTITUENT = 2;
    private static final int ITEM_VIEW_TYPE_PORTFOLIO = 3;
    private static final int ITEM_VIEW_TYPE_ETF = 4;


    /**
     * Entry count from which a tip row is added after the last row when showMore is on.
     */
    private static final int maxShow = 20;

    /**
     * Row count reported to the RecyclerView, set by the caller apart from the list size. Example:
     * itemCount 30 with a 10-entry list and headerCount 0 gives rows 10 to 29 as placeholders.
     */
    private int itemCount = 0;

    /**
     * Subtracted from each view position to get the list index.
     */
    private int headerCount = 0;

    private boolean showDelay = false;

    private boolean showMore = false;

    private boolean constituentMode = false;

    private boolean portMode = false;

    private boolean etfMode = false;

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Returns null for any position that maps outside the list, and bindItem shows placeholders
     * for such rows.
     */
    @Override
    public QuoteInfoItem getItem(int viewPosition) {
        int dataPosition = toDataPosition(viewPosition);
        if (dataList != null && dataPosition >= 0 && dataPosition < dataList.size()) {
            return dataList.get(dataPosition);
        }
        return null;
    }

    /**
     * Passes no list to the base, together with the default row layout and the horizontal scroll
     * container id.
     */
    public StockRankAdapter(Context context, String userId) {
        super(context, null, R.layout.layout_stocks_rank_item, R.id.scroll_layout);
    }

    @Override
    public int getItemCount() {
        // One extra row for the delay tip once the list reaches maxShow entries
        if (showMore && itemCount >= maxShow) {
            // Example: itemCount 20 reports 21 rows, while itemCount 19 reports 19.
            return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The tip sits at index itemCount, right after the last row. It is checked first, so it
        // overrides every mode.
        if (showMore && itemCount >= maxShow && position == itemCount) {
            return ITEM_VIEW_TYPE_BMP_TIP;
        }
        if (etfMode) {
            return ITEM_VIEW_TYPE_ETF;
        }
        if (constituentMode) {
            return ITEM_VIEW_TYPE_CONSTITUENT;
        }
        if (portMode) {
            return ITEM_VIEW_TYPE_PORTFOLIO;
        }
        // With no mode set, the base decides the type, and its holder comes from createViewHolder.
        return super.getItemViewType(position);
    }

    public void setEtfMode(boolean etfMode) {
        this.etfMode = etfMode;
    }

    @NonNull
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_BMP_TIP) {
            return new TipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        // Each mode layout gets innerItemListener so its rows react to clicks like default rows.
        // The tip row gets no listener.
        if (viewType == ITEM_VIEW_TYPE_CONSTITUENT) {
            HVSRecyclerViewHolder holder = new StockRankViewHolder(inflater.inflate(R.layout.layout_stocks_consituent_rank_item, parent, false));
            holder.setItemListener(innerItemListener);
            return holder;
        }
        if (viewType == ITEM_VIEW_TYPE_PORTFOLIO) {
            HVSRecyclerViewHolder holder = new StockRankViewHolder(inflater.inflate(R.layout.layout_stocks_rank_item_port, parent, false));
            holder.setItemListener(innerItemListener);
            return holder;
        }
        if (viewType == ITEM_VIEW_TYPE_ETF) {
            HVSRecyclerViewHolder holder = new StockRankViewHolder(inflater.inflate(R.layout.layout_stocks_rank_etf_item, parent, false));
            holder.setItemListener(innerItemListener);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int itemType) {
        return new StockRankViewHolder(itemView);
    }

    public List<QuoteInfoItem> getRankList() {
        return dataList;
    }

    public void setConstituentMode(boolean constituentMode) {
        this.constituentMode = constituentMode;
    }

    /**
     * The counts are stored before the list reaches the base, so if the base refreshes inside
     * setDataList it already sees the new row count and offset.
     */
    public void setRankData(int headerCount, int itemCount, List<QuoteInfoItem> dataList) {
        this.headerCount = headerCount;
        this.itemCount = itemCount;
        this.setDataList(dataList);
    }


    /**
     * Reads the adapter's mode flags at bind time, so flag changes apply to rows bound afterwards.
     */
    private class StockRankViewHolder extends HVSRecyclerViewHolder {

        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView nowTv;
        private TextView rocTv;
        private TextView changeTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView turnoverRateTv;
        private TextView peRatioTv;
        private TextView ampTv;
        private TextView marketValueTv;
        private TextView volumeRatioTv;
        private TextView pbRatioTv;
        private View delayView;
        private TextView speedChangeTv;
        private TextView mainInFlowTv;
        private TextView netInFlowTv;
        private TextView dividendYieldTv;

        public StockRankViewHolder(View itemView) {
            super(itemView);
            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            nowTv = itemView.findViewById(R.id.now_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            changeTv = itemView.findViewById(R.id.change_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            turnoverRateTv = itemView.findViewById(R.id.turnover_rate_tv);
            peRatioTv = itemView.findViewById(R.id.pe_ratio_tv);
            ampTv = itemView.findViewById(R.id.amp_tv);
            marketValueTv = itemView.findViewById(R.id.market_value_tv);
            volumeRatioTv = itemView.findViewById(R.id.volume_ratio_tv);
            pbRatioTv = itemView.findViewById(R.id.pb_ratio_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
            speedChangeTv = itemView.findViewById(R.id.speed_change_tv);
            mainInFlowTv = itemView.findViewById(R.id.main_in_flow_tv);
            netInFlowTv = itemView.findViewById(R.id.net_in_flow_tv);
            dividendYieldTv = itemView.findViewById(R.id.dividend_yield_tv);
        }

        @Override
        protected void bindItem(int position, Object item) {
            super.bindItem(position, item);
            // Looks the row up through the adapter's getItem, so the header offset and bounds
            // check apply. A null result falls through to the placeholder branch.
            QuoteInfoItem stockRankItem = StockRankAdapter.this.getItem(position);
            if (stockRankItem != null) {
                stockNameTv.setText(stockRankItem.name);
                // Example: code 600000 with market sh displays as 600000.SH.
                stockCodeTv.setText(stockRankItem.code + "." + stockRankItem.market.toUpperCase());
                if (showDelay) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
                nowTv.setText(stockRankItem.fullName);
                // quoteLevel is applied directly as a color value.
                nowTv.setTextColor(stockRankItem.quoteLevel);
                rocTv.setText(stockRankItem.lastPrice);
                rocTv.setTextColor(stockRankItem.quoteLevel);
                // Portfolio rows bind only the name, code, delay mark and the two columns above.
                if (portMode) {
                    return;
                }

                changeTv.setText(stockRankItem.changeText);
                changeTv.setTextColor(stockRankItem.quoteLevel);
                volumeTv.setText(stockRankItem.changePercent);
                amountTv.setText(stockRankItem.volumeText);
                turnoverRateTv.setText(stockRankItem.turnoverText);
                peRatioTv.setText(stockRankItem.marketCap);
                ampTv.setText(stockRankItem.peRatio);
                marketValueTv.setText(stockRankItem.pbRatio);
                pbRatioTv.setText(stockRankItem.eps);
                // Constituent rows stop here, and only the other layouts fill the remaining six
                // columns.
                if (!constituentMode) {
                    volumeRatioTv.setText(stockRankItem.totalShares);
                    dividendYieldTv.setText(stockRankItem.volumeRatio);
                    speedChangeTv.setText(stockRankItem.tradeDate);
                    speedChangeTv.setTextColor(stockRankItem.accerValue);
                    netInFlowTv.setText(stockRankItem.netInflow);
                    mainInFlowTv.setText(stockRankItem.outerVolume);
                }

            } else {
                // Placeholders use the color StockUtils gives for a zero price change.
                int textColor = StockUtils.getPriceColor(0.0d);
                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                // The delay mark stays hidden on placeholder rows whatever showDelay is.
                delayView.setVisibility(View.GONE);
                nowTv.setText("--");
                nowTv.setTextColor(textColor);
                rocTv.setText("--");
                rocTv.setTextColor(textColor);
                if (portMode) {
                    return;
                }
                changeTv.setText("--");
                changeTv.setTextColor(textColor);
                volumeTv.setText("--");
                amountTv.setText("--");
                turnoverRateTv.setText("--");
                peRatioTv.setText("--");
                ampTv.setText("--");
                marketValueTv.setText("--");
                pbRatioTv.setText("--");
                if (!constituentMode) {
                    volumeRatioTv.setText("--");
                    dividendYieldTv.setText("--");
                    speedChangeTv.setText("--");
                    netInFlowTv.setText("--");
                    mainInFlowTv.setText("--");
                }
            }

        }
    }

    /**
     * Like the other setters, this does not refresh rows, so it applies at the next bind.
     */
    public void setShowDelay(boolean showDelay) {
        this.showDelay = showDelay;
    }

    public void setPortMode(boolean portMode) {
        this.portMode = portMode;
    }

    /**
     * Example: with headerCount 2, view positions 0 and 1 map to -2 and -1, which getItem turns
     * into null.
     */
    public int toDataPosition(int viewPosition) {
        return viewPosition - headerCount;
    }
}
