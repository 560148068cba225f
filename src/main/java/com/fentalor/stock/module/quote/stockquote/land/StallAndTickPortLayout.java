/*
 * Portrait container that chooses between a level-2 order book (StallTickLevel2Layout) and a tick
 * list (TickDealPortLayout). needsLevel2 decides which one is used. onStockSet creates the child
 * for the first stock. It replaces the child when the level-2 decision no longer matches the
 * current child, or when the market changes while either side is a US option.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.port.StallTickLevel2Layout;
import com.fentalor.stock.module.quote.stockquote.port.TickDealPortLayout;
import com.fentalor.stock.module.quote.stockquote.views.StallFrameLayout;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

public class StallAndTickPortLayout extends StallFrameLayout {


    public StallAndTickPortLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private void createTickView(Stock stock) {
        if (stock == null) {
            return;
        }
        if (needsLevel2(stock)) {
            stallTickLayout = new StallTickLevel2Layout(getContext());
        } else {
            stallTickLayout = new TickDealPortLayout(getContext());
        }
        addView(stallTickLayout);

    }

    /**
     * Level 2 applies to US options and to HK stocks whose HK quote permission is below 2; every
     * other stock gets the tick list.
     */
    private static boolean needsLevel2(Stock stock) {
        return stock.isUSStockOpt() ||
                (stock.isHKStock() && SingleManager.getUserInfo().getHKQuotePermission() < 2);
    }

    @Override
    protected void onStockSet(Stock stock) {
        if (stock != null) {
            if (stallTickLayout == null) {
                createTickView(stock);
            } else if ((!TextUtils.equals(stock.getMarket(), stallTickLayout.getMarket()) &&
                    (stock.isUSStockOpt() || TextUtils.equals("usoption", stallTickLayout.getMarket())))
                    || (stallTickLayout instanceof StallTickLevel2Layout) != needsLevel2(stock)) {
                removeView(stallTickLayout);
                createTickView(stock);
            }
        }
    }
}
