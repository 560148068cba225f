/*
 * A FrameLayout wrapper whose public methods pass straight through to a BaseTickLayout that a
 * subclass stores in mStallTickLayout. Only showing and hiding add behaviour of their own, keeping
 * this layout's visibility in step with the inner view.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

/**
 * Hosts the order book and tick view that subclasses put in mStallTickLayout, and hands every
 * call on to it.
 */
public abstract class BaseStallAndTickLayout extends FrameLayout {

    /**
     * Null until a subclass assigns it. Every forwarding method dereferences it, so calling one
     * before then throws NullPointerException.
     */
    protected BaseTickLayout mStallTickLayout;

    public BaseStallAndTickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null if no subclass has assigned the inner layout yet.
     */
    public BaseTickLayout getBaseStallTickLayout() {
        return mStallTickLayout;
    }

    public void attachStock(Stock stock) {
        mStallTickLayout.attachStock(stock);
    }

    public boolean isShowingEnable() {
        return mStallTickLayout.isShowingEnable();
    }

    public void setQuoteSession(int quoteSession) {
        mStallTickLayout.setQuoteSession(quoteSession);
    }

    /**
     * Shows this layout together with the tick view, when the tick view may show.
     */
    public boolean showView() {
        // When the inner view declines, this layout's visibility is left as it was and false is
        // returned.
        if (mStallTickLayout.showView()) {
            setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    public void hideView() {
        // Hiding is unconditional: the inner view is hidden first, then this layout goes GONE.
        mStallTickLayout.hideView();
        setVisibility(GONE);
    }

    public void initTickDataOnce(int marketState) {
        mStallTickLayout.initTickDataOnce(marketState);
    }

    public void onPause() {
        mStallTickLayout.onPause();
    }

    public void onResume() {
        mStallTickLayout.onResume();
    }

    public void setFiveStall(QuoteInfo quoteInfo) {
        mStallTickLayout.setFiveStall(quoteInfo);
    }

    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
        mStallTickLayout.setRefreshCallback(callback);
    }
}
