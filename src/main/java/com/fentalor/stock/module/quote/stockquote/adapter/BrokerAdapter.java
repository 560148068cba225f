/*
 * Fills a two-column broker queue with one row per position: the bid-side broker at that index on
 * the left and the ask-side broker on the right. Both sides read the same position from their own
 * id list in quoteData, so lists of different lengths leave the shorter side blank on the later
 * rows. The row count comes from itemCount, not from either list's size.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;

import app.quote.calc.BrokerManager;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.BrokerViewHolder> {
    private int itemCount;
    private BrokerQuoteData quoteData;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull BrokerViewHolder holder, int position) {
        // Clearing all four texts first keeps a recycled row from showing an earlier broker when
        // quoteData is null or this position has no entry on one side.
        holder.bidIdView.setText("");
        holder.askIdView.setText("");
        holder.bidNameView.setText("");
        holder.askNameView.setText("");
        if (quoteData == null) {
            return;
        }
        // Each side is bounds-checked against its own list, so a position past the end of the bid
        // list still lets the ask side fill.
        if (quoteData.getBid_id_list() != null && position >= 0 && position < quoteData.getBid_id_list().size()) {
            String bid = quoteData.getBid_id_list().get(position);
            // An id ending in "s" is shown without that last character and takes the divider
            // colours; for example "1234s" displays as "1234". Any other id, including an empty
            // one, is shown as is with the buy text and background colours.
            if (!TextUtils.isEmpty(bid) && bid.endsWith("s")) {
                holder.bidIdView.setText(bid.substring(0, bid.length() - 1));
                holder.bidIdView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
                holder.buyLayout.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_buy_divider));
            } else {
                holder.bidIdView.setText(bid);
                holder.bidIdView.setTextColor(ResUtils.getColor(R.color.stock_broker_buy_text));
                holder.buyLayout.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_buy));
            }
            // The abbreviated name is looked up with the full id, suffix included. The name turns
            // the highlight colour only when BrokerManager reports that id as present.
            holder.bidNameView.setText(BrokerManager.getInstance().getBrokerAbbName(bid));
            if (BrokerManager.getInstance().isBrokerPresent(bid)) {
                holder.bidNameView.setTextColor(ResUtils.getColor(R.color.broker_highlight));
            } else {
                holder.bidNameView.setTextColor(ResUtils.getColor(R.color.textColorDefault));
            }
        }
        // The ask side repeats the bid-side steps with the sell colours and views.
        if (quoteData.getAsk_id_list() != null && position >= 0 && position < quoteData.getAsk_id_list().size()) {
            String ask = quoteData.getAsk_id_list().get(position);
            if (!TextUtils.isEmpty(ask) && ask.endsWith("s")) {
                holder.askIdView.setText(ask.substring(0, ask.length() - 1));
                holder.askIdView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
                holder.sellLayout.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_sell_divider));
            } else {
                holder.askIdView.setText(ask);
                holder.askIdView.setTextColor(ResUtils.getColor(R.color.stock_broker_sell_text));
                holder.sellLayout.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_sell));
            }
            holder.askNameView.setText(BrokerManager.getInstance().getBrokerAbbName(ask));
            if (BrokerManager.getInstance().isBrokerPresent(ask)) {
                holder.askNameView.setTextColor(ResUtils.getColor(R.color.broker_highlight));
            } else {
                holder.askNameView.setTextColor(ResUtils.getColor(R.color.textColorDefault));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public BrokerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrokerViewHolder(inflater.inflate(R.layout.item_broker, parent, false));
    }

    /**
     * Caches the four text views and the two side backgrounds so binding does no view lookups.
     */
    class BrokerViewHolder extends RecyclerView.ViewHolder {
        TextView bidIdView;
        TextView bidNameView;
        TextView askIdView;
        TextView askNameView;
        LinearLayout buyLayout;
        LinearLayout sellLayout;

        public BrokerViewHolder(View itemView) {
            super(itemView);
            bidIdView = itemView.findViewById(R.id.broker_bid_id_tv);
            bidNameView = itemView.findViewById(R.id.broker_bid_name_tv);
            askIdView = itemView.findViewById(R.id.broker_ask_id_tv);
            askNameView = itemView.findViewById(R.id.broker_ask_name_tv);
            buyLayout = itemView.findViewById(R.id.layout_buy);
            sellLayout = itemView.findViewById(R.id.layout_sell);
        }
    }
}
