/*
 * Shows the notice types under an anchor as a 120dp bubble with its arrow at top center, and marks
 * the chosen type in the accent color. The inner adapter draws the selected position given at
 * construction and replaces it when a row is clicked. The click also dismisses the popup and then
 * calls the callback. The base class starts with an empty list, so setData must fill it; setData
 * resizes the window and refreshes the adapter.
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
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import app.util2.UIUtil;
import bubble.ArrowDirection;

/**
 * Drop-down of the announcement types; the callback gets the picked position and its item.
 */
public class NoticeTypePopup extends BubbleListPopup<NoticeTypePopup.TypeItem> {

    /**
     * An index into mData; a value out of range leaves no row highlighted.
     */
    private int selectedPosition;
    /**
     * Field initializers run after the base constructor, so this adapter is attached in the
     * constructor body and not by the base hooks.
     */
    private final TypeAdapter typeAdapter = new TypeAdapter();

    public NoticeTypePopup(Context context, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
        mRecyclerView.setAdapter(typeAdapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
    }

    @Override
    protected int getItemWidth(Context context) {
        // Also called from the base constructor, before this class's fields exist, so it must not
        // use them.
        return UIUtil.dpToPx(120.0f);
    }

    @Override
    public void setData(List<TypeItem> data) {
        super.setData(data);
        // The width is set again next to the height that the base setData recomputed.
        setWidth(getItemWidth(mRecyclerView.getContext()) + mBubbleLayout.getShadowSize() * 2);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        int width = getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2;
        // Centers the bubble under the anchor: an anchor 300px wide and a popup 368px wide give an
        // x offset of (300 − 368) / 2 = −34.
        super.showAsDropDown(anchor, (anchor.getWidth() - width) / 2, 0);
    }

    public static class TypeItem {
        private final int id;
        private final String name;

        public TypeItem(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeHolder> {

        @Override
        public int getItemCount() {
            // Null data gives no rows.
            return mData == null ? 0 : mData.size();
        }

        @NonNull
        @Override
        public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new TypeHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
            TypeItem item = mData.get(position);
            holder.nameText.setText(item.getName());
            // Only the row at selectedPosition gets the accent color; every other row uses the
            // default text color.
            holder.nameText.setTextColor(ResUtils.getColor(position == selectedPosition
                    ? R.color.colorAccent : R.color.dark_default_text_color));
            holder.itemView.setOnClickListener(v -> {
                // position was captured at bind time; notifyDataSetChanged rebinds every row, so
                // each captured position stays current.
                selectedPosition = position;
                notifyDataSetChanged();
                // Dismissed before the callback, so the callback runs with the window already
                // closed and any dimming already undone.
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, item);
                }
            });
        }

        class TypeHolder extends RecyclerView.ViewHolder {
            final TextView nameText;

            TypeHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.notice_name_tv);
            }
        }
    }
}
