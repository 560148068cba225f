/*
 * Portrait variant of TickTradeAdapter: it reuses all of the parent's data handling and row
 * binding, and only inflates a different row layout.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;

/**
 * 竖屏tick
 */

public class TickPortaitAdapter extends TickTradeAdapter {


    public TickPortaitAdapter(Context context) {
        super(context);
    }

    @Override
    protected TickTradeAdapter.TickViewHolder onCreateView(@NonNull ViewGroup parent) {
        // The layout must provide the same view ids that TickViewHolder looks up, or findViewById
        // returns null there.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tick_portait, parent, false);
        return new TickViewHolder(view);
    }

}
