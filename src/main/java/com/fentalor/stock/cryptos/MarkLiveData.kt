/*
 * MutableLiveData that can drop repeated values and runs an optional callback after each accepted
 * update.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData

class MarkLiveData<T>(
    initialValue: T?,
    val enableSame: Boolean = true,
    val block: ((T) -> Unit)? = null
) : MutableLiveData<T>(initialValue) {

    override fun setValue(newValue: T?) {
        // With enableSame false, a value equal to the current one is dropped and block is not run.
        if (enableSame || newValue != value) {
            super.setValue(newValue)
            @Suppress("UNCHECKED_CAST")
            block?.invoke(newValue as T)
        }
    }

}
