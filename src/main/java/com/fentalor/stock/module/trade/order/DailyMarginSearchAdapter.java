/*
 * Binds stock search results to rows that show the name and a "code.MARKET" label. It highlights
 * where the current keyword first appears, ignoring case, in the name and again in the code. The
 * keyword is set separately through setKeyword. It takes effect only when rows are next bound, so
 * callers must refresh the adapter after changing it.
 */
package com.fentalor.stock.module.trade.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.quote.domainmodel.model.Stock;

public class DailyMarginSearchAdapter extends SimpleRecyclerAdapter<DailyMarginSearchAdapter.StockViewHolder, Stock> {

    private String keyword;

    public DailyMarginSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected StockViewHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_margin_search_item, parent, false);
        return new StockViewHolder(view);
    }

    @Override
    protected void onBindView(StockViewHolder viewHolder, int position) {
        Stock stockInfo = mDataList.get(position);
        viewHolder.nameView.setText(stockInfo.getName());
        // The arguments are (keyword, text), so this looks for the keyword inside the stock name,
        // not the other way round.
        int index = indexOfIgnoreCase(keyword, stockInfo.getName());
        if (index != -1) {
            // For example, keyword "ten" and name "Tencent" give "TENCENT".indexOf("TEN") = 0, so
            // characters 0 to 3 are colored.
            viewHolder.nameView.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary),
                    index, index + keyword.length());
        }
        // The market is uppercased for display only, for example "00700.HK". The code comes first
        // in the label, so an index found in the code alone is also valid in the displayed text.
        viewHolder.codeView.setText(String.format("%s.%s", stockInfo.getCode(), stockInfo.getMarket().toUpperCase()));
        index = indexOfIgnoreCase(keyword, stockInfo.getCode());
        if (index != -1) {
            viewHolder.codeView.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary),
                    index, index + keyword.length());
        }
    }

    private int indexOfIgnoreCase(String main, String sub) {
        // A null or empty keyword or text returns -1, so no highlight is drawn and
        // keyword.length() is never reached with a null keyword.
        if (TextUtils.isEmpty(sub) || TextUtils.isEmpty(main)) {
            return -1;
        }
        return sub.toUpperCase().indexOf(main.toUpperCase());
    }

    /**
     * Only stores the value and does not notify the adapter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    class StockViewHolder extends RecyclerView.ViewHolder {

        public SpanTextView nameView;
        public SpanTextView codeView;
        public View dividerView;

        public StockViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.stock_name_tv);
            codeView = itemView.findViewById(R.id.stock_code_tv);
            dividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
