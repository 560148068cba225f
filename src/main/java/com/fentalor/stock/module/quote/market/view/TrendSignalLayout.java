/*
 * A vertical container that inflates layout_trend_signal into itself and stores the stock id and
 * type given to its setters.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

public class TrendSignalLayout extends LinearLayout {

    private String stockId;
    private String type;

    public TrendSignalLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendSignalLayout(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated views directly under this LinearLayout.
        View.inflate(getContext(), R.layout.layout_trend_signal, this);

    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
