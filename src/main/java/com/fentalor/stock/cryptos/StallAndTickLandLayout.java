/*
 * Builds a CryptosStallTickLandLayout, stores it in the inherited mStallTickLayout field and adds
 * it as a child view.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 数字货币买卖档+明细
 */
public class StallAndTickLandLayout extends BaseStallAndTickLayout {

    public StallAndTickLandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The field is assigned before addView, so the inherited reference and the attached child
        // are the same instance.
        mStallTickLayout = new CryptosStallTickLandLayout(context);
        addView(mStallTickLayout);
    }
}
