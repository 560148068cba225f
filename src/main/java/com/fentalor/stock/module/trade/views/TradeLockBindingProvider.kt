/*
 * Inflates LayoutTradeLockBinding from tradeLockLayout's context and attaches it as a child, so
 * every invoke appends a fresh layout instance.
 */
package com.fentalor.stock.module.trade.views

import android.view.LayoutInflater
import com.fentalor.stock.databinding.LayoutTradeLockBinding

internal class TradeLockBindingProvider(private val tradeLockLayout: TradeLockLayout) : () -> LayoutTradeLockBinding {
    override fun invoke(): LayoutTradeLockBinding {
        return LayoutTradeLockBinding.inflate(LayoutInflater.from(tradeLockLayout.context), tradeLockLayout, true)
    }
}
