package com.fentalor.stock.cryptos;

import android.content.Context;

import com.fentalor.stock.R;

/**
 * 竖屏tick
 */
public class TickPortaitAdapter extends TickTradeAdapter {

    public TickPortaitAdapter(Context context) {
        super(context);
    }

    /**
     * Only the row layout differs from TickTradeAdapter.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_tick_portait;
    }
}
