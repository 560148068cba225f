/*
 * Base binding fragment whose applyChain forwards a first/last range to the overridable
 * onChainUpdate hook.
 */
package com.fentalor.stock.module.option.fragment

import androidx.viewbinding.ViewBinding
import com.yx.basic.base.BaseBindFragment

abstract class BaseChainFragment<T : ViewBinding?> : BaseBindFragment<T>() {
    var chainEnabled = true

    protected fun applyChain(first: Int, last: Int) {
        // Passes 0 as frequency, never null.
        onChainUpdate(first, last, 0)
    }

    /**
     * The default body ignores the update, so only subclasses that override it react.
     */
    protected open fun onChainUpdate(first: Int, last: Int, frequency: Int?) {}

    companion object
}
