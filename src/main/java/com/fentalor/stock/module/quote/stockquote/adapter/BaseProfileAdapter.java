/*
 * Wraps a simple recycler adapter so a long list can be shown collapsed to a few rows or expanded
 * in full. Subclasses only supply views and binding, and the collapse state held in businessNumber
 * decides how many rows the list reports.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;

import java.util.List;

public abstract class BaseProfileAdapter<VH extends RecyclerView.ViewHolder, T> extends SimpleRecyclerAdapter<VH, T> {
    private int limitCount = 3;
    private int businessNumber = 1;

    public BaseProfileAdapter(Context mContext) {
        super(mContext);
    }

    public BaseProfileAdapter(Context context, int limit) {
        super(context);
        // A zero or negative limit is ignored, keeping the default of three collapsed rows.
        if (limit > 0) {
            this.limitCount = limit;
        }
    }

    public int getBusinessNumber() {
        return businessNumber;
    }

    // When collapsed (businessNumber == 1) at most limitCount items are shown
    @Override
    public final int getItemCount() {
        // For example, with limitCount 3 and seven items the count is 3 while businessNumber is 1
        // and 7 for any other value. A null list, or one of three items or fewer, falls through to
        // the parent's count. The method is final, so every subclass shows the same collapse rule.
        return (mDataList == null || mDataList.size() <= limitCount) ? super.getItemCount() : businessNumber == 1 ? limitCount : mDataList.size();
    }

    public void setBusinessNumber(int businessNumber) {
        this.businessNumber = businessNumber;
    }
}
