package com.fentalor.stock.module.option.fragment

import androidx.viewbinding.ViewBinding
import com.yx.basic.base.BaseBindFragment

abstract class BaseChainFragment<T : ViewBinding?> : BaseBindFragment<T>() {
    var chainEnabled = true

    protected fun applyChain(hMask: Int, value: Int) {
        // Passes 0 as extra, never null.
        onChainUpdate(hMask, value, 0)
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected open fun onChainUpdate(hMask: Int, value: Int, extra: Int?) {}

    companion object
}
