/*
 * A MutableLiveData whose reads pass through an optional transformer and whose every setValue is
 * reported to an optional callback right after storing.
 */
package com.fentalor.stock.utils.livedata

import androidx.lifecycle.MutableLiveData

class MarkLiveData<T>(
    value: T,
    private val valueObserver: ((T) -> Unit)?,
    private val transformer: ((T) -> T)? = null
) : MutableLiveData<T>(value) {

    override fun getValue(): T? {
        return transformer?.invoke(super.getValue() as T) ?: super.getValue()
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        valueObserver?.invoke(value as T)
    }
}
