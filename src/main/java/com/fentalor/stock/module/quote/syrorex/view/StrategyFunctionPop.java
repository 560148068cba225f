/*
 * Bubble popup listing three actions (modify index, rename, delete) as string resources, with a
 * fixed 70 dp width and a height taken from getRealHeight. Showing it dims the activity to 0.6 and
 * dismissing restores 1.0. showAsDropDown puts the bubble below the anchor when the space under it
 * fits the popup height and above it otherwise. A tap on a row reports its position to the
 * callback with a null item, then dismisses the popup.
 */
package com.fentalor.stock.module.quote.syrorex.view;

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

public class StrategyFunctionPop extends BubbleListPopup<Integer> {


    private RankIndexAdapter rankAdapter;
    private Context context;


    public StrategyFunctionPop(Context context, ItemSelectCallback callback) {
        super(context, callback);
        this.context = context;
        rankAdapter = new RankIndexAdapter();
        mRecyclerView.setAdapter(rankAdapter);
        mRecyclerView.setScrollBarSize(0);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    @Override
    public void dismiss() {
        // Casts the content view's context to Activity, so the popup has to be built with an
        // Activity context.
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        // Item size in pixels, converted from dp with UIUtil.
        return UIUtil.dpToPx(40.0f);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(70.0f);
    }

    @Override
    protected void initItemData(Context context) {
        // Positions in this list are what the callback receives: 0 modify index, 1 rename, 2
        // delete.
        mData = new ArrayList<>();
        mData.add(R.string.modify_index);
        mData.add(R.string.rename);
        mData.add(R.string.delete);
    }

    @Override
    public void showAsDropDown(View anchor) {
        //设置暗色
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);

        int[] location = new int[2];
        //获取当前view 在屏幕中的位置
        anchor.getLocationOnScreen(location);

        // Space between the anchor's bottom edge and the navigation bar. For example, 2000 - 100 -
        // 1500 - 120 = 280 px, so with a popup height of 360 px the bubble goes above the anchor.
        int bottomHeight = UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight(BaseApplication.getCurrentActivity()) - location[1]
                - anchor.getHeight();
        if (bottomHeight >= getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // Both branches shift the bubble 15 dp to the left of the anchor.
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15.0f), 0, Gravity.BOTTOM);
        } else {
            // When shown above the anchor, the arrow points down on API levels after M and stays
            // at the top on M and older.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15.0f), 0, Gravity.TOP);
        }
        // Rebinds the rows each time the popup is shown.
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    public class RankIndexAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_strategy_pop, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.nameText.setText(ResUtils.getString(mData.get(position)));
            holder.itemView.setOnClickListener(view -> {
                if (mCallback != null) {
                    // The callback receives the row position and null as the item.
                    mCallback.onItemSelected(position, null);
                }
                rankAdapter.notifyDataSetChanged();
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
