/*
 * Landscape container that picks the order-book and tick child view for the current stock. US
 * stocks, US options, and HK stocks whose HK quote permission equals 2 get UsStallTickLandView;
 * every other stock gets StallTickLandView. onStockSet builds the child for the first stock. It
 * rebuilds the child only when the new stock's market differs from the child's market.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.views.StallFrameLayout;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

public class StallAndTickLandLayout extends StallFrameLayout {


    public StallAndTickLandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private void createTickView(Stock stock) {
        if (stock == null) {
            return;
        }
        // HK stocks at any other permission level fall through to StallTickLandView.
        if (stock.isUSStock() || stock.isUSStockOpt() ||
                (stock.isHKStock() && SingleManager.getUserInfo().getHKQuotePermission() == 2)) {
            stallTickLayout = new UsStallTickLandView(getContext());
        } else {
            stallTickLayout = new StallTickLandView(getContext());
        }
        addView(stallTickLayout);
    }

    @Override
    protected void onStockSet(Stock stock) {
        if (stock != null) {
            if (stallTickLayout == null) {
                createTickView(stock);
            } else if (!TextUtils.equals(stock.getMarket(), stallTickLayout.getMarket())) {
                removeView(stallTickLayout);
                createTickView(stock);
            }
        }
    }


}
