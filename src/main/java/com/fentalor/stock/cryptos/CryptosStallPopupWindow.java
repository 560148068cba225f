/*
 * Shows a bubble-shaped popup list of quick quantity choices and tracks which value is selected.
 * The constructor attaches the inner adapter to the base class's RecyclerView. The adapter reads
 * the shared mData list and the mSelectValue field to draw and highlight each cell. A tap stores
 * the new value, redraws, closes the popup and then reports position and value to the callback,
 * while showAsDropDown decides from the space under the anchor whether the bubble opens below or
 * above it.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Arrays;
import java.util.List;

import bubble.ArrowDirection;
import app.util2.UIUtil;

//加减仓买卖快捷 选择 窗口
public class CryptosStallPopupWindow extends BubbleListPopup<Integer> {
    /**
     * Value whose cell is drawn selected; it is compared with each list entry when binding, so a
     * value not in mData highlights no cell.
     */
    private int mSelectValue;

    private final BuySellNumberAdapter mAdapter = new BuySellNumberAdapter();

    /**
     * @param selectValue 当前选中的值
     */
    public CryptosStallPopupWindow(Context context, int selectValue) {
        super(context);
        mRecyclerView.setAdapter(mAdapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        mBubbleLayout.setArrowHeight(UIUtil.dpToPx(5));
        mSelectValue = selectValue;
    }

    private boolean isHkLevel1Quote(QuoteInfo quoteInfo) {
        return QuoteUtil.isHkMarket(quoteInfo) && SingleManager.getUserInfo().getHKQuotePermission() == 2;
    }

    public void initGrades(QuoteInfo quoteInfo) {
        setSelectValue(10);
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(48);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(64);
    }

    public int getSelectValue() {
        return mSelectValue;
    }

    @Override
    protected void initItemData(Context context) {
        // Supplies the default choices 1 and 5; Arrays.asList gives a fixed-size list, so calling
        // add or remove on mData would throw.
        mData = Arrays.asList(1, 5);
    }

    @Override
    public void setData(List<Integer> data) {
        super.setData(data);
        // Refreshes the inner adapter so the cells match the list just stored by super.setData.
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectValue(int selectValue) {
        mSelectValue = selectValue;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Dimming casts the content view's context to Activity, so with mIsAlphaBack set the popup
        // must be built from an Activity context.
        if (mIsAlphaBack) {
            Activity activity = ((Activity) getContentView().getContext());
            UIUtil.setDimAlpha(activity, 0.8f);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Space below is screen height minus navigation bar, anchor height and anchor top, e.g.
        // 2000 - 100 - 120 - 1500 = 280px, so it opens below only if the popup is shorter than
        // 280px; the anchor's context must be an Activity for the cast.
        if (UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            // anchor 下面空间足够，显示在下面
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // The x offset centres the bubble (item width plus a shadow on each side) over the
            // anchor: a 200px anchor, 192px item and 10px shadow give (200 - 212) / 2 = -6px.
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, UIUtil.dpToPx(2));
        } else {
            //显示在上面
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // showAtLocation takes screen coordinates, so x adds the anchor's left edge to the
            // same centring offset and y puts the bubble's bottom 5dp above the anchor's top.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, location[1] - UIUtil.dpToPx(5) - getRealHeight(anchor.getContext()));
        }
    }

    class BuySellNumberAdapter extends RecyclerView.Adapter<BuySellNumberAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_pop, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mNumberName.setSelected(mSelectValue == mData.get(position));
            holder.mNumberName.setText(String.valueOf(mData.get(position)));
            holder.mNumberName.setOnClickListener(v -> {
                mSelectValue = mData.get(position);
                // Redraws every cell so the old highlight clears; the callback runs last, after
                // dismiss.
                mAdapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mNumberName;

            public ViewHolder(View itemView) {
                super(itemView);
                mNumberName = itemView.findViewById(R.id.buysell_number_tv);
            }
        }
    }

    /**
     * Adds the callback that receives each tapped position and value.
     */
    public CryptosStallPopupWindow(Context context, int selectValue, ItemSelectCallback<Integer> callback) {
        this(context, selectValue);
        this.mCallback = callback;
    }
}
