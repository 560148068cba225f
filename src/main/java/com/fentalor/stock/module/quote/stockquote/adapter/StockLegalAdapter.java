/*
 * Shows top-ten shareholder rows: investor name, shares held, percent held and a last column.
 * Binding goes through getItemPosition, and the row ignores any object that is not a shareholder
 * bean. The last column depends on the stock: Hong Kong stocks show a holding-type description
 * over unlimited lines, and other stocks show the change in holdings on one line.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.yx.quote.domainmodel.model.Stock;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;

public class StockLegalAdapter extends BaseProfileAdapter<StockLegalAdapter.StockLegalViewHolder, StockProfileResponse.TopTenShareholdersBean> {
    /**
     * May be null, which selects the non-Hong Kong branch.
     */
    private final Stock stock;

    public StockLegalAdapter(Context context, int countSize, Stock stock) {
        super(context, countSize);
        this.stock = stock;
    }

    @Override
    protected StockLegalViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_legal, parent, false);
        return new StockLegalViewHolder(inflate);
    }


    @Override
    protected void onBindView(StockLegalViewHolder holder, int position) {
        // The position argument is passed along, but the row's data comes from getItemPosition.
        holder.bindItem(position, getItemPosition(position));
    }


    class StockLegalViewHolder extends RecyclerView.ViewHolder {

        TextView investorNameView;
        TextView ownershipNumberView;
        TextView ownershipProportionView;
        TextView ownershipChangeView;

        public StockLegalViewHolder(View view) {
            super(view);
            investorNameView = view.findViewById(R.id.investor_name_tv);
            ownershipNumberView = view.findViewById(R.id.ownership_number_tv);
            ownershipProportionView = view.findViewById(R.id.ownership_proportion_tv);
            ownershipChangeView = view.findViewById(R.id.ownership_change_tv);

        }

        protected void bindItem(int position, Object object) {
            // For any other object the row returns early and keeps whatever a previous bind left
            // in its views.
            if (!(object instanceof StockProfileResponse.TopTenShareholdersBean)) {
                return;
            }
            StockProfileResponse.TopTenShareholdersBean item = (StockProfileResponse.TopTenShareholdersBean) object;
            // Empty or null investor names show "--".
            investorNameView.setText(TextUtils.isEmpty(item.getInvestor()) ? "--" : item.getInvestor());
            ownershipNumberView.setText(QuoteTextFormatter.formatAmount(item.getOwnershipNumber()));
            ownershipProportionView.setText(AppUtils2.formatFixed(2, item.getProportion()) + "%");
            if (stock != null && stock.isHKStock()) {
                String holdTyeDesc = item.getHoldTyeDesc();
                // maxLines is set in both branches because a recycled holder may carry the other
                // branch's setting.
                ownershipChangeView.setMaxLines(Integer.MAX_VALUE);
                ownershipChangeView.setText(!TextUtils.isEmpty(holdTyeDesc) ? holdTyeDesc : "--");
            } else {
                ownershipChangeView.setMaxLines(1);
                // Zero shows the unchanged string. Example: a change of 1500 shows "+" and then
                // the formatted amount, while negative values get no added prefix.
                if (item.getOwnershipChange() == 0) {
                    ownershipChangeView.setText(R.string.stock_detail_share_unchanged);
                } else {
                    String ownershipChange = QuoteTextFormatter.formatAmount(item.getOwnershipChange());
                    ownershipChange = item.getOwnershipChange() > 0 ? "+" + ownershipChange : ownershipChange;
                    ownershipChangeView.setText(ownershipChange);
                }
            }

        }
    }
}
