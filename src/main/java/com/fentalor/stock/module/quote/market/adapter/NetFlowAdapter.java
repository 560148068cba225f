/*
 * Shows a windowed ranking of net inflow rows in a horizontally scrollable list, with six signed
 * inflow figures for one underlying asset on each row. The caller pushes a page through
 * updateNetFlowData, which sets the total row count and the adapter position of the page's first
 * element. getItem maps positions back into that page and returns null outside it, and the holder
 * then draws "--" placeholders. Tapping the stock area hands the row's bean, possibly null, to the
 * supplied callback, while tapping the selected label opens the detail screen for the row's
 * derivative.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.common.SingleManager;

import app.quote.calc.QuoteTextFormatter;
import app.util2.UIUtil;

import java.util.List;

import callback.Callback;

public class NetFlowAdapter extends HVSRecyclerAdapter<WarrantInflowRank.NetFlowBean> {
    /**
     * Total rows reported to the list, which can exceed the size of the loaded page; rows with no
     * loaded bean bind as placeholders.
     */
    private int count = 0;
    /**
     * Adapter position of dataList's first element; toListIndex subtracts it to find a list index.
     */
    private int offset = 0;
    /**
     * Market key passed to the user's quote permission lookup, which decides whether bindItem
     * shows the delay badge.
     */
    private String market;
    /**
     * Receives the bean of a tapped stock row; when null, taps on the stock area do nothing.
     */
    private Callback listener;

    public NetFlowAdapter(Context context, String market, Callback listener) {
        super(context, null, R.layout.layout_net_flow_item, R.id.scroll_layout);
        this.market = market;
        this.listener = listener;
    }

    @Override
    public WarrantInflowRank.NetFlowBean getItem(int position) {
        // Example: with offset 40 and a page of 20 beans, position 45 maps to index 5, while
        // positions 39 and 60 fall outside and yield null.
        int realPosition = toListIndex(position);
        if (dataList != null && realPosition >= 0 && realPosition < dataList.size()) {
            return dataList.get(realPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets a bare tip layout that is never bound; all other types are left to the
        // base class.
        if (viewType == 1) {
            return new NetFlowTipHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int viewType) {
        // Every non-tip row is a NetFlowHolder, whatever viewType is passed.
        return new NetFlowHolder(itemView);
    }

    /**
     * Offset and count are stored before setDataList, so any refresh it triggers already sees the
     * new window.
     */
    public void updateNetFlowData(int offset, int count, List<WarrantInflowRank.NetFlowBean> dataList) {
        this.offset = offset;
        this.count = count;
        setDataList(dataList);
    }

    /**
     * The result may be negative or past the end of dataList, so callers must range-check it as
     * getItem does.
     */
    public int toListIndex(int position) {
        return position - offset;
    }

    private class NetFlowTipHolder extends HVSRecyclerViewHolder {

        public NetFlowTipHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class NetFlowHolder extends HVSRecyclerViewHolder {


        private TextView nameView, codeView, selectedView;
        private TextView longPosView, callView, bullView;
        private TextView shortPosView, putView, bearView;
        private View delayView;

        public NetFlowHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.stock_name_tv);
            codeView = (TextView)itemView.findViewById(R.id.stock_code_tv);
            selectedView = (TextView)itemView.findViewById(R.id.tv_selected);
            longPosView = (TextView)itemView.findViewById(R.id.tv_pos_long);
            callView = (TextView)itemView.findViewById(R.id.tv_type_call);
            bullView = (TextView)itemView.findViewById(R.id.tv_type_bull);
            shortPosView = (TextView)itemView.findViewById(R.id.tv_pos_short);
            putView = (TextView)itemView.findViewById(R.id.tv_type_put);
            bearView = (TextView)itemView.findViewById(R.id.tv_type_bear);
            delayView = itemView.findViewById(R.id.tv_delay);
            // The stock area and the selected label get separate handlers, so the two taps lead to
            // different actions.
            itemView.findViewById(R.id.laout_stock).setOnClickListener(v -> onStockClick(v));
            selectedView.setOnClickListener(v -> onSelectedClick(v));
        }

        private void onSelectedClick(View v) {
            // The position is read at tap time, so the bean matches where the row sits now; a null
            // bean or a missing derivative makes the tap do nothing.
            WarrantInflowRank.NetFlowBean item = getItem(getAdapterPosition());
            if (item != null && item.derivative != null) {
                StockDetailActivity.startActivity(context, item.derivative.market, item.derivative.symbol);
            }
        }

        private void onStockClick(View view) {

            if (listener != null) {
                // The bean is passed even when null, so the callback must cope with a tap on a
                // placeholder row.
                listener.onResult(getItem(getAdapterPosition()));
            }
        }

        @Override
        protected void bindItem(int position, Object data) {
            super.bindItem(position, data);
            WarrantInflowRank.NetFlowBean item = getItem(position);
            if (item != null) {
                // The market icon is drawn to the left of the name at 16 by 11 dp.
                ResUtils.setLeftDrawable(context, nameView, QuoteTextFormatter.getMarketIcon(item.asset.market), UIUtil.dpToPx(16.0F), UIUtil.dpToPx(11.0F));
                nameView.setText(item.asset.name);
                codeView.setText(item.asset.secuCode);
                selectedView.setText(item.selectedStock());

                // Each inflow is stored scaled by 10^priceBase; e.g. a raw 123456 with priceBase 2
                // becomes 1234.56, which is then formatted with two decimals and coloured by its
                // sign.
                double longPosNetIn= item.asset.longPosNetIn / Math.pow(10, item.asset.priceBase);
                longPosView.setText(QuoteTextFormatter.formatScaledAmount(longPosNetIn, 2, true));
                longPosView.setTextColor(QuoteTextFormatter.getSignColor(longPosNetIn));
                double subNetIn = item.asset.subNetIn / Math.pow(10, item.asset.priceBase);
                callView.setText(QuoteTextFormatter.formatScaledAmount(subNetIn, 2, true));
                callView.setTextColor(QuoteTextFormatter.getSignColor(subNetIn));
                double bullNetIn = item.asset.bullNetIn/ Math.pow(10, item.asset.priceBase);
                bullView.setText(QuoteTextFormatter.formatScaledAmount(bullNetIn, 2, true));
                bullView.setTextColor(QuoteTextFormatter.getSignColor(bullNetIn));
                double shortPosNetIn = item.asset.shortPosNetIn/ Math.pow(10, item.asset.priceBase);
                shortPosView.setText(QuoteTextFormatter.formatScaledAmount(shortPosNetIn, 2, true));
                shortPosView.setTextColor(QuoteTextFormatter.getSignColor(shortPosNetIn));
                double putNetIn = item.asset.putNetIn/ Math.pow(10, item.asset.priceBase);
                putView.setText(QuoteTextFormatter.formatScaledAmount(putNetIn, 2, true));
                putView.setTextColor(QuoteTextFormatter.getSignColor(putNetIn));
                double bearNetIn = item.asset.bearNetIn/ Math.pow(10, item.asset.priceBase);
                bearView.setText(QuoteTextFormatter.formatScaledAmount(bearNetIn, 2, true));
                bearView.setTextColor(QuoteTextFormatter.getSignColor(bearNetIn));

                // A permission level of 1 or below shows the delay badge; level 2 or higher hides
                // it.
                if (SingleManager.getUserInfo().getQuotePermission(market) <=1 ){
                    delayView.setVisibility(View.VISIBLE);
                }else {
                    delayView.setVisibility(View.GONE);

                }
            } else {
                // Placeholder rows reset every text, colour and the delay badge, because a
                // recycled holder may still show an earlier row's values.
                int color =  QuoteTextFormatter.getSignColor(0.00);
                nameView.setText("--");
                codeView.setText("--");
                selectedView.setText("--");

                longPosView.setTextColor(color);
                callView.setTextColor(color);
                bullView.setTextColor(color);
                shortPosView.setTextColor(color);
                putView.setTextColor(color);
                bearView.setTextColor(color);

                longPosView.setText("--");
                callView.setText("--");
                bullView.setText("--");
                shortPosView.setText("--");
                putView.setText("--");
                bearView.setText("--");
                delayView.setVisibility(View.GONE);
            }
        }
    }
}
