/*
 * Renders a holding history as rows of date, held volume, hold ratio, ratio change and volume
 * change. Each row sits in a horizontally scrollable layout managed by HVSRecyclerAdapter. The
 * holder ignores the data object passed to bindItem and re-reads the bean by position through
 * getItem. A position with no bean therefore shows "--" in every column.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;

import java.util.List;

public class EconomicHoldAdapter extends HVSRecyclerAdapter<EconomicHistoryResponse.ListBean> {
    public EconomicHoldAdapter(Context context) {
        // The row layout and the id of its scrolling container are handed to the base adapter.
        super(context, null, R.layout.layout_economic_hold_item, R.id.scroll_layout);
    }

    @Override
    public EconomicHistoryResponse.ListBean getItem(int position) {
        List<EconomicHistoryResponse.ListBean> dataList = this.dataList;
        // A null list or an out-of-range position yields null, which the holder turns into a row
        // of placeholders.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            return this.dataList.get(position);
        }
        return null;
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View itemView, int layoutId) {
        return new EconomicHoldViewHolder(itemView);
    }

    private class EconomicHoldViewHolder extends HVSRecyclerViewHolder {
        private TextView dateView;
        private TextView ratioNumView;
        private TextView holdRatioView;
        private TextView changeRatioView;
        private TextView changeVolumeView;

        EconomicHoldViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.economic_date);
            ratioNumView = itemView.findViewById(R.id.economic_ratio_num);
            holdRatioView = itemView.findViewById(R.id.economic_hold_ratio);
            changeRatioView = itemView.findViewById(R.id.economic_change_ratio);
            changeVolumeView = itemView.findViewById(R.id.economic_change_volume);
        }

        @Override
        protected void bindItem(final int position, Object data) {
            // The base binding runs first, before this row's columns are filled.
            super.bindItem(position, data);
            EconomicHistoryResponse.ListBean item = EconomicHoldAdapter.this.getItem(position);
            if (item != null) {
                dateView.setText(ChartHelper.formatDateOnly(item.getDate()));

                // The held volume and the volume change are both placed into the same unit string.
                // They differ only in the boolean passed to the formatter.
                String amount = QuoteTextFormatter.formatScaledAmount(item.getHoldVolume(), 2, false);
                ratioNumView.setText(String.format(ResUtils.getString(R.string.stock_unit_str), amount));

                // The raw ratio is divided by 100, so a raw 250 becomes 2.5 and takes the 2
                // branch, while a raw 80 becomes 0.8 and takes the 3 branch.
                double holdRatio = item.getHoldRatio() / 100.0;
                String holdRatioString = ChartHelper.formatFixed(holdRatio > 1 ? 2 : 3, holdRatio) + "%";
                holdRatioView.setText(holdRatioString);

                // The change ratio is also divided by 100 and formatted with a sign. Its precision
                // is chosen from the hold ratio, not from its own value.
                String changeRatioString = AppUtils2.formatSignedFixed(holdRatio > 1 ? 2 : 3, item.getChangeRatio() / 100.0) + "%";
                changeRatioView.setText(changeRatioString);

                String changeVolumeString = QuoteTextFormatter.formatScaledAmount(item.getChangeVolume(), 2, true);
                changeVolumeView.setText(String.format(ResUtils.getString(R.string.stock_unit_str), changeVolumeString));
            } else {
                // Every column is reset so a recycled row never shows another date's values.
                dateView.setText("--");
                ratioNumView.setText("--");
                holdRatioView.setText("--");
                changeRatioView.setText("--");
                changeVolumeView.setText("--");
            }
        }
    }
}
