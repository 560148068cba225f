/*
 * Shows CodeNameDetailItem entries in a bubble popup with a top-centre arrow, one row per item as
 * its code and count, with the selected item in a highlight colour. Clicking a different item
 * moves the highlight, stores it as selected, dismisses the popup and reports the item through the
 * callback. Clicking the selected row just dismisses. Rows read the item list, recycler view and
 * callback held by BubbleListPopup.
 */
package app.quote.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;

import java.util.Locale;

import app.util2.UIUtil;
import bubble.ArrowDirection;

public class MonitorBubble extends BubbleListPopup<CodeNameDetailItem> {

    private CodeNameDetailItem selected;

    private BubbleAdapter adapter;

    public MonitorBubble(Context context, @NonNull CodeNameDetailItem selected, ItemSelectCallback<CodeNameDetailItem> callback) {
        super(context, callback);
        this.selected = selected;
        adapter = new BubbleAdapter();
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        mBubbleLayout.setArrowHeight(UIUtil.dpToPx(5f));
    }

    @Override
    protected void initItemData(Context context) {
        super.initItemData(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The content view's context is cast to Activity, so the popup must be created from an
        // Activity. The window behind it is dimmed to 0.6 before showing.
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
        super.showAsDropDown(anchor, 0, 0);
    }


    class BubbleAdapter extends RecyclerView.Adapter<BubbleAdapter.BubbleHolder> {


        @Override
        public void onBindViewHolder(@NonNull BubbleHolder holder, int position) {
            // The old tag marks the highlighted row so that a later click can find it with
            // findViewWithTag. Rebinding resets the tag from the selected field, so recycled views
            // carry no stale mark.
            if (mData.get(position).equals(selected)) {
                holder.label.setTag("old");
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.w5));
            } else {
                holder.label.setTag(null);
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.w7));
            }
            // Renders as code and count, for example 00700 (3).
            holder.label.setText(String.format(Locale.ENGLISH, "%s (%d)", mData.get(position).getCode(), mData.get(position).getCount()));
            holder.label.setOnClickListener(v -> {
                if (mData.get(position).equals(selected)) {
                    dismiss();
                    return;
                }
                // Only attached views are searched. A highlighted row scrolled out of view is not
                // found here; it gets its colour from the equality check when it is rebound.
                TextView oldTv = mRecyclerView.findViewWithTag("old");
                if (null != oldTv) {
                    oldTv.setTag(null);
                    oldTv.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.w7));
                }
                holder.label.setTag("old");
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.w5));
                // selected is updated before dismiss and the callback, so any later bind already
                // sees the new choice. position is the one captured at bind time.
                selected = mData.get(position);
                dismiss();
                if (null != mCallback) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public BubbleAdapter.BubbleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code with no layout file, so the holder uses the
            // view itself as the label.
            TextView tv = new TextView(parent.getContext());
            tv.setTextColor(ResUtils.getColor(R.color.w7));
            tv.getPaint().setTextSize(parent.getContext().getResources().getDimension(R.dimen.pk));
            tv.setPadding(UIUtil.dpToPx(20f), UIUtil.dpToPx(10f), UIUtil.dpToPx(20f), UIUtil.dpToPx(10f));
            tv.setGravity(Gravity.CENTER);
            return new BubbleHolder(tv);
        }

        class BubbleHolder extends RecyclerView.ViewHolder {

            private TextView label;

            BubbleHolder(@NonNull TextView itemView) {
                super(itemView);
                label = itemView;
            }
        }
    }
}
