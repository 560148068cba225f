/*
 * Lists stocks from a warrant search, highlighting where the current keyword occurs in each name
 * and code, and gives each row a delete icon. Binding reads the keyword set through setKeyword. A
 * delete tap goes to the optional listener and then the whole list is redrawn.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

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
import com.yx.quote.domainmodel.model.Stock;

public class WarrantSearchAdapter extends SimpleRecyclerAdapter<WarrantSearchAdapter.SearchViewHolder, Stock> {

    /**
     * Starts true; it controls the delete icon's visibility on every row bound afterwards.
     */
    private boolean showDelete = true;
    private String keyword;
    private OnDeleteListener deleteListener;

    public WarrantSearchAdapter(Context context) {
        super(context);
    }


    /**
     * Case-insensitive match made by upper-casing both strings; an empty or null name or keyword
     * gives -1, meaning no highlight. Example: keyword "ab" in "XaBc" gives index 1.
     */
    private int indexOfIgnoreCase(String keyword, String source) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(keyword)) {
            return -1;
        }
        return source.toUpperCase().indexOf(keyword.toUpperCase());
    }

    /**
     * The adapter does not remove the stock itself; mDataList changes only if the listener or
     * caller changes it before the full refresh.
     */
    private void onDeleteClick(int position, View v) {
        if (deleteListener != null) {
            deleteListener.onDelete(mDataList.get(position));
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Takes effect only when rows are next bound; it does not trigger a refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    protected SearchViewHolder onCreateView(@NonNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warrant_search_item, parent, false);
        return new SearchViewHolder(view);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void onBindView(SearchViewHolder holder, int position) {
        Stock stock = mDataList.get(position);
        holder.nameText.setText(stock.getName());
        int index = indexOfIgnoreCase(keyword, stock.getName());
        if (index != -1) {
            // The highlight runs from the match start for keyword.length() characters, so "ab"
            // found at index 1 colours characters 1 to 3.
            holder.nameText.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), index, index + keyword.length());
        }
        // The code is shown as code plus "." plus the upper-cased market, for example "00700" and
        // "hk" become "00700.HK".
        StringBuilder sb = new StringBuilder(stock.getCode())
                .append(".")
                .append(stock.getMarket().toUpperCase());
        holder.codeText.setText(sb);
        // The match is searched in the bare code, which is the prefix of the shown text, so the
        // highlight offsets still line up. Example: keyword "07" in "00700" colours characters 1
        // to 3 of "00700.HK".
        int codeIndex = indexOfIgnoreCase(keyword, stock.getCode());
        if (codeIndex != -1) {
            holder.codeText.setSpanColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), codeIndex, codeIndex + keyword.length());
        }
        holder.deleteIcon.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // The lambda captures the position current at bind time, and that value is passed to
        // onDeleteClick on tap.
        holder.deleteIcon.setOnClickListener(v -> onDeleteClick(position, v));
    }

    public void setShowDelete(boolean isShow) {
        showDelete = isShow;
    }

    /**
     * Receives the Stock whose delete icon was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(Stock stock);
    }

    /**
     * Looks up the name, code and delete views once, when the holder is created.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        public SpanTextView nameText;
        public SpanTextView codeText;
        public ImageView deleteIcon;

        public SearchViewHolder(View view) {
            super(view);
            nameText = (SpanTextView) view.findViewById(R.id.stock_name_tv);
            codeText = (SpanTextView) view.findViewById(R.id.stock_code_tv);
            deleteIcon = view.findViewById(R.id.iv_delete);
        }
    }

}
