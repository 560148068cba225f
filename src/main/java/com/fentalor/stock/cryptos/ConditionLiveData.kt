/*
 * MutableLiveData that stores a value only when condition(current, new) returns true, and then
 * passes that value to block.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData

class ConditionLiveData<T>(value: T, val condition: (lastValue: T, newValue: T) -> Boolean, val block: ((newValue: T) -> Unit)?) : MutableLiveData<T>(value) {

    override fun postValue(value: T) {
        if (condition(getValue() as T, value)) {
            super.postValue(value)
            // For postValue, block runs right away, before the posted value reaches getValue() on
            // the main thread.
            block?.invoke(value)
        }
    }

    override fun setValue(value: T) {
        if (condition(getValue() as T, value)) {
            super.setValue(value)
            block?.invoke(value)
        }
    }
}
