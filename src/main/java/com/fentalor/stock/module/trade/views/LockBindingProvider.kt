/*
 * Inflates LayoutLockBinding with lockLayout's context and attaches it to lockLayout, so each
 * invoke adds another copy.
 */
package com.fentalor.stock.module.trade.views

import android.view.LayoutInflater
import com.fentalor.stock.databinding.LayoutLockBinding

internal class LockBindingProvider(private val lockLayout: LockLayout) : () -> LayoutLockBinding {
    override fun invoke(): LayoutLockBinding {
        return LayoutLockBinding.inflate(LayoutInflater.from(lockLayout.context), lockLayout, true)
    }
}
