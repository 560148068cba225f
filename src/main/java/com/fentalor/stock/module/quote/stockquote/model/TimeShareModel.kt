/*
 * A ViewModel exposing three mutable LiveData holders, for TimeShareData, an Int and any value,
 * which observers share.
 */
package com.fentalor.stock.module.quote.stockquote.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.TimeShareData

class TimeShareModel : ViewModel() {
    val modelLiveData = MutableLiveData<TimeShareData>()
    val intLiveData = MutableLiveData<Int>()
    val objectLiveData = MutableLiveData<Any>()
}
