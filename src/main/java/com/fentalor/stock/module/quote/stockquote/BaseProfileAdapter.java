/*
 * Adapter base that caps the visible rows at collapsedCount (3) while displayMode is 1 and shows
 * the whole list in any other mode.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;

public abstract  class  BaseProfileAdapter <VH extends RecyclerView.ViewHolder, T>extends SimpleRecyclerAdapter<VH, T> {

    public BaseProfileAdapter(Context context) {
        super(context);
    }
    /**
     * 1 means collapsed; setting it does not notify the adapter by itself.
     */
    private int displayMode = 1;
    private int collapsedCount = 3;
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Final so subclasses cannot bypass the cap. With 5 items, mode 1 gives 3 and other modes give
     * 5; with 2 items super's count applies in either mode.
     */
    @Override
    public final int getItemCount() {
        // 折叠模式下最多显示 collapsedCount 条
        if (mDataList != null && mDataList.size() > collapsedCount){
            if (displayMode==1){
                return collapsedCount;
            }

            return mDataList.size();
        }else {
            return super.getItemCount();
        }
    }
}
