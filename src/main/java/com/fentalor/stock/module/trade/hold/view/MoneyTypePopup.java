/*
 * A bubble-shaped drop-down that lists currency choices and marks the current one. The choices
 * come from feature flags in the shared feature strategy. showWithSelection stores the selected
 * value and opens the list. The list opens below the anchor when it fits and above it otherwise,
 * and the window is dimmed while it is open. Tapping a row passes the item to the callback only if
 * it differs from the current selection, then closes the popup, which restores the window
 * brightness.
 */
package com.fentalor.stock.module.trade.hold.view;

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
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;

import bubble.ArrowDirection;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.trade.MoneyType;

import app.util2.UIUtil;

public class MoneyTypePopup extends BubbleListPopup<MoneyType> {

    private Context context;
    private AccountTypeAdapter adapter;
    private String selectedCode;

    /**
     * Builds mData first so the adapter created next has items to show, then sets the popup's size
     * from the item height and width overrides.
     */
    public MoneyTypePopup(Context context, ItemSelectCallback<MoneyType> callback) {
        super(context, callback);
        this.context = context;
        initItemData(context);
        adapter = new AccountTypeAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollBarSize(0);
        // This arrow direction is only a starting value; showAsDropDown replaces it each time the
        // popup opens.
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_RIGHT);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    /**
     * Undoes the 0.6 dim applied in showAsDropDown. The cast requires the popup's content view to
     * carry an Activity context.
     */
    @Override
    public void dismiss() {
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0F);
        super.dismiss();
    }


    public class AccountTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // selectedCode is compared with the item's display name, not its currency code. It
            // must be set through showWithSelection before rows bind, because equals is called on
            // it.
            holder.nameText.setTextColor(ResUtils.getColor(context,
                    selectedCode.equals(mData.get(position).getName()) ? R.color.colorPrimary : R.color.dark_second_text_color));
            holder.nameText.setText(mData.get(position).getName());
            holder.itemView.setOnClickListener(v -> {
                // Tapping the row that is already selected only closes the popup without calling
                // the callback.
                if (mCallback != null && !selectedCode.equals(mData.get(position).getName())) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
                adapter.notifyDataSetChanged();
                dismiss();
            });
        }
    }


    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(40.0F);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(100.0F);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.notice_name_tv);
        }
    }


    /**
     * Items are added in the order HKD, USD, CNY. USD appears if either US trading or option
     * account opening is supported. If no flag is supported, the list is empty.
     */
    @Override
    protected void initItemData(Context context) {
        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
        mData = new ArrayList<>();
        if (featureStrategy.supportsFeature(FeatureType.TRADE_ACCOUNT_HK)) {
            mData.add(new MoneyType(ResUtils.getString(R.string.hk_dollar), "HKD"));
        }
        if (featureStrategy.supportsFeature(FeatureType.TRADE_ACCOUNT_US)
                || featureStrategy.supportsFeature(FeatureType.OPTION_ACCOUNT_OPEN)) {
            mData.add(new MoneyType(ResUtils.getString(R.string.us_dollar), "USD"));
        }
        if (featureStrategy.supportsFeature(FeatureType.TRADE_ACCOUNT_CN)) {
            mData.add(new MoneyType(ResUtils.getString(R.string.chinese_yuan), "CNY"));
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6F);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // show below the anchor if the remaining space fits the list, otherwise above it
        if (UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) getContentView().getContext()) - location[1] - anchor.getHeight() >= getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15.0F), 0, Gravity.BOTTOM);
        } else {
            // Above API level M the arrow points down toward the anchor. On M and lower it stays
            // TOP_CENTER even though the list is shown above.
            mBubbleLayout.setArrowDirection(
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dpToPx(15.0F), 0, Gravity.TOP);
        }
        // Rebinds the rows so the highlight reflects the selection just stored by
        // showWithSelection.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return mData.size();
    }

    public void showWithSelection(View anchor, String selectedCode) {
        this.selectedCode = selectedCode;
        showAsDropDown(anchor);
    }

}
