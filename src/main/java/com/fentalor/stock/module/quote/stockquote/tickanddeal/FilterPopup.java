/*
 * Drop-down bubble popup that lists string filter options and highlights the chosen one. Choosing
 * a row stores it as the selection, reports it through the base callback, redraws the list and
 * closes the popup. Showing the popup dims the host Activity to 0.6 alpha and dismissing restores
 * 1.0, so the popup must be built with an Activity context. It opens below the anchor when the
 * space under it fits the popup's height, and above otherwise.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal;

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

import java.util.List;

import app.util2.UIUtil;

import bubble.ArrowDirection;

public class FilterPopup extends BubbleListPopup<String> {
    private Context context;
    /**
     * Compared with equals against each row's text. Every row equal to it gets the accent colour,
     * duplicates included.
     */
    private String selectedItem = ResUtils.getString(R.string.all_type);
    private FilterAdapter filterAdapter;

    public FilterPopup(Context context, List<String> data, BubbleListPopup.ItemSelectCallback<String> callback) {
        super(context, callback);
        this.context = context;
        // getItemCount reads mData, so it is set before the adapter is attached.
        mData = data;
        filterAdapter = new FilterAdapter();
        mRecyclerView.setAdapter(filterAdapter);
        mRecyclerView.setScrollBarSize(0);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.notice_name_tv);
        }
    }

    @Override
    public void dismiss() {
        // The cast holds only when the content view's context is an Activity; otherwise it throws
        // ClassCastException.
        Activity activity = (Activity) getContentView().getContext();
        UIUtil.setDimAlpha(activity, 1.0f);
        super.dismiss();
    }

    public class FilterAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice_pop, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            viewHolder.nameText.setTextColor(ResUtils.getColor(context, selectedItem.equals(mData.get(position)) ? R.color.colorAccent : R.color.dark_default_text_color));
            viewHolder.nameText.setText(mData.get(position));
            // The position is captured at bind time. The full refresh rebinds every row, so the old
            // highlight clears. The callback fires before dismiss.
            viewHolder.itemView.setOnClickListener(v -> {
                selectedItem = mData.get(position);
                if (mCallback != null) {
                    mCallback.onItemSelected(position, selectedItem);
                }
                notifyDataSetChanged();
                dismiss();
            });
        }
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(40.0f);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(100.0f);
    }

    /**
     * Only stores the value. Rows recolour on the next full refresh, which showAsDropDown performs
     * each time the popup opens.
     */
    public void setSelectedItem(String item) {
        this.selectedItem = item;
    }

    @Override
    public void showAsDropDown(View view) {
        Activity activity = (Activity) getContentView().getContext();
        UIUtil.setDimAlpha(activity, 0.6f);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Space below is the screen height minus the navigation bar minus the anchor's bottom
        // edge. Example: a 2000 px screen, a 100 px bar, and an anchor at top 1500 with height 100
        // leave 300 px. A 400 px popup then opens above the anchor, shifted 15dp left.
        int realHeight = UIUtil.getScreenHeight(view.getContext()) - UIUtil.getNavigationBarHeight(BaseApplication.getCurrentActivity());
        if (realHeight - location[1] - view.getHeight() >= getRealHeight(view.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        } else {
            // The arrow points down toward the anchor only above API 23; older versions keep the
            // top arrow.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > 23 ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(view, -UIUtil.dpToPx(15.0f), 0, Gravity.TOP);
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

}
