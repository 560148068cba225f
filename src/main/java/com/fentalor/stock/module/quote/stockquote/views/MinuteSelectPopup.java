/*
 * A bubble popup that lists minute-interval labels, loaded from either the crypto or the stock
 * string array. MinuteAdapter draws each label. It marks a row selected when its text matches
 * selectedValue (ignoring case) or its position equals selectedIndex. A click refreshes the rows,
 * dismisses the popup, and then passes position and label to the callback from BubbleListPopup.
 * showAsDropDown places the bubble under the anchor using fixed dp offsets.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;

import java.util.Arrays;

import bubble.ArrowDirection;
import app.util2.UIUtil;

public class MinuteSelectPopup extends BubbleListPopup<String> {

    protected MinuteAdapter adapter;
    /**
     * Compared case-insensitively with each label when rows are bound.
     */
    private String selectedValue = "";

    /**
     * -1 matches no position, so index-based selection is off until setSelectedIndex is called.
     */
    private int selectedIndex = -1;


    /**
     * Does not refresh the list; the new index shows up the next time rows are bound.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Returns the label at that position; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public String getItemPosition(int position) {
        return mData.get(position);
    }


    public MinuteSelectPopup(Context context) {
        this(context, false);
    }

    public MinuteSelectPopup(Context context, boolean isCrypto) {
        super(context);

        if (isCrypto) {
            // Arrays.asList returns a fixed-size list backed by the resource array.
            mData = Arrays.asList(context.getResources().getStringArray(R.array.charts_crypto_minute));
        } else {
            mData = Arrays.asList(context.getResources().getStringArray(R.array.charts_stock_minute));
        }


        // Created after mData is filled, so getItemCount sees the loaded labels from the first
        // layout.
        adapter = new MinuteAdapter();
        mRecyclerView.setAdapter(adapter);

        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        mBubbleLayout.setArrowPosition(UIUtil.dpToPx(5.0f));


        // Replaces the decoration at index 0 with a divider in klineDividerColor, with
        // divider_margin on both sides.
        mRecyclerView.removeItemDecorationAt(0);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.klineDividerColor).sizeResId(R.dimen.divider_height).marginResId(R.dimen.divider_margin, R.dimen.divider_margin).build());
    }

    /**
     * Row layout inflated for every label; it must contain kline_mini_number, which
     * MinuteViewHolder looks up.
     */
    protected int getItemLayoutId() {
        return R.layout.item_kline_mini;
    }

    @Override
    protected void initItemData(Context context) {
        super.initItemData(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The x offset is (anchor width − 80dp) / 2 − 10dp. At density 2 with a 200px anchor this
        // is (200 − 160) / 2 − 20 = 0. The y offset of −10dp pulls the bubble 10dp up over the
        // anchor.
        super.showAsDropDown(anchor,
                (anchor.getWidth() - UIUtil.dpToPx(80.0f)) / 2 - UIUtil.dpToPx(10.0f),
                -UIUtil.dpToPx(10.0f));
    }

    class MinuteAdapter extends RecyclerView.Adapter<MinuteAdapter.MinuteViewHolder> {
        @NonNull
        @Override
        public MinuteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayoutId(), parent, false);
            return new MinuteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MinuteViewHolder holder, final int position) {
            final String itemData = mData.get(position);
            // Either condition alone marks the row selected.
            if (itemData.equalsIgnoreCase(selectedValue) // 这个名称是一样的
                    || selectedIndex == position
            ) {
                holder.textView.setSelected(true);
            } else {
                holder.textView.setSelected(false);
            }
            holder.textView.setText(itemData);
            // The listener captures the position and label at bind time.
            holder.textView.setOnClickListener(view -> {
                onItemClick(position, itemData, view);
            });
        }

        private void onItemClick(int position, String data, View view) {
            // The order is refresh, then dismiss, then callback; the callback runs with the popup
            // already dismissed and does not change selectedIndex here.
            adapter.notifyDataSetChanged();
            dismiss();
            if (mCallback != null) {
                mCallback.onItemSelected(position, data);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class MinuteViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;

            public MinuteViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.kline_mini_number);
            }
        }

    }
}
