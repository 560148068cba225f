/*
 * A bubble-shaped popup list for picking one OptionLimitItem. The constructor wires this class's
 * adapter into the base RecyclerView, swaps an existing divider for one with 2dp margins, and
 * keeps the current selection so the adapter can highlight it. showAsDropDown opens the popup
 * below the anchor when the screen has room, and above it otherwise. Tapping a row stores the new
 * selection, redraws the rows, dismisses the popup and reports the position and item to the base
 * class's callback.
 */
package com.fentalor.stock.module.option;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bubble.ArrowDirection;
import app.util2.UIUtil;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DetectorResult extends BubbleListPopup<DetectorResult.OptionLimitItem> {
    /**
     * Matched by reference (==) against the items in mData, so a row is highlighted only when the
     * caller passes the same instance that is in the list.
     */
    private OptionLimitItem selectedItem;

    public DetectorResult(@NonNull Context context,List<OptionLimitItem> mData,OptionLimitItem mSelectedItem) {
        super(context);
        // Field initializers run after super(context) returns and before this body, so adapter is
        // already built here even though it is declared further down.
        mRecyclerView.setAdapter(adapter);
        // The divider is replaced only when the base class already added a decoration; with none
        // present, no divider is added.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .colorResId(R.color.dividerColor)
                    .sizeResId(R.dimen.divider_height)
                    .margin(UIUtil.dpToPx(2.0F),UIUtil.dpToPx(2.0F))
                    .build());
        }
        // Starting arrow only; showAsDropDown replaces it with TOP_CENTER or BOTTOM_CENTER before
        // showing.
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dpToPx(24.0F));
        selectedItem = mSelectedItem;
        // Assigned directly rather than through setData, so no notifyDataSetChanged runs; the
        // adapter reads mData when the list first lays out.
        this.mData = mData;
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(25.0F);
    }

    @Override
    protected int getItemWidth(Context context) {
        // Also used by showAsDropDown as the popup's content width when centering it on the
        // anchor.
        return UIUtil.dpToPx(40.0F);
    }

    @Override
    public void setData(List<OptionLimitItem> data) {
        super.setData(data);
        adapter.notifyDataSetChanged();
    }

    private OptionLimitAdapter adapter = new OptionLimitAdapter();

    @Override
    public void showAsDropDown(View anchor) {
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        // Usable height is the screen height minus the navigation bar; the anchor's context is
        // cast to Activity, so it must be one.
        int height = UIUtil.getScreenHeight(anchor.getContext())-UIUtil.getNavigationBarHeight(((Activity) anchor.getContext()));
        // 下方空间足够时展示在锚点下方（箭头在顶部），否则展示在锚点上方（箭头在底部）
        if (height - anchor.getHeight() - xy[1] > getRealHeight(anchor.getContext())) {
            // Horizontal offset centers the popup: with a 100px anchor, 80px item width and 5px
            // shadow, the offset is (100 - 90) / 2 = 5.
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor,
                    (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2,
                    UIUtil.dpToPx(2.0F) );
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Uses the screen coordinates from getLocationOnScreen: x is centered the same way,
            // and y is the anchor top minus a 2dp gap minus the popup's full height.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    xy[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2,
                    xy[1] - UIUtil.dpToPx(2.0F)  - (getRealHeight(anchor.getContext()) ) );
        }
    }
    public static class OptionLimitItem{
        public int  value;
        public String  label;
        public int type;
        public OptionLimitItem(int value,String label ,int type){
            this.value = value;
            this.label = label;
            this.type = type;
        }

    }

    /**
     * Inner (non-static) class, so it reads mData, selectedItem and mCallback from the enclosing
     * popup.
     */
    class OptionLimitAdapter extends RecyclerView.Adapter<OptionLimitAdapter.OptionLimitViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public OptionLimitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_limit, parent, false);
            return new OptionLimitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionLimitViewHolder holder, int position) {
            holder.textView.setSelected(selectedItem == mData.get(position));
            holder.textView.setTextColor(ResUtils.getColor( selectedItem == mData.get(position)?R.color.colorPrimary:R.color.dark_default_text_color));
            holder.textView.setText(String.valueOf(mData.get(position).label));
            // The listener captures the position at bind time; notifyDataSetChanged rebinds every
            // row, so the listeners are renewed after each change.
            holder.textView.setOnClickListener(v -> {
                selectedItem = mData.get(position);
                adapter.notifyDataSetChanged();
                // The selection is stored and the rows redrawn before dismissal, then the callback
                // receives the tapped position and item.
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position,mData.get(position));
                }
            });
        }

        class OptionLimitViewHolder extends RecyclerView.ViewHolder {
            TextView textView;


            public OptionLimitViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.option_limit);
            }
        }
    }

}
