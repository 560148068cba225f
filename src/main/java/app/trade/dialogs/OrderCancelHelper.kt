/*
 * Sends one of three cancel requests from the trade API: a condition order, one order in a market,
 * or a batch of order ids. All three go through send, which applies a TipTransformer bound to the
 * activity and subscribes. When the server reports success, send shows a success toast and runs
 * the callback. Otherwise it shows the server's message as an error toast.
 */
package app.trade.dialogs

import android.app.Activity
import app.ui.util.DialogHelper
import com.fentalor.stock.module.trade.api.TradeLoader
import com.gamma.sec.hk.R
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Sends a cancel and runs the callback once the server accepts it; a refusal shows its message.
 * requestId is the id drawn for this cancel attempt.
 */
object OrderCancelHelper {

    /** Condition order. */
    @JvmStatic
    fun cancelOrder(activity: Activity, requestId: Long, orderId: String, callback: () -> Unit) {
        // A condition order is cancelled by its id alone, with no market.
        send(activity, TradeLoader.get().cancelConditionOrder(orderId), callback)
    }

    @JvmStatic
    fun cancelOrder(activity: Activity, requestId: Long, market: String, orderId: String, callback: () -> Unit) {
        send(activity, TradeLoader.get().cancelOrder(market, orderId), callback)
    }

    @JvmStatic
    fun cancelOrders(activity: Activity, requestId: Long, orderIds: List<String>, callback: () -> Unit) {
        send(activity, TradeLoader.get().orderBatchCancel(orderIds), callback)
    }

    private fun send(activity: Activity, request: Observable<BaseResponse<Any>>, callback: () -> Unit) {
        request.compose(TipTransformer(activity))
            .subscribe(object : NextObserver<BaseResponse<Any>>() {
                override fun onNext(t: BaseResponse<Any>) {
                    // Runs the NextObserver base handling before branching on the result.
                    super.onNext(t)
                    // A delivered response can still be a refusal, so the callback runs only on
                    // isSuccess. Callers therefore act only after the server accepts the cancel.
                    if (t.isSuccess) {
                        DialogHelper.showSuccessToast(R.string.trade_cancel_order_success)
                        callback()
                    } else {
                        DialogHelper.showErrorToast(t.msg)
                    }
                }
            })
    }
}
