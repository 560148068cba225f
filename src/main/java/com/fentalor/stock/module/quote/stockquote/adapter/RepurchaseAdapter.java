/*
 * Lists share buybacks, one row each with a date, a share count and an amount, through the
 * BaseProfileAdapter binding flow. Rows read mDataList directly by adapter position. The showSize
 * value is passed on to the base class.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;

import app.quote.calc.QuoteTextFormatter;

public class RepurchaseAdapter extends BaseProfileAdapter<RepurchaseAdapter.RepurchaseViewHolder, ProfileDetailResponse.BuybackBean> {
    public RepurchaseAdapter(Context context, int showSize) {
        super(context, showSize);
    }

    @Override
    protected void onBindView(RepurchaseViewHolder holder, int position) {
        // Position is used as the list index directly, so rows must line up one-to-one with
        // mDataList.
        ProfileDetailResponse.BuybackBean item = mDataList.get(position);
        // The date string is shown exactly as the bean returns it.
        holder.dateView.setText(item.getBackDate());
        // The count and the amount both go through the compact plain formatter.
        holder.numberView.setText(QuoteTextFormatter.formatCompactAmountPlain(item.getBuyBackSum()));
        holder.moneyView.setText(QuoteTextFormatter.formatCompactAmountPlain(item.getBuyBackMoney()));

    }

    @Override
    protected RepurchaseViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent) {
        // The inflater comes from the parent's context rather than the adapter's stored context.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repurchase_company, parent, false);
        return new RepurchaseViewHolder(inflate);
    }

    class RepurchaseViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView numberView;
        private TextView moneyView;

        public RepurchaseViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_repurchase_date);
            numberView = itemView.findViewById(R.id.tv_repurchase_number);
            moneyView = itemView.findViewById(R.id.tv_repurchase_money);

        }
    }
}
