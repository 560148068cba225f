/*
 * Base for the ranking tabs. From onCreate until DESTROY, each instance listens on the app's Rx
 * bus for RankRefreshEvent and calls the subclass's onRefresh only while the tab is showing. It
 * also asks the base fragment to keep its content view.
 */
package com.fentalor.stock.module.quote.market

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.event.RankRefreshEvent
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.functions.Consumer

@SuppressLint("CheckResult")
abstract class RankFragment<T : ViewBinding> : BaseBindFragment<T>() {

    abstract fun onRefresh()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this@RankFragment,
            RankRefreshEvent::class.java, FragmentEvent.DESTROY
        ).subscribe(Consumer {
            // A RankRefreshEvent refreshes only the tab on screen. The subscription ends on DESTROY.
            if (isShowing()) {
                onRefresh()
            }
        })
    }

    override fun keepContentView(): Boolean {
        return true
    }
}
