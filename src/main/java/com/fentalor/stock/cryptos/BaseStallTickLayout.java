/*
 * Adds an order-book list to the tick layout. initAttrs first runs the superclass setup, then
 * finds the stall RecyclerView and gives it a vertical LinearLayoutManager and the adapter from
 * the overridable getStallAdapter.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import java.util.List;

/**
 * 买卖档+明细：在明细之外加一个买卖档列表
 */
public abstract class BaseStallTickLayout extends BaseTickLayout {
    protected RecyclerView mStallRecyclerView;
    protected FiveStallAdapter mStallAdapter;
    protected List<FiveStallBean> mFiveStallList;

    public BaseStallTickLayout(Context context) {
        // The shorter constructors pass null attributes and style 0 down the chain.
        this(context, null);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        // findViewById returns null when no view has this id, and the next line would then throw,
        // so the layout in use must contain it.
        mStallRecyclerView = findViewById(R.id.fivestall_recycler_view);
        mStallRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mStallAdapter = getStallAdapter(context);
        mStallRecyclerView.setAdapter(mStallAdapter);
    }

    protected FiveStallAdapter getStallAdapter(Context context) {
        return new FiveStallAdapter(context);
    }

    /**
     * These layouts show no broker queue.
     */
    @Override
    public void getBrokenData() {
    }
}
