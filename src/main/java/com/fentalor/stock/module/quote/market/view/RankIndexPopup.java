/*
 * A bubble popup lists six ranking metrics by their string resource ids and draws the selected one
 * in the accent color. showAsDropDown dims the activity and opens the popup below or above the
 * anchor, depending on the space left under it, then refreshes the list. Tapping an item records
 * it as selected, reports it through the callback and dismisses the popup, which restores full
 * brightness.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;

import java.util.ArrayList;

import bubble.ArrowDirection;

import app.util2.UIUtil;

public class RankIndexPopup extends BubbleListPopup<Integer> {

    private RankIndexAdapter adapter;
    private Context context;

    public RankIndexPopup(Context context, BubbleListPopup.ItemSelectCallback<Integer> callback) {
        super(context, callback);
        this.context = context;
        adapter = new RankIndexAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollBarSize(0);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    @Override
    public void dismiss() {
        // Restores the window alpha that showAsDropDown lowered to 0.6.
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1);
        super.dismiss();
    }

    @Override
    protected void initItemData(Context context) {
        // The order here fixes the position that is passed to the callback with each resource id.
        mData = new ArrayList<>();
        mData.add(R.string.stock_detail_mkt_cap);
        mData.add(R.string.stock_detail_amplitude);
        mData.add(R.string.optionalStockManager_pe_ratio);
        mData.add(R.string.stock_detail_pb);
        mData.add(R.string.stock_detail_div_yield);
        mData.add(R.string.stock_detail_vol_ratio);
    }

    /**
     * Starts at market cap and is kept across repeated shows of the same popup instance.
     */
    private int selectedTitleRes = R.string.stock_detail_mkt_cap;

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(100);
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(40);
    }

    @Override
    public void showAsDropDown(View anchor) {
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The space below is the screen height minus the navigation bar height minus the anchor's
        // bottom edge. A 2000px screen, a 120px bar and an anchor at 1500 with height 100 leave
        // 280px, and the popup opens below only if its full height fits in that.
        if ((UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight(BaseApplication.getCurrentActivity()) - location[1] - anchor.getHeight()) >= getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15), 0, Gravity.BOTTOM);
        } else {
            // When it opens above, the arrow points down on API levels above 23 and stays pointing
            // up on older ones.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > 23 ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15), 0, Gravity.TOP);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class RankIndexAdapter extends RecyclerView.Adapter<RankIndexPopup.ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public RankIndexPopup.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new RankIndexPopup.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RankIndexPopup.ViewHolder holder, int position) {
            // selectedTitleRes is an int, so comparing it with the Integer from mData unboxes and
            // compares values, not references.
            holder.nameText.setTextColor(ResUtils.getColor(context, selectedTitleRes == mData.get(position)
                    ? R.color.colorAccent : R.color.dark_default_text_color));

            holder.nameText.setText(ResUtils.getString(mData.get(position)));

            holder.itemView.setOnClickListener(view -> {
                selectedTitleRes = mData.get(position);
                if (mCallback != null) {
                    mCallback.onItemSelected(position, selectedTitleRes);
                }
                // Rebinds the rows so the new highlight is drawn before the popup closes.
                adapter.notifyDataSetChanged();
                dismiss();
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.notice_name_tv);
        }
    }
}
