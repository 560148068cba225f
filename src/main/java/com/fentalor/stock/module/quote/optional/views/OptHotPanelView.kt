/*
 * Skinnable constraint layout for a panel that keeps its view binding, an adapter, an offset and
 * two RxJava subscriptions. The page listener reads the binding to mark tabs, and detaching from
 * the window releases both subscriptions through disposeSubscriptions.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.util.Consumer
import com.fentalor.stock.databinding.HotOptionalPanelLayoutBinding
import com.fentalor.stock.module.quote.optional.adapter.OptHotAdapter
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.disposables.Disposable

class OptHotPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SkinCompatConstraintLayout(context, attrs) {

    internal lateinit var binding: HotOptionalPanelLayoutBinding

    private var indexSubscription: Disposable? = null
    private var hotSubscription: Disposable? = null

    var hotStateConsumer: Consumer<Boolean>? = null

    var hotAdapter: OptHotAdapter? = null
        private set

    var offset: Int = 0

    /**
     * Skips null or already disposed handles, so repeated calls, including the one from
     * onDetachedFromWindow, do nothing extra.
     */
    fun disposeSubscriptions() {
        if (indexSubscription != null && !indexSubscription!!.isDisposed) {
            indexSubscription!!.dispose()
        }
        if (hotSubscription != null && !hotSubscription!!.isDisposed) {
            hotSubscription!!.dispose()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeSubscriptions()
    }
}
