/*
 * Binds share split or merge records into rows showing an announcement date, an effective date and
 * a description. The layout depends on the market string set through setMarket. For "us" the
 * announcement column is hidden and the effective date moves to the start.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;

/**
 * 拆合股 数据
 */
public class SplitJoinAdapter extends BaseProfileAdapter<SplitJoinAdapter.SplitJoinViewHolder, ProfileDetailResponse.SplitShareBean> {
    /**
     * Null until setMarket is called, and null is treated as a non-"us" market.
     */
    private String market;

    public SplitJoinAdapter(Context context, int countSize) {
        super(context, countSize);
    }

    @Override
    protected void onBindView(SplitJoinViewHolder holder, int position) {
        ProfileDetailResponse.SplitShareBean item = mDataList.get(position);
        // TextUtils.equals is null-safe and case-sensitive, so only the exact string "us" hides
        // the column. "US" or null keep it visible.
        holder.announcementDayView.setVisibility(TextUtils.equals("us", market) ? View.GONE : View.VISIBLE);
        // Visibility and gravity are both set on every bind, so recycled holders never keep
        // another market's layout.
        holder.effectiveDateView.setGravity(TextUtils.equals("us", market) ? Gravity.START : Gravity.END);
        holder.announcementDayView.setText(item.getDirDeciPublDate());
        holder.effectiveDateView.setText(item.getEffectDate());
        holder.descriptionView.setText(item.getStatements());
    }

    /**
     * No refresh is triggered here, so the new market applies only when rows are next bound.
     */
    public void setMarket(String market) {
        this.market = market;
    }

    @Override
    protected SplitJoinViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_join, parent, false);
        return new SplitJoinViewHolder(inflate);
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class SplitJoinViewHolder extends RecyclerView.ViewHolder {
        private TextView announcementDayView;
        private TextView effectiveDateView;
        private TextView descriptionView;

        public SplitJoinViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            announcementDayView = itemView.findViewById(R.id.tv_announcement_day);
            effectiveDateView = itemView.findViewById(R.id.tv_effective_date);
            descriptionView = itemView.findViewById(R.id.tv_program_description);

        }
    }
}
