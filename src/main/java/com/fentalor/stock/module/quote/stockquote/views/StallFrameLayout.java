/*
 * Wraps a BaseTickView that subclasses assign to stallTickLayout, forwarding data, session, grey
 * type and refresh control to it. Every forwarder checks for null, so calls made before a subclass
 * assigns the view do nothing. The frame's own visibility follows the tick view: showIfReady
 * reveals the frame only when the view reports it showed, and clearAndHide always hides the frame.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public abstract class StallFrameLayout extends FrameLayout {

    protected BaseTickView stallTickLayout;

    public StallFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasStallData() {
        return stallTickLayout != null && stallTickLayout.isVisible();
    }

    public void showIfReady() {
        // The frame becomes visible only when show() returns true; otherwise its visibility is
        // left as it was.
        if (stallTickLayout != null && stallTickLayout.show()) {
            setVisibility(View.VISIBLE);
        }
    }


    public BaseTickView getBaseStallTickLayout() {
        return stallTickLayout;
    }

    /**
     * Pairs with stopRefresh: stopRefresh disposes the tick view's watch, and this asks the view
     * to restart it if it was disposed.
     */
    public void refreshStall() {
        if (stallTickLayout != null) {
            stallTickLayout.retryIfDisposed();
        }
    }

    public void stopRefresh() {
        if (stallTickLayout != null) {
            stallTickLayout.disposeWatch();
        }
    }

    public void setFiveStall(QuoteInfo quoteInfo) {
        if (stallTickLayout != null) {
            stallTickLayout.setFiveStall(quoteInfo);
        }
    }

    public void setGreyType(@GreyType int type) {
        if (stallTickLayout != null) {
            stallTickLayout.setGreyType(type);
        }
    }

    /**
     * 设置交易时段
     *
     * @param quoteSession 交易时段
     */
    public void setQuoteSession(int quoteSession) {
        if (stallTickLayout != null) {
            stallTickLayout.setQuoteSession(quoteSession);
        }
    }

    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
        if (stallTickLayout != null) {
            stallTickLayout.setRefreshCallback(callback);
        }
    }

    /**
     * The subclass hook runs first, before the tick view receives the stock.
     */
    public void setStock(Stock stock) {
        onStockSet(stock);
        if (stallTickLayout != null) {
            stallTickLayout.setStock(stock);
        }
    }

    /**
     * The depth value is forwarded as the tick view's market status.
     */
    public void setDepth(int depth){
        if (stallTickLayout != null) {
            stallTickLayout.setMarketStatus(depth);
        }
    }
    public void clearAndHide() {
        if (stallTickLayout != null) {
            stallTickLayout.hide();
        }
        // Runs even with no tick view, so the frame is always gone afterwards.
        setVisibility(GONE);
    }


    protected abstract void onStockSet(Stock stock);
}
