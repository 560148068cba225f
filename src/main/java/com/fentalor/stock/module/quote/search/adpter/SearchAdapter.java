/*
 * Lists stock search results, highlighting the typed keyword inside each name and code, and
 * optionally shows a favourite toggle per row. The keyword is matched without regard to case, and
 * the matched range is coloured in place. The favourite icon is read from the shared favourites
 * manager on every bind. Toggling delegates the actual change to the caller's listener and then
 * redraws all rows so the icon follows the manager's new state.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.ui.util.DialogHelper;

public class SearchAdapter extends SimpleRecyclerAdapter<SearchAdapter.SearchHolder, Stock> {
    /**
     * Changing it does not redraw rows; callers must refresh the adapter for highlights to update.
     */
    private String keyword;

    private StockSelectListener selectListener;
    /**
     * Defaults to 0; only the values 3 and 4 are checked, and they hide the favourite button.
     */
    private int mode;

    public interface StockSelectListener {
        void onStockSelected(Stock stock);
    }

    /**
     * Without a listener the favourite button is always hidden.
     */
    public SearchAdapter(Context context, List<Stock> mStocks) {
        super(context, mStocks);
    }

    public void setMode(int mode) {
        this.mode = mode;

    }

    public SearchAdapter(Context context, List<Stock> mStocks, StockSelectListener listener) {
        super(context, mStocks);
        this.selectListener = listener;
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        public SpanTextView nameView;
        public SpanTextView codeView;
        public ImageView selectView;

        public View dividerView;

        public SearchHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.stock_name_tv);
            codeView = view.findViewById(R.id.stock_code_tv);
            selectView = view.findViewById(R.id.stock_select_iv);
            dividerView = view.findViewById(R.id.divider_view);
        }
    }

    @Override
    protected SearchHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new SearchHolder(view);
    }

    @Override
    protected void onBindView(final SearchHolder holder, int position) {
        final Stock stock = mDataList.get(position);
        holder.nameView.setText(stock.getName());

        int nameIndexOfKeyword = indexOfKeyword(keyword, stock.getName());
        if (nameIndexOfKeyword != -1) {
            holder.nameView.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), nameIndexOfKeyword, nameIndexOfKeyword + keyword.length());
        }

        // The code comes first in the displayed text, so an index found in the bare code is also
        // valid in the "code.MARKET" text.
        holder.codeView.setText(stock.getCode() + "." + stock.getMarket().toUpperCase());

        int codeIndexOfKeyword = indexOfKeyword(keyword, stock.getCode());
        if (codeIndexOfKeyword != -1) {
            holder.codeView.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), codeIndexOfKeyword, codeIndexOfKeyword + keyword.length());
        }

        // Modes 3 and 4 hide the favorite button
        if (selectListener != null && mode != 3 && mode != 4) {
            holder.selectView.setVisibility(View.VISIBLE);
            if (isFavorite(stock)) {
                holder.selectView.setImageResource(R.drawable.like);
            } else {
                holder.selectView.setImageResource(R.drawable.like_normal);
            }
            holder.selectView.setOnClickListener(v -> toggleFavorite(stock, v));
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        // The last row hides its divider, so a row's divider depends on list size at bind time.
        if (position == mDataList.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns the index of the keyword in the upper-cased text, or -1 when either string is empty
     * or there is no match. Example: keyword "ap" in "AAPL" gives 1, so characters 1 to 3 are
     * coloured.
     */
    private int indexOfKeyword(String keyword, String str) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(keyword)) {
            return -1;
        }
        return str.toUpperCase().indexOf(keyword.toUpperCase());
    }

    private boolean isFavorite(Stock stock) {
        return SingleManager.getOptStockManager().containsStock(stock);
    }

    /**
     * Adding is blocked with a toast only when the stock is not yet a favourite and the limit is
     * reached; removing is always passed on to the listener.
     */
    private void toggleFavorite(Stock stock, View view) {
        if (!isFavorite(stock) && SingleManager.getOptStockManager().isStockLimitReached()) {
            DialogHelper.showErrorToastById(R.string.opt_stock_over_max);
        } else {
            selectListener.onStockSelected(stock);
            notifyDataSetChanged();
        }
    }

}
