/*
 * Shows a bubble-shaped dropdown that lists four financial-report quarters and reports which one
 * is tapped. initItemData fills mData with QuarterItem entries, each holding a quarter number as a
 * string and a label from string resources. QuarterAdapter renders mData and highlights the row at
 * selectedIndex. Callers set the starting row through the three-argument constructor or later
 * through selectQuarter. A tap moves the highlight, fires the callback with the position and item,
 * and then dismisses the popup. showAsDropDown places the bubble below or above the anchor,
 * depending on the free space under it.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import bubble.ArrowDirection;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.UIUtil;

public class FinancialQuarterPopup extends BubbleListPopup<FinancialQuarterPopup.QuarterItem> {
    private QuarterAdapter adapter = new QuarterAdapter();

    /**
     * selectedIndex is the highlighted position in mData. selectedValue only stores the index
     * argument last passed to selectQuarter and is what getSelectedValue returns, so the two
     * values can differ.
     */
    private int selectedValue, selectedIndex;

    public int getSelectedValue() {
        return selectedValue;
    }

    public FinancialQuarterPopup(Context context) {
        super(context);
        // The adapter field is already set here, because field initializers run right after the
        // super constructor returns. The arrow starts on top, 60dp along the edge, and
        // showAsDropDown may flip it to the bottom.
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dpToPx(60f));
        mBubbleLayout.setArrowHeight(UIUtil.dpToPx(4f));
        mBubbleLayout.setArrowWidth(UIUtil.dpToPx(5f));
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(47f);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(90f);
    }

    /**
     * Moves the highlight to the first item whose value equals quarter and stores index in
     * selectedValue. It refreshes the list only if one of the two changed. For example, with
     * selectedIndex 0 and quarter "1", the match at position 2 moves the highlight to 2. A quarter
     * that matches nothing, or matches the row already selected, leaves selectedIndex unchanged.
     */
    public void selectQuarter(String quarter, int index) {
        boolean change = false;
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(mData.get(i).value, quarter) && selectedIndex != i) {
                selectedIndex = i;
                change = true;
                break;
            }
        }
        if (selectedValue != index) {
            selectedValue = index;
            change = true;
        }
        if (change) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the one-argument constructor first and then overrides the starting highlight, so index
     * is a position in mData (0 is the "4" item), not a quarter number.
     */
    public FinancialQuarterPopup(Context context, int index, ItemSelectCallback<QuarterItem> callback) {
        this(context);

        selectedIndex = index;
        mCallback = callback;
    }

    @Override
    protected void initItemData(Context context) {
        // Items are added in the order 4, 2, 1, 3. Positions in this order are what selectedIndex
        // and the callback's position refer to.
        mData = new ArrayList<>();
        mData.add(new QuarterItem("4", context.getString(R.string.financial_report_quarter_4)));
        mData.add(new QuarterItem("2", context.getString(R.string.financial_report_quarter_2)));
        mData.add(new QuarterItem("1", context.getString(R.string.financial_report_quarter_1)));
        mData.add(new QuarterItem("3", context.getString(R.string.financial_report_quarter_3)));
    }

    @Override
    public void setData(List<QuarterItem> list) {
        // The adapter reads mData directly, so it is refreshed after the base class swaps the
        // list. selectedIndex is kept as is, so if it lies past the end of a shorter list, no row
        // is highlighted.
        super.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mIsAlphaBack) {
            UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Free space below the anchor is the screen height minus the navigation bar, the anchor
        // height and the anchor's top y. For example, a 2000px screen with a 100px bar and a 100px
        // anchor at y 1500 leaves 300px. A popup 400px tall then opens above with a bottom arrow.
        if (UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
            // The popup's left edge sits one item width left of the anchor's right edge, shifted
            // 6dp right. Its top overlaps the anchor's bottom by 2dp.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - getItemWidth(anchor.getContext()) + UIUtil.dpToPx(6f), location[1] + anchor.getHeight() - UIUtil.dpToPx(2f));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            // Same x as the below case, with the popup ending 4dp above the anchor's top.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - getItemWidth(anchor.getContext()) + UIUtil.dpToPx(6f), location[1] - getRealHeight(anchor.getContext()) - UIUtil.dpToPx(4f));
        }
    }

    public static class QuarterItem {
        String value, label;

        public QuarterItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    class QuarterAdapter extends RecyclerView.Adapter<QuarterAdapter.QuarterViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public QuarterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quarter_pop, parent, false);
            return new QuarterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull QuarterViewHolder holder, final int position) {
            if (position == selectedIndex) {
                holder.label.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            } else {
                holder.label.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            }
            holder.label.setText(mData.get(position).getLabel());
            // position is captured at bind time. The highlight moves and the callback runs before
            // the popup is dismissed.
            holder.itemView.setOnClickListener(v -> {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
                dismiss();
            });
        }

        class QuarterViewHolder extends RecyclerView.ViewHolder {
            TextView label;

            public QuarterViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.quarter_name_tv);
            }
        }
    }
}
